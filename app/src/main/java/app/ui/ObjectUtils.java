package app.ui;

public final class ObjectUtils {
    /**
     * Null-safe equality: two nulls are equal, and null never equals non-null.
     */
    public static boolean equals(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }
}
