/*
 * Adapts an AgentCarouselComponent to BotConfigProvider, capturing the host's bot config and ad
 * item once at construction and returning them unchanged; only getLogger asks the component afresh
 * on each call.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.BotConfig;

public final class AdBotContextV1 implements BotConfigProvider {

    public final AgentCarouselComponent agentCarouselComponent;

    public final Context context;

    public final Aweme aweme;

    public final BotConfig botConfig;

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public Aweme getAweme() {
        return this.aweme;
    }

    @Override
    public BotConfig getBotConfig() {
        return this.botConfig;
    }

    @Override
    public ComponentDescriptor getLogger() {
        AgentCarouselComponent component = this.agentCarouselComponent;
        return component.getComponentLogger();
    }

    /**
     * The host is read before any check, so the component must be non-null; a host item that is
     * not an Aweme leaves aweme null.
     */
    public AdBotContextV1(AgentCarouselComponent component, Context context) {
        this.agentCarouselComponent = component;
        BotConfig config = component.host.adModel.getBotConfig();
        this.botConfig = config;
        this.context = context;
        AdComponentHost2 host = component.host;
        Object ad = host.aweme;
        this.aweme = ad instanceof Aweme ? (Aweme) ad : null;
    }
}
