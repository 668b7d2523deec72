package app.ui;

/**
 * Clears the slide-in style's showing flag whatever index the marquee reports.
 */
public final class MarqueeStopCallback implements IndexCallback5 {
    public final SlideInRankStyle owner;

    public MarqueeStopCallback(final SlideInRankStyle owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndex(final int n) {
        this.owner.setShowing(false);
    }
}
