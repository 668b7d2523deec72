/*
 * Wraps a PageTree as an Acceptor; each accepted value is cast to VTreeChangeListener and told
 * that this tree changed.
 */
package app.ui;

public final class ListenerAdapter2<T> implements Acceptor<T> {
    public final PageTree target;

    public ListenerAdapter2(PageTree target) {
        this.target = target;
    }

    @Override
    public final void accept(T t) {
        ((VTreeChangeListener) t).onVTreeChange(this.target);
    }
}
