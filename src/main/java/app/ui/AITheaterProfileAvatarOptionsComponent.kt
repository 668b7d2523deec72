/*
 * Drives the avatar option actions of the profile manage page: retake, delete, and a hand-off to
 * the profile service. Every collaborator is read from diContainer through DiProvider.provide
 * delegates. A retake first marks the retake in profileDataApi. A coroutine on lifecycleScope then
 * reads the current profile state and stops if checkAccess returns true. Otherwise it either opens
 * the intro scene or preloads the record effect, depending on camera and audio permissions and an
 * experiment flag. Deletion also runs in lifecycleScope and finishes the page once the data call
 * returns.
 */
package app.ui

import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.profile.intro.AITheaterIntroParams
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileServiceImpl
import kotlinx.coroutines.launch
import ui.slot.UISlotComponent

class AITheaterProfileAvatarOptionsComponent(
    private val host: SceneHost,
    override val diContainer: DiContainer,
) : UISlotComponent<AvatarOptionsView, CameoActionContent, Unit, AITheaterProfileAvatarOptionsAction>(host), AvatarOptionsView, DiContainerOwner {
    /**
     * Dismissal needs no work here, and finishing always yields the None action.
     */
    override val onDismiss: () -> Unit =
        { }
    override val onFinish: () -> AITheaterProfileAvatarOptionsAction =
        { AITheaterProfileAvatarOptionsAction.None }

    /**
     * Each property below reads through the delegate from DiProvider.provide, so the container
     * must hold the matching type before the property is first used.
     */
    val effectPreloadApi: ProfileRecordEffectPreloadApi by DiProvider.provide(diContainer, ProfileRecordEffectPreloadApi::class.java, null)
    val profileDataApi: AITheaterProfileDataApi by DiProvider.provide(diContainer, AITheaterProfileDataApi::class.java, null)
    val profileRepo: AITheaterProfileRepository by DiProvider.provide(diContainer, AITheaterProfileRepository::class.java, null)
    val navigationAbility: AITheaterProfileNavigationAbility by DiProvider.provide(diContainer, AITheaterProfileNavigationAbility::class.java, null)
    val manageParams: AITheaterProfileManageParams by DiProvider.provide(diContainer, AITheaterProfileManageParams::class.java, null)
    val eventApi: AITheaterProfileManageEventApi by DiProvider.provide(diContainer, AITheaterProfileManageEventApi::class.java, null)
    private val sceneContext: Context by DiProvider.provide(diContainer, Context::class.java, null)
    val activity: FragmentActivity by DiProvider.provide(diContainer, FragmentActivity::class.java, null)

    override fun onRetake() {
        profileDataApi.markRetake()
        navigateToRecordPage(null)
    }

    override fun deleteCameo() {
        // Finish runs only after deleteCameo returns in the same coroutine, and the trace section
        // brackets both calls.
        lifecycleScope.launch {
            TraceSection.begin("AITheaterProfileAvatarOptionsComponent@2085.deleteCameo\$1")
            profileDataApi.deleteCameo()
            navigationAbility.finish()
            TraceSection.end("AITheaterProfileAvatarOptionsComponent@2085.deleteCameo\$1")
        }
    }

    /**
     * Reports the retake entry from the manage page, then hands over to the profile service.
     * */
    fun openCameoManage() {
        eventApi.showError("cameo_manage_page")
        eventApi.dismiss()
        val aiTheaterService =
            pluggableSpi(AITheaterProfileService::class.java) ?: return
        aiTheaterService.requestAiTheaterAccess(sceneContext) {
        }
    }

    private fun navigateToRecordPage(block: ((SceneOptionsBuilder) -> Unit)?) {
        lifecycleScope.launch {
            TraceSection.begin("AITheaterProfileAvatarOptionsComponent@2085.navigateToRecordPage\$1")
            val profile = profileRepo.currentState()
            if (AITheaterProfileServiceImpl.checkAccess(
                    activity,
                    profile,
                    true,
                    false,
                )
            ) {
                // Closing the trace section before the early return keeps each begin paired with
                // an end.
                TraceSection.end("AITheaterProfileAvatarOptionsComponent@2085.navigateToRecordPage\$1")
                return@launch
            }
            val isGrantedCameraPermission =
                PermissionHelper.isGranted(Manifest.permission.CAMERA)
                        && PermissionHelper.isGranted(Manifest.permission.RECORD_AUDIO)
            // The flow skips the intro and preloads the effect only when both permissions are
            // granted and the experiment is on.
            if (!isGrantedCameraPermission || !ExperimentHelper.isEnabled()) {
                val event = AITheaterProfileEventModel(
                    uuid = UuidGenerator.newUuid(),
                    prepage = manageParams.params.prepageName,
                    refer_page_name = "retake",
                )
                // The first intro argument is true only when the experiment is on and a permission
                // is missing. For example, experiment off with both permissions granted gives
                // false, and experiment on with audio denied gives true.
                navigationAbility.openScene(
                    PlaybackHost::class.java, AITheaterIntroParams(
                        ExperimentHelper.isEnabled() && !isGrantedCameraPermission,
                        event,
                    ),
                    block,
                )
            } else {
                effectPreloadApi.ensureEffectReady { }
            }
            TraceSection.end("AITheaterProfileAvatarOptionsComponent@2085.navigateToRecordPage\$1")
        }
    }
}
