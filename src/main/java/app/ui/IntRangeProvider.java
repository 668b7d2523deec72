package app.ui;

/**
 * Item provider that exposes the inclusive integer range [start]..[end]: [size] returns the
 * number of values and [getItem] maps a zero-based position to [start] + position.
 */
public final class IntRangeProvider
        implements ItemProvider {

    public final int start;
    public final int end;

    public IntRangeProvider(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object getItem(int position) {
        // Out-of-range positions yield 0.
        if (position >= 0 && position < size()) {
            return start + position;
        }
        return 0;
    }

    @Override
    public final int size() {
        // An end below start gives zero or a negative size, so getItem returns 0 for every
        // position. Example: 3..7 has size 5.
        return end - start + 1;
    }
}
