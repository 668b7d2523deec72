/*
 * Fetches the open state once, then reports failure, marks the flow finished, or starts a
 * background poll that repeats the fetch until the state is FINISH, a fetch fails, or the attempt
 * limit is hit. Results reach the UI only through setState flags and the stage field, which
 * records whether the first request ("open") or a poll ("query") failed. The view model's
 * usedInReusedScene field is the poll's stop flag.
 */
package app.ui

import com.ss.android.ugc.aweme.biz.bnpl.network.model.BaseResponse
import com.ss.android.ugc.aweme.biz.wallet.network.model.OpenStateResult
import com.ss.android.ugc.aweme.component.ca.OpenCANeedSyncViewModel

suspend fun openCaRequestCoroutine(viewModel: OpenCANeedSyncViewModel, requestId: String) {
    TraceLogger.begin("OpenCANeedSyncViewModel@9866.openCaRequest\$2")
    try {
        val openStateResponse = viewModel.fetchOpenState(requestId)
        val openStateResult = openStateResponse.body as BaseResponse<OpenStateResult>
        // A failed transport response or a failed body both count as failure of the open step.
        if (!openStateResponse.isSuccess || !openStateResult.isSuccess) {
            viewModel.stage = "open"
            viewModel.setState { copy(isLoading = false, isFailed = true) }
        } else {
            val openStateFinish = openStateResult.data
            // Null data falls to the else branch and is treated as finished, like an openState of
            // FINISH.
            if (openStateFinish != null && openStateFinish.openState != "FINISH") {
                viewModel.setState { copy(isLoading = true) }
                // Polls the open state until it is FINISH or the retry limit is reached
                CoroutineLauncher6.launch(viewModel.assemVMScope, CoroutineDispatchers.defaultDispatcher, null, {
                    TraceLogger.begin("OpenCANeedSyncViewModel@9866.loopForResult\$2")
                    val mainDispatcher = CoroutineDispatchers.mainDispatcher
                    val ioDispatcher = IoDispatcher.instance
                    val success = true
                    try {
                        // Clearing the flag lets the loop start; once it is set true by this code
                        // or another writer on the view model, polling stops at the next check.
                        viewModel.usedInReusedScene = false
                        var loopCount = 1
                        while (!viewModel.usedInReusedScene) {
                            val openStateResponse = viewModel.fetchOpenState(requestId)
                            val openStateResult = openStateResponse.body as BaseResponse<OpenStateResult>?
                            if (!openStateResponse.isSuccess || !openStateResult!!.isSuccess) {
                                CoroutineLauncher6.withContext(ioDispatcher) {
                                    TraceLogger.begin("OpenCANeedSyncViewModel@9866.loopForResult\$2\$1")
                                    viewModel.stage = "query"
                                    viewModel.setState { copy(isLoading = false, isFailed = true) }
                                    TraceLogger.end("OpenCANeedSyncViewModel@9866.loopForResult\$2\$1")
                                }
                                break
                            }
                            val openStateFinish = openStateResult.data
                            if (openStateFinish != null && openStateFinish.openState != "FINISH") {
                                // With pollLoopCount of 3, attempts 1 and 2 see a pending state
                                // and wait, and a pending state at attempt 3 reports failure, so
                                // there are at most pollLoopCount fetches and one fewer delays.
                                if (loopCount >= OpenCANeedSyncViewModel.pollLoopCount || !success) {
                                    CoroutineLauncher6.withContext(ioDispatcher) {
                                        TraceLogger.begin("OpenCANeedSyncViewModel@9866.loopForResult\$2\$3")
                                        viewModel.usedInReusedScene = true
                                        viewModel.stage = "query"
                                        viewModel.setState { copy(isLoading = false, isFailed = true) }
                                        TraceLogger.end("OpenCANeedSyncViewModel@9866.loopForResult\$2\$3")
                                    }
                                } else {
                                    DelayHelper2.delay(OpenCANeedSyncViewModel.pollIntervalMillis)
                                }
                            } else {
                                // Setting the flag before publishing the result ends the loop
                                // after this pass.
                                viewModel.usedInReusedScene = true
                                CoroutineLauncher6.withContext(ioDispatcher) {
                                    TraceLogger.begin("OpenCANeedSyncViewModel@9866.loopForResult\$2\$2")
                                    viewModel.setState { copy(isLoading = false, isFinished = true) }
                                    TraceLogger.end("OpenCANeedSyncViewModel@9866.loopForResult\$2\$2")
                                }
                            }
                            // Only the delay path reaches another pass, so this counts the fetches
                            // made so far.
                            loopCount += 1
                        }
                    } catch (e: Exception) {
                        // Errors inside the poll are caught here and reported as a "query"
                        // failure, not an "open" one.
                        viewModel.stage = "query"
                        viewModel.setState { copy(isLoading = false, isFailed = true) }
                    }
                    TraceLogger.end("OpenCANeedSyncViewModel@9866.loopForResult\$2")
                }, 2)
            } else {
                // Loading was never turned on on this path, so only isFinished changes.
                viewModel.setState { copy(isFinished = true) }
            }
        }
    } catch (e: Exception) {
        // Errors from the first fetch or its cast are reported as a failed open step.
        viewModel.stage = "open"
        viewModel.setState { copy(isLoading = false, isFailed = true) }
    }
    TraceLogger.end("OpenCANeedSyncViewModel@9866.openCaRequest\$2")
}
