/*
 * Reacts to the index reported when the marquee pass ends. A positive index runs only the fade
 * toward the rank colour. Zero or below puts back the saved topText and runs the full enter
 * sequence of EnterRankProcessor.
 */
package app.ui;

public final class MarqueeEndListener2 implements IndexCallback5 {
    public final EnterRankProcessor processor;
    public final RankEntranceState fromState;
    public final CharSequence originalText;
    public final RankEntranceState toState;

    public MarqueeEndListener2(EnterRankProcessor processor, RankEntranceState rankEntranceState, CharSequence charSequence, RankEntranceState rankEntranceState2) {
        this.processor = processor;
        this.fromState = rankEntranceState;
        this.originalText = charSequence;
        this.toState = rankEntranceState2;
    }

    @Override
    public final void onIndex(int index) {
        Logger26.log("Ranking Entrance Unification",
                StringBuilders.build(StringBuilders.obtain().append("Marquee end - ").append(index).append(" - ").append(index > 0)));
        
        // On the positive path the transitions, width and scale animators are not started, and
        // topText keeps the rank label.
        if (index > 0) {
            this.processor.startColorFadeToRank(this.fromState);
        } else {
            this.processor.topText.setText(this.originalText);
            this.processor.playEnterAnimations(this.fromState, this.toState);
        }
    }
}
