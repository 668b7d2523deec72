/*
 * Reads the AI-prop fields of an effect's extra JSON into an AigcPropInfo, turning the flag "true"
 * into "1" and any other value into "0", and returns null if a JSONException is thrown.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import org.json.JSONException

object AigcDataParser {

    fun parseAigcInfo(effect: Effect): AigcPropInfo? {
        return try {
            val aiProps = EffectExtraHelper.getAigcJson(effect)
            AigcPropInfo(
                isAiProp = if (aiProps?.optString(AiPropKeys.getAiKey()) == "true") "1" else "0",
                aiPropType = aiProps?.optString("AIType") ?: "",
                subAiPropType = aiProps?.optString("AIGCSubType") ?: "",
                aiPropModelName = aiProps?.optString("AIModelName") ?: ""
            )
        } catch (e: JSONException) {
            ToolsLog.warn("AigcLoggerData", "json exception: $e")
            null
        }
    }
}
