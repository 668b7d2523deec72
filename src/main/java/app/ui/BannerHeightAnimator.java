/*
 * Animates a banner pager's height from its current value to a target over 300 ms, sending each
 * frame through BannerHeightUpdateListener and lifecycle events to the given listener.
 */
package app.ui;

import app.listeners.BannerHeightUpdateListener;

import android.animation.ValueAnimator;

public final class BannerHeightAnimator {

    public static void animateHeight(BannerViewPager pager, int targetHeight, BannerAnimationListener listener) {
        int oldHeight = pager.getHeight();
        // Equal heights start no animator, so the listener gets no start or end callback.
        if (targetHeight == oldHeight) return;

        ValueAnimator animator = ValueAnimator.ofInt(oldHeight, targetHeight);
        animator.setDuration(300L);
        animator.addUpdateListener(new BannerHeightUpdateListener(pager, listener, 6));
        animator.addListener(listener);
        animator.start();
    }
}
