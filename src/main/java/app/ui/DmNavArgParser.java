/*
 * Builds a DMNavArg from the string extras of an Intent. Every extra is read through
 * getIntentString, which turns any exception into null, so a missing extra and an unreadable one
 * behave the same. Numeric extras go through Reflection's parse helpers; primitive fields fall
 * back to 0 and boxed reply fields to null. Several fields have a second key that is read only
 * when the first key is absent or does not parse.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.ss.android.ugc.aweme.im.chatlist.api.model.DMNavArg;

public final class DmNavArgParser {
    /**
     * Any exception from getStringExtra is swallowed and reported as null, so callers only need a
     * null check.
     */
    public static String getIntentString(Intent intent, String key) {
        try {
            return intent.getStringExtra(key);
        } catch (Exception e) {
            return null;
        }
    }

    public static DMNavArg parseNavArg(Intent intent) {
        String source = getIntentString(intent, "enter_from");
        String enterMethod = getIntentString(intent, "enter_method");
        String messageCountStr = getIntentString(intent, "message_cnt");
        Integer parsedCount;
        int messageCount;
        // A non-numeric count such as "12a" gives a null from parseIntOrNull and so 0, the same as
        // a missing extra; "12" gives 12.
        if (messageCountStr != null && (parsedCount = Reflection.parseIntOrNull(messageCountStr)) != null) {
            messageCount = parsedCount;
        } else {
            messageCount = 0;
        }
        String noticeType = getIntentString(intent, "notice_type");
        String imGroupInviteId = getIntentString(intent, "im_group_invite_id");
        String convId = getIntentString(intent, "conv_id");
        // Stays null unless "from" or "reply_to_message_from_uid" yields a long.
        Long replyFromUid = null;
        // An empty conv_id counts as missing, so "" falls back to conversation_id, whose value is
        // used as it is, even if null or empty.
        if (convId == null || !(convId.length() > 0)) {
            convId = getIntentString(intent, "conversation_id");
        }
        String msgIdStr = getIntentString(intent, "msg_id");
        Long parsedMsgId;
        long msgId;
        // Uses the same 0 default as the count; this msg_id value is read again below for the
        // reply message id.
        if (msgIdStr != null && (parsedMsgId = Reflection.parseLongOrNull(msgIdStr)) != null) {
            msgId = parsedMsgId;
        } else {
            msgId = 0L;
        }
        String isMemberStr = getIntentString(intent, "is_mem");
        Integer parsedIsMember;
        int isMember;
        // is_member_request is only a fallback: is_mem="abc" with is_member_request="1" gives 1,
        // while is_mem="0" wins whatever the other key holds.
        if (isMemberStr == null || (parsedIsMember = Reflection.parseIntOrNull(isMemberStr)) == null) {
            String memberRequestStr = getIntentString(intent, "is_member_request");
            if (memberRequestStr != null && (parsedIsMember = Reflection.parseIntOrNull(memberRequestStr)) != null) {
                isMember = parsedIsMember;
            } else {
                isMember = 0;
            }
        } else {
            isMember = parsedIsMember;
        }
        String chatTypeStr = getIntentString(intent, "chat_type");
        Integer parsedChatType;
        int chatType;
        if (chatTypeStr != null && (parsedChatType = Reflection.parseIntOrNull(chatTypeStr)) != null) {
            chatType = parsedChatType;
        } else {
            chatType = 0;
        }
        String previewStr = getIntentString(intent, "preview");
        Integer parsedPreview;
        int previewEnabled;
        // Same two-key fallback as membership, with message_preview_enabled behind preview and 0
        // when neither parses.
        if (previewStr == null || (parsedPreview = Reflection.parseIntOrNull(previewStr)) == null) {
            String previewEnabledStr = getIntentString(intent, "message_preview_enabled");
            if (previewEnabledStr != null && (parsedPreview = Reflection.parseIntOrNull(previewEnabledStr)) != null) {
                previewEnabled = parsedPreview;
            } else {
                previewEnabled = 0;
            }
        } else {
            previewEnabled = parsedPreview;
        }
        String contentStr = getIntentString(intent, "content");
        String replyContent;
        // The reply text is URI-decoded from content, or from reply_to_message_content when
        // content is absent or decodes to null; "hi%20there" becomes "hi there".
        if (contentStr == null || (replyContent = Uri.decode(contentStr)) == null) {
            String replyContentStr = getIntentString(intent, "reply_to_message_content");
            if (replyContentStr != null) {
                replyContent = Uri.decode(replyContentStr);
            } else {
                replyContent = null;
            }
        }
        String serverMsgIdStr = getIntentString(intent, "msg_id");
        Long replyMessageId;
        // Unlike msgId, this stays null instead of 0: msg_id is tried first, then
        // reply_to_message_server_id, and a non-numeric fallback also leaves it null.
        if (serverMsgIdStr == null || (replyMessageId = Reflection.parseLongOrNull(serverMsgIdStr)) == null) {
            String replyServerIdStr = getIntentString(intent, "reply_to_message_server_id");
            if (replyServerIdStr != null) {
                replyMessageId = Reflection.parseLongOrNull(replyServerIdStr);
            } else {
                replyMessageId = null;
            }
        }
        String msgTypeStr = getIntentString(intent, "msg_type");
        Integer replyMessageType;
        // Same pattern for the reply message type, reading msg_type and then
        // reply_to_message_type.
        if (msgTypeStr == null || (replyMessageType = Reflection.parseIntOrNull(msgTypeStr)) == null) {
            String replyTypeStr = getIntentString(intent, "reply_to_message_type");
            if (replyTypeStr != null) {
                replyMessageType = Reflection.parseIntOrNull(replyTypeStr);
            } else {
                replyMessageType = null;
            }
        }
        String fromId = getIntentString(intent, "from");
        Long parsedFrom;
        // from must parse as a long to win; an unparseable from falls through to
        // reply_to_message_from_uid.
        if (fromId != null && (parsedFrom = Reflection.parseLongOrNull(fromId)) != null) {
            replyFromUid = parsedFrom;
        } else {
            String replyFromUidStr = getIntentString(intent, "reply_to_message_from_uid");
            if (replyFromUidStr != null) {
                replyFromUid = Reflection.parseLongOrNull(replyFromUidStr);
            }
        }
        String routeFrom = getIntentString(intent, "route_from");
        String routeTo = getIntentString(intent, "route_to");
        String gdLabel = getIntentString(intent, "gd_label");
        String openPanelType = getIntentString(intent, "open_panel_type");
        // The keyboard flag is parsed like the other ints: absent or non-numeric gives 0.
        String openKeyboardStr = getIntentString(intent, "showKeyboardByDefault");
        int openKeyboard;
        if (openKeyboardStr != null) {
            Integer parsedOrNull = Reflection.parseIntOrNull(openKeyboardStr);
            if (parsedOrNull != null) {
                openKeyboard = parsedOrNull;
            } else {
                openKeyboard = 0;
            }
        } else {
            openKeyboard = 0;
        }
        String sourceBtmToken = getIntentString(intent, "source_btm_token");
        // Argument order must match the DMNavArg constructor; the second-to-last slot is passed as
        // null.
        return new DMNavArg(source, enterMethod, messageCount, noticeType, imGroupInviteId, convId, msgId, isMember,
                chatType, previewEnabled, replyContent, replyMessageId, replyMessageType, replyFromUid, routeFrom,
                routeTo, gdLabel, openPanelType, openKeyboard, null, sourceBtmToken);
    }
}
