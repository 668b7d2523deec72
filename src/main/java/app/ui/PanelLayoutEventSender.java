/*
 * Resets the shared layout session to panel type 1 and layout mode 3, then posts the session's
 * panel type to a DataChannel as a PanelLayoutTypeChangeEvent.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.PanelLayoutTypeChangeEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class PanelLayoutEventSender {
    public final DataChannel channel;

    public PanelLayoutEventSender(DataChannel dataChannel) {
        this.channel = dataChannel;
    }

    public final void sendLayoutChange() {
        LayoutSession obtainSession = LayoutSessionStore.getSession();
        if (obtainSession != null) {
            obtainSession.panelLayoutType = 1;
        }
        LayoutSession obtainSession2 = LayoutSessionStore.getSession();
        if (obtainSession2 != null) {
            obtainSession2.layoutMode = 3;
        }
        DataChannel dataChannel = this.channel;
        if (dataChannel != null) {
            LayoutSession obtainSession3 = LayoutSessionStore.getSession();
            // The type is read again from the session, so with no session the event falls back to
            // 1. With a null channel the session is still updated.
            Integer num = obtainSession3 != null ? obtainSession3.panelLayoutType : null;
            dataChannel.nU(PanelLayoutTypeChangeEvent.class, num == null ? 1 : num.intValue());
        }
    }
}
