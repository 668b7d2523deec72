/*
 * Pairs an index that cannot change with an int value that callers may change later.
 */
package app.ui;

public final class IndexedInt {
    public final int index;
    public int value;

    public IndexedInt(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
