/*
 * Turns incoming IM messages and sync payloads into content-module events sent through the live
 * context ability's event dispatcher. IM messages are matched against a key-to-class map, and sync
 * payloads are named by event type. Both paths do nothing while the Lynx flag is off. They share
 * one LRU cache that drops already-seen ids or keys.
 */
package app.ui

import android.util.LruCache
import com.bytedance.android.livesdk.model.message.OecLiveBillboardMessage
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.SeaLiveContextAbility
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlin.reflect.KClass

public class EcLiveMessageDispatcher(
    ability: SeaLiveContextAbility,
) {
    private val ability: ISeaLiveContextAbility = ability

    // IM 消息订阅：消息 key 与消息类型的对应关系
    private val messageClasses = buildMap<String, KClass<out BaseMessage>> {
        ECommerceMessage::class.apply { put("webcastOecLiveShoppingMessage", this) }
        OecLiveBillboardMessage::class.apply { put("webcastOecLiveBillboardMessage", this) }
    }
    /**
     * Derived from the map, so adding an entry there also adds its key here.
     */
    val messageKeys = messageClasses.map { it.key }.toSet()
    fun onImMessage(message: IMessage) {
        if (!SeaLiveLynxFlag.isLynxEnabled()) return

        val eventDispatcher = ability.eventDispatcher
        messageClasses.forEach {
            // Compares exact runtime classes, so a subclass of a mapped type does not match.
            if (message::class != it.value) return@forEach
            // Dedup runs only after a class match. A repeated id returns without sending, and a
            // new id is recorded.
            if (message.messageId.toString().dedup()) return
            // For example, a shopping message gives
            // ecLiveImMsgEvent_webcastOecLiveShoppingMessage.
            val key = StringBuilder().append("ecLiveImMsgEvent_").append(it.key).toString()
            val msgJsonText = message.toJson()
            val event = DefaultContentModuleEvent(key, mapOf("message" to msgJsonText))
            eventDispatcher.sendEvent(ability, event)
            // Stops after the first match, so each message sends at most one event.
            return
        }
    }

    // ByteSync 同步数据订阅
    fun sendByteSyncEvent(eventType: BillboardEventType, payload: SyncPayload) {
        if (!SeaLiveLynxFlag.isLynxEnabled()) return

        val eventDispatcher = ability.eventDispatcher
        val dedupKey = payload.dedupKey
        // A payload with no dedupKey is dropped and never sent.
        if (dedupKey == null || dedupKey.dedup()) return
        val key = StringBuilder().append("ecLiveByteSyncEvent_").append(eventType.getServerId()).toString()
        // The payload bytes are decoded as UTF-8 to form the event's message text.
        val msgText = String(payload.bytes, Charsets.UTF_8)
        val event = DefaultContentModuleEvent(key, mapOf("message" to msgText))
        eventDispatcher.sendEvent(ability, event)
    }

    // 简单的消息去重，保留最近 50 个
    private val dedupCache = LruCache<String, Unit>(50)
    /**
     * Returns true if this string is already cached. Otherwise it records the string and returns
     * false. Once 50 other entries push a string out, it counts as new again.
     */
    private fun String.dedup(): Boolean = synchronized(dedupCache) {
        if (dedupCache[this] != null) return true
        dedupCache.put(this, Unit)
        return false
    }
}
