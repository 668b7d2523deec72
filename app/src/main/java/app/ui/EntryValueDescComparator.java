/*
 * Orders map entries by their Long values, largest value first.
 */
package app.ui;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueDescComparator implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // The entries are passed to Long.compare in swapped order, which reverses the natural
        // order; both values must be non-null Longs.
        return Long.compare(((Long) ((Map.Entry) obj2).getValue()).longValue(), ((Long) ((Map.Entry) obj).getValue()).longValue());
    }
}
