/*
 * Sends show and click events for the edit-profile entrance through EventTracker, each tagged with
 * entrance "aime" and the current face ID creation way. It also forwards AI creation entrance
 * events to AIGCMobEventReporter, adding the entrance text.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.quality.mob.business.AIGCEntranceInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService

class EditProfileEntranceReporter : AigcEntranceCallback {

    override fun reportEntranceShow(
        isDraft: Int,
        sceneName: String?,
        shootWay: String?,
        enterFrom: String?,
        textType: String?,
        referPageName: String?
    ) {
        EventParamsBuilder().apply {
            putString("entrance", "aime")
            putString("scene_name", sceneName)
            // Show events take a non-null isDraft through putInt, while click events accept a
            // nullable value through putOptionalInt.
            putInt(isDraft, "is_draft")
            putString("shoot_way", shootWay)
            putString("enter_from", enterFrom)
            putString("text_type", textType)
            putString("referpage_name", referPageName)
            // Read from the profile service on every report, so it reflects the profile at send
            // time. It is null when the service or any link in the chain is missing.
            putString("faceid_created_way", getFaceIdCreatedWay())
        }.let { EventTracker.onEvent("edit_profile_entrance_show", it.params) }
    }

    override fun reportEntranceClick(
        isDraft: Int?,
        sceneName: String?,
        shootWay: String?,
        enterFrom: String?,
        cameoCreationId: String?,
        sceneSource: String?,
        textType: String?,
        referPageName: String?
    ) {
        EventParamsBuilder().apply {
            putString("entrance", "aime")
            putString("scene_name", sceneName)
            putOptionalInt(isDraft, "is_draft")
            putString("shoot_way", shootWay)
            putString("enter_from", enterFrom)
            putString("cameo_creation_id", cameoCreationId)
            putString("scene_source", sceneSource)
            putString("text_type", textType)
            putString("referpage_name", referPageName)
            putString("faceid_created_way", getFaceIdCreatedWay())
        }.let { EventTracker.onEvent("edit_profile_entrance_click", it.params) }
    }

    /**
     * Show and click forwarding differ only in the event object and the extra key:
     * aicreation_entrance versus aicreation_entrance_text.
     */
    override fun onEntranceShown(entranceInfo: AIGCEntranceInfo, entrance: String) {
        AIGCMobEventReporter.reportEvent(
            AicreationEntranceShowEvent, entranceInfo
        ) { putString("aicreation_entrance", entrance) }
    }

    override fun onEntranceClick(entranceInfo: AIGCEntranceInfo, clickType: String) {
        AIGCMobEventReporter.reportEvent(
            AicreationEntranceClickEvent, entranceInfo
        ) { putString("aicreation_entrance_text", clickType) }
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on the class.
         */
        @JvmStatic
        fun getFaceIdCreatedWay(): String? =
            pluggableSpi(AITheaterProfileService::class.java)
                ?.getCameoProfile()?.getMetricsInfo()?.faceidCreatedWay
    }
}
