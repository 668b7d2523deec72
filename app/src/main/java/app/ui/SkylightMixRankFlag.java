/*
 * Function0 that reads the "tt_skylight_mix_rank" integer from the primary settings provider and
 * unboxes it.
 */
package app.ui;

import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkylightMixRankFlag extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "tt_skylight_mix_rank", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        // Failure and null both collapse to null here, so either a thrown lookup or a missing
        // value returns 0 rather than throwing.
        Integer intValue = (Integer) (Result2.isFailure_impl(result) ? null : result);
        return intValue != null ? intValue.intValue() : 0;
    }

    public SkylightMixRankFlag() {
        super(0);
    }
}
