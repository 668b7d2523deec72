/*
 * Connects the cameo mention panel to the AI theater profile. On creation it starts observing
 * cameo state, preview events, mentions from the input slot and IM social state. It refreshes
 * cameo state on request, and once more after the user returns from a profile screen it opened.
 * Profile navigation and retake prompts use the optional AITheaterProfileService. The injected
 * DiContainer must provide CreationSlotHolder, AITheaterModel and EnterParams.
 */
package app.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.aiuikit.api.pages.creation.input.AiCreationCameoImageModel
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.common.AITheaterCameoImageModel
import com.ss.android.ugc.aweme.theater.common.AITheaterProfileEventModel
import com.ss.android.ugc.aweme.theater.model.AITheaterModel
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService
import com.ss.android.ugc.aweme.theater.service.IAITheaterCreationLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CameoControlComponent(
    val host: SceneHost,
    private val diContainer: DiContainer,
    val mentionPanelState: MutableLiveData<MentionPanelState>,
    val eventLiveData: LiveData<PreviewState>
) : BaseUiComponent(), AigcPageCallback, ApiComponentOwner {

    /**
     * The component acts as its own page callback.
     */
    override val apiComponent: AigcPageCallback = this

    val creationSlotHolder: CreationSlotHolder by DiProvider.inject(getDiContainer(), CreationSlotHolder::class.java, null)
    /**
     * pluggableSpi can yield null, which is why profileService below is nullable and every use
     * goes through ?.
     */
    val profileServiceDelegate = LazyFactory2.create { pluggableSpi(AITheaterProfileService::class.java) }
    val aiTheaterModel: AITheaterModel by DiProvider.inject(getDiContainer(), AITheaterModel::class.java, null)
    val enterParams: IAITheaterCreationLauncher.EnterParams by DiProvider.inject(
        getDiContainer(), IAITheaterCreationLauncher.EnterParams::class.java, null
    )

    val profileService: AITheaterProfileService?
        get() = profileServiceDelegate.value as AITheaterProfileService?

    override fun getDiContainer(): DiContainer = diContainer

    override fun onCreate() {
        super.onCreate()
        // Cameo observation starts before the LiveData observers are added. Mentions are observed
        // only when the "input" slot exists, and its api must be null or a MentionInputApi, or the
        // cast throws.
        startCameoObservation()
        eventLiveData.observe(this) { event ->
            handlePreviewEvent(this, event)
        }
        (creationSlotHolder.scene.findSlot("input")?.api as MentionInputApi?)?.mentionLive
            ?.observe(this, MentionInputObserver(this))
        // No observer is registered when IMServiceProvider returns null.
        IMServiceProvider.get()?.socialState?.observe(this, Observer<Any?> { socialState ->
            handleSocialState(this, socialState)
        })
    }

    private fun startCameoObservation() {
        // The observer coroutine runs in lifecycleScope and is cancelled when the lifecycle is
        // destroyed; refreshState then launches a separate coroutine for the first refresh.
        lifecycleScope.launch {
            observeCameoState(this@CameoControlComponent)
        }
        refreshState()
    }

    /**
     * Set after a profile screen is opened, so the next onResume refreshes cameo state exactly
     * once and picks up changes made there.
     */
    var pendingNavigationRefresh = false

    override fun onResume() {
        super.onResume()
        if (pendingNavigationRefresh) {
            refreshState()
            pendingNavigationRefresh = false
        }
    }

    override fun refreshState() {
        lifecycleScope.launch {
            refreshCameoState(this@CameoControlComponent)
        }
    }

    fun handleMentionSelected(mentionItem: MentionDataItem, withInfo: CameoTrigger, mentionData: Int?) {
        // The invite card work starts on Dispatchers.IO, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            showInviteDmCard(this@CameoControlComponent, mentionItem, withInfo, mentionData)
        }
    }

    fun navigateToProfileManagement() {
        // Without an activity nothing opens, and the refresh flag stays unchanged.
        val activity = host.mActivity ?: return
        TheaterLogger.info("AITheaterCameoControlComponent", "navigateToProfileScreen to manage")
        profileService?.openProfile(activity, AITheaterProfileNavigateParams(
            showCustomCta = true,
            entryPoint = "ai_theater_profile_management",
            eventModel = AITheaterProfileEventModel(eventName = "edit_profile")
        ), null)
        // Set even when profileService is null, so the next resume refreshes anyway.
        pendingNavigationRefresh = true
    }

    fun navigateToProfileIntro(retakeCue: Boolean) {
        val activity = host.mActivity ?: return
        TheaterLogger.info("AITheaterCameoControlComponent", "navigateToProfileScreen to intro")
        profileService?.let { service ->
            val entranceWay = ProfileEventSource.get()
            val shootInfo = enterParams.entranceInfo?.shootWay
            // Maps the entry scene to a profile scene label. For example, REMIX_FEED_STORY becomes
            // "ai_theatre_follow_crt", while an unlisted scene or a missing entranceInfo gives
            // null.
            val sceneText: String? = when (enterParams.entranceInfo?.sceneName) {
                AigcSceneName.PROACTIVE_CRT_CREATE -> "ai_theatre_proactive_crt_create"
                AigcSceneName.PROACTIVE_CRT_POST -> "ai_theatre_proactive_crt_post"
                AigcSceneName.SUPPORT_REMIX_ANCHOR,
                AigcSceneName.REMIX_FEED_POST,
                AigcSceneName.REMIX_FEED_STORY -> "ai_theatre_follow_crt"
                AigcSceneName.DISSUPPORT_REMIX_CAST -> "ai_theatre_dissupport_remix_cast"
                else -> null
            }
            // Arguments are passed by position, so their order must match
            // AITheaterProfileEventModel's constructor. The fourth argument is "retake" only when
            // retakeCue is true.
            val eventModel = AITheaterProfileEventModel(
                entranceWay,
                "create_video",
                sceneText,
                if (retakeCue) "retake" else null,
                shootInfo
            )
            service.openProfile(activity, AITheaterProfileNavigateParams(
                showCustomCta = true,
                entryPoint = "ai_theater_profile_intro",
                eventModel = eventModel
            ), null)
        }
        pendingNavigationRefresh = true
    }

    fun showRetakePopup() {
        // The count is null if any link in the chain is missing. The same captured value goes into
        // the show event and into handleRetakeAction.
        val retakeCount = profileService?.getCameoProfile()?.getMetricsInfo()?.retakeCnt
        EventParamsBuilder().apply {
            putOptionalInt(retakeCount, "retake_cnt")
            putString("scene_name", "retake_pop")
        }.let { EventTracker.onEvent("ttcrt_aitheater_retake_pop_show", it.params) }
        // The dialog appears only when both the profile service and the scene context exist, but
        // the show event above is sent either way.
        profileService?.let { service ->
            host.sceneContext?.let { context ->
                service.showRetakeDialog(context) { handleRetakeAction(retakeCount, this) }
            }
        }
    }

    /**
     * Copies each field, in constructor order, into the creation-side image model.
     */
    private fun toCreationImageModel(model: AITheaterCameoImageModel): AiCreationCameoImageModel =
        AiCreationCameoImageModel(
            model.uri, model.urlList, model.dataSize, model.width,
            model.height, model.urlKey, model.fileHash, model.fileChecksum,
            model.playerAccessKey
        )

    /**
     * A processing state with null progress maps to 0.
     */
    fun toMentionPanelState(state: CameoState): MentionPanelState = when (state) {
        is CameoNone -> CameoNonePanelState
        is CameoReady -> CameoReadyPanelState(state.cameoId, toCreationImageModel(state.image), state.extraInfo)
        is CameoProcessing -> CameoProcessingPanelState(state.progress ?: 0)
        is CameoPending -> CameoPendingPanelState
        is CameoFailed -> CameoFailedPanelState
    }

    companion object
}
