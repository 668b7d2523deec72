/*
 * Makes an AbsKitHandler into a singly linked chain node. setNext casts its argument, so anything
 * other than null or a KitLinkedNode throws ClassCastException.
 */
package app.ui;

public abstract class KitLinkedNode extends AbsKitHandler implements ServiceChain {

    public KitLinkedNode next;

    @Override public final void setNext(Object next) { this.next = (KitLinkedNode) next; }
    @Override public final Object next() { return next; }

}
