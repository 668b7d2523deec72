/*
 * Pushes one JSON payload repeatedly as gift-guide SEI through the capture engine's live core,
 * choosing the send call by the configured SEI version.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.asr.LiveAsrHostWidget
import org.json.JSONObject

// Sends the gift-guide SEI i times, waiting 100 ms between sends
internal suspend fun LiveAsrHostWidget.sendSeiMultipleTimes(i: Int, sc: CaptureEngine, jsonObject: JSONObject) {
    TraceLogger.begin("LiveAsrHostWidget@a55f.sendSEIMultipleTimes$1")
    for (i2 in 0 until i) {
        if (asrConfig.seiVersion == 1) {
            val liveCore = sc.getLiveCore()
            // A null live core skips only that send; the loop and its pauses continue.
            if (liveCore != null) {
                liveCore.startMixedStream("live_sei_asr_gift_guide", jsonObject, 1, false, true, 0, "1610665999")
            }
        } else {
            val liveCore = sc.getLiveCore()
            if (liveCore != null) {
                liveCore.startStream("live_sei_asr_gift_guide", jsonObject, 1, false, true, "1610665999")
            }
        }
        // There is no pause after the last send, so i = 3 gives two pauses, and i ≤ 0 sends
        // nothing.
        if (i2 < i - 1) {
            DelayHelper2.delay(100L)
        }
    }
    TraceLogger.end("LiveAsrHostWidget@a55f.sendSEIMultipleTimes$1")
}
