/*
 * Click action that opens the co-host setting dialog from an invite list fragment. It takes the
 * fragment transaction from the fragment's sheet and the fragment's data channel, and copies the
 * invite flag into new setting params. The dialog is shown under the tag cohost_setting_dialog
 * only when both the transaction and the data channel are present; otherwise nothing is shown.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.multicohostfragmentcontainer.MultiCoHostSettingDialog;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class CohostSettingAction implements OnClickAction {
    public final MultiHostInviteListFragmentV2 inviteFragment;

    public CohostSettingAction(MultiHostInviteListFragmentV2 fragment) {
        this.inviteFragment = fragment;
    }

    @Override
    public void openSettingDialog() {
        LiveSheetFragment sheetFragment = inviteFragment.sheetFragment;
        // A missing sheet leaves the transaction null, which blocks the dialog below.
        FragmentTransaction2 transaction = sheetFragment != null
                ? sheetFragment.fragmentTransaction
                : null;
        DataChannel dataChannel = inviteFragment.dataChannel;
        CohostSettingParams params = new CohostSettingParams(0);
        params.inviteFlag = inviteFragment.inviteFlag;
        if (dataChannel != null && transaction != null) {
            // The data channel is put into the params only after it is known to be non-null.
            params.dataChannel = dataChannel;
            transaction.show(new MultiCoHostSettingDialog(params), "cohost_setting_dialog");
        }
    }
}
