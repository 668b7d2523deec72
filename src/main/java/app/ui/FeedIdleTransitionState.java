/*
 * Timer listener that, when its countdown finishes, resets the feed holder to IDLE, clears both
 * widgets and the rank user, and notifies the listener.
 */
package app.ui;

public final class FeedIdleTransitionState extends FeedEmptyTimerListener {
    public final FeedGuessStateHolder holder;

    public FeedIdleTransitionState(FeedGuessStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        this.holder.updateState(FeedGuessState.IDLE, null, null, null);
    }
}
