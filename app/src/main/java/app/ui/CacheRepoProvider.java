/*
 * Kotlin zero-argument function object. Each call asks Keva for the repository named
 * "touchpoint_cache_repo" and returns it.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheRepoProvider extends Lambda implements Function0 {
    public CacheRepoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Keva.getRepo("touchpoint_cache_repo");
    }
}
