/*
 * Unboxes nullable numbers, returning zero for null so callers always get a primitive without
 * their own null check.
 */
package app.ui;

public final class NullableNumbers {
    public static final double toDoubleOrZero(Double d) {
        return d != null ? d : 0.0d;
    }

    public static final float toFloatOrZero(Float f) {
        return f != null ? f : 0.0f;
    }

    public static final int toIntOrZero(Integer n) {
        return n != null ? n : 0;
    }

    public static final long toLongOrZero(Long l) {
        return l != null ? l : 0L;
    }
}
