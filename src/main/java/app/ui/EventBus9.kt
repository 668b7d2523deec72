/*
 * Routes named events to per-name listener lists, but any registered handler can swallow an event
 * first. Each dispatch, register and unregister also enqueues a tagged string on the component
 * registry.
 */
package app.ui

import java.util.concurrent.CopyOnWriteArrayList

class EventBus9 {
    /**
     * Listener lists are copy-on-write, so a listener removed during dispatch does not disturb the
     * loop already iterating.
     */
    private val listenersByEvent: MutableMap<String, CopyOnWriteArrayList<SlashEventListener>> = mutableMapOf()
    private val handlers: MutableList<SlashEventHandler> = mutableListOf()

    /**
     * 分发事件；任一处理器拦截后不再通知监听器
     */
    fun dispatch(dispatcher: PoiEvent2) {
        SlashComponentRegistry.getInstance().enqueue {
            3001.toString() + dispatcher
        }

        // 处理器拦截事件
        for (h in handlers) {
            // The first handler that returns true ends dispatch: later handlers are not asked and
            // no listener is notified.
            if (h.onEvent()) {
                SlashComponentRegistry.getInstance().enqueue {
                    3002.toString() + dispatcher
                }
                return
            }
        }

        // 通知该事件的监听器
        val listeners = listenersByEvent[dispatcher.eventName] ?: return
        for (listener in listeners) {
            listener.onEvent(dispatcher)
        }
    }

    /**
     * 注册事件监听器
     */
    fun register(event: String, listener: SlashEventListener) {
        SlashComponentRegistry.getInstance().enqueue {
            8.toString() + event
        }
        val existing = listenersByEvent[event]
        // The list is created on first registration, and adding the same listener twice means it
        // is notified twice.
        val list = existing ?: CopyOnWriteArrayList()
        list.add(listener)
        listenersByEvent[event] = list
    }

    /**
     * 取消注册事件监听器
     */
    fun unregister(event: String, listener: SlashEventListener) {
        SlashComponentRegistry.getInstance().enqueue {
            9.toString() + event
        }
        // Unregistering an unknown event or listener does nothing, and an emptied list stays in
        // the map.
        listenersByEvent[event]?.remove(listener)
    }
}
