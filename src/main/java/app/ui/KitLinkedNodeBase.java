/*
 * A generic singly linked node whose next link, of type T, is read and written without checks.
 */
package app.ui;

public abstract class KitLinkedNodeBase<T> implements ServiceChain<T> {

    public T next;

    @Override public final void setNext(T next) { this.next = next; }
    @Override public final T next() { return next; }
}
