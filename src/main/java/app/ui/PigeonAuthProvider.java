/*
 * Auth contract that builds per-conversation headers, clears cached auth and suspends to fetch the
 * auth config.
 */
package app.ui;

import java.util.Map;

public interface PigeonAuthProvider {

    Map<String, String> buildAuthHeaders(Conversation3 conversation);

    void clearAuthCache();

    Object requestAuthConfig(boolean forceRefresh, Continuation<? super AuthConfig2> continuation);
}
