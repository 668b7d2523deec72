/*
 * Takes the current frame from the widget's live preview player, when there is one. It runs
 * BitmapFrameWorkload on that frame with the given bounds under
 * TimeoutHelper.withTimeoutOrNull(100L). The result goes to FillBackgroundWorkload on the main
 * dispatcher with onFilled.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.LiveSurveyWidgetV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fillBackgroundColor(
    liveSurveyWidgetV2: LiveSurveyWidgetV2, 
    left: Int, 
    top: Int, 
    right: Int, 
    bottom: Int, 
    onFilled: () -> Unit) {
    TraceSection.begin("LiveSurveyWidgetV2@ad00.fillBackgroundColor\$2")
    // A null view model leaves bitmap null, and that null is still passed on to
    // BitmapFrameWorkload.
    val playerViewModel = liveSurveyWidgetV2.playerViewModelLazy.value as LivePreviewPlayerVM?
    val bitmap = if (playerViewModel != null) playerViewModel.livePlayHelper.getCurrentFrame() else null
    val intValue = TimeoutHelper.withTimeoutOrNull(100L) { BitmapFrameWorkload(bitmap, left, top, right, bottom) }
    // intValue is not null-checked, so a null result reaches FillBackgroundWorkload as is.
    withContext(Dispatchers.Main) { FillBackgroundWorkload(intValue, onFilled, liveSurveyWidgetV2) }
    TraceSection.end("LiveSurveyWidgetV2@ad00.fillBackgroundColor\$2")
}
