/*
 * Singleton bot-info listener that ignores initial loads. On each update it logs the list and runs
 * the callback of the banner that InboxBannerListener last stored in pendingBanner.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.api.bot.IMAIBotInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BotInfoListener implements BotInfoListener2 {
    public static final BotInfoListener instance = new BotInfoListener();
    public static final InboxBannerListener bannerListener = new InboxBannerListener();
    /**
     * This is static and shared, and it stays null until InboxBannerListener.onMessageDeleted
     * stores a banner. Each later banner replaces the earlier one.
     */
    public static CommonBannerData pendingBanner = null;

    @Override
    public final void onBotInfosLoaded(List<IMAIBotInfo> botList) {
    }

    @Override
    public final void onBotInfosUpdated(List<IMAIBotInfo> botList) {
        Function0<Unit> function0;
        DebugLogger.log(DebugLogger.newBuilder().append("onBotCreateOrUpdate ").append(botList));
        CommonBannerData commonBannerData = pendingBanner;
        // Nothing runs when no banner is pending or the pending banner has no callback.
        if (commonBannerData != null && (function0 = commonBannerData.callback) != null) {
            function0.invoke();
        }
    }
}
