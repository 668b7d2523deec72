/*
 * Describes one offset threshold watcher: the threshold in both dp and px, and the event name to
 * report once it is crossed. Each watcher also gets a random UUID when it is constructed. Because
 * that id takes part in equality and hashing, two entries built separately differ even with the
 * same threshold and event. So each one stands for its own registration in a set or map.
 */
package app.ui

import java.util.UUID

/**
 * 阈值绑定类。该类自动生成observerId，无需外部创建后设置
 *
 * @property offsetThresholdDp 监听的阈值，单位dp
 * @property callbackEvent 超过阈值后回调的事件名
 */
internal class ObserverEntry(
    val offsetThresholdDp: Float,
    val offsetThresholdPx: Int,
    val callbackEvent: String
) {
    // 监听器id
    val observerId = UUID.randomUUID().toString()

    /**
     * Floats are compared with compareTo, so NaN matches NaN while 0.0f and -0.0f differ; the
     * random observerId keeps separately built entries unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObserverEntry) return false
        return offsetThresholdDp.compareTo(other.offsetThresholdDp) == 0 &&
            offsetThresholdPx == other.offsetThresholdPx &&
            callbackEvent == other.callbackEvent &&
            observerId == other.observerId
    }

    /**
     * Float.hashCode follows the bit pattern, which agrees with the compareTo test in equals for
     * NaN and signed zero.
     */
    override fun hashCode(): Int {
        var result = offsetThresholdDp.hashCode()
        result = 31 * result + offsetThresholdPx
        result = 31 * result + callbackEvent.hashCode()
        result = 31 * result + observerId.hashCode()
        return result
    }

    /**
     * Output is labelled Threshold, not the class name.
     */
    override fun toString(): String =
        "Threshold(offsetThresholdDp=$offsetThresholdDp, offsetThresholdPx=$offsetThresholdPx, " +
            "callbackEvent=$callbackEvent, observerId=$observerId)"
}
