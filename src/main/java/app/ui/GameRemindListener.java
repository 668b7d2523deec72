/*
 * Passes each remind message to the LiveIllegalPresenter reached through the game broadcast
 * fragment's remind host. The message is dropped when either the host or the presenter is null.
 */
package app.ui;

import com.bytedance.android.livesdk.game.chatroom.ui.GameBroadcastFragment;
import com.bytedance.android.livesdk.model.message.RemindMessage;

public final class GameRemindListener extends RemindMessageHandler {

    public final GameBroadcastFragment fragment;

    public GameRemindListener(GameBroadcastFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handle(RemindMessage remindMessage) {
        // The fragment's field is read on every call, so a host set or replaced later is picked
        // up.
        GameBroadcastFragment broadcastFragment = this.fragment;
        RemindHost remindHost = broadcastFragment.remindHost;
        LiveIllegalPresenter presenter;
        if (remindHost != null) {
            // The cast expects the remind host to be a ContextHolder8; any other implementation
            // throws ClassCastException here.
            presenter = ((ContextHolder8) remindHost).presenter;
        } else {
            presenter = null;
        }

        if (presenter != null) {
            presenter.handleRemind(remindMessage);
        }

    }
}
