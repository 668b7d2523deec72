/*
 * Holds one shared zero-length int array that callers can reuse instead of allocating.
 */
package app.ui;

public final class EmptyIntArrays {
    public static final EmptyIntArrays INSTANCE = new EmptyIntArrays();
    public static final int[] EMPTY = new int[0];
}
