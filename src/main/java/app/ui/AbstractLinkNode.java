/*
 * Chain node whose successor is kept in nextNode; setNext casts, so passing a node of another type
 * throws ClassCastException.
 */
package app.ui;

public abstract class AbstractLinkNode implements ServiceChain {
    public AbstractLinkNode nextNode;

    @Override
    public final void setNext(Object node) {
        nextNode = (AbstractLinkNode) node;
    }

    @Override
    public final Object next() {
        return nextNode;
    }
}
