/*
 * Fake-message tracker that always supplies the shared link content singleton, whatever message is
 * passed. Its other answers are constants: never a fake message, counts 2 and 1, two pending, and
 * null supported types; reset and bindMessage do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public final class LinkFakeMsgPolicy implements FakeMessageTracker {
    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 message) {
        return false;
    }

    @Override
    public FakeMsgContent createContent(ChatMessage2 message) {
        // The same instance comes back on every call, so all callers share one stateless object.
        return LinkFakeMsgContent.INSTANCE;
    }

    @Override
    public Set<Integer> getSupportedTypes() {
        return null;
    }

    @Override
    public int getPendingCount() {
        return 2;
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindMessage(ChatMessage2 fakeMessage, ChatMessage4 builder) {
    }
}
