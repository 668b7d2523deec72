/*
 * Reads "key_binder_cache_1" from the "ab_repo_cold_boot" Keva repo with 0 as the default, opening
 * the repo on every invoke.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class BinderCacheCountFactory extends Lambda<Integer> implements Function0<Integer> {

    public BinderCacheCountFactory() {
        super(0);
    }

    @Override
    public final Integer invoke() {
        return Keva.getRepo("ab_repo_cold_boot").getInt("key_binder_cache_1", 0);
    }
}
