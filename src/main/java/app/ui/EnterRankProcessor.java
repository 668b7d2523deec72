/*
 * Plays the entrance animation for a ranking card. playAnimation parses the incoming rank label,
 * fills in the title, index, score and icon, and measures the card to get the widths it animates
 * between. It then calls playEnterAnimations, either directly or, when animateText is set, through
 * a pre-draw listener on topText that carries the old text. playEnterAnimations chooses one of
 * three transitions by comparing the two states, then always adds a scale, two colour fades and a
 * width change. Every animator it starts is kept in a field so onReset can cancel it.
 */
package app.ui;

import Y.AUListenerS211S0200000_34;
import Y.AUListenerS252S0100000_17;
import Y.AUListenerS267S0100000_34;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.cardview.widget.CardView;

public final class EnterRankProcessor extends RankEntranceHolder {
    /**
     * Start delay for startColorFadeToRank when isAnimating is false. When isAnimating is true, a
     * 250 ms delay is used instead.
     */
    public final long enterDelayMs = 3000;

    /**
     * Each field holds the most recent animator started for its role. A field stays null until its
     * role first runs, which is why onReset checks each one.
     */
    public ValueAnimator fadeOutAnimator;
    public ValueAnimator fadeInAnimator;
    public ValueAnimator categorySlideOutAnimator;
    public ValueAnimator categorySlideInAnimator;
    public ValueAnimator typeSlideOutAnimator;
    public ValueAnimator typeSlideInAnimator;
    public ValueAnimator marqueeAnimator;
    public ValueAnimator colorAnimator;
    public ValueAnimator colorFadeAnimator;
    public ValueAnimator widthAnimator;

    /**
     * Widths in pixels. startWidth is the card width before this run; the other two are measured
     * widths, capped at the parent's width.
     */
    public int startWidth = 0;
    public int collapsedWidth = 0;
    public int expandedWidth = 0;

    public EnterRankProcessor(CardView cardView, RankAnimationManager animationManager) {
        super(cardView, animationManager);
    }

    @Override
    public final void playAnimation(RankEntranceState rankEntranceState, RankEntranceState rankEntranceState2) {
        bindViews();
        RankTextWithIndex parseVersion = VersionStringParser.parseVersion(rankEntranceState.rankLabel);
        // A null parse means the label could not be split into text, index and score. In that case
        // the card is hidden instead of animated.
        if (parseVersion != null) {
            ViewUtils2.updateVisibility(0, this.getEntranceCard());
            // The card is made visible (0 is the value of View.VISIBLE) but fully transparent, so
            // it takes part in layout and measurement before anything fades it in.
            ViewUtils2.setAlpha(this.getEntranceCard(), 0.0F);

            // Read before any text changes, so the width animation starts from the size the card
            // had with its previous content.
            this.startWidth = this.cardView.getWidth();
            
            this.getTitleText().setText(parseVersion.text);
            this.getSubtitleText().setText(String.valueOf(parseVersion.index));
            this.getScoreText().setText(parseVersion.score);
            RankEntranceHolder.applyRankIcon(this, this.getIconView(), rankEntranceState, false, true, 4);

            // Hides the top container (8 is the value of View.GONE) so the measurement below gives
            // the card width without it.
            ViewUtils2.setVisibility(8, this.topContainer);

            RankEntranceHolder.measureView(this.cardView);
            int measuredWidthCollapsed = this.cardView.getMeasuredWidth();
            int parentWidth = ((View) this.rootCard.getParent()).getWidth();
            // Capped at the parent width. For example, a measured 420 px in a 360 px parent gives
            // 360.
            this.collapsedWidth = measuredWidthCollapsed > parentWidth ? parentWidth : measuredWidthCollapsed;

            // The subtitle starts scaled by scaleFactor. In playEnterAnimations, the marquee
            // animator runs from this same factor back to 1.0.
            ViewUtils2.setScaleX(this.animationManager.scaleFactor, this.getSubtitleText());
            ViewUtils2.setScaleY(this.animationManager.scaleFactor, this.getSubtitleText());
            
            this.updateSubtitleLayout();

            int measuredWidthExpanded = this.cardView.getMeasuredWidth();
            int parentWidthAfter = ((View) this.rootCard.getParent()).getWidth();
            this.expandedWidth = measuredWidthExpanded > parentWidthAfter ? parentWidthAfter : measuredWidthExpanded;

            // The top container is shown again only after both widths have been read.
            ViewUtils2.setVisibility(0, this.topContainer);

            new ValueTriple<>(this.startWidth, this.collapsedWidth, this.expandedWidth);
            Logger26.log("Ranking Entrance Unification",
                    StringBuilders.build(StringBuilders.obtain().append("EnterRankProcessor - ").append(rankEntranceState.rankLabel).append(" - ").append(this.startWidth)
                    .append(" - ").append(this.collapsedWidth).append(" - ").append(this.expandedWidth)));

            // With animateText, topText briefly shows the new rank label and the pre-draw listener
            // takes over; it is given the old text so that text can be put back. Otherwise the
            // enter animations start at once.
            if (this.animationManager.animateText) {
                CharSequence originalText = this.topText.getText();
                this.topText.setText(rankEntranceState.rankLabel);
                ViewUtils2.addOnPreDrawListener(this.topText.getViewTreeObserver(), new PreDrawTextListener(this, rankEntranceState, originalText, rankEntranceState2));
            } else {
                this.playEnterAnimations(rankEntranceState, rankEntranceState2);
            }
        } else {
            this.setShowing(false);
        }
    }

    /**
     * Precondition: fromState.rankDetail.rankType must be non-null, because both colour fades read
     * its type with no null checks.
     */
    public final void playEnterAnimations(RankEntranceState fromState, RankEntranceState toState) {
        AnimationType10 animationType = RankEntranceHolder.getAnimationType(fromState, toState);
        long animationDelay = 0;
        
        // Each case writes only its own two animator fields. The default case starts no
        // transition, but the animators after the switch still run.
        switch (animationType) {
            case ANIMATION_FOR_SAME_RANKING_CATEGORY:
                // The current content slides up by heightPx while the replacement rises from
                // heightPx below to 0. Both run together over 750 ms.
                ValueAnimator upEx = ValueAnimator.ofFloat(0.0f, -1.0f * this.animationManager.heightPx);
                upEx.setInterpolator(CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f));
                animationDelay = 0L;
                upEx.setStartDelay(animationDelay);
                upEx.setDuration(750L);
                upEx.addUpdateListener(new AUListenerS252S0100000_17(this, 31));
                upEx.addListener(new AnimatorListenerHandler(this, 2));
                this.categorySlideOutAnimator = upEx;
                upEx.start();

                ValueAnimator downEx = ValueAnimator.ofFloat(this.animationManager.heightPx, 0.0f);
                downEx.setInterpolator(CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f));
                animationDelay = 0L;
                downEx.setStartDelay(animationDelay);
                downEx.setDuration(750L);
                downEx.addUpdateListener(new AUListenerS267S0100000_34(this, 70));
                downEx.addListener(new AnimatorSwitchListener(this, 13));
                this.categorySlideInAnimator = downEx;
                downEx.start();
                break;
            // Same slide motion and timing as the category case, but stored in the type fields and
            // given different listener cases.
            case ANIMATION_FOR_DIFFERENT_RANKING_TYPE:
                ValueAnimator upEx2 = ValueAnimator.ofFloat(0.0f, -1.0f * this.animationManager.heightPx);
                upEx2.setInterpolator(CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f));
                animationDelay = 0L;
                upEx2.setStartDelay(animationDelay);
                upEx2.setDuration(750L);
                upEx2.addUpdateListener(new AUListenerS252S0100000_17(this, 29));
                upEx2.addListener(new AnimatorListenerHandler(this, 1));
                this.typeSlideOutAnimator = upEx2;
                upEx2.start();

                ValueAnimator downEx2 = ValueAnimator.ofFloat(this.animationManager.heightPx, 0.0f);
                downEx2.setInterpolator(CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f));
                animationDelay = 0L;
                downEx2.setStartDelay(animationDelay);
                downEx2.setDuration(750L);
                downEx2.addUpdateListener(new AUListenerS267S0100000_34(this, 58));
                downEx2.addListener(new AnimatorSwitchListener(this, 5));
                this.typeSlideInAnimator = downEx2;
                downEx2.start();
                break;
            case ANIMATION_FOR_SAME_RANKING_TYPE:
                // Cross-fade: the old content fades out from 0 to 300 ms and the new content fades
                // in from 300 to 1000 ms, so the two never overlap.
                ValueAnimator fadeEx = ValueAnimator.ofFloat(1.0f, 0.0f);
                fadeEx.setInterpolator(CubicBezierInterpolators.create(0.0f, 0.0f, 1.0f, 1.0f));
                animationDelay = 0L;
                fadeEx.setStartDelay(animationDelay);
                fadeEx.setDuration(300L);
                fadeEx.addUpdateListener(new AUListenerS252S0100000_17(this, 30));
                this.fadeOutAnimator = fadeEx;
                fadeEx.start();

                ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
                fadeIn.setInterpolator(CubicBezierInterpolators.create(0.0f, 0.0f, 1.0f, 1.0f));
                animationDelay = 300L;
                fadeIn.setStartDelay(animationDelay);
                fadeIn.setDuration(700L);
                fadeIn.addUpdateListener(new AUListenerS267S0100000_34(this, 61));
                fadeIn.addListener(new AnimatorSwitchListener(this, 7));
                this.fadeInAnimator = fadeIn;
                fadeIn.start();
                break;
            default:
                break;
        }

        // Runs from scaleFactor back to 1.0 between 3000 and 3750 ms, after every transition above
        // has finished.
        ValueAnimator scaleMarquee = ValueAnimator.ofFloat(this.animationManager.scaleFactor, 1.0f);
        scaleMarquee.setInterpolator(CubicBezierInterpolators.create(0.42f, 0.0f, 0.58f, 1.0f));
        scaleMarquee.setStartDelay(3000L);
        scaleMarquee.setDuration(750L);
        scaleMarquee.addUpdateListener(new AUListenerS267S0100000_34(this, 56));
        this.marqueeAnimator = scaleMarquee;
        scaleMarquee.start();

        // The two colour fades overlap in time. The text colour leaves the type colour during 0 to
        // 500 ms, while the fade back toward the type colour starts at 250 or 3000 ms.
        this.startTextColorFade(fromState);

        this.startColorFadeToRank(fromState);

        // Changes the card from startWidth to collapsedWidth over 750 ms, alongside the slides.
        // The animator is also passed to its own update listener.
        ValueAnimator widthOverride = ValueAnimator.ofInt(this.startWidth, this.collapsedWidth);
        widthOverride.setInterpolator(CubicBezierInterpolators.create(0.66f, 0.0f, 0.34f, 1.0f));
        animationDelay = 0L;
        widthOverride.setStartDelay(animationDelay);
        widthOverride.setDuration(750L);
        widthOverride.addUpdateListener(new AUListenerS211S0200000_34(this, widthOverride, 8));
        this.widthAnimator = widthOverride;
        widthOverride.start();
    }

    /**
     * Cancels every animator still referenced. One call to playEnterAnimations fills only its
     * chosen case's two fields plus the four shared ones, so the others may still be null.
     */
    @Override
    public final void onReset() {
        if (this.fadeOutAnimator != null) this.fadeOutAnimator.cancel();
        if (this.fadeInAnimator != null) this.fadeInAnimator.cancel();
        if (this.categorySlideOutAnimator != null) this.categorySlideOutAnimator.cancel();
        if (this.categorySlideInAnimator != null) this.categorySlideInAnimator.cancel();
        if (this.typeSlideOutAnimator != null) this.typeSlideOutAnimator.cancel();
        if (this.typeSlideInAnimator != null) this.typeSlideInAnimator.cancel();
        if (this.marqueeAnimator != null) this.marqueeAnimator.cancel();
        if (this.colorAnimator != null) this.colorAnimator.cancel();
        if (this.colorFadeAnimator != null) this.colorFadeAnimator.cancel();
        if (this.widthAnimator != null) this.widthAnimator.cancel();
    }

    @Override
    public final void resetAnimationViews() {
        // After the base reset, hides the entrance card and sets its alpha and the icon's alpha
        // back to 1. This undoes the transparent start set in playAnimation.
        super.resetAnimationViews();
        ViewUtils2.updateVisibility(8, this.getEntranceCard());
        ViewUtils2.setAlpha(this.getEntranceCard(), 1.0f);
        ViewUtils2.setIconAlpha(this.getIconView(), 1.0f);
    }

    /**
     * Fades from the colour of fromState's rank type to defaultColor over 500 ms with a linear
     * interpolator, starting immediately.
     */
    public final void startTextColorFade(RankEntranceState fromState) {
        ValueAnimator colorFade = ValueAnimator.ofArgb(this.animationManager.getTypeColor(fromState.rankDetail.rankType.type), this.animationManager.defaultColor);
        colorFade.setInterpolator(new LinearInterpolator());
        long delayStart = 0L;
        colorFade.setStartDelay(delayStart);
        colorFade.setDuration(500L);
        colorFade.addUpdateListener(new AUListenerS267S0100000_34(this, 137));
        this.colorAnimator = colorFade;
        colorFade.start();
    }

    /**
     * The reverse of startTextColorFade: it fades from defaultColor to the type colour. It ends at
     * 750 ms while isAnimating is true, otherwise at 3500 ms. MarqueeEndListener2 also calls it
     * directly, without the rest of the sequence.
     */
    public final void startColorFadeToRank(RankEntranceState fromState) {
        int targetColor = this.animationManager.getTypeColor(fromState.rankDetail.rankType.type);
        ValueAnimator colorFade = ValueAnimator.ofArgb(this.animationManager.defaultColor, targetColor);
        colorFade.setInterpolator(new LinearInterpolator());
        long delayValue = this.isAnimating ? 250L : this.enterDelayMs;
        colorFade.setStartDelay(delayValue);
        colorFade.setDuration(500L);
        colorFade.addUpdateListener(new AUListenerS267S0100000_34(this, 138));
        // EnterAnimatorListener receives fromState, so the end of this fade can continue the flow
        // for that state.
        colorFade.addListener(new EnterAnimatorListener(this, fromState, 17));
        this.colorFadeAnimator = colorFade;
        colorFade.start();
    }
}
