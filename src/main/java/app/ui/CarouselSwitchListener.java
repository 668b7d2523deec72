/*
 * Completes a carousel switch once the exit animation has ended. It binds the next item's labels
 * while the anchor view is still transparent, moves the view to the given distance below its
 * resting place, then slides it up to 0 while fading alpha from 0 to 1 over 200 ms.
 */
package app.ui;

import Y.ALAdapterS18S0200000_22;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.LinearLayout;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.poi.PoiAnchorCardSecondLineCarousel;

/**
 * 轮播切换动画结束后，反向执行：在视图下方重新显示，向上弹出
 */
public final class CarouselSwitchListener extends AnimatorListenerAdapter {

    public final PoiVideoAnchorView videoView;
    public final PoiAnchorCardSecondLineCarousel carousel;
    public final SmartImageView image;
    public final LinearLayout layout;
    public final View anchorView;
    /**
     * Pixel offset shared with the exit animation, which moved the view up by this same amount.
     */
    public final float distance;

    public CarouselSwitchListener(PoiVideoAnchorView videoView, PoiAnchorCardSecondLineCarousel carousel,
                                  SmartImageView image, LinearLayout layout, View anchorView, float distance) {
        this.videoView = videoView;
        this.carousel = carousel;
        this.image = image;
        this.layout = layout;
        this.anchorView = anchorView;
        this.distance = distance;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Binding comes first, so the content changes while the view's alpha is still 0 from the
        // exit fade.
        this.videoView.bindCarouselLabels(this.carousel, this.image, this.layout);
        ViewUtils5.setTranslationY(this.anchorView, this.distance);
        ObjectAnimator in = ObjectAnimator.ofFloat(this.anchorView, "translationY", this.distance, 0f);
        in.setDuration(200L);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this.anchorView, "alpha", 0f, 1f);
        fadeIn.setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(in, fadeIn);
        // Completion of the entry animation goes to a separate listener built from the carousel
        // item and the video view.
        animatorSet.addListener(new ALAdapterS18S0200000_22(this.carousel, this.videoView, 1));
        animatorSet.start();
    }
}
