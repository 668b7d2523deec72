/*
 * Reads the optimize_asyncinflatefragmentmainpage_v2 flag on every invoke; unlike its sibling
 * flags the default is false, and AsyncInflateConfig caches it in a Lazy.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AsyncInflateMainPageV2Provider extends Lambda implements Function0 {
    public AsyncInflateMainPageV2Provider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getBoolean("optimize_asyncinflatefragmentmainpage_v2", false);
    }
}
