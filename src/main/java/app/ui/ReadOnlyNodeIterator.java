/*
 * Walks a ParentNode's children through the child list's own iterator but refuses remove, so
 * iterating through this object never changes the list.
 */
package app.ui;

import java.util.Iterator;

public final class ReadOnlyNodeIterator implements Iterator, ChildIterable {
  public final Iterator<ViewNode4> delegate;

  public ReadOnlyNodeIterator(ParentNode node) {
    this.delegate = node.children.iterator();
  }

  @Override
  public final boolean hasNext() { return delegate.hasNext(); }

  @Override
  public final Object next() { return delegate.next(); }

  @Override
  public final void remove() { throw new UnsupportedOperationException("Operation is not supported for read-only collection"); }
}
