/*
 * Routes a finished photo callback task to its next step. That step is one of three: hand a result
 * back to an AIGC caller, turn a single photo into canvas edit content, or pass multi-photo
 * content to PhotoMvGoNext. For processor tasks, canvas data is built either right away from a
 * cached cover bitmap and passed to enterEdit, or later by a preparer running on the IO scheduler
 * whose result reaches PhotoActionConsumer on the main thread. enterEdit works out output
 * resolution, duration and a workspace file, fills the CreativeModel obtained from the edit
 * intent, and starts the editor once the host lifecycle is resumed. fillCreativeModel and
 * putExtrasIntoIntent copy shoot-context state into a model or intent, and both also write back
 * into ShortVideoContext state.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callback.DispatchingConsumer
import Y.PhotoActionConsumer
import com.ss.android.ugc.aweme.getSafLifecycleOwner
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.compileConfig.CompileConfigResolution
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.CameraPhotoInfo
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.photo.StartActivitySafelyObserver
import com.ss.android.ugc.aweme.services.recording.NowsShootActivityArg
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.isEoyOrEvergreenShoot
import com.ss.android.ugc.aweme.shortvideo.isNowShoot
import com.ss.android.ugc.aweme.shortvideo.isProfileAvatarShoot
import com.ss.android.ugc.aweme.shortvideo.isShootModeTwentySix
import com.ss.android.ugc.aweme.shortvideo.isStoryUploadDirect
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.model.RecordScene
import com.ss.android.ugc.aweme.shortvideo.model.getFilterCategoryKeysByModel
import com.ss.android.ugc.aweme.shortvideo.model.getFilterDefaultInfoByModel
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean

import dmt.av.video.SingleImageCoverBitmapData

import java.util.ArrayList
import java.util.UUID

object PhotoEntryDispatcher : PhotoMvBase() {

    /**
     * Each branch handles one task subtype. Branches that return early skip the activity finish or
     * later steps at the end of that branch.
     */
    fun dispatch(task: CallbackTask) {
        when (task) {
            is EditorProAigcPhotoTask -> {
                val activity = task.activity
                val context = task.args.context
                val intent = Intent()
                intent.putExtra("key_editor_pro_aigc_take_photo_bitmap", task.args.photoPath)
                // When the activity hosts scenes, the result goes through the scene host instead
                // of the activity's own result.
                val sceneHost = SceneUtils.findSceneHost(activity)
                if (sceneHost != null) {
                    // A stack of zero or one scene means closing the top scene would leave
                    // nothing, so the whole host gets the result code 30005 and finishes.
                    if (sceneHost.sceneStack().size <= 1) {
                        // Only one scene left: hand the result back and close the host
                        sceneHost.setResult(30005, intent)
                        sceneHost.finish()
                    } else {
                        // If the task did not come from the AIGC entry, or the creative model's
                        // scheme is not an editor-pro scheme, the intent goes to
                        // finishToEditorProAigc. It carries a completion flag, result code 30005
                        // and a no-animation flag as extras. Otherwise only the top scene is
                        // closed and the host stays open.
                        if (!task.args.isFromAigcEntry || !EditorProSchemes.isEditorProScheme(context.creativeModel.editorProSchemeModel)) {
                            intent.putExtra("is_editor_pro_photo_finish_to_aigc", true)
                            intent.putExtra("editor_pro_photo_finish_to_aigc_result_code", 30005)
                            intent.putExtra("extra_saa_scene_jump_disable_anim", true)
                            AigcRouter.getInstance().finishToEditorProAigc(activity, intent)
                            return
                        }
                        sceneHost.topScene()?.finish()
                    }
                    return
                }
                // With no scene host, the result is set on the activity itself through
                // ActivityResults with a CallerToken, and the activity finishes.
                ActivityResults.setResult(30005, activity, intent,
                    CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcYnH3zv0+DOgykUQuRZhT4oawQ==", null))
                activity.finish()
            }
            is AiPlaygroundPhotoTask -> {
                val activity = task.activity
                val intent = Intent()
                val args = task.args
                val context = args.context
                val photoPath = args.photoPath
                // The single path is wrapped in an ArrayList, so the extra is a one-element list
                // of paths rather than a plain string.
                val photoPaths = ArrayList<String>()
                photoPaths.add(photoPath)
                intent.putExtra("key_ai_playground_take_photo_bitmap", photoPaths)
                // Inside a scene host, the result code 30006 travels as an extra to
                // finishToAiPlayground, and no activity result is set.
                if (SceneUtils.findSceneHost(activity) != null) {
                    intent.putExtra("extra_saa_scene_jump_disable_anim", true)
                    intent.putExtra("ai_playground_photo_finish_to_aigc_result_code", 30006)
                    AigcRouter.getInstance().finishToAiPlayground(activity, intent)
                    return
                }
                // When the camera was opened from the AIGC entry and the model marks it as coming
                // from the AI playground, the branch returns without setting a result or
                // finishing, so the activity stays open.
                if (task.args.isFromAigcEntry && context.creativeModel.editorProAIGCInfoModel.aiPlaygroundCameraModel.fromAiPlayground) {
                    return
                }
                ActivityResults.setResult(30006, activity, intent,
                    CallerToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmtcYnH3zv0+DOgykUQuRZhT4oawQ==", null))
                activity.finish()
            }
            is DoDefaultTask -> {
                System.currentTimeMillis()
                PhotoMvGoNext(null, true, false)
                listOf(null)
                throw NullPointerException()
            }
            is ProcessorTask -> {
                val context = task.processor.context
                val extractFramesModel = task.processor.extractFramesModel
                // The last segment is removed from the extract-frames model before it is stored
                // back on the camera component model. When the processor has no such model, the
                // existing one is left as it is.
                if (extractFramesModel != null) {
                    extractFramesModel.removeLastSegment()
                    context.cameraComponentModel.extractFramesModel = extractFramesModel
                }
                // Replaces the used beauty segments with a one-element list, or with an empty list
                // when the processor has no segment info.
                context.creativeModel.beautyModel.beautifyUsedSegments = task.processor.beautifySegmentInfo?.let { listOf(it) } ?: emptyList()
                val path = task.processor.photoPath
                val aigcInfo = isNowShoot(context)
                // The analyzer is chosen in priority order. The secondary setting gives
                // BitmapPalette; otherwise a now-shoot (the boolean from isNowShoot) gives
                // DefaultBitmapAnalyzer. Anything else gets BitmapSizeCalculator, whose flag is
                // true only when the task is not a direct story upload, not from change-avatar,
                // and the settings key is on (default true).
                val createBitmapAnalyzer: BitmapAnalyzer = if (SettingHolderU2.isSecondaryEnabled()) BitmapPalette() else if (aigcInfo) DefaultBitmapAnalyzer() else BitmapSizeCalculator(!isStoryUploadDirect(context) && !context.creativeModel.changeAvatarModel.isFromChangeAvatar && SettingsManager.getInstance().getBooleanValue(31744, "close_color_extraction_on_photo_uploading", true, false))
                val photoTimingInfo = PhotoTimingInfo()
                // The start time is stamped before either path runs, so the async path passes the
                // same timing object to PhotoActionConsumer.
                photoTimingInfo.startTime = System.currentTimeMillis()
                val singleImageCoverBitmapData = context.singleImageCoverBitmapData
                // The cached cover bitmap is bypassed only when the mode switch is on and the path
                // is skippable; the code then falls through to the asynchronous preparer below.
                val shouldSkipUseBitmap = ModeSwitches.skipBitmapCache && path.isPathSkippable()
                if (shouldSkipUseBitmap) {
                    CompileConfigLog.logDebug(buildString {
                        append("PhotoPageAction, Skip Bitmap cache, photoPath: ")
                        append(path)
                    })
                } else {
                    // A null decoded bitmap also falls through to the asynchronous preparer, so
                    // that path covers both a skipped cache and a failed decode.
                    val decodedBitmap = loadCoverBitmap(singleImageCoverBitmapData, false)
                    if (decodedBitmap != null) {
                        photoTimingInfo.markStart()
                        val scaleParams = CanvasScaleParams().apply {
                            photoPath = task.processor.photoPath
                            // Dominant colours come from the colour cache for this photo path when
                            // present; the analyzer runs on the bitmap only on a cache miss.
                            dominantColors = ServiceLocator.getInstance().colorCacheService().getImageColorCache(task.processor.photoPath) ?: createBitmapAnalyzer.analyzeDominantColors(decodedBitmap)
                            // The third component of the analyzeBitmap result is taken as a number
                            // and narrowed to the Int colour count.
                            colorCount = (createBitmapAnalyzer.analyzeBitmap(decodedBitmap).third as Number).toInt()
                            val compileConfig = CompileConfigs.defaultCompileConfig()
                            // Direct story uploads scale from the source size alone. Other cases
                            // compute the ratio against the default compile config's width and
                            // height, also passing whether a preview bitmap exists.
                            scaleRatio =
                                if (isStoryUploadDirect(context)) CanvasLayoutUtils.calcFullScale(singleImageCoverBitmapData.srcWidth, singleImageCoverBitmapData.srcHeight)
                                else CanvasLayoutUtils.calcScaleRatio(compileConfig.width, compileConfig.height, singleImageCoverBitmapData.srcWidth, singleImageCoverBitmapData.srcHeight, singleImageCoverBitmapData.previewBitmap != null)
                        }
                        // Synchronous path: the canvas data is built here and enterEdit runs
                        // immediately. The return stops the asynchronous preparer from also
                        // running.
                        val canvasVideoData = CanvasLayoutUtils.buildCanvasVideoData(scaleParams, task.processor.canvasLayout, null)
                        enterEdit(task.processor, canvasVideoData, singleImageCoverBitmapData)
                        return
                    }
                }
                val isStoryOrAvatarShoot = isStoryUploadDirect(context) || isProfileAvatarShoot(context)
                val editModelMusicPath = context.creativeModel.editModel
                val bgColorStart = editModelMusicPath.storyCanvasBgColorFromAlbumStart
                val bgColorEnd = editModelMusicPath.storyCanvasBgColorFromAlbumEnd
                // A background colour pair is formed only when both the start and end colours are
                // set; if either is missing, no pair is passed.
                val storyCanvasBgColorFromAlbum = if (bgColorStart != null && bgColorEnd != null)
                    Pair(bgColorStart, bgColorEnd) else null
                // The import-after-publish preparer is used only for story or avatar shoots when
                // the experiment is on and the shoot way is not "social_avatar".
                val shouldImportAfterPublish = isStoryOrAvatarShoot && StoryImportPhotoExperiment.isImportPhotoEnabled() && context.shootWay != "social_avatar"
                val preparer = if (shouldImportAfterPublish) {
                    // The change-avatar origin path is passed only for avatar shoots; story shoots
                    // pass null.
                    val changeAvatarOriginSocialPath = if (isProfileAvatarShoot(context)) context.creativeModel.changeAvatarModel.originPath else null
                    // The origin-file task is wrapped with fromCallable. Its helper gets true for
                    // story shoots and false for avatar shoots.
                    ReactiveSource.fromCallable(CanvaOriginFileTask(StoryImportPhotoHelperForCanvas(context.creativeInfo, !isProfileAvatarShoot(context)), path, changeAvatarOriginSocialPath, storyCanvasBgColorFromAlbum)).observeOn(IoScheduler.getInstance())
                } else {
                    // isFromAlbum receives the negation of the processor's isFromUpload flag. The
                    // social-album origin path is passed even when it is not an avatar shoot.
                    SingleImagePreparer(context.creativeInfo, createBitmapAnalyzer).createPrepareTask(
                        photoPath = path, isFromAlbum = task.processor.isFromUpload.not(),
                        shootIsFromSocialAlbum = context.creativeModel.changeAvatarModel.originPath,
                        saaSceneAvatarChange = isStoryOrAvatarShoot)
                }
                // Preparation runs on the IO scheduler and results are observed on the main
                // thread. Success goes to PhotoActionConsumer with the timing info started above;
                // errors go to DispatchingConsumer with the task and the value 60.
                preparer.subscribeOn(IoScheduler.getInstance()).observeOn(MainScheduler.getMainThread()).subscribe(
                    PhotoActionConsumer(photoTimingInfo, context, task, path, 0),
                    DispatchingConsumer(task, 60)
                )
            }
            is CoverTask.Multi -> {
                val startTime = System.currentTimeMillis()
                val photoMvGoNext = PhotoMvGoNext(task.processor.host, true, false)
                val context = task.processor.context
                // Multi and Canvas covers both tag the analytics parameters as shot multi-photo
                // content using the context's current shoot mode.
                context.avetParameter().contentSource = "shoot"
                context.avetParameter().contentType = "multi_photo"
                context.avetParameter().shootMode = context.shootMode
                // Starts as the processor's AIGC info, or a fresh empty AIGCInfo when the
                // processor has none. That fresh object is kept only if green-screen sources exist
                // to merge into it.
                var aigcInfo: AIGCInfo? = task.processor.aigcInfo ?: AIGCInfo()
                val filterCameraComponentModel = task.processor.context.cameraComponentModel
                val exchangeInfos = filterCameraComponentModel?.greenScreenSourceInfos
                // Without own AIGC info and without green screen sources there is nothing to attach
                if (task.processor.aigcInfo == null &&
                    (filterCameraComponentModel == null || filterCameraComponentModel.greenScreenSourceInfos.isNullOrEmpty())) {
                    aigcInfo = null
                } else {
                    // Green-screen source infos are attached to the AIGC info. When the processor
                    // had its own info but no sources exist, an empty array is attached.
                    val infos = exchangeInfos?.toTypedArray() ?: emptyArray<AIGCInfo>()
                    AigcInfoMerger.attachInfos(aigcInfo, *infos)
                }
                // One MediaModel with id 0 describes the photo. Its size comes from the cover
                // bitmap data's source dimensions, or 0 by 0 when there is no cover data.
                val mediaModel = arrayOf(
                    MediaModel(0L).apply {
                        setPhotoPath(task.processor.photoPath)
                        this.aigcInfo = aigcInfo
                        width = task.coverBitmapData?.srcWidth ?: 0
                        height = task.coverBitmapData?.srcHeight ?: 0
                    }
                )
                // FaceStickerBean.NONE is turned into null, so goNext never sees the NONE
                // sentinel.
                val faceSticker = task.processor.faceSticker?.takeUnless { it == FaceStickerBean.NONE }
                // goNext gets a one-element path list and the single media model, and each goNext
                // state change is forwarded to task.onGoNextState.
                photoMvGoNext.goNext(task.processor.context, listOf(task.processor.photoPath), ToastOnFinishListener(listener = task), true, faceSticker, startTime, true, arrayListOf(*mediaModel), null, null, { state -> task.onGoNextState(state) }, task.coverBitmapData)
            }
            is CoverTask.Canvas -> {
                val startTime = System.currentTimeMillis()
                val photoMvGoNext = PhotoMvGoNext(task.processor.host, true, false)
                val context = task.processor.context
                context.avetParameter().contentSource = "shoot"
                context.avetParameter().contentType = "multi_photo"
                context.avetParameter().shootMode = context.shootMode
                val faceSticker = task.processor.faceSticker?.takeUnless { it == FaceStickerBean.NONE }
                // Unlike the Multi branch, no media models or cover bitmap data are passed, and
                // the secondary toast listener wraps the task.
                photoMvGoNext.goNext(task.processor.context, listOf(task.processor.photoPath), ToastOnFinishSecondaryListener(listener = task), true, faceSticker, startTime, true, null, null, null, { state -> task.onGoNextState(state) }, null)
            }
        }
    }

    /**
     * Copies shoot-time state from the context into the given model, and generates a new random AI
     * creation id on every call.
     */
    fun fillCreativeModel(creativeModel: CreativeModel, context: ShortVideoContext, cameraPosition: Int, mediaModel: MediaModel?, stickerBean: FaceStickerBean?, beautifySegmentInfo: BeautifySegmentInfo?, canvasVideoData: CanvasVideoData?, bitmapData: SingleImageCoverBitmapData?
    ) {
        val shootContext = context
        creativeModel.recordData.cameraPosition = cameraPosition
        run {
            creativeModel.aigcExtraModel.aiCreationId = UUID.randomUUID().toString()
            if (bitmapData != null) {
                creativeModel.editModel.singleImageCoverBitmapData = bitmapData
            }
            creativeModel.recordData.shootMode = shootContext.shootMode
            creativeModel.editStickerModel.commentVideoModel = shootContext.commentVideoModel()
            val recordFilterModel = creativeModel.recordFilterModel
            // With camera layout enabled, filter fields come from the capture segments and are
            // written only when that list is non-empty. Otherwise, while the feature flag is off,
            // they come from the record context as strings. With the flag on, the filter fields
            // keep their current values.
            if (isCameraLayoutEnabled(shootContext)) {
                shootContext.creativeModel.cameraLayoutModel?.captureSegments?.let {
                    if (it.isNotEmpty()) {
                        val filterLabels = RecordScene.getFilterLabelsByModel(it)
                        val filterIds = RecordScene.getFilterIdsByModel(it)
                        val filterValues = RecordScene.getFilterValuesByModel(it)
                        recordFilterModel.recordFilterLabels = filterLabels
                        recordFilterModel.recordFilterIds = filterIds
                        recordFilterModel.recordFilterValues = filterValues
                        recordFilterModel.curFilterLabels = filterLabels
                        recordFilterModel.curFilterIds = filterIds
                        recordFilterModel.recordFilterCategoryKeys = getFilterCategoryKeysByModel(it)
                        recordFilterModel.recordFilterDefaultInfos = getFilterDefaultInfoByModel(context, it)
                    }
                }
            } else if (!FeatureFlagHolder.isEnabled()) {
                // Each record-context value is stored through toString, so the model holds the
                // string form of whatever collection or value the context keeps.
                recordFilterModel.recordFilterLabels = shootContext.cameraComponentModel.recordContext.filterLabels.toString()
                recordFilterModel.recordFilterIds = shootContext.cameraComponentModel.recordContext.filterIds.toString()
                recordFilterModel.recordFilterValues = shootContext.cameraComponentModel.recordContext.filterValues.toString()
                recordFilterModel.curFilterLabels = shootContext.cameraComponentModel.recordContext.filterLabels.toString()
                recordFilterModel.curFilterIds = shootContext.cameraComponentModel.recordContext.filterIds.toString()
                recordFilterModel.recordFilterCategoryKeys = shootContext.cameraComponentModel.recordContext.filterCategoryKeys.toString()
                recordFilterModel.recordFilterDefaultInfos = shootContext.cameraComponentModel.recordContext.filterIsDefaultInfos.toString()
            }
            // The beauty segment list is replaced outright: one element when info is given, empty
            // otherwise.
            creativeModel.beautyModel.beautifyUsedSegments = (beautifySegmentInfo?.let { listOf(it) } ?: emptyList())
            creativeModel.eventData.beautyMobParam = shootContext.beautyMobParam
            // The sticker id is written only for a real sticker; null and NONE leave any existing
            // id in place.
            if (stickerBean != null && stickerBean != FaceStickerBean.NONE) {
                creativeModel.recordEffectModel.stickerID = stickerBean.stickerId.toString()
            }
            // This writes the combined segment sticker ids into the context's own creative model,
            // not into the creativeModel parameter.
            if (isCameraLayoutEnabled(shootContext)) {
                shootContext.creativeModel.cameraLayoutModel?.captureSegments?.let {
                    if (it.isNotEmpty()) {
                        shootContext.creativeModel.recordEffectModel.stickerID = RecordScene.getStickerIdsByModel(it)
                    }
                }
            }
            // While the refactor experiment is off, canvas data is processed by a coroutine that
            // blocks the calling thread. The model's canvasVideoData is then assigned even when it
            // is null.
            if (!EnableRefactorEditorPageExperiment.isFeatureEnabled) {
                if (canvasVideoData != null) {
                    CoroutineRunner.runBlocking(CanvasVideoDataCoroutine(mediaModel, canvasVideoData, shootContext, null))
                }
                creativeModel.canvasVideoData = canvasVideoData
            }
            creativeModel.eventData.enterFrom = shootContext.enterFrom
            creativeModel.microAppModel = shootContext.microAppModel
            creativeModel.eventData.shootEnterMethod = shootContext.enterMethod
            creativeModel.albumModel.uploadMethod = shootContext.uploadMethod
            creativeModel.creativeFlowData = shootContext.creativeFlowData
            // The upload tab names are stored as a new ArrayList built from the context's list,
            // and only when that list is non-null.
            shootContext.uploadTabNameList?.let { creativeModel.albumModel.uploadTabNameList = ArrayList(it) }
            creativeModel.creativeFlowData = shootContext.creativeFlowData
            bitmapData?.let {
                creativeModel.editModel.singleImageCoverBitmapData = it
            }
            // A draft context marks the new model as a draft that came from the shoot.
            if (shootContext.creativeModel.draftInfoModel.isDraft) {
                creativeModel.draftInfoModel.draftFromShoot = true
            }
        }
    }

    /**
     * Fills the edit intent with music, draft, title, sticker and shoot extras. It also changes
     * the CreativeModel obtained from the intent and overwrites the context's title.
     */
    fun putExtrasIntoIntent(intent: Intent, context: ShortVideoContext, stickerBean: FaceStickerBean?, timestamp: Long?, effectState: SingleImageCoverBitmapData?
    ) {
        intent.putExtra("av_et_parameter", context.avetParameter())
        // Looks up a music model for the music extracted from the creative model. Without a match,
        // only the music origin is written.
        val findMusicModel = ServiceLocator.getInstance().musicService().findMusicModel(context.creativeModel.musicBuzModel.extractAVMusic())
        if (findMusicModel != null) {
            val isMusicPathResolvedLegacy = context.musicPath.isMusicPathValid()
            // A match whose path is not valid writes only the origin, unless streaming is enabled
            // and the path is streamable. In that case the full music extras are written, as for a
            // valid path.
            if (!isMusicPathResolvedLegacy &&
                (!MusicStreamChecker.isMusicStreamEnabled || !MusicStreamPathChecker.isStreamable(context.musicPath))) {
                intent.putExtra("music_origin", context.musicOrigin)
            } else {
                // Music chosen in photo-MV mode is not treated as preset. For example, with
                // mIsPhotoMvModeMusic true, the origin becomes "slideshow_rec",
                // preset_music_source becomes 1 and need_clean_music_when_back is true.
                val isPresetMusic = !context.mIsPhotoMvModeMusic
                intent.putExtra("path", context.musicPath)
                intent.putExtra("music_model", findMusicModel)
                intent.putExtra("music_origin", if (isPresetMusic) context.musicOrigin else "slideshow_rec")
                val music = listOf(findMusicModel.musicId)
                // The first-sticker music ids field receives a JSON list holding only this music's
                // id.
                CreativeModelUtils.getCreativeModelFromIntent(intent).recordEffectModel.firstStickerMusicIdsJson = JsonHelper.toJson(music)
                intent.putExtra("id", findMusicModel.musicId)
                val presetMusicSource = if (isPresetMusic) 0 else 1
                intent.putExtra("preset_music_source", presetMusicSource)
                intent.putExtra("need_clean_music_when_back", presetMusicSource != 0)
            }
        } else {
            intent.putExtra("music_origin", context.musicOrigin)
        }
        // An empty string is sent when the creative model has no music.
        intent.putExtra("music_id", context.creativeModel.musicBuzModel.music?.let { it.id.toString() } ?: "")
        CreativeModelUtils.getCreativeModelFromIntent(intent).draftInfoModel.newDraftId = context.newDraftId
        CreativeModelUtils.getCreativeModelFromIntent(intent).draftInfoModel.draftId = context.draftId
        intent.putExtra("origin", 1)
        intent.putExtra("content_type", "slideshow")
        intent.putExtra("content_source", "shoot")
        // Music clip bounds are passed only when the camera has music and the clipped-upload
        // switch is on.
        if (context.hasCameraMusic() && ReuseSoundClippedUploadSwitch.isReuseSoundClippedUploadEnabled) {
            intent.putExtra("music_start", context.cameraComponentModel.mMusicStart)
            intent.putExtra("extra_music_end", context.cameraComponentModel.musicEndTime)
        }
        intent.putExtra("camera", context.creativeModel.recordData.cameraPosition)
        intent.putExtra("from_prop_id", context.propId)
        // is_default_prop is added only for a real sticker, not for null or NONE.
        if (stickerBean != null && stickerBean != FaceStickerBean.NONE) {
            intent.putExtra(
                "is_default_prop", isDefaultProp(context.creativeModel.propFromGroupModel, stickerBean)
            )
        }
        // The title is rebuilt from the micro-app model into the builder and struct list, and it
        // replaces context.title even when the result is empty.
        if (context.microAppModel != null || context.isTitleChainEnabled()) {
            val sb = StringBuilder()
            val structList = ArrayList<String>()
            appendMicroApp(context.microAppModel, sb, structList)
            intent.putExtra("struct_list", structList)
            context.title = sb.toString()
            intent.putExtra("video_title", context.title)
            intent.putExtra("video_title_chain", context.title)
            intent.putExtra("disable_delete_title_chain", true)
        }
        intent.putExtra("sticker_info", context.creativeModel.recordEffectModel.stickerInfo)
        // The AR text and message bubble text lists are added only when they are non-empty.
        if (!ListUtils.isListEmpty(context.arTextList)) {
            intent.putStringArrayListExtra("extra_ar_text", context.arTextList)
        }
        if (!ListUtils.isListEmpty(context.messageBubbleTexts)) {
            intent.putStringArrayListExtra("extra_sticker_text", context.messageBubbleTexts)
        }
        // Now-shoot arguments are attached only when a nows model exists and the shoot mode equals
        // 16. Missing shoot way, enter method or enter from become empty strings.
        if (context.creativeModel.nowsShootModel != null && context.shootMode == 16) {
            intent.putExtra(
                "now_shoot_activity_arg", NowsShootActivityArg(
                    context.shootWay ?: "",
                    context.enterMethod ?: "",
                    context.enterFrom ?: "",
                    false, false, "friends", null, "", null,
                    "", "", "", "", null, 0, "", "", "", "record_button"
                )
            )
        }
        // With the refactor experiment on, the editor gets camera photo info built from the
        // timestamp (or the current time when null), the green-screen model copy and the cover
        // bitmap data.
        if (EnableRefactorEditorPageExperiment.isFeatureEnabled) {
            intent.putExtra("camera_photo_info", CameraPhotoInfo(timestamp ?: System.currentTimeMillis(), context.creativeModel.newGreenScreenEffectModel.deepCopy(), effectState, false) as Parcelable)
        }
    }

    /**
     * Builds the edit intent for a single photo canvas and starts the edit activity. Success is
     * reported to the args callback before the function returns.
     */
    fun enterEdit(args: PhotoCanvasArgs, canvasVideoData: CanvasVideoData, effectState: SingleImageCoverBitmapData?
    ) {
        val host = args.host
        val context = args.context
        // A task counts as a shoot exactly when it is not an upload. This decides the analytics
        // source and whether a cover bitmap is decoded.
        val isShoot = args.isFromUpload.not()
        val recordingState = RecordingState(host, context, isShoot, args.faceSticker, args.beautifySegmentInfo, args.timestamp ?: System.currentTimeMillis(), args.index)
        val photoPath = args.photoPath
        val mediaModel = args.mediaModel
        val isFromUpload = args.isFromUpload
        val onEnterEditResult: (Boolean) -> Unit = { success -> args.onEnterEditResult(success) }
        val enterEditParam = PhotoCanvasEnterEditParam(recordingState, photoPath, mediaModel, effectState, canvasVideoData, isFromUpload, onEnterEditResult)
        val creativeInfo = args.context.creativeInfo
        val compileState = CompileState(enterEditParam, creativeInfo)
        compileState.recordingState.context?.let { stateContext ->
            stateContext.avetParameter()?.let {
                it.shootMode = stateContext.shootMode
                it.contentSource = if (isShoot) "shoot" else "upload"
                it.contentType = "photo_canvas"
            }
        }
        // The cover bitmap is decoded only for shoots that have cover data. Uploads pass null to
        // the resolution resolver.
        val bitmap = if (isShoot && effectState != null) loadCoverBitmap(effectState, false) else null
        compileState.resolution = BitmapColorResult.resolve(bitmap, photoPath, isShootModeTwentySix(compileState.recordingState.context))
        // Story shoots may use the camera video size, depending on the configured canvas size mode
        var useVideoSize = false
        // Example for a story shoot with size mode 2: a resolved 1080x1920 against a camera video
        // of 720x1280 has the larger height, so the camera video size is used. Mode 1 always uses
        // it, and other modes never do.
        if (context?.shootWay == "story") {
            val cameraComponentModel = compileState.recordingState.context.cameraComponentModel
            val videoWidth = cameraComponentModel.mVideoWidth
            val videoHeight = cameraComponentModel.mVideoHeight
            val width = compileState.resolution.width
            val height = compileState.resolution.height
            val sizeMode = (StoryCanvasSizeMode.mode.value as Number).toInt()
            useVideoSize = sizeMode == 1 || (sizeMode == 2 && (height > videoHeight || width > videoWidth))
        }
        // Now-shoots, shoot mode twenty-six and the story case above all replace the resolved size
        // with the camera video width and height.
        val intArray = if (!isNowShoot(context) && !isShootModeTwentySix(context) && !useVideoSize) {
            intArrayOf(compileState.resolution.width, compileState.resolution.height)
        } else {
            with(compileState.recordingState.context.cameraComponentModel) { intArrayOf(mVideoWidth, mVideoHeight) }
        }
        compileState.resolution = CompileConfigResolution(intArray[0], intArray[1], null, null)
        // Music is loaded and the photo path list set on the recording state before
        // EditIntentBuilder builds the intent from that state.
        recordingState.loadMusic()
        recordingState.photoPaths = listOf(photoPath)
        val intent = EditIntentBuilder.build(recordingState)
        // Every later model change in this function goes to the CreativeModel obtained from the
        // built intent.
        val creativeModel = CreativeModelUtils.getCreativeModelFromIntent(intent)
        if (effectState != null) {
            creativeModel.editModel.singleImageCoverBitmapData = effectState
        }
        if (isFromUpload) {
            intent.putExtra("origin", 0)
        }
        if (creativeModel.draftInfoModel.isDraft) {
            creativeModel.draftInfoModel.draftFromShoot = true
        }
        val config = CanvasDurationConfigHolder.getConfig()
        // The duration is clamped into the configured range. For example, with a minimum of 3000,
        // a maximum of 15000 and a music duration of 20000, min gives 15000 and max keeps 15000.
        // Without a music id or music model, the default duration is used.
        val duration = if (context.musicId != null) {
            Math.max(Math.min(context.musicDuration, config.maxDuration), config.minDuration)
        } else {
            recordingState.musicModel?.let { Math.max(Math.min(it.duration, config.maxDuration), config.minDuration) }
                ?: config.defaultDuration
        }
        // The placeholder video file info uses the final resolution, the clamped duration and 30
        // in two fields.
        val videoFileInfo = VideoFileInfo(compileState.resolution.width, compileState.resolution.height, duration, 30, 0, -1, -1, -1, 30)
        // Keep the source file's extension when it is a known mime type, otherwise fall back to mp4
        val extension = effectState?.sourcePath?.let { sourcePath ->
            val suffix = sourcePath.substringAfterLast('.', sourcePath)
            // For example, "/x/a.jpeg" gives "jpeg". A path with no dot is passed whole as the
            // suffix and falls back to "mp4" unless the map resolves it.
            if (MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix) != null) suffix else "mp4"
        } ?: "mp4"
        // The file path is the creative workspace directory followed by a unique name with the
        // chosen extension.
        val fileName = buildString {
            append(CreativeFilePaths.workspaceDir(creativeInfo))
            append(CreativeFilePaths.uniqueFileName(".$extension"))
        }
        // The placeholder file is created before the preview info that refers to it is built.
        FileUtils.createFileSafely(SafeFile(fileName))
        // The preview is built from the final resolution and the value 12 over a single segment
        // pointing at the placeholder file.
        val editPreviewInfo = EditPreviewBuilder(compileState.resolution.width, compileState.resolution.height, 12)
            .build(EditVideoSegment(fileName, null, videoFileInfo))
        creativeModel.editModel.editPreviewInfo = editPreviewInfo
        // When the cipher setting is on, the placeholder file name is mapped to the real photo
        // path in the shared edit effect cache.
        if (SettingHolder.getCipherEnabled()) {
            EditEffectCache.cache[fileName] = photoPath
        }
        val importVideoInfos = ArrayList<ImportVideoInfo>()
        // A given media model becomes one import info using its size, duration, file path and AIGC
        // info.
        if (mediaModel != null) {
            val width = mediaModel.width
            val height = mediaModel.height
            val mediaDuration = mediaModel.duration
            importVideoInfos.add(ImportVideoInfo(width, height, 0, 0, "0", mediaDuration, mediaDuration, null, null, 0, 1.0f,
                mediaModel.filePath, mediaModel.filePath, false, null, mediaModel.aigcInfo, 0L))
        }
        // Uploads with no media model and a non-empty path read the image size from the file. The
        // second component is passed in the first size position and the first component in the
        // second.
        if (isFromUpload && importVideoInfos.isEmpty() && photoPath.isNotEmpty()) {
            val imageSize = ImageSizeReader.readSize(photoPath)
            val first = (imageSize.first as Number).toInt()
            val second = (imageSize.second as Number).toInt()
            importVideoInfos.add(ImportVideoInfo(second, first, 0, 0, "0", 0L, 0L, null, null, 0, 1.0f, photoPath, photoPath,
                false, null, null, 0L))
        }
        // The import list is assigned only when non-empty, so an empty result leaves the model's
        // existing list untouched.
        if (importVideoInfos.isNotEmpty()) {
            creativeModel.albumModel.importInfoList = importVideoInfos
        }
        // The canvas enter-edit coroutine blocks the calling thread until it completes, before
        // canvasVideoData is assigned to the model.
        CoroutineRunner.runBlocking(PhotoCanvasEnterEditCoroutine(enterEditParam, canvasVideoData, creativeModel, null))
        creativeModel.canvasVideoData = canvasVideoData
        intent.putExtra("extra_dm_media_type", 2)
        // The edit effect uid is copied from the host's intent extras.
        intent.putExtra("extra_edit_effect_uid", ServiceLocator.getInstance().intentService().getExtras(host).getString("extra_edit_effect_uid"))
        // Photo-mode post content is forwarded only for the "ttop_photo_share" shoot way or
        // evergreen shoots, and only when that content model exists.
        if (context.shootWay == "ttop_photo_share" || isEoyOrEvergreenShoot(context)) {
            creativeModel.initialModel.photoModePostContentModel?.apply {
                intent.putExtra("photomode_cover", coverIndex)
                intent.putExtra("photomode_title", title)
                intent.putExtra("photomode_desc", description)
                intent.putExtra("photomode_hashtags", hashtags)
                intent.putExtra("photomode_anchors", anchors)
            }
        }
        if (creativeModel.storyModel.isShootFromSocialAlbum() == true) {
            intent.putExtra("is_from_social_creation_album_entrance", 1)
        }
        // Starting the editor is wrapped in a lambda so it can either run now or be deferred to
        // the lifecycle observer.
        val startEdit: () -> Unit = { enterEditParam.startEditActivity(host, intent) }
        // Start the editor only once the owning lifecycle is resumed
        val ownerRef = ValueHolder<LifecycleOwner?>()
        var owner: LifecycleOwner? = null
        // A HostActivity supplies its lifecycle owner through SceneUtils. Any other LifecycleOwner
        // host is used directly, and any other host leaves the owner null.
        if (host is HostActivity) {
            owner = SceneUtils.lifecycleOwnerOf(host)
        } else if (host is LifecycleOwner) {
            owner = host
        }
        ownerRef.element = owner
        if (owner is HostActivity) {
            val activity = owner as Activity
            // With SafSwitch on, any SafActivity qualifies. With it off, the activity must also
            // have enableSAF set. A qualifying activity swaps in its SAF lifecycle owner when one
            // exists.
            val safEnabled = if (SafSwitch.isEnabled) activity is SafActivity
            else activity is SafActivity && activity.enableSAF
            if (safEnabled) {
                val safLifecycleOwner = getSafLifecycleOwner(ownerRef.element as HostActivity)
                if (safLifecycleOwner != null) {
                    ownerRef.element = safLifecycleOwner
                }
            }
        }
        val lifecycleOwner = ownerRef.element
        // A resumed owner starts the editor at once. A non-resumed owner gets an observer holding
        // the lambda and owner holder. With no owner at all, the editor starts immediately.
        if (lifecycleOwner != null) {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                startEdit()
            } else {
                lifecycleOwner.lifecycle.addObserver(StartActivitySafelyObserver(startEdit, ownerRef))
            }
        } else {
            startEdit()
        }
        // Success is reported unconditionally, even when the start is still waiting on the
        // observer.
        onEnterEditResult(true)
    }
}
