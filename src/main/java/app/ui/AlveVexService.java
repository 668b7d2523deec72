package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public interface AlveVexService {
    ContactModel buildContentFromTemplate(QueryScope queryScope, QueryParams queryParams, PushContentCallback pushContentCallback);

    /**
     * Suspending. Returns the user, or the suspended marker when the result arrives later through
     * the continuation.
     */
    Object buildPushContent(String str, String str2, PushMessageContentContinuation pushMessageContentContinuation);

    Conversation3 getConversation(String str);

    String getDisplayName(ChatMessage4 chatMessage4);

    String getMessageText(ChatMessage4 chatMessage4);

    CharSequence getMessagePreview(ChatMessage4 chatMessage4, String str);

    /**
     * May be null when no contact can be resolved.
     */
    IMContact resolveContact(Conversation3 conversation3);

    IMUser resolveIMUser(String str, String str2);
}
