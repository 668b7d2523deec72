/*
 * Decides from a VideoPublishEditModel whether the AI live photo entry, its template, the story
 * variant or a restored live mode may be offered, and classifies anchor and search entry routes.
 * isAiLiveEntryAllowed is the shared core that canEnterAiLiveTemplate, isAiLiveEligible and
 * isLiveModeRestorable each call before adding their own switch or data checks.
 */
package app.ui

import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.creative.model.album.LivePhotoModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object AiLiveEntryChecks {

    /**
     * 判断当前编辑页是否具备进入 AI 实况编辑模版的资格。
     *
     * 在 [isAiLiveEntryAllowed] 基础上额外增加模版开关校验：
     * - 开关值大于 0 表示模版可用，否则隐藏 AI 实况编辑模版入口。
     */
    fun canEnterAiLiveTemplate(model: VideoPublishEditModel): Boolean {
        // The core check runs first, so settings are read only for entries that already pass it,
        // and a switch value of 0 or below still hides the template.
        if (!isAiLiveEntryAllowed(model)) return false
        val templateEnabled = SettingsManager.getInstance()
            .getIntValue(31744, 1, "studio_mix_editing_request_ai_alive_template", true)
        return templateEnabled > 0
    }

    /**
     * 判断当前发布页是否满足 AI 实况能力前置条件：
     * story 场景入口或普通编辑场景入口任一可用即可。
     */
    fun isAiLiveEligible(model: VideoPublishEditModel): Boolean {
        // The story route is tried first; a story-only entry can pass only here, because
        // isAiLiveEntryAllowed rejects every story-only entry at its first check.
        if (isStoryAiLiveEntry(model)) {
            return true
        }

        return isAiLiveEntryAllowed(model)
    }

    /**
     * 判断普通编辑场景下是否可进入 AI 实况：
     * - 排除 story、转发画布、直播分享到 story、带相机布局的实况编辑等场景；
     * - 已展示过入口或存在可恢复状态时直接放行；
     * - 否则需开关开启，且为单张导入实况或单素材画布。
     */
    fun isAiLiveEntryAllowed(model: VideoPublishEditModel): Boolean {

        val isOnlyStoryEntry = VideoEditPageUtils.isStoryOnlyEntry(model)
        // Any one of these excluded scenes returns false before the shown-before and restore
        // shortcut below, so even a restorable state cannot reopen the entry in them.
        if (isOnlyStoryEntry
            || EditModelUtils.isTextCreate(model)
            || CanvasForwardUtils.isForwardCanvas(model.canvasVideoData)
            || model.mShootWay == "share_live_to_story"
            || (model.isLivePhotoEdit && VideoPublishEditUtils.hasCameraLayout(model))
            || model.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut
            || EditModelUtils.isPhotoEditorType(model)
            || model.creativeModel.instantCloneConsumption.speakerInfo != null
        ) {
            return false
        }

        // Once the entrance has been shown or restorable state exists, the entry stays open
        // without the camera switch or content checks; only a fresh visit reaches them.
        if (!model.aiLivePhotoModel.pageDataCache.hasShowEntrance &&
            !model.aiLivePhotoModel.hasRestorableState()) {

            val aiAlive = StudioAiCameraChecker.isAiCameraAlive()
            if (!aiAlive) return false

            if (model.isLivePhotoEdit && !VideoPublishEditUtils.hasCameraLayout(model)) {
                // A null live photo model or list counts as 0; two imported live photos give 2,
                // which skips this shortcut and falls through to the canvas check.
                val importedSize = model.creativeModel.livePhotoModel?.importedLivePhotoList?.size ?: 0
                if (importedSize == 1) return true
            }
            if (CanvasChecker.isCanvasReady(model.canvasVideoData)) {
                val canvasVideoData: CanvasVideoData? = model.canvasVideoData
                // Only a ready canvas whose getCanvasType is 1 qualifies; other types or a null
                // canvas reach the final false.
                if (canvasVideoData != null && CanvasChecker.getCanvasType(canvasVideoData) == 1) return true
            }
            return false
        }
        return true
    }


    /**
     * 判断当前 story 场景是否可进入 AI 实况。
     *
     * 仅限 story 入口（[VideoEditPageUtils.isStoryOnlyEntry]），且受 [AiLiveStoryGate.isStoryAiLiveAvailable] 控制。
     */
    fun isStoryAiLiveEntry(model: VideoPublishEditModel): Boolean {
        val isOnlyStoryEntry = VideoEditPageUtils.isStoryOnlyEntry(model)
        if (isOnlyStoryEntry
            && !CanvasForwardUtils.isForwardCanvas(model.canvasVideoData)
            && model.mShootWay != "share_live_to_story"
        ) {
            if (CanvasForwardUtils.isForwardCanvas(model.canvasVideoData) || model.mShootWay == "share_live_to_story") return false

            // Restorable state skips the story gate and the canvas check, but only after the
            // story-only, non-forward and non-live-share conditions above hold.
            if (model.aiLivePhotoModel.hasRestorableState()) return true

            if (!AiLiveStoryGate.isStoryAiLiveAvailable()) return false

            if (CanvasChecker.isCanvasReady(model.canvasVideoData)) {
                val canvasVideoData: CanvasVideoData? = model.canvasVideoData
                if (canvasVideoData != null && CanvasChecker.getCanvasType(canvasVideoData) == 1) return true
            }
        }

        return false
    }


    /**
     * 判断是否从 AI 实况锚点（mShootWay 为 ai_livephoto_anchor）进入，且消费数据要求直接去发布。
     */
    fun isAnchorEnterToPost(model: VideoPublishEditModel): Boolean {
        // The ?. comparison is false on a null consumptionModel, so such an anchor entry counts as
        // neither enter-to-post nor not-enter-to-post.
        return model.mShootWay == "ai_livephoto_anchor" &&
                model.creativeModel.aiLivePhotoModel.consumptionModel?.enterToPost == true
    }

    /**
     * 判断是否从 AI 实况锚点进入，且消费数据不要求直接去发布。
     */
    fun isAnchorNotEnterToPost(model: VideoPublishEditModel): Boolean {
        return model.mShootWay == "ai_livephoto_anchor" &&
                model.creativeModel.aiLivePhotoModel.consumptionModel?.enterToPost == false
    }

    /**
     * 判断是否从 AI 实况锚点、搜索卡片或消息页横幅入口进入。
     */
    fun isAiLiveSearchEntry(model: VideoPublishEditModel): Boolean {
        // Anchor entries count only when enterToPost is explicitly false; the search and inbox
        // routes need both the shoot way and the enter method to match.
        return isAnchorNotEnterToPost(model) ||
                (model.mShootWay == "general_search" && model.shootEnterMethod == "ai_livephoto_search_card") ||
                (model.mShootWay == "notification_page" && model.shootEnterMethod == "ai_livephoto_inbox_banner")
    }
    /**
     * 判断恢复场景下，是否应当开启 Live Photo 模式：
     * - 恢复数据中的实况模型开启了 Live 模式；
     * - 且导入的实况列表非空。
     */
    fun isLiveModeRestorable(model: VideoPublishEditModel): Boolean {
        val livePhotoModel: LivePhotoModel? = model.aiLivePhotoModel.restoreData.livePhotoModel
        // Evaluated left to right: the live photo flag, then the core entry check, then the
        // restored model must exist, have live mode on and hold at least one imported photo.
        return LivePhotoEnabledSwitch.isLivePhotoEnabledFlag() &&
                isAiLiveEntryAllowed(model) &&
                livePhotoModel != null &&
                livePhotoModel.enableLiveMode &&
                !livePhotoModel.importedLivePhotoList.isEmpty()
    }
}
