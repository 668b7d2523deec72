/*
 * Hosts two stacked nav bars so that a change of nav actions can be cross-faded. The newest
 * actions always go to the primary bar and the previous ones to the secondary bar, then a 100 ms
 * animator from 0 to 1 starts with listeners that are given this layout. lastNavActions carries
 * the previous set between calls to setNavActions and decides which of three cases runs. Alignment
 * and background color are applied to both bars so they match while they overlap.
 */
package app.ui;

import app.listeners.AnimatorListenerAdapter24;
import app.listeners.AnimatorUpdateListener262;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.navigation.TuxNavBar;

public final class DualNavBarLayout extends FrameLayout {
    public final TuxNavBar navBarPrimary;
    public final TuxNavBar navBarSecondary;
    public final ValueAnimator crossfadeAnimator;
    public ModelBuilder lastNavActions;

    public DualNavBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.navBarPrimary = new TuxNavBar(context, null, 6);
        this.navBarSecondary = new TuxNavBar(context, null, 6);
        // Secondary is added first, so the primary bar is drawn above it.
        this.addView(this.navBarSecondary);
        this.addView(this.navBarPrimary);
        this.crossfadeAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.crossfadeAnimator.setDuration(100L);
        this.crossfadeAnimator.addUpdateListener(new AnimatorUpdateListener262(this, 6));
        this.crossfadeAnimator.addListener(new AnimatorListenerAdapter24(this, 24));
    }

    public final int getCurrentNavBarBackgroundColor() {
        return this.navBarPrimary.getNavBackgroundColor$tux_theme_release();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running crossfade once the view leaves the window.
        this.crossfadeAnimator.cancel();
    }

    public final void setAlignment(NavAlignment alignment) {
        if (alignment != null) {
            this.navBarPrimary.setAlignment(alignment);
            this.navBarSecondary.setAlignment(alignment);
        }

    }

    public final void setNavActions(ModelBuilder newActions) {
        // Cancelling first keeps an earlier crossfade from carrying on over the alphas set below.
        if (this.crossfadeAnimator.isRunning()) {
            this.crossfadeAnimator.cancel();
        }

        if (newActions == null) {
            ViewUtils5.setViewVisibility(this.navBarPrimary, 8);
            ViewUtils5.setViewVisibility(this.navBarSecondary, 8);
        } else if (this.lastNavActions == null) {
            ViewUtils5.setViewVisibility(this.navBarPrimary, 0);
            this.navBarPrimary.setNavActions(newActions);
            ViewUtils5.setViewVisibility(this.navBarSecondary, 8);
        } else {
            ViewUtils5.setViewVisibility(this.navBarPrimary, 0);
            ViewUtils5.setViewVisibility(this.navBarSecondary, 0);
            // Primary starts transparent and secondary opaque, so when the animator starts the old
            // actions are what shows.
            ViewUtils5.setViewAlpha(this.navBarPrimary, 0.0F);
            ViewUtils5.setViewAlpha(this.navBarSecondary, 1.0F);
            this.navBarPrimary.setNavActions(newActions);
            ModelBuilder lastActions = this.lastNavActions;
            if (lastActions != null) {
                this.navBarSecondary.setNavActions(lastActions);
            }

            this.crossfadeAnimator.start();
        }

        this.lastNavActions = newActions;
    }

    public final void setNavBarBackgroundColor(int backgroundColor) {
        this.navBarPrimary.setNavBackground(backgroundColor);
        this.navBarSecondary.setNavBackground(backgroundColor);
    }

}
