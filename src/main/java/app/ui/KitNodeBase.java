/*
 * Listener chain node whose next link is a KitNodeBase. setNext casts its argument, so anything
 * other than null or a KitNodeBase throws ClassCastException.
 */
package app.ui;

public abstract class KitNodeBase extends KitEventListener implements ServiceChain {

    public KitNodeBase next;

    public KitNodeBase() {
        super(0);
    }

    /**
     * Ignores i and passes 0 upward, exactly as the constructor with no arguments does.
     */
    public KitNodeBase(int i) {
        super(0);
    }

    @Override public final void setNext(Object next) { this.next = (KitNodeBase) next; }
    @Override public final Object next() { return next; }

}
