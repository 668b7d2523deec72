/*
 * Handles a recording JS event as a coroutine. After a delay of 50, it parses ad_extra_data from
 * the payload and logs an ad event carrying the click label, JS cookie and native context, while
 * also storing those params on the request. Thrown errors are reported, and the trace is closed
 * afterwards.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.ss.android.ugc.aweme.log.AdWebEventLogger
import org.json.JSONObject

class RecordingJsEventHandler(val request: RecordingRequest, val jsonObject: JSONObject, val aweme: AdWebModel) {

    suspend fun onRecordingJsEvent() {
        TraceLogger.begin("RecordingJsHandler@c4f4.onRecordingJsEvent$1")

        delay(50)

        try {
            // An empty ad_extra_data value means nothing is logged.
            val adExtraData = jsonObject.optString("ad_extra_data") ?: ""
            if (adExtraData.length != 0) {
                // Malformed JSON becomes null, so the event is skipped silently rather than
                // reported.
                val eventObj: JSONObject? = try {
                    JSONObject(adExtraData)
                } catch (th2: Throwable) {
                    null
                }
                if (eventObj != null) {
                    val eventLabel = eventObj.optString("event_label") ?: "null"
                    val timestamp = eventObj.optLong("timestamp")
                    val webContext = eventObj.optJSONObject("web_context")
                    val jsCookie = if (webContext == null) "" else webContext.readWebContext() ?: ""

                    // org.json optLong yields 0 for a missing key, so only a positive timestamp
                    // overrides the request's existing one.
                    if (timestamp > 0L) {
                        request.timestamp = timestamp
                    }

                    val handler = RecordingJsRules.nativeContextHandler
                    val requestTimestamp = request.timestamp
                    val rawAd: CommonAdData? = aweme.awemeRawAd
                    // Falls back to an empty creative id when the raw ad or its id is null.
                    var creativeIdStr = ""
                    if (rawAd != null) {
                        val rawCreativeIdStr = rawAd.creativeIdStr
                        if (rawCreativeIdStr != null) {
                            creativeIdStr = rawCreativeIdStr
                        }
                    }

                    val requestNativeContextJson = handler.getRequestNativeContextJson(requestTimestamp, creativeIdStr)
                    val adWebEventLogger = AdWebEventLogger(aweme)
                    val adEvent = AdLogEventsHolder as AdLogEvent3
                    val rawAd1 = aweme.awemeRawAd
                    // The callback fills the log params and also hands the same object to the
                    // request.
                    adWebEventLogger.logAd(adEvent, rawAd1) { extParams, _, _ ->
                        extParams.put("click_area", eventLabel)
                        extParams.put("EXTRA_JS_COOKIE", jsCookie)
                        extParams.put("native_context", requestNativeContextJson)
                        request.setExtraInfo(extParams)
                    }
                }
            }
        } catch (e: Throwable) {
            ErrorReporter.report(e, "onRecordingJsEvent failed, $e")
        }

        // Placed after the try, so caught failures still close the trace.
        TraceLogger.end("RecordingJsHandler@c4f4.onRecordingJsEvent$1")
    }
}
