/*
 * Turns selected tracked events into delayed strategy-engine emissions. dispatchEvent drops events
 * unless enabled is set and the name appears in eventNames or extraEventNames. It then either
 * posts startTimer to the main-thread handler or launches a background coroutine, depending on the
 * thread-type setting. startTimer clears pending messages and schedules one message per configured
 * timing, each carrying its own copy of the wrapped strategy result. The handler emits what = 1
 * messages as outreach_event.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import com.tiktok.strategycenterengine.manager.TTMStrategyCenterManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

internal object OutreachTimerHelper {

    var enabled = false

    var extraEventNames: List<String>? = null

    var eventNames: List<String>? = null

    var timerJob: Job? = null

    var timingList: List<Int> = emptyList()

    val scope = CoroutineScope(AppDispatchers.background)

    private val handlerLazy by lazy {
        Handler(Looper.getMainLooper()) {
            if (it.what == 1) {
                (it.obj as? JSONObject)?.let { event ->
                    TTMStrategyCenterManager.asyncEmitEventToGlobalStrategyEventStream("outreach_event", event, null)
                }
            }
            true
        }
    }

    /**
     * Wraps the given properties, or an empty object, in a one-element nested array under
     * last_strategy_match_events, after tagging it with al_event_key video_play. The passed object
     * itself is modified.
     */
    fun buildStrategyResult(jsonObject: JSONObject?): JSONObject {
        val realJsonObject = JSONObject()
        realJsonObject.put(
            "last_strategy_result", 1
        )
        val allStrategy = JSONArray().apply {
            val innerStrategy = JSONArray()
            val eventJsonObject = jsonObject ?: JSONObject()
            eventJsonObject.put(
                "al_event_key", "video_play"
            )
            innerStrategy.put(eventJsonObject)
            put(innerStrategy)
        }
        realJsonObject.put(
            "last_strategy_match_events", allStrategy
        )
        return realJsonObject
    }

    fun startTimer(jsonObject: JSONObject?) {
        if (timingList.isEmpty()) {
            OutreachLog.logError("startTimer return. timing list is empty")
            return
        }

        // Cancels messages still pending from an earlier start so only the newest timings fire.
        handlerLazy.removeMessages(1)
        val realJsonObject = buildStrategyResult(jsonObject)

        val startTime = SystemClock.uptimeMillis()
        timingList.forEach {
            val timing = it.coerceAtLeast(0)
            // startTime cancels out, so the delay is timing seconds: a timing of 5 gives 5000 ms,
            // and negative timings become 0.
            val duration = (startTime + (timing * 1000L)) - startTime
            val extRealJsonObject = JSONObject(realJsonObject.toString()).apply {
                put("strategy_extra_key", JSONObject().apply {
                    put("timing", "opt_video_play_$timing")
                })
            }
            val message = Message.obtain().apply {
                what = 1
                obj = extRealJsonObject
            }
            handlerLazy.sendMessageDelayed(message, duration.coerceAtLeast(0L))
        }
    }

    fun dispatchEvent(originEvent: String, properties: JSONObject?) {
        if (!enabled) return

        ((eventNames?.contains(originEvent) == true) || (extraEventNames?.contains(originEvent) == true)) || return

        val threadType = TimerStrategyThreadTypeSetting.threadType.value

        if (threadType == 1) {
            handlerLazy.post { startTimer(properties) }
        }
        else {
            scope.launch {
                videoPlayTimerCoroutine(originEvent, properties)
            }
        }
    }

}
