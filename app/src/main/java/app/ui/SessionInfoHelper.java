package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

// Helper to get session info from messages
public final class SessionInfoHelper {
    /**
     * One shared key instance; writers and readers must both use this exact object.
     */
    public static final SessionInfoKey sessionKey = new SessionInfoKey();

    public static SessionInfo getSessionInfo(ChatMessage2 message) {
        return message.extensions.get(sessionKey);
    }
}
