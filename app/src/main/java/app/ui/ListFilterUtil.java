/*
 * Removes, in place through the list's own iterator, every element for which the predicate returns
 * true, so the list must support Iterator.remove.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListFilterUtil {
    public static final void removeIf(List list, Function1 predicate) {
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // A null result from the predicate throws NullPointerException when it is unboxed.
            if (((Boolean) predicate.invoke(iterator.next())).booleanValue()) {
                iterator.remove();
            }
        }
    }
}
