/*
 * Plays a slide-in banner. A background strip sized to the base card fades, then the right group
 * grows from zero width to reveal the previous state's animation text, which starts enlarged and
 * shrinks to normal size. All animators start in one call and are timed by start delays: fades at
 * 0–300 and 550–1000 ms, the reveal at 550–1700, the text size change at 1800–2000, and two fades
 * together at 5000–5300.
 */
package app.ui;

import Y.AUListenerS23S0102000_34;
import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

import com.bytedance.android.livesdk.model.message.RankAnimationInfo;

public final class RankBannerSlideAnimation extends RankEntranceHolder {
    public RankBannerSlideAnimation(CardView view, RankAnimationManager manager) {
        super(view, manager);
    }

    @Override
    public final void playAnimation(RankEntranceState prev, RankEntranceState next) {
        ViewUtils5.setMarginStart(0, bgView);
        RankEntranceHolder.measureView(baseCard);
        baseCard.setCardBackgroundColor(manager.accentColor);
        // The strip takes the base card's measured width, and the same value goes to the reveal's
        // update listener as segmentWidth.
        int segmentWidth = baseCard.getMeasuredWidth();
        RankEntranceHolder.setViewWidth(bgView, segmentWidth);
        bgView.setBackgroundColor(manager.textColor);

        // 0..300
        ValueAnimator alpha1 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha1.setDuration(300);
        alpha1.setInterpolator(new LinearInterpolator());
        alpha1.addUpdateListener(new AUListenerS267S0100000_34(this, 65));
        alpha1.start();
        // 550..1000
        ValueAnimator alpha2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        alpha2.setDuration(450);
        alpha2.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        alpha2.addUpdateListener(new AUListenerS267S0100000_34(this, 66));
        alpha2.addListener(new EnterAnimatorListener(this, prev, 3));
        alpha2.setStartDelay(550);
        alpha2.start();

        // Show the right card
        ViewUtils5.setVisibility(rightCard, View.VISIBLE);
        rightGroup.setBackgroundColor(manager.defaultColor);

        ViewUtils5.setMarginStart(0, dividerView);
        ViewUtils5.setMarginTop(0, rightContainer);
        RankAnimationInfo ri = prev.animationInfo;
        rightText.setText(ri != null ? ri.getContent() : null);
        // The text starts 15% above manager.textSizeSp; 14 sp becomes 16.1 sp, and alpha3 later
        // brings it back to the normal size.
        rightText.setTextSize(manager.textSizeSp * 1.15f);

        // The right card is measured with the enlarged text, so its width fits the larger glyphs.
        RankEntranceHolder.measureView(rightCard);
        int rightCardWidth = rightCard.getMeasuredWidth();
        int topWidth = topContainer.getMeasuredWidth();
        // The right card is set to the smaller of the top container's measured width and its own.
        // rightCardWidth keeps the unclamped value, which the reveal uses.
        if (topWidth > rightCardWidth) {
            topWidth = rightCardWidth;
        }
        RankEntranceHolder.setViewWidth(rightCard, topWidth);

        // rightGroup starts at zero width, so the reveal grows it from nothing.
        RankEntranceHolder.setViewWidth(rightGroup, 0);
        RankEntranceHolder.measureView(dividerView);
        int dividerWidth2 = dividerView.getMeasuredWidth();
        ViewUtils5.setViewTranslationY(dividerView, 0.0f);
        // 550..1700
        ValueAnimator anim = ValueAnimator.ofInt(0, dividerWidth2 + rightCardWidth);
        anim.setDuration(1150);
        anim.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        anim.addUpdateListener(new AUListenerS23S0102000_34(rightCardWidth, segmentWidth, this, 0));
        anim.addListener(new AnimatorSwitchListener(this, 9));
        anim.setStartDelay(550);
        anim.start();

        // 1800..2000 animate the text size
        ValueAnimator alpha3 = ValueAnimator.ofFloat(manager.textSizeSp * 1.15f, manager.textSizeSp);
        alpha3.setDuration(200);
        alpha3.setInterpolator(new LinearInterpolator());
        alpha3.addUpdateListener(new AUListenerS267S0100000_34(this, 67));
        alpha3.addListener(new EnterAnimatorListener(this, prev, 4));
        // Starts 100 ms after the reveal ends at 1700 ms, so the text shrinks only once the slide
        // is complete.
        alpha3.setStartDelay(1800);
        alpha3.start();

        // 5000..5300
        ValueAnimator alpha4 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha4.setDuration(300);
        alpha4.setInterpolator(new LinearInterpolator());
        alpha4.addUpdateListener(new AUListenerS267S0100000_34(this, 68));
        alpha4.addListener(new AnimatorSwitchListener(this, 10));
        // Shares the 5000 ms delay and 300 ms duration with alpha5, so both closing fades run
        // together.
        alpha4.setStartDelay(5000);
        alpha4.start();
        // 5000..5300
        ValueAnimator alpha5 = ValueAnimator.ofFloat(0.0f, 1.0f);
        alpha5.setDuration(300);
        alpha5.setInterpolator(CubicBezierInterpolators.create(0.01f, -0.0f, 0.18f, 1.0f));
        alpha5.addUpdateListener(new AUListenerS267S0100000_34(this, 64));
        alpha5.addListener(new AnimatorSwitchListener(this, 8));
        alpha5.setStartDelay(5000);
        alpha5.start();
    }
}
