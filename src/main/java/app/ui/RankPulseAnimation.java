/*
 * Plays a pulse on the rank card. The root card takes the rank type color and widens to fit the
 * previous state's animation text while its content fades and its color shifts toward the
 * manager's default color; five seconds later each change reverses. Eight animators are built,
 * kept in fields and started together, ordered only by start delays: fade out 0–250 ms, fade in
 * 250–750, color shift 0–500, widen 0–750, then fade out 5000–5250, fade in 5250–5750, color back
 * 5000–5500 and narrow 5000–5750. onReset cancels them.
 */
package app.ui;

import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;

/**
 * Pulses the rank text and color.
 */
public final class RankPulseAnimation extends RankEntranceHolder {
    public RankPulseAnimation(CardView view, RankAnimationManager manager) {
        super(view, manager);
    }

    /**
     * These are kept in fields so onReset can cancel animators still pending or running. Each
     * playAnimation call replaces the references with new instances.
     */
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator delayedFadeOutAnimator;
    public ValueAnimator delayedFadeInAnimator;
    public ValueAnimator expandWidthAnimator;
    public ValueAnimator shrinkWidthAnimator;
    public ValueAnimator colorToAnimator;
    public ValueAnimator colorBackAnimator;

    @Override
    public final void playAnimation(RankEntranceState prev, RankEntranceState next) {
        // prev.rankDetail.rankType must be non-null. Its color goes on the root card now and on
        // the base card when the pulse ends.
        int rankTypeColor = this.manager.getTypeColor(prev.rankDetail.rankType.type);
        this.rootCard.setCardBackgroundColor(rankTypeColor);
        this.baseCard.setCardBackgroundColor(this.manager.accentColor);
        // Visibility 0 is View.VISIBLE. The container is made transparent so the card can be
        // measured with the text without showing it.
        ViewUtils5.setVisibility(this.rightCard, 0);
        ViewUtils5.setViewAlpha(this.rightContainer, 0.0F);
        // Animation info
        TextView textView = this.rightText;
        RankAnimationInfo info = prev.animationInfo;
        String content;
        // A missing info or content gives empty text, so the widen target is the right card's
        // width with no label.
        if (info == null || (content = info.getContent()) == null) {
            content = "";
        }

        textView.setText(content);
        // The root card is pinned to the base card's current width, so the widen starts from where
        // the card already is.
        int startWidth = this.baseCard.getWidth();
        RankEntranceHolder.setViewWidth(this.rootCard, startWidth);
        // Measure the right card
        RankEntranceHolder.measureView(this.rightCard);
        int targetWidth = this.rightCard.getMeasuredWidth();
        // The target is clamped to the parent's width; a 500 px target in a 400 px parent widens
        // to 400. rootCard must be attached to a parent View.
        int parentWidth = ((View) this.rootCard.getParent()).getWidth();
        if (targetWidth > parentWidth) {
            targetWidth = parentWidth;
        }

        // 0..250
        ValueAnimator alpha1 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alpha1.setInterpolator(new LinearInterpolator());
        alpha1.setStartDelay(0);
        alpha1.setDuration(250);
        alpha1.addUpdateListener(new AUListenerS267S0100000_34(this, 71));
        alpha1.addListener(new EnterAnimatorListener(this, prev, 5));
        this.fadeOutAnimator = alpha1;

        // 250..750
        ValueAnimator alpha4 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha4.setInterpolator(new LinearInterpolator());
        alpha4.setStartDelay(250);
        alpha4.setDuration(500);
        alpha4.addUpdateListener(new AUListenerS267S0100000_34(this, 72));
        alpha4.addListener(new EnterAnimatorListener(this, prev, 6));
        this.fadeInAnimator = alpha4;

        // 0..500
        ValueAnimator colorAnim = ValueAnimator.ofArgb(rankTypeColor, this.manager.defaultColor);
        colorAnim.setInterpolator(new LinearInterpolator());
        colorAnim.setStartDelay(0);
        colorAnim.setDuration(500);
        colorAnim.addUpdateListener(new AUListenerS267S0100000_34(this, 73));
        this.colorToAnimator = colorAnim;

        // 5000..5500
        ValueAnimator colorBackAnim = ValueAnimator.ofArgb(this.manager.defaultColor, rankTypeColor);
        colorBackAnim.setInterpolator(new LinearInterpolator());
        // The color returns at 5 s, over the same 500 ms the first shift took.
        colorBackAnim.setStartDelay(5000);
        colorBackAnim.setDuration(500);
        colorBackAnim.addUpdateListener(new AUListenerS267S0100000_34(this, 74));
        this.colorBackAnimator = colorBackAnim;

        // 5000..5250
        ValueAnimator alpha5 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alpha5.setInterpolator(new LinearInterpolator());
        alpha5.setStartDelay(5000);
        alpha5.setDuration(250);
        alpha5.addUpdateListener(new AUListenerS267S0100000_34(this, 75));
        alpha5.addListener(new AnimatorSwitchListener(this, 12));
        this.delayedFadeOutAnimator = alpha5;

        // 5250..5750
        ValueAnimator alpha6 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha6.setInterpolator(new LinearInterpolator());
        // Starts as the delayed fade out ends, repeating the 250/500 ms pair from the start of the
        // pulse.
        alpha6.setStartDelay(5250);
        alpha6.setDuration(500);
        alpha6.addUpdateListener(new AUListenerS267S0100000_34(this, 76));
        // When this last fade in ends at 5750 ms, the listener puts the rank type color on the
        // base card and the accent color on the root card, swapping the colors set at the start.
        alpha6.addListener(new ColorResetListener(this, rankTypeColor));
        this.delayedFadeInAnimator = alpha6;

        // 0..750
        ValueAnimator expandAnim = ValueAnimator.ofInt(new int[]{
                startWidth, targetWidth
        });
        // Width changes ease along a cubic Bézier curve, while the fades and colors stay linear.
        expandAnim.setInterpolator(new CubicBezierInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
        expandAnim.setStartDelay(0);
        expandAnim.setDuration(750);
        expandAnim.addUpdateListener(new AUListenerS267S0100000_34(this, 77));
        this.expandWidthAnimator = expandAnim;

        // 5000..5750
        ValueAnimator shrinkAnim = ValueAnimator.ofInt(new int[]{
                targetWidth, startWidth
        });
        shrinkAnim.setInterpolator(new CubicBezierInterpolator(0.66F, 0.0F, 0.34F, 1.0F));
        // Narrowing uses the widen's 750 ms and curve, and ends at 5750 ms together with the last
        // fade in.
        shrinkAnim.setStartDelay(5000);
        shrinkAnim.setDuration(750);
        shrinkAnim.addUpdateListener(new AUListenerS267S0100000_34(this, 78));
        this.shrinkWidthAnimator = shrinkAnim;

        // Start order does not affect timing, because each animator counts its own start delay
        // from the moment it is started.
        ValueAnimator animator = this.fadeOutAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.fadeInAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.colorToAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.expandWidthAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.delayedFadeOutAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.delayedFadeInAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.colorBackAnimator;
        if (animator != null) {
            animator.start();
        }

        animator = this.shrinkWidthAnimator;
        if (animator != null) {
            animator.start();
        }
    }

    @Override
    public final void onReset() {
        // On Android, cancel() on an animator that was started but has not finished also delivers
        // onAnimationEnd to its listeners. Cancelling delayedFadeInAnimator therefore still runs
        // ColorResetListener and restores the card colors.
        ValueAnimator animator = this.fadeOutAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.fadeInAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.colorToAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.expandWidthAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.delayedFadeOutAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.delayedFadeInAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.colorBackAnimator;
        if (animator != null) {
            animator.cancel();
        }

        animator = this.shrinkWidthAnimator;
        if (animator != null) {
            animator.cancel();
        }

    }
}
