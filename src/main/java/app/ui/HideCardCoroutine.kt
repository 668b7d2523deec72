package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.game.GameRewardsPreviewCardWidget
import kotlinx.coroutines.delay

/** Hides the rewards preview card after a short delay and marks it as no longer visible. */
suspend fun hideCardCoroutine(widget: GameRewardsPreviewCardWidget) {
    TraceLogger.begin("GameRewardsPreviewCardWidget@f121.initClickListener\$1\$2")
    // A fixed 200 ms pause before hiding, matching the pause the show path allows its hide
    // animation.
    delay(200L)
    widget.hide()
    val viewModel = widget.getViewModel()
    viewModel?.cardVisible?.postValue(0)
    TraceLogger.end("GameRewardsPreviewCardWidget@f121.initClickListener\$1\$2")
}
