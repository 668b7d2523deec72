/*
 * Builds a fake chat message for a conversation from parameters, a protocol and position indices,
 * reporting the outcome through the callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.protocol.FakeMsgProtocol;

public interface FakeMessageFactory {
    FakeMessageResult createFakeMessage(
        String uuid,
        FakeMsgParams message,
        FakeMsgProtocol fakeMsgProtocol,
        ImConversation conversation,
        long orderIndex,
        long indexInConversation,
        FakeMsgResultCallback resultCallback
    );
}
