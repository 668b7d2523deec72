/*
 * Forwards video cursor touch events to the callbacks held by PlayerRangeFragment. Cancel, move
 * and release each fire the touch callback, and a move also passes its time value to the move
 * callback.
 */
package app.ui;

public final class PlayerCursorTouchListenerImpl implements VideoCursorTouchListener {

    public final PlayerRangeFragment fragment;

    public PlayerCursorTouchListenerImpl(PlayerRangeFragment playerRangeFragment) {
        this.fragment = playerRangeFragment;
    }

    @Override
    public final void onCancel() {
        ((PlayerCallbacks) this.fragment.getCallbacks()).touchCallback.invoke();
    }

    /**
     * The f and f2 values are ignored; only j is forwarded, boxed as a Long.
     */
    @Override
    public final void onMove(float f, float f2, long j) {
        ((PlayerCallbacks) this.fragment.getCallbacks()).touchCallback.invoke();
        ((PlayerCallbacks) this.fragment.getCallbacks()).moveCallback.invoke(Long.valueOf(j));
    }

    @Override
    public final void onRelease() {
        ((PlayerCallbacks) this.fragment.getCallbacks()).touchCallback.invoke();
    }
}
