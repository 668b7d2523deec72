/*
 * Pre-draw step for EnterRankProcessor, run once when the top text has its layout and width: it
 * copies the top text's size and letter spacing to the number views, then stores in isAnimating
 * whether the state's text overflows. Overflowing text gets a text colour fade and a marquee that
 * hands off to MarqueeEndListener2; fitting text is swapped for the final text and
 * playEnterAnimations runs with the fallback state.
 */
package app.ui;

import android.text.Layout;
import android.view.ViewTreeObserver;
import android.widget.TextView;

public final class PreDrawTextListener implements ViewTreeObserver.OnPreDrawListener {
    public final EnterRankProcessor owner;
    public final CharSequence text;
    public final RankEntranceState state;
    public final RankEntranceState fallbackInfo;

    @Override
    public final boolean onPreDraw() {
        // Unregistered before anything else so later frames never repeat the check or start a
        // second marquee.
        ViewUtils5.removePreDrawListener(this.owner.topText.getViewTreeObserver(), this);
        RankEntranceHolder rankEntranceHolder = this.owner;
        rankEntranceHolder.getClass();
        Logger26.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("updateViewStyleForNumContainer - ").append(rankEntranceHolder.topText.getTextSize()).append(" - ").append(rankEntranceHolder.topText.getLetterSpacing()).append(" - ").append(rankEntranceHolder.topText.getTextSize()).append(" - ").append(rankEntranceHolder.getSubtitleText().getTextSize()).append(" - ").append(rankEntranceHolder.topText.getTextSize() / rankEntranceHolder.getSubtitleText().getTextSize())));
        // Copy the top text's pixel size and letter spacing to the number views.
        float textSize = rankEntranceHolder.topText.getTextSize();
        // A view that is null here is just skipped.
        TextView titleText = rankEntranceHolder.getTitleText();
        if (titleText != null) {
            // Unit 0 means pixels (TypedValue.COMPLEX_UNIT_PX), the unit getTextSize returns;
            // without it the value would be taken as sp and rescaled.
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
        EnterRankProcessor enterRankProcessor = this.owner;
        Layout layout2 = enterRankProcessor.topText.getLayout();
        enterRankProcessor.isAnimating = ((int) ((layout2 != null ? layout2.getLineWidth(0) : 0.0f) - ((float) this.owner.topText.getWidth()))) > 0;
        EnterRankProcessor enterRankProcessor2 = this.owner;
        if (enterRankProcessor2.isAnimating) {
            // Unlike the rise-and-fall path, the colour fade here starts whenever the text
            // scrolls, with no flag checked.
            enterRankProcessor2.startTextColorFade(this.state);
            EnterRankProcessor enterRankProcessor3 = this.owner;
            AnimationMode4 animationMode4 = AnimationMode4.RESET;
            // The marquee scrolls state.text, while MarqueeEndListener2 is handed the final text
            // and the fallback state for the step after the scroll.
            enterRankProcessor3.startMarquee(animationMode4, enterRankProcessor3.topText, this.state.text, -1L, new MarqueeEndListener2(this.owner, this.state, this.text, this.fallbackInfo), true);
        } else {
            enterRankProcessor2.topText.setText(this.text);
            this.owner.playEnterAnimations(this.state, this.fallbackInfo);
        }
        // False cancels the current drawing pass, so the view is not drawn until the changes above
        // take effect.
        return false;
    }

    public PreDrawTextListener(final EnterRankProcessor owner, final RankEntranceState state, final CharSequence text, final RankEntranceState fallbackInfo) {
        this.owner = owner;
        this.state = state;
        this.text = text;
        this.fallbackInfo = fallbackInfo;
    }
}
