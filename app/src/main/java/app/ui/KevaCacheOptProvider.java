package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Reads the cache-opt bitset from the "ab_repo_cold_boot" Keva repo. */
public final class KevaCacheOptProvider extends Lambda<Integer> implements Function0<Integer> {
    public KevaCacheOptProvider() {
        super(0);
    }

    @Override
    public Integer invoke() {
        // Reads with 0 as the default argument; with no try/catch, repo errors propagate to the
        // lazy caller.
        return Keva.getRepo("ab_repo_cold_boot").getInt("keva_cache_opt", 0);
    }
}
