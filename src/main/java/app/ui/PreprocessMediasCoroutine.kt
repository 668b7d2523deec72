/*
 * Builds preview bitmaps for a list of media items, sized to the grid view's height, and appends
 * them to list1. Each item with a file path and non-zero height is scaled to the smaller of its
 * own height and the view's height, keeping its aspect ratio. Types 4 and 2 hand frame 0 to
 * VEUtils with a FrameCollector over list1; other types load through MagicGuideLoader, and iqc is
 * notified after each added bitmap.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.vesdk.VEUtils

internal class PreprocessMediasCoroutine(val list: ArrayList<TikTokMediaModel>, val iqc: QuickGridController, val list1: ArrayList<Bitmap>) {

    @Suppress("UNUSED")
    suspend fun run() {
        TraceSection.begin("QuickGridComponent@8bc.preprocessMedias\$1")
        val iterator: Iterator<Any> = list.iterator()

        while (iterator.hasNext()) {
            val mediaModel = iterator.next() as MediaModel

            val mediaPath = mediaModel.getFilePath()
            if (mediaPath.isNullOrEmpty()) continue

            val path = mediaModel.getFilePath() ?: ""
            // 预览图片应该是显示在视口中的宽度
            val mediaWidth = mediaModel.width
            val mediaHeight = mediaModel.height
            val viewHeight = iqc.quickGridView?.view?.height ?: 0
            val minHeight = minOf(mediaHeight, viewHeight)
            // This check runs before the division below, so a zero media height skips the item
            // instead of dividing by zero.
            if (mediaHeight == 0) continue
            // Example: a 1080x1920 item in a 960-pixel-tall view gives minHeight 960 and width
            // 1080 * 960 / 1920 = 540. Integer division truncates, and a missing view gives height
            // 0 and width 0.
            val width = mediaWidth * minHeight / mediaHeight
            when (mediaModel.type) {
                4, 2 -> {
                    VEUtils.getVideoFrames2(
                        path, intArrayOf(0), width, minHeight, false,
                        app.ui.FrameCollector(list1),
                    )
                }

                else -> {
                    // Items of other types are skipped when the scene has no context.
                    val context: Context = iqc.sceneManager.getSceneContext() ?: continue

                    val config = GuideRenderConfig()
                    config.setWidth(width)
                    config.setHeight(minHeight)
                    MagicGuideLoader.loadBitmap(
                        context, path, GuideRenderParams(config = config),
                    )?.let { bmp ->
                        list1.add(bmp)
                        iqc.onBitmapsLoaded(list1)
                    }
                }
            }
        }
        TraceSection.end("QuickGridComponent@8bc.preprocessMedias\$1")
    }
}
