package app.ui

import lambdas.AnimatorEndAdapter
import lambdas.AnimatorUpdateListener
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS559S0100000_32

/**
 * Fades the preview area with the playback state while the guide is shown:
 *   - onReady    → pause playback, fade the preview from 0.34 to 1.0
 *   - onError    → resume playback, fade the preview from 1.0 to 0.34
 *   - onComplete → cancel the fade-in animator and start the fade-out animator
 *   - onCancel   → cancel the fade-out animator and start the fade-in animator
 */
class PreviewFadeController(
    val container: ViewGroup,
    val consoleBarApi: ConsoleBarApiComponent?,
    val previewLayout: View,
    val trackPanelApi: TrackPanelApi,
    val projectViewModel: EditorSession?
) : PlaybackStateListener {

    /**
     * All fades run between 0.34 and 1.0.
     */
    var alpha: Float = 1.0f
    val priorListeners: MutableMap<View, Int> = LinkedHashMap()
    /**
     * The same animator instances are reused, so onComplete and onCancel each stop the exact
     * animator the other one started.
     */
    val fadeInAnimator: LazyValue<ValueAnimator> = LazyFactory2.lazyValue(AwS559S0100000_32(this, 30))
    val fadeOutAnimator: LazyValue<ValueAnimator> = LazyFactory2.lazyValue(AwS559S0100000_32(this, 29))

    override fun onReady() {
        consoleBarApi?.setPlayState(PlayState5.PAUSE)
        projectViewModel?.playback()?.pause()
        // Each onReady call builds a new 200 ms animator.
        val animator = ValueAnimator.ofFloat(0.34f, 1.0f)
        animator.setDuration(200L)
        animator.addUpdateListener(AnimatorUpdateListener(this, 8))
        animator.addListener(AnimatorEndAdapter(this, 5))
        animator.start()
    }

    override fun onError() {
        consoleBarApi?.setPlayState(PlayState5.PLAY)
        // Remember whether playback was running before it is resumed.
        alpha = if (projectViewModel != null && projectViewModel.playback().isPlaying()) 1.0f else 0.34f
        // Must stay after the isPlaying read above, or the read would always see playback running.
        projectViewModel?.playback()?.resume()
        val animator = ValueAnimator.ofFloat(1.0f, 0.34f)
        animator.setDuration(200L)
        animator.addUpdateListener(AnimatorUpdateListener(this, 7))
        animator.addListener(AnimatorEndAdapter(this, 4))
        animator.start()
    }

    override fun onComplete() {
        fadeInAnimator.value.cancel()
        fadeOutAnimator.value.start()
    }

    override fun onCancel() {
        fadeOutAnimator.value.cancel()
        fadeInAnimator.value.start()
    }
}
