/*
 * Runnable that widens a binder's target view so its touch area reaches past the badge by the
 * current hot area size. run wraps the work in trace markers and swallows only the throwables that
 * the exception filter marks as ignorable.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

public final class ExtendHotAreaTask implements Runnable {
    public final TabletRightItemBinder binder;

    public final void extendHotArea() {
        View target = binder.targetView;
        // Group clicking is turned off first, even when the widening below returns early.
        GroupClickable g = target instanceof GroupClickable ? (GroupClickable) target : null;
        if (g != null) {
            g.setGroupClickable(false);
        }
        int hotArea = DisplayUtils2.refreshHotAreaSize();
        View badge = binder.badgeView;
        ViewGroup.LayoutParams lp = badge != null ? badge.getLayoutParams() : null;
        // Exits when the badge has no positive fixed width or the hot area is -1. A size of 0
        // still proceeds and sets the target to the badge width.
        if (lp == null || lp.width <= 0 || hotArea <= -1) {
            return;
        }
        // Widen the target by the extra hot area beyond the badge width
        int targetWidth = lp.width + DimenUtils2Helper.toPixelSize(DpConverter2.dpToPx(hotArea));
        View targetView = binder.targetView;
        if (targetView != null) {
            ViewGroup.LayoutParams tlp = targetView.getLayoutParams();
            // Leaves the view alone when the target already has the computed width, so no width
            // update is repeated.
            if (tlp != null && tlp.width == targetWidth) {
                return;
            }
        }
        View tv = binder.targetView;
        if (tv != null) {
            DarkModeChecker2.setViewWidth(tv, targetWidth);
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("DiggViewScaleHelper@4c8e.extendHotArea$1");
        try {
            extendHotArea();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        // The end marker is not reached when a non-ignorable throwable is rethrown.
        TraceLogger.end("DiggViewScaleHelper@4c8e.extendHotArea$1");
    }

    public ExtendHotAreaTask(TabletRightItemBinder tabletRightItemBinder) {
        binder = tabletRightItemBinder;
    }
}
