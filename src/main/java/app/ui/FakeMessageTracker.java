/*
 * Tracks fake messages: binds parameters to chat messages, returns their content, and reports the
 * pending count, accepted types and count bounds.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

import java.util.Set;

public interface FakeMessageTracker {
    void reset();

    FakeMsgContent getContent(FakeMsgParams message);

    void bindMessage(FakeMsgParams message, ImMessage chatMessage);

    boolean isFakeMessage(FakeMsgParams message);

    int getPendingCount();

    Set<Integer> getFakeMsgTypes();

    int getMinCount();

    int getMaxCount();
}
