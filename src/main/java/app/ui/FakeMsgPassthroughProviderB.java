/*
 * FakeMessageTracker that passes a FakeMsgContent payload through as the content and yields null
 * for any other payload; the rest of the hooks are empty or fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

// 直接返回负载中的假消息内容
public final class FakeMsgPassthroughProviderB implements FakeMessageTracker {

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
     * Constants: 2 pending, min 2, max 3; getRelatedTypes gives null instead of an empty set, and
     * isFakeMessage always answers false.
     */
    @Override
    public int getPendingCount() {
        return 2;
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
