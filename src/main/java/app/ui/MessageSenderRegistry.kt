/*
 * Holds MessageSender2 instances in a mutable map keyed by string, along with a plain lock object.
 */
package app.ui

class MessageSenderRegistry(
    val scope: CoroutineContextHolder,
    sessionId: String,
    val isEnabled: Boolean,
    val callback: ThreeArgCallback<String, String, DmSendState, Unit>,
) {
    val senders = mutableMapOf<String, MessageSender2>()
    val lock = Any()
}
