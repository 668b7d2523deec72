/*
 * Turns a captured frame into an upload. It parses the timestamp and rotation from the frame key,
 * saves the frame as a JPEG under a session-based path, and starts a record-page upload. Any
 * failure along the way, including a malformed key, ends the call silently.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureUploadHandler

internal fun ScanFaceEffectComponent.processPhotoCaptured(frameKey: String, taskId: String) {
    try {
        // The frame key carries the ratio and rotation as "_"-separated parts
        val sourceTimestamp = frameKey.split("_")[1].toFloat()
        // For the key "a_1.5_90", sourceTimestamp is 1.5 and rotation is 90. A key with fewer than
        // three parts throws, and the catch at the end handles it.
        val rotation = frameKey.split("_")[2].toInt()
        val bitmap = effectHost.effectController.getFrame(frameKey)?.toBitmap()
        // The built path is "/" + sessionId + "_crop.jpeg", which toPath then maps.
        var path = StringBuilderUtils.newBuilder().append('/').append(videoContext.sessionId).append("_crop.jpeg").buildString()
        path = AIGCPictureHandler.toPath(path)
        ToolsLog.e("robin-aiself", "processPhotoCaptured: .bit${bitmap?.width} x${bitmap?.height}")
        // With no frame, nothing is saved, but the upload below still starts with this path.
        if(bitmap != null){
            BitmapUtils.saveImage(bitmap,path, Bitmap.CompressFormat.JPEG, 100)
        }
        // Debug mode is on only when the setting equals 1, and its default is 0.
        AIGCPictureUploadHandler(
            isSync = false,
            isRecordPage = true,
            shootWay = videoContext.shootWay ?: "",
            scene = "record_page",
            uploadHandleCallback = UploadCallback(this@processPhotoCaptured, taskId),
            isDebug = SettingsManager.getPrimaryProvider()
                .getIntValue(31744, 0, "aime_camera_debug_invalid_popup", true) == 1,
            reportFrom = "AIME_FACE_UPLOAD",
            isAigcEvent = false,
            path = ""
        ).startRecordPageUpload(activity,path,sourceTimestamp,rotation,FlowExtras(this))
    }catch (e: Throwable){
        // Any Throwable, including one thrown while starting the upload, ends the call with
        // nothing logged or reported.
        return
    }
}
