/*
 * Answers feature-availability questions about a VideoPublishEditModel and derives tracking
 * strings and event parameters from it. The object keeps no state of its own, and each method
 * reads the model together with global switches and the account service. canUseSmartEdit builds on
 * isEditorProAvailable. canUseLyricEdit and isEditorProAvailable repeat most of the same scene
 * exclusions and share hasAbRollStruct. getSyncClickFrom falls back to getEditorProPanelSource.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.lyric.ILyricSettings
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

/**
 * 与 [VideoPublishEditModel] 相关的静态判断逻辑工具单例。
 */
object EditModelUtils {

    /**
     * 是否展示新版编辑工具，综合判断了功能开关与拍摄场景。
     */
    fun canShowNewEditTool(model: VideoPublishEditModel): Boolean {
        // canUseTool is false for a direct-shoot-eligible model unless musicSyncMode is exactly
        // true, and a null mode does not count as true. Otherwise canUseTool is true only when a
        // nows shoot model exists whose type is not 0.
        val canUseTool = if (PublishEditUtils2.isDirectShootEligible(model) &&
            model.creativeModel.cut2EditTransferModel?.musicSyncMode != true
        ) {
            false
        } else {
            model.creativeModel.nowsShootModel?.let { it.type != 0 } == true
        }
        // Example: with auto captions enabled, a model outside the direct-shoot branch that has a
        // nows model of type 2 gives canUseTool true, so the result is false.
        return AutoCaptionGate.isEnabled() && !canUseTool
    }

    /**
     * 将编辑工具类型转换为埋点名称。
     */
    fun getEditToolName(model: VideoPublishEditModel): String {
        // Only photo_editor is renamed, to photo_edit. The other six known types pass through
        // unchanged, and any other value maps to an empty string.
        return when (model.editorProModel.openEditToolType) {
            "aiself" -> "aiself"
            "cutout" -> "cutout"
            "ai_video" -> "ai_video"
            "autocut" -> "autocut"
            "captions" -> "captions"
            "new_edit" -> "new_edit"
            "photo_editor" -> "photo_edit"
            else -> ""
        }
    }

    /**
     * 获取当前点击来源字符串（从 EditorProModel 中直接读取）。
     */
    fun getClickFrom2(model: VideoPublishEditModel): String? {
        return model.editorProModel.clickFrom
    }

    /**
     * 是否可以使用歌词编辑功能，综合判断了多种场景下的禁用条件。
     */
    fun canUseLyricEdit(model: VideoPublishEditModel): Boolean {
        // Each check below exits early with false. The lyric settings service is asked only after
        // every scene, account and user check has passed.
        if (PublishEditHelper3.isPhotoCreationMode(model)) return false
        if (PublishEditHelper3.isTextCreation(model)) return false
        if (model.isEnterFromDM()) return false
        if (model.isStitchMode()) return false
        if (model.isDuet()) return false
        if (model.creativeModel.onThisDayData.isFromOnThisDay()) return false
        // The static-canvas check runs only when canvas data exists, but the video-canvas and
        // canvas-edit checks receive the possibly null data directly.
        model.canvasVideoData?.let { if (CanvasChecker.isStaticCanvas(it)) return false }
        if (CanvasChecker.isVideoCanvas(model.canvasVideoData)) return false
        if (CanvasChecker.isCanvasEdit(model.canvasVideoData)) return false
        val changeAvatarModel = model.creativeModel.changeAvatarModel
        if (changeAvatarModel.isFromChangeAvatar) return false
        if (changeAvatarModel.isFromAiVatar) return false
        if (changeAvatarModel.isFromSocialAvatar) return false
        if (PublishEditUtils2.isMusicReplaceShoot(model)) return false
        if (model.isTemplateMv()) return false
        if (hasAbRollStruct(model)) return false
        if (model.isEnterFromLinkShare()) return false
        // Both a logged-out state and a restricted account disable lyrics. isEditorProAvailable
        // checks only the restriction, not the login.
        if (!ServiceLocator30.getInstance().getAccountService().isLogin()) return false
        if (ServiceLocator30.getInstance().getAccountService().isRestricted()) return false
        val currentUser = ServiceLocator30.getInstance().getAccountService().getCurrentUser()
        // A null current user does not block lyrics here; only a user whose type is 3 does.
        if (currentUser != null && currentUser.getUserType() == 3) return false
        // If resolving the lyric settings service throws, runCatching turns the failure into null.
        // A null service makes the method return false instead of propagating the error.
        val lyricSettings = runCatching { pluggableSpi(ILyricSettings::class.java) }.getOrNull()
        return lyricSettings != null && lyricSettings.canUseLyric(model)
    }

    /**
     * 是否可以使用智能剪辑功能，在编辑专业版可用性基础上排除带扩展音乐的场景。
     */
    fun canUseSmartEdit(model: VideoPublishEditModel): Boolean {
        // The result matches editor-pro availability except in one case: findTrack(model, null,
        // false) is true and the model has extended music. That case turns a true into false.
        val isProAvailable = isEditorProAvailable(model)
        if (isProAvailable &&
            EditModelChecks.findTrack(model, null, false) &&
            model.hasExtendMusic()
        ) {
            return false
        }
        return isProAvailable
    }

    /**
     * 是否可以使用编辑专业版（核心能力可用性判断）。
     * 依赖功能开关和一系列场景排除逻辑。
     */
    fun isEditorProAvailable(model: VideoPublishEditModel): Boolean {
        if (PublishEditHelper3.isTextCreation(model)) return false
        // Photo creation mode, image-album music stickers and a nows shoot model each block editor
        // pro only while FeatureFlags82 is off.
        if (PublishEditHelper3.isPhotoCreationMode(model) && !FeatureFlags82.isEnabled()) return false
        // An album with no new-engine sticker info, or with a null or empty music sticker list,
        // passes this step.
        if (model.imageAlbumData != null) {
            val imageAlbumData = model.imageAlbumData
            if (imageAlbumData != null) {
                val stickerInfoNewEngine = imageAlbumData.stickerInfoNewEngine
                if (stickerInfoNewEngine != null) {
                    val musicStickerModels = stickerInfoNewEngine.musicStickerModels
                    if (musicStickerModels != null && !musicStickerModels.isEmpty() && !FeatureFlags82.isEnabled()) {
                        return false
                    }
                }
            }
        }
        if (model.creativeModel.nowsShootModel != null && !FeatureFlags82.isEnabled()) return false
        if (model.isTemplateMv()) return false
        if (ServiceLocator30.getInstance().getAccountService().isRestricted()) return false
        val currentUser = ServiceLocator30.getInstance().getAccountService().getCurrentUser()
        if (currentUser != null && currentUser.getUserType() == 3) return false
        if (model.isEnterFromDM()) return false
        if (model.isStitchMode()) return false
        if (model.isDuet()) return false
        if (model.creativeModel.onThisDayData.isFromOnThisDay()) return false
        model.canvasVideoData?.let { if (CanvasChecker.isStaticCanvas(it)) return false }
        if (CanvasChecker.isVideoCanvas(model.canvasVideoData)) return false
        if (CanvasChecker.isCanvasEdit(model.canvasVideoData)) return false
        val changeAvatarModel = model.creativeModel.changeAvatarModel
        if (changeAvatarModel.isFromChangeAvatar) return false
        if (changeAvatarModel.isFromAiVatar) return false
        if (changeAvatarModel.isFromSocialAvatar) return false
        if (PublishEditUtils2.isMusicReplaceShoot(model)) return false
        if (hasAbRollStruct(model)) return false
        if (model.isEnterFromLinkShare()) return false
        // Music stickers already present in the sticker model make editor pro available whatever
        // MusicStickerGate says. Otherwise canCreateMusicSticker decides the result.
        if (hasMusicStickers(model.creativeModel.stickerModel)) return true
        return MusicStickerGate.canCreateMusicSticker()
    }

    /**
     * 根据输入模型判断视频来源类型：
     * 非剪辑、非多段剪辑的模板 MV 返回 0，否则多段素材返回 1，单段返回 0。
     */
    fun getVideoSourceType(model: VideoPublishEditModel?): Int {
        // Example: a template MV not from cut or multi-cut with 3 videos gives 0. The same clips
        // from cut give 3 + 0 > 1, so the result is 1. A single video with no photos gives 0.
        return if (model == null) 0
        else if (!model.fromCut && !model.fromMultiCut && model.isTemplateMv()) 0
        else if (model.videoCount + model.photoCount > 1) 1 else 0
    }

    /**
     * 根据来源字段判断创建来源是"拍摄页编辑入口"还是"编辑页面"。
     */
    fun getEditorProPanelSource(model: VideoPublishEditModel): String {
        // Any clickFrom other than shoot_page_edit_tab, including null, yields
        // editor_pro_panel_edit.
        return if (model.editorProModel.clickFrom == "shoot_page_edit_tab") "editor_pro_panel_create"
        else "editor_pro_panel_edit"
    }

    /**
     * 获取同步点击动作的来源：
     * 优先使用存储在 musicBuzModel 中的已知同步来源字符串，
     * 若不存在则根据点击来源判断。
     */
    fun getSyncClickFrom(model: VideoPublishEditModel): String? {
        // Only the three listed sync sources are returned as stored. Any other stored value is
        // treated like null, and the panel source is derived from clickFrom instead.
        val syncClickFrom = model.creativeModel.musicBuzModel.syncClickFrom
        if (syncClickFrom != null) {
            when (syncClickFrom) {
                "album_next", "editor_pro_panel_create", "editor_pro_panel_edit" -> return syncClickFrom
            }
        }
        return getEditorProPanelSource(model)
    }

    /**
     * 判断编辑模型是否包含原始音轨。
     */
    fun hasOriginalAudio(model: VideoPublishEditModel): Boolean {
        return model.hasOriginalAudio(false)
    }

    /**
     * 判断编辑模型是否包含 AB-roll 结构信息，
     * 同时检查配置开关是否启用。
     */
    fun hasAbRollStruct(model: VideoPublishEditModel): Boolean {
        // The AB-roll struct must be present and AbRollGate must be enabled. The safe call means a
        // null creative model gives false.
        return model.creativeModel?.abRollStruct != null && AbRollGate.isEnabled()
    }

    /**
     * 判断编辑模型是否有拼接参数（stitch 拼接模式）。
     */
    fun hasStitchParams(model: VideoPublishEditModel): Boolean {
        return model.stitchParams != null
    }

    /**
     * 创建拍摄页参数包，用于埋点上报。
     */
    fun createShootPageParams(model: VideoPublishEditModel): EventParams7 {
        // A new bundle is built on each call. shoot_page is always video_shoot_page, and
        // shoot_tab_name comes from PublishEditHelper3 for this model.
        val params = EventParams7()
        params.putString("shoot_page", "video_shoot_page")
        params.putString("shoot_tab_name", PublishEditHelper3.getShootModeName(model))
        return params
    }
}
