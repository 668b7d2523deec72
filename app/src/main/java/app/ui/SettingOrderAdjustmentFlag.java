/*
 * Reads "setting_order_adjustment" once, in the static initializer, and keeps it in
 * orderAdjustment; later changes to the setting are not seen while this class stays loaded.
 */
package app.ui;

import kotlin.Result;

public final class SettingOrderAdjustmentFlag {
    public static final int orderAdjustment;

    static {
        int current = SettingOrderAdjustmentFlag.orderAdjustment;
        int value = 0;
        Object result;
        try {
            result = SettingsManager2.getPrimaryProvider().getIntValue(31744, 0, "setting_order_adjustment", true);
            Result2.constructor_impl(result);
        } catch (Throwable e) {
            result = new Result.Failure(e);
            Result2.constructor_impl(result);
        }
        Object holder = result;
        if (!Result2.isFailure_impl(holder)) {
            Integer intValue = (Integer) holder;
            if (intValue != null) {
                value = intValue.intValue();
            }
        }
        // Falls back to 0 when the lookup threw or returned null.
        orderAdjustment = value;
    }

    public static boolean isOrderAdjusted() {
        int current = orderAdjustment;
        // Values 1 and 2 both count as adjusted; 0, 3 or a negative value do not.
        return current == 1 || current == 2;
    }
}
