/*
 * Reads the key_prelaunch_times_before_dex2oat count from the ab_repo_cold_boot Keva repository,
 * with 0 as default. Every invoke does a fresh read, so any caching is up to whoever wraps it.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class PrelaunchTimesCache extends Lambda<Integer> implements Function0<Integer> {
    public PrelaunchTimesCache() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return Integer.valueOf(Keva.getRepo("ab_repo_cold_boot").getInt("key_prelaunch_times_before_dex2oat", 0));
    }
}
