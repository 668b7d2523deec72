/*
 * Runs face detection and cropping on the captured session image for the signed-in user, then
 * hands the crop back to the calling screen as a result. On success, the cropped path, scale and
 * rect are packed into a SocialAvatarGenerateData parcelable. The function marks the user as
 * uploaded, returns the data with RESULT_OK and finishes the camera view. On a detection failure
 * it tells the view model, logs a failed upload event with the elapsed time, and returns early. If
 * no account service is available, nothing runs between the trace begin and end.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarCameraSceneV2
import com.ss.android.ugc.aweme.socialavatar.view.v2.SocialAvatarGenerateData

suspend fun cameraPageResultContinuation(sessionId: String, cameraView: SocialAvatarCameraSceneV2) {
    // Every exit path must close this same trace section, so the early return in the catch block
    // ends it too.
    TraceLogger.begin("SocialAvatarCameraSceneV2@19c6.CameraPage\$3\$5\$1\$1")
    val accountUser = pluggableSpi(IAccountService::class.java)?.accountService
    if (accountUser != null) {
        val userId = accountUser.curUserId
        // elapsedRealtime is monotonic, so the failure cost is unaffected by wall-clock changes;
        // starting at 1000 and failing at 1350 logs 350.0.
        val startTime = SystemClock.elapsedRealtime()

        val result = try {
            SocialAvatarCreator.detectFaceAndCrop(sessionId, userId, true, true, FaceCheckMode.ALL)
        } catch (exception: DetectFaceException) {
            cameraView.viewModel.onCreationFailure(CreationFailureReason.FAILURE_IMAGE_FACE_DETECTION_CHECK)
            val costTime = (SystemClock.elapsedRealtime() - startTime).toFloat()
            SocialAvatarEventLogger.logSocialAvatarUploadRequest("fail", "manual_shoot", false, "face_detection", costTime, exception.message)
            TraceLogger.end("SocialAvatarCameraSceneV2@19c6.CameraPage\$3\$5\$1\$1")
            return
        }

        // The detection result is a triple of cropped image path, scale and face rect, unpacked
        // here in that order.
        val path = result.first
        val scale = result.second
        val rect = result.third

        val generateData = SocialAvatarGenerateData(UploadMethod.METHOD_SHOOT, scale, sessionId, path, rect, 0, 0, 0, 0)
        // The user is flagged as uploaded only after detection succeeded, before the result is
        // delivered.
        SocialAvatarUploadStatus.setUploaded(userId, true)

        val intent = Intent()
        val bundle = Bundle()
        // Whatever reads this result must look the data up under this same key.
        BundleUtils.putParcelable(bundle, "social_avatar_generate_data", generateData)
        intent.putExtras(bundle)
        cameraView.setResult(Activity.RESULT_OK, intent)
        // setResult comes before finish so the result reaches the caller when the view closes.
        cameraView.finish()
    }
    TraceLogger.end("SocialAvatarCameraSceneV2@19c6.CameraPage\$3\$5\$1\$1")
}
