package app.ui

import kotlinx.coroutines.delay

import android.view.animation.DecelerateInterpolator
import com.bytedance.tux.input.TuxTextView

/**
 * Fades and slides the subtitle into place after a short delay.
 */
class SubtitleAnimationJob(
    val view: TuxTextView,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("PcsOnboardingSuggestedQuestionsFragment@decc.startSubtitleAnimation${'$'}1")
        // The trace section is closed while the coroutine is suspended
        TraceLogger.end("PcsOnboardingSuggestedQuestionsFragment@decc.startSubtitleAnimation${'$'}1")
        // The subtitle appears 300ms after start and then animates for 400ms.
        delay(300L)
        TraceLogger.begin("PcsOnboardingSuggestedQuestionsFragment@decc.startSubtitleAnimation${'$'}1")
        // The view is expected to start faded and offset. It ends fully opaque at its layout
        // position and uses a hardware layer while animating.
        val start =
            view
                .animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400L)
                .setInterpolator(DecelerateInterpolator())
                .withLayer()
        // start() returns immediately, so the trace section covers only launching the animation.
        start.start()
        TraceLogger.end("PcsOnboardingSuggestedQuestionsFragment@decc.startSubtitleAnimation${'$'}1")
    }
}
