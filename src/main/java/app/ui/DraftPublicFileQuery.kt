/*
 * Zips the configured public directories into migrate/migrate_public under the app storage root
 * and stores the outcome on the service as publicFileInfo. It then notifies observers of the given
 * uri so they can read the result. Failures are recorded in the info object rather than thrown.
 */
package app.ui

import android.content.Context
import android.net.Uri

import com.ss.android.ugc.aweme.tools.draft.migratedraft.provider.pack.DraftPackService

import java.io.File

fun queryDraftPublicFile(service: DraftPackService, context: Context, uri: Uri) {
    TraceLogger.begin("DraftPackService@b42d.queryDraftPublicFile\$1")
    val info = MigrateFileInfo()
    val dir = "${context.storageRootDir().absolutePath}${File.separator}migrate"
    kotlin.runCatching { LocalFile(dir).apply { if (!exists()) mkdirs() } }
    val zipPath = "${dir}${File.separator}migrate_public"
    val zipFile = LocalFile(zipPath)
    zipFile.parentFile?.mkdirs()

    val dirList: List<String>? = EffectTypeNames.publicDirs.value
    // When no directories are configured, nothing is zipped and the info reports failure.
    if (dirList.isNullOrEmpty()) {
        info.success = false
        info.errorMessage = "zip file failed, getPublicDirList is empty"
    } else {
        val zipFiles = LinkedHashMap<LocalFile, String>()
        dirList.forEach { dirName ->
            MigrateLogger.info("transfer", buildString {
                append("prepare public files, dir: ")
                append(dirName)
            })
            // Each name is appended directly to the public root to form the source path, and the
            // same name is used as its label in the zip map.
            val filePath = "${AppServiceLocator.locator().getServices().getPathService().getPublicRoot()}${dirName}"
            zipFiles[LocalFile(filePath)] = dirName
        }
        val result = kotlin.runCatching {
            DraftFileUtils.zipFiles(zipFile, zipFiles)
        }
        if (result.isSuccess) {
            info.success = true
            info.path = zipFile.absolutePath
        }
        result.exceptionOrNull()?.let { error ->
            info.success = false
            info.errorMessage = "zip file failed, ${error.message}"
        }
    }
    service.publicFileInfo = info
    context.contentResolver.notifyChange(uri, null)
    TraceLogger.end("DraftPackService@b42d.queryDraftPublicFile\$1")
}
