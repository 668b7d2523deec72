/*
 * Resizes a view held by a UIAssem to 70 percent of peekRatio, but only while the
 * FanGroupListLogicAssem list can scroll vertically. run wraps adjustPeekHeight in trace markers
 * and lets ExceptionFilter decide whether a failure is swallowed or rethrown. The view is fetched
 * through assem.LJJIJIIJIL each time it is needed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.fangroup.assem.FanGroupListLogicAssem;

public final class AdjustPeekHeightRunnable implements Runnable {
    public final UIAssem assem;
    public final FanGroupListLogicAssem listAssem;
    public final float peekRatio;

    public AdjustPeekHeightRunnable(UIAssem assem, FanGroupListLogicAssem listAssem, float peekRatio) {
        this.assem = assem;
        this.listAssem = listAssem;
        this.peekRatio = peekRatio;
    }

    public final void adjustPeekHeight() {
        View contentView = assem.LJJIJIIJIL();
        // Returns early if the view is missing or is not attached to a parent.
        if (contentView == null || contentView.getParent() == null) return;

        // Only resize when the list actually scrolls.
        if (!((View) listAssem.listView.getValue()).canScrollVertically(1)
                && !((View) listAssem.listView.getValue()).canScrollVertically(-1)) return;

        View targetView = assem.LJJIJIIJIL();
        if (targetView == null) return;

        View sourceView = assem.LJJIJIIJIL();
        ViewGroup.LayoutParams params = sourceView != null ? sourceView.getLayoutParams() : null;
        FrameLayout.LayoutParams frameParams = (params instanceof FrameLayout.LayoutParams)
                ? (FrameLayout.LayoutParams) params : null;

        if (frameParams != null) {
            // The result is truncated, so a peekRatio of 1000.5 gives a height of 700.
            frameParams.height = (int) (peekRatio * 0.7F);
        }

        ViewUtils5.setLayoutParams(targetView, frameParams);
    }

    @Override
    public final void run() {
        TraceLogger.begin("FanGroupListLogicAssem@d687.adjustPeekHeight$3$1");
        try {
            adjustPeekHeight();
        } catch (Throwable th) {
            // Suppressed throwables end the run quietly. Other throwables propagate, and then the
            // closing trace call below is not reached.
            if (!ExceptionFilter.shouldSuppress(th)) throw th;
        }
        TraceLogger.end("FanGroupListLogicAssem@d687.adjustPeekHeight$3$1");
    }
}
