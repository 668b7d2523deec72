package app.ui;

/**
 * Exact 64-bit match; no part of the id is masked.
 */
public final class PointerIdUtils {

    /**
     * Compares two pointer ids for equality.
     */
    public static final boolean isSamePointer(long id1, long id2) {
        return id1 == id2;
    }
}
