/*
 * Reports group chat sticker events to EventTracker43 as string-keyed parameter maps. Each method
 * first ensures ServiceLocator15 is initialized, then fills a LinkedHashMap so parameters keep
 * their insertion order. Missing group info or fields are sent as empty strings instead of being
 * dropped. The only keys left out are the context fields when no sticker context is given.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerGroupInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class DMGroupChatStickerLogger {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Sends conversation_id, group_status, ui_style and group_type for the given event name. The
     * model must be non-null, but its group info may be null, in which case the three group values
     * are all empty strings.
     */
    public static void logGroupChatShow(String eventShow, DMGroupChatStickerModel dmGroupChatStickerModel, StickerContext2 stickerContext) {
        ServiceLocator15.INSTANCE.ensureInitialized();
        HashMap hashMap = new LinkedHashMap();
        String str = "";
        String str2;
        DMGroupChatStickerGroupInfo groupInfo = dmGroupChatStickerModel.getGroupInfo();
        Long conversationShortId;
        if (groupInfo == null || (conversationShortId = groupInfo.getConversationShortId()) == null) {
            str2 = str;
        } else {
            str2 = conversationShortId.toString();
        }
        hashMap.put("conversation_id", str2);
        DMGroupChatStickerGroupInfo groupInfo2 = dmGroupChatStickerModel.getGroupInfo();
        Integer groupStatus;
        if (groupInfo2 == null || (groupStatus = groupInfo2.getGroupStatus()) == null) {
            str2 = str;
        } else {
            str2 = groupStatus.toString();
        }
        hashMap.put("group_status", str2);
        hashMap.put("ui_style", String.valueOf(dmGroupChatStickerModel.getUiStyle()));
        DMGroupChatStickerGroupInfo groupInfo3 = dmGroupChatStickerModel.getGroupInfo();
        // This condition reuses str2 to receive the group type, so a null group type falls back to
        // the empty string.
        if (groupInfo3 == null || (str2 = groupInfo3.getEtGroupType()) == null) {
            str2 = str;
        }
        hashMap.put("group_type", str2);
        // enter_from and aid are added only when a context is passed. Each is empty when its
        // source is null, and the shared str variable is not reused before this point.
        if (stickerContext != null) {
            EnterInfo enterInfo = stickerContext.enterFromInfo;
            if (enterInfo == null || (str2 = enterInfo.enterFrom) == null) {
                str2 = str;
            }
            hashMap.put("enter_from", str2);
            String str3 = stickerContext.aid;
            if (str3 != null) {
                str = str3;
            }
            hashMap.put("aid", str);
        }
        EventTracker43.trackEventAll(eventShow, hashMap);
    }

    /**
     * Sends only the numeric sticker type and ui style as strings, for example type and style ints
     * turned by String.valueOf into "0" and "1".
     */
    public static void logStickerInfo(String eventClick, DMGroupChatStickerModel dmGroupChatStickerModel) {
        ServiceLocator15.INSTANCE.ensureInitialized();
        HashMap map = new LinkedHashMap();
        map.put("sticker_type", String.valueOf(dmGroupChatStickerModel.getStickerType().getType()));
        map.put("ui_style", String.valueOf(dmGroupChatStickerModel.getUiStyle()));
        EventTracker43.trackEventAll(eventClick, map);
    }

}
