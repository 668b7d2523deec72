package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListSums {
    // Sums the elements whose index is at most i.
    public static final int sumUpTo(int i, List list) {
        int i2;
        int i3 = 0;
        int i4 = 0;
        // For [3, 5, 7] and i = 1 the result is 8, and a negative i gives 0. Elements must be
        // Numbers.
        for (Object t : list) {
            int i5 = i3 + 1;
            // The index only goes negative after int overflow, which throws instead of continuing
            // the sum.
            if (i3 >= 0) {
                int intValue = ((Number) t).intValue();
                if (i3 <= i) {
                    i2 = intValue + i4;
                    i4 = i2;
                } else {
                    i2 = i4;
                }
                i3 = i5;
                i4 = i2;
            } else {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return i4;
    }
}
