/*
 * Contract for drawing fake inline message content in a conversation, given a context and a chat
 * resolver.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

public interface FakeInlineMsgRenderer {
    void render(FakeInlineMsgContent content, Context context, String conversationId, ChatResolver resolver);
}
