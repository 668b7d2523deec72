/*
 * Drives the header from an animator: on every animation frame the animated value becomes the
 * behavior's top-and-bottom offset, and is then handed to the fragment's bindItem together with
 * the fragment's app bar layout.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.ss.android.ugc.aweme.ecommerce.mix.view.ECBaseMixContainerFragment;

// Applies animated offsets to the header behavior and notifies the fragment.
public final class HeaderOffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final HeaderBarLayout.Behavior behavior;
    public final ECBaseMixContainerFragment<MixViewModel> fragment;

    public HeaderOffsetUpdateListener(HeaderBarLayout.Behavior behavior, ECBaseMixContainerFragment<MixViewModel> fragment) {
        this.behavior = behavior;
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must emit Integer values, or this cast fails.
        int offset = ((Integer) animation.getAnimatedValue()).intValue();
        this.behavior.setTopAndBottomOffset(offset);
        ECBaseMixContainerFragment<MixViewModel> fragment = this.fragment;
        fragment.bindItem(fragment.appBarLayout, offset);
    }
}
