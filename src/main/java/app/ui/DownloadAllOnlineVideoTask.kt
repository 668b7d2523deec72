/*
 * Handles an intent that carries chosen media. It picks the online videos that lack a readable,
 * cached local copy, shows a loading dialog on the main thread, and submits one download per video
 * into the live-recordings directory. Each per-item callback either passes a success to
 * SaveRecordingTask or reports a failure, then counts the item as finished. The last callback
 * dismisses the dialog and completes a deferred that handleIntent suspends on. The cancellable
 * returned by the submission is shared with the dialog's cancel button and is cancelled once
 * waiting ends.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsRoomDatabase
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DownloadAllOnlineVideoTask(
    private val context: Context?,
    private val lifecycleOwner: LifecycleOwner,
) : IntentHandler {

    override val name: String = "download_all_online_video_task"

    /**
     * Set by the submission and read by both the dialog's cancel listener and the finally block.
     * It is null until the submission returns.
     */
    private var cancellable: Cancellable? = null

    override suspend fun handleIntent(intent: Intent) {
        val allChooseMedias = intent
            .getParcelableArrayListExtra<MediaModel>("key_choose_media_data")
            ?.toList()
            ?: return // Early return if cannot get data from intent
        // Keeps only online videos that have a URL and still need fetching.
        val needToDownloadMedias = allChooseMedias.filter {
            if (!it.isOnlineVideo || it.onlineVideoUrl == null) {
                return@filter false
            }
            // No local path: the video has to be downloaded
            val filePath = it.filePath ?: return@filter true
            // A URI string is first resolved to a real path. A parse error gives a null uri, and a
            // path that cannot be resolved counts as needing download.
            val filePath2 = if (UriUtils.isUriString(filePath)) {
                val uri = runCatching { UriProtector.parse(filePath) }.getOrNull()
                val resolvedPath = Instancer.resolve(ViewsWrapper.contentResolver(AppContextProvider.get()), uri)
                if (resolvedPath.isNullOrEmpty()) {
                    return@filter true
                }
                resolvedPath
            } else {
                filePath
            }
            // A video is skipped only when its file exists, is readable and has cached video info.
            return@filter !LocalFile(filePath2).run {
                exists() && canRead() && VideoFileInfoCache.getCachedVideoInfo(filePath2) != null
            }
        }
        if (needToDownloadMedias.isEmpty()) {
            return
        }
        val dialog = ValueBox<CreativeLoadingDialog>()

        // Falls back to the top activity when no context was passed in. If neither exists, nothing
        // is downloaded.
        val loadingDialogContext = context ?: ActivityTracker.getTopActivityRecord()?.context ?: return

        // Builds the dialog on the main thread. The cancel listener reads the cancellable field
        // when clicked, so it reaches the submission assigned later.
        withContext(Dispatchers.Main) {
            MethodTracer.begin("DownloadLiveRecordingsVideoTask@7993.process\$2")
            val builder = CreativeLoadingDialogBuilder().apply {
                showProgress(true)
                // 点击 back 不能取消，只能点击取消
                backCanCancel(false)
                // 需要 5s 后才可以取消
                cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE_AFTER_5S)
                // 加载中提示文案
                loadingMessage(context?.resources?.getString(R.string.vy3) ?: "Preparing...")
                // 点击取消
                clickCancelListener {
                    // 取消下载
                    cancellable?.cancel()
                }
                dismissListener { }
            }
            dialog.element = LoadingDialogFactory.createLoadingDialog(
                loadingDialogContext,
                1203,
                builder
            )
            dialog.element.delayShow(500)
            MethodTracer.end("DownloadLiveRecordingsVideoTask@7993.process\$2")
        }
        val resultDeffered = CompletableDeferred<String?>()
        // 下载文件
        val recordingsRoomDatabase = pluggableSpi(LiveRecordingsRoomDatabase::class.java)
        val liveRecordingsDir = StorageDirectoryProvider()
            .getDirectory(StorageDirectoryType.LIVE_RECORDINGS, "", true)
            .absolutePath
        // Maps each media to a config. An id that does not parse as a Long becomes 0, and a
        // missing highlight type becomes an empty fragment_type.
        val downloadTasks = needToDownloadMedias.map {
            DownloadConfig(
                id = NumberParsingJvm.parseLongOrNull(it.id) ?: 0L,
                createTime = it.date,
                url = it.onlineVideoUrl.toString(),
                dir = liveRecordingsDir,
                extras = mapOf("fragment_type" to (it.liveHighlightType ?: ""))
            )
        }
        // Counts callbacks of either outcome. With 3 medias, the third callback dismisses the
        // dialog and completes the deferred.
        var finishedCount = 0
        // 提交下载任务
        cancellable = DownloadHelper.submitDownloadTask(
            tag = "album_live_highlight_task",
            context = loadingDialogContext,
            lifecycleOwner = lifecycleOwner,
            configs = downloadTasks,
        ) { config, isSuccess, info ->
            if (isSuccess) {
                // Saving is launched in the lifecycle scope, so the completion count does not wait
                // for it.
                lifecycleOwner.lifecycleScope.launch {
                    SaveRecordingTask(config, info, recordingsRoomDatabase).save()
                }
            } else {
                reportLoadingResult(config, false, info)
            }
            // 全部完成后
            if (++finishedCount >= needToDownloadMedias.size) {
                dialog.element.dismiss()
                resultDeffered.complete(null)
            }
        }
        try {
            // A null cancellable means nothing was submitted. The dialog is dismissed and the
            // deferred completed here, so await returns at once instead of waiting for callbacks.
            if (cancellable == null) {
                reportError("Create download task failed. album_live_highlight_task")
                withContext(Dispatchers.Main) { dialog.element.dismiss() }
                resultDeffered.complete(null)
            }
            // A non-empty string result is reported as an error.
            val result = resultDeffered.await()
            if (!result.isNullOrEmpty()) {
                reportError(result)
            }
        } catch (e: Throwable) {
            val error = StringBuilder()
                .append("download task execute failed. ")
                .append("trace: ").append(Log.getStackTraceString(e))
                .toString()
            reportError(error)
        } finally {
            // Runs after waiting ends, including when await or reporting throws.
            cancellable?.cancel()
        }
        TaskLogger.log { "downloaded medias: ${needToDownloadMedias.size}" }
    }
    companion object {
        @JvmStatic
        fun reportLoadingResult(config: DownloadConfig?, success: Boolean, info: DownloadInfo?) {
            config?.let {
                mapOf<String, String>(
                    "loading_status" to if (success) "success" else "fail",
                    "event_page" to "upload_page",
                    "fragment_id" to it.id.toString(),
                    "error_code" to (info?.failedException?.errorCode ?: 0).toString(),
                    "duration" to (info?.downloadTime.toString()),
                    "fragment_type" to (it.extras?.get("fragment_type") ?: ""),
                    "anchor_id" to (
                            AccountServiceLocator.getInstance().accountService.currentUser?.uid
                                ?: "null_user"
                            ),
                )
            }?.let {
                EventTracker.trackEventAll("livesdk_highlight_loading_result", it)
            }
        }
    }
}
