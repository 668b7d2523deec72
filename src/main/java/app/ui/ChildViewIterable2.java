/*
 * Presents a ViewGroup as an Iterable of its children. Each iterator() call builds a fresh
 * ChildViewIterator2 over the same group, starting at the first child.
 */
package app.ui;

import android.view.ViewGroup;

import java.util.Iterator;

public class ChildViewIterable2 implements ChildIterable, Iterable {
    // Selects which of the merged iterable behaviours this instance uses
    public final int id;
    public Object source;

    public ChildViewIterable2(ViewGroup viewGroup, int i) {
        this.id = i;
        this.source = viewGroup;
    }

    public static final Iterator createIterator(ChildViewIterable2 iterable) {
        switch (iterable.id) {
            case 0:
                return new ChildViewIterator2((ViewGroup) iterable.source, 0);
            case 1:
                // Id 1 maps to iterator id 2, which walks children the same way as iterator id 0.
                // Any other id returns null instead of an iterator.
                return new ChildViewIterator2((ViewGroup) iterable.source, 2);
            default:
                return null;
        }
    }

    @Override
    public final Iterator iterator() {
        return createIterator(this);
    }
}
