/*
 * Runs the rest of an AIGC picture flow: it runs a model download job, checks each selected
 * picture, uploads the check results and then opens the next page. The invoke method runs these
 * stages in order, reporting start, success or failure with elapsed times through AigcReporter,
 * and stops with a toast and a dismissed dialog when a stage fails. Check results live in the
 * handler's cacheCropResultMap, which both the scan and the upload read, so pictures cached
 * earlier skip the scan but are still uploaded. One FloatRef carries progress across scan and
 * upload, and an inactive coroutine scope between stages ends the run early.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.aigc.AIGCPictureHandler
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CancellationException

/**
 * Holds everything one run needs: the handler whose cache, token map and settings are read and
 * changed, the flow's start time for the total timing, and the callback that receives the rejected
 * paths.
 */
class AigcUploadContinuation(
    private val handler: AIGCPictureHandler,
    private val startTime: Long,
    private val activity: Activity,
    private val progressDialog: ProgressDialog2,
    private val paths: List<String>,
    private val onInvalidPaths: Function1<List<String>, Unit>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope2) {
        TraceSection.begin("AIGCPictureHandler@13c6.checkValidAndUpload\$continueRun\$1")
        // Becomes false once the scope is seen inactive, which skips the remaining stages and
        // falls through to the finally block.
        var flag = true
        try {
            // Highest progress shown so far, shared by the scan loop and the upload callback so
            // the bar never moves back.
            val progressRef = FloatRef()
            // Divides the progress scale into three equal parts; see getProgress for how each
            // stage maps onto it.
            val imgScanAndUploadProgress = 3f
            val downloadStartTime = SystemClock.elapsedRealtime()
            AigcReporter.report(AigcEventType2.DOWNLOAD_MODEL, AigcReportStatus.START, null, handler.aigcType, null, null, 52)
            // The download job runs on the IO dispatcher, and this coroutine waits for its Boolean
            // result.
            val modelReady = CoroutineLauncher4.runOn(Dispatchers2.ioDispatcher, DownloadModelJob(handler)) as kotlin.Boolean
            if (!modelReady) {
                AigcReporter.report(AigcEventType2.DOWNLOAD_MODEL, AigcReportStatus.FAIL, SystemClock.elapsedRealtime() - downloadStartTime, handler.aigcType, null, null, 48)
                AigcReporter.report(AigcEventType2.TOTAL, AigcReportStatus.FAIL, SystemClock.elapsedRealtime() - startTime, handler.aigcType, null, "Download model fail", 16)
                val creativeToastBuilder = CreativeToastBuilder()
                creativeToastBuilder.messageRes(R.string.ee)
                creativeToastBuilder.isTuxToast(true)
                ToastHelper5.show(activity, 5013, creativeToastBuilder)
                ViewUtils2.dismiss(progressDialog)
                return
            }
            AigcReporter.report(AigcEventType2.DOWNLOAD_MODEL, AigcReportStatus.SUCCESS, SystemClock.elapsedRealtime() - downloadStartTime, handler.aigcType, null, null, 48)
            if (!CoroutineScopeFactory.isActive(coroutineScope)) {
                flag = false
            }
            if (flag) {
                val postloadStartTime = SystemClock.elapsedRealtime()
                AigcReporter.report(AigcEventType2.VE_SCAN, AigcReportStatus.START, null, handler.aigcType, null, null, 52)
                val badList = ArrayList<String>()
                // Counts only the pictures that were actually checked, cached ones are skipped
                var scannedCount = 0
                for (localPath in paths) {
                    // The value is computed before the picture is checked. For example, with 4
                    // paths and none checked yet, the step is 25 and getProgress(3, 0, 25) gives
                    // about 8.3. A cached path that is skipped does not raise scannedCount, so the
                    // next path sends the same value, and safeUpdateProgress ignores it.
                    safeUpdateProgress(progressDialog, progressRef, getProgress(imgScanAndUploadProgress, 0f, (scannedCount + 1).toFloat() / paths.size * 100))
                    if (handler.cacheCropResultMap[localPath] != null) {
                        // A cached result is reused without a recheck when smashPath and bingoPath
                        // are both set on the fast path, or smashPath is empty otherwise; any
                        // other cached entry is checked again.
                        if (handler.isFastPath && !EmptyStringChecker.isEmpty(handler.cacheCropResultMap[localPath]?.smashPath) && !EmptyStringChecker.isEmpty(handler.cacheCropResultMap[localPath]?.bingoPath)) {
                            continue
                        }
                        if (!handler.isFastPath && EmptyStringChecker.isEmpty(handler.cacheCropResultMap[localPath]?.smashPath)) {
                            continue
                        }
                    }
                    // The check runs on the IO dispatcher and receives badList. A non-null result
                    // replaces the cache entry, and a null result marks the path as bad.
                    val runRes = CoroutineLauncher4.runOn(Dispatchers2.ioDispatcher, AIGCPictureCheckLambda(handler, localPath, badList))
                    scannedCount++
                    if (runRes != null) {
                        handler.cacheCropResultMap.put(localPath, runRes as AIGCPictureHandler.HandleResult)
                    } else {
                        badList.add(localPath)
                    }
                }
                AigcReporter.report(AigcEventType2.VE_SCAN, AigcReportStatus.SUCCESS, SystemClock.elapsedRealtime() - postloadStartTime, handler.aigcType, null, null, 48)
                if (!CoroutineScopeFactory.isActive(coroutineScope)) {
                    flag = false
                }
                if (flag) {
                    // Fails when too few pictures pass. For example, 5 paths with 2 bad leave 3,
                    // which is below a minCount of 4. Cached paths that were skipped never enter
                    // badList, so they count as good.
                    if (paths.size - badList.size < handler.minCount) {
                        this.onInvalidPaths(badList)
                        val creativeToastBuilder2 = CreativeToastBuilder()
                        creativeToastBuilder2.message(activity.resources.getQuantityString(R.plurals.c, handler.minCount, handler.minCount))
                        creativeToastBuilder2.isTuxToast(true)
                        ToastHelper5.show(activity, 5013, creativeToastBuilder2)
                        ViewUtils2.dismiss(progressDialog)
                        AigcReporter.report(AigcEventType2.TOTAL, AigcReportStatus.FAIL, null, handler.aigcType, null, "too much invalid photo", 20)
                        return
                    }
                    val firstStartTime = SystemClock.elapsedRealtime()
                    AigcReporter.report(AigcEventType2.UPLOAD, AigcReportStatus.START, null, handler.aigcType, null, null, 52)
                    // Only paths with a cache entry are uploaded, in the order of paths. The fast
                    // path sends every smash path first and then every bingo path, so 3 cached
                    // pictures give 6 URIs. The other path sends one slow path per picture. Any
                    // missing value throws IllegalArgumentException, and that exception is not
                    // caught here.
                    val tosUris: List<String> = if (handler.isFastPath) {
                        val cachedPaths = ArrayList<String>()
                        for (path in paths) {
                            if (handler.cacheCropResultMap[path] != null) {
                                cachedPaths.add(path)
                            }
                        }
                        val handleResults = ArrayList<AIGCPictureHandler.HandleResult>(cachedPaths.size)
                        for (path in cachedPaths) {
                            val result = handler.cacheCropResultMap[path] ?: throw IllegalArgumentException("Required value was null.")
                            handleResults.add((result))
                        }
                        val bingoPaths = ArrayList<String>(handleResults.size)
                        for (uri in handleResults) {
                            bingoPaths.add((uri.bingoPath) ?: throw IllegalArgumentException("Required value was null."))
                        }
                        val smashPaths = ArrayList<String>(handleResults.size)
                        for (uri in handleResults) {
                            smashPaths.add((uri.smashPath) ?: throw IllegalArgumentException("Required value was null."))
                        }
                        smashPaths + bingoPaths
                    } else {
                        val cachedPaths = ArrayList<String>()
                        for (path in paths) {
                            if (handler.cacheCropResultMap[path] != null) {
                                cachedPaths.add(path)
                            }
                        }
                        val slowPaths = ArrayList<String>(cachedPaths.size)
                        for (path in cachedPaths) {
                            slowPaths.add(handler.cacheCropResultMap[path]?.slowPath ?: throw IllegalArgumentException("Required value was null."))
                        }
                        slowPaths
                    }
                    // Upload progress is mapped into the second third: getProgress(3, 1, p) is
                    // 33.3 + p/3, so an upload at 100 shows about 66.7.
                    val uploaded = handler.uploadImage(tosUris, handler.tokenMap) { uploadProgress: Float ->
                        safeUpdateProgress(progressDialog, progressRef, getProgress(imgScanAndUploadProgress, 1f, uploadProgress))
                    } as kotlin.Boolean
                    AigcReporter.report(AigcEventType2.UPLOAD, if (uploaded) AigcReportStatus.SUCCESS else AigcReportStatus.FAIL, SystemClock.elapsedRealtime() - firstStartTime, handler.aigcType, null, null, 48)
                    // A scope that is inactive after the upload ends the run here, before any
                    // total result is reported or the dialog is dismissed.
                    if (!CoroutineScopeFactory.isActive(coroutineScope)) {
                        return
                    }
                    // The upload also counts as failed when the handler's token map holds fewer
                    // entries than the URIs sent, for example 5 tokens for 6 URIs.
                    if (!uploaded || handler.tokenMap.size < tosUris.size) {
                        AigcReporter.report(AigcEventType2.TOTAL, AigcReportStatus.FAIL, SystemClock.elapsedRealtime() - startTime, handler.aigcType, null, null, 48)
                        val creativeToastBuilder3 = CreativeToastBuilder()
                        creativeToastBuilder3.messageRes(R.string.ee)
                        creativeToastBuilder3.isTuxToast(true)
                        ToastHelper5.show(activity, 5013, creativeToastBuilder3)
                        ViewUtils2.dismiss(progressDialog)
                    } else {
                        // An Exception thrown while opening the next page is caught here, and its
                        // message is read and discarded, so the dialog below is still dismissed.
                        try {
                            AigcReporter.report(AigcEventType2.TOTAL, AigcReportStatus.SUCCESS, null, handler.aigcType, null, null, 52)
                            if (handler.isFastPath) {
                                handler.openProgressPage(activity, handler.getGenerateParam(paths), null)
                            } else {
                                // The non-fast path opens a route with request code 102 and passes
                                // the handler to it.
                                SmartRouter.buildRoute(activity, "//aigc/style").open(102, handler)
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                        ViewUtils2.dismiss(progressDialog)
                    }
                }
            }
        } catch (cancellationException: CancellationException) {
            // Cancelled while running: finish without further work
        } finally {
            // Always ends the trace section begun at the top, whether the run returns early, is
            // cancelled or throws.
            TraceSection.end("AIGCPictureHandler@13c6.checkValidAndUpload\$continueRun\$1")
        }
    }

    /**
     * Maps a stage-local step (0 to 100) into stage number current out of total. For example,
     * total 3 and current 1 give a base of 33.3 plus step/3. A base of 100 or more is clamped to
     * 100.
     */
    private fun getProgress(total: Float, current: Float, step: Float): Float {
        val base = current / total * 100
        return if (base >= 100f) 100f else 1 / total * step + base
    }

    // Only moves the dialog's progress forward, and only while it is shown
    private fun safeUpdateProgress(progressDialog: ProgressDialog2, ref: FloatRef, progress: Float) {
        // Reads the dialog's isShowing before setting progress, so a dismissed dialog gets no
        // updates and ref stays as it was.
        if (!progressDialog.isShowing) {
            return
        }
        if (progress > ref.element) {
            ref.element = progress
            progressDialog.setProgress(progress, false)
        }
    }
}
