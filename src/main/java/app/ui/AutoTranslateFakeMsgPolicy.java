/*
 * Fake-message tracker that builds a fresh inline auto-translate prompt content on each
 * createContent call and ignores the message it is given. Its other answers are constants:
 * isFakeMessage is false, the counts are 4 and 3 with one pending, supported types are null, and
 * reset and bindMessage do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;
import com.ss.android.ugc.aweme.im.sdk.chat.feature.translation.IMTextTranslationInlineTurnOnAutoTranslateContent;

import java.util.Set;

public final class AutoTranslateFakeMsgPolicy implements FakeMessageTracker {

    @Override
    public int getMinCount() {
        return 4;
    }

    @Override
    public int getMaxCount() {
        return 3;
    }

    @Override
    public boolean isFakeMessage(ChatMessage2 message) {
        return false;
    }

    @Override
    public FakeMsgContent createContent(ChatMessage2 message) {
        // 4063 goes to the content constructor on every call, so each result is a new, separate
        // object.
        return new IMTextTranslationInlineTurnOnAutoTranslateContent(4063);
    }

    @Override
    public Set<Integer> getSupportedTypes() {
        return null;
    }

    @Override
    public int getPendingCount() {
        return 1;
    }

    @Override
    public void reset() {
    }

    @Override
    public void bindMessage(ChatMessage2 fakeMessage, ChatMessage4 builder) {
    }
}
