/*
 * Chooses the preview line each inbox row shows under its title and stores it on the row with
 * setVoContentType, where the timestamp processor later reads it back. bindItem dispatches on the
 * row kind. One-to-one and bot rows go through buildPreviewContent, a fixed priority chain that
 * runs from interaction hints and block states down to drafts, typing, activity and read receipts.
 * Group rows run their own shorter chain inline. Both paths share buildDraftText and
 * hasDraftOrQuote for drafts, and resolveContext for resource strings.
 */
package app.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.bytedance.ies.im.core.api.model.RichTextInfo;
import com.ss.android.ugc.aweme.im.chatlist.api.adapter.vo.rightview.VOLightInteractionEntryConf;
import com.ss.android.ugc.aweme.im.common.model.RelationshipCelebrationTarget;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.message.content.SystemContent;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class InboxPreviewProcessor implements InboxProcessor {
    public static final int $stable = 0;

    /**
     * Builds the draft preview from the theme-colored draft label, then a space, then the draft
     * text with its bold ranges applied. A null draft yields an empty builder. A draft with no
     * text, for example one holding only a quote, yields just the label.
     */
    public static CharSequence buildDraftText(MessageDraft msgDraft) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (msgDraft != null) {
            Context context = AppContextHolder.context;
            String draftLabel = context.getString(R.string.eqd);
            Integer color = ThemeAttrs.resolveColor(R.attr.zd, context);
            // When the theme attribute does not resolve, the span color falls back to the int -1.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color != null ? color.intValue() : -1);
            builder.append(draftLabel);
            int labelLength = draftLabel.length();
            try {
                builder.setSpan(colorSpan, 0, labelLength, 17);
            } catch (Throwable ignored) {
                // invalid span ranges are ignored
            }
            if (StringChecks.isNotEmpty(msgDraft.getDraftContent())) {
                builder.append(" ");
                int draftStart = builder.length();
                builder.append(msgDraft.getDraftContent());
                List<RichTextInfo> richTextInfoList = msgDraft.getRichTextInfoList();
                if (richTextInfoList != null) {
                    for (RichTextInfo info : richTextInfoList) {
                        // 1 = bold
                        StyleSpan boldSpan = new StyleSpan(1);
                        // Rich-text positions are offsets inside the draft text, so each is
                        // shifted by draftStart. Example: a label of length 5 puts the space at
                        // index 5 and draftStart at 6, so a range at position 2 with length 3 is
                        // bolded from 8 to 11. A range past the end fails in setSpan and only that
                        // span is dropped; the loop continues with the rest.
                        int start = info.getPosition() + draftStart;
                        int end = info.getPosition() + draftStart + info.getLength();
                        try {
                            builder.setSpan(boldSpan, start, end, 17);
                        } catch (Throwable ignored) {
                            // invalid span ranges are ignored
                        }
                    }
                }
            }
        }
        return builder;
    }

    /**
     * Prefers the context of the currently tracked top activity. It falls back to the application
     * context when there is no tracked activity or that activity has no context.
     */
    public static Context resolveContext() {
        ContextProvider provider = TopActivityTracker.getCurrent();
        Context context;
        if (provider != null) {
            context = provider.getContext();
            if (context != null) {
                return context;
            }
        }
        context = AppContextHolder.context;
        return context;
    }

    /**
     * Returns null for null or empty text so callers can fall through to the last message instead.
     */
    public static VOSayHiContentType toSayHiContent(String sayHiContent) {
        if (sayHiContent != null && StringChecks.isNotEmpty(sayHiContent)) {
            return new VOSayHiContentType(sayHiContent);
        }
        return null;
    }

    /**
     * Picks one preview for a single-user or bot row by walking a priority chain and returning the
     * first match, so the order decides which state wins when several hold. A non-empty
     * light-interaction hint beats everything, then isBlock, then isBlocked, then the normal
     * chain. typingIndicator must not be null: a null value fails the instanceof test and getLabel
     * would then be called on it, which is why callers pass EmptyLabelProvider.INSTANCE instead.
     */
    public static TextContent buildPreviewContent(FilterTabType filterTabType, VOLightInteractionEntryConf entryConf,
            boolean isBlock, UnreadViewState unreadViewState, String sayHiContent, CharSequence content,
            String contentType, boolean isBlocked, SystemContent systemContent, MessageDraft msgDraft,
            LabelProvider typingIndicator, boolean showingTypingStatus, CharSequence typingStatusText,
            boolean lastMsgSendBySelf, boolean lastMsgFakeMsg, boolean showingReactionContent, boolean isStranger,
            String activityText, RecentActivity recentActivity, RelationshipCelebrationTarget celebrationTarget,
            boolean isMute, BatchActionStatus readStatus, CharSequence readText, long lastMsgCreatedAt,
            boolean lastMsgRecalled, ActivityStatusText activityStatus) {
        String hint;
        if (entryConf != null) {
            hint = entryConf.getHint();
        } else {
            hint = null;
        }
        // Only the isBlock branch fills this from unreadViewState; everywhere else it stays 0.
        int unreadNum = 0;
        TextContent result;
        if (hint != null && hint.length() > 0) {
            result = new VOLightInteractionHintContentType(hint, entryConf.getInteractionName());
        } else if (isBlock) {
            if (unreadViewState != null) {
                unreadNum = unreadViewState.getNum();
            }
            result = toSayHiContent(sayHiContent);
            if (result == null) {
                // With no say-hi text in the isBlock state, the last message is formatted together
                // with the unread count.
                return new VOLastMessageContentType(UnreadContentFormatter.format(resolveContext(), content, unreadNum),
                        contentType);
            }
        } else if (isBlocked) {
            result = toSayHiContent(sayHiContent);
            if (result == null) {
                // For isBlocked rows, the last message's system tips, when present, replace the
                // content and are tagged with content type "system".
                if (systemContent != null) {
                    String tips = systemContent.getTips();
                    if (tips != null) {
                        return new VOLastMessageContentType(tips, "system");
                    }
                }
                return new VOLastMessageContentType(content, contentType);
            }
        } else {
            // In the normal chain, a pending draft or quote outranks say-hi text, typing, activity
            // and read receipts.
            if (hasDraftOrQuote(msgDraft)) {
                return new VODraftMessageContentType(buildDraftText(msgDraft));
            }
            // Without say-hi text, the rest of the chain runs here; non-empty say-hi text skips
            // all of it and is shown further down.
            if (sayHiContent == null || !StringChecks.isNotEmpty(sayHiContent)) {
                // A real typing indicator ends the chain. Its label is shown, or the plain last
                // message if the label is null, and no later case is tried.
                if (!(typingIndicator instanceof EmptyLabelProvider)) {
                    String label = typingIndicator.getLabel();
                    if (label != null) {
                        return new VOTypingStatusContentType(label);
                    }
                    return new VOLastMessageContentType(content, contentType);
                }
                if (showingTypingStatus) {
                    if (typingStatusText != null) {
                        return new VOTypingStatusContentType(typingStatusText);
                    }
                    return new VOLastMessageContentType(content, contentType);
                }
                // Recent posts and reposts, and after them relationship celebrations, apply only
                // to non-strangers and only while no reaction content is showing. Any activity
                // type other than post or repost throws.
                if (recentActivity != null && !isStranger && !showingReactionContent) {
                    RecentActivityType activityType = recentActivity.getActivityType();
                    switch (activityType) {
                        case RECENT_ACTIVITY_POST:
                            return new VORecentActivityContentType(resolveContext().getString(R.string.h48),
                                    recentActivity.getActivityType());
                        case RECENT_ACTIVITY_REPOST:
                            return new VORecentActivityContentType(resolveContext().getString(R.string.h49),
                                    recentActivity.getActivityType());
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                if (celebrationTarget != null && !isStranger && !showingReactionContent) {
                    String celebratingContent = celebrationTarget.getCelebratingContent();
                    // A celebration with null text still wins here and shows an empty string.
                    return new VOCelebrationContentType(celebratingContent == null ? "" : celebratingContent);
                }
                // Self-sent real messages without reaction content show read receipts or activity
                // status instead of the raw message. For ALL_SEEN, SENDING and FAILED, the read
                // text is used whenever it is non-empty.
                if (lastMsgSendBySelf && !lastMsgFakeMsg && !showingReactionContent) {
                    if (CollectionsKt___CollectionsKt.contains(CollectionsKt__CollectionsKt.listOf(new BatchActionStatus[]{
                            BatchActionStatus.ALL_SEEN, BatchActionStatus.SENDING, BatchActionStatus.FAILED}), readStatus)) {
                        if (readText != null && readText.length() > 0) {
                            return new ReadTextContentType(readText, readStatus);
                        }
                        return new VOLastMessageContentType(content, contentType);
                    }
                    // last message sent within the past 12 hours
                    if (System.currentTimeMillis() - lastMsgCreatedAt <= 43200000L) {
                        // Within that window, a recalled message is shown with content type
                        // "recalled", ahead of any read text.
                        if (lastMsgRecalled) {
                            return new VOLastMessageContentType(content, "recalled");
                        }
                        if (readText != null && readText.length() > 0) {
                            return new ReadTextContentType(readText, readStatus);
                        }
                        return new VOLastMessageContentType(content, contentType);
                    }
                    // Messages older than 12 hours prefer the peer's activity status when it is
                    // one of the five recent states. Example: a message sent 13 hours ago with a
                    // status outside ALL_SEEN, SENDING and FAILED, and activity ACTIVE_HOUR with
                    // text, shows the activity status. With ACTIVE_HOUR but null text, it shows
                    // the last message and never tries the read text.
                    if (CollectionsKt___CollectionsKt.contains(CollectionsKt__CollectionsKt.listOf(new ActiveStatusType[]{
                            ActiveStatusType.ACTIVE_NOW, ActiveStatusType.ACTIVE_MINUTE, ActiveStatusType.ACTIVE_HOUR,
                            ActiveStatusType.ACTIVE_TODAY, ActiveStatusType.ACTIVE_YESTERDAY}),
                            activityStatus != null ? activityStatus.activeStatusType : null)) {
                        if (activityText != null) {
                            return new ActivityStatusContentType(activityText,
                                    activityStatus != null ? activityStatus.activeStatusType : null);
                        }
                        return new VOLastMessageContentType(content, contentType);
                    }
                    if (readText != null && readText.length() > 0) {
                        return new ReadTextContentType(readText, readStatus);
                    }
                    return new VOLastMessageContentType(content, contentType);
                }
                // Rows here hold a message from the other side, a fake message, or reaction
                // content. Non-strangers then show non-empty activity text, or the last message.
                if (!isStranger) {
                    if (activityText != null && StringChecks.isNotEmpty(activityText)) {
                        return new ActivityStatusContentType(activityText,
                                activityStatus != null ? activityStatus.activeStatusType : null);
                    }
                    return new VOLastMessageContentType(content, contentType);
                }
                // Strangers see the plain message unless the row is muted or shown in the spam
                // tab. In that case the message is formatted with the unread count, which is 0
                // when there is no unread state.
                if (!isMute && filterTabType != FilterTabType.SPAM) {
                    return new VOLastMessageContentType(content, contentType);
                }
                int strangerUnreadNum = unreadViewState != null ? unreadViewState.getNum() : unreadNum;
                return new VOLastMessageContentType(UnreadContentFormatter.format(resolveContext(), content,
                        strangerUnreadNum), contentType);
            }
            // Non-empty say-hi text arrives here and is shown as it is.
            if (sayHiContent != null) {
                return new VOSayHiContentType(sayHiContent);
            }
            result = toSayHiContent(sayHiContent);
            if (result == null) {
                return new VOLastMessageContentType(content, contentType);
            }
        }
        return result;
    }

    /**
     * Reports whether a draft has anything to preview: non-empty text, a quoted message id other
     * than 0, or at least one rich-text range. Example: empty text, quoted id 0 and an empty range
     * list give false; the same draft with quoted id 42 gives true. A null draft gives false.
     */
    public static boolean hasDraftOrQuote(MessageDraft msgDraft) {
        if (msgDraft != null) {
            if (!StringChecks.isNotEmpty(msgDraft.getDraftContent())) {
                if (msgDraft.getQuotedMessageId() != null) {
                    Long quotedMessageId = msgDraft.getQuotedMessageId();
                    if (quotedMessageId == null || quotedMessageId.longValue() != 0L) {
                        return true;
                    }
                }
                if (!ListChecks.isNotEmpty(msgDraft.getRichTextInfoList())) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // X.InboxProcessor
    public final void release() {
    }

    /**
     * Fills the preview content for the three row kinds it knows and leaves any other ListItemData
     * unchanged. The filter tab comes only from a ConversationPageKey; otherwise it is null, which
     * the later checks treat as not the spam tab.
     */
    @Override // X.InboxProcessor
    public final void bindItem(ListItemData listItemData, ChatPageContext chatPageContext, boolean z) {
        FilterTabType filterTabType;
        if (chatPageContext instanceof ConversationPageKey) {
            ConversationPageKey conversationPageKey = (ConversationPageKey) chatPageContext;
            filterTabType = conversationPageKey.filterType;
        } else {
            filterTabType = null;
        }
        if (listItemData instanceof LightInteractionInboxVo) {
            LightInteractionInboxVo lightInteractionInboxVo = (LightInteractionInboxVo) listItemData;
            LabelProvider typingIndicatorInboxData = lightInteractionInboxVo.getTypingIndicatorInboxData();
            // Stranger state is derived from the unread view state. A missing typing indicator
            // becomes EmptyLabelProvider.INSTANCE to meet the non-null rule of
            // buildPreviewContent.
            lightInteractionInboxVo.setVoContentType(buildPreviewContent(filterTabType, lightInteractionInboxVo.getLightInteractionEntryConf(), lightInteractionInboxVo.getExtra().isBlock(), lightInteractionInboxVo.getUnreadViewState(), lightInteractionInboxVo.getSayHiContent(), lightInteractionInboxVo.getContent(), lightInteractionInboxVo.getExtra().getContentType(), lightInteractionInboxVo.getExtra().isBlocked(), lightInteractionInboxVo.getSystemContentOfLastMsg(), lightInteractionInboxVo.getMsgDraft(), typingIndicatorInboxData == null ? EmptyLabelProvider.INSTANCE : typingIndicatorInboxData, lightInteractionInboxVo.isShowingTypingStatus(), lightInteractionInboxVo.getTypingStatusText(), lightInteractionInboxVo.getExtra().getLastMsgSendBySelf(), lightInteractionInboxVo.isLastMsgFakeMsg(), lightInteractionInboxVo.getShowingReactionContent(), ChatEventTypes.isStrangerState(lightInteractionInboxVo.getUnreadViewState()), lightInteractionInboxVo.getActivityText(), lightInteractionInboxVo.getRecentActivity(), lightInteractionInboxVo.getStoryFriendAnniversary(), lightInteractionInboxVo.getExtra().isMute(), lightInteractionInboxVo.getReadStatus(), lightInteractionInboxVo.getReadText(), lightInteractionInboxVo.getExtra().getLastMsgCreatedAt(), lightInteractionInboxVo.getExtra().getLastMsgRecalled(), lightInteractionInboxVo.getActivityStatusTextWithType()));
            return;
        }
        if (listItemData instanceof GroupListItem) {
            GroupListItem groupListItem = (GroupListItem) listItemData;
            String activityText = groupListItem.getActivityText();
            boolean isValid = groupListItem.getExtra().isValid();
            boolean isBanned = groupListItem.getExtra().isBanned();
            boolean isMember = groupListItem.getExtra().isMember();
            CharSequence content = groupListItem.getContent();
            String contentType = groupListItem.getExtra().getContentType();
            MessageDraft msgDraft = groupListItem.getMsgDraft();
            LabelProvider labelProvider = groupListItem.getTypingIndicatorInboxData();
            if (labelProvider == null) {
                labelProvider = EmptyLabelProvider.INSTANCE;
            }
            CharSequence readText = groupListItem.getReadText();
            String lastMessageScene = groupListItem.getExtra().getLastMessageScene();
            // True when the last message belongs to one of the listed streak scenes. Such rows
            // show the plain last message instead of activity status or the send-state branch.
            boolean contains = CollectionsKt___CollectionsKt.contains(CollectionsKt__CollectionsKt.listOf(new String[]{"streak_group_end_no_restore", "streak_group_recover", "streak_group_end_with_restore", "streak_group_upgrade", "streak_group_unlock"}), lastMessageScene);
            boolean showReadStatus = groupListItem.getShowReadStatus();
            ActivityStatusText activityStatusTextWithType = groupListItem.getActivityStatusTextWithType();
            boolean isMute = groupListItem.getExtra().isMute();
            BatchActionStatus readStatus = groupListItem.getReadStatus();
            // Activity status is considered only when there is activity text and the group extra
            // reports the group as valid.
            boolean z2 = StringChecks.isNotEmpty(activityText) && isValid;
            String displayName = "";
            TextContent textContent6;
            // Only members of a group that is not banned get the full chain, in this order: draft,
            // typing, shown read text, streak scene, activity status, then send state.
            if (!isBanned && isMember) {
                if (hasDraftOrQuote(msgDraft)) {
                    CharSequence draftText = buildDraftText(msgDraft);
                    textContent6 = new VODraftMessageContentType(draftText);
                } else if (!(labelProvider instanceof EmptyLabelProvider)) {
                    String label = labelProvider.getLabel();
                    textContent6 = label != null ? new VOTypingStatusContentType(label) : new VOLastMessageContentType(content, contentType);
                } else if (readText != null && readText.length() > 0 && showReadStatus) {
                    textContent6 = new ReadTextContentType(readText, readStatus);
                } else if (contains) {
                    textContent6 = new VOLastMessageContentType(content, contentType);
                } else if (z2) {
                    String userId;
                    if (activityStatusTextWithType != null) {
                        userId = activityStatusTextWithType.userId;
                    } else {
                        userId = null;
                    }
                    // With a user id, the activity line is rebuilt from the local contact store.
                    // The formatter gets the user's alias, else the nickname, else an empty name.
                    // A user missing from the local store gives the plain last message.
                    if (StringChecks.isNotEmpty(userId)) {
                        IMContactApi.Companion.getClass();
                        IMUser queryUser = ContactServiceLocator.getInstance().getUserStore().getUser(userId, null, "im_local_db");
                        if (queryUser != null) {
                            Context context = resolveContext();
                            String alias = AliasGenerator.generateAlias(queryUser);
                            if (alias == null) {
                                String nickName = queryUser.getNickName();
                                if (nickName != null) {
                                    displayName = nickName;
                                }
                            } else {
                                displayName = alias;
                            }
                            String format = ActivityStatusTextFormatter.format(activityStatusTextWithType, context, displayName);
                            ActiveStatusType activeStatusType = activityStatusTextWithType.activeStatusType;
                            textContent6 = new ActivityStatusContentType(format, activeStatusType);
                        } else {
                            textContent6 = new VOLastMessageContentType(content, contentType);
                        }
                    } else {
                        // Without a user id, the raw activity text is used together with its
                        // status type, if there is one.
                        if (StringChecks.isNotEmpty(activityText)) {
                            ActiveStatusType activeStatusType = activityStatusTextWithType != null ? activityStatusTextWithType.activeStatusType : null;
                            textContent6 = new ActivityStatusContentType(activityText, activeStatusType);
                        } else {
                            textContent6 = new VOLastMessageContentType(content, contentType);
                        }
                    }
                } else if (!isMute && filterTabType != FilterTabType.SPAM) {
                    if (readStatus != null) {
                        switch (readStatus) {
                            case SENDING:
                            case FAILED:
                                textContent6 = readText != null && readText.length() > 0 ? new ReadTextContentType(readText, readStatus) : new VOLastMessageContentType(content, contentType);
                                groupListItem.setVoContentType(textContent6);
                                return;
                            default:
                                break;
                        }
                    }
                    textContent6 = new VOLastMessageContentType(content, contentType);
                } else {
                    textContent6 = new VOLastMessageContentType(content, contentType);
                }
            } else {
                // Banned groups and non-members also show the read text for SENDING or FAILED. If
                // that text is missing, the content is blanked to an empty string rather than
                // showing the message. Any other status shows the last message.
                textContent6 = CollectionsKt___CollectionsKt.contains(CollectionsKt__CollectionsKt.listOf(new BatchActionStatus[]{BatchActionStatus.FAILED, BatchActionStatus.SENDING}), readStatus)
                        ? readText != null && readText.length() > 0 ? new ReadTextContentType(readText, readStatus)
                        : new VOLastMessageContentType("", contentType) : new VOLastMessageContentType(content, contentType);
            }
            groupListItem.setVoContentType(textContent6);
            return;
        }
        if (listItemData instanceof BotChatListItem) {
            BotChatListItem botChatListItem = (BotChatListItem) listItemData;
            LabelProvider typingIndicatorInboxData = botChatListItem.getTypingIndicatorInboxData();
            // Bot rows reuse the one-to-one chain, but pass null or false for the hint, say-hi,
            // activity, recent-activity, celebration, activity-status, fake-message and reaction
            // inputs. Those previews therefore never appear for bots.
            botChatListItem.setVoContentType(buildPreviewContent(filterTabType, null, botChatListItem.getExtra().isBlock(), botChatListItem.getUnreadViewState(), null, botChatListItem.getContent(), botChatListItem.getExtra().getContentType(), botChatListItem.getExtra().isBlocked(), botChatListItem.getSystemContentOfLastMsg(), botChatListItem.getMsgDraft(), typingIndicatorInboxData == null ? EmptyLabelProvider.INSTANCE : typingIndicatorInboxData, botChatListItem.isShowingTypingStatus(), botChatListItem.getTypingStatusText(), botChatListItem.getExtra().getLastMsgSendBySelf(), false, false, ChatEventTypes.isStrangerState(botChatListItem.getUnreadViewState()), null, null, null, botChatListItem.getExtra().isMute(), botChatListItem.getReadStatus(), botChatListItem.getReadText(), botChatListItem.getExtra().getLastMsgCreatedAt(), botChatListItem.getExtra().getLastMsgRecalled(), null));
        }
    }

    @Override // X.InboxProcessor
    public final void init() {
    }
}
