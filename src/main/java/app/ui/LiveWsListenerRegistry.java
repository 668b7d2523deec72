/*
 * Holds a listener list of its own, separate from the LiveWsMessageHub list that the dispatcher
 * reads.
 */
package app.ui;

public final class LiveWsListenerRegistry {
    public final ListenerList3<LiveWsMessageListener2> listeners = new ListenerList3<>();
}
