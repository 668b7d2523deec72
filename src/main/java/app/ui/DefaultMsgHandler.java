/*
 * Fake message store that has no target types and does no clearing; it only reports a message's
 * conversation id.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public final class DefaultMsgHandler implements FakeMessageStore {

    @Nullable
    @Override
    public Set<Integer> getTargetTypes() {
        // Returns null rather than an empty set, so callers must handle null.
        return null;
    }

    @Override
    public boolean shouldClear(@NonNull ChatMessage2 msg) {
        return false;
    }

    @Override
    public String getConversationId(@NonNull ChatMessage2 msg) {
        return msg.conversationId;
    }

    @Override
    public void clearFakeMessage(@NonNull ChatMessage2 message) {

    }
}
