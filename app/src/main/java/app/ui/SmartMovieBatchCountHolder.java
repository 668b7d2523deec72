/*
 * Supplies a list of batch counts from the smart_movie_bach_count setting of the primary provider,
 * falling back to a list of three fives when the lookup gives null.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class SmartMovieBatchCountHolder {
    public static final List<Integer> defaultBatchCounts;

    static {
        // The default list holds the same Integer 5 in all three slots.
        Integer[] counts = new Integer[3];
        Integer count = 5;
        counts[0] = count;
        counts[1] = count;
        counts[2] = count;
        defaultBatchCounts = CollectionsKt.listOf(counts);
    }

    public static List getBatchCounts() {
        SettingsManager2 primaryProvider = SettingsManager2.getPrimaryProvider();
        List list = defaultBatchCounts;
        // The default list is also handed to the lookup as its fallback value.
        List settingValue = primaryProvider.getValue(List.class, list, "smart_movie_bach_count", true);
        if (settingValue == null) {
            return list;
        }
        // Settings deliver numbers as doubles; convert them back to ints
        ArrayList arrayList = new ArrayList(CollectionUtils2.collectionSizeOrDefault(settingValue, 10));
        list = arrayList;
        Iterator it = settingValue.iterator();
        while (it.hasNext()) {
            // The int cast truncates toward zero, so 2.7 becomes 2 and -1.5 becomes -1; an element
            // that is not a Number throws ClassCastException.
            arrayList.add(Integer.valueOf((int) ((Number) it.next()).doubleValue()));
        }
        return list;
    }
}
