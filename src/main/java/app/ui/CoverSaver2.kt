/*
 * Finishes an extracted cover. When the performance switch is on, it pauses and leaves the
 * cover-extraction performance scene. Then, given both a bitmap and a path, it notifies the
 * success listener on the main thread and writes the file.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

internal class CoverSaver2(
    private val request: CoverConfig3,
    private val editModel: VideoPublishEditModel,
) : BitmapScoreChecker {
    override fun check(bitmap: Bitmap?, savePath: String?): Boolean {
        if (PerformanceSwitch2.isEnabled()) {
            CoverExtractor2.performanceService.value.pause(
                ApplicationProvider.get(),
                "av_video_extra_cover",
                null,
                null,
            )
            CoverExtractor2.performanceService.value.leave(
                ApplicationProvider.get(),
                "av_video_extra_cover",
            )
        }

        // Returns saveCover's result, or false when either input is null; the listener is notified
        // before saving, so that call does not depend on the save result.
        return if (savePath != null && bitmap != null) {
            mainThread {
                request.successListener?.onCoverExtracted(
                    cover = bitmap,
                    hasExtraCover = hasExtraCover(),
                )
            }
            CoverSaver.log("save cover: path = $savePath")
            CoverSaver.saveCover(
                editModel = editModel,
                bitmap = bitmap,
                scene = request.scene,
                timeStamp = request.timeStamp,
                savePath = savePath,
                quality = 60,
            )
        } else {
            false
        }
    }

    /**
     * True whenever the config carries any extra cover.
     */
    override fun hasExtraCover(): Boolean = request.extraCover != null
}
