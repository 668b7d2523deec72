package app.ui

import Y.AComparatorS45S0000000_29
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.AFwS210S0000000_29

/**
 * <p>
 *     消息中心，用于消息处理器的订阅
 *
 * </p>
 */
object LiveMessageCenter2 {

    val lazyValue366 = LazyFactory2.lazy(AFwS210S0000000_29.`get$arr$`(366))

    val handlerMapLazy = LazyFactory2.lazy(AFwS210S0000000_29.`get$arr$`(368))

    val lazyValue367 = LazyFactory2.lazy(AFwS210S0000000_29.`get$arr$`(367))

    val handlerMap get() = handlerMapLazy.value as ConcurrentHashMap<String, ConcurrentHashMap<Int, ConcurrentHashMap<Int, CopyOnWriteArraySet<EcomLiveMessageHandlerAlt>>>>;

    fun registerHandler(roomId: String, handler: EcomLiveMessageHandlerAlt) {
        if (!handlerMap.containsKey(roomId)) {
            handlerMap[roomId] = ConcurrentHashMap()
        }
        val typeMap = handlerMap[roomId]
        val bizType = handler.bizType().toInt()
        if (typeMap != null && !typeMap.containsKey(bizType)) {
            typeMap[bizType] = ConcurrentHashMap()
        }

        val msgTypes = typeMap?.get(bizType)

        handler.msgTypes().forEach { msgType ->
            if (msgTypes != null) {
                if (!msgTypes.containsKey(msgType.toInt())) {
                    msgTypes[msgType.toInt()] = CopyOnWriteArraySet()
                }
                val handlers = msgTypes[msgType.toInt()]
                if (handlers != null) {
                    if (handlers.contains(handler)) {
                        handler.message()
                        Logger16.warn("ECLiveMessageCenter: registerV2Handler duplicate 10000")
                    } else {
                        handlers.add(handler)
                        ListUtils17.sort(AComparatorS45S0000000_29(4), handlers)
                    }
                }
            }

        }
    }



}
