package app.ui;

import android.view.View;

/**
 * An abstraction for fading views in/out
 */
public final class AnimatedViewGroup {

    public final View topView;
    public final View middleView;
    public final PanelCallback8 panelCallback;
    public final View bottomView;

    public AnimatedViewGroup(final View topView, final View middleView, final PanelCallback8 panelCallback, final View bottomView) {
        this.topView = topView;
        this.middleView = middleView;
        this.panelCallback = panelCallback;
        this.bottomView = bottomView;
    }

    /**
     * value is used unchanged as the alpha; for example 0.5 half-fades every present view and
     * keeps the middle one visible, while 0 makes all of them transparent.
     */
    public final void applyProgress(final float value) {
        final View top = topView;
        if (top != null) {
            LiveUtilsKt.setAlpha(top, value);
        }
        final View bottom = bottomView;
        if (bottom != null) {
            LiveUtilsKt.setAlpha(bottom, value);
        }
        final View middle = middleView;
        if (middle != null) {
            LiveUtilsKt.setAlpha(middle, value);
        }
        // The middle view is removed from layout only at exactly 0. Any other value, including 1,
        // makes it visible.
        if (value != 0f) {
            final View middle2 = middleView;
            if (middle2 != null) {
                ViewExtKt.visible(middle2);
            }
        } else {
            final View middle3 = middleView;
            if (middle3 != null) {
                ViewExtKt.gone(middle3);
            }
        }
    }
}
