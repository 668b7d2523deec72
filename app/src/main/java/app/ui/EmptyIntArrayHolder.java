/*
 * Provides one shared zero-length int array that callers can reuse.
 */
package app.ui;

public final class EmptyIntArrayHolder {

    public static final int[] EMPTY = new int[0];
}
