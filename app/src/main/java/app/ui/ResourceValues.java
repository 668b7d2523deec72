/*
 * Treats a resource id or color as set only when non-null and non-zero.
 */
package app.ui;

public final class ResourceValues {
    public static final boolean hasValue(Integer num) {
        return (num == null || num.intValue() == 0) ? false : true;
    }
}
