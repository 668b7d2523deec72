/*
 * Converts chat-list sessions into list items and back again. toListItem checks which of four
 * session types it was given and copies that session's fields into the matching item type, packing
 * conversation flags and last-message state into an extra-data object. toMessageRowProvider does
 * the reverse: it reads an item and its extra, rebuilds a session of the same kind, and wraps it
 * in a holder marker or view item. The two methods share no state and neither calls the other.
 * Every constructor here takes its arguments by position, so a slot moved on one side must also be
 * moved on the other for values to survive a round trip.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * The class is static-only and has no fields, so each result depends only on the arguments passed
 * in, except for the bot branch's row provider, which also reads AdvertiserGate.SETTINGS when it
 * is called.
 */
public final class ChatListConverter {

    /**
     * The branch is chosen by runtime type in a fixed order: MutualFeedMessage, GroupChatViewData,
     * BotChatSessionVOWrapper, then ArrowItem. The first match wins, so if one of these classes
     * ever subclassed another, the earlier check would claim it. A null session or any other type
     * matches no branch, and the method returns null, so callers must handle a null item.
     */
    public static final ChatListItemCore<?> toListItem(final ChatSession session) {
        // Stays null unless one of the four instanceof checks matches; that null is the result for
        // unhandled input.
        ChatListItemCore<?> targetItem = null;
        // A mutual single chat becomes a LightInteractionInboxVo in ChatModeSingle, keyed by a
        // ConversationKey built from the session id under TIKTOK_SOCIAL_IM.
        if (session instanceof MutualFeedMessage) {
            MutualFeedMessage mC = (MutualFeedMessage) session;
            // The avatar is read as a plain Object and kept only when it is a UrlModel. Any other
            // value, such as a String, becomes null inside the wrapper. The item therefore always
            // holds a non-null UrlModelAvatar even when there is no usable image, and
            // toMessageRowProvider reads it back through getUrlRes().
            Object avatar = mC.getAvatar();
            
            // The middle and right view objects are flattened into separate slots. If
            // getMiddleViewVO() returns null, chat status, content type and timestamp all become
            // null instead of throwing, and a null right view gives a null operation type; each
            // getter is called twice, once to test and once to read. The trailing SessionExtraData
            // mixes fixed literals (0, 104, true, several false values and a 0) with the session's
            // mute, block, priority, category and last-message fields. toMessageRowProvider later
            // reads these values through getExtra().
            targetItem = new LightInteractionInboxVo(
                mC.getPageKey(),
                ChatModeSingle.INSTANCE,
                new ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, mC.getSessionId()),
                mC.getSortOrder(),
                mC.getSessionUnreadViewState(),
                
                mC.getName(),
                mC.getContent(),
                new UrlModelAvatar(avatar instanceof UrlModel ? (UrlModel) avatar : null),
                mC.getSessionUpdateTime(),
                mC.getReadStatus(),
                mC.getReadText(),
                mC.getShowReadStatus(),
                mC.getActivityStatusViewData(),
                mC.getActivityText(),
                mC.getActivityStatusTextWithType(),
                mC.getMsgDraft(),
                mC.getSystemContentOfLastMsg(),
                mC.getLightInteractionEntryConf(),
                mC.getTypingIndicatorInboxData(),
                
                
                
                mC.getMiddleViewVO() != null ? mC.getMiddleViewVO().getChatStatus() : null,
                mC.getMiddleViewVO() != null ? mC.getMiddleViewVO().getContentType() : null,
                mC.getMiddleViewVO() != null ? mC.getMiddleViewVO().getTimestamp() : null,
                
                mC.getRightViewVO() != null ? mC.getRightViewVO().getRightOperationType() : null,
                
                mC.isLastMsgFakeMsg(),
                mC.getHasStreakReminderInlineMsg(),
                mC.getShowStarIcon(),
                mC.getChatListCameraStatus(),
                
                mC.getShowVerifyIcon(),
                mC.getShowSayHiButton(),
                mC.getShowStreakButton(),
                mC.getSayHiContent(),
                mC.getTypingStatusText(),
                mC.isShowingTypingStatus(),
                mC.getShowingReactionContent(),
                
                mC.getRecentActivity(),
                mC.getStoryFriendAnniversary(),
                mC.getChatLabels(),
                mC.getChatHint(),
                
                new SessionExtraData(
                    0,
                    104,
                    mC.getSessionId(),
                    true,
                    mC.isMute(),
                    mC.isCheckEmoji(),
                    mC.getConversationUpdatedAt(),
                    mC.getPriority(),
                    mC.getCategory(),
                    mC.getLastMessageScene(),
                    mC.getLastMessageMsgType(),
                    false,
                    mC.getLastMsgCreatedAt(),
                    false,
                    false,
                    mC.getLastMsg(),
                    mC.getLastMsgRecalled(),
                    mC.getLastMsgSendBySelf(),
                    mC.getImUser(),
                    mC.isTCM(),
                    mC.isBlock(),
                    mC.isBlocked(),
                    false,
                    0,
                    mC.getPreviewContentType()
                )
            );
        } else if (session instanceof GroupChatViewData) {
            // A group chat becomes a GroupListItem. It carries readers and group membership
            // details in place of the single-chat profile, typing and streak fields.
            GroupChatViewData gcVewData = (GroupChatViewData) session;
            // Group avatars are kept only when they are Strings. They are wrapped in
            // UrlStringAvatar, which the reverse mapping reads back with getUrlString().
            Object avatar = gcVewData.getAvatar();
            
            // The item uses ChatModeGroup, and its GroupExtraData starts with the literals 3 and
            // 105. The last-message creation time and last-message slots get 0L and null rather
            // than the session's values. Sent-by-self is computed here with a short-circuit test:
            // a null last message yields false without calling MessageUtils.isSendBySelf. The
            // extra also carries the group's mention, banned, member list, valid, member, owner,
            // campus and temporary flags.
            targetItem = new GroupListItem(
                gcVewData.getPageKey(),
                ChatModeGroup.INSTANCE,
                new ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, gcVewData.getSessionId()),
                gcVewData.getSortOrder(),
                gcVewData.getSessionUnreadViewState(),
                
                gcVewData.getName(),
                gcVewData.getContent(),
                new UrlStringAvatar(avatar instanceof String ? (String) avatar : null),
                gcVewData.getSessionUpdateTime(),
                gcVewData.getReadStatus(),
                gcVewData.getReadText(),
                gcVewData.getShowReadStatus(),
                gcVewData.getActivityStatusViewData(),
                gcVewData.getActivityText(),
                gcVewData.getActivityStatusTextWithType(),
                gcVewData.getMsgDraft(),
                gcVewData.getSystemContentOfLastMsg(),
                gcVewData.getLightInteractionEntryConf(),
                gcVewData.getTypingIndicatorInboxData(),
                gcVewData.getMiddleViewVO() != null ? gcVewData.getMiddleViewVO().getChatStatus() : null,
                gcVewData.getMiddleViewVO() != null ? gcVewData.getMiddleViewVO().getContentType() : null,
                gcVewData.getMiddleViewVO() != null ? gcVewData.getMiddleViewVO().getTimestamp() : null,
                gcVewData.getRightViewVO() != null ? gcVewData.getRightViewVO().getRightOperationType() : null,
                gcVewData.isLastMsgFakeMsg(),
                gcVewData.getHasStreakReminderInlineMsg(),
                gcVewData.getShowStarIcon(),
                gcVewData.getChatListCameraStatus(),
                gcVewData.getReaders(),
                gcVewData.getChatHint(),
                
                new GroupExtraData(
                    3,
                    105,
                    gcVewData.getSessionId(),
                    true,
                    gcVewData.isMute(),
                    gcVewData.isCheckEmoji(),
                    gcVewData.getConversationUpdatedAt(),
                    gcVewData.getPriority(),
                    gcVewData.getCategory(),
                    gcVewData.getLastMessageScene(),
                    gcVewData.getLastMessageMsgType(),
                    false,
                    0L,
                    false,
                    false,
                    null,
                    gcVewData.getLastMsgRecalled(),
                    gcVewData.getLastMsg() != null && MessageUtils.isSendBySelf(gcVewData.getLastMsg()),
                    gcVewData.getHasUnreadMention(),
                    gcVewData.isBanned(),
                    gcVewData.getMemberIdList(),
                    gcVewData.isValid(),
                    gcVewData.isMember(),
                    gcVewData.isOwner(),
                    0,
                    false,
                    gcVewData.getPreviewContentType(),
                    gcVewData.isCampusGroup(),
                    gcVewData.isTempConv()
                )
            );
        } else if (session instanceof BotChatSessionVOWrapper) {
            // A bot chat becomes a BotChatListItem. Like a mutual chat it uses ChatModeSingle and
            // a session-id ConversationKey, but it has far fewer display fields, with no activity
            // status, star, camera, verify or hint fields.
            BotChatSessionVOWrapper vow = (BotChatSessionVOWrapper) session;
            // As in the mutual branch, only a UrlModel avatar is kept; anything else leaves a
            // wrapper holding null.
            Object avatar = vow.getAvatar();
            
            // The slot order differs from the other two chat items: draft and system content come
            // before chat status, and the remaining middle-view fields follow the typing
            // indicator. Keep that order in mind when editing. BotExtraData uses the literals 0
            // and 108 and carries the user, block and last-message fields, but has no TCM flag.
            targetItem = new BotChatListItem(
                vow.getPageKey(),
                ChatModeSingle.INSTANCE,
                new ConversationKey(ImBizType.TIKTOK_SOCIAL_IM, vow.getSessionId()),
                vow.getSortOrder(),
                vow.getSessionUnreadViewState(),
                
                vow.getName(),
                vow.getContent(),
                new UrlModelAvatar(avatar instanceof UrlModel ? (UrlModel) avatar : null),
                vow.getSessionUpdateTime(),
                vow.getMsgDraft(),
                vow.getSystemContentOfLastMsg(),
                vow.getMiddleViewVO() != null ? vow.getMiddleViewVO().getChatStatus() : null,
                vow.getReadStatus(),
                vow.getReadText(),
                vow.getShowReadStatus(),
                vow.getTypingIndicatorInboxData(),
                
                vow.getMiddleViewVO() != null ? vow.getMiddleViewVO().getContentType() : null,
                vow.getMiddleViewVO() != null ? vow.getMiddleViewVO().getTimestamp() : null,
                vow.getRightViewVO() != null ? vow.getRightViewVO().getRightOperationType() : null,
                vow.getTypingStatusText(),
                vow.isShowingTypingStatus(),
                
                new BotExtraData(
                    0,
                    108,
                    vow.getSessionId(),
                    true,
                    vow.isMute(),
                    vow.isCheckEmoji(),
                    vow.getConversationUpdatedAt(),
                    vow.getPriority(),
                    vow.getCategory(),
                    vow.getLastMessageScene(),
                    vow.getLastMessageMsgType(),
                    false,
                    vow.getLastMsgCreatedAt(),
                    false,
                    false,
                    vow.getLastMsg(),
                    vow.getLastMsgRecalled(),
                    vow.getLastMsgSendBySelf(),
                    vow.getImUser(),
                    vow.isBlock(),
                    vow.isBlocked(),
                    0,
                    vow.getPreviewContentType()
                )
            );
        } else if (session instanceof ArrowItem) {
            // An arrow entry becomes an ArrowListItem, the only item not tied to a conversation
            // key.
            ArrowItem ai = (ArrowItem) session;
            // Only an Integer avatar survives, wrapped in IconAvatar and read back with
            // getIconRes(); a String or UrlModel here would be dropped to null.
            Object avatar = ai.getAvatar();
            
            
            // ArrowScene.INSTANCE and InboxSingleton.INSTANCE fill the positions the chat items
            // give to a chat mode and a ConversationKey, so no key is built from the session id.
            // The id is still kept in ArrowExtraData, next to the literals 2 and 107. The three
            // false literals are the only flag values this extra receives, so the flags read back
            // in the reverse mapping come from them, not from the ArrowItem.
            targetItem = new ArrowListItem(
                ai.getPageKey(),
                ArrowScene.INSTANCE,
                InboxSingleton.INSTANCE,
                ai.getSortOrder(),
                ai.getSessionUnreadViewState(),
                ai.getName(),
                ai.getContent(),
                new IconAvatar(avatar instanceof Integer ? (Integer) avatar : null),
                ai.getSessionUpdateTime(),
                ai.getShowRightArrow(),
                
                new ArrowExtraData(
                    2, 
                    107, 
                    ai.getSessionId(),
                    false, 
                    false,
                    false,
                    ai.getConversationUpdatedAt(),
                    ai.getPriority()
                )
            );

        }
        // Holds the item built by the matching branch, or null when none matched.
        return targetItem;
    }

    // Converts a chat list item back into its row provider; update times are turned into seconds.
    public static final ChatListRowProvider toMessageRowProvider(
        final ChatListItemCore<?> item, final boolean isSystemMessage) {
        // Stays null when the item is null or is not one of the four item types, and that null is
        // returned.
        ChatListRowProvider targetItem = null;
        // Every branch dereferences getExtra() without a check, so items passed here must carry a
        // non-null extra, as toListItem always provides. Each marker receives the conversation
        // update time divided by 1000L, and long division truncates, so 1,699,999 becomes 1,699.
        // The undivided value is passed again inside the rebuilt session.
        if (item instanceof LightInteractionInboxVo) {
            // The page key is restored only when it is a ConversationPageKey; any other key type
            // becomes null.
            LightInteractionInboxVo srcItem = (LightInteractionInboxVo)item;
            // Null values are replaced with defaults before the session is rebuilt. A missing
            // typing indicator becomes TypingIndicatorDefaults.EMPTY, a missing content type
            // becomes DefaultContentType("", "no_content"), a missing operation type becomes
            // DefaultRightOperationType.INSTANCE, and a missing hint becomes "" in both places the
            // hint is used. The avatar URL is read only if the wrapper is non-null.
            // isSystemMessage is passed through untouched, and 0, 262144 and null are passed as
            // fixed trailing values. The marker's unread flag comes from
            // UnreadViewStates.hasUnread, followed by the fixed flags false, true, false, false.
            targetItem = new SingleChatHolderMarker(
                srcItem.getExtra().getPriority(),
                srcItem.getExtra().getViewHolderType(),
                srcItem.getExtra().getConversationUpdatedAt() / 1000L,
                new MutualFeedMessage(
                    (srcItem.getPageKey() instanceof ConversationPageKey) ? (ConversationPageKey) srcItem.getPageKey() : null,
                    
                    srcItem.getActivityStatusViewData(),
                    srcItem.getActivityText(),
                    
                    srcItem.getShowVerifyIcon(),
                    srcItem.getExtra().getLastMsgCreatedAt(),
                    srcItem.getExtra().getLastMsgSendBySelf(),
                    srcItem.getShowSayHiButton(),
                    srcItem.getShowStreakButton(),
                    srcItem.getSayHiContent(),
                    srcItem.getTypingStatusText(),
                    srcItem.isShowingTypingStatus(),
                    
                    (srcItem.getTypingIndicatorInboxData() != null) ? srcItem.getTypingIndicatorInboxData() : TypingIndicatorDefaults.EMPTY,
                    srcItem.getExtra().getImUser(),
                    srcItem.getExtra().isTCM(),
                    
                    srcItem.getReadStatus(),
                    srcItem.getReadText(),
                    
                    srcItem.getShowReadStatus(),
                    srcItem.getShowingReactionContent(),
                    srcItem.getExtra().getSessionId(),
                    srcItem.getName(),
                    srcItem.getContent(),
                    srcItem.getExtra().getContentType(),
                    srcItem.getExtra().getLastMsgRecalled(),
                    (srcItem.getAvatar() != null) ? srcItem.getAvatar().getUrlRes() : null,
                    srcItem.getUnreadViewState(),
                    
                    srcItem.getExtra().isBlock(),
                    srcItem.getExtra().isBlocked(),
                    
                    srcItem.getExtra().isSupportMute(),
                    srcItem.getExtra().isMute(),
                    srcItem.getExtra().isCheckEmoji(),
                    
                    srcItem.getSessionUpdateTime(),
                    srcItem.getExtra().getPriority(),
                    srcItem.getSortOrder(),
                    
                    srcItem.getExtra().getConversationUpdatedAt(),
                    isSystemMessage,
                    
                    srcItem.getMsgDraft(),
                    srcItem.getExtra().getLastMsg(),
                    srcItem.getExtra().getLastMessageScene(),
                    srcItem.getExtra().getLastMessageMsgType(),
                    srcItem.getExtra().getCategory(),
                    srcItem.getActivityStatusTextWithType(),
                    srcItem.getSystemContentOfLastMsg(),
                    srcItem.getLightInteractionEntryConf(),
                    srcItem.getShowStarIcon(),
                    srcItem.getChatListCameraStatus(),
                    
                    srcItem.isLastMsgFakeMsg(),
                    srcItem.getHasStreakReminderInlineMsg(),
                    new LeftViewVO(srcItem.getAvatar()),
                    new ChatHintVO(
                        srcItem.getExtra().getSessionId(),
                        srcItem.getName(),
                        srcItem.getShowVerifyIcon(),
                        srcItem.getChatStatus(),
                        (srcItem.getVoContentType() != null) ? srcItem.getVoContentType() : new DefaultContentType("", "no_content"),
                        srcItem.getTimestamp(),
                        srcItem.getUnreadViewState(),
                        (srcItem.getChatHint() != null) ? srcItem.getChatHint() : ""
                    ),
                    new RightViewVO((srcItem.getRightOperationType() != null) ? srcItem.getRightOperationType() : DefaultRightOperationType.INSTANCE),
                    false,
                    srcItem.getRecentActivity(),
                    srcItem.getStoryFriendAnniversary(),
                    srcItem.getExtra().getChatType(),
                    
                    srcItem.getChatLabels(),
                    (srcItem.getChatHint() != null) ? srcItem.getChatHint() : "",
                    0,
                    262144,
                    null
                ),
                null,
                UnreadViewStates.hasUnread(srcItem.getUnreadViewState()),
                false,
                true,
                false,
                false
            );
        } else if (item instanceof GroupListItem) {
            // The group branch follows the same pattern, with group-specific values from
            // GroupExtraData.
            GroupListItem srcItem = (GroupListItem)item;
            // The ChatHintVO verify flag is always false here, because a group item carries no
            // verify icon. The avatar comes back through getUrlString(). The trailing fixed values
            // are 0, 32768 and null, and the marker gets the same false, true, false, false flags
            // as the single-chat branch. The last message and its scene are read from the extra,
            // which toListItem filled with null and 0L for groups.
            targetItem = new GroupChatHolderMarker(
                srcItem.getExtra().getPriority(),
                srcItem.getExtra().getViewHolderType(),
                srcItem.getExtra().getConversationUpdatedAt() / 1000L,
                
                new GroupChatViewData(
                    (srcItem.getPageKey() instanceof ConversationPageKey) ? (ConversationPageKey) srcItem.getPageKey() : null,
                    
                    srcItem.getExtra().getHasUnreadMention(),
                    srcItem.getExtra().isCampusGroup(),
                    srcItem.getExtra().isTempConv(),
                    
                    srcItem.getReaders(),
                    
                    srcItem.getShowReadStatus(),
                    srcItem.getReadStatus(),
                    srcItem.getReadText(),
                    
                    srcItem.getExtra().getSessionId(),
                    
                    srcItem.getName(),
                    srcItem.getContent(),
                    
                    srcItem.getExtra().getContentType(),
                    (srcItem.getAvatar() != null) ? srcItem.getAvatar().getUrlString() : null,
                    srcItem.getUnreadViewState(),
                    
                    srcItem.getExtra().isBanned(),
                    srcItem.getExtra().isSupportMute(),
                    srcItem.getExtra().isMute(),
                    srcItem.getExtra().isCheckEmoji(),
                    
                    srcItem.getSessionUpdateTime(),
                    srcItem.getExtra().getPriority(),
                    srcItem.getSortOrder(),
                    
                    srcItem.getExtra().getConversationUpdatedAt(),
                    srcItem.getActivityStatusViewData(),
                    srcItem.getActivityText(),
                    srcItem.getActivityStatusTextWithType(),
                    
                    srcItem.getExtra().getMemberIdList(),
                    (srcItem.getTypingIndicatorInboxData() != null) ? srcItem.getTypingIndicatorInboxData() : TypingIndicatorDefaults.EMPTY,
                    srcItem.getExtra().isValid(),
                    srcItem.getExtra().isMember(),
                    isSystemMessage,
                    
                    srcItem.getExtra().getCategory(),
                    srcItem.getMsgDraft(),
                    srcItem.getExtra().isOwner(),
                    srcItem.getSystemContentOfLastMsg(),
                    (srcItem.getChatHint() != null) ? srcItem.getChatHint() : "",
                    srcItem.getLightInteractionEntryConf(),
                    srcItem.getShowStarIcon(),
                    srcItem.getExtra().getLastMsg(),
                    srcItem.getExtra().getLastMessageScene(),
                    srcItem.getExtra().getLastMessageMsgType(),
                    srcItem.getChatListCameraStatus(),
                    
                    srcItem.isLastMsgFakeMsg(),
                    srcItem.getHasStreakReminderInlineMsg(),
                    srcItem.getExtra().getLastMsgRecalled(),
                    new LeftViewVO(srcItem.getAvatar()),
                    new ChatHintVO(
                        srcItem.getExtra().getSessionId(),
                        srcItem.getName(),
                        
                        false,
                        srcItem.getChatStatus(),
                        (srcItem.getVoContentType() != null) ? srcItem.getVoContentType() : new DefaultContentType("", "no_content"),
                        srcItem.getTimestamp(),
                        srcItem.getUnreadViewState(),
                        (srcItem.getChatHint() != null) ? srcItem.getChatHint() : ""
                    ),
                    new RightViewVO((srcItem.getRightOperationType() != null) ? srcItem.getRightOperationType() : DefaultRightOperationType.INSTANCE),
                    false,
                    0,
                    32768,
                    null
                ),
                null,
                UnreadViewStates.hasUnread(srcItem.getUnreadViewState()),
                false,
                true,
                false,
                false
            );
        } else if (item instanceof BotChatListItem) {
            // Bot items rebuild a BotChatSessionVOWrapper with no activity, star, camera or label
            // fields, matching what toListItem stored.
            BotChatListItem botChatListItem = (BotChatListItem)item;
            // The ChatHintVO hint is always "", because a bot item has no hint to restore. Unlike
            // the other chat markers, the third trailing flag is false here. The final flag is the
            // negation of AdvertiserGate.SETTINGS.isEnabled(), read at call time, so converting
            // the same item again after the setting changes can give a different marker.
            targetItem = new BotChatHolderMarker(
                botChatListItem.getExtra().getPriority(),
                botChatListItem.getExtra().getViewHolderType(),
                botChatListItem.getExtra().getConversationUpdatedAt() / 1000L,
                
                new BotChatSessionVOWrapper(
                    (botChatListItem.getPageKey() instanceof ConversationPageKey) ? (ConversationPageKey) botChatListItem.getPageKey() : null,
                    
                    botChatListItem.getExtra().getLastMsgCreatedAt(),
                    botChatListItem.getExtra().getLastMsgSendBySelf(),
                    
                    botChatListItem.getTypingStatusText(),
                    botChatListItem.isShowingTypingStatus(),
                    (botChatListItem.getTypingIndicatorInboxData() != null) ? botChatListItem.getTypingIndicatorInboxData() : TypingIndicatorDefaults.EMPTY,
                    botChatListItem.getExtra().getImUser(),
                    
                    botChatListItem.getReadStatus(),
                    botChatListItem.getReadText(),
                    botChatListItem.getShowReadStatus(),
                    
                    botChatListItem.getExtra().getSessionId(),
                    botChatListItem.getName(),
                    botChatListItem.getContent(),
                    botChatListItem.getExtra().getContentType(),
                    botChatListItem.getExtra().getLastMsgRecalled(),
                    (botChatListItem.getAvatar() != null) ? botChatListItem.getAvatar().getUrlRes() : null,
                    botChatListItem.getUnreadViewState(),
                    
                    botChatListItem.getExtra().isBlock(),
                    botChatListItem.getExtra().isBlocked(),
                    
                    botChatListItem.getExtra().isSupportMute(),
                    botChatListItem.getExtra().isMute(),
                    botChatListItem.getExtra().isCheckEmoji(),
                    
                    botChatListItem.getSessionUpdateTime(),
                    botChatListItem.getExtra().getPriority(),
                    botChatListItem.getSortOrder(),
                    
                    botChatListItem.getExtra().getConversationUpdatedAt(),
                    isSystemMessage,
                    
                    botChatListItem.getMsgDraft(),
                    botChatListItem.getExtra().getLastMsg(),
                    botChatListItem.getExtra().getLastMessageScene(),
                    botChatListItem.getExtra().getLastMessageMsgType(),
                    
                    botChatListItem.getExtra().getCategory(),
                    botChatListItem.getSystemContentOfLastMsg(),
                    
                    new LeftViewVO(botChatListItem.getAvatar()),
                    new ChatHintVO(
                        botChatListItem.getExtra().getSessionId(),
                        botChatListItem.getName(),
                        
                        false,
                        botChatListItem.getChatStatus(),
                        (botChatListItem.getVoContentType() != null) ? botChatListItem.getVoContentType() : new DefaultContentType("", "no_content"),
                        botChatListItem.getTimestamp(),
                        botChatListItem.getUnreadViewState(),
                        "" 
                    ),
                    new RightViewVO((botChatListItem.getRightOperationType() != null) ? botChatListItem.getRightOperationType() : DefaultRightOperationType.INSTANCE),
                    false,
                    botChatListItem.getExtra().getChatType()
                ),
                null,
                UnreadViewStates.hasUnread(botChatListItem.getUnreadViewState()),
                false,
                false,
                false,
                !AdvertiserGate.SETTINGS.isEnabled()
            );
        } else if (item instanceof ArrowListItem) {
            // Arrow items come back as an ArrowViewItem wrapping a fresh ArrowItem.
            ArrowListItem srcItem = (ArrowListItem)item;
            // The argument order differs from the chat markers: the seconds value comes before the
            // view holder type, and the unread flag is the fourth argument, not a later trailing
            // flag. The first and sixth ArrowItem arguments are null, so the page key is not
            // restored. The icon is read only when the avatar wrapper exists, and the mute-related
            // flags are read from the extra filled with false literals in toListItem.
            targetItem = new ArrowViewItem(
                srcItem.getExtra().getPriority(),
                srcItem.getExtra().getConversationUpdatedAt() / 1000L,
                srcItem.getExtra().getViewHolderType(),
                UnreadViewStates.hasUnread(srcItem.getUnreadViewState()),
                new ArrowItem(
                    null,
                    srcItem.getShowRightArrow(),
                    srcItem.getExtra().getSessionId(),
                    srcItem.getName(),
                    srcItem.getContent(),
                    null,
                    (srcItem.getAvatar() != null) ? srcItem.getAvatar().getIconRes() : null,
                    srcItem.getExtra().isSupportMute(),
                    srcItem.getExtra().isMute(),
                    srcItem.getExtra().isCheckEmoji(),
                    srcItem.getSessionUpdateTime(),
                    srcItem.getExtra().getPriority(),
                    srcItem.getSortOrder(),
                    srcItem.getExtra().getConversationUpdatedAt(),
                    srcItem.getUnreadViewState(),
                    false
                ),
                false,
                false
            );
        }
        // Holds the row provider from the matching branch, or null when the item was null or of an
        // unhandled type.
        return targetItem;
    }

}
