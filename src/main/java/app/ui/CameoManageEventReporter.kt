/*
 * Sends cameo manage page analytics through EventTracker, implementing
 * AITheaterProfileManageEventApi by mapping each interface callback to one fixed event name. Most
 * events build their params with appendCommon. It reads the current profile, profile state and
 * manage params at call time, so the values reflect the moment of reporting. The dismiss event and
 * the retake_pop branch of showError send a smaller set instead: retake count, refer page and
 * scene name.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CameoManageEventReporter(
    override val diContainer: DiContainer,
) : BaseComponent(), AITheaterProfileManageEventApi, DiContainerOwner {
    val profileDataApi: AITheaterProfileDataApi by DiProvider.provide(diContainer, AITheaterProfileDataApi::class.java, null)
    private val profileRepo: AITheaterProfileRepository by DiProvider.provide(diContainer, AITheaterProfileRepository::class.java, null)
    private val manageParams: AITheaterProfileManageParams by DiProvider.provide(diContainer, AITheaterProfileManageParams::class.java, null)
    /**
     * Reported as cast_with_limit in every common param set; it starts at the FRIENDS code.
     */
    private var audienceType = AudienceType.FRIENDS.code

    override fun getApiComponent(): ApiComponent = asApiComponent()

    override fun onCreate() {
        super.onCreate()
        lifecycleScope.launch {
        }
    }

    fun reportManagePage() {
        reportEvent("ttcrt_cameo_manage_page")
    }

    private fun reportEvent(eventName: String) {
        val eventParams = EventParams()
        appendCommon(eventParams)
        EventTracker.track(eventName, eventParams.map)
    }

    /**
     * putNumber and putInt take the value first and the key second, the reverse of putString.
     */
    private fun appendCommon(eventParams: EventParams): EventParams {
        eventParams.putNumber(profileRepo.currentProfile().retakeCnt, "retake_cnt")
        // face_id is null whenever the current state is not a CameoAvailableState.
        val faceId = (profileRepo.currentState() as? CameoAvailableState)?.cameoId
        eventParams.putString("face_id", faceId)
        // A missing creation way is sent as an empty string rather than null.
        eventParams.putString(
            "faceid_created_way",
            profileRepo.currentProfile().faceidCreatedWay ?: ""
        )
        eventParams.putString("referpage_name", manageParams.params.prepageName)
        eventParams.putInt(audienceType, "cast_with_limit")
        return eventParams
    }

    override fun onPlaybackEnded() {
        val eventParams = EventParams()
        appendCommon(eventParams)
        EventTracker.track(
            "ttcrt_cameo_manage_page_preference_button_click",
            eventParams.map
        )
    }

    /**
     * The overrides below report events unrelated to their own names, so changing one changes
     * which event that interface call produces.
     */
    override fun startRecording() {
        reportEvent("ttcrt_cameo_manage_page_more_button_click")
    }

    override fun stopRecording() {
        reportEvent("ttcrt_cameo_manage_page_delete_button_click")
    }

    /**
     * Both the current limit and the new one are sent. With progress 2, the event carries
     * cast_with_limit from audienceType and changed_cast_with_limit set to 2.
     */
    override fun setProgress(progress: Int) {
        val eventParams = EventParams()
        appendCommon(eventParams)
        eventParams.putInt(progress, "changed_cast_with_limit")
        EventTracker.track(
            "ttcrt_cameo_manage_page_change_limit_pop_click",
            eventParams.map
        )
    }

    /**
     * maxDuration is sent under the key text_length, the same key setVisibility uses for its
     * argument.
     */
    override fun setMaxDuration(maxDuration: Int) {
        val eventParams = EventParams()
        appendCommon(eventParams)
        eventParams.putInt(maxDuration, "text_length")
        EventTracker.track(
            "ttcrt_cameo_manage_page_preference_prompt_toast_show",
            eventParams.map
        )
    }

    override fun resetView() {
        reportEvent("ttcrt_cameo_manage_page_delete_cameo_pop_confirm_click")
    }

    override fun dismiss() {
        val eventParams = EventParams()
        eventParams.putNumber(profileRepo.currentProfile().retakeCnt, "retake_cnt")
        eventParams.putString("referpage_name", manageParams.params.prepageName)
        eventParams.putString("scene_name", "retake_pop")
        EventTracker.track("ttcrt_aitheater_retake_pop_show", eventParams.map)
    }

    override fun showLoading() {
        reportEvent("ttcrt_cameo_manage_page_change_limit_pop_show")
    }

    override fun hideLoading() {
        reportEvent("ttcrt_cameo_manage_page_delete_cameo_pop_show")
    }

    override fun showRetry() {
        reportEvent("ttcrt_close_cameo_manage_page_button_click")
    }

    override fun hideRetry() {
        reportEvent("ttcrt_cameo_manage_page_cast_button_click")
    }

    override fun showError(sceneName: String) {
        val eventParams = EventParams()

        // Both branches report the same event name. showError with retake_pop sends only
        // retake_cnt, referpage_name and scene_name. Any other name, such as cameo_manage_page,
        // sends the common params plus retake_scene_name set to that name.
        when (sceneName) {
            "retake_pop" -> {
                eventParams.putNumber(profileRepo.currentProfile().retakeCnt, "retake_cnt")
                eventParams.putString("referpage_name", manageParams.params.prepageName)
                eventParams.putString("scene_name", sceneName)
            }

            else -> {
                appendCommon(eventParams)
                eventParams.putString("retake_scene_name", sceneName)
            }
        }

        EventTracker.track("ttcrt_aitheater_retake_verify_button_click", eventParams.map)
    }

    override fun setVisibility(visibility: Int) {
        val eventParams = EventParams()
        appendCommon(eventParams)
        eventParams.putInt(visibility, "text_length")
        EventTracker.track(
            "ttcrt_cameo_manage_page_save_preference_button_click",
            eventParams.map
        )
    }

    fun asApiComponent(): AITheaterProfileManageEventApi = this
}
