/*
 * Decides whether a photo-canvas edit may be turned into a single-image album post, and performs
 * that conversion on the edit model. checkTransferToImageMode reads the editor state from the
 * preview helper, passes it to isTransferableToImageMode and logs the result. That method is a
 * long ordered chain of early-return guards, and several guards call the has* helpers below with
 * the model, the text-sticker controller or the player's NLE model. transferCanvasPhotoToImageMode
 * does not run the check itself. It builds one SingleImageData from either the live photo's last
 * segment or the canvas's first source, carries over stickers and the first color filter, and
 * stores the resulting ImageAlbumData on the model.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegment
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.VecString
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.edit.EditImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageAlbumData
import com.ss.android.ugc.aweme.creative.model.edit.ImageFilterInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageStickerInfo
import com.ss.android.ugc.aweme.creative.model.edit.ImageSurfaceData
import com.ss.android.ugc.aweme.creative.model.edit.SingleImageData
import com.ss.android.ugc.aweme.creative.model.edit.SrcImageInfo
import com.ss.android.ugc.aweme.creative.model.edit.SrcLiveVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.TemplateFilterBean
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import org.json.JSONObject

/**
 * Holds no fields, so every method works only on its arguments and on static helpers.
 */
object CanvasPhotoTransfer {
    /**
     * A null helper or a null state holder gives a null editorState, which the check accepts; the
     * player-based checks then receive null.
     */
    fun checkTransferToImageMode(model: VideoPublishEditModel, textStickerController: TextStickerController?, editPreviewInfoHelper: EditPreviewInfoHelper?): Boolean {
        val stateHelper = editPreviewInfoHelper?.videoEditorStateHelper
        val editorState = stateHelper?.value
        val isSupportTransfer = isTransferableToImageMode(model, editorState, textStickerController)
        ToolsLog.infoTagged("isSupportTransferToImageMode", "Photo Canvas Support Transfer To Image Mode: " + isSupportTransfer)
        return isSupportTransfer
    }

    /**
     * Returns true only when every guard passes, with one exception: the private avatar-story
     * branch returns true before the sticker, effect, audio and timeline guards run. The guards
     * that run before that branch therefore also apply to avatar stories.
     */
    fun isTransferableToImageMode(
        model: VideoPublishEditModel,
        editorState: EditorState?,
        textStickerController: TextStickerController?
    ): Boolean {
        // Canvas kinds that are never converted
        val isPhotoSingleCanvas = CanvasChecker.isPhotoCanvas(model.canvasVideoData) &&
                CanvasChecker.isSingleSourceCanvas(model.canvasVideoData)
        // Any one of these four conditions rejects before any config or feature flag is read.
        if (isPhotoSingleCanvas ||
            CanvasChecker.isCanvasTextTemplate(model.canvasVideoData) ||
            CanvasChecker.isCanvasLivePhoto(model.canvasVideoData) ||
            MusicIdUtils2.isBuzMusic(model.creativeModel.musicBuzModel)
        ) {
            return false
        }

        if (!CanvasToSingleImageConfig.isCanvasToSingleImageEnabled()) {
            return false
        }
        // Commerce-skippable models are rejected unless the edit is a DM share.
        if (VideoEditPageUtils.isCommerceSkippableModel(model) && !model.isShareToDM) {
            return false
        }

        val canvasData = model.canvasVideoData
        val sourceInfo = canvasData?.sourceInfo
        // True only for exactly one source entry. A null or empty list gives false, and so does a
        // canvas with two sources, e.g. ["a", "b"]; such canvases must then pass the live-photo
        // test below.
        val hasSingleSource = !sourceInfo.isNullOrEmpty() && sourceInfo.size == 1
        // A null canvasData gives false here rather than failing.
        val isCanvasPhoto = canvasData?.canvasType == 1

        // Anything but a single-source canvas of another type must be a static live photo
        if (!hasSingleSource || isCanvasPhoto) {
            // For example, a two-source canvas passes this block only when it is edited as a live
            // photo and previewed in STATIC mode.
            if (!model.isLivePhotoEdit) {
                return false
            }
            val livePhotoPreviewMode = model.livePhotoPreviewMode
            if (livePhotoPreviewMode != LivePhotoPreviewMode.STATIC) {
                return false
            }
        }

        // Checked before the avatar-story branch, so this toggle rejects even private avatar
        // stories.
        if (FeatureToggle20.featureStoryToTabEnable) {
            return false
        }

        // Private edits skip every remaining guard and are accepted here.
        val isAvatarStory = AvatarStoryChecker.isPrivateEdit(model)
        if (isAvatarStory) {
            return true
        }

        // An editorState that is not a PhotoEditorState gives a null player. Every
        // iPlayerNullable?.editor?.LJIIIIZZ() call below then yields null.
        val photoEditorState = editorState as? PhotoEditorState
        val iPlayerNullable = photoEditorState?.player

        // Without a controller, any sticker rejects. With a controller, the finer overlay and
        // timing checks decide instead.
        if (textStickerController == null) {
            if (model.hasStickers()) {
                return false
            }
        } else {
            val hasOverlayEffect = hasBlockingOverlays(model, iPlayerNullable, textStickerController)
            if (hasOverlayEffect) {
                return false
            }

            val hasOverlayTimeInvalid = hasOverlayBeyondPreview(model, textStickerController)
            if (hasOverlayTimeInvalid) {
                return false
            }
        }

        if (model.hasSubtitle() || model.creativeModel.inlineCaptionModel != null) {
            return false
        }

        val hasTextStickerMotion = hasMotionTextSticker(model)
        if (hasTextStickerMotion) {
            return false
        }

        val textStickerModels = model.creativeModel.stickerModel.textStickerModels
        for (textStickerModel in textStickerModels) {
            // Text stickers forced to effect render are skipped; any other text sticker whose
            // style is an effect style rejects.
            if (textStickerModel.getForceEffectRender()) {
                continue
            }
            val textStyle = textStickerModel.getTextStyle()
            if (textStyle != null && textStyle.isEffectStyle) {
                return false
            }
        }

        if (model.hasRecord() || model.getVeAudioEffectParam() != null) {
            return false
        }

        // Rejects if any video-segment effect exists, or if isSinglePhotoEffect does not accept
        // the effect list.
        val hasEffectOverlay = model.getEditorProModel().getVideoSegmentEffects().isNotEmpty() ||
                !isSinglePhotoEffect(editorState, model)
        if (hasEffectOverlay) {
            return false
        }

        if (model.getTimeEffect() != null) {
            return false
        }

        if (canvasData != null) {
            val externalTracks = canvasData.getExternalTracks()
            if (externalTracks != null && externalTracks.isNotEmpty()) {
                return false
            }
        }

        val musicData = model.creativeModel.musicBuzModel
        // This is an exact float comparison, so any speed other than 1.0f, e.g. 1.5f, rejects.
        val hasSoundSpeed = musicData.soundSpeed != 1.0f
        if (hasSoundSpeed) {
            return false
        }

        // A null or empty sound filter id passes.
        val hasSoundFilter = musicData.soundFilterId?.isNotEmpty() == true
        if (hasSoundFilter) {
            return false
        }

        val hasMagicCombineModels = model.creativeModel.magicCombineEffectModel.magicCombineEffectModelList.isNotEmpty()
        if (hasMagicCombineModels) {
            return false
        }

        // The NLE model is fetched again for each check below rather than kept in one variable.
        // With a null player, hasFlaggedSegments and hasNonMainTimeSpaceNodes return false for the
        // null model, so those two checks pass.
        val nleModelForEditor = iPlayerNullable?.editor?.LJIIIIZZ()
        val hasKeyframeOrSlot = PublishEditHelper3.hasNleKeyframeOrSlot(nleModelForEditor)
        if (hasKeyframeOrSlot) {
            return false
        }

        val nleModelForFlaggedCheck = iPlayerNullable?.editor?.LJIIIIZZ()
        val hasFlaggedSegs = hasFlaggedSegments(nleModelForFlaggedCheck)
        if (hasFlaggedSegs) {
            return false
        }

        val nleModelForCanvasCheck = iPlayerNullable?.editor?.LJIIIIZZ()
        val hasVideoSampleSegments = EditorProNleUtils.hasVideoSlotWithCanvas(nleModelForCanvasCheck)
        if (hasVideoSampleSegments) {
            return false
        }

        val stickerEffectCheckModel = iPlayerNullable?.editor?.LJIIIIZZ()
        val hasNonMainTimeSpaceNodesResult = hasNonMainTimeSpaceNodes(stickerEffectCheckModel)
        if (hasNonMainTimeSpaceNodesResult) {
            return false
        }

        val videoAlbumData = iPlayerNullable?.editor?.LJIIIIZZ()
            ?.mainTrack
            ?.LJIILLIIL()
        // Rejects if any node on the main track returns a non-null LJIILIIL(). A null model, track
        // or node list gives false.
        val hasVideoAlbumData = videoAlbumData?.any { it.LJIILIIL() != null } ?: false
        if (hasVideoAlbumData) {
            return false
        }

        if (model.hasExtendMusic()) {
            return false
        }

        // Prefers the player's live model and falls back to the model stored on the edit model.
        val nleModelToUse = iPlayerNullable?.editor?.LJIIIIZZ() ?: model.nleModel

        if (model.editorProModel.isAdvancedEdit) {
            // If the chosen model is null or has no tracks, one is built from the edit model. If
            // that also yields null, the timing check is skipped.
            val timeSpaceCheckModel = if (nleModelToUse != null && !nleModelToUse.tracks.isEmpty()) {
                nleModelToUse
            } else {
                EditModelHelper.buildNleModel(model)
            }

            if (timeSpaceCheckModel != null) {
                val mainTrack: NLETrack? = EditModelChecks.findTrack(timeSpaceCheckModel)
                if (mainTrack != null) {
                    val firstNode: NLETimeSpaceNode? = mainTrack.LJIILLIIL().firstOrNull()
                    if (firstNode != null) {
                        val mainTrackStartTime = mainTrack.LJIIL()
                        val videoDuration = firstNode.startTime
                        // Defaults to 10000 when previewInfo is null.
                        val duration = model.previewInfo?.previewVideoLength ?: 10000

                        // A first-node startTime above 10000 rejects, whatever the preview length.
                        if (videoDuration > 10000L) {
                            return false
                        }
                        // Compared in milliseconds, after conversion through seconds, against the
                        // preview length minus 10. With the default 10000, anything below 9990 rejects.
                        if (TimeUtils2.toSeconds(mainTrackStartTime) * 1000 < duration - 10) {
                            return false
                        }
                    }
                }
            }
        }

        val hasAdjustFilterResources = model.editorProModel.adjustFilterResourcePaths.isNotEmpty()
        if (hasAdjustFilterResources) {
            return false
        }

        val hasLyricStickers = StickerModelsKt.hasLyricStickers(model.creativeModel.stickerModel)
        if (hasLyricStickers) {
            return false
        }

        // Read from the primary settings provider under the given id and key, with true passed as
        // the default arguments.
        val singleImageEffectBugFixEnabled = SettingsManager2
            .getPrimaryProvider()
            .getBoolSetting(
                31744,
                "single_image_effect_has_dynamic_bug_fix",
                true,
                true
            )

        // When the controller or the editor state is missing, the overlay checks above were either
        // skipped or ran without a player. In that case this coarser check on effects or stickers
        // applies.
        if (singleImageEffectBugFixEnabled && (textStickerController == null || editorState == null)) {
            val hasEffectsOrStickers = PublishEditHelper3.hasEffectsOrStickers(model)
            if (hasEffectsOrStickers) {
                return false
            }
        }

        // Applies whether or not the controller and editor state exist.
        if (PublishEditHelper3.hasEffectsOrStickers(model) && NetworkFeatureGate.isEnabled()) {
            return false
        }

        val canvasData1 = model.canvasVideoData
        if (CanvasChecker.isPhotoCanvas(canvasData1)) {
            val forwardType = canvasData1?.extra?.forwardCanvasExtra?.forwardType
            // A missing extra, forward extra or forwardType gives null, which does not equal 8 and
            // so passes.
            if (forwardType == 8) {
                return false
            }
        }

        // Rejects when LJI() on the AI live photo model returns true.
        val aiLivePhotoState = model.getAILivePhotoModel().LJI()
        if (aiLivePhotoState) {
            return false
        }

        val hasAiPhotoBlocker = PublishEditHelper3.hasAiPhotoBlocker(model)
        if (hasAiPhotoBlocker) {
            return false
        }

        return true
    }

    /**
     * Returns true when an overlay is present that blocks image mode. For each of the first three
     * sticker kinds, the overlay is allowed when the relevant experiment or flag is on, or when
     * canContainInteractSticker accepts the model.
     */
    fun hasBlockingOverlays(
        model: VideoPublishEditModel,
        player: IPlayer?,
        textStickerController: TextStickerController
    ): Boolean {
        if (StickerModelsKt.hasAddYoursStickers(model.creativeModel.stickerModel) &&
            !ExperimentUtils4.isEnabled() && !StickerConvertHelper.canContainInteractSticker(model)) {
            return true
        }

        if (StickerModelsKt.hasMusicStickers(model.creativeModel.stickerModel) &&
            !FeatureFlags82.isEnabled() && !StickerConvertHelper.canContainInteractSticker(model)) {
            return true
        }

        if (StickerModelsKt.hasAnyStickerSubset(model.creativeModel.stickerModel) &&
            !StickerConvertHelper.canContainInteractSticker(model)) {
            return true
        }

        // Check info stickers
        val infoStickerModel = model.infoStickerModel
        // Each info sticker with a uuid is looked up in the player's text track source, and a true
        // value rejects. Null stickers or uuids are skipped, and a null player makes every lookup
        // null, so this loop never rejects without a player.
        if (infoStickerModel != null) {
            val stickers = infoStickerModel.stickers
            if (stickers != null && stickers.isNotEmpty()) {
                for (sticker in stickers) {
                    val stickerId = sticker?.uuid ?: continue
                    val isTextSticker = player?.subtitleTrackApi?.getTextTrackSource()?.getBoolValue(stickerId)
                    if (isTextSticker == true) {
                        return true
                    }
                }
            }
        }

        // A pending text-sticker undo rejects.
        if (textStickerController.canUndoTextSticker()) {
            return true
        }

        // Only the first blocking text sticker decides
        val textStickerModels = EditModelHelper.getTextStickerModelsSafe(model)
        if (textStickerModels.isNotEmpty()) {
            for (textStickerModel in textStickerModels) {
                if (StickerUtils.isBlockingTextSticker(textStickerModel)) {
                    // If the model can contain it, break ends the scan and the method falls
                    // through to false.
                    if (!StickerConvertHelper.canContainInteractSticker(model)) {
                        return true
                    }
                    break
                }
            }
        }

        return false
    }

    /**
     * Returns true when a timed sticker does not cover the whole preview. An empty or missing
     * preview video list returns false without looking at any sticker.
     */
    fun hasOverlayBeyondPreview(
        model: VideoPublishEditModel,
        textStickerController: TextStickerController
    ): Boolean {
        val videoList = model.previewInfo?.videoList
        if (videoList.isNullOrEmpty()) {
            return false
        }

        val previewVideoLength = model.previewInfo?.previewVideoLength ?: 10000

        val infoStickerModel = model.infoStickerModel
        val stickers = infoStickerModel?.stickers

        if (stickers != null) {
            // Text info stickers are excluded here; text stickers are taken from the controller
            // below.
            val nonTextStickers = stickers.filter { !it.isTextSticker }

            // Timed sticker kinds that do not cover the whole preview
            for (sticker in nonTextStickers) {
                if (sticker != null) {
                    // Only stickers of types 2, 0, 11 or 10, or small-window stickers, are
                    // time-checked; all others are skipped.
                    val isTimedSticker = sticker.type == 2 || sticker.type == 0 ||
                            sticker.type == 11 || sticker.type == 10 ||
                            sticker.isNowSmallWindowSticker
                    // A timed sticker passes only if it starts at 0 and ends at or after the
                    // preview length. For example, with a preview of 10000, a sticker spanning
                    // 0..10000 passes and one spanning 0..8000 returns true.
                    if (!isTimedSticker || sticker.startTime == 0 && sticker.endTime >= previewVideoLength) {
                        continue
                    }
                    return true
                }
            }
        }

        // Check text stickers from controller
        val textStickers = textStickerController.textStickers
        for (textSticker in textStickers) {
            // A text sticker passes only if it starts at 0 and its endTime is below 1 or at least
            // the preview length. Any other start, e.g. 500, returns true at once, and so does
            // 0..4000 with a preview of 10000.
            if (textSticker.startTime == 0) {
                val endTime = textSticker.endTime
                if (endTime < 1 || endTime >= previewVideoLength) {
                    continue
                }
            }
            return true
        }

        return false
    }

    fun hasMotionTextSticker(model: VideoPublishEditModel): Boolean {
        val textStickerModels = model.creativeModel.stickerModel.textStickerModels
        for (textStickerModel in textStickerModels) {
            val motionEnabled = textStickerModel.textMotionModel.motionEnabled
            // Motion counts only when the flag equals exactly 1.
            if (motionEnabled == 1) {
                return true
            }
        }
        return false
    }

    /**
     * An empty effect list is accepted, and two or more effects are rejected. A single effect must
     * span from 0 to at least the preview length and must declare support_phototext, either in the
     * first slot's node extra or in its own extra.
     */
    fun isSinglePhotoEffect(editorState: EditorState?, model: VideoPublishEditModel): Boolean {
        val timeEffects = model.effectList
        if (timeEffects.isEmpty()) {
            return true
        }

        if (timeEffects.size > 1) {
            return false
        }

        val firstEffect = timeEffects.firstOrNull()
        if (firstEffect == null) {
            return true
        }

        val previewVideoLength = model.previewInfo?.previewVideoLength ?: 10000
        // For example, an effect spanning 0..9000 with a preview of 10000 is rejected; a null
        // editorState also rejects a single effect.
        if (firstEffect.startPoint != 0 || firstEffect.endPoint < previewVideoLength || editorState == null) {
            return false
        }

        // The effect must support photo text, either on the first filter slot or on the effect itself
        val nleModel = NleModelProvider.getModel(editorState) ?: return false
        val tracks = NleModelUtils2.getTrackList(nleModel) ?: return false
        val track = tracks.firstOrNull() ?: return false
        val slot = track.LJIILJJIL(0) ?: return false
        val node = slot.LJIJJLI() ?: return false
        // Reads the extra stored under "nleExtraEffectExtra" on the node of slot 0 of the first
        // track.
        val extraData = node.getExtra("nleExtraEffectExtra")

        if (extraData != null && extraData.isNotBlank()) {
            // Malformed JSON makes the org.json constructor throw JSONException, which is not
            // caught here. A missing key makes optBoolean return false.
            val jsonObject = JSONObject(extraData)
            val supportPhotoText = jsonObject.optBoolean("support_phototext")
            if (supportPhotoText) {
                return true
            }
        }

        // Falls back to the effect's own extra when the slot node does not declare support.
        val extraJsonStr = firstEffect.extra
        if (extraJsonStr != null && extraJsonStr.isNotBlank()) {
            val jsonObject = JSONObject(extraJsonStr)
            val supportPhotoText = jsonObject.optBoolean("support_phototext")
            if (supportPhotoText) {
                return true
            }
        }

        return false
    }

    /**
     * Returns true if any adjust-filter segment or video adjust-filter segment satisfies
     * hasEditorProAdjust. A null model returns false.
     */
    fun hasFlaggedSegments(nleModel: NLEModel?): Boolean {
        if (nleModel == null) {
            return false
        }

        fun List<NLESegment>.hasEditorPro(): Boolean {
            return any { TimelineQueries.hasEditorProAdjust(it) }
        }

        val hasAdjustFlagged = TimelineQueries.getAdjustFilterSegments(nleModel).hasEditorPro()
        val hasVideoAdjustFlagged = TimelineQueries.getVideoAdjustFilterSegments(nleModel).hasEditorPro()
        return hasAdjustFlagged || hasVideoAdjustFlagged
    }

    /**
     * Every node on the sorted filter tracks must start at 0 and end exactly at the main track's
     * LJIIL() value. For example, if LJIIL() is 5000, a node spanning 0..5000 passes and one
     * spanning 0..4000 returns true. A null model or a missing main track returns false.
     */
    fun hasNonMainTimeSpaceNodes(nleModel: NLEModel?): Boolean {
        if (nleModel == null) {
            return false
        }

        val mainTrack = nleModel.mainTrack
        val mainStartTime: Long = if (mainTrack != null) {
            mainTrack.LJIIL()
        } else {
            return false
        }

        val filterTracks = TimelineQueries.getSortedFilterTracks(nleModel)

        for (track in filterTracks) {
            val nodes = track.LJIILLIIL()
            for (node in nodes) {
                if (node.startTime != 0L || node.endTime != mainStartTime) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Combines a random UUID, the index and the current time in milliseconds, so repeated calls
     * with the same index give different names.
     */
    fun buildSingleImageName(index: Int): String {
        return "single_image_" + UuidUtil.randomUuid() + "_" + index + "_" + System.currentTimeMillis()
    }

    /**
     * An empty input gives an empty string, and a string that is not a URI is returned unchanged.
     * Parse failures are caught by runCatching and turn into a null uri. A null real path becomes
     * an empty string.
     */
    private fun resolveUriForVideo(uriString: String): String {
        if (uriString.isEmpty()) {
            return ""
        }
        if (!RecordEditAdapter.isUriString(uriString)) {
            return uriString
        }

        val uri = runCatching {
            UriProtector.parse(uriString)
        }.getOrNull()

        return FileUtils.getRealPath(ViewUtils5.toContext(AppContextHolder.getApplication()), uri) ?: ""
    }

    /**
     * Nothing on the model is written before the empty-source check, apart from the temp-flag
     * branch, so every early return leaves the model unchanged.
     */
    fun transferCanvasPhotoToImageMode(model: VideoPublishEditModel, canvasSize: CanvasSize, isTempImageMode: Boolean) {
        // Already converted temporarily: only clear the temp flag
        if (!isTempImageMode && PublishEditHelper3.isPhotoCreationMode(model) &&
            model.imageAlbumData?.isTempImageMode == true) {
            // Clears the flag and returns without rebuilding the existing imageList.
            model.imageAlbumData?.isTempImageMode = false
            return
        }

        // Stays LIVE_PHOTO unless a live photo model supplies its own preview mode.
        var previewMode = LivePhotoPreviewMode.LIVE_PHOTO
        val srcPath: String
        val width: Int
        val height: Int
        val videoPathForLiveVideo: String?
        val intPathForLiveVideo: Int
        val intWidthForLiveVideo: Int
        var switchedInAlbum = false

        // With no last segment, srcPath is empty and both sizes are 0, which ends the method at
        // the empty-path check.
        if (model.isLivePhotoEdit && model.livePhotoPreviewMode == LivePhotoPreviewMode.STATIC) {
            val lastSegment = EditModelHelper.getLastMultiEditSegment(model)
            srcPath = if (lastSegment != null) lastSegment.videoPath else ""
            width = lastSegment?.width ?: 0
            height = lastSegment?.height ?: 0
            videoPathForLiveVideo = lastSegment?.videoPath

            model.creativeModel.livePhotoModel?.let { livePhotoModel ->
                previewMode = livePhotoModel.previewMode
                switchedInAlbum = livePhotoModel.memoryState.switchedInAlbum
            }
            // intPathForLiveVideo holds the height and intWidthForLiveVideo holds the width. They
            // fill SrcImageInfo and SrcLiveVideoInfo in that order.
            intPathForLiveVideo = height
            intWidthForLiveVideo = width
        } else {
            // A null canvas, a null source list or an empty source list returns without changes.
            val canvasVideoData = model.canvasVideoData ?: return

            val sourcePathList = canvasVideoData.sourceInfo ?: return
            srcPath = sourcePathList.firstOrNull() ?: return

            // The surface uses the canvas size, while the source size can differ. For example, a
            // 1080x1920 canvas over a 720x1280 import gives a surface of 1080x1920 and source
            // values of 1280 and 720.
            width = canvasSize.width
            height = canvasSize.height

            // Source size comes from the imported video when known
            val importInfoList = model.creativeModel.albumModel.importInfoList
            // Each field falls back to the canvas value on its own when the import info or that
            // field is missing.
            intWidthForLiveVideo = importInfoList?.firstOrNull()?.videoWidth ?: width
            intPathForLiveVideo = importInfoList?.firstOrNull()?.videoHeight ?: height

            // A null path here means no SrcLiveVideoInfo is attached below.
            videoPathForLiveVideo = null
        }

        if (srcPath.isEmpty()) {
            return
        }

        // Get or create imageAlbumData
        val imageAlbumData = model.imageAlbumData ?: ImageAlbumData(
            surfaceData = ImageSurfaceData(
                width = width,
                height = height,
                singleImageDuration = 0
            ),
            isShowIEgoProduct = PublishEditHelper3.isTextCreation(model)
        )

        // A fresh list with one image replaces any previous imageList.
        val imageList = ArrayList<SingleImageData>()

        // Built from creationId and the current milliseconds, not through buildSingleImageName.
        val imageName = "${model.creationId}_${System.currentTimeMillis()}"

        // The result may be an empty string when a URI cannot be resolved; the image is still
        // built with that path.
        val resolvedPath = resolveUriForVideo(srcPath)

        val srcImageInfo = SrcImageInfo(resolvedPath, intPathForLiveVideo, intWidthForLiveVideo, null, null)

        // Create EditImageInfo with fullscreen check
        val editImageInfo = EditImageInfo(
            null, null, 0, 0, false, false, -1, -1.0f,
            null, null, null, null, null, null, null, null,
            false, HashMap<String, String>(), false, null, null
        ).apply {
            // Full screen when width/height is at most the minimum supported ratio. For example,
            // 1080x1920 gives 0.5625. A zero height skips the division and gives false.
            val isFullScreen = if (height != 0) {
                width.toFloat() / height <= CanvasAlbumConstants.getMinSupportFullscreenRatio()
            } else {
                false
            }
            setFullScreen(isFullScreen)
            // The crop ratio is copied only when crop data exists.
            model.canvasVideoData?.cropData?.let { ratio = it.ratio }
        }

        val infoStickerModel = model.creativeModel.infoStickerModel
        // Missing sticker data gives an empty list rather than null.
        val stickers = infoStickerModel?.stickers ?: mutableListOf()

        val imageStickerInfo = ImageStickerInfo(stickers, null)

        val aigcInfo = model.canvasVideoData?.aigcInfo
        val imageVideoSharedModel = model.canvasVideoData?.imageVideoSharedModel

        val photoTemplateGeneralInfo = model.creativeModel.photoTemplateInfo

        // Starts empty and is filled only if a color filter is found below.
        val filterInfo = ImageFilterInfo("", null, -1.0f, false, null, false, null, "")

        val createSingleImage = SingleImageData(
            imageName, "", srcImageInfo, null, editImageInfo, filterInfo, null, imageStickerInfo,
            null, null, null, 0, aigcInfo, null, photoTemplateGeneralInfo, null, false,
            null, null, imageVideoSharedModel, null, null
        )

        // The live info is attached only on the static live-photo path and only with a non-null
        // segment video path.
        if (model.isLivePhotoEdit && model.livePhotoPreviewMode == LivePhotoPreviewMode.STATIC && videoPathForLiveVideo != null) {
            val srcLiveInfo = SrcLiveVideoInfo(
                videoPathForLiveVideo,
                intPathForLiveVideo,
                intWidthForLiveVideo,
                null,
                0,
                0,
                previewMode,
                switchedInAlbum
            )
            createSingleImage.setSrcLiveInfo(srcLiveInfo)
        }

        // The cover path becomes the resolved source path, which may be empty.
        model.videoCoverPath = createSingleImage.getSrcImageInfo().path

        // Carry over the color filter of the first matching filter track
        val resultFilter = model.nleModel?.let { nleModel ->
            nleModel.tracks?.filter {
                // Takes the first FILTER track labelled "COLOR", then its first node, and passes
                // that node's LJIJJLI() to LJIILJJIL. A missing step anywhere gives null, and the
                // filter fields are then left unchanged.
                it.LJIJ() == TrackType.FILTER && TrackLabelUtils.getTrackLabel(it) == "COLOR"
            }?.getOrNull(0)?.LJIILLIIL()?.getOrNull(0)?.let { slot ->
                NLESegmentComposerFilter.LJIILJJIL(slot.LJIJJLI())
            }
        }

        // The same values go both to the model's selected-filter fields and to the image's
        // filterInfo, so the two match.
        if (resultFilter != null) {
            val resourceNode = resultFilter.LJI()
            // A missing resource node gives empty strings for all three values.
            val categoryKey = resourceNode?.LIZJ() ?: ""
            val resId = resourceNode?.LIZLLL() ?: ""
            val label = resourceNode?.LJ() ?: ""

            model.selectedFilterResId = resId
            model.selectedFilterIntensity = resultFilter.LJIIIIZZ()
            model.selectedFilterLabel = label
            model.selectedFilterId = TimelineQueries.getFilterId(resultFilter)
            // The category stays empty unless the filter carries a "filter_category" extra.
            model.selectedFilterCategoryKey = if (resultFilter.hasExtra("filter_category")) {
                resultFilter.getExtra("filter_category")
            } else {
                ""
            }

            createSingleImage.filterInfo.apply {
                filterId = TimelineQueries.getFilterId(resultFilter)
                filterLabel = label
                filterIntensityRatio = resultFilter.LJIIIIZZ()
                // A non-numeric filter id becomes 0L. Only the first effect tag is kept, or null
                // when there are none.
                filterBean = TemplateFilterBean(
                    NumberParser.toLongOrNull(TimelineQueries.getFilterId(resultFilter)) ?: 0L,
                    label,
                    categoryKey,
                    resId,
                    VecString(
                        NLEEditorJniJNI.NLESegmentComposerFilter_getEffectTags(resultFilter.LJ, resultFilter),
                        true
                    ).getOrNull(0)
                )
            }
        }

        imageList.add(createSingleImage)

        // The temp flag takes the argument's value, so a later call with isTempImageMode false
        // takes the early-return branch.
        imageAlbumData.imageList = imageList
        imageAlbumData.isTempImageMode = isTempImageMode
        imageAlbumData.setCanvasConverted(true)

        model.imageAlbumData = imageAlbumData
        // Set after the album is attached, together with the canvas-converted mark.
        model.creationMode = 2
        ToolsLog.info("transferCanvasPhotoToImageMode imageAlbum != null ? ${model.imageAlbumData != null}")
    }
}
