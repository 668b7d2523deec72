package app.ui

import android.content.Context
import android.view.View
import com.ss.android.ugc.aweme.aigc.C2PAExtWriteApiRefactorKillSwitch
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Save file to gallery: writes the AIGC label first (or reports it when the new write API is off),
 * then copies the file into a new media entry. Any failure marks the result as unsuccessful.
 */
suspend fun saveFileToGallery(c2paFilePath: String, context: Context): CopyResult {
    // Only an exception below clears isSuccess; no other step changes it, including a null media
    // uri.
    val result = CopyResult(0)
    try {
        val enabled = C2PAExtWriteApiRefactorKillSwitch.INSTANCE.isEnabled()

        if (enabled) {
            // The label is reported only when the path resolves and the file exists; a null
            // resolution skips reporting without failing the save.
            val resolvedPath = resolveWithinRoot(LocalFile(""), c2paFilePath)
            if (resolvedPath != null && resolvedPath.exists()) {
                AigcInfoBuilder.reportAigcLabel(c2paFilePath)
            }
        } else {
            val aigcLabelEnum = AigcEventType.AIGC_CREATE
            // With the new write API off, no label is written; the path is reported here instead
            // and the copy still runs.
            C2paUtils.reportError(null, c2paFilePath, false, aigcLabelEnum, 21)
        }
        // Stamped before the copy, so this marks when copying started, not when it finished.
        result.time = System.currentTimeMillis()
        val name = LocalFile(c2paFilePath).getName()
        var uri = MediaStoreHelper.createMediaUri(context, name)
        if (uri != null) {
            val resolver = context.getContentResolver()
            // Both streams are closed even if the copy throws; the input stream closes before the
            // output stream.
            StreamOpener.openOutputStream(resolver, uri).use { os ->
                LocalFileInputStream(c2paFilePath).use { fis ->
                    ContentStreamOpener.copy(fis, os)
                }
            }
        }
        val resolved = resolvePath(context, uri)
        if (resolved != null) {
            MediaStoreHelper.scanMediaFile(context, resolved)
        }
    } catch (e: Exception) {
        result.isSuccess = false
    }
    return result
}

/**
 * Returns true when both checks pass; otherwise shows a toast on [view] and returns false.
 */
fun isNetworkAvailableWithToast(context: Context, view: View, iconRes: Int?, messageRes: Int): Boolean {
    // An exception from the monitor counts as offline. The network check runs first, so at most
    // one toast is shown.
    val connected = try { NetworkMonitor.isConnected() } catch (e: Exception) { false }
    if (!connected) {
        ToastHelper.showViewResToast(view, messageRes, iconRes, R.attr.a0r, 16)
        return false
    }
    if (!ActivityUtils3.isValid(context)) {
        ToastHelper.showViewResToast(view, R.string.tna, iconRes, R.attr.a0r, 16)
        return false
    }
    return true
}

/**
 * Reuses a valid cached copy of the video or downloads it, saves it to the album and,
 * when [extraInfo] is given, reports the download and save timings.
 */
suspend fun saveVideoToAlbum(activity: Context, videoPath: String, downloadUrl: String, extraInfo: Map<String, String>?): Boolean {
    AigcInfoBuilder.setAigcFlag(false)
    val startTime = System.currentTimeMillis()
    var cachedPath: String? = withContext(Dispatchers.IO) { findCachedFilePath(videoPath, activity) }
    if (StringUtil.isNotEmpty(cachedPath)) {
        val cachedFile = LocalFile(cachedPath)
        val isValid = withContext(Dispatchers.IO) { isValidFile(cachedFile) }
        // An invalid cache entry is deleted and forgotten, so the download branch runs and
        // downloadType becomes 1.
        if (!isValid) {
            withContext(Dispatchers.IO) { deleteCachedFile(videoPath, activity) }
            cachedPath = null
        }
    }
    val cacheDir = StorageUtils.getCacheDir(AppContextHolder.application.applicationContext).path
    val fileName = FileNameUtils.getFileName(videoPath)
    val savePath = if (StringUtil.isNotEmpty(cachedPath)) {
        cachedPath
    } else {
        withContext(Dispatchers.IO) { downloadFile(downloadUrl, cacheDir, fileName, activity, videoPath) }
    }
    // 2: reused cached file, 1: downloaded
    val downloadType = if (StringUtil.isNotEmpty(cachedPath)) 2 else 1
    val downloadEndTime = System.currentTimeMillis()
    var c2paEndTime = 0L
    // Set inside the IO block right after saveToAlbum returns; an exception there propagates and
    // nothing is reported.
    val isSaved = withContext(Dispatchers.IO) {
        saveToAlbum(savePath).also { c2paEndTime = System.currentTimeMillis() }
    }
    val endTime = System.currentTimeMillis()
    if (extraInfo != null) {
        // Keys added here replace same-named keys from extraInfo. Example: start 1000, download
        // end 1400, save end 1900, end 1950 give download_time 400, c2pa_time 500, total_time 950.
        val params = extraInfo + mapOf(
            "download_type" to downloadType.toString(),
            "download_time" to (downloadEndTime - startTime).toString(),
            "c2pa_time" to (c2paEndTime - downloadEndTime).toString(),
            "total_time" to (endTime - startTime).toString(),
            "type" to "save",
        )
        TikbotMobReporter.reportDownloadPicture(params, isSaved)
    }
    return isSaved
}
