/*
 * Reads a typed value from a Bundle with a fallback, and writes a value under the fixed key
 * "value".
 */
package app.ui;

import android.os.Bundle;

public final class BundleValueUtils {

    @SuppressWarnings("unchecked")
    public static <T> T getBundleValue(Bundle bundle, String key, Class<T> expectedType, T defaultValue) {
        Object object = null;
        // Any exception or OutOfMemoryError from the lookup is swallowed, so a failed read falls
        // back to defaultValue just like a missing key.
        try {
            object = bundle.get(key);
        } catch (Exception | OutOfMemoryError ignored) {
        }

        if (object == null) {
            return defaultValue;
        }

        // A present value of the wrong type is not defaulted but fails; e.g. a Long under key with
        // expectedType String throws IllegalStateException naming both types.
        if (!expectedType.isAssignableFrom(object.getClass())) {
            throw new IllegalStateException(
                    CommonUtils.format(
                            "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                            new Object[]{
                                    key,
                                    expectedType.getCanonicalName(),
                                    object.getClass().getCanonicalName()
                            }
                    )
            );
        }

        return (T) object;
    }

    /**
     * Double and Long keep their numeric type, while anything else is stored as its toString, so
     * an Integer 5 becomes "5"; a null value throws NullPointerException at toString.
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            CommonUtils.putStringValue("value", value.toString(), bundle);
        }
    }
}
