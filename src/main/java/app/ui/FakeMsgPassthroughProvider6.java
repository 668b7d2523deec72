/*
 * FakeMessageTracker that returns the payload as content only when it is a FakeMsgContent, null
 * for any other or missing payload; the remaining hooks do nothing or return constants.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

// 直接返回负载中的假消息内容
public final class FakeMsgPassthroughProvider6 implements FakeMessageTracker {

    @Override
    public FakeMsgContent createContent(ChatMessage message) {
        FakeMsgContent content =null;
        Object obj = message.payload;
        if(obj instanceof FakeMsgContent)
             content = (FakeMsgContent) obj;
        return content;
    }

    @Override
    public void prepare() {

    }

    @Override
    public void bindMessage(ChatMessage message, ChatMessage3 extra) {

    }

    @Override
    public boolean isFakeMessage(ChatMessage message) {
        return false;
    }

    /**
     * Pending count is 6 here, with min 2 and max 3; related types come back as null, not an empty
     * set, so callers must check for null.
     */
    @Override
    public int getPendingCount() {
        return 6;
    }

    @Override
    public Set<Integer> getRelatedTypes() {
        return null;
    }

    @Override
    public int getMinCount() {
        return 2;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }
}
