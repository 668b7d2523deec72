/*
 * Keeps a cache of shareable messages from one conversation and gives a listener the aweme or item
 * ids they carry, in windows of up to seven. addListener builds a MessageSession, registers this
 * controller on its callback and seeds messageCache with the filtered cached messages. refresh,
 * loadBefore and loadAfter slice the cache around a message index. When the cache has nothing on
 * the requested side, they set currentState and call the session callback, and the reply arrives
 * in onLoadOlder, onLoadNewer or onMessagesPrepended. Those callbacks filter the batch, add it to
 * the front or back of the cache, report it and reset currentState to 0, which is the only idle
 * value.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.message.content.CommentContent
import com.ss.android.ugc.aweme.im.message.content.ShareAwemeContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.AwemeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.DynamicCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareCommentCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.ShareRepostCardTemplate
import com.ss.android.ugc.aweme.im.message.template.card.VideoCardTemplate
import com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable.IUnavailableMessageCheck

class MessageWindowController(
    private val conversationId: String,
    messages: ChatMessage,
    private val currentAweme: Aweme?,
    private val isSafetyCheck: Boolean?,
    private val isActive: Boolean,
    cachedMessages: List<ChatMessage>?,
    private val keepLoaded: Boolean
) : ChatObserver, AwemeListController {

    /**
     * Index of the message passed in; refresh centres its first window on the cached message with
     * this index.
     */
    private val startIndex: Long = messages.index
    /**
     * Passed to MessageSession as its type list; 2000 is added only while the collaborative flag
     * is on, and filterMessages accepts 2000 only with the collaborative-collection scene.
     */
    private val messageTypes: IntArray = if (CollaborativeCollectionFlags.isCollaborativeEnabled()) {
        intArrayOf(8, 11, 1809, 1802, 1803, 2000)
    } else {
        intArrayOf(8, 11, 1809, 1802, 1803)
    }
    /**
     * Filtered once at construction; a null cachedMessages gives an empty list, and addListener
     * later copies this into messageCache.
     */
    private val initialMessages: MutableList<ChatMessage> = filterMessages(cachedMessages)

    /**
     * Ordered oldest to newest: older batches are inserted at position 0 and newer ones appended,
     * so sliceWindow can read neighbours by position.
     */
    private val messageCache by LazyDelegates.of { java.util.ArrayList<ChatMessage>() }

    private var session: MessageSession? = null

    /**
     * Read only by packResponse, and only for types 8, 11, 40, 1809, 1811 and 1817; ids from 1802,
     * 1803, 1812 and 2000 messages are not checked against it.
     */
    private val deletedIds by LazyDelegates.of { java.util.HashSet<String>() }

    /**
     * 0 means idle; loadBefore and loadAfter store LOAD_BEFORE or LOAD_AFTER while a fetch is
     * pending, and refresh and both loads return at once while it is nonzero.
     */
    private var currentState = 0

    private var listener: AwemeIdListener? = null

    /**
     * Reset to true by addListener, then set from the raw size of each successful newer or older
     * batch.
     */
    private var hasMoreNewer = true
    private var hasMoreOlder = true

    companion object {
        /**
         * Pick the window shape in sliceWindow; REFRESH is never stored in currentState.
         */
        private const val REFRESH = 1
        private const val LOAD_BEFORE = 2
        private const val LOAD_AFTER = 3

        // Keeps only visible messages that carry a shareable aweme, card or collection.
        @JvmStatic
        fun filterMessages(messages: List<ChatMessage>?): MutableList<ChatMessage> {
            // A null list and an empty list (see the final return) both give a fresh empty list.
            if (messages == null) return mutableListOf()

            if (!messages.isEmpty()) {
                // Looked up once per call; when it is null, the last pass keeps every message.
                val checker = pluggableSpiForReal(IUnavailableMessageCheck::class.java)

                // First pass: drop violative messages before any content is parsed.
                val validMessages = ArrayList<ChatMessage>()
                for (message in messages) {
                    if (!MessageHelper.isViolative(message)) {
                        validMessages.add(message)
                    }
                }

                val filteredMessages = ArrayList<ChatMessage>()
                for (message in validMessages) {
                    // A 1803 video counts only when its card parses, its text is not formatted and
                    // it has no fallback component.
                    val isVideoWithoutFallback = if (message.msgType == 1803) {
                        val content = (ContentFactories.fromMessage(message) as VideoCardTemplate?)

                        val isValidVideo = content !== null && !MessageTextFormatter.isFormatted(message) && getFallbackComponent(VideoCardFallbackUtil.getFallbackInfo(message, content)) === null
                        isValidVideo
                    } else false

                    // When the video check passed, this flag is set to true, so a playable 1803
                    // message is admitted through it below; otherwise only a 1802 photo card can
                    // set it.
                    val hasPhotoWithoutFallback = if (!isVideoWithoutFallback) {
                        if (message.msgType == 1802) {
                            val photoCard = (ContentFactories.fromMessage(message) as PictureCardTemplate?)

                            val shouldInclude =
                                if (!MessageTextFormatter.isFormatted(message)) {
                                    // A photo passes only if it has no fallback info that converts
                                    // to a fallback card and at least one image url can be
                                    // resolved from the media url, thumbnail or image component.
                                    !(photoCard !== null &&
                                            photoCard.fallbackInfo !== null &&
                                            PictureFallbackConverter.toFallbackCard(photoCard.fallbackInfo!!) !== null) &&
                                            PhotoSwapUtils.getImageUrls(
                                                MediaServiceProxy.service.mediaEffects.getMediaUrl(message),
                                                photoCard?.thumbnailComponent,
                                                photoCard?.imageComponent,
                                                null
                                            ).isNotEmpty()
                                } else {
                                    false
                                }
                            shouldInclude
                        } else false
                    } else true

                    // Types 8, 11, 1809, 40, 1811 and 1817 pass on type alone; 2000 also needs the
                    // collaborative scene; group shots need a template.
                    val shouldInclude =
                        (message.msgType == 8 || message.msgType == 11) ||
                                message.msgType == 1809 ||
                                message.msgType == 40 ||
                                message.msgType == 1811 ||
                                (message.msgType == 2000 && message.scene == "ci_share_collaborative_collection") ||
                                hasPhotoWithoutFallback ||
                                (GroupShotHelper.isGroupShot(message) && GroupShotHelper.hasGroupShotTemplate(
                                    message
                                )) ||
                                message.msgType == 1817

                    // A message of an accepted type is still dropped when it is recalled, deleted,
                    // media-masked or pending.
                    if (shouldInclude &&
                        !message.isRecalled &&
                        !message.isDeleted &&
                        !MessageMaskUtils.isMediaMasked(message) &&
                        !MessageHelper.isPending(message)
                    ) {
                        filteredMessages.add(message)
                    }
                }


                val finalMessages = ArrayList<ChatMessage>()
                for (message in filteredMessages) {
                    // Last pass: remove messages the pluggable check marks unavailable.
                    if (checker == null || !checker.isUnavailable(message)) {
                        finalMessages.add(message)
                    }
                }
                // Always returns a new mutable list, so callers may change it without touching the
                // input.
                return ArrayList(finalMessages)
            }

            return ArrayList<ChatMessage>()
        }
    }

    override fun getCurrentAweme(): Aweme? = currentAweme

    /**
     * Replaces any earlier session, so it must run before the loads do anything; until then the
     * session and listener are null and every load call only sets state or returns.
     */
    override fun addListener(listener: MessageAttachListener?) {
        val session = MessageSession(
            this.conversationId,
            messageTypes,
            this.initialMessages,
            (ImCoreServiceProvider.getKvStore(ImBizType.TIKTOK_SOCIAL_IM) as ConversationListener).coreInstance
        )

        // The controller is handed to the new session's callback before the session is stored.
        session.callback.getValue().onMessageChanged(this)
        this.session = session

        // The cache restarts from a copy of the constructor's filtered messages, discarding
        // anything loaded under a previous listener.
        this.messageCache.clear()
        if (this.initialMessages.isNotEmpty()) {
            this.messageCache.addAll(ListUtils.copyOf(this.initialMessages))
        }

        // A new listener starts with both directions assumed open.
        this.hasMoreOlder = true
        this.hasMoreNewer = true
        this.listener = listener
    }

    /**
     * Keeps the session, but drops the cache and listener, so later results reach no one until
     * addListener is called again.
     */
    override fun clearItems() {
        val session = this.session
        if (session !== null) {
            session.callback.getValue().onRefresh()
        }
        this.messageCache.clear()
        this.currentState = 0
        this.listener = null
    }

    override fun checkActive(): Boolean = isActive

    /**
     * Only records the id; cached messages stay, and the id is filtered out the next time
     * packResponse builds entries.
     */
    override fun deleteItem(id: String) {
        this.deletedIds.add(id)
    }

    /**
     * Always true; the real end of data travels in the hasMore flag of each AwemeIdListState.
     */
    override fun hasMore(): Boolean = true

    /**
     * If no cached message has this index, sliceWindow returns empty and the call falls through to
     * the fetch path.
     */
    override fun loadAfter(index: Long) {
        if (this.currentState == 0) {
            if (!this.isActive) return
            val window = sliceWindow(MessageWindowController.LOAD_AFTER, index)
            if (!window.isEmpty()) {
                // Results from the cache are always reported with hasMore true.
                this.listener?.onAwemeIdsLoaded(packResponse(window, true))
            } else {
                if (!hasMoreNewer) {
                    this.listener?.onAwemeIdsLoaded(packResponse(null, false))
                    return
                }

                // currentState stays LOAD_AFTER, blocking further loads and refreshes, until
                // onLoadNewer resets it.
                this.currentState = LOAD_AFTER
                val session = this.session
                if (session !== null) {
                    session.callback.getValue().onError()
                }
            }
        }
    }

    /**
     * Same flow as loadAfter, but results go to onAwemeIdsUpdated and the fetch goes through
     * onLoadMore.
     */
    override fun loadBefore(index: Long, shouldCache: Boolean) {
        if (this.currentState == 0) {
            if (!this.isActive) return
            val window = sliceWindow(MessageWindowController.LOAD_BEFORE, index)
            if (!window.isEmpty()) {
                this.listener?.onAwemeIdsUpdated(packResponse(window, true))
                return
            }

            // With the gate on and shouldCache set, an empty window is reported as the end of data
            // without fetching, even if hasMoreOlder is true.
            if (PositiveLevelGate.isEnabled() && shouldCache) {
                this.listener?.onAwemeIdsUpdated(packResponse(null, false))
                return
            }
            if (hasMoreOlder) {
                this.currentState = MessageWindowController.LOAD_BEFORE
                this.session?.callback?.getValue()?.onLoadMore()
            } else {
                this.listener?.onAwemeIdsUpdated(packResponse(null, false))
            }
        }
    }

    /**
     * These observer callbacks do nothing here; only the load and prepend callbacks below change
     * the cache or currentState.
     */
    override fun onMessageDeleted(message: ChatMessage?) {
    }

    override fun onMessageError(
        error: Int,
        contentType: ContentType?,
        message: ChatMessage?
    ) {
    }

    override fun onMessageMerged(
        conversation: Conversation?,
        message: ChatMessage?,
        contentsByKey: MutableMap<String?, MutableList<MessageContent?>?>?,
        moreContentsByKey: MutableMap<String?, MutableList<MessageContent?>?>?,
        first: Long?,
        second: Long?
    ) {
    }

    override fun onMessageRead(message: ChatMessage?) {
    }

    override fun onMessageRemoved(id: String?) {
    }

    override fun onMessageStatusChanged(
        message: ChatMessage?,
        status: Boolean
    ) {
    }

    override fun onMessageUpdated(content: ChatMessage?) {
    }

    override fun onMessagesChanged(contents: MutableList<ChatMessage?>?) {
    }

    override fun onRangeChanged(
        conversation: Conversation?,
        code: Int,
        params: ChangeType?
    ) {
    }

    override fun onSourceChanged(source: ChatObserver?) {
    }

    override fun onSourceRemoved(source: ChatObserver?) {
    }

    override fun onMessageIndexChanged(message: ChatMessage?, index: Int) {
    }

    override fun onUpdateMessage(
        conversation: Conversation?,
        messages: MutableList<ChatMessage?>?,
        properties: MutableMap<String?, MutableMap<String?, String?>?>?,
        reason: Int
    ) {
        ImLogger.log("onUpdateMessage: ${messages?.size}")
    }

    override fun onMessagesPrepended(
        prependedMessages: List<ChatMessage>,
        msgs: List<ChatMessage>?
    ) {
        // An empty batch returns before currentState is reset, so a pending load stays pending.
        if (prependedMessages.isEmpty()) return

        val filteredNewMessages = ListUtils.copyOf(filterMessages(prependedMessages))
        // Filtered messages go in front of the cache as older items; an empty filtered result is
        // still reported below.
        if (!filteredNewMessages.isEmpty()) this.messageCache.addAll(0, filteredNewMessages)

        // Reports with the current hasMoreOlder, which this callback never changes.
        this.listener?.onAwemeIdsUpdated(packResponse(filteredNewMessages, hasMoreOlder))

        this.currentState = 0
    }

    override fun onQueryMessage(type: Int, id: String?, messages: MutableList<*>?, result: Long?) {
        ImLogger.log("onQueryMessage: ${messages?.size}")
    }

    override fun onLoadNewer(
        messages: MutableList<ChatMessage>?,
        success: Boolean
    ) {
        val logger = ImLogger

        val sb = StringBuilder()
        sb.append("onLoadNewer ")
        sb.append(messages?.size)
        sb.append(", cache size ")
        sb.append(this.messageCache.size)
        sb.append(", success ")
        sb.append(success)
        logger.log(sb.toString())

        // On failure both branches reset currentState to 0 and report an empty list with hasMore
        // false; hasMoreNewer is left as it was.
        if (!success) {
            if (PositiveLevelGate.isEnabled()) {
                this.currentState = 0
                this.listener?.onAwemeIdsLoaded(packResponse(EmptyIdList, false))
                return
            } else {
                this.listener?.onAwemeIdsLoaded(packResponse(EmptyIdList, false))
            }
            this.currentState = 0
            return
        }

        // Based on the raw batch size before filtering: 8 messages give true, 7 give false, even
        // if filtering removes most of them.
        this.hasMoreNewer = !messages.isNullOrEmpty() && messages.size > 7

        val filteredNewMessages = filterMessages(messages)
        // Newer messages are appended at the end of the cache.
        if (filteredNewMessages.isNotEmpty()) this.messageCache.addAll(filteredNewMessages)

        listener?.onAwemeIdsLoaded(packResponse(filteredNewMessages, hasMoreNewer))
        this.currentState = 0
    }

    override fun onLoadOlder(
        messages: MutableList<ChatMessage>?,
        result: LoadResult?
    ) {
        val logger = ImLogger

        val sb = StringBuilder()
        sb.append("onLoadOlder ")
        sb.append(messages?.size)
        sb.append(", cache size ")
        sb.append(this.messageCache.size)
        sb.append(", result ")
        sb.append(result)
        logger.log(sb.toString())
        // Any result other than SUCCESS resets the state and reports an empty list with hasMore
        // false; hasMoreOlder is not changed.
        if (result != LoadResult.SUCCESS) {
            this.currentState = 0
            this.listener?.onAwemeIdsUpdated(packResponse(EmptyIdList, false))
            return
        }

        // Also uses the raw size, but with at least 7: a batch of exactly 7 keeps hasMoreOlder
        // true, 6 ends it.
        this.hasMoreOlder = !messages.isNullOrEmpty() && messages.size >= 7

        val filteredNewMessages = ListUtils.copyOf(filterMessages(messages))
        // Inserting at 0 shifts the positions of cached messages; sliceWindow is unaffected
        // because it finds its anchor by message index.
        if (filteredNewMessages.isNotEmpty()) this.messageCache.addAll(0, filteredNewMessages)

        this.listener?.onAwemeIdsUpdated(packResponse(filteredNewMessages, hasMoreOlder))

        this.currentState = 0
    }

    override fun onGetMessage(
        messages: MutableList<ChatMessage?>?,
        updateType: Int,
        callback: AiReplyCallback?
    ) {
        ImLogger.log("onGetMessage: ${messages?.size} ${updateType} " + " $callback")
    }

    override fun refresh() {
        // Ignored while a load is pending.
        if (this.currentState != 0) return
        val window = sliceWindow(MessageWindowController.REFRESH, startIndex)

        // True when the window ends before the last cached message; with 10 cached and the anchor
        // at position 5, the window covers positions 2 to 8 and position 8 is below 9, so this is
        // true.
        val hasMoreAfterWindow = !window.isEmpty() &&
                !this.messageCache.isEmpty() &&
                (this.messageCache.indexOf(ListUtils.lastItem(window)) < this.messageCache.size - 1)

        // keepLoaded forces hasMore to true even when the window reaches the end of the cache.
        val isEnabled = hasMoreAfterWindow || keepLoaded

        this.listener?.onAwemeIdsRefreshed(packResponse(window, isEnabled))
    }

    // Returns up to 7 cached messages around, before or after the message with the given index.
    fun sliceWindow(operationType: Int, startIndex: Long): List<ChatMessage> {
        // The result is a subList view backed by messageCache, not a copy.
        if (this.messageCache.size > 0) {
            var index = 0
            for (message in this.messageCache) {
                val currentIndex = index
                index++

                if (currentIndex < 0) {
                    IndexChecks.throwIndexOverflow()
                }

                // The first cached message whose index matches is the anchor; if none matches, the
                // loop ends and an empty list is returned.
                if (message.index == startIndex) {
                    val totalSize = this.messageCache.size
                    var start: Int
                    var end: Int

                    when (operationType) {
                        MessageWindowController.REFRESH -> {
                            // Takes up to 3 before the anchor and shifts back near the end to keep
                            // up to 7; with 12 cached and the anchor at 10, windowStart is 7,
                            // windowEnd 12, start min(7, 5) = 5, giving positions 5 to 11.
                            val windowStart = maxOf(0, currentIndex - 3)
                            val windowEnd = minOf(windowStart + 7, totalSize)
                            start = minOf(windowStart, maxOf(0, windowEnd - 7))
                            end = windowEnd
                        }

                        MessageWindowController.LOAD_AFTER -> {
                            // Excludes the anchor: up to 7 messages after it, or empty when it is
                            // the newest cached.
                            if (currentIndex == totalSize - 1) {
                                start = -1
                                end = -1
                            } else {
                                start = currentIndex + 1
                                end = minOf(start + 7, totalSize)
                            }
                        }

                        MessageWindowController.LOAD_BEFORE -> {
                            // Excludes the anchor: with it at position 3, positions 0 to 2 are
                            // returned; at position 0 the result is empty.
                            if (currentIndex == 0) {
                                start = -1
                                end = -1
                            } else {
                                start = maxOf(0, currentIndex - 7)
                                end = currentIndex
                            }
                        }

                        else -> {
                            // Any other operation type yields an empty window.
                            start = -1
                            end = -1
                        }
                    }

                    return if (start >= 0 && end >= 0) {
                        this.messageCache.subList(start, end)
                    } else {
                        java.util.ArrayList<ChatMessage>()
                    }
                }
            }
        }
        return java.util.ArrayList<ChatMessage>()
    }

    // Maps each supported message to the aweme or item id it shares, skipping deleted ids.
    fun packResponse(
        messages: List<ChatMessage>?,
        hasMore: Boolean
    ): AwemeIdListState {
        ImLogger.log("packResponse: ${messages?.size}")
        // Null or empty input returns EmptyIdList with the caller's hasMore unchanged.
        if (messages.isNullOrEmpty()) {
            return AwemeIdListState(EmptyIdList, hasMore)
        }
        // Violative messages are dropped here too, since windows come straight from the cache.
        val validMessages = messages.filter { !MessageHelper.isViolative(it) }

        val awemeIdEntries =
            validMessages.map { message ->
                when (message.msgType) {
                    // Card and video messages are converted to full Aweme objects using
                    // isSafetyCheck and carry the converted aid; deletedIds is not consulted for
                    // them.
                    1802 -> {
                        val aweme = MessageAwemeConverter.toAwemeForCard(message, this.isSafetyCheck)
                        AwemeIdEntry(aweme, message.index, aweme.aid)
                    }

                    1803 -> {
                        val aweme = MessageAwemeConverter.toAwemeForVideo(message, this.isSafetyCheck)
                        AwemeIdEntry(aweme, message.index, aweme.aid)
                    }

                    1812 -> {
                        // A failed conversion skips the message; a missing aid becomes an empty id
                        // that is still emitted.
                        val aweme = MessageAwemeConverter.toAweme(message) ?: return@map null
                        val aid = aweme.aid ?: ""

                        AwemeIdEntry(aweme, message.index, aid)
                    }

                    8, 11 -> {
                        // Shared videos use the item id from the parsed JSON content; a missing,
                        // empty or deleted id skips the message.
                        val content = getOrParseJsonContent(
                            message
                        ) as ShareAwemeContent? ?: return@map null


                        val originalVideoId = content.getItemId()

                        if (originalVideoId == null || originalVideoId.isEmpty() || deletedIds.contains(originalVideoId)) {
                            return@map null
                        }

                        AwemeIdEntry(null, message.index, originalVideoId)
                    }

                    40 -> { val content = getOrParseJsonContent(
                        message
                    ) as CommentContent? ?: return@map null

                        // Comment messages use the aweme id of the commented video under the same
                        // skip rules.
                        val originalVideoId = content.getAwemeId()

                        if (originalVideoId == null || originalVideoId.isEmpty() || deletedIds.contains(originalVideoId)) { return@map null

                        }

                        AwemeIdEntry(null, message.index, originalVideoId)
                    }

                    1817 -> { val product = ContentFactories.fromMessage(message) as ShareRepostCardTemplate? ?: return@map null
                        // The repost item id is turned into a string, so a null repost or item id
                        // skips the message.
                        val originalVideoId = product.shareRepost?.itemId?.toString() ?: return@map null

                        if (originalVideoId.isEmpty() || deletedIds.contains(originalVideoId)) {
                            return@map null
                        }

                        AwemeIdEntry(null, message.index, originalVideoId)
                    }

                    // These three story scenes never produce an entry, whatever the card holds.
                    1809 -> { if (message.scene == "share_video_story" || message.scene == "share_highlight_story" || message.scene == "share_highlight_story_collection") {
                            return@map null
                        }
                        val content = ContentFactories.fromMessage(message) as AwemeCardTemplate? ?: return@map null
                        val originalVideoId = content.baseVideoComponent?.id ?: return@map null

                        if (originalVideoId.isEmpty() || deletedIds.contains(originalVideoId)) {
                            return@map null
                        }
                        AwemeIdEntry(null, message.index, originalVideoId)
                    }

                    1811 -> {
                        val content = ContentFactories.fromMessage(message) as ShareCommentCardTemplate? ?: return@map null
                        val originalVideoId = content.baseShareComment?.itemId?.toString() ?: return@map null


                        if (originalVideoId.isEmpty() || deletedIds.contains(originalVideoId)) {
                            return@map null
                        }

                        AwemeIdEntry(null, message.index, originalVideoId)
                    }

                    2000 -> {
                        // Only the collaborative-collection scene is used; a missing resource id
                        // becomes an empty id and the entry is still emitted.
                        if (message.scene != "ci_share_collaborative_collection") {
                            return@map null
                        }
                        val content = ContentFactories.fromMessage(message) as DynamicCardTemplate?
                        val resourceId = content?.dynamicInfo?.dynamicCardClientInfo?.resourceId ?: ""
                        AwemeIdEntry(null, message.index, resourceId)
                    }

                    else -> null
                }
            }.filterNotNull()
        // Entries keep the input order with skipped messages removed, and each carries its message
        // index.
        return AwemeIdListState(awemeIdEntries, hasMore)
    }

    /**
     * The same anchor index that refresh slices around.
     */
    override fun getStartIndex(): Long = startIndex
}
