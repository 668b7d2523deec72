/*
 * Supplier that reads the key_dex2oat_execute_timestamp long from the ab_repo_cold_boot Keva
 * repository on every invoke, with 0L passed as the default.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;

public final class Dex2oatTimestampCache extends Lambda<Long> implements Function0<Long> {
    public Dex2oatTimestampCache() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Long invoke() {
        return Long.valueOf(Keva.getRepo("ab_repo_cold_boot").getLong("key_dex2oat_execute_timestamp", 0L));
    }
}
