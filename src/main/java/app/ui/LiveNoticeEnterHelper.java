/*
 * Turns an inbox live notice into an EnterRoomConfig and opens the room through the navigator from
 * ILiveOuterService. buildEnterRoomConfig fills room data (owner id, secret flag, room id, fixed
 * enter labels, window mode, freshness, follow status) and log data (position, request id, MAF
 * flag, BTM source token), then lets LiveParamsBuilder add fields from the room info. watchNotice
 * reuses a config the caller supplies or builds one, and does nothing if the notice, its user or
 * the built config is null.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.btm.api.BtmSDK;
import com.bytedance.android.btm.api.model.PageFinder;
import com.bytedance.android.livesdkapi.depend.model.live.SlimRoom;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.inbox.response.InboxLiveNotice;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;

public final class LiveNoticeEnterHelper {

    public static final LiveNoticeEnterHelper INSTANCE = new LiveNoticeEnterHelper();

    static {
        new ArrayList<>();
    }

    /**
     * Returns null only when the notice or its user is null; otherwise every field set below is
     * filled.
     */
    public static EnterRoomConfig buildEnterRoomConfig(InboxLiveNotice inboxLiveNotice, int i, View view) {
        if (inboxLiveNotice == null) {
            return null;
        }
        User user = inboxLiveNotice.getUser();
        if (user == null) {
            return null;
        }
        // The room id comes from the notice user, not from roomInfo.
        long j = user.roomId;
        EnterRoomConfig enterRoomConfig = new EnterRoomConfig();
        EnterRoomConfig.RoomsData roomsData = enterRoomConfig.mRoomsData;
        SlimRoom roomInfo = inboxLiveNotice.getRoomInfo();
        String obj;
        if (roomInfo != null) {
            obj = Long.valueOf(roomInfo.getOwnerUserId()).toString();
        } else {
            // Without room info, fall back to the notice user's uid
            User noticeUser = inboxLiveNotice.getUser();
            String uid = noticeUser != null ? noticeUser.getUid() : null;
            // A null uid is sent as the string "0".
            obj = uid != null ? uid : "0";
        }
        roomsData.userId = obj;
        User secretUser = inboxLiveNotice.getUser();
        Integer valueOf2;
        // Secret is 1 for an accurate private account. Otherwise it is 1 only when room info has
        // an owner whose getSecret() is 1, and missing room info or a missing owner gives 0.
        if (secretUser != null && secretUser.isAccuratePrivateAccount()) {
            valueOf2 = 1;
        } else {
            SlimRoom roomInfo2 = inboxLiveNotice.getRoomInfo();
            if (roomInfo2 == null) {
                valueOf2 = 0;
            } else if (roomInfo2.owner != null && roomInfo2.owner.getSecret() == 1) {
                valueOf2 = 1;
            } else {
                valueOf2 = 0;
            }
        }
        roomsData.isSecret = valueOf2;
        // Fixed literals tag every notice entry as a click, entering from message by live_cover.
        roomsData.enterType = "click";
        roomsData.roomId = j;
        roomsData.enterFromMerge = "message";
        roomsData.enterMethod = "live_cover";
        EnterRoomConfig.LogData logData = enterRoomConfig.mLogData;
        logData.anchorType = "click";
        // The caller's position is stored here and is also appended to the BTM token below.
        logData.positionOutsideLiveRoom = i;
        User user2 = inboxLiveNotice.getUser();
        String obj2 = user2 != null ? user2.getRequestId() : null;
        if (obj2 == null) {
            // A missing user or request id is sent as an empty string rather than null.
            obj2 = "";
        }
        logData.requestId = obj2;
        // isMaf is stored as 1 or 0 from UserUtils.isMafUser on the notice user.
        enterRoomConfig.mLogData.isMaf = UserUtils.isMafUser(inboxLiveNotice.getUser()) ? 1 : 0;
        roomsData.windowMode = "full_screen";
        roomsData.isFresh = inboxLiveNotice.isFresh();
        // The token id is the fixed prefix with the position appended, so position 3 yields an id
        // ending in _i3. The page is located through the clicked view.
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("c38611.d1618_i");
        newBuilder.append(i);
        enterRoomConfig.mLogData.sourceBtmToken = BtmSDK.INSTANCE.createJumpSourceBtmToken(StringBuilderUtils.build(newBuilder), PageFinder.via(view), null);
        User user3 = inboxLiveNotice.getUser();
        int followStatus = 0;
        if (user3 != null) {
            followStatus = user3.getFollowStatus();
        }
        // Follow status outside 0..2 is clamped to 3, so -1 or 5 both become "3", and a missing
        // user counts as 0.
        enterRoomConfig.mRoomsData.followStatus = String.valueOf((0 <= followStatus && followStatus < 3) ? followStatus : 3);
        // Room-specific fields are added last, from roomInfo, which is passed even when it is
        // null.
        LiveParamsBuilder.populateRoomParams(inboxLiveNotice.getRoomInfo(), enterRoomConfig);
        return enterRoomConfig;
    }

    /**
     * A config from the caller is used as it is. Only a null config is built from the notice, and
     * a null result from that build aborts navigation.
     */
    public static void watchNotice(Context context, InboxLiveNotice inboxLiveNotice, int i, EnterRoomConfig enterRoomConfig, View view) {
        if (inboxLiveNotice != null && inboxLiveNotice.getUser() != null) {
            if (enterRoomConfig == null && (enterRoomConfig = buildEnterRoomConfig(inboxLiveNotice, i, view)) == null) {
                return;
            }
            User user = inboxLiveNotice.getUser();
            // The boolean result of watchLive is ignored, and the notice user's roomData goes
            // along as the third argument.
            ServiceManager.get().getService(ILiveOuterService.class).getLiveRoomNavigator().watchLive(context, enterRoomConfig, user == null ? null : user.roomData);
        }
    }
}
