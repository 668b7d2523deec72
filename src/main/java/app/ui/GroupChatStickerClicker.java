/*
 * Handles a tap on a group chat sticker. For a non-empty model it builds event params from the
 * group info, launches a sticker pause action on a new IO coroutine scope, and asks the group chat
 * API to join the group. ChatRoomJoinCallback wraps the caller's callback and the sticker context.
 * Every tap is then logged as a group chat sticker click, whether or not the model was empty.
 * Missing group info fields fall back to empty strings or to the UNKNOWN join status.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.IMGroupChatApi;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerGroupInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class GroupChatStickerClicker {
    public static final GroupChatStickerClicker INSTANCE = new GroupChatStickerClicker();

    public static void onStickerClicked(Context context, DMGroupChatStickerModel dMGroupChatStickerModel, StickerContext stickerContext, Function1 function1) {
        // Empty models skip the whole join flow but still reach the click log at the end.
        if (dMGroupChatStickerModel.isNotEmptyModel()) {
            Pair[] pairArr = new Pair[1];
            DMGroupChatStickerGroupInfo groupInfo = dMGroupChatStickerModel.getGroupInfo();
            String str;
            // A null group info or group type is sent as an empty string, so et_group_type is
            // always present in the params.
            if (groupInfo == null || (str = groupInfo.getEtGroupType()) == null) {
                str = "";
            }
            pairArr[0] = new Pair<>("a:et_group_type", str);
            Map mutableMapOf = MapUtils.mutableMapOf(pairArr);
            DMGroupChatStickerGroupInfo groupInfo2 = dMGroupChatStickerModel.getGroupInfo();
            String groupOwnerAccountType;
            // Unlike et_group_type, group_owner_account_type is added only when it is known.
            if (!(groupInfo2 == null || (groupOwnerAccountType = groupInfo2.getGroupOwnerAccountType()) == null)) {
                mutableMapOf.put("group_owner_account_type", groupOwnerAccountType);
            }
            BaseDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            // The pause action is only launched here; the join request below does not wait for it.
            CoroutineLauncher.launch(CoroutineScopeFactory.create(IoDispatcher.INSTANCE), null, null, new PauseStickerAction(stickerContext, null), 3);
            StringBuilder newBuilder = StringBuilderUtils.newBuilder();
            newBuilder.append("onClickGroupChatSticker, groupStatus: ");
            DMGroupChatStickerGroupInfo groupInfo3 = dMGroupChatStickerModel.getGroupInfo();
            StringBuilderUtils.build(newBuilder.append(groupInfo3 != null ? groupInfo3.getGroupStatus() : null));
            GroupChatApiWrapper wrapper = GroupChatApiWrappers.wrap(IMGroupChatApi.INSTANCE, "ci", "story_sticker");
            JoinGroupSource joinGroupSource = JoinGroupSource.JOIN_CLICK_STORY_STICKER;
            JoinStatusCompanion companion = JoinStatus.Companion;
            DMGroupChatStickerGroupInfo groupInfo4 = dMGroupChatStickerModel.getGroupInfo();
            Integer groupStatus;
            int intValue;
            // A missing status goes through the UNKNOWN value, so null becomes
            // JoinStatus.UNKNOWN.getValue() and then fromValue.
            if (groupInfo4 != null && (groupStatus = groupInfo4.getGroupStatus()) != null) {
                intValue = groupStatus;
            } else {
                intValue = JoinStatus.UNKNOWN.getValue();
            }
            JoinStatus joinStatus = JoinStatusCompanion.fromValue(intValue);
            StickerEnterInfo enterInfo;
            String enterFrom;
            // enterFrom falls back to an empty string when the sticker context, its enter info or
            // the field itself is absent.
            if (stickerContext == null || (enterInfo = stickerContext.enterInfo) == null || (enterFrom = enterInfo.enterFrom) == null) {
                enterFrom = "";
            }
            JoinGroupEnterChatParams joinGroupEnterChatParams = new JoinGroupEnterChatParams(false, 2, enterFrom, "click_sticker", 48);
            DMGroupChatStickerGroupInfo groupInfo5 = dMGroupChatStickerModel.getGroupInfo();
            String obj = "";
            Long conversationShortId;
            String str2;
            // The conversation short id is sent as its decimal string, so 123L becomes "123", and
            // an absent id becomes an empty string.
            if (!(groupInfo5 == null || (conversationShortId = groupInfo5.getConversationShortId()) == null || (str2 = conversationShortId.toString()) == null)) {
                obj = str2;
            }
            // The caller's function1 is handed to the join callback instead of being called here.
            ChatRoomJoinCallback chatRoomJoinCallback = new ChatRoomJoinCallback(function1, stickerContext);
            wrapper.joinGroup(context, new JoinGroupParams(joinGroupSource, joinStatus, joinGroupEnterChatParams, obj, mutableMapOf, false, null, false, chatRoomJoinCallback, 192), null);
        }
        DMGroupChatStickerLogger.logGroupChatShow("group_chat_sticker_click", dMGroupChatStickerModel, stickerContext);
    }
}
