/*
 * Wraps text as a one-choice chat completion: an assistant message with the given finish reason,
 * stamped with the current wall-clock time in milliseconds.
 */
package app.ui;

import com.alrevo.android.clientai.lang.message.Message;
import com.alrevo.android.clientai.lang.response.ChatCompletionResponse;

import java.util.Collections;
import java.util.List;

public final class ChatCompletionResponseFactory {
    public static ChatCompletionResponse buildChatCompletionResponse(String text, String finishReason) {
        long created = System.currentTimeMillis();
        MessageCompanion companion = Message.Companion;
        companion.getClass();
        Message message = new Message(Message.Role.ASSISTANT, text, null);
        ChatCompletionResponse.Choice choice = new ChatCompletionResponse.Choice(message, finishReason, true, null);
        // The choice list is an immutable single-element list.
        List choices = Collections.singletonList(choice);
        return new ChatCompletionResponse(created, false, choices, null);
    }
}
