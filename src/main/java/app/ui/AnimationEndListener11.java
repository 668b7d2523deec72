/*
 * Animation listener that marks a panel as animating while it enters and clears that mark when an
 * exit animation ends. After every animation ends, it notifies an optional callback with null.
 */
package app.ui;

import android.view.animation.Animation;

public final class AnimationEndListener11 implements Animation.AnimationListener {
    public final ValueAcceptor callback;
    public final boolean entering;
    public final PanelContainer panel;

    public AnimationEndListener11(PanelContainer panelContainer, boolean z, ValueAcceptor valueAcceptor) {
        this.panel = panelContainer;
        this.entering = z;
        this.callback = valueAcceptor;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.entering) {
            this.panel.setAnimating(true);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Exiting animations clear the flag at the end; entering ones leave it set, and the
        // callback fires for both.
        if (!this.entering) {
            this.panel.setAnimating(false);
        }
        ValueAcceptor valueAcceptor = this.callback;
        if (valueAcceptor != null) {
            valueAcceptor.accept(null);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
