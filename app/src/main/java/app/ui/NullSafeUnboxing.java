/*
 * Unboxes Integer and Long values, returning zero for null instead of throwing
 * NullPointerException.
 */
package app.ui;

public final class NullSafeUnboxing {
    public static final int unboxIntOrZero(Integer num) {
        return num != null ? num.intValue() : 0;
    }

    public static final long unboxLongOrZero(Long l) {
        return l != null ? l.longValue() : 0;
    }
}
