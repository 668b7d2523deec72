/*
 * Finishes the beat fade-in started by mergeBeats. While the animation runs, selectAnimating stays
 * set. At the end it restores the minimum dot radius and passes the merged list and the selection
 * captured before the animation to onComplete.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.ss.android.ugc.gamora.editorpro.audio.BeatInfo

class BeatSelectAnimatorListener(
    val beatModel: BeatTimelineView,
    val onComplete: (List<BeatInfo>, Pair<BeatInfo, Int>?) -> Unit,
    val beats: List<BeatInfo>,
    val selectedBeat: Pair<BeatInfo, Int>?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        beatModel.dotRadius = BeatTimelineView.DOT_RADIUS_MIN
        onComplete(beats, selectedBeat)
        beatModel.selectAnimating = false
    }

    override fun onAnimationStart(animation: Animator) {
        beatModel.selectAnimating = true
    }
}
