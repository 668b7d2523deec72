/*
 * Unboxes a nullable Long, mapping null to 0L.
 */
package app.ui;

public final class LongUnboxer {
    public static final long orZero(Long value) {
        return value != null ? value.longValue() : 0L;
    }
}
