/*
 * Casts each incoming object to EventWrapper7 and hands its payload to the stored EventListener; a
 * null listener makes dispatch do nothing.
 */
package app.ui;

/**
 * 事件监听分发器
 * 将事件包装中的负载分发到监听器
 */
public final class ListenerDispatcher6 extends ListenerHolder6<EventWrapper7, EventListener> implements EventDispatch {
    public ListenerDispatcher6(EventListener listener) {
        super(listener);
    }

    // 实际分发事件到监听器
    @Override
    public final void dispatch(Object obj) {
        EventWrapper7 wrapper = (EventWrapper7) obj;
        EventListener listener = (EventListener)this.listener;
        if (listener != null) {
            listener.onEvent(wrapper.payload);
        }
    }
}
