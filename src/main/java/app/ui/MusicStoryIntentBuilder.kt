/*
 * Builds the Intent that opens the editor for a music story share, or returns null when no canvas
 * video data is produced. buildMusicStoryIntent first awaits one async job that asks
 * CreationComposerShareStory for canvas video data, capturing both that result and any story data
 * reported through the callback in Ref holders written from inside the lambda. It then puts a
 * default creative model into a fresh Intent and fills that model and the extras from config:
 * tracking values from basic.track and its enterShootPageExtra map, the canvas data, a placeholder
 * preview backed by a new empty mp4 file, the story data, the music settings, and finally the
 * workspace.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.composer.model.CreationConfigModelCompat
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.MusicShareStoryData
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import service.AccountService

/**
 * Reads config throughout a build and also mutates it: a build removes the
 * "need_append_param_sing" key from enterShootPageExtra, so a second build with the same config
 * skips that branch.
 */
class MusicStoryIntentBuilder(
    val config: CreationConfigModelCompat,
) {

    /**
     * Suspends until the canvas job finishes; a null result means no canvas data was set, and the
     * caller gets no Intent.
     */
    suspend fun buildMusicStoryIntent(context: Context, scope: CoroutineScope): Intent? {
        val canvasVideoData: Ref.ObjectRef<CanvasVideoData> = Ref.ObjectRef()
        val musicShareStoryData: Ref.ObjectRef<MusicShareStoryData> = Ref.ObjectRef()
        // Default story data with black background colors; it is used unless the callback fires,
        // which replaces the whole object rather than merging fields.
        musicShareStoryData.element = MusicShareStoryData(
            null,
            null,
            Color.BLACK,
            Color.BLACK,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
        // Awaits the single deferred; awaitAll rethrows the job's failure here instead of
        // returning.
        awaitAll(
            scope.async {
                // The safe cast yields null for any other input type, so the asset and image
                // passed below are null and needBackgroundAudio is false.
                val musicShareStoryInputData = config.musicShareStoryData as? MusicShareStoryInputData
                // When config.basic?.creationId is null, this fallback, the one at the creation_id
                // extra and the one for the preview path each call generateUuid separately.
                canvasVideoData.element = CreationComposerShareStory.getCanvasVideoData(
                    context = context,
                    creativeInfo = CreativeInfo(config.basic?.creationId ?: CreativeInfoFactory.generateUuid()),
                    musicInputData = musicShareStoryInputData?.asset,
                    popLiteInputData = null,
                    needBackgroundAudio = musicShareStoryInputData?.asset != null,
                    shareImageData = musicShareStoryInputData?.backgroundImage,
                    onReceiveShareStoryData = { musicData ->
                        musicShareStoryData.element = MusicShareStoryData(
                            musicCoverUri = musicData.musicCoverUri,
                            musicTitle = musicData.musicTitle,
                            backgroundColor = musicData.backgroundColor,
                            backgroundColorV2 = musicData.backgroundColorV2,
                            storyMusicCoverWidth = musicData.storyMusicCoverWidth,
                            storyMusicCoverHeight = musicData.storyMusicCoverHeight,
                            storyMusicTitle = musicData.storyMusicTitle,
                            storyMusicTitleFontUri = musicData.storyMusicTitleFontUri,
                            storyMusicAuthor = musicData.storyMusicAuthor,
                            storyMusicAuthorFontUri = musicData.storyMusicAuthorFontUri,
                        )
                    },
                )
            }
        )

        // fail to retrieve canvas video data.
        if (canvasVideoData.element == null) {
            return null
        }
        return Intent().run {
            // The default model must be in the intent first, because every getCreativeModel(this)
            // below reads and mutates that stored model.
            CreativeModelUtils.putCreativeModelIntoIntent(this, CreativeModelUtils.createDefaultCreativeModel())
            val creationId = config.basic?.creationId ?: CreativeInfoFactory.generateUuid()

            // The workspace is created now but put into the intent only at the end, after its
            // music path is set.
            val workspace = WorkspaceFactory.create(CreativeInfo(creationId))
            CreativeModelUtils.getCreativeModel(this).musicBuzModel.needAddRecent = true
            putExtra("creation_id", creationId)
            putExtra("shoot_way", config.basic?.track?.shootWay)
            putExtra("enter_from", config.basic?.track?.enterFrom)
            // The marker key gates copying the relation enter method and enterFrom into the model;
            // removing it afterwards makes this a one-shot step per config.
            if (config.basic?.track?.enterShootPageExtra?.containsKey("need_append_param_sing") == true) {
                val socialModel = CreativeModelUtils.getCreativeModel(this).socialModel
                val relationEnterMethod = config.basic?.track?.enterShootPageExtra?.get("relation_enter_method")
                // Only a valid value overwrites the social model's existing relation enter method.
                if (StringValidator.isValid(relationEnterMethod)) {
                    socialModel.relationEnterMethod = relationEnterMethod
                }
                // Creates ShootExtraData when absent so that the safe-call assignment below
                // actually lands.
                if (CreativeModelUtils.getCreativeModel(this).creativeFlowData.shootExtraData == null) {
                    CreativeModelUtils.getCreativeModel(this).creativeFlowData.shootExtraData = ShootExtraData()
                }
                CreativeModelUtils.getCreativeModel(this).creativeFlowData.shootExtraData?.shootEnterFrom =
                    config.basic?.track?.enterFrom
                config.basic?.track?.enterShootPageExtra?.remove("need_append_param_sing")
            }
            // Each of these optional keys is copied only when present; an absent key leaves the
            // model's default untouched.
            config.basic?.track?.enterShootPageExtra?.get("single_song_shoot_previous_page")?.let {
                CreativeModelUtils.getCreativeModel(this).musicBuzModel.singleSongShootPreviousPage = it
            }
            config.basic?.track?.enterShootPageExtra?.get("single_song_shoot_previous_enter_method")?.let {
                CreativeModelUtils.getCreativeModel(this).musicBuzModel.singleSongShootPreviousEnterMethod = it
            }

            config.basic?.track?.enterShootPageExtra?.get("previous_search_query")?.let {
                CreativeModelUtils.getCreativeModel(this).musicBuzModel.previousSearchQuery = it
            }

            config.basic?.track?.enterShootPageExtra?.get("is_same_music_supply_detail_page")?.let {
                CreativeModelUtils.getCreativeModel(this).musicBuzModel.isSameMusicSupplyDetailPage = it
            }

            // share for followup.
            val squareActionPosition = config.basic?.track?.enterShootPageExtra?.get("followup_square_action_position")
            val isFromFollowupSquareOriginalVideo = config.basic?.track?.enterShootPageExtra?.get("is_from_followup_square_original_video")
            val followupSquareRecommendType = config.basic?.track?.enterShootPageExtra?.get("followup_square_recommend_type")
            val followupSquareRecommendReason = config.basic?.track?.enterShootPageExtra?.get("followup_square_recommend_reason")
            // Unlike the keys above, the four followup values are written even when absent, so
            // null lookups overwrite the fields; the branch only decides whether to reuse or
            // create ShootExtraData.
            val creativeFlowData = CreativeModelUtils.getCreativeModel(this).creativeFlowData
            if (creativeFlowData?.shootExtraData != null) {
                CreativeModelUtils.getCreativeModel(this).creativeFlowData?.shootExtraData?.run {
                    this.followupSquareActionPosition = squareActionPosition
                    this.fromFollowupSquareOriginalVideo = isFromFollowupSquareOriginalVideo
                    this.followupSquareRecommendType = followupSquareRecommendType
                    this.followupSquareRecommendReason = followupSquareRecommendReason
                }
            } else {
                CreativeModelUtils.getCreativeModel(this).creativeFlowData?.shootExtraData = ShootExtraData().apply {
                    this.followupSquareActionPosition = squareActionPosition
                    this.fromFollowupSquareOriginalVideo = isFromFollowupSquareOriginalVideo
                    this.followupSquareRecommendType = followupSquareRecommendType
                    this.followupSquareRecommendReason = followupSquareRecommendReason
                }
            }

            // Non-null here because of the earlier early return.
            CreativeModelUtils.getCreativeModel(this).canvasVideoData = canvasVideoData.element

            // placeholder preview info backed by a newly created empty file
            val videoFileInfo = VideoFileInfo(
                CompileConfigResolution().width,
                CompileConfigResolution().height,
                CanvasDurationConfigHolder.config.defaultDuration.toLong(),
                30,
                0,
                -1,
                -1,
                -1,
                30
            )
            // The path is the workspace directory joined with a newly generated ".mp4" file name,
            // and the file is created empty so the preview has something to point at.
            val previewFilePath = "${
                CreativePathUtils.getWorkspaceDir(
                    CreativeInfo(config.basic?.creationId ?: CreativeInfoFactory.generateUuid())
                )
            }${CreativePathUtils.newFileName(".mp4")}"
            CacheCleaner2.smartCreateNewFile(ProtectedFile(previewFilePath))
            // The preview segment references the empty file together with the placeholder file
            // info built above.
            CreativeModelUtils.getCreativeModel(this).editModel.editPreviewInfo =
                EditPreviewInfoBuilder(1, 1, 12).build(EditVideoSegment(previewFilePath, null, videoFileInfo))
            // Either the black default or the data delivered by the callback.
            CreativeModelUtils.getCreativeModel(this).musicShareStoryData = musicShareStoryData.element

            // Inside apply, this is the music config, so the intent's model is reached through
            // this@run.
            config.music?.apply {
                workspace.setMusicPath(this.musicPath)
                putExtra("music_start", this.startTime)
                putExtra("extra_music_end", this.endTime)
                // The wave extra is added only when wave data exists.
                if (this.musicModel.musicWaveBean != null) {
                    putExtra("music_wave_data", this.musicModel.musicWaveBean)
                }
                (AccountService.instance.transformMusicModel(this.musicModel))?.also {
                    MusicLoopHelper.applyMusic(music = it)
                    updateAVMusic(CreativeModelUtils.getCreativeModel(this@run).musicBuzModel, it)
                }
                putExtra("music_model", this.musicModel)
            }
            // Added last, after setMusicPath, so the extra carries the workspace with its music
            // path.
            putExtra("workspace", workspace)
            this
        }
    }
}
