/*
 * Card entry backed by a BaseCardView whose createAnimation picks one of two show sequences. When
 * the big-card setting is enabled it uses the service's show animator; otherwise it builds a local
 * slide-in, hold and shrink sequence on the container. Either animator is wrapped in
 * AnimatorWrapperB. getView installs a load callback, onPause releases the card, onDestroy clears
 * it by loading null, and the item reports a fixed 70 dp height.
 */
package app.ui;

import adapters.GroupAnimationAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.livesetting.shorttouch.LiveShortTouchBigCardOptSetting;

public final class BigCardShortTouchItem implements ShortTouchCardInfo {
    public final BaseCardView browserView;
    /**
     * Milliseconds the card stays fully shown. It is passed to the service animator, or used as
     * the hold phase of the local sequence.
     */
    public final long duration;

    public BigCardShortTouchItem(BaseCardView baseCardView, long j) {
        duration = j;
        browserView = baseCardView;
    }

    @Override
    public final AnimationHandle createAnimation(ViewGroup viewGroup, boolean z) {
        Animator animator;
        if (LiveShortTouchBigCardOptSetting.INSTANCE.enable()) {
            animator = ServiceLocator.get(IShortTouchService.class).createShowAnimator(viewGroup, duration, z);
        } else {
            int offset;
            // The slide starts 82 dp to the right in right-to-left layouts and 82 dp to the left
            // otherwise, so the card always enters from the layout's start edge and ends at
            // translation 0.
            if (ResourceUtils.isRtl()) {
                offset = (int) ResourceUtils.dpToPx(82.0f);
            } else {
                offset = (int) ResourceUtils.dpToPx(-82.0f);
            }
            float f = (float) offset;
            ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_X, f, 0.0f);
            translationAnimator.setDuration(480);
            translationAnimator.setInterpolator(CubicBezierInterpolators.create(0.41f, 1.44f, 0.42f, 1.0f));
            long j = duration;
            // Alpha stays at 1 from start to end, so this animator only holds the card in place
            // for duration ms between the slide-in and the shrink.
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(viewGroup, View.ALPHA, 1.0f, 1.0f);
            alphaAnimator.setDuration(j);
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(viewGroup, View.SCALE_X, 1.0f, 0.0f);
            scaleXAnimator.setDuration(460);
            scaleXAnimator.setInterpolator(CubicBezierInterpolators.create(1.0f, -0.62f, 0.63f, 0.9f));
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(viewGroup, View.SCALE_Y, 1.0f, 0.0f);
            scaleYAnimator.setDuration(460);
            scaleYAnimator.setInterpolator(CubicBezierInterpolators.create(1.0f, -0.62f, 0.63f, 0.9f));
            AnimatorSet animatorSet = new AnimatorSet();
            // Order is translation, then the hold, then both scale animators together. Total time
            // is 480 + duration + 460 ms; for a duration of 3000 that is 3940 ms.
            animatorSet.play(translationAnimator).before(alphaAnimator);
            animatorSet.play(alphaAnimator).before(scaleXAnimator);
            animatorSet.play(scaleXAnimator).with(scaleYAnimator);
            animatorSet.addListener(new GroupAnimationAdapter(viewGroup, 1));
            animator = animatorSet;
        }
        return new AnimatorWrapperB(animator);
    }

    @Override
    public final View getView() {
        BaseCardView baseCardView = browserView;
        // A new BigCardLoadListener replaces the card's callback every time the view is requested.
        baseCardView.setLoadCallback(new BigCardLoadListener(this, baseCardView));
        return baseCardView;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onDestroy() {
        browserView.loadCard(null);
    }

    @Override
    public final void onPause() {
        browserView.onRelease();
    }

    @Override
    public final int getHeight() {
        return (int) ResourceUtils.dpToPx(70.0f);
    }

    @Override
    public final String getKey() {
        return ReportKeyFactory.createKey(this);
    }
}
