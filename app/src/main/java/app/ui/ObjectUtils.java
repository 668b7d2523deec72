/*
 * Null-safe equality check: true for identical references, or when non-null a equals b.
 */
package app.ui;

public final class ObjectUtils {
    public static boolean equals(Object a, Object b) {
        if (a == b) {
            return true;
        }
        if (a != null) {
            return a.equals(b);
        }
        return false;
    }
}
