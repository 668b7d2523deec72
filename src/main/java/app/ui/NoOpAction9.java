/*
 * LiveRoomCallback2 whose onEvent does nothing.
 */
package app.ui;

public final class NoOpAction9 implements LiveRoomCallback2 {
    @Override
    public final void onEvent() {
    }
}
