/*
 * Component contract for four requests: a chat page by session and cursor, generate and regenerate
 * for a node, and save status by id. Each returns _03DZ of GenericTag<String>, and
 * AIChatSaveRepository resolves this contract by class and forwards calls to it.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.aichat.AIChatGenNode;

public interface AIChatSaveApiProvider extends ComponentMarker {
    _03DZ<GenericTag<String>> requestChatPage(String sessionId, String cursor, int pageSize);

    _03DZ<GenericTag<String>> requestGenerate(Context context, String sessionId, String messageId, AIChatGenNode node);

    _03DZ<GenericTag<String>> requestRegenerate(Context context, String sessionId, String messageId, String extra, AIChatGenNode node);

    _03DZ<GenericTag<String>> requestSaveStatus(String id);
}
