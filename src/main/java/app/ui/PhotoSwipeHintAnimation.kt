/*
 * Plays the swipe hint on a photo swipe hint assem under a trace section. It shows the hint, waits
 * 400 ms and records the hint when mode is 1. It then scrolls past the target and back with timed
 * pauses.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSwipeHintAssem

class PhotoSwipeHintAnimation(
    val assem: PhotoSwipeHintAssem,
    val mode: Int,
    val target: Int
) {
    suspend fun run() {
        TraceSection.begin("PhotoSwipeHintAssem@e571.showSwipeHintAnimation\$1")
        assem.getPhotoViewModel().showSwipeHint()
        DelayHelper.delay(400L)
        if (mode == 1) {
            val viewModel = assem.getPhotoViewModel()
            val aweme = (assem.getParams() as VideoItemParams).aweme
            val params = assem.getParams() as VideoItemParams
            viewModel.recordSwipeHint(mode, aweme)
        }
        // Scroller and pager are nullable here. A missing one skips its phase change or scroll,
        // while the delays still run.
        assem.scroller?.phase = AnimationPhase.ANIMATING_IN
        assem.slideViewPager?.scrollTo(target + PhotoScroller.DEFAULT_SCROLL_DURATION)
        DelayHelper.delay(1200L)
        assem.scroller?.phase = AnimationPhase.ANIMATING_OUT
        assem.slideViewPager?.scrollTo(target)
        DelayHelper.delay(400L)
        TraceSection.end("PhotoSwipeHintAssem@e571.showSwipeHintAnimation\$1")
    }
}
