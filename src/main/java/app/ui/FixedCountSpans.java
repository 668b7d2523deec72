/*
 * Splits an available size into a fixed number of spans after subtracting the gaps between them.
 * The remainder goes one unit at a time to the first spans.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

public final class FixedCountSpans implements StyleHolder {
    public final int count;

    public FixedCountSpans(int i) {
        this.count = i;
        // The count must be positive. Zero would make spans divide by zero.
        if (i <= 0) {
            Preconditions.require("Provided count should be larger than zero");
        }
    }

    @Override
    public final List spans(int i, int i2) {
        int i3 = this.count;
        // Example: a size of 101 with a gap of 5 and a count of 3 gives (101 - 10) / 3 = 30 with
        // remainder 1, so the spans are [31, 30, 30].
        int i4 = (i - (i2 * (i3 - 1))) / i3;
        int i5 = (i - (i2 * (i3 - 1))) % i3;
        ArrayList arrayList = new ArrayList<>(i3);
        for (int i6 = 0; i6 < i3; i6++) {
            arrayList.add(Integer.valueOf((i6 < i5 ? 1 : 0) + i4));
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof FixedCountSpans) && this.count == ((FixedCountSpans) obj).count;
    }

    @Override
    public final int hashCode() {
        // Equal counts give equal hashes, which matches equals.
        return -this.count;
    }
}
