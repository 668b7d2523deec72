/*
 * Derives reporting labels and flags from a VideoPublishEditModel and its CreativeModel. These
 * include the content source ("shoot", "upload", "shoot_and_upload", "ai_generate"), content type
 * strings and numeric codes, shoot mode names, enter-from values, HDR type and canvas ratio. Most
 * members read the model, test conditions in a fixed order and return on the first match, so
 * reordering checks changes the labels. Helpers feed one another: getContentSourceType draws on
 * the auto-cut template and import helpers, getUploadSourceType hands off to it behind a config
 * switch, and buildMobParam bundles source, type and shoot mode into a MobParam. A few functions
 * write state: intent and bundle packing, visibility, draft reset, origin update, function-use
 * markers, and lazy NLE model parsing.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.EditPageFunctionTracking
import com.ss.android.ugc.aweme.creative.model.ailive.EditSwitchStyle
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoPreviewMode
import com.ss.android.ugc.aweme.creative.model.draft.DraftInfoModel
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.creative.model.publish.AVTextExtraStruct
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.publish.MobParam
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.tools.IAiChatFeatureService
import com.ss.android.vesdk.VEUtils

import java.io.Serializable
import java.util.LinkedList

// -----------------------------------------------------------------------------
// Content / source info
// -----------------------------------------------------------------------------

fun VideoPublishEditModel?.getContentSourceType(): String {
    // A null receiver yields an empty string, not null, so callers of this function always receive
    // a non-null label.
    if (this == null) {
        return ""
    }
    // A non-empty mob tag list wins over every later check and labels the content "ai_generate". A
    // null service or null tags fall through to the next check.
    val mobTags = CameraServices.getMobService()?.getMobTags(creativeModel)
    if (mobTags != null && mobTags.isNotEmpty()) {
        return "ai_generate"
    }
    // This runs before the publish-card and aiCreateModel checks, so an offline AIGC effect result
    // counts as "shoot" even when an aiCreateModel is also present.
    if (creativeModel.aigcOfflineModel.isOfflineAIGCEffectGenerated) {
        return "shoot"
    }
    if (isFromPublishCard) {
        return "upload"
    }
    if (creativeModel.aiCreateModel != null) {
        return "ai_generate"
    }
    // Non-anchor auto-cut falls back on origin: 0 gives "upload", and any other value gives
    // "shoot".
    if (isCurrentAutoCutMode && mShootWay != "autocut_anchor") {
        return if (origin != 0) "shoot" else "upload"
    }
    // Template and anchor entry paths, and the "mv_page" shoot way, take the source from the album
    // import list rather than from origin.
    if ((isCurrentAutoCutMode && mShootWay == "autocut_anchor") ||
        creativeModel.ugcTemplateData.isUgcTemplateFromAnchor ||
        isCutSameAutoCutTemplate() ||
        creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor ||
        isAigcAutoCutTemplate() ||
        PublishModelChecks.isTemplateFromAnchor(this) ||
        mShootWay == "mv_page"
    ) {
        // With advanced edit, an empty album upload segment list means everything was recorded.
        // Equal counts of recorded segments and album segments defer to getImportSourceType.
        // Otherwise a "shoot" import result stays "shoot" and anything else becomes mixed.
        // Example: 3 recorded segments against 2 album segments, with an import result of
        // "upload", gives "shoot_and_upload".
        return if (editorProModel.isAdvancedEdit) {
            when {
                editorProModel.albumUploadVideoSegments.isEmpty() -> "shoot"
                curMultiEditVideoRecordData?.segmentDataList?.size ==
                        editorProModel.albumUploadVideoSegments.size -> getImportSourceType()
                getImportSourceType() == "shoot" -> "shoot"
                else -> "shoot_and_upload"
            }
        } else {
            getImportSourceType()
        }
    }
    // An advanced-edit draft with no canvas data and no static canvas edit uses the same count
    // comparison. Here equal counts map straight to "upload" instead of consulting the import
    // list.
    if (editorProModel.isAdvancedEditDraft && canvasVideoData == null && !isCanvasStaticEdit) {
        return if (editorProModel.albumUploadVideoSegments.size == 0) {
            "shoot"
        } else if (curMultiEditVideoRecordData?.segmentDataList?.size ==
            editorProModel.albumUploadVideoSegments.size) {
            "upload"
        } else {
            "shoot_and_upload"
        }
    }
    // Album canvases and On This Day items are always uploads, whatever their origin.
    if (CanvasChecker.isAlbumCanvas(canvasVideoData)) {
        return "upload"
    }
    if (creativeModel.onThisDayData.isFromOnThisDay) {
        return "upload"
    }
    // In camera layout mode, the upload count adds layout uploads to non-camera album images.
    // Example: 2 shots, 1 layout upload and 0 non-camera images give "shoot_and_upload"; 0 shots
    // give "upload".
    if (isCameraPhotoAlbum) {
        if (PublishModelChecks.isCameraLayoutMode(this)) {
            val shotCount = creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getShotCount(it) } ?: 0
            val uploadCount = (creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getUploadCount(it) } ?: 0) +
                    (creativeModel.imageAlbumModel?.imageList?.count { !it.isCameraPhoto } ?: 0)
            val images = creativeModel.imageAlbumModel?.imageList
            // An image list with no camera photos overrides the layout counts and returns
            // "upload", even if the layout reports shots.
            if (images != null && images.none { it.isCameraPhoto }) {
                return "upload"
            }
            return if (shotCount > 0) {
                if (uploadCount > 0) "shoot_and_upload" else "shoot"
            } else {
                "upload"
            }
        }
        // An empty image list also satisfies all{} in Kotlin, so it is labelled "shoot" here.
        val images = creativeModel.imageAlbumModel?.imageList
        if (images != null && images.all { it.isCameraPhoto }) {
            return "shoot"
        }
        val albumImages = creativeModel.imageAlbumModel?.imageList
        if (albumImages != null) {
            return if (albumImages.any { it.isCameraPhoto }) "shoot_and_upload" else "upload"
        }
        // Reached only when the album image list is null.
        return "shoot_and_upload"
    }
    // Layout mode with zero shots and zero uploads returns nothing here and falls through to the
    // legacy and origin checks below.
    if (PublishModelChecks.isCameraLayoutMode(this)) {
        val layoutMediaCount =
            creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getShotCount(it) } ?: 0
        val layoutNonCameraMediaCount =
            creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getUploadCount(it) } ?: 0
        if (layoutMediaCount > 0) {
            return if (layoutNonCameraMediaCount > 0) "shoot_and_upload" else "shoot"
        }
        if (layoutNonCameraMediaCount > 0) {
            return "upload"
        }
    }
    // The legacy avet content source is used only when the new-source switch is off, avet
    // parameters exist and the model was not opened from a draft.
    if (!ContentSourceConfig.useNewContentSource.value && avetParameter != null && !mIsFromDraft) {
        return avetParameter.contentSource
    }
    // Final fallback: origin 0 maps to "upload" and any other origin to "shoot".
    return if (origin != 0) "shoot" else "upload"
}

/**
 * When the new-source switch is on, this returns getContentSourceType(), which gives "" for a null
 * receiver. The switch is tested before the null check, so null comes back only when the switch is
 * off.
 */
@StrategyMarker
fun VideoPublishEditModel?.getUploadSourceType(): String? {
    if (ContentSourceConfig.useNewContentSource.value) {
        return getContentSourceType()
    }
    if (this == null) {
        return null
    }
    // Unlike getContentSourceType, aiCreateModel is tested before mob tags, and there is no
    // offline-AIGC or publish-card rule. Both of the first two rules yield "ai_generate", so their
    // relative order does not change the result.
    if (creativeModel.aiCreateModel != null) {
        return "ai_generate"
    }
    if (CameraServices.getMobService()?.getMobTags(creativeModel)?.isNotEmpty() == true) {
        return "ai_generate"
    }
    if (isCurrentAutoCutMode && mShootWay != "autocut_anchor") {
        return if (origin != 0) "shoot" else "upload"
    }
    // This is the same template and anchor group as getContentSourceType without "mv_page". It
    // uses getImportUploadType, which counts every import entry rather than only those with a
    // non-empty origin path.
    if ((isCurrentAutoCutMode && mShootWay == "autocut_anchor") ||
        creativeModel.ugcTemplateData.isUgcTemplateFromAnchor ||
        isCutSameAutoCutTemplate() ||
        creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor ||
        isAigcAutoCutTemplate() ||
        PublishModelChecks.isTemplateFromAnchor(this)
    ) {
        return if (editorProModel.isAdvancedEdit) {
            when {
                editorProModel.albumUploadVideoSegments.isEmpty() -> "shoot"
                curMultiEditVideoRecordData?.segmentDataList?.size ==
                        editorProModel.albumUploadVideoSegments.size -> getImportUploadType()
                getImportUploadType() == "shoot" -> "shoot"
                else -> "shoot_and_upload"
            }
        } else {
            getImportUploadType()
        }
    }
    if (creativeModel.onThisDayData.isFromOnThisDay) {
        return "upload"
    }
    // Layout mode with neither shots nor uploads falls through to the content-type rule below.
    if (PublishModelChecks.isCameraLayoutMode(this)) {
        val layoutMediaCount =
            creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getShotCount(it) } ?: 0
        val layoutNonCameraMediaCount =
            creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getUploadCount(it) } ?: 0
        if (layoutMediaCount > 0) {
            return if (layoutNonCameraMediaCount > 0) "shoot_and_upload" else "shoot"
        }
        if (layoutNonCameraMediaCount > 0) {
            return "upload"
        }
    }
    // This calls the full getContentTypeStr chain. For non-canvas, non-photo, non-nows content,
    // any MV, cut, sound-sync anchor, template, cut-same or album canvas source makes it "upload";
    // otherwise it is "shoot".
    if (getContentTypeStr() != "photo_canvas" && !isPhotoCreationMode && creativeModel.nowsShootModel == null) {
        if (!isMvThemeVideoType && !fromCut && !fromMultiCut &&
            !soundSyncFromAnchor && !creativeModel.ugcTemplateData.isUgcTemplateFromAnchor &&
            !isPugcOrUgcTemplate && !isCutSameVideoType && !CanvasChecker.isAlbumCanvas(canvasVideoData)) {
            return "shoot"
        }
        return "upload"
    }
    // Only origin exactly 1 is "shoot" here, so origin 2 gives "upload". In getContentSourceType's
    // fallback, any non-zero origin is "shoot".
    return if (origin == 1) "shoot" else "upload"
}

fun VideoPublishEditModel?.getContentTypeStr(): String {
    // Checks run in a fixed order and the first match returns. The catch-all result is "video".
    if (this == null) return ""
    // "mv" mapping below only applies when the item did not come through a template schema
    val notFromTemplateSchema: Boolean
    // A schema tag starting with "template_schema" either returns "mv" at once, for the template
    // square H5 path, or turns off the three template "mv" mappings further down. Those template
    // items then fall through to later checks such as "live", "sound_sync" or "video".
    if (creativeModel.templateSchemaData.schemaTag.startsWith("template_schema")) {
        if (creativeModel.templateSchemaData.throughTemplateSquareH5) {
            return "mv"
        }
        notFromTemplateSchema = false
    } else {
        notFromTemplateSchema = true
    }
    // Slideshow items, and items with mix-editing template params, are labelled "autocut" before
    // comment repost is checked. The exception is when the selected material is an effect that was
    // not recommended.
    if (creativeModel.photoModeEnterEditingStage.itemType == PhotoItemType.SLIDESHOW ||
        (hasTemplateMobParams() && !isEffectMaterialNotRecommended)) {
        return "autocut"
    }
    if (CanvasChecker.isCommentRepost(canvasVideoData)) return "comment_repost"
    if (isCurrentAutoCutMode || creativeModel.ugcTemplateData.isPUGCTemplateFromAutoCutAnchor) return "autocut"
    // In photo mode, no story upload model gives "multi_photo". With one, a mini-game gives
    // "photo_canvas" and otherwise "story_photo".
    if (isPhotoCreationMode) {
        return when (ttStoryUploadModel) {
            null -> "multi_photo"
            else -> if (creativeModel.miniGameData == null) "story_photo" else "photo_canvas"
        }
    }
    if (textPublishUploadModel != null) return "text_post"
    if (isTextCreation) return "text"
    // Story mode returns "emoji" only when the publish service reports the note text is
    // emoji-only. A null text returns "" instead of falling through to later checks.
    if (isStoryCreationMode) {
        val textContent = creativeModel.storyModel.storyNoteInfoModel?.textContent
        return textContent?.let {
            val isOnlyEmoji = ServiceManager.get().getService(IExternalService::class.java).publishService().onlyEmoji(it)
            if (isOnlyEmoji) "emoji" else "text"
        } ?: ""
    }
    if (isPhotoMvMode) return "slideshow"
    // These three template mappings apply only when the template-schema branch above did not set
    // notFromTemplateSchema to false.
    if (isMvThemeVideoType && notFromTemplateSchema) return "mv"
    if (isCutSameVideoType && notFromTemplateSchema) return "mv"
    if (isPugcOrUgcTemplate && notFromTemplateSchema) return "mv"
    if (creativeModel.livePhotoModel?.enableLiveMode == true) return "live"
    if (isStickPointMode || editMusicSyncMode) return "sound_sync"
    // For On This Day items the share and avet checks are skipped. Such an item that is not a
    // photo canvas ends up as "video".
    if (creativeModel.onThisDayData.isFromOnThisDay) {
        if (CanvasChecker.isPhotoCanvas(canvasVideoData)) return "photo_canvas"
        if (isPhotoCreationMode) return "multi_photo"
    } else {
        if (CanvasChecker.isMusicShare(canvasVideoData) || CanvasChecker.isShare(canvasVideoData)) return "share"
        if (CanvasChecker.isPhotoCanvas(canvasVideoData)) return "photo_canvas"
        // The legacy avet content type is consulted only for items that are not On This Day and
        // are not share or photo canvas.
        if (avetParameter != null) return avetParameter.contentType
    }
    return "video"
}

fun VideoPublishEditModel.isPugcTemplateAutoCut(): Boolean {
    // Finds the template entry whose source (mapped from the curSource ordinal) and index match
    // the current selection, then compares its type. Outside auto-cut mode, or when nothing
    // matches, the result is false. isAigcAutoCutTemplate and isCutSameAutoCutTemplate repeat this
    // lookup against other template types.
    if (!isCurrentAutoCutMode) {
        return false
    }
    val autoCutModel = creativeModel.autoCutModel
    return autoCutModel.templateList
        .firstOrNull {
            it.source == AutoCutSourceMapper.fromOrdinal(autoCutModel.curSource) &&
                    it.indexFromSource == autoCutModel.curIndexFromSource
        }
        ?.let { it.templateType == TemplateType.PUGC_TEMPLATE.value }
        ?: false
}

val VideoPublishEditModel.hasPhotoAndVideo: Boolean
    get() = photoCount > 0 && videoCount > 0 && isFastImport

val VideoPublishEditModel.isNowsNormalType: Boolean
    get() = creativeModel.nowsShootModel?.type == 0

val VideoPublishEditModel.hasAnyEditEffect: Boolean
    get() = hasStickers() || timeEffect != null || EffectListUtils.isNotEmpty(effectList) || selectedId != 0

val VideoPublishEditModel.isFromPublishCard: Boolean
    get() = when (shootEnterMethod) {
        "click_publish_card_plus",
        "click_publish_card_create_new_story",
        "click_view_lists_panel_camera_icon",
        "click_view_lists_panel_profile_plus",
        "click_view_lists_panel_camera_button",
        -> true
        else -> false
    }

val VideoPublishEditModel.viaSendToDM: Boolean
    get() = creativeModel.initialModel.highLightVideoParametersModel.scene == "send_to_dm"

val VideoPublishEditModel.isNotTextCreation: Boolean
    get() = !isTextCreation

val VideoPublishEditModel.isDraft: Boolean
    get() = creativeModel.draftInfoModel.isDraft

val VideoPublishEditModel.canRetakeVideo: Boolean
    get() {
        // updateMultiEditSupport also writes the support flag onto multiEditVideoRecordData, so
        // reading this property changes that record. Shared AR and duet sessions can never retake.
        if (!updateMultiEditSupport() ||
            sharedARModel != null ||
            isDuet) return false

        // With a background video, the editor service must allow retake, at least one segment must
        // have both a background video and its time info, and the settings switch must be on. The
        // id and the two booleans go to the settings provider exactly as written.
        if (containBackgroundVideo) {
            if (!CreativeServices.get().getEditorService().supportsBackgroundRetake(this)) {
                return false
            }
            var hasNonEmptyBackVideo = false
            for (videoSeg in finalVideoList) {
                if (videoSeg.backgroundVideo != null && videoSeg.getmBackgroundVideoTimeInfo() != null) {
                    hasNonEmptyBackVideo = true
                    break
                }
            }
            if (!hasNonEmptyBackVideo ||
                !SettingsManager.getPrimaryProvider().getBooleanValue(
                    31744,
                    "studio_editor_pro_enable_gsv", true, false)
            ) {
                return false
            }
        }

        // Even after the background checks pass, cut-same videos and photo MV never allow retake,
        // and supportRetake must be set.
        return supportRetake && !isCutSameVideoType && !isPhotoMvMode
    }

val VideoPublishEditModel?.isBlockingLeave: Boolean
    get() {
        if (this == null) {
            return false
        }
        // Leaving is blocked only when the AIGC task both requires blocking and is still blocked
        // by loading. A null receiver never blocks.
        val taskInfo = creativeModel.editorProAIGCInfoModel.taskInfoInCreativeModel
        return taskInfo.needBlockLeaveEditorPro && taskInfo.isBlockByLoading
    }

val VideoPublishEditModel.isPhotoEditorType: Boolean
    get() = creativeModel.creativeFlowData.editorProModel?.openEditToolType == "photo_editor"

val VideoPublishEditModel.isFromChangeAvatar: Boolean
    get() = creativeModel.changeAvatarModel.isFromChangeAvatar

val VideoPublishEditModel.isCanvasVideo: Boolean
    get() = CanvasChecker.isPhotoCanvas(canvasVideoData)

val VideoPublishEditModel.isCanvasVideoType: Boolean
    get() = canvasVideoData?.let { CanvasChecker.isPhotoCanvas(it) && CanvasChecker.getMediaCount(it) == 1 } ?: false

val VideoPublishEditModel.isSingleSegmentVideo: Boolean
    get() {
        // This logs its inputs on every read. A multi-video is never single-segment and a cut
        // import always is. Otherwise the segment description is parsed and must hold exactly one
        // entry; a null or empty description gives false.
        EditLog.d("isSingleSegmentVideo: $isMultiVideo $fromCut $videoSegmentsDesc")
        return when {
            isMultiVideo -> false
            fromCut -> true
            videoSegmentsDesc.isNullOrEmpty() -> false
            else -> CameraComponentModel.parseSegmentsDesc(videoSegmentsDesc).size == 1
        }
    }

val VideoPublishEditModel.isFromCreateTemplate: Boolean
    get() = creativeModel.pugcTemplateData.isFromCreateTemplate

fun VideoPublishEditModel.isAigcAutoCutTemplate(): Boolean {
    if (!isCurrentAutoCutMode) {
        return false
    }
    val autoCutModel = creativeModel.autoCutModel
    return autoCutModel.templateList
        .firstOrNull {
            it.source == AutoCutSourceMapper.fromOrdinal(autoCutModel.curSource) &&
                    it.indexFromSource == autoCutModel.curIndexFromSource
        }
        ?.let { it.templateType == TemplateType.AIGT.value }
        ?: false
}

fun VideoPublishEditModel.isCutSameAutoCutTemplate(): Boolean {
    if (!isCurrentAutoCutMode) {
        return false
    }
    val autoCutModel = creativeModel.autoCutModel
    return autoCutModel.templateList
        .firstOrNull {
            it.source == AutoCutSourceMapper.fromOrdinal(autoCutModel.curSource) &&
                    it.indexFromSource == autoCutModel.curIndexFromSource
        }
        ?.let { it.templateType == TemplateType.CUT_SAME.value }
        ?: false
}

val VideoPublishEditModel.isVideoNotCompressed: Boolean
    get() = cut2EditTransferModel?.isVideoCompressed?.not() ?: isFastImport

val VideoPublishEditModel.isPugcOrUgcTemplate: Boolean
    get() = isPugcTemplateType || isUgcTemplateCategory

val VideoPublishEditModel.isStoryWithCanvas: Boolean
    get() = TextUtils.equals(mShootWay, "story") && isCanvasVideoType

val VideoPublishEditModel.shouldShowPostGuide: Boolean
    get() {
        // Each check is a veto that returns false. Only when all pass does the editor service get
        // the final say.
        if (!CreativeServices.get().accountService.isLogin) {
            return false
        }

        if (CreativeServices.get().accountService.isRestrictedAccount()) {
            return false
        }

        if (!PostModeState.isActive()) {
            return false
        }
        // In post mode 1, uploaded content is excluded. This evaluates the whole
        // getContentSourceType chain.
        if (PostModeState.getMode() == 1 && getContentSourceType() == "upload") {
            return false
        }
        // Only single-media canvas videos, live photo edits, or photo MV with exactly one selected
        // media get past here. A null media list fails, because null is not equal to 1.
        if (!isCanvasVideoType && !isLivePhotoEdit) {
            when {
                isPhotoMvMode -> {
                    if (mvCreateVideoData?.selectMediaList?.size != 1) {
                        return false
                    }
                }
                else -> return false
            }
        }
        if (isTextCreation) {
            return false
        }

        if (isPhotoCreationMode) {
            return false
        }

        if (creativeModel.changeAvatarModel.isFromChangeAvatar) {
            return false
        }

        if (isEnterFromBulletin) {
            return false
        }
        if (CanvasChecker.isMusicShare(canvasVideoData)) {
            return false
        }

        if (CanvasChecker.isRestrictedCanvas(canvasVideoData)) {
            return false
        }

        return !CreativeServices.get().getEditorService().blocksPostGuide(this)
    }

val VideoPublishEditModel.isNotDraft: Boolean
    get() = !isDraft || isFromRestoreRecover

val VideoPublishEditModel.isSingleImageAlbum: Boolean
    get() = imageAlbumData?.imageList?.size == 1

val VideoPublishEditModel.isStitchOrDuetOrSpecialEntrance: Boolean
    get() = isStitchMode || isDuet || mShootWay in listOf(
        "single_song", "prop_page", "mv_page", "click_internal_entrance", "prop_reuse", "mv_reuse",
        "ugc_template", "pugc_template", "autocut_anchor", "add_yours"
    )

val VideoPublishEditModel.isEffectMaterialNotRecommended: Boolean
    get() {
        // True only when a material is selected, it is an effect, and it explicitly did not come
        // from recommendation. A null selection gives false.
        val source = creativeModel.mixEditingModel.selectedMaterialItem
        return source?.materialType == MixEditingMaterialType.EFFECT_TYPE && source?.fromMixEditingRecommend == false
    }

// -----------------------------------------------------------------------------
// IntentExtensions
// -----------------------------------------------------------------------------

fun putModelIntoIntent(intent: Intent, model: VideoPublishEditModel) {
    // The model and its creativeModel go in as separate extras. getModelFromIntent reads "args"
    // and then overwrites creativeModel with what CreativeModelUtils reads back, so both writes
    // belong together.
    intent.putExtra("args", model as Serializable)
    CreativeModelUtils.writeToIntent(intent, model.creativeModel)
}

fun getModelFromIntent(intent: Intent): VideoPublishEditModel {
    // An intent with no VideoPublishEditModel under "args" makes this cast throw rather than
    // return null.
    val model = intent.getSerializableExtra("args") as VideoPublishEditModel
    model.creativeModel = CreativeModelUtils.readFromIntent(intent)
    // This runs after creativeModel is replaced, so the refresh sees the restored creative model.
    model.refreshOldFieldIfNeeded()
    return model
}

fun putModelIntoBundle(bundle: Bundle, model: VideoPublishEditModel) {
    // Unlike putModelIntoIntent, only the serialized model is stored; the creative model is not
    // written as its own entry.
    BundleUtils.putSerializable(bundle, "args", model)
}

fun applyPrivateVisibility(isPrivate: Int, activity: Activity, model: VideoPublishEditModel) {
    // The flag is stored on the model before the visibility helper applies the same value.
    model.isPrivate = isPrivate
    // the publish service's visibility helper is resolved before the visibility is applied
    CreativeServices.get().getPublishService().getVisibilityHelper()
    VideoVisibilityHelper.applyVisibility(isPrivate)
}

// -----------------------------------------------------------------------------
// Sticker / Avatar
// -----------------------------------------------------------------------------

fun VideoPublishEditModel.getSocialAvatarExpressions(): String? {
    // Takes the first expression of the first social avatar sticker. An empty list at either level
    // yields null.
    return creativeModel.stickerModel.socialAvatarStickerModels.firstOrNull()?.expressions?.firstOrNull()
}

val VideoPublishEditModel?.hasAiPlaygroundClipGuide: Boolean
    get() = this?.creativeModel?.editorProAIGCInfoModel?.aiPlaygroundCameraModel?.showEditVideoClipGuide == true

val VideoPublishEditModel.isAiLiveVideoToImage: Boolean
    get() = getAILivePhotoModel().switchFromImageModel?.switchStyle == EditSwitchStyle.VIDEO_TO_IMAGE

val VideoPublishEditModel.isImageToVideoSwitch: Boolean
    get() = creativeModel.imageEditModel.enterFromImageSwitch && (getAILivePhotoModel().switchFromImageModel?.switchStyle == EditSwitchStyle.IMAGE_TO_VIDE) && !isPhotoCreationMode

fun VideoPublishEditModel.getAllTextStickerModels(): List<TextStickerModel> {
    val albumData = imageAlbumData
    // In photo mode with album data, and not a static canvas edit, text stickers are gathered
    // image by image in album order. Images without new-engine sticker info add nothing. Otherwise
    // the creative model's own list is returned as-is.
    return if (isPhotoCreationMode && albumData != null && !isCanvasStaticEdit) {
        val list = ArrayList<TextStickerModel>()
        for (data in albumData.imageList) {
            list.addAll(data.stickerInfoNewEngine?.textStickerModels ?: emptyList())
        }
        list
    } else {
        creativeModel.stickerModel.textStickerModels
    }
}

// -----------------------------------------------------------------------------
// Filter / Effects
// -----------------------------------------------------------------------------

fun getSelectedFilterBean(model: VideoPublishEditModel, provider: FilterProvider): FilterBean? {
    // Lookups are tried in order: filter id, then resource id, then selectedId. A match has its
    // compare key reset before it is returned. A NumberFormatException from a lookup is swallowed
    // and the next source is tried.
    model.selectedFilterId?.let {
        try {
            var filterBook: FilterBean?

            filterBook = EffectResponseLookup.findByFilterId(provider.getFilterList(), it)
            if (filterBook != null) {
                filterBook.resetCompareKey()
                return filterBook
            }
        } catch (e: NumberFormatException) {
            // do nothing
        }
    }

    // Reached when there is no filter id, the lookup by id found nothing, or it threw.
    model.selectedFilterResId?.let {
        var filterBook: FilterBean?
        try {
            filterBook = EffectResponseLookup.findByResId(provider.getFilterList(), it)
            if (filterBook != null) {
                filterBook.resetCompareKey()
                return filterBook
            }
        } catch (e: NumberFormatException) {
            filterBook = null

        }
        if (filterBook != null) {
            return filterBook
        }
    }

    // A negative selectedId returns a fresh empty FilterBean rather than null. Zero or positive
    // ids are looked up, and that lookup can still return null.
    if (model.selectedId < 0) {
        return FilterBean()
    }

    return EffectResponseLookup.findBySelectedId(provider.getFilterList(), model.selectedId)
}

// -----------------------------------------------------------------------------
// Mob / avet parameters
// -----------------------------------------------------------------------------

fun VideoPublishEditModel.buildMobParam(pageType: String?, enterMethod: String?, selectedTab: String?): MobParam {
    // Each call re-reads media counts and re-evaluates getContentSourceType, getContentTypeStr and
    // getShootModeName, so the result reflects the model's current state.
    val mediaCount = PublishEventUtils.getMediaCounts(this)
    // True only when both counts are known and their sum is above 1. Example: 1 + 1 gives true, 1
    // + 0 gives false, and a null count gives false.
    val multiEditPictures = mediaCount.first != null && mediaCount.second != null && ((mediaCount.first!! + mediaCount.second!!) > 1)
    // Recommended POI ids are passed only when the show flag is 1 and the recommended POI list is
    // non-empty. Otherwise the value is null.
    val recPoiIdList = creativeModel.editPostModel?.poiReTagInfo?.let {
        if (it.editPostShowRecPoi == 1) {
            if (!it.poiReTagRecPoiList.isNullOrEmpty()) {
                it.recPoiIdList
            } else {
                null
            }
        } else {
            null
        }
    }
    // Arguments are positional and must keep MobParam's constructor order. The shoot way falls
    // back to pageType when it is null.
    return MobParam(
        pageType,
        mShootWay ?: pageType,
        creationId,
        shootEnterMethod,
        getContentSourceType(),
        multiEditPictures,
        getContentTypeStr(),
        getShootModeName(),
        musicId,
        allEffectListStr,
        creativeModel?.commonMobModel?.hashtagList,
        previewInfo?.previewVideoLength,
        stickerID,
        enterMethod,
        selectedTab,
        recPoiIdList
    )
}

val VideoPublishEditModel.enterFromPage: String
    get() = if (true ==
        creativeModel?.postPageModel?.isEnterFromEPDirectly) {
        "editor_pro"
    } else {
        enterFrom ?: ""
    }

// -----------------------------------------------------------------------------
// Enter source / fallback
// -----------------------------------------------------------------------------

fun VideoPublishEditModel.getEnterFromForMob(isDraft: Boolean): String? {
    // Rules run in order and the first match wins: music-share canvas, sub-only page,
    // H5/educate/EOY/evergreen/prop-review ways, local service H5, direct story upload, draft
    // extra data, the nearby button, then shoot extra data or the AI chat room.
    val canvas = canvasVideoData
    if (canvas != null && CanvasChecker.isMusicShare(canvas)) {
        return "single_song"
    }
    if (mShootWay == "sub_only_video_page") {
        return "sub_only_video_page"
    }
    if (mShootWay == "photo_h5" || isEducatePhase || isEoyPhotoOrEvergreen ||
        mShootWay in setOf(
            "prop_personal_homepage_reviewing",
            "prop_personal_homepage_reject",
            "prop_anchor_reviewing",
        )) {
        return enterFrom
    }
    if (mShootWay == "local_service_h5") {
        return creativeModel.shootEnterFrom
    }
    if (mShootWay == "story") {
        val commonMobModel = creativeModel.commonMobModel
        if (commonMobModel.isUploadDirectEnter) {
            return commonMobModel.shootEnterFrom
        }
    }
    // For drafts, the stored extra data value is returned even when it is null or empty.
    if (isDraft && creativeFlowData.shootExtraData != null) {
        return creativeFlowData.shootExtraData?.shootEnterFrom
    }
    if (mShootWay == "nearby_post_now_button") {
        return "homepage_nearby"
    }
    // Without an AI chat model, a non-null shoot-extra enter-from is used. An empty one is
    // replaced by the external enter-from service value, and if that is also empty (or the value
    // was null) enterFrom is returned. With an AI chat model, the chat room's enterFrom is
    // returned, possibly null.
    val aiChatGenModel = creativeModel.aiChatGenModel
    if (aiChatGenModel == null) {
        val shootExtraData = creativeModel.creativeFlowData.shootExtraData
        if (shootExtraData != null) {
            var shootEnterFrom = shootExtraData.shootEnterFrom
            if (shootEnterFrom != null) {
                if (shootEnterFrom.isEmpty()) {
                    shootEnterFrom = ServiceManager.get().getService(IExternalService::class.java).enterFromService().enterFrom
                }
                if (!shootEnterFrom.isNullOrEmpty()) {
                    return shootEnterFrom
                }
            }
        }
        return enterFrom
    }
    return aiChatGenModel.chatRoomModel?.enterFrom
}

fun VideoPublishEditModel.getOriginValue(): Int {
    // Starts from realOrigin when it is set, else origin. In camera layout edit, having both shots
    // and uploads forces 2. Example: 1 shot and 2 uploads give 2; 0 shots leave the base value.
    var originValue = editorProModel.realOrigin ?: origin
    if (PublishModelChecks.isCameraLayoutEdit(this)) {
        val layoutMediaCount = creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getShotCount(it) } ?: 0
        creativeModel.cameraLayoutModel?.let {
            if (LayoutMediaCounts.getUploadCount(it) > 0 && layoutMediaCount > 0) {
                originValue = 2
            }
        }
    }
    return originValue
}

// Avet metrics
val VideoPublishEditModel.imageCount: Int
    get() = imageAlbumData?.imageList?.size ?: 0

val VideoPublishEditModel.filterIdsJoined: String
    get() {
        // A static canvas edit reports its single selected filter id. Otherwise ids are joined
        // with commas in image order. If every image has an empty id, or the list is empty, the
        // result is "". Example: ids "" and "12" give ",12".
        if (isCanvasStaticEdit) {
            return selectedFilterId ?: ""
        }
        val imageList = imageAlbumData?.imageList
        if (imageList != null && imageList.all { it.filterInfo.filterId.isEmpty() }) {
            return ""
        }
        return imageAlbumData?.imageList?.joinToString(
            ",") { it.filterInfo.filterId.toString() } ?: ""
    }

val VideoPublishEditModel.filterLabelsJoined: String
    get() {
        // The emptiness test looks at filter ids, not names. Names are joined, blanks included,
        // whenever at least one image has an id.
        if (isCanvasStaticEdit) {
            return selectedFilterLabel ?: ""
        }
        val imageList = imageAlbumData?.imageList
        if (imageList != null && imageList.all { it.filterInfo.filterId.isEmpty() }) {
            return ""
        }
        return imageAlbumData?.imageList?.joinToString(
            ",") { it.filterInfo.filterName.toString() } ?: ""
    }

// Draft restore helpers
fun DraftInfoModel.restoreDraftSnapshot() {
    // A published draft is turned back into a normal draft: the published flag, time and item id
    // are cleared and isConvertToNormalDraft is set. Other drafts are left untouched.
    if (isPublishedDraft) {
        isPublishedDraft = false
        publishedTime = 0L
        publishedAwemeId = ""
        isConvertToNormalDraft = true
    }
}

fun VideoPublishEditModel.isMusicSyncNeeded(): Boolean {
    // Drafts or instance-state restores with music sync mode on need sync. Any other draft never
    // does. A fresh session needs it only when the cut transfer model asks for it and it is not a
    // live photo edit.
    if ((creativeModel.draftInfoModel.isDraft || isRestoreFromSaveInstance) && editMusicSyncMode) {
        return true
    }
    if (creativeModel.draftInfoModel.isDraft) {
        return false
    }
    val transferModel = cut2EditTransferModel
    return transferModel != null && transferModel.musicSyncMode && !isLivePhotoEdit
}

fun VideoPublishEditModel.getRoundRatioType(): String {
    // Text creation gives "2". Nows with round enabled gives "1" for 9:16 and "3" otherwise.
    // Everything else gives "1".
    return when {
        isTextCreation -> "2"
        creativeModel.nowsShootModel?.editData?.enableRound == true ->
            if (creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio == true) "1" else "3"
        else -> "1"
    }
}

fun VideoPublishEditModel.getHdrType(): Int {
    // Returns the first HDR type that is neither 0 nor -1. If only 0 was seen it returns 0, and if
    // nothing usable was found it returns -1. Example: types [0, -1, 2] give 2, and [0, -1] give
    // 0.
    val videoList = previewInfo?.videoList ?: return -1
    var hdrType = -1
    for (editVideoSegment in videoList) {
        val curHdrType: Int
        // With the video info cache on, images and paths the media-type cache marks true are
        // skipped, and info comes from the cache. Because && binds tighter than ||, isImage skips
        // a segment even when the media-type cache is off. Otherwise VEUtils reads the file, and
        // null info or a null HDR type skips the segment.
        if (VideoInfoCacheConfig.isEnabled()) {
            if (MediaTypeCacheConfig.isEnabled() &&
                CreativeServices.get().getMediaCacheService().getMediaTypeCache(editVideoSegment.videoPath) == true ||
                editVideoSegment.isImage) {
                continue
            }
            val info = VideoFileInfoCache.getCachedVideoInfo(editVideoSegment.videoPath) ?: continue
            curHdrType = info.HDRType
        } else {
            val info = VEUtils.getVideoFileInfo(editVideoSegment.videoPath) ?: continue
            curHdrType = info.HDRType ?: continue
        }
        when (curHdrType) {
            0 -> if (hdrType == -1) hdrType = 0
            -1 -> continue
            else -> return curHdrType
        }
    }
    return hdrType
}

// -----------------------------------------------------------------------------
// Content detection helpers
// -----------------------------------------------------------------------------

fun VideoPublishEditModel.getShootModeName(): String {
    // Template MV, templates and text modes win before shootMode is consulted. Several codes share
    // a label, and unmapped codes give "".
    if (isTemplateMv) {
        return "mv"
    } else if (PublishModelChecks.isTemplateVideo(this) || isCutSameVideoType || isPugcOrUgcTemplate) {
        return "templates"
    } else if (isTextModeWhenInit || hasText2ImageText) {
        return "text"
    } else {
        return when (shootMode) {
            2 -> "fast_shoot"
            8 -> "video"
            20, 23, 29 -> "quick_video"
            25 -> "ab_roll"
            27 -> "group_shot"
            10 -> "video_15"
            11 -> "video_60"
            30 -> "story_reveal"
            14 -> "video_180"
            15 -> "fast_shoot"
            16 -> "photo"
            17 -> "video"
            18 -> "video_600"
            else -> ""
        }
    }
}

fun VideoPublishEditModel.getImportSourceType(): String {
    // importLen counts entries with a non-empty origin path. tplCnt counts entries whose path
    // contains the template namespace or the editor-pro record path. Zero template entries give
    // "upload", equal counts give "shoot", and anything else is mixed. A null list leaves both
    // counts null, so the result is "shoot". Example: 3 paths with 1 template gives
    // "shoot_and_upload".
    val importLen = creativeModel.albumModel.importInfoList?.count {
        StringParser.isNotEmpty(it.originImportPath)
    }

    var tplCnt: Int? = null
    val infoList = creativeModel.albumModel.importInfoList
    if (infoList != null) {
        tplCnt = infoList.count {
            it.originImportPath?.contains(PathScene.UGC_TEMPLATE.nameSpace) == true
                    || it.originImportPath?.contains("/record/editor_pro") == true
        }
        if (tplCnt == 0) return "upload"
    }
    return if (importLen == tplCnt) "shoot" else "shoot_and_upload"
}

fun VideoPublishEditModel.getImportUploadType(): String {
    // Here importLen is the raw list size, so entries with empty paths count too. Example: one
    // template path plus one empty path gives "shoot_and_upload" here but "shoot" from
    // getImportSourceType.
    val importLen = creativeModel.albumModel.importInfoList?.size

    var tplCnt: Int? = null
    val infoList = creativeModel.albumModel.importInfoList
    if (infoList != null) {
        tplCnt = infoList.count {
            it.originImportPath?.contains(PathScene.UGC_TEMPLATE.nameSpace) == true
                    || it.originImportPath?.contains("/record/editor_pro") == true
        }
        if (tplCnt == 0) return "upload"
    }
    return if (importLen == tplCnt) "shoot" else "shoot_and_upload"
}

fun VideoPublishEditModel.getText2ImageIndex(): Int {
    // Gives -1 when the album list is null or has no text-to-image item.
    return creativeModel.imageAlbumModel?.imageList?.indexOfFirst { it.isText2Image } ?: -1
}

fun VideoPublishEditModel.getCanvasBackgroundFileName(): String {
    // Returns the text after the last "/". A path with no "/" comes back whole, and a missing path
    // gives "".
    return canvasVideoData?.background?.filePath?.substringAfterLast("/") ?: ""
}

fun VideoPublishEditModel.getFollowUpItemId(st: String?): String? {
    // Applies only to stitch, duet or special-entrance sessions entered from the feed; all others
    // give "". A non-empty st is returned as-is. Otherwise the first comma-separated entry of the
    // stored groups is read through ListProtector at index 0.
    if (isStitchOrDuetOrSpecialEntrance && creativeModel.followUpPublishTrackerModel.enterRecordFromFeed) {
        if (!StringParser.isNotEmpty(st)) {
            val followUpItemIdGroups = creativeModel.followUpPublishTrackerModel.followUpItemIdGroups
            if (followUpItemIdGroups.isNullOrEmpty()) {
                return ""
            }
            return ListProtector.get(followUpItemIdGroups.split(","), 0) as String
        }
        return st
    }
    return ""
}

/**
 * Uses the session-wide follow-up item id as the st argument.
 */
fun VideoPublishEditModel.getDefaultFollowUpItemId(): String? = getFollowUpItemId(PublishSessionState.followUpItemId)

fun VideoPublishEditModel.getCanvasRatio(): String? {
    // A non-photo canvas gives null and nows shots give "9:16" or "3:4". Otherwise the first
    // import's width/height is bucketed, and a shared boundary goes to the earlier range, so 1.56
    // gives "16:9". Example: 1080x1920 is 0.5625, giving "9:16". No import info gives "unknown". A
    // zero height makes the double division Infinity or NaN, which falls to "9:16".
    if (!CanvasChecker.isPhotoCanvas(canvasVideoData)) return null
    val nowsShootModel = creativeModel.nowsShootModel
    if (nowsShootModel != null) {
        return if (nowsShootModel.nowsExtra?.is9To16Ratio == true) {
            "9:16"
        } else {
            "3:4"
        }
    }
    val inf = importInfoList?.firstOrNull() ?: return "unknown"
    val ratio = inf.videoWidth.toDouble() / inf.videoHeight
    return when {
        ratio in 1.56..100.0 -> "16:9"
        ratio in 1.165..1.56 -> "4:3"
        ratio in 0.875..1.165 -> "1:1"
        ratio in 0.65625..0.875 -> "3:4"
        else -> "9:16"
    }
}

fun VideoPublishEditModel.getFromItemIdOrDefault(): String {
    // Gives "-1" unless the session is stitch, duet, single song or prop page and fromItemId is
    // non-empty.
    return if (isStitchMode || isDuet || mShootWay in listOf("single_song", "prop_page")) {
        fromItemId.takeUnless { it.isNullOrEmpty() } ?: "-1"
    } else "-1"
}

fun getHashTagNames(list: List<AVTextExtraStruct>?): List<String> {
    // Null hashtag names become "", so the output keeps the input's size and order. A null list
    // gives an empty list.
    return list?.map { it.hashTagName ?: "" } ?: emptyList()
}

fun VideoPublishEditModel.hasText2ImageSegment(): Boolean {
    return creativeModel.imageAlbumModel?.imageList?.any { it.isText2Image } == true
}

fun VideoPublishEditModel.hasEffectsOrStickers(): Boolean {
    // An effect sticker returns true at once. The deeper checks run only when there is no effect
    // list, no auto-cut, no combine caches, no anim ids, no keyframes and no text motion;
    // otherwise the function falls through to true.
    if (infoStickerModel?.stickers?.any { StickerFilter.isEffectSticker(it) } == true) {
        return true
    }

    if (EffectListUtils.isEmpty(effectList) && !isCurrentAutoCutMode &&
        editorProModel.magicCombineEffectAlgoCachePaths.isEmpty() &&
        editorProModel.videoAnimEffectIds.isEmpty() && !hasNleKeyframeEffects() && !hasTextMotion()) {

        // Parses nleData into nleModel only when no model exists yet, loading the NLE library
        // first, and stores the result on the model so later calls reuse it. LJIIL and LJIIIIZZ
        // are called exactly as they are.
        if (nleModel == null) {
            val data = nleData
            if (data != null && StringParser.isNotEmpty(data)) {
                NleLibraryLoader.load(2)
                val editor = NleEditorFactory.create()
                editor.LJIIL(nleData)
                nleModel = editor.LJIIIIZZ()
            }
        }

        // Any enabled video track whose slot returns a non-null LJIILIIL() counts as having an
        // effect.
        val nleTracks = nleModel?.tracks
        if (nleTracks != null) {
            val videoSlots = nleTracks
                .filter { TrackKind.VIDEO == it.LJIJ() && it.enable }
                .flatMap { it.LJIILLIIL() }
            if (videoSlots.any { it.LJIILIIL() != null }) {
                return true
            }
        }

        // Returns false only when the segment effects, retouch paths, adjust filter paths and edit
        // stickers are all empty.
        if (editorProModel.videoSegmentEffects.isEmpty() &&
            editorProModel.retouchResPathList.isEmpty() &&
            editorProModel.adjustFilterResourcePaths.isEmpty() &&
            !StickerChecks.hasEditStickers(creativeModel.stickerModel)) {
            return false
        }
    }

    return true
}

fun VideoPublishEditModel?.hasNleKeyframeEffects(): Boolean {
    if (this == null) {
        return false
    }
    // Uses the same lazy parse as hasEffectsOrStickers, so calling either one may fill nleModel
    // for the other.
    if (nleModel == null) {
        val data = nleData
        if (data != null && StringParser.isNotEmpty(data)) {
            NleLibraryLoader.load(2)
            val editor = NleEditorFactory.create()
            editor.LJIIL(nleData)
            nleModel = editor.LJIIIIZZ()
        }
    }
    return nleModel.hasNleKeyframeOrSlot()
}

val VideoPublishEditModel.isCanvasStaticEdit: Boolean
    get() = isSingleStaticImage && (CanvasChecker.isPhotoCanvas(canvasVideoData) || isLivePhotoStaticEdit)

fun VideoPublishEditModel.hasExportedEffects(): Boolean {
    return creativeModel.mobileEffectsModel2.exportedEffects.isNotEmpty()
}

fun NLEModel?.hasNleKeyframeOrSlot(): Boolean {
    if (this == null) {
        return false
    }
    // True if any slot on any track has a non-empty LJIJJ() list, or a non-empty list after
    // flattening LJ() across LJJIII(). A null model or null tracks give false.
    val allTracks = tracks ?: return false
    return allTracks.flatMap {
        it.LJIILLIIL()
    }.any { slot ->
        slot.LJIJJ().size > 0 || slot.LJJIII().flatMap { it.LJ() }.isNotEmpty()
    }
}

fun VideoPublishEditModel.canvasSizeDiffers(): Boolean =
    videoCanvasWidth != outVideoWidth || videoCanvasHeight != outVideoHeight

fun VideoPublishEditModel.isDraftNotRestored(): Boolean {
    return isDraft && !isFromRestoreRecover
}

fun hasChildMobileEffect(model: VideoPublishEditModel): Boolean {
    var containSingleMobileEffect = false
    // True only when some original segment carries a sticker id and mobile-effect sticker info,
    // and every entry in isChildEffect is true. A null or empty child list gives false.
    if (model.multiEditVideoRecordData?.originalSegments != null) {
        for (seg in model.multiEditVideoRecordData?.originalSegments!!) {
            if (!seg.stickerId.isNullOrEmpty() && seg.stickerInfo != null &&
                seg.stickerInfo!!.isMobileEffect) {
                containSingleMobileEffect = true
            }
        }
    }
    val isChildList = model.creativeModel.effectData.isChildEffect
    if (!isChildList.isNullOrEmpty()) {
        var containChildStickerEffect = true
        for (effectIsChild in isChildList) {
            if (!effectIsChild) {
                containChildStickerEffect = false
                break
            }
        }
        if (containSingleMobileEffect && containChildStickerEffect) {
            return true
        }
    }
    return false
}

fun hasMobileEffectInSegments(model: VideoPublishEditModel): Boolean {
    // True if any original segment's sticker info is a mobile effect. Missing record data gives
    // false.
    return model.multiEditVideoRecordData?.originalSegments?.any {
        it.stickerInfo != null && it.stickerInfo!!.isMobileEffect
    } == true
}

fun hasStackableEffectInSegments(model: VideoPublishEditModel): Boolean {
    // Same scan as hasMobileEffectInSegments, but tests the stackable flag.
    return model.multiEditVideoRecordData?.originalSegments?.any {
        it.stickerInfo != null && it.stickerInfo!!.isStackableEffect
    } == true
}

fun hasMobileEffectSticker(model: VideoPublishEditModel): Boolean {
    // Photo mode checks the model's own sticker info; other modes check each original segment.
    return if (model.isPhotoCreationMode) {
        model.stickerInfo?.isMobileEffect == true
    } else {
        model.multiEditVideoRecordData?.originalSegments?.any { seg ->
            seg.stickerInfo != null && seg.stickerInfo.isMobileEffect
        } == true
    }
}

fun VideoPublishEditModel.hasTemplateMobParams(): Boolean {
    return creativeModel.mixEditingModel.templateMobParams != null
}

fun VideoPublishEditModel.hasMvTemplateSearch(): Boolean {
    return creativeModel.mvModel.templateTabSearchModel != null
}

fun VideoPublishEditModel.hasNowsShoot(): Boolean {
    return creativeModel.nowsShootModel != null
}

val VideoPublishEditModel.isStoryPost: Boolean
    get() {
        // A story shoot way counts unless the nows model marks it as a normal publish.
        return mShootWay == "story" && !isNowsNormalPublish
    }

val VideoPublishEditModel.isNowsNormalPublish: Boolean
    get() {
        return creativeModel.nowsShootModel?.isNormalPublish == true
    }

val VideoPublishEditModel.isPhotoMvOrCanvas: Boolean
    get() {
        return isPhotoMvMode || CanvasChecker.isPhotoCanvas(canvasVideoData)
    }

val VideoPublishEditModel.isEducatePhase: Boolean
    get() {
        return mShootWay == "educate_phase_iii" ||
            mShootWay == "educate_phase_iii_feedback"
    }

val VideoPublishEditModel.isUgcAnchor: Boolean
    get() {
        val res = creativeModel.ugcTemplateData.isUgcTemplateFromAnchor
        return res
    }

val VideoPublishEditModel.isCanvasLargerThanVideo: Boolean
    get() = videoCanvasWidth > 0 && videoCanvasHeight > 0 &&
            (videoCanvasWidth >= videoWidth() || videoCanvasHeight >= videoHeight())

val VideoPublishEditModel?.isFromAiPlayground: Boolean
    get() = this?.creativeModel?.editorProAIGCInfoModel?.aiPlaygroundCameraModel?.fromAiPlayground == true

val VideoPublishEditModel.autoEnhanceEnabled: Boolean
    get() = if (isPhotoCreationMode) imageAlbumData?.autoEnhanceOn ?: false else autoEnhanceOn

fun VideoPublishEditModel.getContentTypeCode(): Int {
    // Checks run in a fixed order and the first match returns its code. Photo MV items and photo
    // canvases skip the inner block and get the final code; other video items end at the bulletin
    // check.
    val pages = arrayOf(InteractStickerTrackPage.TRACK_PAGE_RECORD)
    val stickerContext = mainBusinessContext?.mInteractStickerContext
    // Record-page sticker structs are copied into a LinkedList only so their emptiness can be
    // tested. The value is null when the context is absent or empty.
    val stickerStructs = if (stickerContext != null && !stickerContext.isEmpty(pages)) {
        LinkedList(stickerContext.getStickerStructsByPage(pages))
    } else {
        null
    }
    if (!CollectionUtils.isEmpty(stickerStructs)) {
        return 54
    }
    if (!creativeModel.stickerModel.liveShareStickerModels.isNullOrEmpty()) {
        return 190
    }
    if (textPublishUploadModel != null) {
        return 230
    }
    if (ttStoryUploadModel != null && isPhotoCreationMode) {
        return 152
    }
    if (isPhotoCreationMode) {
        return 150
    }
    if (isTextCreation) {
        return 160
    }
    if (!isPhotoMvMode) {
        if (isMvThemeVideoType || isCutSameVideoType || isPugcOrUgcTemplate) {
            return 53
        }
        if (isStitchMode) {
            return 58
        }
        if (isDuet) {
            return 51
        }
        if (isStickPointMode || editMusicSyncMode) {
            return 55
        }
        if (!CanvasChecker.isPhotoCanvas(canvasVideoData)) {
            return if (isEnterFromBulletin) 220 else -1
        }
    }
    return 61
}

fun VideoPublishEditModel.updateMultiEditSupport(): Boolean {
    // Every call writes isSupportMultiEdit onto the record data. The result is true only when
    // multi-edit is supported and current record data exists.
    val supportMultiEdit = !isMvThemeVideoType && !isStitchMode
    if (multiEditVideoRecordData != null) {
        multiEditVideoRecordData?.isSupportMultiEdit = supportMultiEdit
    }
    return supportMultiEdit && multiEditVideoRecordData != null &&
            multiEditVideoRecordData?.curMultiEditVideoRecordData != null
}

fun VideoPublishEditModel.getNowsTag(): String =
    NowsTagProvider.tagFor(creativeModel.nowsShootModel != null)

fun VideoPublishEditModel?.hasTransitionCache(): Boolean {
    if (this == null) {
        return false
    }
    // True if any main-track slot carries the transition cache duration extra. A missing NLE model
    // or track gives false.
    val slots = PublishModelChecks.getNleModel(this)?.mainTrack?.LJIILLIIL() ?: return false
    return slots.any { it.hasExtra("ep_transition_cache_duration") }
}

fun CreativeModel.isAiSelfStyleReady(): Boolean {
    // A non-empty style name counts as ready. Without one, either ultra-fast flag is enough.
    if (!StringParser.isNotEmpty(aiSelfModel.styleName)) {
        val selfModel = aiSelfModel
        if (!selfModel.isUltraFastModelCreation && !selfModel.isUltraFastStyleGeneration) {
            return false
        }
    }
    return true
}

fun isEditExperimentEnabled(): Boolean =
    EditExperiments.isEnabledForPhoto() || EditExperiments.isEnabledForText() || EditExperiments.isEnabledForVideo()

val VideoPublishEditModel.hasCanvasVideoData: Boolean
    get() = canvasVideoData != null

val VideoPublishEditModel.isCommentRepostCanvas: Boolean
    get() = CanvasChecker.isCommentRepost(canvasVideoData)

val VideoPublishEditModel.isMultiPhotoEffectPage: Boolean
    get() = ("editing_effect_page" == mShootWay || "editing_effect_template" == mShootWay) &&
            photoCount > 1 && videoCount == 0

val VideoPublishEditModel.isFirstImageText2Image: Boolean
    get() = creativeModel.imageAlbumModel?.imageList?.firstOrNull()?.isText2Image ?: false

val VideoPublishEditModel?.isAiChatCreation: Boolean
    get() {
        if (this == null) {
            return false
        }
        // If the pluggable service is not present, or has no checker, the result is false.
        val service = pluggableSpi(IAiChatFeatureService::class.java)
        return service?.getChatGenChecker()?.isChatGenCreation(creativeModel) == true
    }

val VideoPublishEditModel.isCameraPhotoAlbum: Boolean
    get() = isPhotoCreationMode && imageAlbumData?.isFromCameraPhoto == true

val VideoPublishEditModel.isNotTemplateMv: Boolean
    get() = !isTemplateMv

val VideoPublishEditModel.isPhotoCreationMode: Boolean
    get() = creationMode == 2

val VideoPublishEditModel.isPhotoModeEditable: Boolean
    get() = isPhotoCreationMode && (!isCanvasStaticEdit || CreativeModelUtils.keepsAlbumMode(creativeModel)) &&
            !isLivePhotoEdit

val VideoPublishEditModel.isPhotoModeNotSingleStatic: Boolean
    get() = isPhotoCreationMode && !isSingleStaticImage

fun VideoPublishEditModel.getMusicFromAutoEditFlag(): Int =
    if (creativeModel.musicBuzModel.isMusicFromAutoEdit) 1 else 0

val VideoPublishEditModel.isPugcTemplateFromAutoCutAnchor: Boolean
    get() = creativeModel.ugcTemplateData.isPUGCTemplateFromAutoCutAnchor

val VideoPublishEditModel.isEoyPhotoOrEvergreen: Boolean
    get() = mShootWay == "photo_2023_eoy" || mShootWay == "evergreen"

val VideoPublishEditModel.isPugcTemplateType: Boolean
    get() = TemplateTypeParser.fromValue(creativeModel.mvModel.templateType) == TemplateType.PUGC_TEMPLATE

val VideoPublishEditModel.hasMixedRotation: Boolean
    get() {
        // Only origin 1 is considered. The result is true when the current segments use more than
        // one distinct rotate value; example rotations [0, 90, 0] give true. Empty or missing
        // segments give false.
        if (origin != 1) {
            return false
        }
        if (multiEditVideoRecordData?.curMultiEditVideoRecordData?.segmentDataList?.isEmpty() == true) {
            return false
        }
        val segments = multiEditVideoRecordData?.curMultiEditVideoRecordData?.segmentDataList ?: return false
        return segments.distinctBy { it.rotate }.size > 1
    }

val VideoPublishEditModel.isPublishedDraftEdit: Boolean
    get() = mDraftToEditFrom == 3 || isFromCrash && creativeModel.draftInfoModel.isPublishedDraft

val VideoPublishEditModel.hasVideoImageSeparateSwitch: Boolean
    get() = creativeModel.videoImageSeparateSwitchModel != null

val VideoPublishEditModel.isStreaksPost: Boolean
    get() = creativeModel.streaksData.isStreaksPost

val VideoPublishEditModel.isSingleStaticImage: Boolean
    get() {
        // Requires a single image at init, no kept album mode, creationMode 2 and exactly one
        // image. A photo canvas then qualifies; otherwise it must be a live photo edit in static
        // preview.
        if (imageAlbumData?.isSingleWhenInit != true) {
            return false
        }
        if (CreativeModelUtils.keepsAlbumMode(creativeModel)) {
            return false
        }
        if (creationMode != 2) {
            return false
        }
        if (!isSingleImageAlbum) {
            return false
        }
        if (CanvasChecker.isPhotoCanvas(canvasVideoData)) {
            return true
        }
        return isLivePhotoEdit && livePhotoPreviewMode == LivePhotoPreviewMode.STATIC
    }

val VideoPublishEditModel.isSingleSourcePhotoCanvas: Boolean
    get() = CanvasChecker.isPhotoCanvas(creativeModel.canvasVideoData) &&
            creativeModel.canvasVideoData?.sourceInfo?.size == 1

fun CreativeModel.isStoryEventStickerPost(): Boolean =
    storyEventStickerData.isStoryEventStickerPost

val VideoPublishEditModel.isStoryEventPost: Boolean
    get() = creativeModel.isStoryEventStickerPost()

val VideoPublishEditModel.hasCelebrationData: Boolean
    get() = runCatching { creativeModel.celebrationData != null }.getOrNull() ?: false

val VideoPublishEditModel.isCelebrationPreview: Boolean
    get() = runCatching { creativeModel.celebrationData?.previewType == 1 }.getOrNull() ?: false

val VideoPublishEditModel.isStoryCreationMode: Boolean
    get() = creationMode == 5

val VideoPublishEditModel.hasTtStoryUpload: Boolean
    get() = ttStoryUploadModel != null

val VideoPublishEditModel.hasText2ImageText: Boolean
    get() = StringParser.isNotEmpty(creativeModel.text2ImageModel.text)

val VideoPublishEditModel.isTextCreation: Boolean
    get() = creationMode == 3

val VideoPublishEditModel.isTextModeWhenInit: Boolean
    get() = imageAlbumData?.isTextModeWhenInit == true || creativeModel.isTextModeWhenInit == true

val VideoPublishEditModel.isUgcTemplateCategory: Boolean
    get() = StringParser.isNotEmpty(creativeModel.mvModel.templateCategoryKey) &&
            creativeModel.mvModel.templateType == TemplateType.UGC_TEMPLATE.value

fun VideoPublishEditModel.markCaptionFuncUsed() {
    // Sets a flag that isAnyEditFuncUsed reads, as markEffectFuncUsed does.
    creativeModel.commonMobModel.editPageFuncTracking.isCaptionFuncUsed = true
}

fun VideoPublishEditModel.markEffectFuncUsed() {
    creativeModel.commonMobModel.editPageFuncTracking.isEffectFuncUsed = true
}

fun VideoPublishEditModel.updateOriginFromImages() {
    // Outside layout mode, all camera photos give origin 1, and an empty list also passes all{}. A
    // list with no camera photos gives 0. A mixed or null list gives 2.
    if (!PublishModelChecks.isCameraLayoutMode(this)) {
        val images = creativeModel.imageAlbumModel?.imageList
        if (images != null && images.all { it.isCameraPhoto }) {
            origin = 1
            return
        }
        val albumImages = creativeModel.imageAlbumModel?.imageList
        if (albumImages != null && albumImages.none { it.isCameraPhoto }) {
            origin = 0
            return
        }
        origin = 2
        return
    }
    // In layout mode, no shots give 0. Shots plus any layout upload or non-camera album image give
    // 2, and shots alone give 1. Example: 2 shots, 0 layout uploads and 1 non-camera image give 2.
    val shotCount = creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getShotCount(it) } ?: 0
    val uploadCount = (creativeModel.cameraLayoutModel?.let { LayoutMediaCounts.getUploadCount(it) } ?: 0) +
            (creativeModel.imageAlbumModel?.imageList?.count { !it.isCameraPhoto } ?: 0)
    // scanned without using the result
    creativeModel.imageAlbumModel?.imageList?.any { it.isCameraPhoto }
    origin = when {
        shotCount <= 0 -> 0
        uploadCount > 0 -> 2
        else -> 1
    }
}

fun EditPageFunctionTracking.isAnyEditFuncUsed(): Boolean {
    // True if any of the six tracked edit functions was marked as used.
    return isTextFuncUsed || isEffectFuncUsed || isVoiceEffectFuncUsed ||
            isVoiceoverFuncUsed || isCaptionFuncUsed || isFilterFuncUsed
}
