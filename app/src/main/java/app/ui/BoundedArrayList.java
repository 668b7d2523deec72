/*
 * An ArrayList that, after every add or addAll, drops elements from the front until its size is at
 * most maxSize, so the most recently appended items are kept. maxSize is a plain public field, so
 * lowering it takes effect only at the next insertion or an explicit trimToMaxSize call.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collection;

public final class BoundedArrayList<T> extends ArrayList<T> {
    public int maxSize = -1;

    // drops the oldest elements until the list fits the limit; -1 means unbounded
    public final void trimToMaxSize() {
        if (maxSize == -1) {
            return;
        }
        // This always removes index 0, even after add(int, T). For example, with maxSize 3 holding
        // [a,b,c], add(0,x) gives [x,a,b,c], and trimming then drops x itself.
        while (size() > maxSize) {
            remove(0);
        }
    }

    public final int getMaxSize() {
        return maxSize;
    }

    public int getSize() {
        return super.size();
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public boolean add(T element) {
        super.add(element);
        trimToMaxSize();
        return true;
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        boolean modified = super.addAll(collection);
        if (modified) {
            trimToMaxSize();
        }
        return modified;
    }

    @Override
    public final T remove(int i) {
        return (T) removeAt(i);
    }

    public Object removeAt(int index) {
        return super.remove(index);
    }

    public final void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override
    public void add(int index, T element) {
        super.add(index, element);
        trimToMaxSize();
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> elements) {
        boolean modified = super.addAll(index, elements);
        if (modified) {
            trimToMaxSize();
        }
        return modified;
    }
}
