/*
 * A HashSet that keeps an element only when the optional predicate returns true for it, and keeps
 * every element when no predicate is given. addAll passes each element through add, so bulk
 * inserts are filtered too, and size reports the count held by the underlying set.
 */
package app.ui;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class FilteredHashSet<T> extends HashSet<T> {
    public final Function1<T, Boolean> filter;

    public FilteredHashSet() {
        this(null);
    }

    /**
     * The predicate is stored under an unchecked cast so that it can be invoked with T directly.
     */
    public FilteredHashSet(Function1<? super T, Boolean> function1) {
        this.filter = (Function1<T, Boolean>) function1;
    }

    @Override
    public boolean add(T t) {
        Function1<T, Boolean> function1 = this.filter;
        // A null filter accepts everything; otherwise a predicate result of false rejects the
        // element without touching the set.
        if (function1 == null || function1.invoke(t).booleanValue()) {
            return super.add(t);
        }
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        Iterator<? extends T> it = collection.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
        return true;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }
}
