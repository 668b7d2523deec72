/*
 * Unboxes nullable Integer and Long values and substitutes zero for null.
 */
package app.ui;

public final class NullableUnboxing {
    public static final int unboxIntOrZero(Integer value) {
        return value != null ? value.intValue() : 0;
    }

    public static final long unboxLongOrZero(Long value) {
        return value != null ? value.longValue() : 0L;
    }
}
