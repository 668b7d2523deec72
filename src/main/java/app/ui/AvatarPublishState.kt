/*
 * Loads the assets for an avatar-change publish and then finalizes it. The model is converted once
 * and a download session is created. Three loader jobs then start concurrently in the given scope,
 * and all three are awaited before anything continues. When the network feature gate is on, a
 * social avatar sticker is downloaded and appended to the model's info stickers. The finalize
 * block then runs on the IO dispatcher.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class AvatarPublishState(
    private val model: VideoPublishEditModel,
    private val stageHelper: StageHelper,
    private val stageHolder: AvatarStageHolder
) {
    suspend fun loadResourceAndPublish(scope: CoroutineContextHolder) {
        TraceLogger.begin("ChangAvatarActionStage@89ff.loadResourceAndPublish\$1")
        val nleModel = NleModelConverter.convert(model, null, 6)
        val downloadSession = DownloadSessions.create(DownloadSessionConfig.DEFAULT, null)
        val infoStickerJob = asyncWithDefaults(scope, null, null, AvatarInfoStickerJobCoroutine(stageHelper), 3)
        val stickerJob = asyncWithDefaults(scope, null, null, StickerFetchBlock(stageHelper), 3)
        val musicJob = asyncWithDefaults(scope, null, null, AvatarMusicLoadCoroutine(stageHolder, model), 3)
        val infoStickers = infoStickerJob.await() as List<*>
        // Only the completion of these two jobs matters here, and their results are discarded.
        stickerJob.await()
        musicJob.await()
        if (NetworkFeatureGate.isEnabled()) {
            val avatarStruct = model.creativeModel.changeAvatarModel.socialAvatarUpdateInfoStruct
            val sticker = AssetDownloader.downloadSocialAvatar(scope, downloadSession, nleModel, avatarStruct)
            // A null sticker or a missing sticker list skips the append without error.
            if (sticker != null) {
                val infoModel = model.infoStickerModel
                val stickers = infoModel?.stickers
                if (stickers != null) {
                    stickers.add(sticker)
                }
            }
        }
        withContext(IoDispatcher.dispatcher, FinalizeBlock(infoStickers, nleModel, stageHolder, model))
        TraceLogger.end("ChangAvatarActionStage@89ff.loadResourceAndPublish\$1")
    }
}
