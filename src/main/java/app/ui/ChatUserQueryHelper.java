package app.ui;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

// Looks up the sender of a chat message and passes the user to a callback.
public final class ChatUserQueryHelper {
    public static final int DEFAULT_VALUE = 0;

    // Passes a known user straight to the callback, else looks it up in a coroutine.
    public static TaskHandle queryUser(SessionInfo sessionInfo, Message2 message, UserQueryCallback2 userQueryCallback2, LifecycleCoroutineScope lifecycleScope) {
        IMContactApi.Companion.getClass();
        // The numeric sender is turned into a string to look it up in the local user store.
        IMUser user = ContactServiceHolder.getService().getUserStore().getUser(String.valueOf(message.getSender()), null);
        // On a hit the callback runs at once on the caller's thread and null is returned, so
        // callers must accept no handle.
        if (user != null) {
            userQueryCallback2.onUserFound(user);
            return null;
        }
        return CoroutineLauncher6.launch(lifecycleScope, CoroutineDispatchers.BACKGROUND, null, new QueryUserCoroutine2(message, sessionInfo, userQueryCallback2, lifecycleScope, null), 2);
    }
}
