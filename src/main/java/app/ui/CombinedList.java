/*
 * Iterable over two child lists. primary is the list passed in, kept by reference, and secondary
 * starts empty; iteration runs over a fresh ArrayList built from both.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CombinedList implements Iterable<ChildElement>, ChildIterable {
    public final List<ChildElement> primary;
    public final List<ChildElement> secondary;

    public CombinedList(List<? extends ChildElement> list) {
        this.primary = (List<ChildElement>) list;
        this.secondary = new ArrayList<>();
    }

    @Override // java.lang.Iterable
    public final Iterator<ChildElement> iterator() {
        List listOf;
        // Only the listOf call runs under the lock on this; the ArrayList copy is made after the
        // lock is released.
        synchronized (this) {
            listOf = ListUtils9.listOf(this.primary, this.secondary);
        }
        ArrayList arrayList = (ArrayList) CollectionUtils.toArrayList(listOf);
        return arrayList.iterator();
    }
}
