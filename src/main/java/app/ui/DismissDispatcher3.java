/*
 * Relays the closing of a bottom dialog to one of four host panels, chosen by kind. On dismiss,
 * onDismiss runs the static relay for that kind. Each relay first reads the owner's isDismissed
 * flag. If it is clear, the relay reads the dataChannel field from the panel, cast to that kind's
 * host type, and passes ShowGuestManagePanelEvent.class and the tag to the channel's Py0. The
 * owner must be a BottomDialog2 and the panel must match the kind, or the cast throws
 * ClassCastException.
 */
package app.ui;

import android.content.DialogInterface;

import com.bytedance.android.live.liveinteract.api.ShowGuestManagePanelEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.ies.sdk.datachannel.DataChannel;

/**
 * Dismiss listener that posts a ShowGuestManagePanelEvent with its tag on the
 * host panel's data channel, unless the owning dialog is flagged as dismissed.
 * The host panel type depends on {@code kind}.
 */
public class DismissDispatcher3 implements DialogInterface.OnDismissListener {

    /**
     * Set once in the constructor; 0 expects a MultiLiveAsAnchorListDialogV2 panel, 1 an
     * AnchorBottomControlView, 2 a MultiGuestAnchorViewHolder and 3 a GuestManagePanel.
     */
    public final int kind;

    /**
     * Every relay casts this to BottomDialog2 and reads its isDismissed flag, so it must be of
     * that type whatever the kind.
     */
    public Object owner;
    public Object panel;
    public String tag;

    public DismissDispatcher3(Object owner, Object panel, String tag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.panel = panel;
        this.tag = tag;
    }

    public static final void relayFromAnchorList(DismissDispatcher3 self, DialogInterface dialog) {
        // A set flag stops the relay before the channel is touched, so no event goes out for that
        // dismissal.
        if (((BottomDialog2) self.owner).isDismissed) {
            return;
        }
        DataChannel channel = ((MultiLiveAsAnchorListDialogV2) self.panel).dataChannel;
        // A panel without a channel has nowhere to deliver the event, so the relay returns instead
        // of throwing NullPointerException.
        if (channel == null) {
            return;
        }
        channel.Py0(ShowGuestManagePanelEvent.class, self.tag);
    }

    public static final void relayFromBottomControl(DismissDispatcher3 self, DialogInterface dialog) {
        if (((BottomDialog2) self.owner).isDismissed) {
            return;
        }
        DataChannel channel = ((AnchorBottomControlView) self.panel).dataChannel;
        if (channel == null) {
            return;
        }
        channel.Py0(ShowGuestManagePanelEvent.class, self.tag);
    }

    public static final void relayFromViewHolder(DismissDispatcher3 self, DialogInterface dialog) {
        if (((BottomDialog2) self.owner).isDismissed) {
            return;
        }
        DataChannel channel = ((MultiGuestAnchorViewHolder) self.panel).dataChannel;
        if (channel == null) {
            return;
        }
        channel.Py0(ShowGuestManagePanelEvent.class, self.tag);
    }

    public static final void relayFromManagePanel(DismissDispatcher3 self, DialogInterface dialog) {
        if (((BottomDialog2) self.owner).isDismissed) {
            return;
        }
        DataChannel channel = ((GuestManagePanel) self.panel).dataChannel;
        if (channel == null) {
            return;
        }
        channel.Py0(ShowGuestManagePanelEvent.class, self.tag);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Each case returns right after its relay; kinds outside 0 to 3 reach default and do
        // nothing on dismiss.
        switch (kind) {
            case 0:
                relayFromAnchorList(this, dialog);
                return;
            case 1:
                relayFromBottomControl(this, dialog);
                return;
            case 2:
                relayFromViewHolder(this, dialog);
                return;
            case 3:
                relayFromManagePanel(this, dialog);
                return;
            default:
                return;
        }
    }
}
