/*
 * Supplies the single self-avatar entry for an asset list by turning the fast-flow service's task
 * status into UI states. The constructor seeds uiState from the status current at that moment,
 * then launches a coroutine that holds this controller. The companion's toUiState does the
 * status-to-state mapping, and IdProgressPollingCoroutine uses the same mapping when it writes
 * uiState and sets fetchRequested. refresh asks the service to re-query, and dismiss opens the
 * avatar page with a start status chosen from the current task.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarFastFlowService
import com.ss.android.ugc.ur.socialavatar.ISocialAvatarService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ImagineStudioController(scope: CoroutineScope) : AssetListController<List<SocialAvatarData>> {
    /**
     * Resolved on first use and may be null. When it is null, init shows NullListState and refresh
     * does nothing.
     */
    val serviceHolder: Lazy<SocialAvatarFastFlowService?> = lazy { ServiceManager.get().getService(SocialAvatarFastFlowService::class.java) }
    val uiState: MutableStateFlow<SocialAvatarState>
    val avatarServiceHolder: Lazy<ISocialAvatarService>
    /**
     * The polling coroutine sets this so that the fetch on RunningTaskKey is issued only once.
     */
    var fetchRequested: Boolean = false
    override val maxCount: Int?
        get() = 1

    override val minCount: Int?
        get() = 1

    override val sourceName: String
        get() = SocialAvatarEventType.SA_SELF.getParam()

    override fun getState(): Flow<SocialAvatarState> {
        return this.uiState.asStateFlow()
    }

    /**
     * uiState must be assigned before the coroutine is launched, because the launched block
     * receives this controller and can read or write it.
     */
    init {
        val service = this.serviceHolder.value
        val taskKey: TaskKey? = service?.statusFlow(getCurrentUserId())?.value
        val initialState: SocialAvatarState
        if (taskKey != null) {
            initialState = toUiState(taskKey)
        } else {
            initialState = NullListState
        }
        this.uiState = MutableStateFlow(initialState)
        this.avatarServiceHolder = lazy { ServiceManager.get().getService(ISocialAvatarService::class.java) }
        scope.launch(block = SocialAvatarIdLoadCoroutine(this))
    }

    override fun refresh() {
        val service = this.serviceHolder.value
        if (service != null) {
            service.refreshStatus(getCurrentUserId())
        }
    }

    /**
     * Reads the status synchronously. A MissingSelfie task opens the flow in regenerate mode with
     * the upgrade page source. Any other status, including having no service, opens it idle.
     */
    override fun dismiss(context: Context, enabled: Boolean) {
        val initialStatus: SocialAvatarStatus2
        val pageSource: String
        val service = this.serviceHolder.value
        val taskKey = service?.statusFlow(getCurrentUserId())?.value
        if (taskKey is MissingSelfie) {
            initialStatus = SocialAvatarStatus2.START_REGENERATE
            pageSource = "imagine_studio_upgrade_image"
        } else {
            initialStatus = SocialAvatarStatus2.IDLE
            pageSource = "imagine_studio"
        }
        this.avatarServiceHolder.value.launchAvatarPage(EnterSocialAvatarFlowParam(context, "click_imagine_studio_generate", pageSource, null, null, 0, false, enabled, null, true, null), initialStatus, null)
    }

    companion object {
        fun getCurrentUserId(): String {
            return ServiceManager.get().getService(IAccountService::class.java).userService().getCurUserId()
        }

        /**
         * Maps each known task status to a UI state. Created and MissingSelfieHolder each wrap a
         * one-item list attributed to the current user.
         */
        fun toUiState(state: TaskKey): SocialAvatarState {
            if (state is CreatedExpressionState) {
                val created: CreatedExpressionState = state
                return Created(
                    listOf(
                        SocialAvatarData(
                            created.expressionUrl,
                            created.taskId,
                            getCurrentUserId(),
                            created.generationUri
                        )
                    )
                )
            } else if (state == RunningTaskKey) {
                // Running maps to the same state as having no service at all.
                return NullListState
            } else {
                if (state == IdleTaskKey) {
                    return LoadingAvatarState
                } else {
                    if (state is GeneratingState) {
                        val generating: GeneratingState = state
                        return InProgressState3(generating.percentage, generating.timeRemaining)
                    } else if (state is UploadingState) {
                        // Uploading has no percentage, only a remaining time.
                        return InProgressState3(null, state.timeRemaining)
                    } else if (state == DefaultProvider) {
                        return EmptyListState
                    } else {
                        if (state is MissingSelfie) {
                            val missingSelfie: MissingSelfie = state
                            // Built with an empty task id, since MissingSelfie carries none.
                            return MissingSelfieHolder(
                                listOf(
                                    SocialAvatarData(
                                        missingSelfie.expressionUrl,
                                        "",
                                        getCurrentUserId(),
                                        missingSelfie.generationUri
                                    )
                                )
                            )
                        }
                        // Any other TaskKey type throws rather than producing a state.
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
