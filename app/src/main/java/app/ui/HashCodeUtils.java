/*
 * Static helpers that combine field hash codes in the style of generated hashCode methods: a null
 * value contributes zero, and each further value is folded in by multiplying the running total by
 * 31.
 */
package app.ui;

public final class HashCodeUtils {
    public static int hash2(Object a, Object w) {
        int hash;
        if (a == null) {
            hash = 0;
        } else {
            hash = a.hashCode();
        }
        int hash2;
        if (w == null) {
            hash2 = 0;
        } else {
            hash2 = w.hashCode();
        }

        // The 31 seed is added before the first multiply, so hash2(null, null) gives (0 + 31) * 31
        // + 0 = 961; int overflow wraps silently.
        return (hash + 31) * 31 + hash2;
    }

    public static int hash4(Object a, Object w, Object h, Object d) {
        int hash;
        if (a == null) {
            hash = 0;
        } else {
            hash = a.hashCode();
        }

        int hash2;
        if (w == null) {
            hash2 = 0;
        } else {
            hash2 = w.hashCode();
        }

        int hash3;
        if (h == null) {
            hash3 = 0;
        } else {
            hash3 = h.hashCode();
        }

        int hash4;
        if (d == null) {
            hash4 = 0;
        } else {
            hash4 = d.hashCode();
        }

        // Seeded like hash2, so four nulls give 31, then 961, 29791 and finally 923521.
        int cur = hash + 31;
        return ((cur * 31 + hash2) * 31 + hash3) * 31 + hash4;
    }

    /** Long.hashCode, as data classes hash a long field. */
    public static int hashLong(long value) {
        return Long.hashCode(value);
    }

    /** Boolean.hashCode (1231 for true, 1237 for false), as data classes hash a boolean field. */
    public static int hashBoolean(boolean value) {
        return Boolean.hashCode(value);
    }
}
