/*
 * Reads the optimize_asyncinflatefragmentfeedfollow flag with a default of true on every invoke;
 * AsyncInflateConfig wraps it in a Lazy so the read happens once.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsyncInflateFeedFollowProvider extends Lambda implements Function0 {
    public AsyncInflateFeedFollowProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("optimize_asyncinflatefragmentfeedfollow", true);
    }
}
