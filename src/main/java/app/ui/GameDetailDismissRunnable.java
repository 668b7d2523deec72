/*
 * Runnable that calls dismissAllowingStateLoss on a game-detail fragment inside a TraceLogger
 * begin and end pair with a fixed label.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class GameDetailDismissRunnable implements Runnable {
    public final GameDetailMixPageBaseFragment fragment;

    public GameDetailDismissRunnable(GameDetailMixPageBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameDetailMixPageBaseFragment@91f6.onPostVideoClickedInVideoTab$1");
        try {
            fragment.dismissAllowingStateLoss();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameDetailMixPageBaseFragment@91f6.onPostVideoClickedInVideoTab$1");
    }
}
