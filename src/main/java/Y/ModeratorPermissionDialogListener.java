/*
 * Handles the ok and manage buttons of the moderator permission dialog for both the full fragment
 * and the sheet host; a fixed code selects the host type and the button. Every handler closes the
 * dialog and reports the button name, moderator id and permission flag through the host. The
 * manage handlers first publish the moderator list page on the host's data channel so the
 * broadcast dialog switches pages.
 */
package Y;

import app.ui.BroadcastDialogPage;
import app.ui.DataChannelFragmentFinder;
import app.ui.DialogListener;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.dataChannel.BroadcastDialogPageChannel;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragment;
import com.bytedance.android.livesdk.moderator.ModeratorPermissionEditFragmentSheet;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class ModeratorPermissionDialogListener implements DialogListener {
    // Selects which dialog action this listener performs.
    public final int kind;
    /**
     * Cast to ModeratorPermissionEditFragment for codes 0 and 1 and to
     * ModeratorPermissionEditFragmentSheet for codes 2 and 3; a host of the other type throws
     * ClassCastException on click.
     */
    public Object fragment;
    public int moderatorId;
    public boolean permissionFlag;

    public ModeratorPermissionDialogListener(Object fragment, int moderatorId, boolean permissionFlag, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.moderatorId = moderatorId;
        this.permissionFlag = permissionFlag;
    }

    private final void onFragmentOkClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        ((ModeratorPermissionEditFragment) this.fragment).reportDialogClick(this.moderatorId, "ok", this.permissionFlag);
    }

    // Switches the broadcast dialog to the moderator list before closing.
    private final void onFragmentManageClick(LiveDialog liveDialog) {
        // When no data channel is found the page switch is skipped, but the dialog still closes
        // and the click is still reported.
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel((ModeratorPermissionEditFragment) this.fragment);
        if (dataChannel != null) {
            BroadcastDialogPage broadcastDialogPage = BroadcastDialogPage.MODERATOR_LIST;
            // next is called on the page constant before that same constant is published.
            broadcastDialogPage.next();
            dataChannel.notifyValue(BroadcastDialogPageChannel.class, broadcastDialogPage);
        }
        liveDialog.dismiss();
        ((ModeratorPermissionEditFragment) this.fragment).reportDialogClick(this.moderatorId, "manage", this.permissionFlag);
    }

    private final void onSheetOkClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
        ((ModeratorPermissionEditFragmentSheet) this.fragment).reportSheetDialogClick(this.moderatorId, "ok", this.permissionFlag);
    }

    // Switches the broadcast dialog to the moderator list before closing.
    private final void onSheetManageClick(LiveDialog liveDialog) {
        // Same steps as the fragment variant, using the sheet's data channel and its report
        // method.
        DataChannel dataChannel = DataChannelFragmentFinder.getDataChannel((ModeratorPermissionEditFragmentSheet) this.fragment);
        if (dataChannel != null) {
            BroadcastDialogPage broadcastDialogPage = BroadcastDialogPage.MODERATOR_LIST;
            broadcastDialogPage.next();
            dataChannel.notifyValue(BroadcastDialogPageChannel.class, broadcastDialogPage);
        }
        liveDialog.dismiss();
        ((ModeratorPermissionEditFragmentSheet) this.fragment).reportSheetDialogClick(this.moderatorId, "manage", this.permissionFlag);
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // Codes outside 0 to 3 do nothing.
        switch (kind) {
            case 0:
                onFragmentOkClick(liveDialog);
                return;
            case 1:
                onFragmentManageClick(liveDialog);
                return;
            case 2:
                onSheetOkClick(liveDialog);
                return;
            case 3:
                onSheetManageClick(liveDialog);
                return;
            default:
                return;
        }
    }
}
