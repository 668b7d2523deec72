/*
 * Timer listener that, when its countdown finishes, resets the holder to IDLE, clears both widgets
 * and the rank user, and notifies the listener.
 */
package app.ui;

public final class IdleTransitionState extends EmptyTimerListener {
    public final GuessStateHolder holder;

    public IdleTransitionState(GuessStateHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFinish() {
        this.holder.updateState(GuessState.IDLE, null, null, null);
    }
}
