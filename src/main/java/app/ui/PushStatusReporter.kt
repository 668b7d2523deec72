/*
 * Adds the pusher's session, stream and connection fields to each event JSON before forwarding it
 * to next. Most fields go through putIfAbsent, while the disconnect, session and status fields are
 * written with put. Connection lifecycle events also update the pusher: connect_start calls
 * onConnected and connect_end calls onDisconnected. Each of them clears a switching flag and
 * appends the event to the pusher's status.
 */
package app.ui

import java.util.Locale
import java.util.UUID
import org.json.JSONObject

// Adds the push session fields to each reported event, then hands it on to the next handler.
class PushStatusReporter(
    private val pusher: LivePusherBase,
    private val next: ResponseHandler
): ResponseHandler {
    override fun onJsonResult(json: JSONObject) {
        val now = System.currentTimeMillis()
        try {
            putIfAbsent(json, "mode", "push")
            putIfAbsent(json, "version", "2.0.0")
            putIfAbsent(json, "product_line", "live")
            putIfAbsent(json, "report_version", 5)
            putIfAbsent(json, "project_key", pusher.config.projectInfo.projectKey)
            putIfAbsent(json, "timestamp", now)

            putIfAbsent(json, "qId", pusher.config.pushInfo.mPushBase.qosIdV2.toString())

            putIfAbsent(json, "width", pusher.config.pushInfo.mPushBase.width)
            putIfAbsent(json, "height", pusher.config.pushInfo.mPushBase.height)

            // Uses the first session push URL, or an empty string when there is none.
            val url = pusher.pushUrlsWithSessionId.firstOrNull() ?: ""
            putIfAbsent(json, "url", url)
            putIfAbsent(json, "publish_url", url)

            putIfAbsent(json, "live_pusher_version", pusher.getSessionVersion().code)

            pusher.orientationMetadata?.let{
                putIfAbsent(json, "push_client_orientation", it)
            }

            if (json.optString("event_key", "") == "push_stream") {

                putIfAbsent(json, "performance_max_video_bitrate", pusher.performanceMaxVideoBitrate)

                val pushStartTime = pusher.pushState.pushStartTime
                // For example, a start at 1000 ms with now at 4500 ms gives 3500; a start that is
                // not set gives 0.
                putIfAbsent(json, "push_duration", if(pushStartTime > 0L) {
                    now - pushStartTime
                } else {
                    0L
                })

                json.put("disconnect_count", pusher.pushState.disconnectCount)
                json.put("enable_ntp_timing", if (pusher.enableNTPTiming) 1 else 0)
            }

            // Written before the connect_end branch, so that event still carries the old connect
            // session id.
            json.put("push_session_id", pusher.pushState.pushSessionId).put("connect_session_id", pusher.pushState.connectSessionId)

            when (json.optString("event_key", "")) {
                "push_stream_result" -> {
                    pusher.appendStatus(json)
                }
                "connect_start" -> {
                    pusher.onConnected(now)

                    // The flag is read before it is cleared, so only the first connect after a
                    // switch gets reason 1.
                    val reason = if (pusher.switchingToLive) 1 else 0

                    pusher.switchingToLive = false
                    pusher.appendStatus(json.put("elapse", now - pusher.pushState.connectStartTime).put("reason", reason))
                }
                "connect_result" -> {
                    pusher.appendStatus(json)
                }
                "connect_end" -> {

                    // A missing code is treated as -1, which counts as a failure below.
                    val errorCode = json.optInt("error_code", -1)

                    pusher.onDisconnected(now, errorCode)
                    if (errorCode != 200) {

                        if (!pusher.stopPushReported)  {

                            // The next connection gets a fresh connect session id
                            pusher.pushState.connectSessionId =  UUID.randomUUID().toString().lowercase(Locale.getDefault())

                            json.put("next_connect_session_id",  pusher.pushState.connectSessionId)
                        }
                    }

                    val reason = if (pusher.switchingToLinkMic) 1 else 0

                    pusher.switchingToLinkMic = false
                    // Overwrites any push_duration set earlier with the time since
                    // switchStartTime.
                    pusher.appendStatus(json.put("push_duration", now - pusher.pushState.switchStartTime).put("reason", reason))
                }
            }
        } catch (e: Exception) {
            // A failure while filling in fields must not stop the event from being passed on
        }
        // Always reached, because the catch above swallows any exception thrown while the fields
        // are built.
        next.onJsonResult(json)
    }

    override fun onPusherStats(stats: PusherStats) {
        next.onPusherStats(stats)
    }
}
