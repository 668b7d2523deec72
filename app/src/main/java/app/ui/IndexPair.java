/*
 * Immutable int pair; TabIndicatorTextView treats first as group index and second as item index.
 */
package app.ui;

public final class IndexPair {
    public final int first;
    public final int second;

    public IndexPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
