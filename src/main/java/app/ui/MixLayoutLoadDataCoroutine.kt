/*
 * Loads debug layout data for the mix-layout preview from a JSON file. It pulls out three optional
 * objects, turns each into a string and passes the three strings to MixLayoutApplyDataCoroutine
 * under IoDispatcher.dispatcher.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity
import org.json.JSONObject

class MixLayoutLoadDataCoroutine(private val activity: MixLayoutDebugPreviewActivity) {
    suspend fun run() {
        TraceLogger.begin("MixLayoutDebugPreviewActivity@39f5.loadDataFromFile$2")
        // Debug data is read from a fixed file on the device; an empty file leaves the preview untouched.
        val text: String = FileUtils2.readText(LocalFile("/data/local/tmp/mixlayout_debug_data_source.json"))
        if (text.length > 0) {
            // Malformed text makes the JSONObject constructor throw JSONException, which is not
            // caught here.
            val json: JSONObject = JSONObject(text)
            val cardMap: JSONObject? = json.optJSONObject("card_map")
            // A missing or non-object card_map, or a null result from toJsonString, becomes an
            // empty string, so the apply step always gets three non-null strings.
            val cardMapSource: String = if (cardMap != null) ViewUtils5.toJsonString(cardMap) ?: "" else ""
            val dsl: JSONObject? = json.optJSONObject("dsl")
            val dslSource: String = if (dsl != null) ViewUtils5.toJsonString(dsl) ?: "" else ""
            val commonParams: JSONObject? = json.optJSONObject("common_params")
            val commonParamsSource: String = if (commonParams != null) ViewUtils5.toJsonString(commonParams) ?: "" else ""
            CoroutineLauncher6.runWithContext(IoDispatcher.dispatcher) {
                // The arguments go in the order dsl, activity, common params, card map, which
                // differs from the order they were read.
                MixLayoutApplyDataCoroutine(dslSource, activity, commonParamsSource, cardMapSource).run()
            }
        }
        TraceLogger.end("MixLayoutDebugPreviewActivity@39f5.loadDataFromFile$2")
    }
}
