package app.ui;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListPadder {
    public static final int START_INDEX = 0;

    /**
     * @param list Original list
     * @param maxSize Target list size
     * @param fill Element used to fill the list
     * @return A new list containing maxSize elements
     */
    public static List padTo(List list, int maxSize, Object fill) {
        // Both branches return a new ArrayList, so the result never shares storage with list.
        if (maxSize > list.size()) {
            int extra = maxSize - list.size();
            List additionalData = new ArrayList(extra);
            for (int index = 0; index < extra; index++) {
                additionalData.add(fill);
            }
            List padded = CollectionsKt.plus(additionalData, list);
            return new ArrayList(padded);
        }
        // A negative maxSize makes subList throw IndexOutOfBoundsException.
        List truncated = list.subList(START_INDEX, maxSize);
        return new ArrayList(truncated);
    }
}
