/*
 * Declares a lookup that resolves a session's SessionInfo to its IMUser.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public interface SessionUserResolver {
   IMUser resolveUser(SessionInfo sessionInfo);
}
