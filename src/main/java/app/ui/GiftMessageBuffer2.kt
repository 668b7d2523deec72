package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage

import kotlin.jvm.internal.AFwS205S0000000_26

class GiftMessageBuffer2 {

    @JvmField
    val poolLazy: LazyValue = LazyFactory2.createLazy(AFwS205S0000000_26.`get$arr$`(300))

    fun takeMessages(count: Int): Set<GiftMessage> {
        val result = HashSet<GiftMessage>()
        var remaining = count
        while (remaining-- > 0) {
            try {
                val next = queue().take(true)
                result.add(next)
            } catch (t: Throwable) {
                ErrorReporter22.report(t)
            }
        }
        return result
    }

    fun queue(): GiftMessageQueue {
        val v = poolLazy.getValue() as GiftMessageQueue
        return v
    }

    fun queueSize(): Int {
        return queue().items().size
    }

    override fun toString(): String {
        return queue().toString()
    }
}
