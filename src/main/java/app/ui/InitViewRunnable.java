/*
 * Singleton runnable that, inside a named trace section, shows one of two string-resource toasts
 * chosen by whether the fans-club panel V2 setting is enabled.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.level.FansClubPanelV2Settings;
import com.ss.android.ugc.tiktok.lite.R;

public final class InitViewRunnable implements Runnable {
     public static final InitViewRunnable INSTANCE = new InitViewRunnable();

    @Override
    public final void run() {
        TraceLogger.begin("MatchBonusTaskContainer@a606.initView$1$1");
        try {
            ToastUtils.show(FansClubPanelV2Settings.INSTANCE.enableFansClubPanelV2() ? R.string.xl1 : R.string.xl3);
        } catch (Throwable th) {
            // An exception the filter accepts is swallowed so the trace section still ends. Any
            // other exception is rethrown, and then end is not reached.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("MatchBonusTaskContainer@a606.initView$1$1");
    }
}
