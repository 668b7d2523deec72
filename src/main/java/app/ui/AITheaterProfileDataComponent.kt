/*
 * Holds the cameo profile state for a lifecycle-bound component and forwards edits to an injected
 * ProfileRepository. onCreate starts a collector that copies the setting from each
 * CameoAvailableState into cameoSetting. It then switches avatarSource to a local source when
 * params carry a local avatar, and runs checkAvailable if params ask for it. onStart runs
 * checkAvailable again, once, after markNeedRefresh. The two update methods change cameoSetting
 * before their request and put the earlier value back when the request fails.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class AITheaterProfileDataComponent(
    override val diContainer: DiContainer,
) : BaseComponent(), AITheaterCameoRepository, ApiComponentOwner {
    val profileRepository: ProfileRepository by DiProvider.inject(this.diContainer, ProfileRepository::class.java, null)
    private val params: AITheaterProfileManageParams by DiProvider.inject(this.diContainer, AITheaterProfileManageParams::class.java, null)
    /**
     * The component acts as its own repository, so apiComponent hands back this same instance.
     */
    private val selfApiComponent: AITheaterCameoRepository = this

    /**
     * Null unless the repository's current state is a CameoAvailableState; the delete and update
     * methods then send no request and return success.
     */
    private fun findTheaterData(): CameoAvailableState? = profileRepository.currentState as? CameoAvailableState
    override val avatarSource: MutableStateFlow<ResultMarker> = MutableStateFlow(RemoteAvatarSource(ArrayCopier.of<Nothing>()))
    /**
     * Both fields start null; the collector launched in onCreate replaces this whole value each
     * time a CameoAvailableState arrives, including over edits made by the update methods.
     */
    override val cameoSetting: MutableStateFlow<AITheaterCameoSetting> = MutableStateFlow(AITheaterCameoSetting(null, null))
    override val apiComponent: AITheaterCameoRepository get() = selfApiComponent

    private var needRefresh: Boolean = false // 是否在 onStart 时候触发 refresh

    override fun markNeedRefresh() {
        this.needRefresh = true
    }

    override fun onCreate() {
        super.onCreate()
        // Runs in lifecycleScope, so the collection is cancelled together with that scope.
        lifecycleScope.launch(block = AITheaterProfileOnCreateCollectCoroutine(this))
        // When a local avatar path is passed, the avatar source starts local instead of remote.
        params.localCameoAvatar?.also {
            avatarSource.value = LocalAvatarSource(it)
        }
        // Availability is checked at creation only when params request it; later checks go through
        // markNeedRefresh and onStart.
        if (params.refreshCameoInfo) {
            lifecycleScope.launch(block = AITheaterProfileOnCreateCoroutine(this))
        }
    }

    override fun onStart() {
        super.onStart()
        if (needRefresh) {
            lifecycleScope.launch(block = AITheaterProfileOnStartCoroutine(this))
            // Cleared right after launching, so one markNeedRefresh gives one refresh rather than
            // one on every later onStart.
            needRefresh = false
        }
    }

    override suspend fun checkAvailable(): Result<Boolean> {
        // With no user service or no current user ID, the check returns success(false) without
        // calling the repository.
        val currentUserId = pluggableSpi(IUserService::class.java)?.currentUserID
            ?: return Result.success(false)
        return profileRepository.checkAvailable(currentUserId, false, null)
    }

    override suspend fun deleteCameo(): Result<Unit> {
        // With no available cameo there is nothing to delete, so success is returned and no
        // request is made.
        val cameoId = findTheaterData()?.cameoId ?: return Result.success(Unit)
        return profileRepository.deleteCameo(cameoId)
    }

    override suspend fun updateVisibilityScope(scope: Int): Result<Unit> {
        val oldScope = cameoSetting.value.visibilityScope
        cameoSetting.update { it.copy(scope, it.preferencePrompt) }
        // The new scope is already set at this point; for example, going from 1 to 2 with no cameo
        // leaves cameoSetting at 2 and returns success.
        val cameoId = findTheaterData()?.cameoId ?: return Result.success(Unit)
        // Argument order here is (scope, cameoId), the reverse of updatePreferencePrompt's
        // (cameoId, prompt).
        val result = profileRepository.updateVisibilityScope(scope, cameoId)
        // 请求失败时恢复为旧的可见范围
        result.onFailure {
            cameoSetting.update { it.copy(oldScope, it.preferencePrompt) }
        }
        return result
    }

    override suspend fun updatePreferencePrompt(prompt: String): Result<Int> {
        val oldPrompt = cameoSetting.value.preferencePrompt
        cameoSetting.update { it.copy(it.visibilityScope, prompt) }
        val cameoId = findTheaterData()?.cameoId ?: return Result.success(0)
        val result = profileRepository.updatePreferencePrompt(cameoId, prompt)
        // A successful Result carries an Int code. For example, with old "a" and new "b", code
        // 3003041 shows "a" again while any other code keeps "b". The caller still receives the
        // same Result either way.
        result.onSuccess { code ->
            // 返回码为 3003041 时恢复为旧的 prompt
            if (code == 3003041) {
                cameoSetting.update { it.copy(it.visibilityScope, oldPrompt) }
            } else {
                cameoSetting.update { it.copy(it.visibilityScope, prompt) }
            }
        }
        result.onFailure {
            cameoSetting.update { it.copy(it.visibilityScope, oldPrompt) }
        }
        return result
    }

    internal companion object

}
