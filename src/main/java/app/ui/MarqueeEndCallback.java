/*
 * When RiseAndFallProcessor's marquee reports its index, decides whether the rank change, a second
 * colour animation or the end of showing comes next.
 */
package app.ui;

public final class MarqueeEndCallback implements IndexCallback5 {
    public final RiseAndFallProcessor owner;
    public final RankEntranceState state;
    public final CharSequence text;

    public MarqueeEndCallback(final RiseAndFallProcessor owner, final RankEntranceState state, final CharSequence text) {
        this.owner = owner;
        this.state = state;
        this.text = text;
    }

    @Override
    public final void onIndex(final int n) {
        Logger26.logDebug("Ranking Entrance Unification", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("Marquee end - ").append(n).append(" - ").append(n > 0).append(" - ").append(this.owner.needChangeContainerBgColor)));
        // At index 0 or below, the final text replaces the scrolled one before animateRankChange
        // runs; a positive index runs the second colour animation only when
        // needChangeContainerBgColor is set, and otherwise ends showing.
        if (n <= 0) {
            this.owner.topText.setText(this.text);
            this.owner.animateRankChange(this.state);
        }
        else if (this.owner.needChangeContainerBgColor) {
            this.owner.setUpSecondContainerBgColorAnimation(this.state);
        }
        else {
            this.owner.setShowing(false);
        }
    }
}
