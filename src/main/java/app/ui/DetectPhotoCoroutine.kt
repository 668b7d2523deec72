/*
 * Checks a picked photo for a usable face and either hands the detection result back to the
 * choose-photo scene or reports the failure. The local finish helper builds the result intent,
 * sets it on the scene and closes it. The failure branch raises the scene's failure counters, logs
 * analytics by source, shows a toast and may open the album guide panel. Both paths clear
 * scene.currentlyProcessingImage so the next image can be accepted, and both bracket their work
 * with a trace section.
 */
package app.ui

import android.content.Intent
import android.graphics.RectF
import android.os.Bundle
import android.os.SystemClock
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarChoosePhotoScene
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarPhotoDetectResultItem
import com.ss.android.ugc.ur.socialavatar.SocialAvatarEffectPopupService
import com.ss.android.ugc.tiktok.lite.R

/**
 * Suspends while face detection runs; only DetectFaceException is caught here, so other exceptions
 * propagate to the launching coroutine.
 */
internal suspend fun detectPhotoCoroutine(
    source: String,
    model: MediaModel?,
    scene: SocialAvatarChoosePhotoScene,
    enterFrom: String,
    enterMethod: String,
    container: ViewGroup?,
    dualBallHolder: DeferredValue2<FrameLayout>,
) {
    // Body of the coroutine started by SocialAvatarChoosePhotoScene.onSingleImageClicked
    TraceSection.begin("SocialAvatarChoosePhotoScene@4151.onSingleImageClicked\$2")
    // Start time in milliseconds, used for the duration logged on failure.
    val start = SystemClock.elapsedRealtime()
    // Album picks from imagine studio skip the upload-request logging and are checked with
    // face-only mode.
    val shouldReportUpload = source != "imagine_studio_album_source"

    val effectPopupService = pluggableSpi(SocialAvatarEffectPopupService::class.java)
    // A missing popup service counts as no popup.
    val showingPopup = effectPopupService?.shouldShowPopup() == true
    val arguments = scene.mArguments

    // Reports the start, hands the detect result back to the caller and closes the scene
    fun finish(s: Float, path: String, a: String, b: RectF) {
        // The loading indicator is removed before the start is reported and the result returned.
        SocialAvatarChoosePhotoScene.dismissDualBall(container, dualBallHolder)
        AimojiReporter.reportStart(
            enterFrom,
            enterMethod,
            UploadMethod.METHOD_UPLOAD,
            arguments?.getBoolean("regenerate"),
        )
        val intent = Intent()
        val params = Bundle()
        val parcel = SocialAvatarPhotoDetectResultItem(
            s,
            path,
            a,
            b,
            scene.noCenterFaceCount,
            scene.notNeutralExpressionCount,
            scene.somethingWentWrongCount,
            model?.getMediaKey(),
        )
        BundleHelper.putParcelable(params, "aimoji_album_photo_detect_result", parcel)
        intent.putExtras(params)
        // -1 is RESULT_OK; the parcel under aimoji_album_photo_detect_result carries the detection
        // values plus the scene's current failure counts and media key.
        scene.setResult(-1, intent)
        scene.currentlyProcessingImage.set(false)
        scene.onFinish(false)
    }

    try {
        val photoPath = FileUtils3.getPath(model)

        // When the caller asks to skip detection, finish gets -1.0f, an empty string and an empty
        // RectF instead of detector output; the trace is ended here because this return bypasses
        // the closing end call.
        if (arguments != null && arguments.getBoolean("skip_face_detection", false)) {
            finish(-1.0f, photoPath, "", RectF())
            TraceSection.end("SocialAvatarChoosePhotoScene@4151.onSingleImageClicked\$2")
            return
        }

        val userId = pluggableSpi(IAccountService::class.java)?.getUserService()?.curUserId
        val result: Triple<String, Float, RectF>
        // Imagine studio picks or a showing effect popup use ONLY_FACE, and all other sources use
        // ALL.
        if (source == "imagine_studio_album_source" || showingPopup) {
            result = SocialAvatarCreator.detectFaceForUser(
                photoPath,
                userId,
                false,
                shouldReportUpload,
                FaceCheckMode.ONLY_FACE,
            )
        } else {
            result = SocialAvatarCreator.detectFaceForUser(
                photoPath,
                userId,
                false,
                shouldReportUpload,
                FaceCheckMode.ALL,
            )
        }
        // The triple is passed on reordered as second, first, third.
        finish(result.second, photoPath, result.first, result.third)
    } catch (caught: DetectFaceException) {
        val failure = caught.imageCheckFailure
        when (failure) {
            // No face and an off-centre face share one counter, so both raise noCenterFaceCount;
            // these counters travel back in the next successful result parcel.
            ImageFailureType.FAILURE_IMAGE_NO_FACE -> scene.noCenterFaceCount++
            ImageFailureType.FAILURE_IMAGE_FACE_NOT_CENTERED -> scene.noCenterFaceCount++
            ImageFailureType.FAILURE_IMAGE_NOT_NEUTRAL -> scene.notNeutralExpressionCount++
        }

        // Only the not-neutral case gets its own reason, and both face failures log as no face.
        val fail_reason = if (failure == ImageFailureType.FAILURE_IMAGE_NOT_NEUTRAL) {
            "client_algo_check_not_neutral"
        } else {
            "client_algo_check_no_face"
        }
        val toastResId = when (caught.imageCheckFailure) {
            ImageFailureType.FAILURE_IMAGE_NO_FACE -> R.string.d3y
            ImageFailureType.FAILURE_IMAGE_FACE_NOT_CENTERED -> R.string.d3z
            ImageFailureType.FAILURE_IMAGE_NOT_NEUTRAL -> R.string.d40
        }

        if (shouldReportUpload) {
            val isNew = StringUtils5.hasExitedUploadingFlow(
                ServiceManager.get().getService(IAccountService::class.java).getUserService().curUserId,
            )
            // Milliseconds from the start of this coroutine to the failure.
            val duration = (SystemClock.elapsedRealtime() - start).toFloat()
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", "upload_image", isNew, "face_detection", duration, caught.message)
        }

        if (source == "imagine_studio_album_source") {
            val params = ParamsBuilder()
            params.putSanitized("enter_from", enterFrom)
            EventTracker43.trackEventAll("imagine_studio_show_album_no_face_detected_toast", params.params)
        }

        SocialAvatarChoosePhotoScene.dismissDualBall(container, dualBallHolder)

        // The social_avatar and aimoji sources each log their own error event, and other sources
        // log none here.
        val isAvatar = source == "social_avatar"
        if (isAvatar) {
            val params = ParamsBuilder()
            params.putSanitized("fail_reason", fail_reason)
            EventTracker43.trackEventAll("social_avatar_error", params.params)
        } else if (source == "aimoji") {
            val builder = ParamsBuilder()
            builder.putSanitized("enter_from", arguments?.getString("enter_from"))
            builder.putSanitized("enter_method", arguments?.getString("enter_method"))
            builder.putSanitized("start_method", UploadMethod.METHOD_UPLOAD.param)
            builder.putSanitized("fail_reason", "unsuitable_image")
            builder.putSanitized("source", arguments?.getString("source"))
            EventTracker43.trackEventAll("aimoji_error_toast", builder.params)
        }

        val activity = scene.mActivity
        if (activity != null && container != null) {
            // The toast is posted to the container's queue and is skipped when the scene has no
            // activity or there is no container.
            HandlerHook.viewPost(
                container,
                Runnable { Toast.makeText(activity, toastResId, Toast.LENGTH_SHORT).show() },
            )
        }

        // The guide panel opens only when the failure count reaches exactly 2, so later failures
        // do not reopen it; a null arguments bundle or prevent_album_guide_panel suppresses it.
        scene.albumFailureTime++
        if (arguments != null && !arguments.getBoolean("prevent_album_guide_panel", false) && scene.albumFailureTime == 2) {
            scene.showAlbumGuidePanel()
        }
        // Cleared here because the failure path never calls finish.
        scene.currentlyProcessingImage.set(false)
    }
    TraceSection.end("SocialAvatarChoosePhotoScene@4151.onSingleImageClicked\$2")
}
