/*
 * Base class for dispatcher subclasses, holding one listener fixed at construction.
 */
package app.ui;

/**
 * 监听器持有者基础类
 */
public abstract class ListenerHolder6<Event, Listener> {
    public final Listener listener;

    public ListenerHolder6(Listener listener) {
        this.listener = listener;
    }
}
