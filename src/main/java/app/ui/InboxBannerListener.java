/*
 * Handles callbacks for the inbox guide banner. When the banner is shown, which onMessageDeleted
 * logs as onBannerShow, it registers BotInfoListener with the bot info manager and stores the
 * banner as pending. A later bot info update then runs the banner's callback. A click with a
 * context fetches bot info with a SmartReplyEntryAction tagged inbox_guide_banner and
 * notification_page, and closing only logs.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;

public final class InboxBannerListener implements ChatMessageCallback2 {
    @Override
    public final void onMessageDeleted(CommonBannerData banner) {
        DebugLogger.log(DebugLogger.newBuilder().append("onBannerShow ").append(banner));
        IMAIBotInfoFacade iMAIBotInfoFacade = IMAIBotInfoFacade.instance;
        BotInfoListener botInfoListener = BotInfoListener.instance;
        iMAIBotInfoFacade.getClass();
        IMAIBotInfoManager manager = IMAIBotInfoFacade.manager;
        // The listener list is locked and checked before adding, so repeated shows register
        // BotInfoListener only once.
        synchronized (manager.listeners) {
            if (!((ArrayList) manager.listeners).contains(botInfoListener)) {
                ((ArrayList) manager.listeners).add(botInfoListener);
            }
        }
        BotInfoListener.pendingBanner = banner;
    }

    @Override
    public final void onBannerClick(Context context, CommonBannerData banner, String str) {
        DebugLogger.log(DebugLogger.newBuilder().append("onBannerClick ").append(banner));
        // A null context skips the fetch, so the click is only logged.
        if (context != null) {
            AiEntryLauncher.INSTANCE.getClass();
            BotInfoProvider.fetchBotInfo(new SmartReplyEntryAction(context, "inbox_guide_banner", "notification_page", false));
        }
    }

    @Override
    public final void onBannerClose(CommonBannerData banner) {
        DebugLogger.log(DebugLogger.newBuilder().append("onBannerClose ").append(banner));
    }
}
