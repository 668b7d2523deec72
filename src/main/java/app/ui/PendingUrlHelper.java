/*
 * Keeps one process-wide pending URL and fires a fallback callback the first time a non-empty
 * current URL matches it.
 */
package app.ui;

import kotlin.text.u;

public final class PendingUrlHelper {

    public static String pendingUrl;

    public static final void handleUrlMatch(String currentUrl, AdOpenListener adOpenListener) {
        if (currentUrl != null && currentUrl.length() != 0) {
            String pendingUrl = PendingUrlHelper.pendingUrl;
            if (pendingUrl != null && u.LJJIII(currentUrl, pendingUrl, false)) {
                if (adOpenListener != null) {
                    adOpenListener.onUrlFallback(currentUrl);
                }
                // Cleared even with no listener, so each pending value fires at most once.
                PendingUrlHelper.pendingUrl = null;
            }
        }
    }
}
