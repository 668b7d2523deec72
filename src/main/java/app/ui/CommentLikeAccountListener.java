/*
 * Singleton account listener that clears the CommentEventLogger cache and logs an info line after
 * each successful account result.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class CommentLikeAccountListener implements AccountListener2 {
    public static final CommentLikeAccountListener instance = new CommentLikeAccountListener();

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        // Only the boolean flag is checked; the ints and the User are ignored, so a successful
        // login and a successful logout both clear the cache.
        if (z) {
            CommentEventLogger.instance.clearCache();
            CommentLogger2.info("QuickCommentLikeHelper", "login or logout success, clear the cache");
        }
    }
}
