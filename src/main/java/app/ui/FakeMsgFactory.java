/*
 * Builds a chat message for a conversation from fake message content.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.message.content.FakeMsgContent;

public interface FakeMsgFactory {
   ChatMessage4 createMessage(Conversation3 conversation, ChatPromptContext promptContext, FakeMsgContent content);
}
