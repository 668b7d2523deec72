/*
 * Turns the provider's ad item into router parameters for an AI agent: the raw ad's web URL and
 * title go into a web model wrapped in a core model, and the agent id and bot config go into a
 * business model.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.feed.model.BotConfig;

public final class AiAgentRouteFactory extends AdActionHandler {

    public final BotConfigProvider botContext;

    @Override
    public Object getDependency() {
        return this.botContext;
    }

    public AiAgentRouteFactory(BotConfigProvider provider) {
        this.botContext = provider;
    }

    /**
     * Returns null when there is no Aweme or it has no raw ad.
     */
    @Override
    public CRouterCoreParams getRouteProvider(String agentId) {
        Aweme ad = this.botContext.getAweme();
        if (ad == null) {
            return null;
        }

        AwemeRawAd awemeRawAd = ad.getAwemeRawAd();
        if (awemeRawAd == null) {
            return null;
        }

        String url = awemeRawAd.getWebUrl();
        String title = awemeRawAd.getWebTitle();

        // 构建 CRouterWebModel
        CRouterWebModel webModel = new CRouterWebModel(url, title, false, false, 0, null);

        // 构建 CRouterCoreModel
        CRouterCoreModel coreModel = new CRouterCoreModel(null, 0, null, webModel, null, null, null);

        // isPly tracks only whether an id was given: "a1" gives true, while null gives false and
        // the null id is still passed on.
        boolean isPly = agentId != null;
        BotConfig botConfig = this.botContext.getBotConfig();
        AiAgentConfig config = new AiAgentConfig(isPly, agentId, botConfig);
        CRouterCustomBusinessModel businessModel = new CRouterCustomBusinessModel(null, null, null, config, 95);

        return new CRouterCoreParams(coreModel, businessModel, 4);
    }
}
