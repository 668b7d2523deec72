package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.setting.ItemTypeLimit
import com.ss.android.ugc.aweme.im.service.IAuthorSupporterHelper
import com.ss.android.ugc.aweme.preload.api.IIMPreloadService
import kotlinx.coroutines.launch

/**
 * IM message event handler.
 *
 * Implements the [ChatListCallback] interface to:
 * - Forward conversation updates to the author supporter helper
 * - Update message covers and highlights
 * - Dispatch preload tasks for media content
 * - Register and unregister the media preload manager
 */
class ImMessageEventHandler : ChatListCallback {
    /**
     * Called when a conversation is updated.
     * Forwards the conversation to the author supporter helper.
     */
    override fun onConversationUpdated(conversation: Conversation) {
        // When no IAuthorSupporterHelper is available, the update is dropped without any error.
        pluggableSpiForReal(IAuthorSupporterHelper::class.java)?.also { service ->
            service.handleConversation(conversation)
        }
    }

    /**
     * Batch-update cover images for loaded messages.
     */
    override fun refreshCovers(messages: List<ChatMessage>) {
        // Does nothing when no cover manager is resolved. The same call runs at the start of
        // onMessagesLoaded.
        AwemeCoverManagerHolder.getCoverManager()?.updateCovers(messages, true)
    }

    /**
     * Called when leaving a chat. Notifies the message refresh manager and
     * optionally unregisters media preloading.
     */
    override fun onChatLeave(conversationKey: String?) {
        // The refresh manager is told about the leave before preloading is unregistered.
        IMServiceProvider.getIMService(false)
            .messageRefreshManager
            .also { it.onConversationLeft(conversationKey) }

        // Unregister media preloading if it was registered
        MediaPreloadManager.apply {
            // Uses the same three-flag check as the registration at the end of onMessagesLoaded.
            // Unregistering happens only if `started` is set and at least one flag is still on.
            if (started && (
                ConfigFlags.imMediaPreloadEnabled.value ||
                Settings.messagePreloadCount.value.toInt() > 0 ||
                FeatureSettings.mediaPreloadFeatureEnabled.value
            )) {
                // `started` is cleared before unregistering, so a second leave does not unregister
                // again.
                started = false
                (IMCoreServiceHelper.getService(IMCoreServiceHelper.instance) as IEventDispatcher)
                    .bus.registry
                    .unregister(this)
            }
        }
    }

    /**
     * Posts an event carrying the given string.
     */
    override fun onMessageEvent(event: String?) {
        MessageEventPoster.post(StringEvent(event))
    }

    /**
     * Main handler for loaded messages. Performs:
     * 1. Cover image refresh
     * 2. Message refresh state update
     * 3. Card manager update
     * 4. Preload service event notification
     * 5. Media preloading based on configuration
     * 6. Highlight update
     * 7. Media preload registration
     */
    override fun onMessagesLoaded(
        conversationKey: String?,
        messages: List<ChatMessage>,
        entrance: PreloadEntrance,
    ) {
        // 1. Refresh cover images
        refreshCovers(messages)

        // 2. Update message refresh state
        IMServiceProvider.getIMService(false)
            .messageRefreshManager
            .updateMessages(conversationKey, messages)
        // Both calls get the same key and list. The update runs before the refresh.
        IMServiceProvider.getIMService(false)
            .messageRefreshManager
            .refreshMessages(conversationKey, messages)

        // 3. Pass the messages to the card manager for this conversation
        AwemeCardManagerHolder.getCardManager()?.setCards(conversationKey, messages)

        // 4. Notify preload service of loaded messages
        pluggableSpiForReal(IIMPreloadService::class.java)
            ?.eventCenter
            ?.onResult(LoadMessageEvent(messages))

        // 5. Dispatch media preloading based on configuration
        if (!FeatureSettings.mediaPreloadDisabled.value) {
            // Limits are looked up by the entrance's enum name. An entrance missing from the map
            // falls back to ItemTypeLimit(3, 3).
            val entranceConfig = MediaPreloadConfigHolder.preloadLimitConfig.value
                .sceneToPreloadLimit[entrance.name]
                ?: ItemTypeLimit(3, 3) // Default limit

            entranceConfig.photoLimit
            // Only the video limit is passed on to the preload call.
            val videoLimit = entranceConfig.videoLimit

            // Collect preload items from all messages
            val preloadItems = ArrayList<PreloadItem>()
            // Each message adds at most one item, in message order.
            for (message in messages) {
                val items = ArrayList<PreloadItem>()

                // Message types 1801 and 1802 are not preloaded
                if (message.msgType != 1802 && message.msgType != 1801) {
                    // The key is the message id, an underscore, then
                    // MediaSizeType.FULL_SIZED_MEDIA as appended text, so every message gets a
                    // distinct key.
                    val cacheKey = StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append(message.msgId)
                            .append('_')
                            .append(MediaSizeType.FULL_SIZED_MEDIA)
                    )

                    // Messages without an aweme id produce no preload item.
                    val awemeId = MessageHelper.getAwemeId(message)
                    if (awemeId != null) {
                        // Every item carries the same three disk strategies, one per entrance, all
                        // at default priority, whatever entrance was passed in.
                        items.add(
                            PreloadItem(
                                cacheKey,
                                listOf(
                                    PreloadStrategy(
                                        PreloadEntrance.ON_GET_MESSAGE,
                                        PreloadPriority.DEFAULT,
                                        PreloadType.DISK
                                    ),
                                    PreloadStrategy(
                                        PreloadEntrance.ON_QUERY_MESSAGE,
                                        PreloadPriority.DEFAULT,
                                        PreloadType.DISK
                                    ),
                                    PreloadStrategy(
                                        PreloadEntrance.ON_LOAD_OLDER_MESSAGES,
                                        PreloadPriority.DEFAULT,
                                        PreloadType.DISK
                                    )
                                ),
                                IdPreloadTask(awemeId)
                            )
                        )
                    }
                }

                preloadItems.addAll(items)
            }

            // The lambda hands back this same messages list whenever the preload code calls it.
            val messageProvider = { messages }
            // No coroutine is launched when nothing qualified for preloading.
            if (preloadItems.isNotEmpty()) {
                // Preloading runs in preloadScope, so this method can return before it finishes.
                MediaPreloadManager.preloadScope.launch {
                    MediaPreloadManager.preload(preloadItems, messageProvider, videoLimit, entrance)
                }
            }
        }

        // 6. Update highlights if fetch manager available
        HighlightFetchManagerHolder.getHighlightFetchManager()
            ?.updateHighlights(messages)

        // 7. Register media preloading if enabled and not already started
        MediaPreloadManager.apply {
            // Registers only once: `started` is set before registering and blocks repeat
            // registration on later loads.
            if (!started && (
                ConfigFlags.imMediaPreloadEnabled.value ||
                Settings.messagePreloadCount.value.toInt() > 0 ||
                FeatureSettings.mediaPreloadFeatureEnabled.value
            )) {
                started = true
                (IMCoreServiceHelper.getService(IMCoreServiceHelper.instance) as IEventDispatcher)
                    .bus.registry
                    .register(this)
            }
        }
    }
}
