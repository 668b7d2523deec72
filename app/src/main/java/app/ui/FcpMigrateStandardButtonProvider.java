/*
 * Lambda that loads the fcp_migrate_standard_button setting as a HashMap, handing the shared
 * fallback map from FcpMigrateStandardButtonCache to the lookup.
 */
package app.ui;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FcpMigrateStandardButtonProvider extends Lambda<Object> implements Function0<Object> {
    public FcpMigrateStandardButtonProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object result = SettingsManager2.getPrimaryProvider().getObjectValue(HashMap.class, FcpMigrateStandardButtonCache.fcpMigrateStandardButtonCache, "fcp_migrate_standard_button", true);
        // A null lookup result is replaced by that same fallback map, which is created before the
        // Lazy, so invoke never returns null.
        return result == null ? FcpMigrateStandardButtonCache.fcpMigrateStandardButtonCache : result;
    }
}
