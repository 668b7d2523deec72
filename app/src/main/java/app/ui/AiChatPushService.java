/*
 * Declares how a chat message turns into push text, a title and an avatar, and whether it is
 * shown.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.model.UrlModel;

public interface AiChatPushService {
    String formatTitle(ChatMessage4 chatMessage4);

    String getDefaultText();

    String getPreviewText(ChatMessage4 chatMessage4);

    UrlModel getAvatarUrl();

    boolean isAiMessage(ChatMessage4 chatMessage4);

    boolean shouldShow(ChatMessage4 chatMessage4);
}
