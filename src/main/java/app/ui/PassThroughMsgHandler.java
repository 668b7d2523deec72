/*
 * Fake-message store that keeps nothing. Messages are never persistent, clearing does nothing,
 * message types are null, and the uuid is the message's own.
 */
package app.ui;

import java.util.Set;

public final class PassThroughMsgHandler implements FakeMessageStore {
    @Override
    public final boolean isPersistent(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public final void clearFakeMessage(ChatMessage2 chatMessage) {}

    @Override
    public final Set<Integer> getMessageTypes() {
        return null;
    }

    @Override
    public final String getFakeMsgUuid(ChatMessage2 chatMessage) {
        String uuid = chatMessage.uuid;
        return uuid;
    }
}
