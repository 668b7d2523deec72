/*
 * Reads the cold-boot integer setting from the primary settings provider for the flags lazy value.
 * Lookup failures are turned into a numeric result, so the lazy initializer never ends with an
 * exception from this lookup.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootFlagsLoader extends Lambda implements Function0 {
    public ColdBootFlagsLoader() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, 2, "cold_boot_view_root_report_draw", true);
            Result2.constructor_impl(result);
        } catch (Throwable error) {
            // Catching Throwable covers errors as well as exceptions; the failure is wrapped in a
            // Kotlin Result rather than rethrown.
            result = new Result.Failure(error);
            Result2.constructor_impl(result);
        }
        // Falls back to 0 when the lookup failed.
        return Result2.exceptionOrNull_impl(result) != null ? Integer.valueOf(0) : result;
    }
}
