package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.resultspage.MixStudioResultsPageViewModel

// Follows the repository's task status for as long as the calling scope lives.
internal suspend fun MixStudioResultsPageViewModel.onPrepared() {
    // Collects until the scope is cancelled; returns at once when there is no repository or task
    // status.
    statusRepository?.taskStatus?.collect {
        onTaskStatusChanged(it)
    } ?: return
}
