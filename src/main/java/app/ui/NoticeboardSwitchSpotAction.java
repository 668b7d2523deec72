/*
 * Action-sheet handler for a spot's switch entry. It consumes the switch-spot red dot and, when
 * the menu's data channel gives a FragmentManager, opens one of two screens and stores the
 * returned id on the menu as switchResult. If the switch-spot feature check passes, it tracks a
 * click and delegates to SwitchSpotHelper.showSwitchSpot; otherwise it shows the noticeboard
 * spot-switch fragment at the stored position. The sheet is dismissed in every case.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.switchspot.SwitchSpotDialogFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.noticeboard.anchor.ui.NoticeboardSwitchSpotFragment;
import com.bytedance.android.live.uikit.reddot.RedDotExtensionKt;

import alrelin.linkmic.common.MultiGuestSpotExtra;
import alrelin.linkmic.common.PosIdentity;

public final class NoticeboardSwitchSpotAction implements ActionSheetAction {
    public final GuestSpotActionMenu host;
    public final MultiGuestSpotView spotView;
    public final int position;

    public NoticeboardSwitchSpotAction(GuestSpotActionMenu menu, MultiGuestSpotView spotView, int position) {
        this.host = menu;
        this.spotView = spotView;
        this.position = position;
    }

    @Override
    public final void onAction(LiveActionSheetDialog dialog) {
        // The red dot is consumed before the manager check, so it clears even when nothing opens.
        RedDotExtensionKt.consumeRedDot(RedDotType.MULTI_GUEST_SWITCH_SPOT_RED_DOT);
        FragmentManager manager = (FragmentManager)this.host.dataChannel.get(FragmentManagerKey.class);
        if(manager != null) {
            Long result = null;
            GuestSpotActionMenu menu = this.host;
            MultiGuestSpotView spot = this.spotView;
            int selectedPosition = this.position;
            if(SwitchSpotUtils.isSwitchSpotEnabled(MultiGuestUtilKt.isSwitchSpotAvailable())) {
                boolean enlarged = SwitchSpotChecks.isSpotEnlarged(spot.getPosIdentity());
                PosIdentity posIdentity = spot.getPosIdentity();
                float defaultRatio = MultiGuestLayoutUtils.defaultRatio;
                int posIndex = MultiGuestLayoutUtils.getPosIndex(spot.getPosIdentity());
                MultiGuestSpotExtra extra = spot.getMultiGuestExtra();
                // The tracked rank falls back to 0 when the spot has no extra.
                SpotSwitchTracker.trackSpotClick("click", enlarged, new SpotClickInfo(posIdentity, extra == null ? 0 : extra.spotRank, posIndex), "");
                // result is read back from this box after the helper returns; the helper calls its
                // callback only once its dialog is shown, so on any early return nothing reaches
                // the box through it.
                ValueBox task = new ValueBox<>();
                String pnsPageId = SwitchSpotDialogFragment._pnsPageId;
                SwitchSpotHelper.showSwitchSpot(spot, menu.dataChannel, null, new ValueBoxSetter(task, 323));
                result = (Long) task.element;
            }
            else {
                NoticeboardSwitchSpotFragment fragment = new NoticeboardSwitchSpotFragment();
                fragment.selectedPosition = selectedPosition;
                try {
                    result = FragmentShowHelper.showFragment(manager, fragment, "multi_guest_noticeboard_switch_spot", null, 0);
                }
                catch(Throwable e) {
                    LiveLog.logError("NoticeboardSwitchSpotFragment", e.getMessage());
                }

            }

            menu.switchResult = result;
        }

        dialog.dismiss();
        DialogUtils.dismissQuietly(dialog);
    }
}
