/*
 * Carries events from the provided client to four listener registries, either globally or for one
 * conversation. On construction it registers three forwarders with the client, each holding this
 * bus, so events travel from client to forwarder to dispatchGlobal or dispatchToConversation and
 * then to listeners. Every registry is a concurrent map or copy-on-write set, so a dispatch
 * iterates a snapshot while listeners are added or removed. The conversation registries are
 * internal so that MessageEventDispatcher can check for listeners before it builds
 * per-conversation events.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 基于事件类型的事件总线
 *
 * 提供全局和针对特定会话的事件分发能力。
 * 内部维护四个独立的监听器容器：
 * - [typeListeners]：全局类型监听器，监听指定事件子类的全局事件
 * - [globalListeners]：全局通用监听器，监听所有事件
 * - [conversationTypedListeners]：会话级类型监听器，监听特定会话的指定事件子类
 * - [conversationListeners]：会话级监听器，监听特定会话的所有事件
 *
 * @property clientProvider 提供用于注册监听器的实例
 */
internal class EventBus12(
    private val clientProvider: () -> ConversationInboxManager,
) : PayloadKeysObserver {

    /** 全局类型监听器：按事件子类分类的全局监听器 */
    private val typeListeners = ConcurrentHashMap<Class<*>, CopyOnWriteArraySet<EventListener23<PayloadKeys>>>()

    /** 全局通用监听器：接收所有事件的监听器 */
    private val globalListeners = CopyOnWriteArraySet<EventListener23<PayloadKeys>>()

    /**
     * 会话级类型监听器
     *
     * 键为会话 ID，值为事件子类到监听器集合的映射
     */
    internal val conversationTypedListeners =
        ConcurrentHashMap<String, ConcurrentHashMap<Class<*>, CopyOnWriteArraySet<EventListener23<PayloadKeys>>>>()

    /**
     * 会话级监听器
     *
     * 键为会话 ID，值为监听器集合
     */
    internal val conversationListeners = ConcurrentHashMap<String, CopyOnWriteArraySet<EventListener23<PayloadKeys>>>()

    init {
        // The provider is invoked only here, once per bus instance.
        val sequencer = clientProvider()

        // The listener containers are declared above this block, so they are already initialized
        // when the forwarders receive this instance.
        sequencer.addMessageListener(MessageEventDispatcher(this))
        sequencer.typingListeners.add(TimedEventForwarder(this))
        sequencer.onMessage(CsEventForwarder(this))
    }

    /**
     * 分发全局事件
     *
     * 同时将事件分发给全局类型监听器和全局通用监听器
     *
     * @param eventType 事件类型
     * @param event 事件实例
     */
    internal fun <T : PayloadKeys> dispatchGlobal(eventType: EventType15<T>, event: T) {
        // Lookup uses the exact event class as the key, so a listener registered under a parent
        // class gets nothing here.
        typeListeners[eventType.eventClass]?.forEach { it.onEvent(event) }
        // Typed listeners run before catch-all listeners, and an exception from any listener stops
        // the rest.
        globalListeners.forEach { it.onEvent(event) }
    }

    /**
     * 分发特定会话的事件
     *
     * 同时将事件分发给指定会话的类型监听器和会话监听器
     *
     * @param conversationId 目标会话 ID
     * @param eventType 事件类型
     * @param event 事件实例
     */
    internal fun <T : PayloadKeys> dispatchToConversation(
        conversationId: String,
        eventType: EventType15<T>,
        event: T
    ) {
        // A missing conversation or class entry ends the chain without calling anything, and no
        // global listener is reached here.
        conversationTypedListeners[conversationId]
            ?.get(eventType.eventClass)
            ?.forEach { it.onEvent(event) }
        conversationListeners[conversationId]
            ?.forEach { it.onEvent(event) }
    }

}
