/*
 * Fake message store that clears nothing, reports no message as pending, returns null for types
 * and reads each message's uuid field directly.
 */
package app.ui;

import java.util.Set;

public final class NoopMsgHelper implements FakeMessageStore {
    @Override
    public void clearFakeMessage(ChatMessage2 message) {
        // no-op
    }

    @Override
    public boolean isPending(ChatMessage2 message) {
        return false;
    }

    @Override
    public String getUuid(ChatMessage2 message) {
        return message.uuid;
    }

    @Override
    public Set<Integer> getTypes() {
        return null;
    }
}
