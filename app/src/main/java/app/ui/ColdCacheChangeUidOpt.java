/*
 * Zero-argument lambda returning the raw int of the cold_cache_change_uid_opt setting, reading it
 * anew on every invoke; it does no caching itself.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdCacheChangeUidOpt extends Lambda<Integer> implements Function0<Integer> {
    public ColdCacheChangeUidOpt() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        return SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "cold_cache_change_uid_opt", true);
    }
}
