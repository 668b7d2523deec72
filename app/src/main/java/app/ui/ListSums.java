package app.ui;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListSums {
    // Sums the elements whose index is at most maxIndex.
    public static final int sumUpTo(int maxIndex, List list) {
        int newSum;
        int index = 0;
        int sum = 0;
        // For [3, 5, 7] and maxIndex = 1 the result is 8, and a negative maxIndex gives 0. Elements
        // must be Numbers.
        for (Object t : list) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, which throws instead of continuing
            // the sum.
            if (index >= 0) {
                int intValue = ((Number) t).intValue();
                if (index <= maxIndex) {
                    newSum = intValue + sum;
                    sum = newSum;
                } else {
                    newSum = sum;
                }
                index = nextIndex;
                sum = newSum;
            } else {
                CollectionsKt.throwCountOverflow();
                throw null;
            }
        }
        return sum;
    }
}
