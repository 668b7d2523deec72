package app.ui

import android.util.Log
import org.json.JSONObject

/**
 * Gives the monitoring event logger. No monitoring server can be reached here, so the events go
 * to the device log.
 */
class ServiceLocator30 private constructor() {
    private val eventLogger = object : EventLogger18 {
        private fun log(tag: String, text: String) {
            Log.i("Monitor", "$tag $text")
        }

        override fun logEventPair(tag: String, obj1: JSONObject?, obj2: JSONObject?) = log(tag, "$obj1 $obj2")
        override fun logWithFloat(value: Float, key1: String, key2: String) = log(key1, "$key2=$value")
        override fun logLevel(event: String, level: Int, obj: JSONObject?, flag: Boolean?) = log(event, "level=$level $obj")
        override fun logLevelFallback(event: String, level: Int, obj: JSONObject?, flag: Boolean?) = log(event, "level=$level $obj")
        override fun logException(event: String, t: Throwable?) = log(event, t.toString())
        override fun logEventTriple(tag: String, obj1: JSONObject?, obj2: JSONObject?) = log(tag, "$obj1 $obj2")
        override fun logSimpleEvent(tag: String) = log(tag, "")
        override fun logEventWithData(tag: String, obj: JSONObject?) = log(tag, obj.toString())
        override fun logEventMap(tag: String, map: Map<String, String>?) = log(tag, map.toString())
        override fun logEventFull(tag: String, level: Int, obj1: JSONObject?, obj2: JSONObject?) = log(tag, "level=$level $obj1 $obj2")
        override fun isEnabled(): Boolean = true
        override fun logStatus(status: Int, msg: String, obj: JSONObject?) = log(msg, "status=$status $obj")
        override fun logEventSimple(tag: String, obj: JSONObject?) = log(tag, obj.toString())
        override fun logEventWithType(tag: String, type: String, data: JSONObject?) = log(tag, "$type $data")
    }

    fun getEventLogger(): EventLogger18 = eventLogger

    companion object {
        private val instance = ServiceLocator30()

        @JvmStatic
        fun getInstance(): ServiceLocator30 = instance
    }
}
