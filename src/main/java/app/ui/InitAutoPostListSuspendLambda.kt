/*
 * Loads a room's auto-post list for the view model. It sets InitDataLoading first, then
 * InitDataSuccess or InitDataFailed depending on how fetchAutoPostList ends, and returns that
 * outcome as a Result.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.autopost.AutoPostLivingViewModel

class InitAutoPostListSuspendLambda(
    private val model: AutoPostLivingViewModel,
    private val roomId: String
) {
    suspend operator fun invoke(): Result<Unit> {
        TraceLogger.begin("AutoPostLivingViewModel@933.initAutoPostList\$2")
        model.setState(AutoPostLivingAction::InitDataLoading)
        // runCatching turns any exception from the fetch into a failed Result, which goes back to
        // the caller instead of being thrown.
        val result = runCatching {
            LiveLogger.info("AutoPostLivingViewModel", "InitData")
            model.repository.fetchAutoPostList(roomId)
        }
        if (result.isSuccess) {
            LiveLogger.info("AutoPostLivingViewModel", "InitData success")
            model.setState(AutoPostLivingAction::InitDataSuccess)
        }
        result.exceptionOrNull()?.let {
            LiveLogger.error("AutoPostLivingViewModel", "InitData failed", it)
            model.setState(AutoPostLivingAction::InitDataFailed)
        }
        // The trace end runs after either branch, matching the begin at the top.
        TraceLogger.end("AutoPostLivingViewModel@933.initAutoPostList\$2")
        return result
    }
}
