/*
 * SendListener whose callbacks all do nothing, for callers that must supply one but ignore error,
 * read, sending, sent, loaded and completion events. It keeps no state, so one instance can be
 * shared.
 */
package app.ui;

import java.util.List;

public final class NoOpImEventListener implements SendListener {
    @Override
    public final void onMessageError(Conversation3 conversation, ChatMessage4 message, ApiError2 error) {
    }

    @Override
    public final void onMessageRead(Conversation3 conversation, ChatMessage4 message) {
    }

    @Override
    public final void onMessageSending(Conversation3 conversation, ChatMessage4 message) {
    }

    @Override
    public final void onMessageSent(Conversation3 conversation, ChatMessage4 message) {
    }

    @Override
    public final void onMessagesLoaded(Conversation3 conversation, List list) {
    }

    @Override
    public final void onSendCompleted() {
    }
}
