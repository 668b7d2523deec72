/*
 * Finishes the beat-removal fade. When the animation ends it either clears the beats or keeps only
 * those whose beatSource is 0 or 2, sorted by timestamp. It pushes that list into the timeline
 * view, resets the dot radius and hands the list to onComplete.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo

class BeatFilterAnimatorListener(
    val beatModel: BeatTimelineView,
    val clearBeats: Boolean,
    val onComplete: (List<BeatInfo>) -> Unit
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val newBeats = if (clearBeats) {
            emptyList()
        } else {
            beatModel.beats
                .filter {
                    it.beatSource == 0 ||
                        it.beatSource == 2
                }
                .sortedWith(compareBy { it.timestampInMS })
        }
        beatModel.setBeats(newBeats)
        beatModel.dotRadius = BeatTimelineView.DOT_RADIUS_MIN
        onComplete(newBeats)
        // This flag is cleared only after onComplete returns, so animateBeatFilter keeps ignoring
        // new requests until then.
        beatModel.filterAnimating = false
    }

    override fun onAnimationStart(animation: Animator) {
        beatModel.filterAnimating = true
    }
}
