/*
 * Wraps one ChatMessage comment as an entry in the chat list. getPriority ranks the entry for
 * sorting: an anchor's base priority comes first, then a cached or matched quality score, then the
 * base priority as a fallback. Display text goes through EmoteCache two ways: buildSpannedText
 * works from the message content and emotes, and getRenderedText works from plainText and from
 * filteredEmotes, which setEmoteIndexMap rebuilds. For comments that mention the current user,
 * onAttach tracks the unread item in the message manager's list and startReadTimer stamps
 * readStartTime and schedules readRunnable. onReadChanged then cancels that runnable, marks the
 * item viewed or re-adds it, and stops tracking it.
 */
package app.ui;

import Y.AObjectS345S0100000_17;
import Y.ARunnableS102S0100000_17;

import android.content.res.Resources;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.emoji.EmoteWithIndex;
import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastMessageSortSetting;
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveBeingAtConfigSetting;
import com.bytedance.android.livesdk.model.message.ChatMessage;
import com.bytedance.android.livesdk.model.message.CommentQualityScore;
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import webcast.data.UserIdentity;

/**
 * applyColorSpan and applyColorSpanOnRender are empty hooks here. Only applyColorSpanOnRender is
 * called in this class, from getRenderedText; subclasses may override either one.
 */
public class CommentMessageItem extends BaseChatHolder<ChatMessage> implements ExpandableMessage, PinPlaybackControl, ShowContext {
    public boolean selected;
    public boolean mentioned;
    public CharSequence plainText;
    public long readStartTime;
    public SpannableStringBuilder cachedText;
    /**
     * Maps an emote's original index in the message to the index it should take in plainText;
     * setEmoteIndexMap stores it.
     */
    public Map<Long, Long> emoteIndexMap;
    public final ReadState readState = new ReadState();
    public SpannableStringBuilder renderedText;
    public boolean displayed = false;
    public boolean dismissed = false;
    public CommentQualityScore qualityScore;
    /**
     * Rebuilt by setEmoteIndexMap and read by getRenderedText. It only ever holds emotes whose
     * index has a mapping.
     */
    public final ArrayList<EmoteWithIndex> filteredEmotes = new ArrayList<>();
    public final ItemInteractionState interactionState = new ItemInteractionState();
    /**
     * These listeners are passed into EmoteCache.buildEmoteText. buildSpannedText passes
     * userClickListener in the slot where getRenderedText passes emoteClickListener.
     */
    public final AObjectS345S0100000_17 userClickListener = new AObjectS345S0100000_17(this, 83);
    public final AObjectS345S0100000_17 emoteClickListener = new AObjectS345S0100000_17(this, 84);
    public final AObjectS345S0100000_17 badgeClickListener = new AObjectS345S0100000_17(this, 85);
    /**
     * startReadTimer posts this after flagReadThreshold, and onReadChanged removes it from the
     * main handler.
     */
    public final ARunnableS102S0100000_17 readRunnable = new ARunnableS102S0100000_17(this, 303);

    public CommentMessageItem(ChatMessage chatMessage) {
        super(chatMessage);
        // Delegated-click messages turn off battleUserInfo; onMessageClick sends their clicks to
        // the message context.
        if (chatMessage.shouldDelegateClick()) {
            battleUserInfo.enabled = false;
        }
    }

    public void applyColorSpan(SpannableStringBuilder spannableStringBuilder) {
    }

    public void applyColorSpanOnRender(SpannableStringBuilder spannableStringBuilder) {
    }

    @Override
    public void dispose() {
        super.dispose();
        // Selection is cleared after the base disposal, so a reused item starts unselected.
        selected = false;
    }

    @Override
    public final ShowContext getOwner() {
        return null;
    }

    @Override
    public final long getCreateTime() {
        return message.localTimestamp;
    }

    @Override
    public final User getSender() {
        return ((ChatMessage) message).userInfo;
    }

    @Override
    public final ItemInteractionState getInteractionState() {
        return interactionState;
    }

    @Override
    public final ReadState getReadState() {
        return readState;
    }

    /**
     * Checks sources in a fixed order. First, an anchor inside the sort experiment uses a base
     * priority of 0 or more. Next comes a previously cached qualityScore. After that, the score
     * whose version matches the room's last possible rank group. Otherwise the base priority is
     * used.
     */
    @Override
    public final long getPriority() {
        if (isAnchor() && LiveBroadcastMessageSortSetting.INSTANCE.isInExperiment()) {
            long priority = super.getPriority();
            if (priority >= 0) {
                return priority;
            }
        }
        CommentQualityScore commentQualityScore = qualityScore;
        if (commentQualityScore != null) {
            return commentQualityScore.score;
        }
        // Stays empty unless the context has both channelInfo and a room with a non-null
        // rankCommentGroups list.
        List arrayList = new ArrayList();
        MessageContext3 context = messageContext;
        if (context.channelInfo != null && context.room != null) {
            List<String> list = context.room.rankCommentGroups;
            if (list != null) {
                arrayList = list;
            }
        }
        boolean z = adapter;
        MessageContext3 context2 = messageContext;
        // Rank-group scoring is skipped when the adapter flag is false, when the viewer is the
        // anchor, or when there are no groups.
        if (!z || context2.isAnchor || arrayList.isEmpty()) {
            return super.getPriority();
        }
        List<CommentQualityScore> list2 = ((ChatMessage) message).commentQualityScores;
        if (list2 == null || list2.isEmpty()) {
            return super.getPriority();
        }
        // Indexes scores by version; if two scores share a version, the later one in the list
        // replaces the earlier.
        HashMap hashMap = new HashMap();
        for (int i = 0; i < ((ChatMessage) message).commentQualityScores.size(); i++) {
            CommentQualityScore commentQualityScore2 = (CommentQualityScore) ListProtector.get(((ChatMessage) message).commentQualityScores, i);
            hashMap.put(commentQualityScore2.version, commentQualityScore2);
        }
        // Later rank groups take precedence.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            String str = (String) ListProtector.get(arrayList, size);
            if (hashMap.containsKey(str)) {
                CommentQualityScore commentQualityScore3 = (CommentQualityScore) hashMap.get(str);
                if (commentQualityScore3 != null) {
                    // Once cached, the score makes later calls return from the qualityScore check
                    // above without scanning again.
                    qualityScore = commentQualityScore3;
                    return commentQualityScore3.score;
                }
            }
        }
        return super.getPriority();
    }

    @Override
    public final User getUser() {
        return ((ChatMessage) message).userInfo;
    }

    @Override
    public final boolean isDismissed() {
        return dismissed;
    }

    @Override
    public final boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isNotHighlighted() {
        return !(this instanceof HighlightedCommentItem);
    }

    @Override
    public boolean isNotHighlightedItem() {
        return !(this instanceof HighlightedCommentItem);
    }

    @Override
    public boolean isPlainComment() {
        return !(this instanceof HighlightedCommentItem);
    }

    @Override
    public final void markDismissed() {
        dismissed = true;
    }

    @Override
    public final void onAttach() {
        super.onAttach();
        // Only mention items not yet read are tracked. The contains check keeps repeated attaches
        // from adding duplicates.
        if (getMentionedUser() != null && !readState.isRead) {
            MessageContext3 context = messageContext;
            if (context != null && context.messageManager != null && !context.messageManager.getItems().contains(this)) {
                messageContext.messageManager.getItems().add(this);
            }
        }
    }

    @Override
    public final void onReadChanged(boolean z) {
        super.onReadChanged(z);
        // Acts only for live (non-history) mentions whose read timer was started; a readStartTime
        // of 0 means no timer is running.
        if (getMentionedUser() != null && !message.isHistoryMessage && readStartTime != 0) {
            // Cancels any pending readRunnable so it cannot fire after the read state has changed.
            MainThreadHandler.getHandler().removeCallbacks(readRunnable);
            // Example with a threshold of 3000 ms. A change 1200 ms after the start, on an unread
            // item, marks it viewed. A change at 3500 ms, or on an already-read item, calls
            // refreshItem instead.
            if (SystemClock.elapsedRealtime() - readStartTime < LiveBeingAtConfigSetting.getValue().flagReadThreshold && !readState.isRead) {
                MessageContext3 context = messageContext;
                if (!(context == null || context.messageManager == null)) {
                    messageContext.messageManager.markItemViewed(this, true);
                }
            } else {
                refreshItem();
            }
            MessageContext3 context2 = messageContext;
            if (!(context2 == null || context2.messageManager == null)) {
                // The item stops being tracked in either branch. Resetting readStartTime makes
                // further calls do nothing until startReadTimer runs again.
                messageContext.messageManager.getItems().remove(this);
            }
            readStartTime = 0;
        }
    }

    /**
     * Re-inserts this item by removing it and adding it back as a one-element list. This happens
     * only for unread mentions that have a message manager.
     */
    public final void refreshItem() {
        if (getMentionedUser() != null && !readState.isRead && messageContext != null && messageContext.messageManager != null) {
            ArrayList<ChatItem> arrayList = new ArrayList<>();
            arrayList.add(this);
            messageContext.messageManager.removeItem(this);
            messageContext.messageManager.addItems(arrayList);
        }
    }

    @Override
    public final void reportMessageClick() {
        // Logs the click with the message id, the type "comment", the release id, the owner id and
        // the admin type.
        EventLogBuilder eventLogBuilder = EventLogFactory.create("livesdk_message_click");
        eventLogBuilder.setDataChannelLogs(getChannelInfo().dataChannel);
        eventLogBuilder.putValue(message.getMessageId(), "message_id");
        eventLogBuilder.putValue("comment", "message_type");
        eventLogBuilder.putValue(anchorMatchSettingsMap.releaseId, "message_release_id");
        eventLogBuilder.putValue(getOwnerId(), "to_user_id");
        eventLogBuilder.putValue(getAdminType(), "admin_type");
        eventLogBuilder.eventLogger();
    }

    @Override
    public final void setDisplayed(boolean z) {
        displayed = z;
    }

    @Override
    public final void setMentioned(boolean z) {
        mentioned = z;
    }

    @Override
    public final void setPlainText(CharSequence charSequence) {
        plainText = charSequence;
    }

    @Override
    public final void setSelected(boolean z) {
        selected = z;
    }

    @Override
    public final boolean isDisplayed() {
        return displayed;
    }

    @Override
    public final boolean isFromOthers() {
        return !fromSelf;
    }

    @Override
    public final boolean isMentionedItem() {
        return mentioned;
    }

    @Override
    public final boolean isSelfMessage() {
        return false;
    }

    @Override
    public final int getItemType() {
        return 7;
    }

    public LifecycleOwner getLifecycleOwner() {
        MessageContext3 context = messageContext;
        if (context != null) {
            return context.lifecycleOwner;
        }
        return null;
    }

    /**
     * Returns cachedText whenever it is non-null. This method never assigns cachedText, so
     * otherwise it builds fresh text and logs on every call.
     */
    public SpannableStringBuilder buildSpannedText() {
        SpannableStringBuilder spannableStringBuilder = cachedText;
        if (spannableStringBuilder != null) {
            return spannableStringBuilder;
        }
        // A null normalized content becomes an empty string, so buildEmoteText always gets a
        // non-null string.
        String normalizeContent = LiveThemeUtils.normalizeContent(((ChatMessage) message).content);
        if (normalizeContent == null) {
            normalizeContent = "";
        }
        List<EmoteWithIndex> list = ((ChatMessage) message).emotes;
        Room room = null;
        boolean z = false;
        // Logging and emote reporting happen only when the message carries emotes. Room and the
        // anchor flag stay null or false without a context.
        if (!(list == null || list.isEmpty())) {
            MessageContext3 context = messageContext;
            if (context != null) {
                room = context.room;
                z = context.isAnchor;
            }
            if (EmoteLoadSwitch.isEnabled()) {
                EventLogBuilder eventLogBuilder = EventLogFactory.create("livesdk_sub_live_room_emote_messsage_load");
                eventLogBuilder.putValue("rendered", "type");
                eventLogBuilder.putValue(((ChatMessage) message).emotes.size(), "emote_count");
                eventLogBuilder.putValue(z ? "1" : "0", "is_anchor");
                eventLogBuilder.putValue(fromSelf ? "1" : "0", "is_from_self");
                // Counts the emotes not yet loaded; for example, 5 emotes with 3 loaded gives a
                // failure_count of 2.
                eventLogBuilder.putValue(((ChatMessage) message).emotes.size() - EmoteCache.countLoaded(((ChatMessage) message).emotes), "failure_count");
                eventLogBuilder.putValue("live_room_message_list", "show_entrance");
                eventLogBuilder.eventLogger();
            }
            if (room != null) {
                for (EmoteWithIndex emoteWithIndex : ((ChatMessage) message).emotes) {
                    EmoteModel emoteModel = emoteWithIndex.emoteModel;
                    // Only emotes with scene 1 get a "show" report, and only when a room is known.
                    if (emoteModel != null && emoteModel.emoteScene == 1) {
                        reportEmoteEvent("show", emoteModel, room);
                    }
                }
            }
        }
        EmoteCache emoteCache = EmoteCache.instance;
        List<EmoteWithIndex> list2 = ((ChatMessage) message).emotes;
        MessageType6 messagetype6 = MessageType6.PUBLICSCREEN_MESSAGE_TYPE;
        MessageContext3 context2 = messageContext;
        // Falls back to system resources when there is no message context.
        Resources system = context2 == null ? Resources.getSystem() : context2.hostContext.getResources();
        return EmoteCache.buildEmoteText(list2, messagetype6, normalizeContent, system, badgeClickListener, itemCallback, userClickListener, getLifecycleOwner(), false);
    }

    @Override
    public final CharSequence getSpannedText() {
        return buildSpannedText();
    }

    @Override
    public final CharSequence getContent2() {
        return ((ChatMessage) message).content;
    }

    @Override
    public final boolean hasCommentTag() {
        List<Integer> list = ((ChatMessage) message).commentTag;
        // True only when the tag list is present and contains the value 1.
        if (list == null || list.isEmpty() || !((ChatMessage) message).commentTag.contains(1)) {
            return false;
        }
        return true;
    }

    /**
     * Prefers the mentioned user whose id equals the current user's id. If none matches and
     * checkUser is off, it returns the first mention, which may be null. Otherwise it returns
     * null.
     */
    @Override
    public final User getMentionedUser() {
        List<User> list = ((ChatMessage) message).mentionUsers;
        if (list == null || list.isEmpty()) {
            return null;
        }
        for (User user : list) {
            if (user != null && user.getId() == messageContext.getCurrentUserId()) {
                return user;
            }
        }
        if (!LiveBeingAtConfigSetting.getValue().checkUser) {
            return ListProtector.get(list, 0);
        }
        return null;
    }

    @Override
    public final CharSequence getPlainText() {
        return plainText;
    }

    /**
     * Caches the first built result in renderedText and returns it on later calls. An empty
     * plainText returns "" and caches nothing. Emotes come from filteredEmotes, not from the
     * message.
     */
    @Override
    public final CharSequence getRenderedText() {
        SpannableStringBuilder spannableStringBuilder = renderedText;
        if (spannableStringBuilder != null) {
            return spannableStringBuilder;
        }
        if (TextUtils.isEmpty(plainText)) {
            return "";
        }
        EmoteCache emoteCache = EmoteCache.instance;
        MessageType6 messagetype6 = MessageType6.PUBLICSCREEN_MESSAGE_TYPE;
        String valueOf = String.valueOf(plainText);
        SpannableStringBuilder buildEmoteText = EmoteCache.buildEmoteText(filteredEmotes, messagetype6, valueOf, messageContext.hostContext.getResources(), badgeClickListener, itemCallback, emoteClickListener, getLifecycleOwner(), false);
        renderedText = buildEmoteText;
        applyColorSpanOnRender(buildEmoteText);
        return renderedText;
    }

    @Override
    public final PublicAreaMessageCommon getPublicAreaMessage() {
        return ((ChatMessage) message).publicAreaMessageCommon;
    }

    /**
     * Collects the non-null emote models in message order and asks EmoteCache's loader to load
     * them into its shared model map.
     */
    @Override
    public final void cacheEmoteModels() {
        if (message != null && ((ChatMessage) message).emotes != null) {
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < ((ChatMessage) message).emotes.size(); i++) {
                EmoteModel emoteModel = ((EmoteWithIndex) ListProtector.get(((ChatMessage) message).emotes, i)).emoteModel;
                if (emoteModel != null) {
                    arrayList.add(emoteModel);
                }
            }
            EmoteCache emoteCache = EmoteCache.instance;
            MessageType6 messagetype6 = MessageType6.PUBLICSCREEN_MESSAGE_TYPE;
            EmoteLoader2 emoteLoader2 = EmoteCache.emoteBitmapHelper;
            HashMap<String, EmoteModel> hashMap = EmoteCache.emoteModelMap;
            emoteLoader2.getClass();
            emoteLoader2.loadEmotes(arrayList, messagetype6, hashMap, true);
        }
    }

    @Override
    public final String getContentString() {
        if (((ChatMessage) message).content != null) {
            return ((ChatMessage) message).content;
        }
        return "";
    }

    /**
     * Unlike getContentString, this also returns "" when the message itself is null.
     */
    @Override
    public final String getContentOrEmpty() {
        if (message == null || ((ChatMessage) message).content == null) {
            return "";
        }
        return ((ChatMessage) message).content;
    }

    @Override
    public final int getEmoteCount() {
        if (message == null) {
            return 0;
        }
        return ((ChatMessage) message).emotes != null ? ((ChatMessage) message).emotes.size() : 0;
    }

    /**
     * Returns the message's own list when present, so changes made by callers affect the message.
     * Otherwise it returns a new empty list.
     */
    @Override
    public final List<EmoteWithIndex> getEmotes() {
        if (((ChatMessage) message).emotes != null) {
            return ((ChatMessage) message).emotes;
        }
        return new ArrayList();
    }

    @Override
    public final UserIdentity getUserIdentity() {
        return ((ChatMessage) message).userIdentity;
    }

    @Override
    public final void onMessageClick() {
        // Delegated clicks go only to the message context; with no context the click is dropped,
        // not passed to the base handler.
        if (message.shouldDelegateClick()) {
            MessageContext3 context = messageContext;
            if (context != null) {
                context.handleMessageClick(message, this);
                return;
            }
            return;
        }
        super.onMessageClick();
    }

    @Override
    public final void onItemClick() {
        // Item clicks are ignored while the channel is flagged.
        if (!LiveSubUtils.isChannelFlagged(messageContext.channelInfo)) {
            super.onItemClick();
        }
    }

    @Override
    public final Map<Long, Long> getEmoteIndexMap() {
        return emoteIndexMap;
    }

    /**
     * Rebuilds filteredEmotes only when both the map and the message's emotes are non-empty;
     * otherwise the previous list stays. Emotes with no mapping are dropped. For example, emotes
     * at indices 0 and 4 with the map {4→2} leave one entry at index 2 that carries the second
     * emote's model. Mapped values are cast to int.
     */
    @Override
    public final void setEmoteIndexMap(Map<Long, Long> map) {
        emoteIndexMap = map;
        if (map != null && !map.isEmpty() && message != null && ((ChatMessage) message).emotes != null && !((ChatMessage) message).emotes.isEmpty()) {
            filteredEmotes.clear();
            for (int i = 0; i < ((ChatMessage) message).emotes.size(); i++) {
                EmoteWithIndex emoteWithIndex = new EmoteWithIndex();
                EmoteWithIndex emoteWithIndex2 = (EmoteWithIndex) ListProtector.get(((ChatMessage) message).emotes, i);
                Long l = emoteIndexMap.get((long) emoteWithIndex2.index);
                if (l != null) {
                    emoteWithIndex.index = (int) l.longValue();
                    emoteWithIndex.emoteModel = emoteWithIndex2.emoteModel;
                    filteredEmotes.add(emoteWithIndex);
                }
            }
        }
    }

    @Override
    public final void onBadgeClicked(BadgeStruct badgeStruct) {
        // The checks are independent, so one badge can trigger a rank report, a click report and
        // link handling together.
        if (BadgeChecker.isRankBadge(badgeStruct)) {
            BadgeChecker.reportRankBadgeEvent(getOwnerId(), "livesdk_top_active_user_rank_badge_click", "comment_area_user_comment", isAnchor() ? "anchor" : "user");
        }
        if (BadgeChecker.isClickableBadge(badgeStruct)) {
            BadgeChecker.reportBadgeClick(getOwnerId(), "comment_area_user_comment", isAnchor());
        }
        if (BadgeChecker.isLinkBadge(badgeStruct) && badgeStruct != null) {
            BadgeClickHandler.handleClick(badgeStruct, getOwnerId(), getEventSource());
        }
    }

    @Override
    public final void onBadgeShown(BadgeStruct badgeStruct) {
        if (BadgeChecker.isRankBadge(badgeStruct)) {
            BadgeChecker.reportRankBadgeEvent(getOwnerId(), "livesdk_top_active_user_rank_badge_show", "comment_area_user_comment", isAnchor() ? "anchor" : "user");
        }
    }

    /**
     * Stamps the start time either way. With z set the item is refreshed at once; otherwise
     * readRunnable fires after flagReadThreshold unless onReadChanged cancels it.
     */
    @Override
    public final void startReadTimer(boolean z) {
        readStartTime = SystemClock.elapsedRealtime();
        if (!z) {
            ViewUtils5.postDelayed(LiveBeingAtConfigSetting.getValue().flagReadThreshold, MainThreadHandler.getHandler(), readRunnable);
        } else {
            refreshItem();
        }
    }

    @Override
    public final boolean hasVisibleContent() {
        CharSequence content = getContent();
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        // Spaces and object replacement characters (emote placeholders) do not count as visible.
        for (int i = 0; i < content.length(); i++) {
            char charAt = content.charAt(i);
            // Example: a space followed by U+FFFC gives false, while "hi" returns true at its
            // first character.
            if (!(charAt == ' ' || charAt == 65532)) {
                return true;
            }
        }
        return false;
    }
}
