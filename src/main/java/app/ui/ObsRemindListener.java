/*
 * Passes each remind message to the LiveIllegalPresenter held by the OBS broadcast fragment's
 * context holder. The message is ignored when either the holder or the presenter is null.
 */
package app.ui;

import com.bytedance.android.livesdk.broadcast.obs.ObsBroadcastFragment;
import com.bytedance.android.livesdk.model.message.RemindMessage;

public final class ObsRemindListener extends RemindMessageHandler {

    public final ObsBroadcastFragment fragment;

    public ObsRemindListener(ObsBroadcastFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handle(RemindMessage message) {
        // Read on every call, so a holder assigned after construction is still used.
        ContextHolder8 contextHolder = this.fragment.contextHolder;
        LiveIllegalPresenter presenter;
        if (contextHolder != null) {
            presenter = contextHolder.presenter;
        } else {
            presenter = null;
        }

        if (presenter != null) {
            presenter.handleRemind(message);
        }
    }
}
