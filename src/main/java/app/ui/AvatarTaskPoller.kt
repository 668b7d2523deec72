/*
 * Polls a social avatar generation task over the network and publishes its phase as a TaskKey in a
 * state flow. queryState starts one background run: either a single status fetch or
 * pollTaskStatus. pollTaskStatus polls progress, then polls status until it leaves codes 1 and 3,
 * and finally maps that status to a result state. Server and I/O failures end polling early and
 * write an error state instead.
 */
package app.ui

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi.SocialAvatarTaskProgressResponse
import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.SocialAvatarFastFlowApi.SocialAvatarTaskStatusResponse
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AvatarTaskPoller(private val logger: ImLogger) {
    private val api: SocialAvatarFastFlowApi by lazy {
        TuxNetworkWrapper.getLinkApi(SocialAvatarFastFlowApi::class.java)
    }
    private val state = MutableStateFlow<TaskKey>(DefaultProvider)
    /**
     * Set by the first queryState call and never cleared, so every later call on this instance
     * returns without querying.
     */
    private val queried = AtomicBoolean(false)

    /**
     * Returns null after a server or I/O failure and leaves the caller's errorState in the flow;
     * other exceptions propagate.
     */
    suspend fun fetchTaskStatus(errorState: TaskKey): SocialAvatarTaskStatusResponse? {
        return try {
            api.getSocialAvatarTaskStatus(null, 1)
        } catch (e: ApiServerException) {
            state.value = errorState
            null
        } catch (e: IOException) {
            state.value = errorState
            null
        }
    }

    /**
     * Same failure handling as fetchTaskStatus, except the error state is always IdleTaskKey.
     */
    suspend fun fetchTaskProgress(): SocialAvatarTaskProgressResponse? {
        return try {
            api.getSocialAvatarTaskProgress(null, 6)
        } catch (e: ApiServerException) {
            state.value = IdleTaskKey
            null
        } catch (e: IOException) {
            state.value = IdleTaskKey
            null
        }
    }

    suspend fun pollTaskStatus() {
        // Moves to an empty GeneratingState only from RunningTaskKey or DefaultProvider; any other
        // current state is kept until progress arrives.
        state.compareAndSet(RunningTaskKey, GeneratingState(null, null))
        state.compareAndSet(DefaultProvider, GeneratingState(null, null))

        // Poll Task Progress
        var progress: SocialAvatarTaskProgressResponse = fetchTaskProgress() ?: return
        loop@ while (true) {
            val pct = progress.taskDetail.completePercentage
            val status = progress.taskDetail.status
            // Loops while status is 1 or 3 and the percentage is missing, below 99.99, or more
            // updates are flagged: 50% at status 1 loops, 100% with no more updates stops, and
            // status 2 stops at any percentage.
            if ((pct == null || pct < 99.99f || progress.hasMoreUpdate == true) && (status == 1 || status == 3)) {
                state.value = GeneratingState(progress.taskDetail.completePercentage, progress.taskDetail.waitingTimeMs)
                delay(progress.pollingIntervalMs)
                progress = fetchTaskProgress() ?: return
            } else {
                break@loop
            }
        }

        // Poll the Task Status
        val errorState = IdleTaskKey
        var status: SocialAvatarTaskStatusResponse = fetchTaskStatus(errorState) ?: return
        loop@ while (true) {
            val statusCode = status.status
            // Codes 1 and 3 are re-read every second; any other code leaves the loop for the
            // result mapping below.
            if (statusCode == 1 || statusCode == 3) {
                delay(1000L)
                status = fetchTaskStatus(errorState) ?: return
            } else {
                break@loop
            }
        }

        val s2 = status.status
        if (s2 == 2 || s2 == 8 || s2 == 4) {
            val preview = status.statusExtra?.socialAvatarPreviewUrl
            val taskId = status.taskId
            // An empty or missing inputUri selects MissingSelfie, which needs only a preview URL;
            // otherwise a task id is also required for CreatedExpressionState.
            val isSupportsNoSelfie = status.inputUri.isNullOrEmpty()

            if (isSupportsNoSelfie) {
                if (preview != null) {
                    state.value = MissingSelfie(
                        preview,
                        status.statusExtra!!.generationUri ?: ""
                    )
                } else {
                    state.value = errorState
                }
            } else {
                if (preview != null && taskId != null) {
                    state.value = CreatedExpressionState(
                        preview,
                        taskId,
                        status.statusExtra!!.generationUri ?: ""
                    )
                } else {
                    state.value = errorState
                }
            }
        } else if (s2 != -1 && s2 != 0 && s2 != 7) {
            state.value = IdleTaskKey
        } else {
            state.value = IdleTaskKey
        }
    }

    fun queryState(isExpression: Boolean) {
        logger.i("SocialAvatarOptimize", "queryState: $isExpression")
        // Only the first call starts a query
        if (!queried.compareAndSet(false, true)) {
            return
        }
        // Used only by the single-fetch branch; pollTaskStatus uses its own error state.
        val errorState: TaskKey = if (isExpression) IdleTaskKey else RunningTaskKey
        CoroutineScope(Dispatchers.IO).launch {
            if (isExpression)
                pollTaskStatus()
            else
                fetchTaskStatus(errorState)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
