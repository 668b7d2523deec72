/*
 * Computes the timestamp text for each inbox row from the preview content already chosen for it,
 * so a row's content type must be set before bindItem runs here. Drafts are timed by their
 * creation time, and last-message previews and failed read receipts by the session update time.
 * Every other preview gets an empty label. Both paths use the first enabled format among the
 * compact style, the pattern style and relative time.
 */
package app.ui;

import android.content.Context;

public final class InboxTimestampProcessor implements InboxProcessor {
    /**
     * A null content type, a fake last message or any other preview kind yields an empty string.
     * For drafts, only the first enabled style is tried. If that style is enabled but the draft,
     * its time or the formatted label is missing, the result is empty and no later style is used.
     */
    public static String computeTimeLabel(TextContent voContentType, MessageDraft msgDraft, BatchActionStatus readStatus,
            boolean lastMsgFakeMsg, boolean lastMsgRecalled, boolean lastMsgSendBySelf, String sessionUpdateTime,
            Context context) {
        if (voContentType instanceof VODraftMessageContentType) {
            TimestampStyleV1.INSTANCE.getClass();
            String label;
            if (TimestampStyleV1.isEnabled()) {
                if (msgDraft != null) {
                    Long createTime = msgDraft.getCreateTime();
                    if (createTime != null) {
                        label = TimestampFormatter.formatCompact(createTime);
                        if (label != null) {
                            return label;
                        }
                    }
                }
            } else {
                TimestampStyleV2.INSTANCE.getClass();
                if (TimestampStyleV2.isEnabled()) {
                    if (msgDraft != null) {
                        Long createTime = msgDraft.getCreateTime();
                        if (createTime != null) {
                            label = TimestampFormatter.formatWithPattern(createTime, TimestampStyleV2.getPattern());
                            if (label != null) {
                                return label;
                            }
                        }
                    }
                } else if (msgDraft != null) {
                    Long createTime = msgDraft.getCreateTime();
                    if (createTime != null) {
                        label = RelativeTimeFormatter.format(createTime, context);
                        if (label != null) {
                            return label;
                        }
                    }
                }
            }
        } else if ((voContentType instanceof VOLastMessageContentType
                || voContentType instanceof ReadTextContentType && readStatus == BatchActionStatus.FAILED)
                && !lastMsgFakeMsg) {
            // In mode 1, only a recalled message sent by this user hides the time; in any other
            // mode, every recalled message hides it. Example: a recalled message from the other
            // side shows its time in mode 1 but not in any other mode.
            if (((Number) TimestampDisplaySettings.mode.getValue()).intValue() == 1) {
                if (!lastMsgRecalled || !lastMsgSendBySelf) {
                    return formatSessionTime(context, sessionUpdateTime);
                }
            } else if (!lastMsgRecalled) {
                return formatSessionTime(context, sessionUpdateTime);
            }
        }
        return "";
    }

    /**
     * Formats the session update time, which is stored as a string, using the same style order. A
     * null string gives an empty label. A string that does not parse as a long is formatted as
     * time 0.
     */
    public static String formatSessionTime(Context context, String sessionUpdateTime) {
        TimestampStyleV1.INSTANCE.getClass();
        boolean compactStyle = TimestampStyleV1.isEnabled();
        if (compactStyle) {
            if (sessionUpdateTime != null) {
                Long time = NumberUtils.parseLongOrNull(sessionUpdateTime);
                String label = TimestampFormatter.formatCompact(time != null ? time.longValue() : 0L);
                if (label != null) {
                    return label;
                }
            }
            return "";
        }
        TimestampStyleV2.INSTANCE.getClass();
        if (TimestampStyleV2.isEnabled()) {
            if (sessionUpdateTime != null) {
                Long time = NumberUtils.parseLongOrNull(sessionUpdateTime);
                String label = TimestampFormatter.formatWithPattern(time != null ? time.longValue() : 0L,
                        TimestampStyleV2.getPattern());
                if (label != null) {
                    return label;
                }
            }
            return "";
        }
        if (sessionUpdateTime != null) {
            Long time = NumberUtils.parseLongOrNull(sessionUpdateTime);
            String label = RelativeTimeFormatter.format(time != null ? time.longValue() : 0L, context);
            if (label != null) {
                return label;
            }
        }
        return "";
    }

    @Override // X.InboxProcessor
    public final void release() {
    }

    /**
     * Sets each known row's timestamp from its current content type and draft, formatting with the
     * application context. Bot rows never count as fake messages, and other row kinds are skipped.
     */
    @Override // X.InboxProcessor
    public final void bindItem(ListItemData listItemData, ChatPageContext chatPageContext, boolean z) {
        if (listItemData instanceof LightInteractionInboxVo) {
            Context applicationContext = OfflineChecker.application.getApplicationContext();
            LightInteractionInboxVo lightInteractionInboxVo = (LightInteractionInboxVo) listItemData;
            lightInteractionInboxVo.setTimestamp(computeTimeLabel(lightInteractionInboxVo.getVoContentType(), lightInteractionInboxVo.getMsgDraft(), lightInteractionInboxVo.getReadStatus(), lightInteractionInboxVo.isLastMsgFakeMsg(), lightInteractionInboxVo.getExtra().getLastMsgRecalled(), lightInteractionInboxVo.getExtra().getLastMsgSendBySelf(), lightInteractionInboxVo.getSessionUpdateTime(), applicationContext));
        } else if (listItemData instanceof GroupListItem) {
            Context applicationContext = OfflineChecker.application.getApplicationContext();
            GroupListItem groupListItem = (GroupListItem) listItemData;
            groupListItem.setTimestamp(computeTimeLabel(groupListItem.getVoContentType(), groupListItem.getMsgDraft(), groupListItem.getReadStatus(), groupListItem.isLastMsgFakeMsg(), groupListItem.getExtra().getLastMsgRecalled(), groupListItem.getExtra().getLastMsgSendBySelf(), groupListItem.getSessionUpdateTime(), applicationContext));
        } else if (listItemData instanceof BotChatListItem) {
            Context applicationContext = OfflineChecker.application.getApplicationContext();
            BotChatListItem botChatListItem = (BotChatListItem) listItemData;
            botChatListItem.setTimestamp(computeTimeLabel(botChatListItem.getVoContentType(), botChatListItem.getMsgDraft(), botChatListItem.getReadStatus(), false, botChatListItem.getExtra().getLastMsgRecalled(), botChatListItem.getExtra().getLastMsgSendBySelf(), botChatListItem.getSessionUpdateTime(), applicationContext));
        }
    }

    @Override // X.InboxProcessor
    public final void init() {
    }
}
