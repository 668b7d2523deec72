/*
 * Bridges player state changes to the action bar's listener. State 1 triggers onReady when a
 * listener is set, and other states and resets are ignored.
 */
package app.ui;

public final class PlayerStateAdapter2 implements PlayerEventListener {

    public final PostModeActionBar2 view;

    public PlayerStateAdapter2(PostModeActionBar2 view) {
        this.view = view;
    }

    @Override
    public final void onStateChange(int state) {
        if (state == 1) {
            PlayerActionsListener listener = view.getActionsListener();
            if (listener != null) {
                listener.onReady();
            }
        }
    }

    @Override
    public final void onReset() {

    }
}
