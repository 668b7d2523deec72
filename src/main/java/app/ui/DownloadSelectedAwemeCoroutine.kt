/*
 * Downloads the selected media whose creation-path file does not exist, then moves each into the
 * celebration scene directory for info. Each moved media's creation path is then set to its new
 * location. A null list returns at once. The move loop runs only after MaterialRequest finishes on
 * the IO dispatcher, because it moves the file found at each media's local path.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.onthisday.OnThisDayTiktokMediaModel
import kotlinx.coroutines.withContext

internal class DownloadSelectedAwemeCoroutine(
    private val celebrationType: Int,
    private val info: CreativeInfo,
    private val tag: String,
    private val mediaList: java.util.ArrayList<OnThisDayTiktokMediaModel>?
) {
    suspend fun run() {
        val mediaList = this.mediaList ?: return
        val allMedia = ArrayList<ForwardMedia>()
        for (model in mediaList) {
            val forwardMedia = model.forwardMedia
            if (forwardMedia != null) allMedia.add(forwardMedia)
        }
        val selectedMedia = ArrayList<ForwardMedia>()
        for (media in allMedia) {
            // Media whose creation-path file already exists are skipped entirely, so neither their
            // file nor their creation path changes.
            if (!LocalFile(media.getCreationPath()).exists()) {
                selectedMedia.add(media)
            }
        }
        ToolsLog.log(
            LogTag.TAG,
            "CeleMaterialRepo",
            "[downloadSelectedAweme] selectedMedia size is ${selectedMedia.size}"
        )
        // withContext suspends until the request returns, so the move loop never runs while
        // MaterialRequest is still running.
        withContext(CoroutineDispatchers.io) {
            MaterialRequest(celebrationType, tag, selectedMedia, null).run()
        }
        for (media in selectedMedia) {
            val wrapPath = ListUtils17.setAlbums3(
                CelebrationPathHelper.getCelebrationDirFor(info).absolutePath
            )
            val filePath = wrapPath + media.getLocalFile()
            // If a file is already at the target, the move is skipped, but the creation path is
            // still set to the target.
            if (!FileUtils4.exists(filePath)) {
                FileUtils5.moveFile(media.getLocalPath(), filePath)
            }
            media.setCreationPath(filePath)
        }
    }
}
