/*
 * Chooses the image-mode cover path stored on the save model. When a local save with watermark is
 * requested, the cover is either rendered into a new watermarked file or taken from the saved
 * per-image paths. Otherwise the public cover is used unchanged. The unwatermarked public cover is
 * always recorded alongside the chosen path.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.watermark.IWaterMarkService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tools.IAiChatFeatureService
import java.util.UUID

object CoverImageHelper {
    @JvmStatic
    fun updateImageModeCover(videoPublishEditModel: VideoPublishEditModel) {
        // Either flag selects the watermark branch: the edit model's own setting or the creative
        // model's forced watermark save.
        var coverPath = if (videoPublishEditModel.isSaveLocalWithWaterMark || videoPublishEditModel.creativeModel.editSaveLocalModel.forceSaveWithWatermark) {
            val saveModel = videoPublishEditModel.saveModel
            val localPath = saveModel?.imageModeLocalPaths
            val effectTextModel = videoPublishEditModel.coverPublishModel?.effectTextModel
            // A new watermarked file is rendered when the cover has text or no local image paths
            // exist, which includes a null saveModel. Otherwise the saved image at the current
            // cover index is reused, using index 0 when there is no cover model.
            if (effectTextModel?.hasCoverText == true || localPath == null) {
                val resultCoverFile = CreativeFileResolver.resolveCoverDir(videoPublishEditModel)
                // The file name is derived from the current time, so each call writes a new file
                // in the cover directory.
                val watermarkOutImagePath = LocalFile(
                    resultCoverFile,
                    "${("watermark" + System.currentTimeMillis()).md5()}.jpeg"
                ).absolutePath
                // The same random id and start time are passed to both the start and end reports
                // so the two can be matched.
                val aid = UUID.randomUUID().toString()
                val originalCreateTime = System.currentTimeMillis()
                WatermarkReporter.reportInvoke(
                    1,
                    1,
                    PublishEditHelper.getCreationType(videoPublishEditModel)
                )
                WatermarkReporter.reportStart(
                    1,
                    1,
                    PublishEditHelper.getCreationType(videoPublishEditModel),
                    aid,
                    originalCreateTime
                )
                ServiceManager.get().getService(IWaterMarkService::class.java).addWaterMarkToImage(
                    ServiceLocator.instance().getAccountService().currentUser,
                    videoPublishEditModel.imagePublicCoverPathV3,
                    watermarkOutImagePath
                )
                // The extra watermark call runs only when the plugin and its checker exist and the
                // checker returns true; a missing plugin or checker makes the condition false.
                if (pluggableSpi(IAiChatFeatureService::class.java)?.getAiChatWatermarkChecker()?.shouldAddWatermark(videoPublishEditModel.creativeModel, videoPublishEditModel.previewInfo, PublishEditHelper.isPhotoCreationMode(videoPublishEditModel)) == true) {
                    ServiceManager.get().getService(IWaterMarkService::class.java).addAiChatWaterMarkToImage(
                        videoPublishEditModel.imagePublicCoverPathV3,
                        watermarkOutImagePath
                    )
                }
                WatermarkReporter.reportEnd(
                    1,
                    1,
                    PublishEditHelper.getCreationType(videoPublishEditModel),
                    aid,
                    originalCreateTime
                )
                watermarkOutImagePath
            } else ListProtector.get(
                localPath,
                videoPublishEditModel.coverPublishModel?.imageCurrentIndex ?: 0
            )
        } else videoPublishEditModel.imagePublicCoverPathV3
        // With a null saveModel both assignments are skipped and the computed path is dropped.
        videoPublishEditModel.saveModel?.imageModeCoverPath = coverPath
        videoPublishEditModel.saveModel?.imageModeCoverPathNoWatermark = videoPublishEditModel.imagePublicCoverPathV3
    }
}
