package app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * Experiment gates: a check (a lambda of the flag's value) read through a switch. While the
 * switch is on the gate gives the check's value; while it is off the gate stays closed.
 */
public final class FlagGateFactory {

    private FlagGateFactory() {
    }

    public static boolean evaluate(Function0<?> check, boolean enabled) {
        if (!enabled) {
            return false;
        }
        Object value = check.invoke();
        return value instanceof Boolean && (Boolean) value;
    }

    public static Object createGate(Function0<?> check, boolean enabled) {
        return Boolean.valueOf(evaluate(check, enabled));
    }

    public static Boolean boolFlag(Function0<?> check, boolean enabled) {
        return Boolean.valueOf(evaluate(check, enabled));
    }

    /** The float that the setting gives, or the default when it gives none. */
    public static float floatFlag(Context context, float defaultValue, Function0<?> setting) {
        Object value = setting.invoke();
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }
}
