package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.framework.MixStudioBaseViewModel
import kotlinx.coroutines.flow.collectLatest

/**
 * Without shared state, it shows HOME_ERROR. Otherwise it resolves the page once from the current
 * task status and result count, passing true. It then combines both flows, wraps them in DropFlow,
 * and forwards each pair to onPreparedResult; collectLatest cancels the previous handler when a
 * new pair arrives. The call suspends while collecting.
 */
suspend fun MixStudioBaseViewModel.onPrepared() = run {
    TraceLogger.begin("MixStudioBaseViewModel@9c39.onPrepared\$1")
    val repository = this.sharedState.value
    if (repository == null) {
        this.updatePage(MixStudioPage.HOME_ERROR)
        TraceLogger.end("MixStudioBaseViewModel@9c39.onPrepared\$1")
    } else {
        val taskStatus = repository.taskStatus.value
        val resultListSize = repository.getResultList().value.size
        this.resolveNextPage(taskStatus, resultListSize, true)

        val taskStatusFlow = repository.taskStatus
        val resultListFlow = repository.getResultList()
        val combined = app.ui.CombinedFlow(taskStatusFlow, resultListFlow, app.ui.OnPreparedPairer(null))
        app.ui.DropFlow(combined).collectLatest {
            onPreparedResult(it)
        }
        TraceLogger.end("MixStudioBaseViewModel@9c39.onPrepared\$1")
    }
}
