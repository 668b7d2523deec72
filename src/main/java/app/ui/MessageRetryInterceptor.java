/*
 * Acts as one step of a MediaStep chain that retries a message. It requires a conversation, a
 * message and that message's local cache entry 2004, throwing UnknownErrorException when any of
 * them is null. It then records a message event with the cached content, logs the message, stamps
 * key 2002 with the current time and passes control to the next step.
 */
package app.ui;

import kotlin.Unit;

public final class MessageRetryInterceptor extends MediaStep {
    public final ConversationCategory category;

    public MessageRetryInterceptor(ConversationCategory category) {
        this.category = category;
    }

    @Override // app.ui.MediaStep
    public final Object processRetry(Message3 message3, SuspendContinuation<? super Unit> continuation) {
        Conversation conversation = message3.conversation;
        if (conversation == null) {
            throw new UnknownErrorException("conversation is null");
        }
        Message2 message2 = message3.message;
        if (message2 == null) {
            throw new UnknownErrorException("msg is null");
        }
        Object localCache = message2.getLocalCache(2004);
        if (localCache == null) {
            throw new UnknownErrorException("originalContent is null");
        }
        ImSdk.getRuntime(this.category).recordMessageEvent(conversation, message2, localCache);
        ImSdk.getRuntime(this.category).logMessage(message2);
        message2.putLocalCache(2002, Long.valueOf(System.currentTimeMillis()));
        MediaStep mediaStep = this.next;
        if (mediaStep != null) {
            Object processRetry = mediaStep.processRetry(message3, continuation);
            // Returns the next step's result only when it is the suspended marker; any other
            // result becomes Unit, and with no next step Unit is returned directly.
            return processRetry == CoroutineMarkers.getSuspendedMarker() ? processRetry : Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
