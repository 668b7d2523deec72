/*
 * Runs a two-stage photo upload in a coroutine launched on the receiving scope, with one progress
 * dialog shown for the whole run. runUpload does the first stage. Only when it returns false are
 * the slow paths uploaded through uploadPhotosWithAuth, which is handed ths.slowPathByPath. Both
 * stages drive the dialog with the same 3F factor, and the outcome goes to AigcReporter and
 * reportUploadResult before the dialog is dismissed.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureUploadHandler
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

fun CoroutineScope.continueRun(
    ths: AIGCPictureUploadHandler,
    activity: Activity,
    startTime: Long,
    paths: List<String>,
    callback: (List<String>) -> Unit
) {
    launch {
        val progressDialog = ths.createProgressDialog(activity, this, startTime, paths.size) {}
        progressDialog.show()
        try {
            ths.maxProgress = 0f
            // A true result ends the coroutine here, with no slow-step reporting and no dismissal
            // from this function.
            val isAll = ths.runUpload(this, startTime, paths, activity, progressDialog,3F, callback)
            if (isAll) {
                return@launch
            }
            val slowStart = SystemClock.elapsedRealtime()
            AigcReporter.report(AigcEventType.UPLOAD, AigcReportStatus.START, duration = null, step = "slow")

            // Only paths that already have a handle result take part in the slow upload
            val uploadSlowPaths = paths.filter { ths.handleResults[it] != null }.map { ths.handleResults[it]?.slowPath ?: throw IllegalArgumentException("Required value was null.") }
            // A handle result with a null slowPath makes the mapping above throw
            // IllegalArgumentException, which the catch below does not handle.
            ToolsLog.e("robin-aiself", "file paths: .bit${uploadSlowPaths.listToString()}")

            val uploadResult = ths.uploadPhotosWithAuth(
                uploadSlowPaths,
                ths.slowPathByPath,
                kotlin.jvm.internal.SlotProgressUpdater(progressDialog,3F)
            )
            AigcReporter.report(
                AigcEventType.UPLOAD,
                if (uploadResult) AigcReportStatus.SUCCESS else AigcReportStatus.FAIL,
                duration = SystemClock.elapsedRealtime() - slowStart,
                step = "slow"
            )
            if (!uploadResult){
                ths.reportUploadResult(paths.size, "uploading_failure", false)
            }
            // The failure report above is sent before this check, but a cancelled coroutine stops
            // here without the total report, toast or dismissal.
            if (!isActive) {
                return@launch
            }
            // Success also needs the map to hold at least one entry per slow path: with 3 slow
            // paths and 2 entries, the else branch reports "other" and shows the toast.
            if (uploadResult && ths.slowPathByPath.size >= uploadSlowPaths.size) {
                AigcReporter.report(AigcEventType.TOTAL, AigcReportStatus.SUCCESS, step = "slow")
                ths.reportUploadResult(paths.size, null, true)
                ths.scanFaceCallback.onUploaded(ths.collectValidResults(paths))
                progressDialog.dismiss()
            } else {
                ToolsLog.e(
                    "robin-aiself",
                    "processPhotoCaptured: .uploadResult$uploadResult tokenmapsize${ths.slowPathByPath.size}"
                )
                // This duration runs from startTime, covering both stages, while the slow-step
                // report above timed only the second stage.
                AigcReporter.report(AigcEventType.TOTAL, AigcReportStatus.FAIL, duration = SystemClock.elapsedRealtime() - startTime, step = "slow")
                ths.reportUploadResult(paths.size, "other", false)
                ToastBuilder(activity).setMessage(R.string.cvu).show()
                progressDialog.dismiss()
            }
        } catch (e: CancellationException) {
            // Cancellation from the suspending calls is logged and swallowed here, and any other
            // exception reaches the scope.
            ToolsLog.w("lzw", "Coroutine cancelled")
        }
    }
}
