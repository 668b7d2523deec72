/*
 * Handles an anchor guide-trigger message. It can wait first, then logs the trigger name and asks
 * TriggerApi to fire that trigger for the "live_gift_guide" space in the current room. The request
 * carries the room id, the widget's watch duration, the message log id and the biz info serialized
 * to JSON.
 */
package app.ui

import com.bytedance.android.livesdk.api.revenue.strategy.guide.TriggerApi
import com.bytedance.android.livesdk.impl.revenue.strategy.guide.GuideTriggerWidget
import com.bytedance.android.livesdk.model.message.AnchorGuideTriggerMessage
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.ugc.live.sdk.message.data.IMessage
import kotlinx.coroutines.delay
import java.util.Collections

/**
 * GuideTriggerWidget 中 onMessage 的协程体。
 * 若 delayMs > 0 则先等待 delayMs * 1000 毫秒，再请求 "live_gift_guide" 触发。
 */
suspend fun GuideTriggerOnMessageCoroutine(
    delayMs: Long,
    message: IMessage,
    thisWidget: GuideTriggerWidget,
) {
    TraceLogger.begin("GuideTriggerWidget@a4df.onMessage\$1")

    if (delayMs > 0) {
        // The value is multiplied by 1000, so 3 waits 3000 ms. Zero or negative values skip the
        // wait.
        delay(delayMs * 1000L)
    }

    Logger.info(
        "GuideTriggerWidget",
        "request trigger, triggerName: " + (message as AnchorGuideTriggerMessage).triggerName,
    )

    val api = TriggerApi.Companion

    // With no current room, room id 0 is sent.
    val roomId = getCurrentRoom()?.id ?: 0L

    val spaces = Collections.singletonList("live_gift_guide")

    val anchorMsg = message as AnchorGuideTriggerMessage
    val triggerName = anchorMsg.triggerName
    // A missing supplier reports a duration of 0. A null bizInfo leaves bizInfoJson null.
    val duration = thisWidget.watchDurationSupplier?.invoke() ?: 0L
    val logId = anchorMsg.baseMessage.logId
    val bizInfoJson = anchorMsg.bizInfo?.let {
        GsonProtectorUtils.toJson(GsonHolder.get(), it)
    }

    api.requestTrigger(
        roomId,
        spaces,
        triggerName,
        duration,
        logId,
        "",
        "",
        null,
        bizInfoJson,
    )

    TraceLogger.end("GuideTriggerWidget@a4df.onMessage\$1")
}
