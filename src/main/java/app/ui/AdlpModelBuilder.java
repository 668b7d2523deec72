/*
 * Converts feed and router data into landing-page models. buildAdlpExtra gathers author, request
 * id, ad id and video from an optional Aweme, plus the route's page title, into an AdlpExtraModel.
 * toQuickActionModel copies a router quick action into the feed QuickActionModel, and
 * toBrowserConfig copies a rich-model browser config into the feed BrowserConfig. The methods are
 * static and keep no state between calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.AdlpExtraModel;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.model.NonAdWebModel;
import com.ss.android.ugc.aweme.commercialize.model.AiAgentConfig;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterAiPdpActionModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterAiPdpJumpDataModel;
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterQuickActionModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BrowserConfig;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.aweme.feed.model.ad.AiPdpActionModel;
import com.ss.android.ugc.aweme.feed.model.ad.AiPdpJumpDataModel;
import com.ss.android.ugc.aweme.feed.model.ad.QuickActionModel;
import com.ss.android.ugc.aweme.profile.model.User;

public final class AdlpModelBuilder {
    /**
     * A null aweme leaves author, request id, ad id and video null, but route must not be null
     * because its pageTitle is read directly.
     */
    public static final AdlpExtraModel buildAdlpExtra(Aweme aweme, CRouterClickPayload route, String refer, NonAdWebModel preloadModel, String originPageName, CRouterQuickActionModel quickAction, AiAgentConfig aiAgent) {
        User author = null;
        String feedRequestId = null;
        String adId = null;
        Video video = null;
        if (aweme != null) {
            author = aweme.getAuthor();
            feedRequestId = aweme.getRequestId();
            adId = aweme.getAid();
            video = aweme.getVideo();
        }
        // When aweme is null, the url lookup receives null as the user.
        UrlModel authorUrlModel = FollowStateChecker.getUserUrlModel(aweme != null ? aweme.getAuthor() : null);
        // The quick action is converted only when one is given; otherwise the model gets null.
        QuickActionModel quickActionModel = quickAction != null ? toQuickActionModel(quickAction) : null;
        // The three Integer slots after the page title are always 0, and the unused slots are
        // null. Many neighbouring slots share a type, so the order must match the AdlpExtraModel
        // constructor exactly.
        return new AdlpExtraModel(author, feedRequestId, adId, video, null, route.pageTitle, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), preloadModel, authorUrlModel, null, null, null, null, refer, originPageName, quickActionModel, null, null, aiAgent, null);
    }

    /**
     * quickAction must not be null. A null AI PDP action gives a null AiPdpActionModel, and an
     * action with null jump data gives an AiPdpActionModel that holds null.
     */
    public static final QuickActionModel toQuickActionModel(CRouterQuickActionModel quickAction) {
        CRouterAiPdpActionModel aiPdpAction;
        CRouterAiPdpJumpDataModel jumpData;
        // The assignments inside the conditions read each nested getter once and reuse that value
        // for the copy.
        return new QuickActionModel(quickAction.getQuickActionType(), quickAction.getShopifyPid(), quickAction.getEnablePrefetch(),
                quickAction.getPdpUrl(),
                (aiPdpAction = quickAction.getAiPdpActionModel()) != null
                        ? new AiPdpActionModel((jumpData = aiPdpAction.getJumpData()) != null
                                ? new AiPdpJumpDataModel(jumpData.getLynxSchema(), jumpData.getGeckoChannel(),
                                        jumpData.getFrontendData())
                                : null)
                        : null);
    }

    /**
     * A null browserConfig yields a BrowserConfig whose five fields are all null, not a null
     * result.
     */
    public static final BrowserConfig toBrowserConfig(com.bytedance.ies.ugc.aweme.rich.model.feed.model.BrowserConfig browserConfig) {
        Integer useAndroidCustomTab = null;
        Integer enableReplaceWebUrl = null;
        String targetUrlPrefix = null;
        String clickId = null;
        Long actInternalTime = null;
        if (browserConfig != null) {
            useAndroidCustomTab = browserConfig.getUseAndroidCustomTab();
            enableReplaceWebUrl = browserConfig.getEnableReplaceWebUrl();
            targetUrlPrefix = browserConfig.getTargetUrlPrefix();
            clickId = browserConfig.getClickId();
            actInternalTime = browserConfig.getActInternalTime();
        }
        return new BrowserConfig(useAndroidCustomTab, enableReplaceWebUrl, targetUrlPrefix, clickId, actInternalTime);
    }
}
