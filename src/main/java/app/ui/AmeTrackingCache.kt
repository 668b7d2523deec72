package app.ui

import java.io.Serializable
import kotlin.jvm.internal.AFwS199S0000000_21

/**
 * AME 相关缓存
 *
 * 字段:
 * - sessionDeferred / flagDeferred: 延迟初始化的值
 * - serializableCache: Serializable 对象缓存
 * - longCache:       Long 类型缓存
 */
object AmeTrackingCache {
    val sessionDeferred: DeferredValue2 = LazyFactory2.createDeferred(AFwS199S0000000_21.`get$arr$`(682))
    val flagDeferred: DeferredValue2 = LazyFactory2.createDeferred(AFwS199S0000000_21.`get$arr$`(681))
    val serializableCache: MutableMap<String, Serializable> = LinkedHashMap()
    val longCache: MutableMap<String, Long> = LinkedHashMap()

    fun closeSession(arg: Long, sessionId: String) {
        val messageService = ImServiceLocator2.getMessageService()
        if (messageService != null) {
            messageService.isOpen()
        }
    }
}
