/*
 * Supplies a fixed inline hint with code 4007 whose text carries a {{s_blockUser}} placeholder
 * bound to one template. It needs no Context and ignores the incoming message. The tracker counts
 * are constants, getFakeTypes returns null, isFakeMessage is always false, and bindMessage and
 * clear do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgTemplate;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.Collections;
import java.util.Set;

public final class BlockUserFakeMsgProvider implements FakeMessageTracker {
    public BlockUserFakeMsgProvider() {
    }

    @Override
    public Set<Integer> getFakeTypes() {
        return null;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public int getMinCount() {
        return 1;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 chatMessage) {
        return false;
    }

    @Override
    public FakeMsgContent createMessageContent(ChatMessage2 chatMessage) {
        // The gjh format is filled twice: once with the literal placeholder, and once with the
        // resolved gji text, which is passed as the content's last argument.
        String messageText = StringResHelper.format(R.string.gjh, "{{s_blockUser}}");
        String replacedMessage = StringResHelper.format(R.string.gjh, ViewHelper3.getStringOrEmpty(R.string.gji));
        // The template key is the placeholder name without braces, and its text is the same gji
        // string used in the resolved message.
        FakeInlineMsgTemplate template = new FakeInlineMsgTemplate(
                "s_blockUser",
                ViewHelper3.getStringOrEmpty(R.string.gji),
                null,
                1,
                null
        );
        return new FakeInlineMsgContent(
                4007,
                messageText,
                Collections.singletonList(template),
                replacedMessage
        );
    }

    @Override
    public void bindMessage(ChatMessage2 chatMessage, ChatMessage4 chatMessage4) {
    }

    @Override
    public void clear() {
    }
}
