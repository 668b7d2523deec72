/*
 * Iterable whose iterator depends on kind. Kinds 0 and 1 wrap an ElementDescriptor in a
 * ReadOnlyIterator2 that reads it by get or by getItem, and kind 2 walks a ViewGroup's children
 * with ChildViewIterator. Each call to iterator builds a new iterator, so the source can be
 * iterated more than once.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;

public class ReadOnlyIterable implements ChildIterable, Iterable {
    public final int kind;
    /**
     * An ElementDescriptor for kinds 0 and 1, and a ViewGroup for kind 2.
     */
    public Object source;

    public ReadOnlyIterable(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    public static final Iterator iteratorValues(ReadOnlyIterable iterable) {
        return new ReadOnlyIterator2((ElementDescriptor) iterable.source, 0);
    }

    public static final Iterator iteratorItems(ReadOnlyIterable iterable) {
        return new ReadOnlyIterator2((ElementDescriptor) iterable.source, 1);
    }

    public static final Iterator iteratorChildren(ReadOnlyIterable iterable) {
        return new ChildViewIterator((ViewGroup) iterable.source, 33);
    }

    @Override // java.lang.Iterable
    public final Iterator<ElementDescriptor> iterator() {
        switch (this.kind) {
            case 0:
                return iteratorValues((ReadOnlyIterable) this);
            case 1:
                return iteratorItems((ReadOnlyIterable) this);
            case 2:
                return iteratorChildren((ReadOnlyIterable) this);
            default:
                return null;
        }
    }
}
