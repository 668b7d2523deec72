/*
 * Lists the int value of each ValueOption entry, in the order getEntries returns them, as a new
 * ArrayList. If there are no entries, the list is empty.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EnumValueHelper {
    public static List getEnumValues() {
        Iterable entries = ValueOption.getEntries();
        ArrayList<Integer> enumValues =
                new ArrayList<Integer>(CollectionUtils.initialCapacity(entries, 10));
        Iterator<ValueOption> iterator = ((Iterable<ValueOption>) entries).iterator();
        while (iterator.hasNext())
            enumValues.add(iterator.next().getValue());
        return enumValues;
    }
}
