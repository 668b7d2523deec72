package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Account result listener that clears the sessions of the {@link ChatSessionManager}
 * after a successful account event of type 2 or 3.
 */
public final class AccountLoginCallback implements AccountResultListener9 {
    public final ChatSessionManager conversationCache;

    public AccountLoginCallback(final ChatSessionManager conversationCache) {
        super();
        this.conversationCache = conversationCache;
    }

    @Override
    public void onAccountResult(
            final int eventType,
            final boolean success,
            final int reason,
            final User user
    ) {
        // Failed events leave the sessions untouched.
        if (!success) {
            return;
        }

        // Only types 2 and 3 clear sessions, and they clear every cached session. Other successful
        // types are ignored.
        if (eventType == 2 || eventType == 3) {
            this.conversationCache.sessions.clear();
            return;
        }
    }
}
