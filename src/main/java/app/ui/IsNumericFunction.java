/*
 * JSON function that ignores its JSON object and checks only the first argument.
 */
package app.ui;

import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector;

import org.json.JSONObject;

/**
 * Returns whether the first argument parses as a double.
 */
public final class IsNumericFunction implements JsonFunction {
    @Override
    public Object invoke(JSONObject json, Object[] args) {
        // No arguments, or a null array, give FALSE rather than an error.
        if (args != null && args.length > 0) {
            try {
                // The argument is stringified first, so the number 12 is checked as "12"; only a
                // NumberFormatException maps to FALSE.
                CastDoubleProtector.parseDouble(String.valueOf(args[0]));
                return Boolean.TRUE;
            } catch (NumberFormatException e) {
                return Boolean.FALSE;
            }
        }
        return Boolean.FALSE;
    }
}
