/*
 * Collects in-app chat push events in three holding areas and turns what is pending into at most
 * one ConversationItem per call to pollPush. The areas are a FIFO queue of single events, an
 * aggregated list and a message-request list. pollPush checks them in a fixed order: aggregated
 * list first through aggregatePending, then message requests, then the single queue, which it
 * drains until one event qualifies. Contact lookups go through collectContacts and alveVexService.
 * Preview text comes from buildPreviewText and buildSenderPreview. Each clear method first passes
 * the events it is about to discard to every registered listener.
 */
package app.ui

import lambdas.PushEventComparator
import android.os.SystemClock
import android.text.BidiFormatter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.ShareLiveContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.ugc.tools.IAiChatFeatureService
import java.util.Collections
import java.util.Queue
import java.util.concurrent.LinkedBlockingDeque
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Queues in-app IM push events and turns them into the items shown for single and aggregated pushes.
 */
class PushAggregator(@JvmField val reporter: TraceLogger?) {

    /**
     * Every conversation, user and member lookup in this class goes through this one adapter
     * instance.
     */
    @JvmField
    val alveVexService: AlveVexService = AlveVexServiceAdapter()

    /**
     * Polled from the head by pollPush and emptied by clearSingleQueue; this class never adds to
     * it itself, so events enter through the public field.
     */
    @JvmField
    val singlePushQueue: Queue<PushEvent> = LinkedBlockingDeque()

    /**
     * Filled by enqueueAggregated and emptied by aggregatePending and clearAggregatedList. While
     * it is non-empty, pollPush takes the aggregated path and ignores the other two holding areas.
     */
    @JvmField
    val aggregatedList: MutableList<PushEvent> =
        Collections.synchronizedList(ArrayList())

    /**
     * Filled by enqueueMessageRequest; aggregatePending clears it at the start of every call, so
     * pending message requests are dropped whenever an aggregated push is attempted.
     */
    @JvmField
    val messageRequestList: MutableList<PushEvent> =
        Collections.synchronizedList(ArrayList())

    /**
     * Each listener receives a fresh copy of the pending events from clearAggregatedList and
     * clearSingleQueue just before those events are discarded.
     */
    @JvmField
    val listeners: MutableList<PushQueueListener> =
        Collections.synchronizedList(ArrayList())

    /**
     * Returns the distinct contacts behind the events, keeping first-seen order because
     * mutableSetOf is insertion-ordered; callers take names and avatars from the first elements.
     * Despite its name, senderTimestamps receives sender user ids, and only for non-group events.
     * Example: two one-to-one messages from sender 7 and one group event give two contacts, and
     * senderTimestamps becomes {7}.
     */
    fun collectContacts(
        events: List<PushEvent>,
        senderTimestamps: MutableSet<Long>,
    ): Set<IMContact> {
        val result = mutableSetOf<IMContact>()

        for (event in events) {
            // The event's own message wins; conversation-only events fall back to the
            // conversation's last shown message, which may also be null.
            val chatMessage =
                event.message ?: event.conversation?.lastShowMessage

            // The branches are checked in order. A one-to-one message decides first, even on a
            // SINGLE_CHAT_CONVERSATION_ID event. Events that match no branch are skipped entirely.
            val senderId = when {
                chatMessage != null &&
                        chatMessage.conversationType == ChatTypeConstants.oneToOneChatType ->
                    chatMessage.sender

                // Reached only when there is no message or it is not one-to-one, but the event is
                // typed as a single-chat conversation with a known id.
                event.type == PushEventType.SINGLE_CHAT_CONVERSATION_ID && event.conversationId() != null ->
                    if (chatMessage == null)
                        // With no message to read a sender from, the id is a Long looked up
                        // through ImSettingsHelper by conversation id.
                        ImSettingsHelper.getSettingLong(event.conversationId())
                    else
                        chatMessage.sender

                // Either the message or the event's conversation can mark the event as a group.
                chatMessage?.conversationType == ChatTypeConstants.groupChatType ||
                        event.conversation?.conversationType == ChatTypeConstants.groupChatType -> {

                    // If the event carries no conversation, it is looked up by id; when the lookup
                    // also fails, the event is skipped.
                    val conversation =
                        event.conversation ?: alveVexService.getConversation(event.conversationId())
                        ?: continue

                    val user = alveVexService.resolveContact(conversation)
                    if (user != null && !result.contains(user)) {
                        result.add(user)
                    }
                    // Group events end here, so they add a contact but never add a sender id.
                    continue
                }

                else -> continue
            }

            // The user is resolved from the conversation id and the sender id as a string.
            val user = alveVexService.resolveUser(
                event.conversationId(),
                senderId.toString()
            )

            if (user != null && !result.contains(user)) {
                result.add(user)
            }

            // The sender id is recorded even when resolveUser returned null, so the latency tag
            // can list senders that produced no contact.
            senderTimestamps.add(senderId)
        }

        return result
    }

    /**
     * Builds the item for one MESSAGE event taken from the single queue. Returns null when the
     * event has no message, or when the message is neither one-to-one nor group. Also returns null
     * when a group conversation cannot be found, or when a non-invite one-to-one user cannot be
     * fetched. startMs comes from pollPush and is turned into the elapsed time in the latency tag.
     */
    suspend fun buildSinglePushItem(
        event: PushEvent,
        startMs: Long,
    ): ConversationItem? {

        val msg = event.message ?: return null
        val conversationId = event.conversationId()
        val conversation = alveVexService.getConversation(conversationId)

        var user: IMUser? = null
        val titleKey: String
        val avatar: UrlModel?
        val displayName: String?
        val iconRes: Int?

        when (msg.conversationType) {

            ChatTypeConstants.oneToOneChatType -> {
                // Treated as the user's own message when the sender equals the current user id or
                // when msgType equals 1.
                val isSelf =
                    msg.sender.toString() == CurrentUserIdProvider.getCurrentUserId() ||
                            msg.msgType == 1

                // For the user's own messages, the other side's id comes from ImSettingsHelper for
                // the conversation; otherwise the sender id is used. The same key is passed to
                // fetchUser and stored in the latency tag.
                titleKey =
                    if (isSelf) ImSettingsHelper.getSettingLong(conversationId).toString()
                    else msg.sender.toString()

                // For messages LiveShareInviteChecker flags, avatar and name come from the AI chat
                // feature settings and may be null when that service is absent. user stays null,
                // so the item carries no contacts.
                if (LiveShareInviteChecker.isInviteMessage(msg)) {
                    avatar = pluggableSpi(IAiChatFeatureService::class.java)
                        ?.getSettings()
                        ?.getAvatar()
                    displayName = pluggableSpi(IAiChatFeatureService::class.java)
                        ?.getSettings()
                        ?.getDisplayName(msg)
                    iconRes = R.raw.icon_color_ai_imagine_fill
                } else {
                    // Without a fetched user, no item is built and the event is not retried.
                    val fetchedUser =
                        alveVexService.fetchUser(msg.conversationId, titleKey) ?: return null
                    user = fetchedUser

                    avatar = fetchedUser.avatarThumb

                    // --- Resolve display name ---
                    val senderName = AliasGenerator.resolveNickname(fetchedUser)
                    // A non-empty alias from AliasGenerator wins over the user's plain display
                    // name.
                    displayName =
                        if (StringParser.isNotEmpty(senderName)) senderName
                        else fetchedUser.displayName
                    iconRes = null
                }
            }

            // Group pushes show the conversation's avatar and name. titleKey stays empty, so the
            // latency tag carries an empty key.
            ChatTypeConstants.groupChatType -> {
                if (conversation == null) {
                    return null
                }
                avatar = ConversationHelper.getAvatar(conversation)
                displayName = conversation.coreInfo?.name
                titleKey = ""
                iconRes = null
            }

            else -> return null
        }

        // The TCM check needs the looked-up conversation; when it is null, the item is typed as an
        // ordinary single message.
        val type =
            if (conversation != null && ConversationHelper.isTcmConversation(conversation))
                ConversationType2.SINGLE_TCM
            else
                ConversationType2.SINGLE_MESSAGE

        // Invite and group pushes carry null contacts; only a fetched user becomes a one-element
        // list.
        val contacts = if (user != null) listOf(user) else null

        // --- Preview ---
        val preview = buildPreviewText(msg, PushReason.UNKNOWN)

        // --- Elapsed time ---
        val elapsed = SystemClock.elapsedRealtime() - startMs

        // --- Latency ---
        val latency = DmUserInfo(titleKey, elapsed, 1)

        // The preview is always built with PushReason.UNKNOWN here, and the latency count is fixed
        // at 1 because the item covers exactly one event.
        return ConversationItem(
            type,
            listOf(event),
            contacts,
            msg,
            msg.conversationType,
            conversationId,
            displayName,
            preview,
            listOf(avatar),
            latency,
            iconRes
        )
    }

    /**
     * Wraps every message in a PushEvent sharing the same reason and appends it for the next
     * aggregatePending. When a reporter exists, a trace step is logged with the top activity name,
     * even for an empty input list.
     */
    fun enqueueAggregated(
        messages: List<ChatMessage4>,
        reason: PushReason,
    ) {

        aggregatedList.addAll(
            messages.map { message ->
                PushEvent.createPushEvent(message, reason)
            }
        )

        reporter?.let {
            TraceLogger.trackStep(
                it,
                "enqueue_msg_to_aggregated_push",
                ActivityStack2.getTopActivityName()
            )
        }
    }

    /**
     * Same as enqueueAggregated, but the events feed the message-request aggregate that pollPush
     * builds only while the aggregated list is empty.
     */
    fun enqueueMessageRequest(
        messages: List<ChatMessage4>,
        reason: PushReason,
    ) {

        messageRequestList.addAll(
            messages.map { message ->
                PushEvent.createPushEvent(message, reason)
            }
        )

        reporter?.let {
            TraceLogger.trackStep(
                it,
                "enqueue_msg_to_message_request_aggregated_push",
                ActivityStack2.getTopActivityName()
            )
        }
    }

    /**
     * Builds one aggregated item from the pending events. The steps run in order: snapshot,
     * eligibility filter, AI chat filter, dedupe, drop of reminder events that a message already
     * covers, sort, contact resolution, then choice of head, title, preview and avatars. Returns
     * null when nothing is pending or no contact can be resolved; in both cases the processed
     * events are not put back.
     */
    suspend fun aggregatePending(): ConversationItem? {

        // Runs before the empty check, so message requests are discarded even when this call
        // returns null.
        messageRequestList.clear()
        val startMs = SystemClock.elapsedRealtime()
        if (aggregatedList.isEmpty()) {
            return null
        }

        // Only the copy is processed; the shared list is emptied right after the copy is taken.
        val snapshot = ArrayList(aggregatedList)
        aggregatedList.clear()

        val eligible = snapshot.filter { PushEvent.isEligible(it) }

        // While AI chat is enabled, AI chat messages and whitelisted bot conversations are left out.
        val filtered = eligible.filterNot { event ->
            val aiChatService =
                pluggableSpi(IAiChatFeatureService::class.java)
            // The config is fetched again for each event. When it is missing or AI chat is
            // disabled, nothing is filtered out.
            val config = aiChatService?.getConfig()

            if (config == null || !config.isAiChatEnabled()) {
                return@filterNot false
            }

            when (event.type) {
                PushEventType.MESSAGE ->
                    LiveShareInviteChecker.isInviteMessage(event.message)

                PushEventType.CONVERSATION -> {
                    // A conversation event is dropped only when its ext value under "a:bot_type"
                    // is non-empty and appears in InAppPushWhiteList.
                    val botType = event.conversation?.ext?.get("a:bot_type")
                    !botType.isNullOrEmpty() &&
                            InAppPushWhiteList.getWhiteList().contains(botType)
                }

                else -> false
            }
        }

        // Dedupes with a linear search. Message events match on message uuid and conversation
        // events match on conversation id. Events of other types never match, so all of them are
        // kept.
        val deduped = mutableListOf<PushEvent>()

        filtered.forEach { event ->
            val duplicate = deduped.find { existing ->
                when (event.type) {
                    PushEventType.MESSAGE ->
                        existing.type == PushEventType.MESSAGE &&
                                existing.message?.uuid == event.message?.uuid

                    PushEventType.CONVERSATION ->
                        existing.type == PushEventType.CONVERSATION &&
                                existing.conversationId() == event.conversationId()

                    else -> false
                }
            }

            // On a duplicate, the event with the lower priority number wins, and ties keep the
            // earlier one. Example: uuid X arrives with priority 3 and then with priority 1, so
            // the priority-1 event replaces the first.
            if (duplicate == null) {
                deduped.add(event)
            } else if (event.reason.priority < duplicate.reason.priority) {
                // The winner is appended at the end rather than put in place; the later sort sets
                // the final order.
                deduped.remove(duplicate)
                deduped.add(event)
            }
        }

        // The conversation ids of these remaining message events decide which reminders are
        // redundant below.
        val messageOnlyEvents =
            deduped.filter { it.type == PushEventType.MESSAGE }

        // Drops RESHOW_UNREAD_CONVERSATION conversation events whose conversation already has a
        // message event, then sorts with PushEventComparator. Example: a message in c1 plus
        // reminders for c1 and c2 leaves the message for c1 and the reminder for c2. Every
        // firstOrNull and lastOrNull below depends on this sort order.
        val mergeMessageReminder = kotlin.run {
            val msgConversationIds =
                messageOnlyEvents
                    .map { it.conversationId() }
                    .toSet()

            deduped.filterNot { event ->
                event.type == PushEventType.CONVERSATION &&
                        event.reason == PushReason.RESHOW_UNREAD_CONVERSATION &&
                        msgConversationIds.contains(event.conversationId())
            }
        }.sortedWith(PushEventComparator(4 + 16))

        // True when any non-message event survived. Example: two messages plus one reminder give 3
        // > 2, so the result is true.
        val isRedundantLookup =
            mergeMessageReminder.size > messageOnlyEvents.size

        // Receives sender ids, which are later joined into the latency tag.
        val senderTimestamps = mutableSetOf<Long>()
        val messageEvents =
            collectContacts(mergeMessageReminder, senderTimestamps)

        if (messageEvents.isEmpty()) {
            return null
        }

        val singleMessage: ChatMessage4?
        val messageCount: Int

        // With only message events, the first sorted message and the event count are kept. Once
        // any non-message event is present, there is no single message and the count is -1.
        when {
            !isRedundantLookup &&
                    mergeMessageReminder.firstOrNull() != null -> {

                singleMessage =
                    mergeMessageReminder.firstOrNull()?.message
                messageCount =
                    mergeMessageReminder.size
            }

            isRedundantLookup -> {
                singleMessage = null
                // The -1 is passed into the latency tag and keeps headMessage and the
                // single-message preview from being chosen.
                messageCount = -1
            }

            else -> {
                singleMessage = null
                messageCount =
                    mergeMessageReminder.size
            }
        }

        // The push type counts distinct resolved contacts, not events; three messages from one
        // sender still give AGGREGATED_SINGLE_CONVERSATION.
        val pushType =
            if (messageEvents.size == 1)
                ConversationType2.AGGREGATED_SINGLE_CONVERSATION
            else
                ConversationType2.AGGREGATED_MULTI_CONVERSATION

        val resolvedParticipants = messageEvents.toList()

        // A head message is attached only for exactly one contact and exactly one event.
        val headMessage =
            if (messageEvents.size == 1 && messageCount == 1)
                singleMessage
            else
                null

        // For one contact, the type comes from the single message. When non-message events are
        // present, it comes from the conversation of the last sorted event. For several contacts,
        // it is null.
        val headEntity: Int? = when {
            messageEvents.size == 1 ->
                if (!isRedundantLookup)
                    singleMessage?.conversationType
                else
                    mergeMessageReminder.lastOrNull()
                        ?.conversation
                        ?.conversationType

            else -> null
        }

        val anchorConversationId: String? = when {
            messageEvents.size == 1 ->
                if (!isRedundantLookup)
                    singleMessage?.conversationId
                else
                    mergeMessageReminder.lastOrNull()?.conversationId()

            else -> null
        }

        // The title is built from the same resolved contacts that decide the push type.
        val summaryTitle = buildSummaryTitle(messageEvents)

        // The reason of the first sorted event drives the choice of preview below.
        val reason = mergeMessageReminder.firstOrNull()?.reason ?: PushReason.UNKNOWN

        val previewSource =
            mergeMessageReminder.firstOrNull()?.conversation?.lastShowMessage

        // The conversation's last shown message is used only for a one-contact reminder whose
        // message type is 1021. Otherwise a single message is previewed when there is exactly one
        // contact and one event. In every other case, plural text is used.
        val displayContent: CharSequence? =
            if (
                previewSource != null &&
                reason == PushReason.RESHOW_UNREAD_CONVERSATION &&
                previewSource.msgType == 1021 &&
                messageEvents.size == 1
            ) {
                buildPreviewText(previewSource, reason)
            } else if (
                messageEvents.size == 1 &&
                messageCount == 1 &&
                singleMessage != null
            ) {
                buildPreviewText(singleMessage, reason)
            } else {
                // The plural resource is always queried with quantity 100, whatever the real
                // count.
                ResourceHelper4.getQuantityText(R.plurals.g1, 100)
            }

        // One contact gives one avatar and more give the first two. The empty set already returned
        // at the earlier check, so the else branch always has at least two elements.
        val avatarList =
            if (messageEvents.size == 1)
                listOf(
                    messageEvents.elementAt(0)
                        .displayAvatar
                )
            else
                listOf(
                    messageEvents.elementAt(0)
                        .displayAvatar,
                    messageEvents.elementAt(1)
                        .displayAvatar
                )

        val elapsedTime =
            SystemClock.elapsedRealtime() - startMs

        // Sender ids are joined with commas; for example, ids 5 and 9 give "5,9". The count is the
        // event count or -1.
        val latencyTag = DmUserInfo(
            senderTimestamps.joinToString(","),
            elapsedTime,
            messageCount
        )

        return ConversationItem(
            pushType,
            mergeMessageReminder,
            resolvedParticipants,
            headMessage,
            headEntity,
            anchorConversationId,
            summaryTitle,
            displayContent,
            avatarList,
            latencyTag
        )
    }

    /**
     * Every listener receives the pending aggregated events; the message-request list is cleared
     * too but is never passed to listeners. A trace step is logged afterwards when a reporter
     * exists.
     */
    fun clearAggregatedList(reason: ClearReason) {
        val list =
            listeners.subList(0, listeners.size)

        if (list.isNotEmpty()) {
            for (listener in list) {
                listener.onPush(ArrayList(aggregatedList))
            }
        }
        aggregatedList.clear()
        messageRequestList.clear()
        reporter?.let {
            TraceLogger.trackStep(
                it,
                "clear_aggregated_list",
                ActivityStack2.getTopActivityName()
            )
        }
    }

    /**
     * Every listener receives a snapshot of the queued single events, and then the queue is
     * emptied and a trace step logged.
     */
    fun clearSingleQueue(reason: ClearReason) {
        val list =
            listeners.subList(0, listeners.size)

        if (list.isNotEmpty()) {
            for (item in list) {
                item.onPush(
                    ArrayList(singlePushQueue)
                )
            }
        }

        singlePushQueue.clear()

        reporter?.let {
            TraceLogger.trackStep(
                it,
                "clear_single_push_queue",
                ActivityStack2.getTopActivityName()
            )
        }
    }

    /**
     * Chooses preview text in order. A stranger conversation gets the plural text with quantity 1,
     * and any display name from alveVexService wins next. After that the base text is computed,
     * and the conversation type decides whether to return it, replace it or prefix it with the
     * sender. Unknown conversation types yield an empty string.
     */
    suspend fun buildPreviewText(
        msg: ChatMessage4,
        reason: PushReason,
    ): CharSequence? {

        if (msg.isStrangerConversation()) {
            return ResourceHelper4.getQuantityText(R.plurals.cb, 1)
        }

        // A non-null name from the adapter overrides every later rule, including the invite
        // handling below.
        alveVexService.getDisplayName(msg)?.let {
            return it
        }

        // Streak messages use the streak service's text. All other messages use template text from
        // the adapter, with the in-app push preview label's prefix prepended when the label has
        // one.
        val previewText: CharSequence? =
            if (StreakServiceHolder.getStreakService().isStreakMessage(msg)) {
                StreakServiceHolder.getStreakService()
                    .getStreakText(msg.conversationType)
            } else {

                val label =
                    IMAIServiceHolder.getService()
                        .getLabelService()
                        .getLabelFor(
                            LabelType2.IN_APP_PUSH_PREVIEW_LABEL,
                            msg
                        )

                if (label.prefix != null) {
                    label.prependPrefix(
                        alveVexService.buildContentFromTemplateText(
                            msg,
                            reason.mobValue
                        )
                    )
                } else {
                    alveVexService.buildContentFromTemplateText(
                        msg,
                        reason.mobValue
                    )
                }
            }

        // The base text is computed before this point, so the streak and label services are
        // queried even when an invite replaces the result.
        return when (msg.conversationType) {

            ChatTypeConstants.oneToOneChatType -> {
                // One-to-one invites show the AI chat service's default text, or an empty string
                // when the service or its text is missing.
                if (LiveShareInviteChecker.isInviteMessage(msg)) {
                    pluggableSpi(
                        IAiChatFeatureService::class.java
                    )
                        ?.getSettings()
                        ?.getDefaultText()
                        ?: return ""
                } else {
                    previewText
                }
            }

            ChatTypeConstants.groupChatType -> {

                when (msg.msgType) {

                    // Message types 1, 40 and 1031 show the base text with no sender prefix.
                    1, 40 -> previewText

                    1031 -> previewText

                    // For type 1021, an empty string is returned when the content cannot be
                    // parsed. If the share-live config supplies either preview text, the base text
                    // is returned without a sender. Otherwise the sender prefix is added.
                    1021 -> {

                        val content =
                            msg.getOrParseJsonContent()
                                ?: return ""

                        val previewHint =
                            (content as? ShareLiveContent)
                                ?.messageConfig
                                ?.previewHint

                        val textFromConfig =
                            previewHint
                                ?.defaultInappPushPreview
                                ?.text

                        if (
                            StringParser.isNotEmpty(textFromConfig)
                        ) {
                            return previewText
                        }

                        val fallback =
                            previewHint
                                ?.inappPushPreview
                                ?.text

                        if (
                            StringParser.isNotEmpty(fallback)
                        ) {
                            return previewText
                        }

                        buildSenderPreview(msg, previewText)
                    }

                    else ->
                        buildSenderPreview(msg, previewText)
                }
            }

            else -> ""
        }
    }

    /**
     * Prefixes the preview with the group sender's formatted name. Mentioned messages return the
     * preview as is. When the member lookup or any conversion step yields null, the prefix is
     * empty.
     */
    suspend fun buildSenderPreview(
        msg: ChatMessage4,
        previewText: CharSequence?,
    ): String {

        if (msg.hasMention) {
            return previewText.toString()
        }

        // Looks up the sender's group member info; a failed query resumes with null.
        val member = suspendCancellableCoroutine<MemberInfo?> { continuation ->
            val resumed = Ref.BooleanRef()
            // If queryMember throws before the callback resumes, the coroutine is resumed with
            // null so it does not stay suspended. The shared flag, also handed to the callback,
            // tells both paths whether a resume already happened.
            try {
                alveVexService.queryMember(
                    QueryScope.AT_MOST_DB,
                    QueryParams(
                        msg.conversationId,
                        msg.sender.toString(),
                        msg.secSender
                    ),
                    MemberQueryCallback(resumed, continuation)
                )
            } catch (e: Exception) {
                if (!resumed.element) {
                    resumed.element = true
                    continuation.resume(null)
                }
            }
        }

        // The member info is converted and then formatted for this conversation; any null along
        // the way leaves sender null.
        val sender =
            member?.let { info ->
                GroupMemberInfoUtil.convert(info)?.let {
                    SenderNameFormatter.format(it, msg.conversationId)
                }
            }

        val prefix =
            if (sender != null) {

                // The reference sender is looked up only for messages that carry reference info.
                val referenceSender =
                    if (msg.referenceInfo != null)
                        alveVexService.getReferenceSender(msg)
                    else
                        null

                val isSelfReply =
                    referenceSender != null &&
                            referenceSender == CurrentUserIdProvider.getCurrentUserId()

                // The cases are checked in order. A reply to the user's own message uses format
                // h69 with the sender and an empty argument. Type 7 uses format k36 plus a space.
                // Types other than 1034 and 1816 use the sender plus a space. Those two types get
                // no prefix.
                when {
                    isSelfReply ->
                        ViewUtils7.formatString(R.string.h69, sender, "")

                    msg.msgType == 7 ->
                        StringBuilderUtils.newStringBuilder(
                            StringBuilderUtils.newBuilder()
                                .append(
                                    ViewUtils7.formatString(R.string.k36, sender)
                                )
                                .append(' ')
                        )

                    msg.msgType != 1034 &&
                            msg.msgType != 1816 ->
                        StringBuilderUtils.newStringBuilder(
                            StringBuilderUtils.newBuilder()
                                .append(sender)
                                .append(' ')
                        )

                    else ->
                        ""
                } ?: ""
            } else {
                ""
            }

        val result =
            StringBuilderUtils.newStringBuilder(
                StringBuilderUtils.newBuilder()
                    .append(prefix)
                    .append(previewText)
            )

        // Right-to-left mark characters are removed first, then BidiFormatter.unicodeWrap wraps
        // the whole string for the default locale's direction.
        val formatted =
            BidiFormatter.getInstance()
                .unicodeWrap(
                    result.replace("\u200F", "", false)
                )

        return formatted
    }


    /**
     * Returns at most one item per call, checking the aggregated list, then message requests, then
     * the single queue. Returns null when all are empty or the chosen path builds nothing.
     */
    suspend fun pollPush(): ConversationItem? {

        if (aggregatedList.isNotEmpty()) {
            return aggregatePending()
        }

        // Message requests never reach this point while aggregated events are pending, because
        // aggregatePending clears this list first.
        if (messageRequestList.isNotEmpty()) {

            val start = SystemClock.elapsedRealtime()

            val snapshot =
                ArrayList(messageRequestList)

            val eligible =
                snapshot.filter { PushEvent.isEligible(it) }

            // The list is cleared after filtering, so ineligible request events are discarded too.
            messageRequestList.clear()

            val timeSet = LinkedHashSet<Long>()

            val contacts =
                collectContacts(eligible, timeSet)

            if (contacts.isEmpty()) {
                return null
            }

            val pushType =
                ConversationType2.AGGREGATED_MESSAGE_REQUEST

            val participants = contacts.toList()

            // A conversation id and the one-to-one type are set only for a single contact; the id
            // comes from the last eligible event.
            val conversationId: String? =
                if (contacts.size == 1) {
                    eligible.lastOrNull()?.conversationId()
                } else {
                    null
                }

            val conversationType: Int? =
                if (contacts.size == 1) {
                    ChatTypeConstants.oneToOneChatType
                } else {
                    null
                }

            val title = buildSummaryTitle(contacts)

            // The preview is the same plural resource used for stranger previews, quantified by
            // the number of contacts.
            val streakText =
                ResourceHelper4.getQuantityText(R.plurals.cb, contacts.size)

            val avatar =
                if (contacts.size == 1)
                    listOf(
                        contacts.elementAt(0)
                            .displayAvatar
                    )
                else
                    listOf(
                        contacts.elementAt(0)
                            .displayAvatar,
                        contacts.elementAt(1)
                            .displayAvatar
                    )

            val elapsed =
                SystemClock.elapsedRealtime() - start

            val monitor = DmUserInfo(
                timeSet.joinToString(","),
                elapsed,
                contacts.size
            )

            return ConversationItem(
                pushType,
                eligible,
                participants,
                null,
                conversationType,
                conversationId,
                title,
                streakText,
                avatar,
                monitor
            )
        }

        // Polls until one event passes the type checks; every event polled before it is discarded.
        // The first qualifying event alone decides the result, so a qualifying event of another
        // type, such as TIP, returns null and ends the call.
        if (singlePushQueue.isNotEmpty()) {

            val start = SystemClock.elapsedRealtime()

            while (singlePushQueue.isNotEmpty()) {

                // poll can still return null if the queue was emptied after the emptiness check;
                // the loop condition then ends the loop.
                val event = singlePushQueue.poll() ?: continue

                // Each check applies only to its own type. Message and property events need their
                // eligibility checks, and TIP events need the store's conversation for a null id
                // to be hidden. Events of any other type always pass.
                if (
                    (
                            event.type != PushEventType.MESSAGE ||
                                    PushEvent.isMessageEligible(event.message)
                            ) &&
                    (
                            event.type != PushEventType.PROPERTY ||
                                    PushEvent.isPropertyEligible(event)
                            ) &&
                    (
                            event.type != PushEventType.TIP ||
                                    ChatListVisibility.isHiddenConversation(
                                        ConversationStoreFactory
                                            .getStore(ConversationCategory.TIKTOK_SOCIAL_IM)
                                            .getConversation(null)
                                    )
                            )
                ) {

                    when (event.type) {

                        PushEventType.MESSAGE ->
                            return buildSinglePushItem(event, start)

                        PushEventType.PROPERTY -> {

                            // A property event without a message yields no item.
                            val msg = event.message ?: return null
                            val conversationId = event.conversationId()

                            // The property item's senderId is used as the property key for
                            // buildStatusText, not as a user id.
                            val peerUid =
                                event.propertyItem?.senderId

                            if (
                                msg.conversationType ==
                                ChatTypeConstants.oneToOneChatType
                            ) {

                                // A message already flagged with "1" under this local ext key is
                                // not pushed again.
                                if (
                                    event.type == PushEventType.PROPERTY &&
                                    msg.getLocalExtValue("a:s_awe_msg_already_push_for_emoji") == "1"
                                ) {
                                    return null
                                }

                                // The flag is set before the contact lookup, so even when no item
                                // is built below, this message gets no second property push.
                                msg.addLocalExt(
                                    "a:s_awe_msg_already_push_for_emoji",
                                    "1"
                                )

                                PushTriggerLogger.logCardUpdate(
                                    CardUpdateEvent("Inner push message with property update"),
                                    msg
                                )

                                // For one-to-one chats, the actor name is empty because the status
                                // formats take only the property's name.
                                val status =
                                    buildStatusText(
                                        msg.conversationType,
                                        peerUid,
                                        ""
                                    )

                                // The peer id comes from the property content's uid, not from the
                                // message sender.
                                val peerId =
                                    event.propertyItem
                                        ?.content
                                        ?.uid
                                        ?.toString()

                                val contact =
                                    alveVexService.resolveUser(
                                        conversationId,
                                        peerId
                                    )

                                // When no contact resolves, execution falls through to return
                                // null.
                                if (contact != null) {

                                    val aliasName =
                                        AliasGenerator.resolveNickname(contact)

                                    // The latency key is the id read through ImSettingsHelper for
                                    // the conversation, and the count is fixed at 1.
                                    val mobTag =
                                        DmUserInfo(
                                            ImSettingsHelper.getSettingLong(conversationId).toString(),
                                            SystemClock.elapsedRealtime() - start,
                                            1
                                        )

                                    return ConversationItem(
                                        ConversationType2.SINGLE_PROPERTY,
                                        listOf(event),
                                        listOf(contact),
                                        null,
                                        ChatTypeConstants.oneToOneChatType,
                                        conversationId,
                                        if (StringParser.isNotEmpty(aliasName))
                                            aliasName
                                        else
                                            contact.displayName,
                                        status,
                                        listOf(contact.avatarThumb),
                                        mobTag
                                    )
                                }

                            } else if (
                                msg.conversationType ==
                                ChatTypeConstants.groupChatType
                            ) {

                                val conversation =
                                    alveVexService
                                        .getConversation(conversationId)
                                        ?: return null

                                var avatarModel: UrlModel? = null
                                val icon = conversation.coreInfo?.icon
                                if (icon != null) {
                                    // The group icon URL fills all three url list entries.
                                    avatarModel = UrlModel().apply {
                                        setUrlList(listOf(icon, icon, icon))
                                    }
                                }

                                // idempotent_id fills the position that buildSenderPreview fills
                                // with the sender id; an empty string is used when it is missing.
                                val messageId =
                                    event.propertyItem?.content?.idempotent_id ?: ""

                                val secUid =
                                    event.propertyItem?.content?.sec_uid

                                // Unlike in buildSenderPreview, no callback is passed and the
                                // return value is used directly.
                                val contactInfo =
                                    alveVexService.queryMember(
                                        QueryScope.AT_MOST_DB,
                                        QueryParams(
                                            conversationId,
                                            messageId,
                                            secUid
                                        ),
                                        null
                                    )

                                val memberInfo =
                                    contactInfo?.let {
                                        GroupMemberInfoUtil.convert(it)
                                    }

                                // A non-empty converted alias comes first, then the raw member
                                // display name, then an empty string.
                                val actorName =
                                    memberInfo
                                        ?.let {
                                            AliasGenerator.resolveNickname(it)
                                        }
                                        ?: contactInfo?.displayName
                                        ?: ""

                                val text =
                                    buildStatusText(
                                        msg.conversationType,
                                        peerUid,
                                        actorName
                                    )

                                return ConversationItem(
                                    ConversationType2.SINGLE_PROPERTY,
                                    listOf(event),
                                    null,
                                    null,
                                    ChatTypeConstants.groupChatType,
                                    conversationId,
                                    conversation.coreInfo?.name,
                                    text,
                                    listOf(avatarModel),
                                    DmUserInfo(
                                        null,
                                        SystemClock.elapsedRealtime() - start,
                                        1
                                    )
                                )
                            }

                            // Reached when the one-to-one contact is missing or the conversation
                            // is neither one-to-one nor group.
                            return null
                        }

                        else -> return null
                    }
                }
            }
        }

        return null
    }

    /**
     * True only when all three holding areas are empty.
     */
    fun hasNoPending(): Boolean =
        singlePushQueue.isEmpty() &&
                aggregatedList.isEmpty() &&
                messageRequestList.isEmpty()

    companion object {

        // Formats the status line for a property update. Returns an empty string when the key is
        // null, when ReactionKeyUtils neither shows it nor treats it as a group, or when the
        // conversation type is neither one-to-one nor group.
        @JvmStatic
        fun buildStatusText(
            conversationType: Int,
            propertyKey: String?,
            actorName: String?,
        ): String {

            if (propertyKey != null) {

                // Visible keys are parsed to get the name that goes into the format. Group chats
                // add the actor name before that name; one-to-one chats use only the parsed name.
                if (ReactionKeyUtils.isVisible(propertyKey)) {

                    val senderName =
                        ReactionKeyUtils.parse(propertyKey)
                            .name

                    when (conversationType) {

                        ChatTypeConstants.oneToOneChatType ->
                            return ViewUtils7.formatString(R.string.qud, senderName)

                        ChatTypeConstants.groupChatType ->
                            return ViewUtils7.formatString(R.string.quc, actorName, senderName)
                    }
                } else if (ReactionKeyUtils.isGroup(propertyKey)) {

                    // For group keys, one-to-one chats get the plain d4z string and group chats
                    // get d4y formatted with the actor name.
                    when (conversationType) {

                        ChatTypeConstants.oneToOneChatType ->
                            return AppContextHolder4.getStringOrEmpty(
                                R.string.d4z
                            )

                        ChatTypeConstants.groupChatType ->
                            return ViewUtils7.formatString(R.string.d4y, actorName)
                    }
                }
            }

            return ""
        }

        /**
         * Joins the names of the first ten contacts into a single title.
         */
        @JvmStatic
        fun buildSummaryTitle(contacts: Set<IMContact>): String {

            val limited =
                contacts
                    .take(10 + 0)
                    .toList()

            // A conversation with no name gets the f2r string, and users prefer a non-empty alias.
            // Null names are dropped, so the list can be shorter than the number of contacts.
            val displayNames =
                limited.mapNotNull { user ->
                    when {
                        user.displayName == null && user is IMConversation ->
                            AppContextHolder4.getStringOrEmpty(
                                R.string.f2r
                            )

                        user is IMUser -> {
                            val alias =
                                AliasGenerator.resolveNickname(user)

                            if (StringParser.isNotEmpty(alias))
                                alias
                            else
                                user.displayName
                        }

                        else -> user.displayName
                    }
                }

            // Three or more names still pass only the first two to ha7; for example, five names
            // produce ha7 with names one and two.
            return when (displayNames.size) {

                0 -> ""

                1 -> displayNames[0]

                2 ->
                    ViewUtils7.formatString(
                        R.string.ha9,
                        displayNames[0],
                        displayNames[1]
                    )

                else ->
                    ViewUtils7.formatString(
                        R.string.ha7,
                        displayNames[0],
                        displayNames[1]
                    )
            }
        }
    }

}
