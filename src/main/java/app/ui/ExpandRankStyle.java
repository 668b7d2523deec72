/*
 * Entrance style that plays a timed sequence for a rank state: the inner card takes the accent
 * colour and an overlay is sized to its width, a right-hand card shows the state's text at an
 * enlarged size, the size steps back, and a last animator ends the show. All five animators are
 * started in this one call and are ordered only by their start delays of 0, 550, 550, 1800 and
 * 5000 ms, so retiming one step means checking the others.
 */
package app.ui;

import app.lambda.AnimatorUpdateListener23;
import app.lambda.AnimatorUpdateListener267;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

public final class ExpandRankStyle extends RankEntranceHolder {
    public ExpandRankStyle(final CardView cardView, final RankAnimationManager rankAnimationManager) {
        super(cardView, rankAnimationManager);
    }

    @Override
    public final void playAnimation(final RankEntranceState rankEntranceState, final RankEntranceState rankEntranceState2) {
        // Read before the card is recoloured; FadeOutEndListener3 puts it back at the end, and a
        // type with no mapping yields the manager's text colour.
        final int typeColor = this.manager.getTypeColor(rankEntranceState.rankDetail.rankInfo.type);
        ViewUtils5.setViewVisibility(0, this.expandView);
        RankEntranceHolder.measureView(this.innerCard);
        this.innerCard.setCardBackgroundColor(this.manager.accentColor);
        final int measuredWidth = this.innerCard.getMeasuredWidth();
        RankEntranceHolder.setViewWidth(this.expandView, measuredWidth);
        this.expandView.setBackgroundColor(this.manager.textColor);
        final ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setDuration(300L);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.addUpdateListener(new AnimatorUpdateListener267(this, 128));
        ofFloat.start();
        // The 550 ms delay makes this start 250 ms after the first animator's 300 ms run has
        // ended.
        final ValueAnimator ofFloat2 = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat2.setDuration(450L);
        ofFloat2.setInterpolator(InterpolatorFactory.createCubicBezier(0.01f, -0.0f, 0.18f, 1.0f));
        ofFloat2.addUpdateListener(new AnimatorUpdateListener267(this, 129));
        ofFloat2.setStartDelay(550L);
        ofFloat2.start();
        ViewUtils5.setVisibility(this.rightCard, 0);
        this.rightGroup.setBackgroundColor(this.manager.defaultColor);
        ViewUtils5.setViewVisibility(0, this.dividerView);
        ViewUtils5.setViewVisibilityWithFlag(0, this.rightContainer);
        this.rightText.setText(rankEntranceState.text);
        this.rightText.setTextSize(this.manager.textSizeSp * 1.15f);
        RankEntranceHolder.measureView(this.rightCard);
        final int measuredWidth2 = this.rightCard.getMeasuredWidth();
        final CardView rightCard = this.rightCard;
        // The right card's width is clamped to the top container's: a 300 px card in a 240 px
        // container is set to 240, while a narrower card keeps its own width.
        final int measuredWidth3 = this.topContainer.getMeasuredWidth();
        int n;
        if (measuredWidth3 > measuredWidth2) {
            n = measuredWidth2;
        }
        else {
            n = measuredWidth3;
        }
        RankEntranceHolder.setViewWidth(rightCard, n);
        RankEntranceHolder.setViewWidth(this.rightGroup, 0);
        RankEntranceHolder.measureView(this.dividerView);
        final int measuredWidth4 = this.dividerView.getMeasuredWidth();
        ViewUtils5.setAlphaCompat(this.dividerView, 0.0f);
        // Ends at divider width plus the unclamped card width, for example 2 + 300 = 302, and
        // finishes at 1700 ms, 100 ms before the text size step begins.
        final ValueAnimator ofInt = ValueAnimator.ofInt(new int[] { 0, measuredWidth4 + measuredWidth2 });
        ofInt.setDuration(1150L);
        ofInt.setInterpolator(InterpolatorFactory.createCubicBezier(0.01f, -0.0f, 0.18f, 1.0f));
        ofInt.addUpdateListener(new AnimatorUpdateListener23(measuredWidth2, measuredWidth, this, 1));
        ofInt.addListener(new AnimatorSwitchListener(this, 31));
        ofInt.setStartDelay(550L);
        ofInt.start();
        // With the manager's textSizeSp of 12, the size runs from 13.8 back to 12.
        final ValueAnimator ofFloat3 = ValueAnimator.ofFloat(new float[] { this.manager.textSizeSp * 1.15f, this.manager.textSizeSp });
        ofFloat3.setDuration(200L);
        ofFloat3.setInterpolator(new LinearInterpolator());
        ofFloat3.addUpdateListener(new AnimatorUpdateListener267(this, 130));
        ofFloat3.addListener(new EnterAnimatorListener(this, rankEntranceState, 16));
        ofFloat3.setStartDelay(1800L);
        ofFloat3.start();
        final ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat4.setDuration(300L);
        ofFloat4.setInterpolator(new LinearInterpolator());
        ofFloat4.addUpdateListener(new AnimatorUpdateListener267(this, 131));
        ofFloat4.addListener(new FadeOutEndListener3(this, typeColor));
        ofFloat4.setStartDelay(5000L);
        ofFloat4.start();
    }
}
