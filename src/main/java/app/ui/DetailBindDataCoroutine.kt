package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.otherpage.searchdetailfeed.bottombar.viewmodel.DetailTakoBottomEntranceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Coroutine body of DetailTakoBottomEntranceViewModel.bindData.
 *
 * Loads the entrance data in a background context, stores it on the view model, updates the state
 * and then launches a follow-up coroutine with the loaded data.
 */
suspend fun detailBindDataCoroutine(scope: CoroutineScope, model: DetailTakoBottomEntranceViewModel, aweme: Aweme, feedParam: FeedParam) {
    // The load runs on the IO dispatcher. Code below resumes in the caller's context, so
    // entranceInfo and state change only after loading completes.
    val data = withContext(model.ttDispatchers.ioDispatcher) { loadTakoEntranceData(aweme, feedParam) }
    model.entranceInfo = data
    model.setState { copy(hintText = data.hintText, recommendText = data.recommendText) }
    // The show event is launched on the main dispatcher without being awaited.
    scope.launch(model.ttDispatchers.mainDispatcher) { logEntranceShow(data) }
}
