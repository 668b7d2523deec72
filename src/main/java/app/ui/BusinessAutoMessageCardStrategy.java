/*
 * Fake-message tracker that renders a BusinessAutoMessage payload as a B2CLocalReplyFakeMsg. Only
 * createContent inspects its input. The other hooks return fixed values (counts 1, 3 and 1, never
 * a fake message, a null skip-type set), and reset and bindMessage do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.b2c.landing.BusinessAutoMessage;
import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public final class BusinessAutoMessageCardStrategy implements FakeMessageTracker {

    @Override
    public int getMinCount() {
        return 1;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public boolean isFakeMessage(FakeMessageContext messageContext) {
        return false;
    }

    @Override
    public void reset() {
    }

    @Override
    public Set<Integer> getSkipTypes() {
        return null;
    }

    @Override
    public void bindMessage(FakeMessageContext messageContext, ImMessage message) {

    }

    @Override
    public FakeMsgContent createContent(FakeMessageContext msg) {
        BusinessAutoMessage autoMessage = null;
        Object payload = msg.payload;
        if (payload instanceof BusinessAutoMessage) {
            autoMessage = (BusinessAutoMessage) payload;
        }
        // A payload of any other type, or a null payload, yields no content.
        if (autoMessage != null) {
            return new B2CLocalReplyFakeMsg(autoMessage);
        }
        return null;
    }
}
