/*
 * Sends a live room invitation to one user as a single direct share message. shareLiveInvite
 * assembles ShareParams2 from the room, its DataChannel and common event params, tags it as a
 * multi-guest invite, then appends extra actions, first from the slot service and then from the
 * share service, to the params' extraActions list. It also copies ad data, a management title, a
 * cancel flag and the layout scene version into the params before wrapping them in a ShareParam
 * and handing them to the host share service with the activity.
 */
package app.ui;

import com.bytedance.android.live.share.IShareService;
import com.bytedance.android.live.slot.ISlotService;
import com.bytedance.android.live.usermanage.IUserManageService;
import com.bytedance.android.livesdk.model.AdLiveEnterRoomConfig;
import com.bytedance.android.livesdk.model.RoomAuthStatus;
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.host.IHostShare;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class LiveInviteShareSender {

    public final Room room;
    public final HostActivity activity;
    public final DataChannel channel;

    public LiveInviteShareSender(Room room, HostActivity hostActivity, DataChannel dataChannel) {
        this.room = room;
        this.activity = hostActivity;
        this.channel = dataChannel;
    }

    public final void shareLiveInvite(long targetUserId) {
        IHostShare shareService = ServiceLocator26.getService(IHostShare.class);
        HostActivity hostActivity = this.activity;
        // The target user id is sent as its decimal string form.
        String targetUserIdStr = String.valueOf(targetUserId);
        
        // Insertion-ordered copy of the common event parameters, passed to the share reporter as
        // request context.
        HashMap<String, String> requestIdCtx = new LinkedHashMap<>();
        requestIdCtx.putAll(LiveEventFactory.createEvent("").getCommonParams());
        
        Room liveRoom = this.room;
        DataChannel dc = this.channel;

        ShareParams2 params = ShareReporter.buildShareParams(liveRoom, dc, ShareReporter.buildShareSource(liveRoom.getOwner(), "multi_guest_invite_guest_invite_friend"), "invitation_tab_friends", requestIdCtx);
        
        params.fromMultiGuestInvite = true;
        params.inviteSource = "multi_guest_invite_guest_invite_friend";

        HashMap<String, Object> slotParams = new LinkedHashMap<>();
        RoomAuthStatus authStatus = liveRoom.mRoomAuthStatus;
        
        // A room without auth status is treated as not allowed to promote.
        boolean canPromote = false;
        if (authStatus != null) {
            canPromote = authStatus.isEnablePromote();
        }
        slotParams.put("param_broadcast_room_auth_promote_bool", canPromote);

        ISlotService slotServiceInstance = ServiceLocator26.getService(ISlotService.class);
        SlotType2 slotTypeParam = SlotType2.SLOT_BROADCAST_SHARE;

        List<ShareChannelBase2> arrowMenuActions = slotServiceInstance.getLiveShareSheetAction(slotParams, slotTypeParam);

        // The list must accept additions because both action groups are appended to it in place,
        // slot actions before the core share items.
        List<ShareChannelBase2> existingItems = (List<ShareChannelBase2>) params.extraActions;
        existingItems.addAll(arrowMenuActions);
        
        IShareService shareMainService = ServiceLocator26.getService(IShareService.class);
        
        List<ShareChannelBase2> coreShareItems = shareMainService.getShareItems(LiveMode.VIDEO, liveRoom, dc);
        
        existingItems.addAll(coreShareItems);
        
        String extra = null;
        
        AdLiveEnterRoomConfig adData = DurationHelper.getAdEnterRoomConfig(dc);
        
        // adId stays null unless an ad enter-room config exists, in which case it takes that
        // config's aid.
        if (adData != null) {
            AdLiveEnterRoomConfig dupAdData = DurationHelper.getAdEnterRoomConfig(dc);
            if (dupAdData != null) {
                extra = dupAdData.aid;
            }
        }
        
        params.adId = extra;

        params.adLogExtra = DurationHelper.getAdLogExtra(dc);

        params.adEnterRoomConfig = DurationHelper.getAdEnterRoomConfig(dc);

        IUserManageService userOperations = ServiceLocator26.getService(IUserManageService.class);
        params.manageTitle = userOperations.getManageTitle();

        params.putFlag(Boolean.TRUE, "show_cancel");
        
        String layoutVersionParam = "layout_scene_version";
        // The layout scene version is stored as a string extra under layout_scene_version.
        String extendIdStr = String.valueOf(LiveInteractServices.getMultiGuestV3Service().getLayoutSceneVersion());
        
        params.putExtra(layoutVersionParam, extendIdStr);

        ShareParam shareParamObj = new ShareParam(params);
        
        shareService.shareSingleMessage(hostActivity, targetUserIdStr, shareParamObj, new MultiGuestSendResultConsumer<>());
    }
}
