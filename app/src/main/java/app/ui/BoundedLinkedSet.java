/*
 * Insertion-ordered set capped at maxSize: an add that goes past the cap removes the earliest
 * inserted element, so maxSize 2 with a, b, c leaves b, c; re-adding a present element keeps its
 * old position.
 */
package app.ui;

import java.util.LinkedHashSet;
import kotlin.collections.CollectionsKt;

public final class BoundedLinkedSet<T> extends LinkedHashSet<T> {
    public final int maxSize;

    public BoundedLinkedSet(int maxSize) {
        super(maxSize, 0.75F);
        this.maxSize = maxSize;
    }

    @Override
    public final boolean add(T d) {
        boolean added = super.add(d);
        // evict the oldest entry once the limit is exceeded
        if (super.size() > maxSize) {
            remove(CollectionsKt.first(this));
        }
        return added;
    }

    @Override
    public final int size() {
        return super.size();
    }
}
