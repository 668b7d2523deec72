/*
 * Posts a visibility-changed event once an animation ends. The event carries the tab-only flag and
 * true; start and repeat are ignored.
 */
package app.ui;

import android.view.animation.Animation;

public final class HideAnimationEndListener implements Animation.AnimationListener {
    public final MutableEvent sink;
    public final boolean tabOnly;

    public HideAnimationEndListener(boolean tabOnly, MutableEvent sink2) {
        this.sink = sink2;
        this.tabOnly = tabOnly;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The true second argument is the only difference from ShowAnimationEndListener, which
        // posts false.
        this.sink.post(new VisibilityChangedEvent(this.tabOnly, true));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
