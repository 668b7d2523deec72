/*
 * Contract for spotting and extracting mentions in text, and for resolving the mentions in a chat
 * message through a suspend call.
 */
package app.ui;

import kotlin.coroutines.Continuation;

public interface MentionParser {
    String extractMention(CharSequence charSequence);

    boolean isMentionText(CharSequence charSequence);

    Object resolveMentions(ChatMessage4 chatMessage4, Continuation<? super ChatMessage4> continuation);
}
