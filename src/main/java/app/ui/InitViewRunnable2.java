/*
 * Runnable that brings the fragment's overlay view to the front of its parent's drawing order,
 * between trace begin and end markers.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.gamedetail.GameDetailMixPageBaseFragment;

public final class InitViewRunnable2 implements Runnable {
    public final GameDetailMixPageBaseFragment fragment;

    public InitViewRunnable2(GameDetailMixPageBaseFragment gameDetailMixPageBaseFragment) {
        this.fragment = gameDetailMixPageBaseFragment;
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameDetailMixPageBaseFragment@91f6.initSetView$1");
        try {
            View view = this.fragment.overlayView;
            if (view != null) {
                view.bringToFront();
            }
        } catch (Throwable th) {
            // Throwables the filter deems ignorable are swallowed so the end marker still runs;
            // any other is rethrown and skips it.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("GameDetailMixPageBaseFragment@91f6.initSetView$1");
    }
}
