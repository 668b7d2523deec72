/*
 * FakeMessageTracker that wraps a String payload in a FakeInlineMsgContent; a non-string or
 * missing payload yields no content. The other hooks are empty or return constants.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

import java.util.Set;

// 以字符串负载生成内联假消息
public final class InlineFakeMsgProvider implements FakeMessageTracker {

    @Override
    public FakeMsgContent createContent(ChatMessage message) {
        String content =null;
        Object obj = message.payload;
        if(obj instanceof String)
             content = (String) obj;
        // Only a string payload is non-null here; the remaining constructor arguments are passed
        // exactly as written.
        if (content != null){
            return new FakeInlineMsgContent(4054,content,null,null,12,null);
        }
        return null;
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
     * Pending count is 4, minimum 2, maximum 3; getRelatedTypes returns null rather than an empty
     * set.
     */
    @Override
    public int getPendingCount() {
        return 4;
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
