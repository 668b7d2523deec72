/*
 * Index callback that ignores the index it receives and ends its RankSlideCardView owner's showing
 * state.
 */
package app.ui;

public final class AltMarqueeStopCallback implements IndexCallback5 {
    public final RankSlideCardView owner;

    public AltMarqueeStopCallback(final RankSlideCardView owner) {
        this.owner = owner;
    }

    @Override
    public final void onIndex(final int n) {
        this.owner.setShowing(false);
    }
}
