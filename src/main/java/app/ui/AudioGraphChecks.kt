/*
 * Answers two audio-graph questions about stickers: whether a sticker bean's extra JSON holds an
 * audio graph that uses output, and whether an effect carries any audio-graph property at all.
 * Both read extra data through EffectExtraHelper.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.shortvideo.sticker.AudioGraph
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.effectmanager.effect.model.Effect

object AudioGraphChecks {

    @JvmStatic
    fun hasUseOutputAudioGraph(bean: FaceStickerBean): Boolean {
        val jsonObject = EffectExtraHelper.getExtraJson(bean)
        if (jsonObject != null) {
            val jsonString = jsonObject.optString("audio_graph")
            if (jsonString != null) {
                val audioGraph = GsonProtectorUtils.fromJson(
                    AppContextProvider6.getContext(),
                    jsonString,
                    AudioGraph::class.java
                )
                if (audioGraph != null) {
                    // Comparing with true treats a null flag as false, and every failed step above
                    // also ends in false.
                    return audioGraph.getUseOutput() == true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun hasAudioGraphTag(effect: Effect?): Boolean {
        val property = EffectExtraHelper.getProperty(effect, "audio_graph")
        return !property.isNullOrEmpty()
    }
}
