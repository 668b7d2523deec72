/*
 * Turns an import item into a media model whose file lies in the creation directory for the
 * current creative ID. A download URL is preferred over a path. A URL is fetched into that
 * directory, with the coroutine suspended until the callback resumes it. A local path is copied
 * there, and a remote path is passed through unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.ugc.aweme.creation.base.ImportItemModel
import java.io.File
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

internal class ImportModelParser :
    ModelParser<ImportItemModel, MediaModel> {
    override suspend fun parse(model: ImportItemModel, parameters: ParameterHolder) : MediaModel? {
        // At least one of download URL and path must be non-empty, or parsing fails before any
        // work is done.
        if ((model.downloadUrl == null || model.downloadUrl!!.isEmpty()) && (model.path == null || model.path!!.isEmpty())) {
            throw ModelParseException("ImportModelParser Failed", null)
        }
        // Without a CreativeInfo in the parameters, a random UUID becomes the creative ID, so each
        // such call gets its own directory.
        var creativeInfo = parameters.get(CreativeInfo::class.java.getName()) as CreativeInfo?
        var creativeId : String? = creativeInfo?.creationId;
        if (creativeId == null) {
            creativeId = UUID.randomUUID().toString()
        }
        // The target name is the base name of whichever source is used, plus an ".mp4" suffix,
        // whatever the source's type.
        val fileName = (if (model.downloadUrl.isNotNullOrEmpty()) model.downloadUrl else model.path).baseName + ".mp4"
        val baseDir = ServiceManager.get().getService(IExternalService::class.java).creativeStandardPath().genCreativePath(creativeId)
        val filePath =
            if (model.downloadUrl.isNotNullOrEmpty()) {
                val downloadUrl = requireNotNull(model.downloadUrl)
                // The download callback resumes this coroutine with the resulting path or with
                // null.
                suspendCoroutine<String?> { continuation ->
                    ServiceLocator.getServices().getDownloader().downloadFile(
                        downloadUrl,
                        baseDir,
                        fileName,
                        1,
                        ImportDownloadCallback(continuation)
                    )
                }
            } else {
                model.path?.let { path ->
                    val basePath =  "$baseDir${File.separator}$fileName"
                    // Remote paths are returned as they are, without a copy.
                    if (path.isRemote()) {
                        path
                    }  else {
                        // Local files are copied into the creation directory first
                        val local = LocalFile(path)
                        if (local.exists()) {
                            local.copyTo(LocalFile(basePath))
                            basePath
                        }  else  {
                            // A local path with no file behind it gives null, which is turned into
                            // the exception below.
                            null
                        }
                    }
                }
            }
        if (filePath == null || filePath.isEmpty()) {
            throw ModelParseException("ImportModelParser Failed", null);
        }
        val mediaModel : MediaModel? = MediaModelFactory.create(filePath)
        // Image items get type 1 and every other item type gets 4. A null media model from the
        // factory is returned as is.
        mediaModel?.type = if (model.type != ImportItemType.ImportItemType_IMAGE) 4 else 1
        return mediaModel
    }
}
