/*
 * Keeps the signed-in user's cameo profile state and metrics in StateFlows and refreshes them from
 * the remote api, storing per-user flags in Keva prefs. requestCameoInfo fetches the cameo info
 * and publishes CameoAvailableState directly. Otherwise it hands off to the saved generate-task
 * id: checkCameoGenerateTask queries the async task manager and may launch
 * pollCameoGenerateProgress, which turns workflow results into GeneratingProgress states and, on
 * success, runs requestCameoInfo again without polling. Every state change passes through
 * updateProfileState, which also writes the availability flag and face-id created way that
 * isCameoAvailable and getFaceIdCreatedWay read back.
 */
package app.ui

import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.aigc.asynctask.workflowapi.AIGCArchWorkflowManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoImageModel
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoMetricsInfo
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting
import com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoInfoModel
import com.ss.android.ugc.aweme.theater.profile.model.AITheaterCameoResponse
import com.ss.android.ugc.aweme.theater.profile.model.DeleteCameoInfoBody
import com.ss.android.ugc.aweme.theater.profile.model.UpdateCameoSettingCommand
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AITheaterProfileRepository : ProfileRepository {

    private val apiHolder = AITheaterApiHolder()
    /**
     * Nullable because the SPI lookup may return null; then polling does nothing after
     * waitForTask.
     */
    private val workflowManager: AIGCArchWorkflowManager? = pluggableSpi(AIGCArchWorkflowManager::class.java)

    /**
     * Holds CameoHiddenState until a request, a poll or an account event replaces it.
     */
    private val profileStore = MutableStateFlow<CameoStateListener>(CameoHiddenState)
    /**
     * All-null metrics until a request succeeds; requestCameoInfo overwrites them on every
     * successful fetch.
     */
    private val metricsStore = MutableStateFlow(AITheaterCameoMetricsInfo(null, null, null))

    init {
        pluggableSpi(IAccountService::class.java)?.addListener(
            object : CallbackAdapter<IAccountService.AccountCallBack>(), IAccountService.AccountCallBack {

                // A profile update resets the state to hidden, which through updateProfileState
                // also stores 0 and an empty face-id way for the current uid.
                override fun onProfileUpdateDone(event: Event?) {
                    updateProfileState(CameoHiddenState)
                }
            }
        )
    }

    override fun getProfileState(): CameoStateListener = profileStore.value

    /**
     * Read-only view of the same StateFlow, so collectors receive the current value first and then
     * each change.
     */
    override val profileFlow: Flow<CameoStateListener> get() = profileStore.asStateFlow()

    /**
     * The flag is 1 only after updateProfileState stored a CameoAvailableState for this uid; a key
     * that was never written reads as 0, giving false.
     */
    override fun isCameoAvailable(): Boolean {
        val uid = pluggableSpi(IAccountService::class.java)?.userService?.curUserId
        return CameoPrefs.getKeva().getInt(
            "ai_theater_profile_cameo_available_$uid",
            0
        ) == 1
    }

    override fun getFaceIdCreatedWay(): String? {
        val uid = pluggableSpi(IAccountService::class.java)?.userService?.curUserId
        return CameoPrefs.getKeva().getString(
            "ai_theater_profile_cameo_faceid_created_way_$uid",
            ""
        )
    }

    override fun getCameoMetricsInfo(): AITheaterCameoMetricsInfo = metricsStore.value

    /**
     * A blank stored value, including the empty default, comes back as null.
     */
    override fun getLastCameoGenerateTaskId(): String? {
        val uid = pluggableSpi(IAccountService::class.java)?.userService?.curUserId
        return CameoPrefs.getKeva().getString("last_cameo_generate_task_id_$uid", "")
            ?.takeIf { it.isNotBlank() }
    }

    override fun saveCameoGenerateTaskId(taskId: String) {
        val uid = pluggableSpi(IAccountService::class.java)?.userService?.curUserId
        CameoPrefs.getKeva().storeString("last_cameo_generate_task_id_$uid", taskId)
        // Moves the published state to GeneratingProgress(0) as soon as the id is saved, before
        // any progress arrives.
        updateProfileState(GeneratingProgress(0))
    }

    override suspend fun requestCameoInfo(
        uid: String,
        pollProgress: Boolean,
        pollScope: CoroutineScope?,
    ): Result<Boolean> {
        // On failure the method returns early, leaving both the profile state and the metrics
        // untouched; cancellation is rethrown so coroutine cancellation still propagates.
        val response = try {
            apiHolder.api.value.getSelfCameoInfo(uid)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AigcDefaults.logger.e("AITheaterProfileRepository", "requestCameoInfo error", e)
            return Result.failure(e)
        }
        val data = response.data
        // A response without data resets the metrics to all-null rather than keeping old values.
        metricsStore.value = data?.cameoMetricsInfo ?: AITheaterCameoMetricsInfo(null, null, null)

        // Branch order decides the result. A generating task counts only if a task id is saved
        // locally; status 1001 wins over present cameoInfo. For example, a generating task plus
        // cameoInfo with no saved id gives CameoAvailableState. Only CameoAvailableState is
        // published from here; the other results are just logged.
        val state = when {
            data?.cameoGeneratingTask != null &&
                !getLastCameoGenerateTaskId().isNullOrEmpty() ->
                GeneratingProgress(data.cameoGeneratingTask.completePercentage)

            response.statusCode == 1001 ->
                CameoCreateState

            data?.cameoInfo != null ->
                CameoAvailableState(
                    cameoId = data.cameoInfo.cameoId.orEmpty(),
                    cameoImage = data.cameoInfo.cameoImage
                        ?: AITheaterCameoImageModel(null, null, null, null, null, null, null, null, null),
                    cameoSettingInfo = data.cameoSettingInfo ?: AITheaterCameoSetting(null, null),
                    faceIdCreatedWay = data.cameoMetricsInfo?.faceidCreatedWay ?: "",
                )

            else ->
                CameoCreateState
        }

        val isCameoAvailable = state is CameoAvailableState
        AigcDefaults.logger.i(
            "AITheaterProfileRepository",
            "requestCameoInfo result, uid=$uid, isCameoAvailable=$isCameoAvailable, needPoll=$pollProgress, state=$state",
        )

        // true means a cameo is available; false covers every other outcome, whose published state
        // comes from the task check or haveAiSelf.
        return if (isCameoAvailable) {
            updateProfileState(state)
            Result.success(true)
        } else {
            val lastTaskId = getLastCameoGenerateTaskId()
            if (!lastTaskId.isNullOrEmpty()) {
                // The whole response is passed so the check can build the final state once the
                // task has ended.
                checkCameoGenerateTask(lastTaskId, pollProgress, pollScope, response)
            } else {
                updateHaveAiSelf(data?.haveAiSelf)
            }
            Result.success(false)
        }
    }

    /**
     * Success reflects only that the call did not throw; the response body is ignored and the
     * profile state is not changed.
     */
    override suspend fun deleteCameoInfo(cameoId: String): Result<Unit> {
        return try {
            apiHolder.api.value.deleteCameoInfo(DeleteCameoInfoBody(cameoId = cameoId))
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AigcDefaults.logger.e("AITheaterProfileRepository", "deleteCameoInfo error", e)
            Result.failure(e)
        }
    }

    /**
     * Sends visibility alone, with preference null in the setting.
     */
    override suspend fun updateCameoVisibility(visibility: Int, cameoId: String): Result<Unit> {
        return try {
            apiHolder.api.value.updateCameoSetting(
                UpdateCameoSettingCommand(
                    cameoId = cameoId,
                    cameoSettingInfo = AITheaterCameoSetting(visibility = visibility, preference = null),
                ),
            )
            Result.success(Unit)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AigcDefaults.logger.e("AITheaterProfileRepository", "updateCameoVisibility error", e)
            Result.failure(e)
        }
    }

    override suspend fun updateCameoPreference(cameoId: String, preference: String?): Result<Int> {
        return try {
            val response = apiHolder.api.value.updateCameoSetting(
                UpdateCameoSettingCommand(
                    cameoId = cameoId,
                    cameoSettingInfo = AITheaterCameoSetting(visibility = null, preference = preference),
                ),
            )
            // Returns the server status code, or 0 when it is absent.
            Result.success(response.statusCode ?: 0)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            AigcDefaults.logger.e("AITheaterProfileRepository", "updateCameoPreference error", e)
            Result.failure(e)
        }
    }

    /**
     * Both false and null give CameoCreateState.
     */
    fun updateHaveAiSelf(haveAiSelf: Boolean?) {
        if (haveAiSelf == true) {
            updateProfileState(CameoLinked)
        } else {
            updateProfileState(CameoCreateState)
        }
    }

    /**
     * Single write path for the state: it publishes first, then persists per uid. Any state other
     * than CameoAvailableState stores 0 and an empty face-id way.
     */
    fun updateProfileState(state: CameoStateListener) {
        AigcDefaults.logger.i("AITheaterProfileRepository", "updateProfileState: $state")
        profileStore.value = state

        val uid = pluggableSpi(IAccountService::class.java)?.userService?.curUserId
        CameoPrefs.getKeva().storeInt(
            "ai_theater_profile_cameo_available_$uid",
            if (state is CameoAvailableState) 1 else 0
        )
        CameoPrefs.getKeva().storeString(
            "ai_theater_profile_cameo_faceid_created_way_$uid",
            if (state is CameoAvailableState) state.faceIdCreatedWay else ""
        )
    }

    suspend fun checkCameoGenerateTask(
        lastTaskId: String,
        pollProgress: Boolean,
        pollScope: CoroutineScope?,
        response: AITheaterCameoResponse<AITheaterCameoInfoModel>,
    ) {
        // A missing manager, a missing task or a thrown query all give a null status, which leads
        // to the haveAiSelf branch below.
        val task = runCatching { AsyncTaskManagerProvider.getManager()?.queryTask(lastTaskId) }.getOrNull()
        val status = task?.status
        // Any other non-null status counts as still running.
        val isTaskCompleted =
            status == "FINISHED" ||
                status == "FAILED" ||
                status == "CANCELED"

        AigcDefaults.logger.i(
            "AITheaterProfileRepository",
            "requestCameoInfo task check, lastTaskId=$lastTaskId, status=$status, isTaskCompleted=$isTaskCompleted, needPoll=$pollProgress",
        )

        if (status != null) {
            // Polling needs both pollProgress and a scope. It runs on IO in that scope, so this
            // method returns without waiting, and the published state stays as it was until the
            // poll emits.
            if (!isTaskCompleted && pollProgress) {
                pollScope?.launch(Dispatchers.IO) {
                    pollCameoGenerateProgress(lastTaskId, response.data?.haveAiSelf)
                }
            }
            // Ended tasks use the same rules as requestCameoInfo minus the generating branch, so a
            // FAILED task with cameoInfo in the response still yields CameoAvailableState.
            if (isTaskCompleted) {
                CameoPrefs.clearLastTaskId()
                val state = when {
                    response.statusCode == 1001 -> CameoCreateState
                    response.data?.cameoInfo != null -> CameoAvailableState(
                        cameoId = response.data.cameoInfo.cameoId.orEmpty(),
                        cameoImage = response.data.cameoInfo.cameoImage
                            ?: AITheaterCameoImageModel(null, null, null, null, null, null, null, null, null),
                        cameoSettingInfo = response.data.cameoSettingInfo ?: AITheaterCameoSetting(null, null),
                        faceIdCreatedWay = response.data.cameoMetricsInfo?.faceidCreatedWay ?: "",
                    )
                    else -> CameoCreateState
                }
                updateProfileState(state)
            }
        } else {
            updateHaveAiSelf(response.data?.haveAiSelf)
        }
    }

    suspend fun pollCameoGenerateProgress(pollTaskId: String, haveAiSelf: Boolean?) {
        AigcDefaults.logger.i("AITheaterProfileRepository", "pollCameoGenerateProgress start, taskId=$pollTaskId")
        // Waits on the task manager before collecting workflow results; a null manager skips the
        // wait.
        AsyncTaskManagerProvider.getManager()?.waitForTask(pollTaskId)
        // Set once a finished task triggers a refresh, so later RUNNING or SUCCESS emissions no
        // longer change the state.
        var isPollEnd = false

        // collect suspends until the workflow flow completes.
        workflowManager?.startWorkflow(pollTaskId, CameoWorkflowType)?.collect { result ->
            when (result.state) {
                WorkflowState.RUNNING -> {
                    if (!isPollEnd) {
                        // A draft that is not an AITheaterDraftSource, or one with no progress
                        // value, reports 0.
                        val progress = result.draftState
                            ?.let { it as? AITheaterDraftSource }
                            ?.profileGenerateProgress ?: 0
                        AigcDefaults.logger.i(
                            "AITheaterProfileRepository",
                            "pollCameoGenerateProgress RUNNING progress=$progress, taskId=$pollTaskId",
                        )
                        updateProfileState(GeneratingProgress(progress))
                    }
                }
                WorkflowState.SUCCESS -> {
                    AigcDefaults.logger.i(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress SUCCESS, taskId=$pollTaskId",
                    )
                    if (!isPollEnd) {
                        // A failed or null query is treated as FINISHED. A non-null status other
                        // than FINISHED skips the refresh but still clears the task id.
                        val taskStatus = runCatching {
                            AsyncTaskManagerProvider.getManager()?.queryTask(pollTaskId)?.status
                        }.getOrNull() ?: "FINISHED"

                        if (taskStatus == "FINISHED") {
                            isPollEnd = true
                            // Runs with pollProgress false and no scope, so the refresh cannot
                            // start another poll; its Result is ignored.
                            requestCameoInfo(
                                uid = pluggableSpi(IAccountService::class.java)?.userService?.curUserId.orEmpty(),
                                pollProgress = false,
                                pollScope = null,
                            )
                        }
                        CameoPrefs.clearLastTaskId()
                    }
                }
                WorkflowState.FAILED, WorkflowState.CANCELLED -> {
                    AigcDefaults.logger.i(
                        "AITheaterProfileRepository",
                        "pollCameoGenerateProgress ${result.state}, taskId=$pollTaskId, error=${result.error}",
                    )
                    CameoPrefs.clearLastTaskId()
                    // Falls back to the haveAiSelf value captured when polling started, not a
                    // fresh one.
                    updateHaveAiSelf(haveAiSelf)
                }
                else -> Unit
            }
        }
    }
}
