/*
 * Fetches the "cold_boot_inflate_opt" integer from the primary settings provider;
 * ColdBootOptFlags.flagsLazy wraps this so the lookup runs once and the bit flags test its result.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColdBootInflateFlag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValueWithMode(31744, 0, 2, "cold_boot_inflate_opt", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        // A thrown lookup yields 0, which leaves every bit tested by the ColdBootBit flags clear.
        if (Result2.exceptionOrNull_impl(holder) != null) {
            return 0;
        }
        return holder;
    }

    public ColdBootInflateFlag() {
        super(0);
    }
}
