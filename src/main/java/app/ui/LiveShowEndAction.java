/*
 * Runs when the guest widget's live show finishes: it may show the gift contribution rank dialog
 * and log that it was displayed, and it always resets the widget and posts an end status event on
 * the widget's data channel.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.rank.MultiGuestGiftContributeRankDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.common.LiveShowEndStatusEvent;
import com.bytedance.android.live.liveinteract.multiguestv3.main.show.guest.LiveShowGuestWidget;
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLeaveGiftRankIsUSRegionSetting;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import java.util.Map;

import kotlin.Unit;

// Action to perform when live show ends
public final class LiveShowEndAction implements StopCallback {
    public final LiveShowGuestWidget widget;

    public LiveShowEndAction(LiveShowGuestWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onFinished() {
        LiveShowGuestWidget widget = this.widget;
        ModeratorDataBridge dataBridge = AccountProvider.getDataBridge();
        // The dialog needs every one of these: a data bridge, an active live show, a non-US
        // region, a room on the global channel, the widget's data channel and a fragment manager.
        // Any one missing skips straight to the reset.
        if (dataBridge != null && dataBridge.isLiveShowing() && !MultiGuestLeaveGiftRankIsUSRegionSetting.INSTANCE.isInUS()) {
            // Show gift contribution rank dialog outside the US
            Room room = (Room) DataChannelGlobal.INSTANCE.get(RoomChannel.class);
            if (room != null) {
                User user = UserService.getInstance().user().getCurrentUser();
                LiveShowEndType endType = LiveShowEndType.LIVE_SHOW_END;
                // The bridge is fetched again here, so liveShowId is null if the bridge is gone by
                // now.
                ModeratorDataBridge showBridge = AccountProvider.getDataBridge();
                Long liveShowId = showBridge != null ? showBridge.getLiveShowId() : null;
                MultiGuestGiftContributeRankDialog dialog = new MultiGuestGiftContributeRankDialog();
                dialog.user = user;
                dialog.room = room;
                dialog.source = endType;
                dialog.liveShowId = liveShowId;
                dialog.extraData = null;
                // Opens on index 0 with no extra data and is shown with the LiveShowGuestWidget
                // class name as its tag.
                dialog.initialIndex = 0;
                DataChannel dataChannel = widget.dataChannel;
                if (dataChannel != null) {
                    FragmentManager manager = (FragmentManager) dataChannel.get(FragmentManagerChannel.class);
                    if (manager != null) {
                        dialog.show(manager, LiveShowGuestWidget.class.getName());
                        // The ranking log is written only after the dialog has been shown.
                        Map map = LiveShowLogger.getCommonParams();
                        ModeratorDataBridge charmBridge = AccountProvider.getDataBridge();
                        // charm_value is the current user's charm as a string, or "0" when there
                        // is no bridge.
                        String charmValue = charmBridge != null
                                ? Long.valueOf(charmBridge.getCharmValue(UserService.getInstance().user().getCurrentUserId())).toString()
                                : "0";
                        map.put("charm_value", charmValue);
                        LiveShowLogger.log("livesdk_guest_liveshow_ranking_show", map);
                    }
                }
            }
        }
        // The reset and the end event run on every path, after any dialog has been shown.
        widget.resetState();
        widget.dataChannel.put(LiveShowEndStatusEvent.class, Unit.INSTANCE);
    }
}
