/*
 * Runs a swipe hint on a feed photo slide assem inside a trace section. It shows the hint, waits,
 * records the hint for mode 1, then nudges the pager past the target and back.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.ui.feed.photos.assem.FeedPhotoSlideAssem

class FeedSwipeHintAnimation(
    val assem: FeedPhotoSlideAssem,
    val mode: Int,
    val target: Int
) {
    suspend fun run() {
        TraceSection.begin("FeedPhotoSlideAssem@4729.showSwipeHintAnimation\$1")
        assem.viewModel.showSwipeHint()
        DelayHelper.delay(400L)
        if (mode == 1) {
            val viewModel = assem.viewModel
            val aweme = (assem.getParams() as VideoItemParams).aweme
            val params = assem.getParams() as VideoItemParams
            viewModel.recordSwipeHint(mode, aweme)
        }
        assem.scroller.phase = AnimationPhase.ANIMATING_IN
        // The pager overshoots target by DEFAULT_SCROLL_DURATION, holds for 1200 ms and then
        // returns. With the other two 400 ms delays, the whole run lasts about 2 seconds.
        assem.slideViewPager.scrollTo(target + PhotoScroller.DEFAULT_SCROLL_DURATION)
        DelayHelper.delay(1200L)
        assem.scroller.phase = AnimationPhase.ANIMATING_OUT
        assem.slideViewPager.scrollTo(target)
        DelayHelper.delay(400L)
        TraceSection.end("FeedPhotoSlideAssem@4729.showSwipeHintAnimation\$1")
    }
}
