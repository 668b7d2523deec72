/*
 * Copies picked media that are not available as local files into the creative directory for the
 * given creation ID, then points each copied MediaModel at its copy. The models are changed in
 * place, so the list later stored in the config carries the new paths. Only after every item is
 * handled does the config receive the media list and the creation ID.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.ui.EditConfig
import com.ss.android.ugc.aweme.services.external.ui.MultiMedia
import java.io.File

class MultiMediaCopyCoroutine(
    private val medias: ArrayList<MediaModel>,
    private val config: EditConfig,
    private val creationId: String
) {
    suspend fun run() {
        TraceLogger.begin("EditServiceImpl@7fc6.handleMultiMediaCopy${'$'}2")
        val usedNames = HashSet<String>()
        val iterator = medias.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            // Only items that fail the local-file check are copied; the others keep their path and
            // do not reserve a file name.
            if (!CacheCleaner2.isLocalFileAvailable(model.path)) {
                val service = ServiceManager.get()
                    .getService(IExternalService::class.java)
                val standardPath = service.creativeStandardPath()
                // Copies go into the creative directory for this creation ID and keep the source
                // file name; a name already used in this run gets a numeric prefix. For example,
                // ".../x.jpg" becomes "<creativePath>/x.jpg".
                val creativePath = standardPath.genCreativePath(creationId)
                val baseName = LocalFile(model.path).name
                var fileName = baseName
                var suffix = 1
                // add returns false for a name that is already taken, so a second x.jpg becomes
                // 1_x.jpg and a third becomes 2_x.jpg.
                while (!usedNames.add(fileName)) {
                    fileName = "${suffix++}_$baseName"
                }
                val newPath = StringBuilderUtils.toStringValue(
                    StringBuilderUtils.newBuilder()
                        .append(creativePath)
                        .append(File.separator)
                        .append(fileName)
                )
                // When the source already sits at the target path, the copy is skipped and the
                // path stays the same.
                if (model.path != newPath) {
                    FileUtils10.copyFile(LocalFile(model.path), LocalFile(newPath), false, 6)
                    model.path = newPath
                }
            }
        }
        config.mediaInfo = MultiMedia(medias)
        config.creationId = creationId
        TraceLogger.end("EditServiceImpl@7fc6.handleMultiMediaCopy${'$'}2")
    }
}
