/*
 * Fetches the edit-post source video into a local .mp4 whose directory and name come from the
 * item's download key. An existing file is reused only when a stored flag for that key is true.
 * The suspend invoke installs result, progress and failure callbacks on PublishStateHolder before
 * it starts either a preload or a copy. A successful result applies the local path to the model
 * before onResult is called.
 */
package app.ui

import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.ugc.aweme.pcs.course.videopublishpage.vm.PcsVideoReEditVm
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import java.io.File

class EditPostVideoDownloadCoroutine(
    private val model: VideoPublishEditModel?,
    private val onFailure: () -> Unit,
    private val vm: PcsVideoReEditVm,
    private val onResult: (Boolean) -> Unit,
    private val onProgress: (DownloadInfo) -> Unit,
) {
    suspend operator fun invoke() {
        // With no play URL, invoke fails through onFailure. A missing download key returns with no
        // callback at all.
        val url = model?.creativeModel?.editPostModel?.videoPlayAddr?.urlList?.firstUrl() ?: return onFailure()
        val downloadKey = (vm.state as VideoReEditState).item?.getDownloadKey() ?: return
        val encodeUrl = url
        val downloadDir = PublishDelegate.resolveDir(downloadKey)
        val saveName = "${downloadKey.hashOf()}.mp4"
        val localPath = "$downloadDir${File.separator}$saveName"
        val isCoppied = FileUtils.exists(localPath)
        val isCoppiedInProgress = PublishStateHolder.keva.getBoolean(downloadKey, false)
        // If the file exists and the flag is true, the file is reused and success is reported. If
        // the file exists and the flag is false, the file is deleted and fetched again. If the
        // flag is true but there is no file, the flag is cleared first.
        if (isCoppied) {
            if (!isCoppiedInProgress) {
                LocalFile(localPath).delete()
            } else {
                PublishDelegate.applyDownloaded(model, localPath)
                onResult(true)
                return
            }
        } else if (isCoppiedInProgress) {
            PublishStateHolder.keva.storeBoolean(downloadKey, false)
        }
        // These holder callbacks are shared fields replaced on every run, so only the latest
        // invocation's lambdas are in place.
        PublishStateHolder.editCallback = { success: Boolean ->
            if (success) {
                PublishDelegate.applyDownloaded(model, localPath)
            }
            onResult(success)
        }
        PublishStateHolder.progressCallback = { info: DownloadInfo ->
            onProgress(info)
        }
        PublishStateHolder.actionCallback = {
            onFailure()
        }
        val videoModel: SimVideoUrlModel? = model?.creativeModel?.editPostModel?.videoCacheModel
        val fullPath = "$downloadDir${File.separator}$saveName"
        val successOrNot = BooleanHolder()
        // With a cached video model, the preloader writes to fullPath, the same path as localPath.
        // Otherwise a copy starts from the first play URL.
        if (videoModel != null) {
            AwemePreloader.preload(videoModel, fullPath, false, EditPostPreloadListener(successOrNot, encodeUrl, downloadDir, saveName))
        } else {
            PublishStateHolder.startCopy(encodeUrl, downloadDir, saveName)
        }
    }
}
