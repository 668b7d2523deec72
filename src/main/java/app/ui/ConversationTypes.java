/*
 * Turns a session's numeric chat type into a conversation type label.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class ConversationTypes {
    public static final String getConversationType(SessionInfo info) {
        String str;
        int chatType = info.getChatType();
        // Chat type 1 gives "stranger"; type 3 asks the registered service for the type by
        // conversation id and turns null into an empty string; any other type gives "private".
        if (chatType != 1) {
            if (chatType != 3) {
                str = "private";
            } else {
                str = ServiceRegistry5.getService5().getTypeByConversationId(info.getConversationId());
                if (str == null) {
                    return "";
                }
            }
            return str;
        }
        return "stranger";
    }
}
