/*
 * Runs once, just before the owner's top text is drawn, when its layout and width are known: it
 * matches the number views' size and spacing to the top text, then stores in isAnimating whether
 * the state's text must scroll. Scrolling text goes through startMarquee with MarqueeEndCallback
 * choosing the next step; text that fits is replaced by the final text and animateRankChange
 * follows.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class MarqueePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final RiseAndFallProcessor owner;
    public final CharSequence text;
    public final RankEntranceState state;

    @Override
    public final boolean onPreDraw() {
        // Removed first so the check happens only once; left attached, every later frame would
        // call startMarquee again.
        ViewUtils5.removePreDrawListener(this.owner.topText.getViewTreeObserver(), this);
        RankEntranceHolder rankEntranceHolder = this.owner;
        rankEntranceHolder.getClass();
        Logger26.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateViewStyleForNumContainer - ").append(rankEntranceHolder.topText.getTextSize()).append(" - ").append(rankEntranceHolder.topText.getLetterSpacing()).append(" - ").append(rankEntranceHolder.topText.getTextSize()).append(" - ").append(rankEntranceHolder.getSubtitleText().getTextSize()).append(" - ").append(rankEntranceHolder.topText.getTextSize() / rankEntranceHolder.getSubtitleText().getTextSize())));
        // Copy the top text's pixel size and letter spacing to the number views.
        float textSize = rankEntranceHolder.topText.getTextSize();
        // Any of these views may be null and is then simply skipped.
        TextView titleText = rankEntranceHolder.getTitleText();
        if (titleText != null) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel value getTextSize returns;
            // the one-argument form would read it as sp and scale it again.
            titleText.setTextSize(0, textSize);
        }
        TextView subtitleText = rankEntranceHolder.getSubtitleText();
        if (subtitleText != null) {
            subtitleText.setTextSize(0, textSize);
        }
        TextView scoreText = rankEntranceHolder.getScoreText();
        if (scoreText != null) {
            scoreText.setTextSize(0, textSize);
        }
        TextView textView = rankEntranceHolder.rankText;
        if (textView != null) {
            textView.setTextSize(0, textSize);
        }
        float letterSpacing = rankEntranceHolder.topText.getLetterSpacing();
        TextView titleText2 = rankEntranceHolder.getTitleText();
        if (titleText2 != null) {
            titleText2.setLetterSpacing(letterSpacing);
        }
        TextView subtitleText2 = rankEntranceHolder.getSubtitleText();
        if (subtitleText2 != null) {
            subtitleText2.setLetterSpacing(letterSpacing);
        }
        TextView scoreText2 = rankEntranceHolder.getScoreText();
        if (scoreText2 != null) {
            scoreText2.setLetterSpacing(letterSpacing);
        }
        TextView textView2 = rankEntranceHolder.rankText;
        if (textView2 != null) {
            textView2.setLetterSpacing(letterSpacing);
        }
        StringBuilder append = StringBuilderUtils.newBuilder().append("handleMarquee - ").append(this.state.text).append(" - ");
        Layout layout = this.owner.topText.getLayout();
        Logger26.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(append.append(layout != null ? (int) layout.getLineWidth(0) : null).append(" - ").append(this.owner.topText.getMeasuredWidth()).append(" - ").append(this.owner.topText.getWidth())));
        // The text scrolls only when its first line is wider than the view.
        RiseAndFallProcessor riseAndFallProcessor = this.owner;
        Layout layout2 = riseAndFallProcessor.topText.getLayout();
        // The difference is truncated to int before the test: a 420.6 px line in a 400 px view
        // gives 20 and scrolls, a 400.9 px line gives 0 and does not, and a missing layout counts
        // as width 0, so it never scrolls.
        riseAndFallProcessor.isAnimating = ((int) ((layout2 != null ? layout2.getLineWidth(0) : 0.0f) - ((float) this.owner.topText.getWidth()))) > 0;
        RiseAndFallProcessor riseAndFallProcessor2 = this.owner;
        if (riseAndFallProcessor2.isAnimating) {
            // With needChangeContainerBgColor set, the first background colour animation starts
            // along with the marquee, and MarqueeEndCallback may start the second.
            if (riseAndFallProcessor2.needChangeContainerBgColor) {
                this.owner.setUpFirstContainerBgColorAnimation(this.state);
            }
            RiseAndFallProcessor riseAndFallProcessor3 = this.owner;
            AnimationMode4 animationMode4 = AnimationMode4.RESET;
            // The marquee scrolls state.text, not the final text; the final text is set only when
            // MarqueeEndCallback receives an index of 0 or below.
            riseAndFallProcessor3.startMarquee(animationMode4, riseAndFallProcessor3.topText, this.state.text, -1L, new MarqueeEndCallback(this.owner, this.state, this.text), true);
        }
        else {
            riseAndFallProcessor2.topText.setText(this.text);
            this.owner.animateRankChange(this.state);
        }
        // False cancels the current drawing pass, so the size and text changes made here appear on
        // the next one.
        return false;
    }

    public MarqueePreDrawListener(final RiseAndFallProcessor owner, final RankEntranceState state, final CharSequence text) {
        this.owner = owner;
        this.state = state;
        this.text = text;
    }
}
