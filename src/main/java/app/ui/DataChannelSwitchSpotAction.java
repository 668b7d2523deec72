/*
 * Action-sheet handler that opens the noticeboard spot-switch fragment at a fixed position and
 * then closes the sheet. It gets a FragmentManager from the mask view's data channel, shows the
 * fragment under a fixed tag, and stores the id returned by the show helper on the mask view as
 * pendingTaskId.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.ui.NoticeboardSwitchSpotFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class DataChannelSwitchSpotAction implements ActionSheetAction {
    public final NoticeboardMaskView maskView;
    public final int position;

    public DataChannelSwitchSpotAction(int position, NoticeboardMaskView maskView) {
        this.maskView = maskView;
        this.position = position;
    }

    @Override
    public final void onAction(LiveActionSheetDialog dialog) {
        DataChannel channel = this.maskView.getDataChannel();
        // With no channel or no manager nothing is shown and pendingTaskId keeps its old value,
        // but the dialog is still dismissed below.
        if(channel != null) {
            FragmentManager manager = (FragmentManager)channel.get(FragmentManagerKey.class);
            if(manager != null) {
                NoticeboardMaskView view = this.maskView;
                int selectedPosition = this.position;
                NoticeboardSwitchSpotFragment fragment = new NoticeboardSwitchSpotFragment();
                Long result = null;
                fragment.selectedPosition = selectedPosition;
                try {
                    result = FragmentShowHelper.showFragment(manager, fragment, "multi_guest_noticeboard_switch_spot", null, 0);
                }
                catch(Throwable e) {
                    LiveLog.logError("NoticeboardSwitchSpotFragment", e.getMessage());
                }

                // After a show failure result is still null, so any earlier pendingTaskId is
                // replaced with null.
                view.pendingTaskId = result;
            }
        }

        dialog.dismiss();
        DialogUtils.dismissQuietly(dialog);
    }
}
