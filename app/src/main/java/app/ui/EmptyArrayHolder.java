/*
 * Exposes a shared zero-length int array, created once during class initialization.
 */
package app.ui;

public final class EmptyArrayHolder {
    public static final int[] EMPTY_ARRAY;

    static {
        new IntHolder(0);
        EMPTY_ARRAY = new int[0];
    }
}
