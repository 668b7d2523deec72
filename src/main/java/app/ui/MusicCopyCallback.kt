/*
 * Handles the outcome of copying a music file to destPath. Success is reported with this destPath
 * when a file exists there. Otherwise, if forceCopy is set and an AVMusic can be extracted from
 * the model, the music is downloaded instead with the same copyStatus and callbacks. Failing that,
 * onFailure gets false with the copy error type or -4.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.image.music.MediaPlayerManagerServiceImpl
import com.ss.android.ugc.aweme.music.model.extractAVMusic

class MusicCopyCallback(
    val destPath: String,
    private val copyStatus: CopyStatus,
    private val mediaPlayerService: MediaPlayerManagerServiceImpl,
    private val musicId: String,
    private val onSuccess: (Boolean, String?) -> Unit,
    private val forceCopy: Boolean,
    private val model: MusicBuzModel,
    private val onFailure: (Boolean, Int) -> Unit
) : CopyCallback {

    /**
     * Progress updates are ignored.
     */
    override fun onCopyProgress(progress: Long, total: Long) {}

    override fun onCopyError(type: Int) {
        mediaPlayerService.logInfo("forceCopyMusic[onCopyError]: musicId: $musicId type: $type")
        if (forceCopy) {
            val aVMusic = model.extractAVMusic()
            if (aVMusic == null) {
                onFailure(false, type)
                return
            }
            mediaPlayerService.downloadMusic(AppEnv.application, aVMusic, copyStatus, onSuccess, onFailure)
        } else {
            onFailure(false, type)
        }
    }

    override fun onCopyComplete(result: Boolean, type: Int, destPath: String?) {
        // The path passed in and the result flag are not used; only the constructor's destPath is
        // checked.
        val destPath = this.destPath
        if (destPath.exists()) {
            copyStatus.destPath = this.destPath
            mediaPlayerService.logInfo("forceCopyMusic[onCopyComplete]: success: musicId: $musicId destPath: ${copyStatus.destPath}")
            onSuccess(true, this.destPath)
        } else {
            if (forceCopy) {
                val aVMusic = model.extractAVMusic()
                if (aVMusic == null) {
                    onFailure(false, -4)
                    return
                }
                mediaPlayerService.downloadMusic(AppEnv.application, aVMusic, copyStatus, onSuccess, onFailure)
            } else {
                onFailure(false, -4)
            }
        }
    }
}
