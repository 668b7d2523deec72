/*
 * Builds the animation for one like icon flying across the host layout. The constructor takes an
 * ImageView from the host's pool or adds a new one to the host, sets the bitmap, centres the view
 * on the start point and assembles animatorSet, which the host then starts. Normally a short
 * wobble plays first, then after 200 ms a 1500 ms move toward the end point while the icon fades
 * and shrinks. When the degrade setting disables avatar animation or the host has paused
 * animation, only a longer wobble plays.
 */
package app.ui;

import Y.ALAdapterS23S0200000_28;
import Y.AUListenerS261S0100000_28;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveLikeDegradeSettings;

public final class FlyHeartAnimator {
    public final LikeTapLayout host;

    /**
     * Holds the negation of the constructor argument, and true selects 100 ms wobble phases
     * instead of 150 ms; LikeTapLayout passes its isLong flag, so isLong false gives the short
     * phases.
     */
    public final boolean shortAnim;

    public ImageView imageView;

    public final AnimatorSet animatorSet;

    /**
     * Returns a set that pops the icon in and bounces it: scale goes 0 to 1.5, then to 1.36,
     * settling at 1.4, while the offset goes 0 to -8, then to 3 and back to 0. Each of the four
     * phases lasts 350 ms when withFlyAnimation is true, otherwise 100 or 150 ms by shortAnim, so
     * the normal wobble takes 200 or 300 ms. With no imageView an empty set is returned.
     */
    public final AnimatorSet buildWobbleAnimator(boolean withFlyAnimation) {
        AnimatorSet result = new AnimatorSet();
        ImageView it = imageView;
        Animator[] secondaryAnimators;
        if (it != null) {
            // 0 is the value of View.VISIBLE, which shows again a view that the pool hid when it
            // was released.
            ViewUtils5.setViewVisibility(0, it);
            if (host.hardwareLayer) {
                // Layer type 2 is View.LAYER_TYPE_HARDWARE, applied only when the host's setting
                // asks for it.
                it.setLayerType(2, null);
            }
            secondaryAnimators = new Animator[2];
            AnimatorSet scaleAnimator = new AnimatorSet();
            Animator[] scaleAnimators = new Animator[2];
            ValueAnimator scaleUpAnimatorSet = ValueAnimator.ofFloat(0.0f, 1.5f);
            scaleUpAnimatorSet.setDuration(withFlyAnimation ? 350 : (shortAnim ? 100 : 150));
            ValueAnimator valueAnimator1 = scaleUpAnimatorSet;
            valueAnimator1.addUpdateListener(new AUListenerS261S0100000_28(this, 3));
            scaleAnimators[0] = scaleUpAnimatorSet;
            // Ends at 1.4 so that the later size animation, which starts from 1.4, continues
            // without a jump.
            ValueAnimator scaleDownAnimatorSet = ValueAnimator.ofFloat(1.5f, 1.36f, 1.4f);
            scaleDownAnimatorSet.setDuration(withFlyAnimation ? 350 : (shortAnim ? 100 : 150));
            ValueAnimator valueAnimator2 = scaleDownAnimatorSet;
            valueAnimator2.addUpdateListener(new AUListenerS261S0100000_28(this, 4));
            // Only the degraded path attaches this adapter here, with the host and this animator;
            // in the normal path the move animator gets an adapter of the same class instead.
            if (withFlyAnimation) {
                valueAnimator2.addListener(new ALAdapterS23S0200000_28(host, this, 0));
            }
            scaleAnimators[1] = scaleDownAnimatorSet;
            // Each chain runs its two phases in order, and the scale and offset chains run side by
            // side, so both bounce in step.
            scaleAnimator.playSequentially(scaleAnimators);
            secondaryAnimators[0] = scaleAnimator;
            AnimatorSet translateAnimator = new AnimatorSet();
            Animator[] translateAnimators = new Animator[2];
            ValueAnimator translateUpAnimatorSet = ValueAnimator.ofFloat(0.0f, -8.0f);
            translateUpAnimatorSet.setDuration(withFlyAnimation ? 350 : (shortAnim ? 100 : 150));
            translateUpAnimatorSet.addUpdateListener(new AUListenerS261S0100000_28(this, 5));
            translateAnimators[0] = translateUpAnimatorSet;
            ValueAnimator translateDownAnimatorSet = ValueAnimator.ofFloat(-8.0f, 3.0f, 0.0f);
            translateDownAnimatorSet.setDuration(withFlyAnimation ? 350 : (shortAnim ? 100 : 150));
            translateDownAnimatorSet.addUpdateListener(new AUListenerS261S0100000_28(this, 6));
            translateAnimators[1] = translateDownAnimatorSet;
            translateAnimator.playSequentially(translateAnimators);
            secondaryAnimators[1] = translateAnimator;
            result.playTogether(secondaryAnimators);
        }
        return result;
    }

    public FlyHeartAnimator(LikeTapLayout host, Bitmap bitmap, PointF start, PointF end, boolean shortAnim) {
        this.host = host;
        this.shortAnim = !shortAnim;
        // Reuses a pooled view when one is free; otherwise a new iconSize-square view is added to
        // the host and laid out at the origin, because the host's onLayout positions nothing and
        // placement comes only from translation.
        this.imageView = host.imagePool.acquire();
        if (imageView == null) {
            ImageView newImageView = new ImageView(host.getContext());
            imageView = newImageView;
            host.addView(newImageView, new ViewGroup.LayoutParams(LikeTapLayout.iconSize, LikeTapLayout.iconSize));
            newImageView.layout(0, 0, LikeTapLayout.iconSize, LikeTapLayout.iconSize);
        }
        ImageView it = imageView;
        if (it != null) {
            it.setImageBitmap(bitmap);
            ViewUtils5.setViewAlpha(it, 1.0f);
        }
        ImageView it2 = imageView;
        if (it2 != null) {
            // Translation puts the view's centre on the start point: with iconSize 126 px and
            // start (300, 500), the translation is (237, 437).
            ViewUtils5.setViewTranslationX(it2, start.x - (LikeTapLayout.iconSize / 2));
            ViewUtils5.setViewTranslationY(it2, start.y - (LikeTapLayout.iconSize / 2));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        if (!LiveLikeDegradeSettings.INSTANCE.disableAvatarAnim(host.dataChannel) && !host.animationPaused) {
            Animator[] animators = new Animator[2];
            animators[0] = buildWobbleAnimator(false);
            AnimatorSet buildAnimator = new AnimatorSet();
            Animator[] animators2 = new Animator[4];

            // Moves from start to end over 1500 ms with ease-in-out; the evaluator also gets the
            // point (end.x, start.y), built from the two endpoints.
            ValueAnimator alphaAnimatorSet = ValueAnimator.ofObject(new PointFEvaluator2(new PointF(end.x, start.y)), start, end);
            ValueAnimator movingAnimatorSet = alphaAnimatorSet;
            movingAnimatorSet.setDuration(1500);
            movingAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            movingAnimatorSet.addUpdateListener(new AUListenerS261S0100000_28(this, 7));
            movingAnimatorSet.addListener(new ALAdapterS23S0200000_28(host, this, 2));
            animators2[0] = alphaAnimatorSet;
            // Alpha drops from 255 to 153 during the first 500 ms, then the next animator takes it
            // from 153 to 0 between 500 and 1500 ms, so the icon is fully faded just as the move
            // finishes.
            ValueAnimator alphaAnimatorSet1 = ValueAnimator.ofInt(255, 153);
            alphaAnimatorSet1.setDuration(500);
            alphaAnimatorSet1.addUpdateListener(new AUListenerS261S0100000_28(this, 8));
            alphaAnimatorSet1.setInterpolator(new AccelerateDecelerateInterpolator());
            animators2[1] = alphaAnimatorSet1;
            ValueAnimator fadeAnimatorSet = ValueAnimator.ofInt(153, 0);
            fadeAnimatorSet.setDuration(1000);
            fadeAnimatorSet.addUpdateListener(new AUListenerS261S0100000_28(this, 9));
            fadeAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            fadeAnimatorSet.setStartDelay(500);
            animators2[2] = fadeAnimatorSet;
            // Shrinks from the 1.4 the wobble left to 0.5 during the first 500 ms of the move.
            ValueAnimator sizeChangeAnimator = ValueAnimator.ofFloat(1.4f, 0.5f);
            sizeChangeAnimator.setDuration(500);
            sizeChangeAnimator.addUpdateListener(new AUListenerS261S0100000_28(this, 10));
            animators2[3] = sizeChangeAnimator;
            buildAnimator.playTogether(animators2);
            // A 200 ms pause separates the wobble from the flight; with 150 ms phases the flight
            // ends about 300 + 200 + 1500 = 2000 ms after start.
            buildAnimator.setStartDelay(200);
            animators[1] = buildAnimator;
            animatorSet.playSequentially(animators);
        } else {
            // Degraded path: only the wobble runs, with 350 ms phases, about 700 ms in all.
            animatorSet.playSequentially(buildWobbleAnimator(true));
        }
        this.animatorSet = animatorSet;
    }
}
