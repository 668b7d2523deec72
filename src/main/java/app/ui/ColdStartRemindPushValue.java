/*
 * Deferred provider for the enable_coldstart_remind_push_v2 int setting; it returns the value
 * boxed, and any failure in the settings lookup yields 0.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ColdStartRemindPushValue extends LambdaBase implements Function0 {
    public ColdStartRemindPushValue() {
        super(0);
    }

    @Override
    public final Object invoke() {
        DeferredValue holderValue = ColdStartRemindPushHolder.valueLazy;
        int result = 0;
        Object value;
        try {
            // The lookup's exceptions are caught and wrapped as ResultFailure instead of being
            // propagated, so a failing provider does not escape invoke.
            value = SettingsManager.getPrimaryProvider().getIntSettingValue(31744, 0, "enable_coldstart_remind_push_v2", true);
            Result.constructor_impl(value);
        } catch (Throwable th) {
            value = new ResultFailure(th);
            Result.constructor_impl(value);
        }
        // A failure maps to null here, so result keeps its starting value of 0; a successful read,
        // even a negative one, is returned unchanged.
        Integer setting = (Integer) (Result.isFailure_impl(value) ? null : value);
        if (setting != null) {
            result = setting;
        } else {
            DeferredValue fallbackValue = ColdStartRemindPushHolder.valueLazy;
        }
        return result;
    }
}
