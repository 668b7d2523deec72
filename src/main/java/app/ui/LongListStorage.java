/*
 * Stores a list of longs in Keva as a string array and reads it back, along with a flag saying
 * whether any value was found.
 */
package app.ui;

import com.bytedance.keva.Keva;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class LongListStorage extends KevaStorage<List<? extends Long>> {
    public LongListStorage(KevaStorageConfig config) {
        super(config);
    }

    @Override
    public final Pair<Boolean, List<Long>> getData(String key) {
        // Entries that do not parse as longs are dropped, so [1, x, 3] reads as [1, 3] with the
        // flag true. A missing or all-invalid array gives an empty list with the flag false, so a
        // stored empty list also reads as absent.
        String[] stringArray = getKeva().getStringArray(key, new String[0]);
        ArrayList<Long> arrayList = new ArrayList<>();
        for (String text : stringArray) {
            Long longOrNull = _Strings2.toLongOrNull(text);
            if (longOrNull != null) {
                arrayList.add(longOrNull);
            }
        }
        return new Pair<>(Boolean.valueOf(!arrayList.isEmpty()), arrayList);
    }

    @Override
    public final void setData(Object value, String key) {
        List values = (List) value;
        Keva keva = getKeva();
        ArrayList<String> arrayList = new ArrayList<>(CollectionUtils2.collectionSizeOrDefault(values, 10));
        Iterator it = values.iterator();
        while (it.hasNext()) {
            // Each element must be a Number and is written as the decimal text of its longValue,
            // so 2.7 is stored as 2.
            arrayList.add(String.valueOf(((Number) it.next()).longValue()));
        }
        keva.storeStringArray(key, arrayList.toArray(new String[0]));
    }
}
