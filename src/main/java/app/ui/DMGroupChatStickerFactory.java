/*
 * Turns server-side interactive sticker data into group chat sticker models and creates the view
 * that renders them. createStickerModel reads the group chat part of the struct and replaces every
 * null with 0 or an empty string. It pulls two extra values out of an event tracking JSON string.
 * When the struct has no group chat data, it returns a model with no group info and a fixed style.
 * The renderer is built from whatever post the aweme field holds at creation time, and
 * onAwemeUpdated is the only place shown that sets that field.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.groupchat.DMGroupChatStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerGroupInfo;
import com.ss.android.ugc.aweme.tools.sticker.core.chatroom.DMGroupChatStickerModel;

import org.json.JSONObject;

public final class DMGroupChatStickerFactory extends StickerFactory
        implements AwemeChangeListener {
    /**
     * Holds the latest post received through onAwemeUpdated, and is null until the first update.
     * The renderer gets the reference held at creation time, so reassigning this field later does
     * not change what an existing renderer holds.
     */
    public Aweme aweme;

    @Override
    public final StickerRenderer<?> createRenderer() {
        return new DMGroupChatStickerView(getHost().renderContext, getHost(), this.aweme);
    }

    @Override
    public final StickerModel createStickerModel(InteractStickerStruct interactStickerStruct) {
        DMGroupChatStickerStruct groupChatStickerStruct = interactStickerStruct.getGroupChatStickerStruct();
        //为groupChatStruct!=null添加数据
        if (groupChatStickerStruct != null) {
            // All-zero base model of type DM_GROUP_CHAT with no position or size, because the
            // renderer decides layout. The null-struct branch below builds an identical one.
            BaseStickerModel baseStickerModel = new BaseStickerModel(0, 0, StickerType2.DM_GROUP_CHAT, 0, 0, 0.0f,
                    0.0f, 0, 0, 0, 0, 0, 0,
                    0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                    0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false,
                    0.0f, null, null, null, false, -5, 15, null);

            // Each nullable wrapper or string falls back to 0 or an empty string, so the group
            // info constructor never receives null.
            Long conversationShortId = groupChatStickerStruct.getConversationShortId();
            long longValue2 = conversationShortId != null ? conversationShortId.longValue() : 0;
            String groupName = groupChatStickerStruct.getGroupName();
            if (groupName == null) {
                groupName = "";
            }
            String accessCriteriaCopy = groupChatStickerStruct.getAccessCriteriaCopy();
            if (accessCriteriaCopy == null) {
                accessCriteriaCopy = "";
            }
            String groupAvatar = groupChatStickerStruct.getGroupAvatar();
            if (groupAvatar == null) {
                groupAvatar = "";
            }
            Integer groupStatus = groupChatStickerStruct.getGroupStatus();
            int intValue = groupStatus != null ? groupStatus.intValue() : 0;
            String str4 = "";

            String groupType = "";
            // A null tracking string becomes empty, and parsing an empty string with JSONObject
            // throws, which is caught here. A missing key makes optString return an empty string.
            // For example, {"group_type":"a"} yields "a", while {} or malformed text yields "".
            try {
                String eventTracking = groupChatStickerStruct.getEventTracking();
                if (eventTracking == null) {
                    eventTracking = "";
                }
                groupType = new JSONObject(eventTracking).optString("group_type");
            } catch (Exception unused) {
                // malformed tracking data leaves the group type empty
            }

            // The same tracking string is parsed a second time for the owner account type, with
            // the same fallbacks as the group type parse above.
            try {
                String eventTracking2 = groupChatStickerStruct.getEventTracking();
                if (eventTracking2 == null) {
                    eventTracking2 = "";
                }
                str4 = new JSONObject(eventTracking2).optString("group_owner_account_type");
            } catch (Exception unused2) {
                // malformed tracking data leaves the owner account type empty
            }
            // Argument order is short id, name, access criteria text, avatar, status, then the two
            // values taken from the tracking JSON.
            DMGroupChatStickerGroupInfo dmGroupChatStickerGroupInfo = new DMGroupChatStickerGroupInfo(longValue2, groupName, accessCriteriaCopy, groupAvatar, intValue, groupType, str4);

            Integer uiStyle = groupChatStickerStruct.getUiStyle();
            // A missing ui style becomes 0.
            int intValue2 = uiStyle != null ? uiStyle.intValue() : 0;

            return new DMGroupChatStickerModel(baseStickerModel, dmGroupChatStickerGroupInfo, intValue2);
        }

        //groupChatStruct = null情况
        BaseStickerModel baseStickerModel = new BaseStickerModel(0, 0, StickerType2.DM_GROUP_CHAT, 0, 0, 0.0f,
                0.0f, 0, 0, 0, 0, 0, 0,
                0, 0, false, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                0.0f, 0.0f, 0.0f, 0.0f, false, 0.0f, 0.0f, false,
                0.0f, null, null, null, false, -5, 15, null);
        // With no group chat data, the model carries no group info, and its style comes from
        // STICKER_NORMAL_WHITE's value instead of server data.
        return new DMGroupChatStickerModel(baseStickerModel, null, StickerStyle2.STICKER_NORMAL_WHITE.getValue());
    }

    /**
     * Replaces only the stored post. Renderers already created keep the post they were built with.
     */
    @Override
    public final void onAwemeUpdated(Aweme aweme) {
        this.aweme = aweme;
    }
}
