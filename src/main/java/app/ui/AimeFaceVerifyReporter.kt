/*
 * Sends tracking events for the face verification page and its camera popup, each built in a
 * ParamsBuilder and sent through CelebrationEventParams.trackEventAll. Most reporters add an
 * aime_entrance value when the AddAimeEntrance switch is on. Two of them report the shared
 * isBeautyCamera field, so whatever value it holds when they run is what gets sent.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.MobModule
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object AimeFaceVerifyReporter {
    var cachedStyle: String? = null

    /**
     * Reported as is_beauty_camera by the camera-popup exit and verify-success events; this object
     * only reads it, and it starts at 0.
     */
    var isBeautyCamera: Int = 0

    /**
     * Looked up only when a reporter adds aime_entrance, so with AddAimeEntrance off the MobModule
     * service is never fetched from here.
     */
    val aimeEntranceLazy: Lazy<MobModule> =
        lazy { ServiceManager.get().getService(MobModule::class.java) }

    fun reportExitFaceVerify(
        styleId: String,
        propId: String,
        shootWay: String,
        resourceId: String,
        exitStatus: String
    ) {
        val builder = ParamsBuilder()
        builder.putString("enter_from", "aime_face_verify_page")
        builder.putString("style_id", styleId)
        builder.putString("prop_id", propId)
        builder.putString("resource_id", resourceId)
        builder.putString("shoot_way", shootWay)
        builder.putString("exit_status", exitStatus)
        if (AddAimeEntrance.isEnabled()) {
            builder.putString("aime_entrance", aimeEntranceLazy.value.getAimeEntrance())
        }
        CelebrationEventParams.trackEventAll("exit_face_verify_page", builder.params)
    }

    fun reportFaceVerifyStart(startCount: Int) {
        val builder = ParamsBuilder()
        builder.putString("enter_from", "aime_face_verify_page")
        // This builder's putInt takes the value first and the key second.
        builder.putInt(startCount, "start_cnt")
        if (AddAimeEntrance.isEnabled()) {
            builder.putString("aime_entrance", aimeEntranceLazy.value.getAimeEntrance())
        }
        CelebrationEventParams.trackEventAll("aime_face_verify_start", builder.params)
    }

    fun reportEnterFaceVerify(
        enterFrom: String,
        sourceStyleId: String,
        sourceFlow: String?,
        isFromEdit: Boolean,
        isTracked: Boolean
    ) {
        val builder = ParamsBuilder()
        builder.putString("enter_from", enterFrom)
        builder.putString("source_style_id", sourceStyleId)
        builder.putString("is_from_edit_tab", EventTrackerDataV2.toFlag(isFromEdit))
        // AigcTracker is handed the same builder together with sourceFlow and isTracked, so its
        // parameters go out with this event.
        AigcTracker.addTrackParams(builder, sourceFlow, isTracked)
        if (AddAimeEntrance.isEnabled()) {
            builder.putString("aime_entrance", aimeEntranceLazy.value.getAimeEntrance())
        }
        CelebrationEventParams.trackEventAll("enter_aime_face_verify_page", builder.params)
    }

    fun reportExitCameraPopup(actionType: String) {
        val builder = ParamsBuilder()
        // These two reporters use putSanitized rather than putString and never add aime_entrance.
        builder.putSanitized("enter_from", "aime_face_verify_page")
        builder.putSanitized("action_type", actionType)
        builder.putInt(isBeautyCamera, "is_beauty_camera")
        CelebrationEventParams.trackEventAll("aime_exit_camera_popup", builder.params)
    }

    fun reportFaceScanStart(scanFaceStep: String, isSuccess: Boolean) {
        val builder = ParamsBuilder()
        // The boolean becomes a flag string through EventTrackerDataV2.toFlag, the same way
        // is_from_edit_tab is built elsewhere.
        builder.putSanitized("is_success", EventTrackerDataV2.toFlag(isSuccess))
        builder.putSanitized("scan_face_step", scanFaceStep)
        CelebrationEventParams.trackEventAll("face_scan_start", builder.params)
    }

    fun reportFaceVerifySuccess(
        photoStatus: Int?,
        sourceFlow: String?,
        isFromEdit: Boolean,
        isTracked: Boolean
    ) {
        val builder = ParamsBuilder()
        builder.putString("enter_from", "aime_face_verify_page")
        // photoStatus is nullable and is passed through putObject as is.
        builder.putObject(photoStatus, "photo_status")
        builder.putInt(isBeautyCamera, "is_beauty_camera")
        builder.putString("is_from_edit_tab", EventTrackerDataV2.toFlag(isFromEdit))
        AigcTracker.addTrackParams(builder, sourceFlow, isTracked)
        if (AddAimeEntrance.isEnabled()) {
            builder.putString("aime_entrance", aimeEntranceLazy.value.getAimeEntrance())
        }
        CelebrationEventParams.trackEventAll("face_verify_success", builder.params)
    }

}
