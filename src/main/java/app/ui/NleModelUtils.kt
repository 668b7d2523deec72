/*
 * Extension helpers over an NLE model and track: passing 0f to the video segment of each
 * main-track slot, looking up a filter track's effect in a cache, and reading the largest end
 * among audio, sticker and filter tracks divided by 1000.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecNLETrackType
import com.ss.android.ugc.effectmanager.effect.model.Effect

object NleModelUtils {

    fun NLEModel?.muteMainTrackAudio() {
        val track = this?.mainTrack ?: return
        track.LJIILLIIL().forEach { slot ->
            NLESegmentVideo.LJJIIZ(slot.LJIJJLI())?.LJJIIJZLJL(0f)
        }
    }

    fun NLETrack.getFilterEffect(effectCache: IEffectCache): Effect? {
        // A missing biz_extra_type extra also passes, since null differs from normal_effect.
        val supportMulti = LJIJ() == TrackType.FILTER && getExtra("biz_extra_type") != "normal_effect"
        if (!supportMulti) return null

        // Only the first slot is consulted; an empty track gives null.
        val slot = LJIILLIIL().getOrNull(0) ?: return null
        val node = slot.LJIJJLI()?.LIZIZ() ?: return null

        // An unparsable id still asks the cache, with both keys null
        val pair = EffectKeyParser.parsePair(node.LIZLLL())
        return effectCache.getEffect(pair?.first, pair?.second)
    }

    fun NLEModel.getMaxTargetEndSeconds(): Long {
        val tracks = VecNLETrackType(arrayOf(TrackType.AUDIO, TrackType.STICKER, TrackType.FILTER))
        // Integer division truncates, so 2999 gives 2.
        return getMaxTargetEnd(tracks) / 1000
    }
}
