package app.ui;

import com.ss.android.ugc.aweme.im.ai.impl.bot.api.IMAIBotApi;

public final class BotApiHolder {
    public static final BotApiHolder INSTANCE = new BotApiHolder();

    static {
        // The host URL is built here but not kept.
        String hostUrl = "https://" + AppContextManager.INSTANCE.SUBSERVER_HOST;
    }

    /**
     * Nothing is cached here. Every call goes back to the service locator's factory.
     */
    public static IMAIBotApi getBotApi() {
        return ServiceLocator.instance.getFactory().createService(IMAIBotApi.class);
    }
}
