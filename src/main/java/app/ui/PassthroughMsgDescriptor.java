/*
 * Fake message tracker that treats no message as fake, binds nothing and resets nothing. Its
 * content is whatever FakeMsgContent the message already carries as extra, and its counts are
 * fixed at 2, 3 and 4 for min, max and pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public final class PassthroughMsgDescriptor implements FakeMessageTracker {
    @Override
    public void reset() { }

    @Override
    public boolean isFakeMessage(ChatMessage2 message) {
        return false;
    }

    @Override
    public FakeMsgContent createContent(ChatMessage2 message) {
        // return the existing extra payload if it's FakeMsgContent
        Object extra = message.extra;
        // A null extra and an extra of any other type both yield null.
        return extra instanceof FakeMsgContent ? (FakeMsgContent) extra : null;
    }

    @Override
    public void bindMessage(ChatMessage2 message, ChatMessage4 target) {
        // no-op
    }

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getPendingCount() {
        return 4;
    }

    @Override
    public Set<Integer> getTypes() {
        return null;
    }
}
