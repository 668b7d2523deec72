/*
 * Converts SDK log calls into JSON events and sends them through the context's event reporter.
 * Both log and logEvent go through logMessage, and log always uses the live_sdk_log key. A call
 * with a null tag, message or key is dropped. Otherwise the event gets the fixed product fields
 * and a timestamp, and it is reported even when building it failed partway.
 */
package app.ui

import android.util.Log
import com.ss.pusher.core.utils.AVLog
import com.ss.pusher.core.utils.TimeUtils
import org.json.JSONObject

// Turns SDK log lines into live events and reports them.
class LiveSdkLogger(private val context: StreamLogContext) : SdkLogSink {

    override fun log(level: Int, tag: String?, msg: String?, tr: Throwable?) {
        logMessage(level, tag, "live_sdk_log", msg, tr)
    }

    override fun logMessage(level: Int, tag: String?, eventKey: String?, msg: String?, tr: Throwable?) {
        if (tag != null && msg != null && eventKey != null) {
            // Native clock converted to milliseconds; for example, 5,000,000,000 ns gives 5000.
            val clockMs = TimeUtils.nativeNanoTime() / 1000000
            val now = System.currentTimeMillis()
            // Bandwidth probe messages already carry a JSON payload
            val isBwProbe = eventKey == "bw_probe"
            val json = if (isBwProbe) {
                // A probe message that is not valid JSON is logged and replaced by an empty
                // object, so reporting still goes ahead.
                val parsed = runCatching { JSONObject(msg) }
                parsed.exceptionOrNull()?.let { AVLog.iow(tag, Log.getStackTraceString(it)) }
                parsed.getOrDefault(JSONObject())
            } else {
                JSONObject()
            }
            json.put("product_line", "live")
            json.put("version", "7.16.0.70600")
            json.put("live_sdk_version", "7.16.0.70600")
            json.put("report_version", 5)
            json.put("mode", "push")
            json.put("project_key", "live-stream-sdk")
            json.put("timestamp", now)
            val result = runCatching {
                // Probe events keep these fields at the top level, while other messages are nested
                // as a JSON string under the message key.
                if (isBwProbe) {
                    json.put("clockMs", clockMs)
                    json.put("level", level)
                    json.put("tag", tag)
                } else {
                    val message = JSONObject()
                    message.put("clockMs", clockMs)
                    message.put("level", level)
                    message.put("tag", tag).put("msg", msg)
                    json.put("message", message.toString())
                }
                json.put("event_key", eventKey)
            }
            result.exceptionOrNull()?.let { AVLog.iow(tag, Log.getStackTraceString(it)) }
            context.core.eventReporter.report(json)
        }
    }

    override fun logEvent(level: Int, tag: String?, eventKey: String?, msg: String?, tr: Throwable?) {
        logMessage(level, tag, eventKey, msg, tr)
    }

    override fun getType(): Int = 1
}
