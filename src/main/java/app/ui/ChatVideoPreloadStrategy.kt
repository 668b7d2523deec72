/*
 * Turns message-load payloads into video preload resources. select accepts either a list of
 * messages or one message, converts each through toPreloadEvent, and stops at
 * config.maxConcurrentTasks. toPreloadEvent first tries a media-video resource keyed by message
 * id, for type 1803 messages with a playable attachment. Otherwise it falls back to a video
 * resource keyed by the id from getAwemeId.
 */
package app.ui

/**
 * 注册普通消息中视频预加载
 */
class ChatVideoPreloadStrategy : PreloadStrategy {
    override val id: String = "chat_video_preload"
    override val skippable: Boolean = false
    override val eventTypes: List<String> = listOf(LoadMessageEvent.EVENT_TYPE)
    /**
     * The second argument is 8 or 5 depending on FeatureSettings.highConcurrency. It is read once,
     * when the instance is created.
     */
    override val config: PreloadConfiguration = PreloadConfiguration(
        1,
        if (FeatureSettings.highConcurrency.value) 8 else 5,
        3,
        2,
        30000L,
        true
    )

    override suspend fun select(payload: Any): List<PreloadResource> {
        val resources = mutableListOf<PreloadResource>()
        // List items that are not IMessage, and messages that convert to null, are skipped.
        if (payload is List<*>) {
            for (item in payload) {
                if (item is IMessage) {
                    val resource = toPreloadEvent(item)
                    if (resource != null) {
                        resources.add(resource)
                        // Example: with a limit of 5, the fifth resource returns at once and later
                        // items are never examined.
                        if (resources.size >= config.maxConcurrentTasks) {
                            return resources
                        }
                    }
                }
            }
        } else if (payload is IMessage) {
            val resource = toPreloadEvent(payload)
            if (resource != null) {
                resources.add(resource)
                if (resources.size >= config.maxConcurrentTasks) {
                    return resources
                }
            }
        }
        return resources
    }

    companion object {
        internal fun toPreloadEvent(message: IMessage): PreloadResource? {
            // Only the first attachment with display type "play" is checked. If its url_list is
            // missing or empty, the message goes to the id-based path below.
            if (message.getMsgType() == 1803 && message.getAttachments()
                    .firstOrNull {
                        it.getDisplayType() == "play"
                    }?.let {
                        it.getMediaUrlStruct()?.url_list?.isNonEmptyList() == true
                    } == true
            ) {
                return IMMediaVideoPreloadResource(
                    resourceId = message.getMsgId().toString(),
                    extras = mapOf(
                        "AWEME" to toAwemeForVideo(message, null)
                    )
                )
            }
            // A null id here means the message yields no resource.
            val awemeId = getAwemeId(message)
            if (awemeId != null) {
                return IMVideoPreloadResource(
                    resourceId = awemeId,
                    extras = mapOf(
                        "MESSAGE" to message
                    )
                )
            }
            return null
        }
    }
}
