/*
 * Routes incoming events by type onto the pigeon through runOnPigeon: LocalPushReceived goes to
 * the mapper's onMessage, ChannelRange goes to onPresence, and every other event is dropped
 * without effect.
 */
package app.ui

/**
 * Dispatches conversation events to the pigeon.
 */
class ConversationEventDispatcher<T>(
    val eventSource: EventSourceHolder,
) : EventListener23<ChannelHolder7> {
    override fun onEvent(ev: ChannelHolder7) {
        when (ev) {
            is LocalPushReceived -> {
                eventSource.pigeon.runOnPigeon {
                    conversationEventMapper.onMessage(ev)
                }
            }
            is ChannelRange -> {
                eventSource.pigeon.runOnPigeon {
                    conversationEventMapper.onPresence(ev)
                }
            }
            else -> {}
        }
    }
}
