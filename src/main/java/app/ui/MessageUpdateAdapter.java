/*
 * Binds every field of a MessageEntity to the placeholders of a single-row UPDATE on the MESSAGE
 * table, matching the row by UUID. createQuery supplies SQL with 53 placeholders, and bind fills
 * them in the same order: positions 1 to 52 follow the SET column list, and position 53 feeds the
 * WHERE clause. String and boxed Integer fields go through LLFF when null and otherwise through
 * LJIILIIL or LJIILL; primitive numbers and flags always use LJIILL.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.base.internal.db.MessageDatabase;

import X._12NW;
import X._12NY;

public final class MessageUpdateAdapter extends _12NY {
    public MessageUpdateAdapter(MessageDatabase messageDatabase) {
        // The database is only handed to the superclass; this adapter keeps no reference of its
        // own.
        super(messageDatabase);
    }

    @Override
    public final void bind(_12NW preparedStatement, Object messageEntity) {
        MessageEntity messageEntity2 = (MessageEntity) messageEntity;
        String str = messageEntity2.uuid;
        // A null uuid is bound through LLFF instead of LJIILIIL, and the same null branch repeats
        // for every String and Integer field below.
        if (str == null) {
            preparedStatement.LLFF(1);
        } else {
            preparedStatement.LJIILIIL(1, str);
        }
        String str2 = messageEntity2.messageId;
        if (str2 == null) {
            preparedStatement.LLFF(2);
        } else {
            preparedStatement.LJIILIIL(2, str2);
        }
        // Primitive numeric fields have no null case, so they always bind a value, with 0 where
        // nothing was set.
        preparedStatement.LJIILL(3, messageEntity2.serverSeq);
        preparedStatement.LJIILL(4, messageEntity2.subServerSeq);
        String str3 = messageEntity2.conversationId;
        if (str3 == null) {
            preparedStatement.LLFF(5);
        } else {
            preparedStatement.LJIILIIL(5, str3);
        }
        String str4 = messageEntity2.subConversationId;
        if (str4 == null) {
            preparedStatement.LLFF(6);
        } else {
            preparedStatement.LJIILIIL(6, str4);
        }
        String str5 = messageEntity2.subSessionId;
        if (str5 == null) {
            preparedStatement.LLFF(7);
        } else {
            preparedStatement.LJIILIIL(7, str5);
        }
        preparedStatement.LJIILL(8, messageEntity2.botId);
        preparedStatement.LJIILL(9, messageEntity2.actionId);
        preparedStatement.LJIILL(10, messageEntity2.clientStatus);
        preparedStatement.LJIILL(11, messageEntity2.messageType);
        preparedStatement.LJIILL(12, messageEntity2.senderType);
        preparedStatement.LJIILL(13, messageEntity2.senderBotId);
        preparedStatement.LJIILL(14, messageEntity2.senderUserId);
        // Booleans are stored as integers, true as 1 and false as 0, so SENDER_IS_SELF only ever
        // holds 0 or 1.
        preparedStatement.LJIILL(15, messageEntity2.senderIsSelf ? 1 : 0);
        preparedStatement.LJIILL(16, messageEntity2.serverTime);
        preparedStatement.LJIILL(17, messageEntity2.clientSeq);
        String str6 = messageEntity2.sessionId;
        if (str6 == null) {
            preparedStatement.LLFF(18);
        } else {
            preparedStatement.LJIILIIL(18, str6);
        }
        preparedStatement.LJIILL(19, messageEntity2.version);
        String str7 = messageEntity2.body;
        if (str7 == null) {
            preparedStatement.LLFF(20);
        } else {
            preparedStatement.LJIILIIL(20, str7);
        }
        preparedStatement.LJIILL(21, messageEntity2.serverStatus);
        String str8 = messageEntity2.log;
        if (str8 == null) {
            preparedStatement.LLFF(22);
        } else {
            preparedStatement.LJIILIIL(22, str8);
        }
        preparedStatement.LJIILL(23, messageEntity2.activeActionBar);
        // activeTemplateType is boxed, so a missing template type stays null in
        // EXT_ACTIVE_TEMPLATE_TYPE instead of becoming 0.
        Integer activeTemplateType = messageEntity2.activeTemplateType;
        if (activeTemplateType == null) {
            preparedStatement.LLFF(24);
        } else {
            preparedStatement.LJIILL(24, activeTemplateType.intValue());
        }
        String str9 = messageEntity2.hashTags;
        if (str9 == null) {
            preparedStatement.LLFF(25);
        } else {
            preparedStatement.LJIILIIL(25, str9);
        }
        preparedStatement.LJIILL(26, messageEntity2.activeAiImageSubBar);
        String str10 = messageEntity2.imageShortcutKey;
        if (str10 == null) {
            preparedStatement.LLFF(27);
        } else {
            preparedStatement.LJIILIIL(27, str10);
        }
        preparedStatement.LJIILL(28, messageEntity2.retryTime);
        String str11 = messageEntity2.replyUUID;
        if (str11 == null) {
            preparedStatement.LLFF(29);
        } else {
            preparedStatement.LJIILIIL(29, str11);
        }
        String str12 = messageEntity2.replyMessageId;
        if (str12 == null) {
            preparedStatement.LLFF(30);
        } else {
            preparedStatement.LJIILIIL(30, str12);
        }
        preparedStatement.LJIILL(31, messageEntity2.read ? 1 : 0);
        preparedStatement.LJIILL(32, messageEntity2.channel);
        String str13 = messageEntity2.updateAction;
        if (str13 == null) {
            preparedStatement.LLFF(33);
        } else {
            preparedStatement.LJIILIIL(33, str13);
        }
        String str14 = messageEntity2.lynxData;
        if (str14 == null) {
            preparedStatement.LLFF(34);
        } else {
            preparedStatement.LJIILIIL(34, str14);
        }
        preparedStatement.LJIILL(35, messageEntity2.pushReceiveTime);
        Boolean bool = messageEntity2.thinkInfoExpanded;
        // thinkInfoExpanded has three states: TRUE maps to 1, FALSE to 0, and null skips the
        // conversion and leaves THINK_INFO_EXPANDED null. A stored null therefore stays
        // distinguishable from false.
        Integer valueOf = bool == null ? null : Integer.valueOf(bool.booleanValue() ? 1 : 0);
        if (valueOf == null) {
            preparedStatement.LLFF(36);
        } else {
            preparedStatement.LJIILL(36, valueOf.intValue());
        }
        preparedStatement.LJIILL(37, messageEntity2.genStyle);
        String versionId = messageEntity2.versionId;
        if (versionId == null) {
            preparedStatement.LLFF(38);
        } else {
            preparedStatement.LJIILIIL(38, versionId);
        }
        preparedStatement.LJIILL(39, messageEntity2.versionSeq);
        preparedStatement.LJIILL(40, messageEntity2.isHidden ? 1 : 0);
        preparedStatement.LJIILL(41, messageEntity2.retried);
        preparedStatement.LJIILL(42, messageEntity2.hidePushMessageImageButton);
        String str15 = messageEntity2.modeSource;
        if (str15 == null) {
            preparedStatement.LLFF(43);
        } else {
            preparedStatement.LJIILIIL(43, str15);
        }
        // aigcStandardRatio is nullable in the same way as activeTemplateType, so null binds
        // through LLFF at position 44.
        Integer num = messageEntity2.aigcStandardRatio;
        if (num == null) {
            preparedStatement.LLFF(44);
        } else {
            preparedStatement.LJIILL(44, num.intValue());
        }
        String str16 = messageEntity2.inputSkillMode;
        if (str16 == null) {
            preparedStatement.LLFF(45);
        } else {
            preparedStatement.LJIILIIL(45, str16);
        }
        String str17 = messageEntity2.imageTemplateId;
        if (str17 == null) {
            preparedStatement.LLFF(46);
        } else {
            preparedStatement.LJIILIIL(46, str17);
        }
        String str18 = messageEntity2.imageTabId;
        if (str18 == null) {
            preparedStatement.LLFF(47);
        } else {
            preparedStatement.LJIILIIL(47, str18);
        }
        String str19 = messageEntity2.imageTemplateTab;
        if (str19 == null) {
            preparedStatement.LLFF(48);
        } else {
            preparedStatement.LJIILIIL(48, str19);
        }
        String str20 = messageEntity2.imageStyleName;
        if (str20 == null) {
            preparedStatement.LLFF(49);
        } else {
            preparedStatement.LJIILIIL(49, str20);
        }
        String str21 = messageEntity2.editInfo;
        if (str21 == null) {
            preparedStatement.LLFF(50);
        } else {
            preparedStatement.LJIILIIL(50, str21);
        }
        String str22 = messageEntity2.referenceInfo;
        if (str22 == null) {
            preparedStatement.LLFF(51);
        } else {
            preparedStatement.LJIILIIL(51, str22);
        }
        // IS_PUSH_MSG is the last SET column, at position 52; everything after this binds the
        // WHERE clause.
        preparedStatement.LJIILL(52, messageEntity2.isPushMsg ? 1 : 0);
        // Index 53 reads uuid a second time for the WHERE clause, so the updated row is the one
        // whose stored UUID equals the entity's uuid. Because position 1 writes that same value,
        // the key itself never changes. With a null uuid, WHERE UUID = NULL matches no row in SQL,
        // so nothing is updated.
        String str23 = messageEntity2.uuid;
        if (str23 == null) {
            preparedStatement.LLFF(53);
        } else {
            preparedStatement.LJIILIIL(53, str23);
        }
    }

    @Override
    public final String createQuery() {
        // UPDATE OR ABORT makes SQLite abort this statement and undo its changes on a constraint
        // violation, while earlier statements in the transaction stay intact. Columns pair with
        // entity fields by position only, and several names differ, for example sessionId fills
        // MESSAGE_SESSION_ID and log fills EXT_LOG.
        return "UPDATE OR ABORT `MESSAGE` SET `UUID` = ?,`MESSAGE_ID` = ?,`SERVER_SEQ` = ?,`SUB_SERVER_SEQ` = ?,`CONVERSATION_ID` = ?,`SUB_CONVERSATION_ID` = ?,`SUB_SESSION_ID` = ?,`BOT_ID` = ?,`ACTION_ID` = ?,`CLIENT_STATUS` = ?,`MESSAGE_TYPE` = ?,`SENDER_TYPE` = ?,`SENDER_BOT_ID` = ?,`SENDER_USER_ID` = ?,`SENDER_IS_SELF` = ?,`SERVER_TIME` = ?,`CLIENT_SEQ` = ?,`MESSAGE_SESSION_ID` = ?,`VERSION` = ?,`BODY` = ?,`SERVER_STATUS` = ?,`EXT_LOG` = ?,`EXT_ACTIVE_ACTION_BAR` = ?,`EXT_ACTIVE_TEMPLATE_TYPE` = ?,`EXT_HASHTAGS` = ?,`EXT_ACTIVE_AI_IMAGE_ACTION_BAR` = ?,`EXT_IMAGE_SHORTCUT_KEY` = ?,`RETRY_TIME` = ?,`REPLY_UUID` = ?,`REPLY_MESSAGE_ID` = ?,`READ` = ?,`CHANNEL` = ?,`UPDATE_ACTION` = ?,`LYNX_DATE` = ?,`PUSH_RECEIVE_TIME` = ?,`THINK_INFO_EXPANDED` = ?,`GEN_STYLE` = ?,`VERSION_ID` = ?,`VERSION_SEQ_ID` = ?,`IS_HIDDEN` = ?,`RETRIED` = ?,`HIDE_PUSH_MESSAGE_BUTTON` = ?,`MODE_SOURCE` = ?,`AIGC_STANDARD_RATIO` = ?,`INPUT_SKILL_MODE` = ?,`IMAGE_TEMPLATE_ID` = ?,`IMAGE_TAB_ID` = ?,`IMAGE_TEMPLATE_TAB` = ?,`IMAGE_STYLE_NAME` = ?,`EDIT_INFO` = ?,`REFERENCE_INFO` = ?,`IS_PUSH_MSG` = ? WHERE `UUID` = ?";
    }
}
