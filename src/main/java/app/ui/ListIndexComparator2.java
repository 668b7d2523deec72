/*
 * Orders diff items by where their id appears in a given id list, so a sort follows that list's
 * order.
 */
package app.ui;

import java.util.Comparator;
import java.util.List;

public final class ListIndexComparator2<T> implements Comparator {
    public final List newList;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Only BioItem carries an id here, so any other BaseDiffItem6 falls through to
        // Integer.MAX_VALUE.
        BaseDiffItem6 baseDiffItem6 = (BaseDiffItem6) obj;
        Long id = null;
        if (baseDiffItem6 instanceof BioItem) {
            id = ((BioItem) baseDiffItem6).getId();
        }
        int otherIndex = Integer.MAX_VALUE;
        int indexOf;
        // Items without an id or missing from the list sort last.
        if (id == null || (indexOf = this.newList.indexOf(id)) < 0) {
            indexOf = Integer.MAX_VALUE;
        }
        Integer num = indexOf;
        BaseDiffItem6 baseDiffItem62 = (BaseDiffItem6) obj2;
        // The second item is ranked the same way, with otherIndex keeping Integer.MAX_VALUE unless
        // a valid index is found.
        if (baseDiffItem62 instanceof BioItem) {
            Long id2 = ((BioItem) baseDiffItem62).getId();
            if (id2 != null) {
                int indexOf2 = this.newList.indexOf(id2);
                if (indexOf2 >= 0) {
                    otherIndex = indexOf2;
                }
            }
        }
        // Example: with newList [7, 3], an item with id 3 ranks 1 and sorts before an item with id
        // 9, which ranks Integer.MAX_VALUE.
        return ComparisonUtils.compareValues(num, otherIndex);
    }

    public ListIndexComparator2(List list) {
        this.newList = list;
    }
}
