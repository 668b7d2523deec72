/*
 * Opens the group invite panel for the live end page. It gets the open-platform API for the live
 * and live_endpage scene. It builds a public fan-group creation payload and a group-list panel
 * payload from the same entrance and room ids, and the panel payload also takes the current user
 * id. Both payloads are wrapped in one GroupIntegratedParam and passed with the context to
 * openGroupInvite.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IMGroupChatApi;

public final class LiveEndPageLauncher {

    public static final int DEFAULT_FLAG = 0;

    public static void openEndPage(Context context, String entraceId, String roomId) {
        FanGroupOpenPlatformWrapper openPlatform = FanGroupChatApiHolder.getApiForScene(IMGroupChatApi.INSTANCE, "live", "live_endpage");

        String publicGroup = GroupCategory.PUBLIC_GROUP.getValue();
        String fanGroup = GroupType2.FAN_GROUP.getValue();

        int someFlag = ChatRoomType.NONE.getValue();

        // The chat room type NONE value and the entrance id seed the post-creation params nested
        // inside the creation payload.
        AfterGroupCreationParams creationParams = new AfterGroupCreationParams(someFlag, 0, entraceId, null, null, 0x1A);

        PublicGroupCreationParam creationPayload = new PublicGroupCreationParam(entraceId, roomId, publicGroup, fanGroup,
                0, creationParams, false, null, null, true, null, false, null, null, null, null, 0, 0, false, null, null, -2096, 1);

        String currentUserId = CurrentUserHelperKt.getCurrentUserId();
        GroupListPanelParam summonParams = new GroupListPanelParam(entraceId, roomId, currentUserId,
                false, false, null, 0L, null, null, null, 0, null, null, null, null, null, false, null, null, 0xFFFF8);

        GroupIntegratedParam requestPayload = new GroupIntegratedParam(creationPayload, summonParams);

        openPlatform.openGroupInvite(context, requestPayload);
    }
}
