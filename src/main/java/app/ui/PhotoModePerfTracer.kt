/*
 * Defers photo mode perf reports to the main looper's idle time. Each report method returns early
 * when monitoring is off; otherwise it wraps the provider and payload in a task that is queued as
 * an idle handler.
 */
package app.ui

import android.os.Looper

import com.ss.android.ugc.aweme.experiment.PhotoModePerfMonitorSettings

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS153S1100000_11
import kotlin.jvm.internal.AwS405S0200000_11

import org.json.JSONObject

object PhotoModePerfTracer {

    /**
     * The handler is registered on the main looper's queue whatever the calling thread; the flag
     * only decides whether it is wrapped first.
     */
    fun postToIdle(runnable: Function0<Unit>) {
        val queue = Looper.getMainLooper().queue
        val handler = IdleQueueHandler(runnable, 1)
        if (FeatureFlags7.isIdleHandlerWrapEnabled()) {
            queue.addIdleHandler(IdleHandlerWrapper(handler))
        } else {
            queue.addIdleHandler(handler)
        }
    }

    fun reportJson(provider: EventNameProvider2, jsonObject: JSONObject) {
        if (!PhotoModePerfMonitorSettings.isEnable()) return
        postToIdle(AwS405S0200000_11(provider, jsonObject, 83))
    }

    fun reportString(provider: EventNameProvider2, jsonString: String) {
        if (!PhotoModePerfMonitorSettings.isEnable()) return
        postToIdle(AwS153S1100000_11(provider, jsonString, 13))
    }
}
