/*
 * Immutable pair of two ints, each fixed once by the constructor.
 */
package app.ui;

public final class EditorIntPair {
    public final int first;
    public final int second;

    public EditorIntPair(int f, int s) {
        first = f;
        second = s;
    }
}
