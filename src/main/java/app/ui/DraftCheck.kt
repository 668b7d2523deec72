/*
 * Answers yes-or-no questions about a VideoPublishEditModel for the video edit page and copies its
 * state into event parameters. The boolean gates build on each other: canQuickPost and
 * canSaveLocal feed canQuickPostStory, canShareToIm and canQuickShareToIm, and those in turn feed
 * hasVisibleShareEntrance and the DM variants. The add*Params methods write keys into the
 * parameter object they are given, and addAutoCutEventParams returns that same object. Several
 * methods also write back into the model: getVideoCover fills cover paths and times,
 * getOriginalVideoInfo and shouldForceEnterMultiTrack cache their results, and the update* methods
 * set mob and duration fields.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.edit.PhotoTemplateAsset
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoSegmentRecordData
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import com.ss.android.ugc.aweme.offline.socialavatar.debug.ISocialAvatarDebugService
import com.ss.android.ugc.aweme.services.editeffect.EffectAnchorServiceImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.VideoFileInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.socialavatar.api.ISocialAvatarStoryPostService
import com.ss.android.ugc.aweme.socialavatar.api.SocialAvatarStoryPostStickerSettings
import java.util.concurrent.TimeUnit
import kotlin.text.a0

/**
 * Condition checks and event-parameter helpers for the video edit page,
 * all working on a [VideoPublishEditModel].
 */
object DraftCheck {

    /**
     * Returns params unchanged unless the model is in auto-cut mode. For a model opened from a
     * draft it first logs an auto-cut edit event with theme, media counts and music reuse data. In
     * every auto-cut case it then writes style, template, click source, reuse-music type and task
     * id keys, and two helpers append recommend titles and the speed variation type. The object
     * passed in is the one returned.
     */
    @JvmStatic
    fun addAutoCutEventParams(editModel: VideoPublishEditModel, params: MobEventParams): EventParams7 {
        if (!editModel.isCurrentAutoCutMode()) return params

        val autoCutModel = editModel.creativeModel.autoCutModel
        if (editModel.mIsFromDraft) {
            // One is added to the theme index before logging, so an index of 0 from getThemeIndex
            // is logged as "1".
            val themeIndex = AutoCutThemeUtils.getThemeIndex(
                autoCutModel.templateList,
                autoCutModel.curSource,
                AutoCutSourceHelper.fromOrdinal(autoCutModel.curSource)
            ) + 1
            val theme = AutoCutThemeUtils.findTheme(
                autoCutModel.templateList,
                autoCutModel.curIndexFromSource,
                AutoCutSourceHelper.fromOrdinal(autoCutModel.curSource)
            )
            // Only the second and third members of the triple reach the logger below.
            val countsTriple = AutoCutLogger.getMediaCounts(autoCutModel.curMediaList)
            // The boolean argument is true whenever the reuse-music type is anything but "other",
            // and the last two arguments are always null.
            AutoCutLogger.logAutoCutEdit(
                autoCutModel.clickFrom,
                autoCutModel.clickFromMostRecent,
                autoCutModel.curGenerateType,
                autoCutModel.curTemplateType,
                autoCutModel.curTemplateId,
                autoCutModel.curTemplateGroupId,
                AutoCutHelper.getReuseMusicType(autoCutModel, null, null) != "other",
                editModel.creationId,
                editModel.mShootWay,
                editModel.enterFrom,
                editModel.origin,
                theme?.musicId,
                themeIndex.toString(),
                countsTriple.second,
                countsTriple.third,
                theme?.category?.categoryName,
                theme?.category?.categoryKey,
                null,
                null
            )
        }

        params.putString(
            "autocut_style_name",
            AutoCutHelper.getStyleName(
                autoCutModel.curIndexFromSource,
                autoCutModel,
                AutoCutSourceHelper.fromOrdinal(autoCutModel.curSource)
            )
        )
        // Here putInt takes the value first and the key second; is_recommend_style is 1 when
        // getStyleIndex returns 0 and 0 for any other index.
        params.putInt(
            if (AutoCutHelper.getStyleIndex(autoCutModel, null) == 0) 1 else 0,
            "is_recommend_style"
        )
        params.putInt(autoCutModel.curTemplateType, "autocut_template_type")
        params.putString("autocut_template_id", autoCutModel.curTemplateId)
        params.putString("autocut_click_from", autoCutModel.clickFrom)
        params.putString("autocut_template_group_id", autoCutModel.curTemplateGroupId)
        params.putString("autocut_reuse_music_type", AutoCutHelper.getReuseMusicType(autoCutModel, null, null))
        params.putString("autocut_task_id", autoCutModel.taskId)
        // Both helpers append to the same params object, after all the fixed keys above have been
        // written.
        AutoCutMobHelper.appendRecommendTitles(params, "enter_video_edit_page", autoCutModel.curRecommendTitleList)
        AutoCutMobHelper.appendSpeedVariationType(params, autoCutModel.speedVariationType)
        return params
    }

    /**
     * Writes the selected filter's id, label, intensity and category key, turning null text into
     * "" so that each key is present.
     */
    @JvmStatic
    fun addFilterParams(editModel: VideoPublishEditModel, params: EventParams7) {
        params.putString("edit_filter_id", editModel.selectedFilterId ?: "")
        params.putString("edit_filter_name", editModel.selectedFilterLabel ?: "")
        // A negative intensity is written as "" instead of a number: -1.0f gives "", while 0.5f is
        // written as 0.5.
        params.putValue(
            if (editModel.selectedFilterIntensity < 0.0f) "" else editModel.selectedFilterIntensity,
            "edit_filter_value"
        )
        params.putString("edit_filter_tab", editModel.selectedFilterCategoryKey ?: "")
    }

    /**
     * Walks every slot of every track and builds two maps keyed by each slot's effect key, one
     * holding recommend reasons and one holding rule tags. An explicit nleModel takes precedence
     * over the edit model's own. With no model at all, both maps are written empty.
     */
    @JvmStatic
    fun addEffectRecommendParams(nleModel: NLEModel?, editModel: VideoPublishEditModel, params: EventParams7) {
        val model = nleModel ?: editModel.nleModel
        val recommendReasons = mutableMapOf<String, String>()
        val ruleTags = mutableMapOf<String, String>()
        if (model != null) {
            NleTrackUtils.getTracks(model)?.forEach { track ->
                for (slot in track.LJIILLIIL()) {
                    val trackSlot = slot as NLETrackSlot
                    // Slots without an effect key extra are skipped. Missing reason or tag extras
                    // become "", so both maps always share the same keys. When two slots carry the
                    // same key, the later slot overwrites the earlier values.
                    val effectKey = trackSlot.LJIJJLI().getExtra("nleExtraEffectKey") ?: continue
                    recommendReasons[effectKey] = trackSlot.LJIJJLI().getExtra("nle_extra_effect_recommend_reason") ?: ""
                    ruleTags[effectKey] = trackSlot.LJIJJLI().getExtra("nle_extra_effect_recommend_rule_tags") ?: ""
                }
            }
        }
        params.putValue(recommendReasons, "effect_panel_model_recall_type")
        params.putValue(ruleTags, "effect_panel_model_recommend_tags")
    }

    /**
     * Image-mode counterpart of addFilterParams: id and name come joined from ContentInfoUtils,
     * while value and tab depend on whether the filter state is the default.
     */
    @JvmStatic
    fun addImageFilterParams(model: VideoPublishEditModel, params: EventParams7) {
        params.putString("edit_filter_id", ContentInfoUtils.getFilterIdsJoined(model))
        params.putString("edit_filter_name", ContentInfoUtils.getFilterLabelsJoined(model))
        params.putString(
            "edit_filter_value",
            if (ContentInfoUtils.isFilterDefault(model)) {
                model.selectedFilterLabel ?: ""
            } else {
                model.imageAlbumData?.takeIf { album ->
                    album.imageList?.all { it.filterInfo.filterId.isEmpty() } == true
                }?.let { "" } ?: run {
                    model.imageAlbumData?.imageList?.joinToString(separator = ",") { it.filterInfo.filterId } ?: ""
                }
            }
        )
        params.putString(
            "edit_filter_tab",
            if (ContentInfoUtils.isFilterDefault(model)) {
                model.selectedFilterCategoryKey ?: ""
            } else {
                model.imageAlbumData?.takeIf { album ->
                    album.imageList?.all { it.filterInfo.filterCategoryKey.isEmpty() } == true
                }?.let { "" } ?: run {
                    model.imageAlbumData?.imageList?.joinToString(separator = ",") { it.filterInfo.filterCategoryKey } ?: ""
                }
            }
        )
    }

    /**
     * skipUgcIds is forwarded to both EditModelHelper lookups. The template id is written under
     * both mv_id and tt_template_id, and the AI function list is copied from the pugc template
     * data.
     */
    @JvmStatic
    fun addTemplateParams(model: VideoPublishEditModel, params: EventParams7, skipUgcIds: Boolean) {
        val anchorTypeA = EditModelHelper.getTemplateType(model, null, skipUgcIds)
        val anchorTypeB = EditModelHelper.getTemplateId(model, skipUgcIds)
        params.putString("tt_template_type", anchorTypeA)
        params.putString("mv_id", anchorTypeB)
        params.putString("tt_template_id", anchorTypeB)
        // The name comes from the mv model only for template edits, cut-same videos or MV theme
        // videos; every other model gets an empty name.
        params.putString(
            "mv_name",
            if (ContentInfoUtils.isTemplateEdit(model) || model.isCutSameVideoType || model.isMvThemeVideoType) {
                model.creativeModel.mvModel.templateName
            } else {
                ""
            }
        )
        params.putString("ai_template_func_list", model.creativeModel.pugcTemplateData.aiTemplateFuncList)
    }

    /**
     * True only in experiment group 3 and only when the filter state is the default.
     */
    @JvmStatic
    fun isFilterExperimentActive(model: VideoPublishEditModel): Boolean {
        return ExperimentSwitches.getExperimentGroup() == 3 && ContentInfoUtils.isFilterDefault(model)
    }

    /**
     * A chain of gates, each of which can end the check early. The post service must exist and be
     * enabled, an avatar state must exist, and the model must not come from a change-avatar flow.
     * Posts from the social avatar anchor page pass at once. Otherwise only forward canvases go on
     * to the tray frequency check.
     */
    @JvmStatic
    fun shouldShowSocialAvatarSticker(model: VideoPublishEditModel): Boolean {
        val postService = pluggableSpi(ISocialAvatarStoryPostService::class.java) as ISocialAvatarStoryPostService?
        if (postService?.enable() != true) return false
        if (IMStickerApi.Companion.get().imSocialAvatarService
                .getAvatarState(null, null).current() == null
        ) return false

        (pluggableSpi(ISocialAvatarDebugService::class.java) as ISocialAvatarDebugService?)?.applyDebugSettings()

        if (model.creativeModel.changeAvatarModel.isFromChangeAvatar) return false

        if (model.enterFrom == "post_social_avatar_anchor_page" && VideoEditPageUtils.isSocialAvatarPost(model)) {
            return true
        }

        val canvasVideoData = model.canvasVideoData
        if (canvasVideoData == null || !CanvasChecks.isForwardCanvas(canvasVideoData)) return false

        // Each stored string is parsed as a millisecond timestamp of a past tray show, and the
        // last entry is read as the latest show. An empty array means the tray was never shown.
        val trayTimestamps = StoryStickerPrefs.getStorage().getStringArray(
            "story_sticker_tray_show_timestamp",
            emptyArray()
        )
        val currentTime = System.currentTimeMillis()
        val intervals = SocialAvatarStoryPostStickerSettings.getSettings().stickerTrayIntervals

        // The tray is shown again only after the interval for the current show count has passed
        // since the last show, and never more often than there are intervals.
        return try {
            // Example: with intervals of 1 and 3 days and two stored shows, index 1 is read, so
            // the tray returns only after more than 259200000 ms since the last timestamp. With
            // three stored shows, 3 > 2 and the result is false. A NumberFormatException during
            // parsing also gives false.
            if (trayTimestamps.isEmpty()) {
                true
            } else if (trayTimestamps.size > intervals.size) {
                false
            } else {
                val lastTimestamp = CastLongProtector.parseLong(trayTimestamps.last())
                val intervalToMillis = TimeUnit.DAYS.toMillis(
                    (ListProtector.get(intervals, trayTimestamps.size - 1) as Number).toLong()
                )
                currentTime - lastTimestamp > intervalToMillis
            }
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * False whenever canChangeVoice is false. Otherwise restricted means the model is MV or
     * cut-same, lacks usable original sound, or is in music-sync mode.
     */
    @JvmStatic
    fun isVoiceChangeRestricted(model: VideoPublishEditModel): Boolean {
        return canChangeVoice(model) && (
            isMvOrCutSame(model) ||
                lacksOriginalSound(model) ||
                model.editMusicSyncMode
        )
    }

    /**
     * Looks up anchor data by the effect uid stored in the bundle. A null bundle, a missing uid or
     * a missing anchor all give false.
     */
    @JvmStatic
    fun hasOverlayEffects(bundle: Bundle?): Boolean {
        val effectUid = bundle?.getString("extra_edit_effect_uid") ?: return false
        val anchorManager = EffectAnchorServiceImpl.createIEffectAnchorServicebyMonsterPlugin(false).getData(effectUid)
        return anchorManager?.hasOverlayEffects() == true
    }

    /**
     * AI live photos with the disable setting never save. Nows-shoot models depend only on
     * NowsShootChecks. For other models that check must pass as well, and then two further checks
     * decide. If the save-layout setting equals 1 and local save is supported, this returns false.
     * Otherwise DM entry, text edits or a blocked canvas turn saving off.
     */
    @JvmStatic
    fun canSaveLocal(model: VideoPublishEditModel): Boolean {
        val nowsModel = model.creativeModel.nowsShootModel
        if (isAiLivePhotoSaveDisabled(model)) return false
        return if (nowsModel != null) {
            NowsShootChecks.isSaveLocalEnabled()
        } else if (!NowsShootChecks.isSaveLocalEnabled()) {
            false
        } else {
            // Only the value 1 selects the save-layout behaviour. Any other value goes on to the
            // DM, text-edit and canvas checks.
            val useSaveLayout = SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "studio_add_save_local_layout_type",
                true
            ) == 1
            if (useSaveLayout && LocalSaveChecks.isLocalSaveSupported(model)) {
                false
            } else {
                !model.isEnterFromDM && !ContentInfoUtils.isTextEdit(model) &&
                    !CanvasChecks.isSaveLocalBlocked(model.canvasVideoData)
            }
        }
    }

    /**
     * Checks are ordered from account and settings gates to model modes, and then to sound. Any
     * failing gate returns false before isVoiceChangeSupported is reached.
     */
    @JvmStatic
    fun canChangeVoice(model: VideoPublishEditModel): Boolean {
        // The user must be eligible through the account service, or else the guest voice-change
        // setting must be on.
        if (!(ServiceLocator13.getInstance().accountService.isUserEligible() || GuestVoiceChangeSetting.enabled.value)) {
            return false
        }
        // When the template setting is off, models with an origin other than 0 or 2 and no
        // picture-in-picture pass if they are neither MV/cut-same nor stick-point, or if the
        // edit-page forbid flag is off. All other models need the forbid flag off.
        if (!(VoiceChangeTemplateSetting.enabled.value ||
                if (model.origin != 0 && model.origin != 2 && !model.editorProModel.isPipUsed) {
                    !isMvOrCutSame(model) && !model.isStickPointMode ||
                        !EditPageSettings.Companion.config.forbidVoiceChangeOnEditPage
                } else {
                    !EditPageSettings.Companion.config.forbidVoiceChangeOnEditPage
                })
        ) {
            return false
        }
        // Stick-point mode always blocks, even when the template clause above let it through.
        if (model.isStickPointMode) return false
        // Stitch, duet and music-sync models each need their own enabling setting, and a model not
        // in that mode passes its line.
        if (!(VoiceChangeStitchSetting.enabled.value || model.stitchParams == null)) return false
        if (!(VoiceChangeDuetSetting.enabled.value || !model.isDuet)) return false
        if (!(VoiceChangeMusicSyncSetting.enabled.value || !model.editMusicSyncMode)) return false
        if (CanvasChecks.isVoiceChangeBlocked(model.canvasVideoData)) return false
        // Ordinary content with original sound returns true at once. Auto-cut is treated as
        // ordinary even when it is MV or cut-same, but lacksOriginalSound is always true in
        // auto-cut mode, so auto-cut models fall through to isVoiceChangeSupported.
        if ((!isMvOrCutSame(model) || model.isCurrentAutoCutMode) && !lacksOriginalSound(model) &&
            !model.isStickPointMode
        ) {
            return true
        }
        return VideoEditPageUtils.isVoiceChangeSupported(model)
    }

    /**
     * True for publish types 1, 2 and 3 only.
     */
    @JvmStatic
    fun isSpecialPublishType(model: VideoPublishEditModel): Boolean {
        return VideoEditPageUtils.getPublishType(model) == 1 ||
            VideoEditPageUtils.getPublishType(model) == 2 ||
            VideoEditPageUtils.getPublishType(model) == 3
    }

    /**
     * Needs canShareToIm, an entrance mode of exactly 1 and canQuickPost. A mode of 2 or higher
     * passes canShareToIm but fails here.
     */
    @JvmStatic
    fun canQuickShareToIm(model: VideoPublishEditModel): Boolean {
        return canShareToIm(model) && (ImShareEntranceSetting.mode.value as Number).toInt() == 1 && canQuickPost(model)
    }

    /**
     * A mode of 0 or below turns sharing off. The panel config must allow sharing in general, or
     * allow nows sharing for a model that has a nows-shoot model. Local save must then be both
     * allowed and supported, and the creation must not be restricted. Social avatar posts are
     * excluded while the story flag is on.
     */
    @JvmStatic
    fun canShareToIm(model: VideoPublishEditModel): Boolean {
        if ((ImShareEntranceSetting.mode.value as Number).toInt() <= 0) return false
        val shareConfig = ImSharePanelProvider.get().getConfig()
        if (!(shareConfig.isShareEnabled() ||
                shareConfig.isNowsShareEnabled() && model.creativeModel.nowsShootModel != null)
        ) return false
        if (!canSaveLocal(model)) return false
        if (EditModelHelper.isRestrictedCreation(model.creativeModel)) return false
        if (!LocalSaveChecks.isLocalSaveSupported(model)) return false
        if (VideoEditPageUtils.isSocialAvatarPost(model) && StoryFeatureFlags2.isEnabled()) return false
        // With no edit service registered, sharing is allowed; otherwise the service decides from
        // the creative model.
        val editService = DraftServiceProvider.getEditService()
        return editService == null || editService.supportsShare(model.creativeModel)
    }

    /**
     * Template creations and template edits count when the model is not a draft, or when it came
     * back from a draft with mDraftToEditFrom equal to 8. A template entrance found through the
     * container also counts. Auto-cut counts only outside drafts.
     */
    @JvmStatic
    fun isTemplateOrAutoCutEdit(
        di: DiContainer,
        model: VideoPublishEditModel
    ): Boolean {
        if ((CreativeModelUtils.isTemplateCreation(model.creativeModel) || ContentInfoUtils.isTemplateEdit(model)) &&
            (!model.creativeModel.draftInfoModel.isDraft || model.mDraftToEditFrom == 8)
        ) {
            return true
        }
        if (DraftEditChecks.isTemplateEntrance(di, model)) return true
        return model.isCurrentAutoCutMode && !model.creativeModel.draftInfoModel.isDraft
    }

    /**
     * True if either the story quick-post entrance or the IM quick-share entrance is both allowed
     * and not hidden. The IM checks run only when the story side is false.
     */
    @JvmStatic
    fun hasVisibleShareEntrance(model: VideoPublishEditModel): Boolean {
        val isStoryAndNotKyMode = canQuickPostStory(model) &&
            !EditModelHelper.isEntranceHidden(model, QuickPostEntrance.getEntrance())
        return isStoryAndNotKyMode ||
            (canQuickShareToIm(model) && !EditModelHelper.isEntranceHidden(model, ImShareEntrance.ENTRANCE))
    }

    /**
     * Story quick post needs the story flag, canSaveLocal and canQuickPost all at once.
     */
    @JvmStatic
    fun canQuickPostStory(model: VideoPublishEditModel): Boolean {
        return StoryFeatureFlag2.enabled.value && canSaveLocal(model) && canQuickPost(model)
    }

    /**
     * Social avatar posts and change-avatar flows never show the download entrance. For other
     * models, download support and the save-local helper decide.
     */
    @JvmStatic
    fun canShowDownloadEntrance(model: VideoPublishEditModel): Boolean {
        if (VideoEditPageUtils.isSocialAvatarPost(model) || model.creativeModel.changeAvatarModel.isFromChangeAvatar) return false
        if (!LocalSaveChecks.isDownloadSupported(model)) return false
        return EditSaveLocalHelper.isEnabled()
    }

    /**
     * Needs the DM flag, DmChecker approval of the DM entry state, and every story quick-post
     * condition.
     */
    @JvmStatic
    fun canQuickPostFromDm(model: VideoPublishEditModel): Boolean {
        return DmFeatureFlag.enabled.value && DmChecker.isAllowed(model.isEnterFromDM) && canQuickPostStory(model)
    }

    /**
     * After the quick-post and scene gates, && binds tighter than ||, so there are three ways to
     * pass. The first is video content, or image-to-video on a supported device, together with
     * music. The second is multi-image content that is not supported image-to-video. The third is
     * an AI self image with the watermark setting on. Example: multi-image content with no music
     * passes through the second branch.
     */
    @JvmStatic
    fun canSaveMediaLocally(
        model: VideoPublishEditModel,
        controller: TextStickerController2,
        editPreviewController: EditPreviewController
    ): Boolean {
        if (!canQuickPost(model)) return false
        if (!ChooseSceneHelper.isEnabled()) return false
        return (DraftSession.hasVideoContent(model, controller, editPreviewController) ||
            (DeviceCapabilityUtils.isSupported() && ContentInfoUtils.isImageToVideo(model))) &&
            model.hasMusic() ||
            ContentInfoUtils.isMultiImage(model) &&
            !(DeviceCapabilityUtils.isSupported() && ContentInfoUtils.isImageToVideo(model)) ||
            ContentInfoUtils.isAiSelfImage(model.creativeModel) &&
            SettingsManager2.getInstance().getBooleanValue(
                31744,
                "studio_save_local_image_with_aiself_watermark",
                true,
                false
            )
    }

    /**
     * Uses the DM save flag and DmChecker, then accepts either IM sharing or story quick post.
     */
    @JvmStatic
    fun canShareFromDm(model: VideoPublishEditModel): Boolean {
        val enabled = DmSaveFeatureFlag.enabled.value && DmChecker.isAllowed(model.isEnterFromDM)
        return enabled && (canShareToIm(model) || canQuickPostStory(model))
    }

    /**
     * A share scene is story sharing, DM entry, or a forward canvas while the gate mode is 1. In
     * every case, face-smash blocking or a private edit excludes it.
     */
    @JvmStatic
    fun isShareScene(model: VideoPublishEditModel): Boolean {
        return (VideoEditPageUtils.isShareToStory(model) || model.isEnterFromDM ||
            (FeatureGate.mode.value as Number).toInt() == 1 && CanvasChecks.isForwardCanvas(model.canvasVideoData)) &&
            !FaceSmashChecker.isBlocked(model.creativeModel) &&
            !PrivateEditCheck.isPrivate(model)
    }

    /**
     * True only for an applied AI live photo while the watermark setting equals 1.
     */
    @JvmStatic
    fun needsAiLivePhotoWatermark(model: VideoPublishEditModel): Boolean {
        return AiLivePhotoUtils.isAiLivePhoto(model) &&
            model.aiLivePhotoModel.isApplied() &&
            SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "creation_ai_live_photo_save_local_add_watermark",
                true
            ) == 1
    }

    /**
     * Mix-editing and sound-sync sources map to a fixed value. Any other source, including null,
     * falls back to the stored click source, or "" when none is stored.
     */
    @JvmStatic
    fun getAutoCutClickFrom(model: VideoPublishEditModel, clickSource: AutoCutSource?): String {
        if (clickSource == AutoCutSource.MIX_EDITING || clickSource == AutoCutSource.SOUND_SYNC) {
            return "edit_page_mix_material"
        }
        return model.creativeModel.autoCutModel.clickFrom ?: ""
    }

    /**
     * An on-this-day type of 0 is treated as unset, and the story event sticker's type is returned
     * instead.
     */
    @JvmStatic
    fun getCelebrationType(model: VideoPublishEditModel): Int? {
        val onThisDayCelebrationType = model.creativeModel.onThisDayData.celebrationType
        return if (onThisDayCelebrationType != 0) {
            onThisDayCelebrationType
        } else {
            model.creativeModel.storyEventStickerData.celebrationType
        }
    }

    /**
     * Builds a comma-separated width*height list from the source the mode uses. Image mode reads
     * album images, while auto-cut, template MV, photo MV and cut-same read import infos. Live
     * photos read only the first preview segment, and every other model reads all preview
     * segments. Example: images of 1080x1920 and 720x1280 give "1080*1920,720*1280". Missing lists
     * give "".
     */
    @JvmStatic
    fun getMediaResolutions(model: VideoPublishEditModel): String {
        return when {
            ContentInfoUtils.isImageMode(model) -> model.imageAlbumData?.imageList?.joinToString(",") {
                "${it.width}*${it.height}"
            } ?: ""
            model.isCurrentAutoCutMode || model.isTemplateMv ||
                model.isPhotoMvMode || model.isCutSameVideoType ->
                model.importInfoList?.joinToString(",") {
                    "${it.videoWidth}*${it.videoHeight}"
                } ?: ""
            model.isLivePhotoEdit -> {
                val previewInfo = model.previewInfo
                val firstSegment = previewInfo?.videoList?.firstOrNull()
                if (previewInfo != null && previewInfo.videoList != null && firstSegment != null) {
                    val fileInfo = firstSegment.videoFileInfo
                    "${fileInfo.width}*${fileInfo.height}"
                } else {
                    ""
                }
            }
            else -> model.previewInfo?.videoList?.joinToString(",") {
                "${it.videoFileInfo.width}*${it.videoFileInfo.height}"
            } ?: ""
        }
    }

    /**
     * Returns the cover path paired with the cover time in milliseconds, or null when no cover is
     * produced, and fills cover paths on the model along the way. Branches are tried in this
     * order: streaks, auto-cut or edit-post, image mode, MV theme, then video cases. The video
     * cases are default cover, multi-video, canvas, cut-same and plain. coverSwitchOn picks the
     * CoverCreationManager path over older per-type paths. newMobEnabled, true only for quick
     * publish with the switch on, forces stored paths to be rewritten.
     */
    @JvmStatic
    fun getVideoCover(
        model: VideoPublishEditModel,
        useInnerCollage: Boolean,
        defaultTime: Float?,
        isQuickPublish: Boolean,
        axis: Int
    ): Pair<String, Int>? {
        val coverSwitchOn = CoverFlagSwitch.isEnabled()
        val newMobEnabled = coverSwitchOn && isQuickPublish
        var coverPath = CoverCreationManager.getCoverPath(model, axis)
        val isStreaksPost = model.creativeModel.streaksData.isStreaksPost

        // The streaks time is offset by 500 ms, so a start of 1.2 s is returned as 1700.
        if (isStreaksPost || ContentInfoUtils.isStreaksCreation(model.creativeModel)) {
            model.generateVideoCoverPath(newMobEnabled, axis)
            return Pair(
                model.videoCoverPath ?: "",
                (model.videoCoverStartTm * 1000 + 500).toInt()
            )
        } else if (model.isCurrentAutoCutMode || model.creativeModel.editPostModel != null) {
            model.generateVideoCoverPath(newMobEnabled, axis)
            return Pair(
                model.videoCoverPath ?: "",
                (model.videoCoverStartTm * 1000).toInt()
            )
        } else if (ContentInfoUtils.isImageMode(model)) {
            // Image mode yields a cover only for the default filter state with no story upload
            // model, and only when generation leaves a non-null path. Every other image case
            // returns null.
            if (ContentInfoUtils.isFilterDefault(model) && model.ttStoryUploadModel == null) {
                model.generateVideoCoverPath(newMobEnabled, axis)
                val videoCoverPath = model.videoCoverPath
                if (videoCoverPath != null) {
                    return Pair(videoCoverPath, 0)
                }
            }
            return null
        } else {
            // The MV cover path is rewritten only when it is empty or newMobEnabled. With the
            // switch off it comes from the tools path service, otherwise from
            // CoverCreationManager. The start time is returned as stored, or 0, with no
            // seconds-to-milliseconds conversion.
            if (model.isMvThemeVideoType) {
                if (model.mvCreateVideoData != null) {
                    if (TextUtils.isEmpty(model.mvCreateVideoData?.videoCoverImgPath) || newMobEnabled) {
                        model.mvCreateVideoData?.videoCoverImgPath = if (!coverSwitchOn) {
                            ToolsPathProvider.Companion.getService().getPaths().getMvCoverPath(model.creativeInfo)
                        } else {
                            coverPath
                        }
                        val videoCoverImgPath = model.mvCreateVideoData?.videoCoverImgPath
                        // Under the async cover experiment, the model's own videoCoverPath is kept
                        // equal to the MV path.
                        if (ExperimentSwitches.isAsyncCoverEnabled()) {
                            model.videoCoverPath = videoCoverImgPath
                        }
                    }
                }
                return Pair(
                    model.mvCreateVideoData?.videoCoverImgPath ?: "",
                    model.mvCreateVideoData?.videoCoverStartTime ?: 0
                )
            } else {
                // Default-cover videos call the no-argument generateVideoCoverPath, so
                // newMobEnabled and axis are not passed. They use the same 500 ms offset as
                // streaks.
                if (ContentInfoUtils.needsDefaultCover(model)) {
                    model.generateVideoCoverPath()
                    val videoCoverPath = model.videoCoverPath
                    if (videoCoverPath != null) {
                        return Pair(videoCoverPath, (model.videoCoverStartTm * 1000 + 500).toInt())
                    }
                    return null
                } else if (model.isMultiVideoEdit) {
                    // Without the refactor flag, multi-video edits return null early unless a
                    // cover is needed for some reason. Async cover counts only with the experiment
                    // on, no inner collage, and a filter, stickers or effects present; a filter id
                    // of "0" counts as none. When async cover does not apply and none of the
                    // draft, template, advanced-edit, anchor, AI or separate-switch conditions
                    // hold, the result is null.
                    if (!PublishCoverLogicRefactorFlag.isEnabled()) {
                        val asyncCoverEnabled = if (ExperimentSwitches.isAsyncCoverEnabled() && !useInnerCollage) {
                            !model.selectedFilterId.isNullOrEmpty() && model.selectedFilterId != "0" ||
                                model.hasStickers() ||
                                !model.effectList.isEmpty()
                        } else {
                            false
                        }
                        ToolsLog.info("enableAsyncCover:$asyncCoverEnabled")
                        val shouldReturnEarly = !asyncCoverEnabled &&
                            !model.creativeModel.draftInfoModel.fromDraftPopup &&
                            !ContentInfoUtils.hasCustomEditSource(model) &&
                            model.original != 2 &&
                            !model.editorProModel.isAdvancedEditDraft &&
                            !model.soundSyncFromAnchor &&
                            !model.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor &&
                            !ContentInfoUtils.isTemplateEdit(model) &&
                            !ContentInfoUtils.hasAdvancedEditSource(model) &&
                            !HighLightConfig.hasScheme(model.creativeModel.editorProSchemeModel) &&
                            !model.aiLivePhotoModel.isApplied() &&
                            !AigcCreationUtilsKt.isAigcCreation(model.creativeModel) &&
                            model.creativeModel.videoImageSeparateSwitchModel == null
                        if (shouldReturnEarly) {
                            return null
                        }
                    }
                    var videoCoverStartTm = model.videoCoverStartTm
                    // With the cover-time setting on and a positive defaultTime, that time
                    // replaces the cover time unless the cover type is already 2. The type is then
                    // set to 2, so a later call leaves the time alone. With no cover info, the
                    // time is applied but no type is stored, so each call applies it again.
                    if (CoverTimeSetting.isEnabled() && defaultTime != null) {
                        val coverInfo = model.creativeModel.coverPublishModel?.coverInfo
                        if (coverInfo?.coverType != 2 && defaultTime > 0.0f) {
                            model.creativeModel.coverPublishModel?.coverInfo?.coverType = 2
                            model.creativeModel.postPageModel.videoCoverStartTm = defaultTime
                            videoCoverStartTm = defaultTime
                        }
                    }
                    val recordData = model.multiEditVideoRecordData
                    if (recordData != null) {
                        val coverImagePath = recordData.coverImagePath
                        // The record data's cover path is filled only when it is empty or
                        // newMobEnabled; the multi-edit path helper supplies it when the switch is
                        // off.
                        if (coverImagePath.isNullOrEmpty() || newMobEnabled) {
                            if (!coverSwitchOn) {
                                coverPath = MultiEditCoverPaths.getCoverPath(model.creativeInfo)
                            }
                            recordData.coverImagePath = coverPath
                            if (ExperimentSwitches.isAsyncCoverEnabled()) {
                                model.videoCoverPath = coverPath
                            }
                        }
                    }
                    val curRecordData = model.multiEditVideoRecordData?.curMultiEditVideoRecordData
                    if (curRecordData != null) {
                        // endTime is in milliseconds. With endTime 3000 and a cover time of 4.5 s,
                        // 3000 < 4500, so the cover time becomes 3.0 s and 3000 is returned. An
                        // endTime of 0 leaves the time unchanged.
                        val endTime = curRecordData.endTime.toInt()
                        // Keep the cover time inside the recorded range.
                        if (endTime > 0 && endTime < (1000 * videoCoverStartTm).toInt()) {
                            model.videoCoverStartTm =
                                (model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.endTime ?: 0L) / 1000.0f
                            videoCoverStartTm = model.videoCoverStartTm
                        }
                    }
                    return Pair(
                        model.multiEditVideoRecordData?.coverImagePath ?: "",
                        (videoCoverStartTm * 1000).toInt()
                    )
                } else if (model.canvasVideoData != null && !ContentInfoUtils.isCanvasCoverExcluded(model)) {
                    // Canvas covers, unless excluded, must have a path after generation:
                    // requireNotNull throws IllegalArgumentException when it is null.
                    model.generateVideoCoverPath(newMobEnabled, axis)
                    val videoCoverPath = requireNotNull(model.videoCoverPath)
                    return Pair(videoCoverPath, (model.videoCoverStartTm * 1000).toInt())
                } else {
                    // Cut-same videos generate a cover and return null only when generation leaves
                    // no path.
                    if (model.isCutSameVideoType) {
                        model.generateVideoCoverPath(newMobEnabled, axis)
                        val videoCoverPath = model.videoCoverPath
                        if (videoCoverPath != null) {
                            return Pair(videoCoverPath, (model.videoCoverStartTm * 1000).toInt())
                        }
                        return null
                    }
                    ServiceLocator13.getInstance().publishService.getDraftService()
                    val isNotDraft = !model.creativeModel.draftInfoModel.isDraft
                    // The plain case produces a cover only outside inner collage, and only when
                    // the refactor flag is on, the model is not a draft, or async cover is on.
                    // Otherwise it returns null.
                    if (!((PublishCoverLogicRefactorFlag.isEnabled() || isNotDraft ||
                            ExperimentSwitches.isAsyncCoverEnabled()) && !useInnerCollage)
                    ) {
                        return null
                    }
                    model.generateVideoCoverPath(newMobEnabled, axis)
                    val videoCoverPath = requireNotNull(model.videoCoverPath)
                    return Pair(videoCoverPath, (model.videoCoverStartTm * 1000).toInt())
                }
            }
        }
    }

    /**
     * Editable music is switched off when the model also has a music track and extended music;
     * otherwise isMusicEditable decides.
     */
    @JvmStatic
    fun canEditMusic(model: VideoPublishEditModel): Boolean {
        val isMusicEditable = EditModelUtils.isMusicEditable(model)
        if (isMusicEditable && TrackFinder.hasMusicTrack(model, null, false) && model.hasExtendMusic()) {
            return false
        }
        return isMusicEditable
    }

    @JvmStatic
    fun hasStickerContent(model: VideoPublishEditModel): Boolean {
        return StickerChecks.hasStickers(model.creativeModel.stickerModel)
    }

    /**
     * "1" when there is a voice with non-zero volume or any recording, else "0". Example: a voice
     * at volume 0.0 with no recording gives "0".
     */
    @JvmStatic
    fun getVoiceRecordFlag(model: VideoPublishEditModel): String {
        val shouldMark = (EditModelUtils.hasVoice(model) && model.voiceVolume != 0.0f) || model.hasRecord()
        return if (shouldMark) "1" else "0"
    }

    /**
     * Only time-effect keys "2" and "3" count; a null time effect or any other key gives false.
     */
    @JvmStatic
    fun hasSpeedTimeEffect(model: VideoPublishEditModel): Boolean {
        val timeEffect = model.timeEffect
        return timeEffect != null && (timeEffect.key == "2" || timeEffect.key == "3")
    }

    /**
     * -1 when no original video info can be found.
     */
    @JvmStatic
    fun getCodecType(model: VideoPublishEditModel): Int {
        return getOriginalVideoInfo(model)?.codecType ?: -1
    }

    /**
     * "" when no original video info can be found.
     */
    @JvmStatic
    fun getResolution(model: VideoPublishEditModel): String {
        return getOriginalVideoInfo(model)?.resolution ?: ""
    }

    /**
     * For non-upload models the info is probed once from the video path and cached on the model,
     * so later calls reuse it; an empty path or a null probe result leaves it null. For uploads it
     * is rebuilt on each call from the first qualifying import entry, and null is returned when
     * none qualifies.
     */
    @JvmStatic
    fun getOriginalVideoInfo(model: VideoPublishEditModel): VideoFileInfo? {
        if (!model.isUploadVideo()) {
            if (model.originalVideoInfo == null) {
                val videoPath = model.videoPath() ?: ""
                if (videoPath.isNotEmpty()) {
                    // The probe result is read by position, and its fps entry fills both the
                    // fourth and the last constructor argument.
                    VideoInfoProvider.getVideoInfo(model.videoPath())?.let { info ->
                        val fps = info[7]
                        model.originalVideoInfo = VideoFileInfo(
                            info[0],
                            info[1],
                            info[3],
                            fps,
                            info[6],
                            info[8],
                            -1,
                            -1,
                            fps
                        )
                    }
                }
            }
            return model.originalVideoInfo
        }

        val importInfoList = model.importInfoList
        if (importInfoList != null && importInfoList.isNotEmpty()) {
            val info = model.importInfoList ?: emptyList()
            for (item in info) {
                // An entry with bit rate, encode id or original fps equal to 0 is skipped.
                // Example: a first entry with bitRate 0 followed by a complete entry returns the
                // second.
                if (item.bitRate == 0 || item.encodeId == 0 || item.originFps == 0) continue
                val fps = item.originFps
                return VideoFileInfo(
                    item.videoWidth,
                    item.videoHeight,
                    item.duration,
                    fps,
                    item.bitRate,
                    item.encodeId,
                    -1,
                    -1,
                    fps
                )
            }
        }
        return null
    }

    /**
     * Same assets as getPhotoTemplateAssetsWithEditState, with the edit flags dropped.
     */
    @JvmStatic
    fun getPhotoTemplateAssets(model: VideoPublishEditModel): List<PhotoTemplateAsset> {
        return getPhotoTemplateAssetsWithEditState(model).map { it.first }
    }

    /**
     * Pairs each photo template asset with whether it was changed. The album model is read in
     * image mode when there is more than one image or the album was not converted from a canvas.
     * Otherwise only the single template on the creative model is read, so the list holds at most
     * one entry.
     */
    @JvmStatic
    fun getPhotoTemplateAssetsWithEditState(model: VideoPublishEditModel): List<Pair<PhotoTemplateAsset, Boolean>> {
        val resultList = mutableListOf<Pair<PhotoTemplateAsset, Boolean>>()

        val shouldUseAlbumModel = ContentInfoUtils.isImageMode(model) &&
            (ContentInfoUtils.getImageCount(model) > 1 ||
                model.imageAlbumData?.isCanvasConverted != true)

        if (shouldUseAlbumModel) {
            model.creativeModel.imageAlbumModel?.imageList?.forEach { albumData ->
                albumData.photoTemplateInfo?.photoTemplateAsset?.let { asset ->
                    val photoTemplateInfo = albumData.photoTemplateInfo
                    // A text template counts as edited when the text sticker count differs, or
                    // when any template sticker's match by id has different text or there is no
                    // match. Example: template "Hi", "Yo" against current "Hi", "Yo!" counts as
                    // edited. Non-text templates defer to the album entry's isEdited(false, true).
                    val isEdited = when (photoTemplateInfo?.photoTemplateAsset?.let { PhotoTemplateUtils.isTextTemplate(it) }) {
                        true -> {
                            val currentStickerCount = albumData.stickerInfoNewEngine?.textStickerModels?.size ?: 0
                            val templateStickerCount = albumData.photoTemplateInfo?.templateTextStickers?.size ?: 0

                            if (currentStickerCount != templateStickerCount) {
                                true
                            } else {
                                albumData.photoTemplateInfo?.templateTextStickers?.let { stickers ->
                                    stickers.any { templateSticker ->
                                        albumData.stickerInfoNewEngine?.textStickerModels?.find {
                                            it.baseStickerModel.id == templateSticker.id
                                        }?.textStr != templateSticker.textStr
                                    }
                                } ?: false
                            }
                        }
                        false -> albumData.isEdited(false, true)
                        null -> false
                    }
                    resultList.add(Pair(asset, isEdited))
                }
            }
        } else {
            val photoTemplateInfo = model.creativeModel.photoTemplateInfo
            photoTemplateInfo?.photoTemplateAsset?.let { asset ->
                val templateStickers = model.creativeModel.photoTemplateInfo?.templateTextStickers
                val isEdited = when (model.creativeModel.photoTemplateInfo?.photoTemplateAsset?.let { PhotoTemplateUtils.isTextTemplate(it) }) {
                    true -> {
                        val stickerCount = EditModelHelper.getTextStickers(model).size
                        if (stickerCount != (templateStickers?.size ?: 0)) {
                            true
                        } else {
                            templateStickers?.any { templateSticker ->
                                EditModelHelper.getTextStickers(model).find {
                                    KStickerIdHelper.getId(it) == templateSticker.id
                                }?.textStr != templateSticker.textStr
                            } ?: false
                        }
                    }
                    // A non-text single template counts as edited when there is any audio or
                    // effect change, or any sticker.
                    false -> {
                        hasAudioOrEffectChange(model) || model.hasStickers()
                    }
                    null -> false
                }
                resultList.add(Pair(asset, isEdited))
            }
        }

        return resultList
    }

    /**
     * Joins template ids with commas, and returns null rather than "" when there are no templates.
     */
    @JvmStatic
    fun getPhotoTemplateIds(model: VideoPublishEditModel): String? {
        val templates = getPhotoTemplateAssets(model)
        return if (templates.isEmpty()) {
            null
        } else {
            templates.joinToString(",") {
                it.mTemplateId
            }
        }
    }

    /**
     * Cloud merge needs a forward canvas with at least one transform, a non-empty source video id
     * in the forward extra, the setting on, a model not opened from a draft, and no audio or
     * effect change.
     */
    @JvmStatic
    fun canCloudMergeForwardStory(model: VideoPublishEditModel): Boolean {
        val canvasData = model.canvasVideoData
        if (canvasData == null || !CanvasChecks.isForwardCanvas(canvasData)) return false

        val hasTransforms = !canvasData.transformList.isNullOrEmpty()
        if (!hasTransforms) return false

        val forwardExtra = canvasData.extra?.forwardCanvasExtra
        val forwardVid = forwardExtra?.video?.sourceVID
        if (forwardVid.isNullOrEmpty()) return false

        val cloudMergeEnabled = SettingsManager2.getInstance().getBooleanValue(
            31744,
            "enable_normal_share_story_publish_cloud_merge",
            true,
            false
        )
        val isDraft = model.mIsFromDraft

        return cloudMergeEnabled && !isDraft && !hasAudioOrEffectChange(model)
    }

    /**
     * 0 when there is no controller, no play state or no current value.
     */
    @JvmStatic
    fun getPreviewDuration(presenter: EditPreviewController?): Int {
        return presenter?.getPlayState()?.value?.duration ?: 0
    }

    /**
     * True when recorder params exist and either hold a recording or do not need the original
     * sound; null params give false.
     */
    @JvmStatic
    fun hasAudioRecordChange(model: VideoPublishEditModel): Boolean {
        return model.veAudioRecorderParam?.let { params ->
            params.hasRecord() || !params.needOriginalSound
        } ?: false
    }

    /**
     * Any non-null recorder params make this true, even with no recording and original sound kept.
     */
    @JvmStatic
    fun hasAudioOrEffectChange(model: VideoPublishEditModel): Boolean {
        return hasEffectChanges(model) || hasAudioRecordChange(model) || model.veAudioRecorderParam != null
    }

    /**
     * Keys equal to "0" are not counted, for both the time effect and point effects. Example: only
     * point effects keyed "0" and nothing else set gives false. Info stickers, a non-zero
     * selectedId, audio effect params, or auto-enhance that is both enabled and on also count. The
     * effect list is copied before filtering.
     */
    @JvmStatic
    fun hasEffectChanges(model: VideoPublishEditModel): Boolean {
        val timeEffect = model.timeEffect
        val nonNoneTimeEffect = timeEffect != null && timeEffect.key != "0"
        val effects = model.effectList
        val nonNoneEffects = if (effects != null) {
            ArrayList<EffectPointModel>(effects).filterTo(arrayListOf()) { effect ->
                effect.key != "0"
            }
        } else null

        return nonNoneTimeEffect ||
            !ListUtils4.isEmpty(nonNoneEffects) ||
            model.hasInfoStickers() ||
            model.hasInfoStickers() ||
            model.selectedId != 0 ||
            model.veAudioEffectParam != null ||
            (model.isAutoEnhanceEnable && model.autoEnhanceOn)
    }

    /**
     * Needs the editor pro setting and non-empty NLE data; a null model gives false.
     */
    @JvmStatic
    fun hasEditorProNleData(model: VideoPublishEditModel?): Boolean {
        return EditorProSetting.isEnabled() &&
            model?.editorProDraftModel?.nleData?.isNotEmpty() == true
    }

    @JvmStatic
    fun hasMemeSong(model: VideoPublishEditModel): Boolean {
        return model.creativeModel.musicBuzModel.music?.memeSong != null
    }

    @JvmStatic
    fun hasAudioRecord(model: VideoPublishEditModel): Boolean {
        val recordParams = model.veAudioRecorderParam
        return recordParams != null && recordParams.hasRecord()
    }

    @JvmStatic
    fun hasStyleConversion(model: VideoPublishEditModel): Boolean {
        return model.creativeModel.voiceConversionModel.hasStyleConversion
    }

    /**
     * True for AI live photos while the disable setting equals 1; canSaveLocal checks this first.
     */
    @JvmStatic
    fun isAiLivePhotoSaveDisabled(model: VideoPublishEditModel): Boolean {
        return AiLivePhotoUtils.isAiLivePhoto(model) &&
            SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "studio_story_ai_live_photo_disable_save_local",
                true
            ) == 1
    }

    /**
     * Gathers the comma-split record labels plus the selected label. The result is true when each
     * is empty or "normal". Example: "normal,," with selected "" gives true, while "normal,warm"
     * gives false. With no labels at all the list is empty and the result is true.
     */
    @JvmStatic
    fun hasNoFilter(model: VideoPublishEditModel): Boolean {
        val filters = arrayListOf<String>().apply {
            model.recordFilterLabels?.let {
                addAll(it.split(","))
            }
            model.selectedFilterLabel?.let { add(it) }
        }

        return filters.all { it.isEmpty() || it == "normal" }
    }

    @JvmStatic
    fun isAutoCutFromRecordTab(model: VideoPublishEditModel): Boolean {
        return model.creativeModel.editorProDraftModel.isEnterFromRecordTab &&
            model.editorProModel.openEditToolType == "autocut"
    }

    /**
     * True only for original 1 together with shoot mode 16.
     */
    @JvmStatic
    fun isRecordedSpecialShootMode(model: VideoPublishEditModel): Boolean {
        return model.original == 1 && model.shootMode == 16
    }

    /**
     * original must be 1 or 2, and shootMode must be one of the seven listed values. Example:
     * original 2 with mode 20 passes, and original 0 never does.
     */
    @JvmStatic
    fun isSupportedShootMode(model: VideoPublishEditModel): Boolean {
        val isComposeOrMultiEdit = model.original == 1 || model.original == 2
        if (!isComposeOrMultiEdit) return false

        val validModes = arrayOf(15, 24, 20, 23, 29, 16, 17)
        return validModes.indexOf(model.shootMode) >= 0
    }

    @JvmStatic
    fun isMvOrCutSame(model: VideoPublishEditModel): Boolean {
        return model.isMvThemeVideoType || model.isCutSameVideoType
    }

    /**
     * 0 when muted, 1 otherwise.
     */
    @JvmStatic
    fun getSoundState(model: VideoPublishEditModel): Int {
        return if (model.isMuted) 0 else 1
    }

    /**
     * Auto-cut always counts as lacking original sound. Otherwise sound is present only when the
     * model is fast-imported or has original sound, and is not muted. Example: original sound
     * while muted gives true.
     */
    @JvmStatic
    fun lacksOriginalSound(model: VideoPublishEditModel): Boolean {
        return model.isCurrentAutoCutMode ||
            !((model.isFastImport || model.hasOriginalSound()) && !model.isMuted)
    }

    /**
     * Upload videos never count; other models need a photo canvas or photo MV mode.
     */
    @JvmStatic
    fun isCanvasOrPhotoMv(model: VideoPublishEditModel): Boolean {
        return !model.isUploadVideo &&
            (CanvasChecks.isPhotoCanvas(model.canvasVideoData) || model.isPhotoMvMode)
    }

    /**
     * Only a rule value of 3 enables the new algorithm. Audio drive must then not be disabled, and
     * the model must not be in advanced edit.
     */
    @JvmStatic
    fun isNewStickPointAlgorithm(model: VideoPublishEditModel): Boolean {
        if (SettingsManager2.getInstance().getIntValue(
            31744,
            0,
            "stick_point_new_alg_rule",
            true
        ) != 3) return false

        return !model.creativeModel.musicBuzModel.disableAudioDrive && !model.editorProModel.isAdvancedEdit
    }

    /**
     * Runs the full canSaveLocal gate first, then support, block and avatar checks, and the
     * bottom-entrance setting, which must equal 1.
     */
    @JvmStatic
    fun showSaveLocalAtBottom(model: VideoPublishEditModel): Boolean {
        if (!canSaveLocal(model)) return false
        if (!LocalSaveChecks.isLocalSaveSupported(model)) return false
        if (EditBlockChecks.isBlocked(model)) return false

        return !VideoEditPageUtils.isSocialAvatarPost(model) &&
            !model.creativeModel.changeAvatarModel.isFromChangeAvatar &&
            SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "edit_save_local_entrance_bottom",
                true
            ) == 1
    }

    /**
     * True for original 0 when the model is neither template MV nor single media.
     */
    @JvmStatic
    fun isMultiMediaUpload(model: VideoPublishEditModel): Boolean {
        return model.original == 0 &&
            !model.isTemplateMv &&
            !isSingleMedia(model)
    }

    /**
     * Missing record data or segments give false, and so does an empty segment list. The
     * comparison is exact, so a speed of 0.999f counts as a change.
     */
    @JvmStatic
    fun hasAudioSpeedChange(model: VideoPublishEditModel): Boolean {
        val segments = model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.segmentDataList ?: return false

        return segments.map { segment: MultiEditVideoSegmentRecordData ->
            segment.audioSpeed == 1.0f
        }.any { !it } // Any segment with audio speed != 1.0f
    }

    /**
     * A mix-editing source or no current theme gives false. curSource is stored as an int, so it
     * is compared with the enum ordinal, and only the four listed template types count.
     */
    @JvmStatic
    fun isTemplateAutoCut(model: VideoPublishEditModel): Boolean {
        val creativeModel = model.creativeModel
        val autoCutModel = creativeModel.autoCutModel
        val template = AutoCutThemeUtils.getCurrentTheme(creativeModel)

        val isMixEditing = autoCutModel.curSource == (AutoCutSource.MIX_EDITING.ordinal)
        if (isMixEditing || template == null) return false

        val supportedTypes = listOf(
            TemplateType.DESIGNER_FIXED_TEMPLATE.value,
            TemplateType.ALGORITHM_TEMPLATE.value,
            TemplateType.CUT_SAME.value,
            TemplateType.PUGC_TEMPLATE.value
        )

        return supportedTypes.contains(autoCutModel.curTemplateType)
    }

    /**
     * Hidden when the retouch gate is off, and also when the user is logged in while the network
     * gate is on. Example: logged out with the retouch gate on shows it.
     */
    @JvmStatic
    fun isRetouchEntranceVisible(): Boolean {
        if (!RetouchFeatureGate.isEnabled()) return false

        val isBlocked = ServiceLocator13.getInstance().accountService.isLogin() &&
            NetworkGate2.isEnabled()

        return !isBlocked
    }

    /**
     * True only with the revert setting at 1, for an AI live photo that is generated or applied;
     * canQuickPost refuses such models.
     */
    @JvmStatic
    fun isAiLivePhotoSaveReverted(model: VideoPublishEditModel): Boolean {
        return SettingsManager2.getInstance().getIntValue(
            31744,
            0,
            "studio_story_ai_live_save_local_revert_v1",
            true
        ) == 1 &&
            AiLivePhotoUtils.isAiLivePhoto(model) &&
            (model.aiLivePhotoModel.isGenerated() || model.aiLivePhotoModel.isApplied())
    }

    /**
     * Decides whether effects overlap in time and caches the answer in
     * editEffectModel.forceEnterMultiTrack. Once that flag is true the scan is skipped, and later
     * calls return true. With the setting off, the stored flag is returned unchanged. An empty
     * effect list stores false.
     */
    @JvmStatic
    fun shouldForceEnterMultiTrack(model: VideoPublishEditModel): Boolean {
        val shouldCheckMultiTrack = MultiTrackSetting.isEnabled() &&
            !model.editEffectModel.forceEnterMultiTrack

        if (shouldCheckMultiTrack) {
            val editEffectModel = model.editEffectModel
            val effects = model.effectList
            var forceEnterMultiTrack = false
            if (effects.isNotEmpty()) {
                val nonTimeEffects = ArrayList<EffectPointModel>().apply {
                    effects.forEach {
                        if (it.category != "time") {
                            add(it)
                        }
                    }
                }

                // Time-category effects are already removed. Magic effects, and effects for which
                // any of the four edit-effect server type checks returns true, are excluded, and
                // the rest are sorted by start point.
                val sortedEffects = nonTimeEffects.filterNot { effect ->
                    val extra = effect.extra ?: ""
                    effect.isMagic ||
                        a0.LJJIIJZLJL(extra, EffectServerType.EDIT_EFFECT_SERVER.type, false) ||
                        a0.LJJIIJZLJL(extra, EffectServerType.EDIT_EFFECT_CLIENT.type, false) ||
                        a0.LJJIIJZLJL(extra, EffectServerType.EDIT_EFFECT_COMBINED.type, false) ||
                        a0.LJJIIJZLJL(extra, EffectServerType.EDIT_EFFECT_VIDEO_TYPE.type, false)
                }.sortedWith(
                    object : java.util.Comparator<EffectPointModel> {
                        override fun compare(a: EffectPointModel, b: EffectPointModel): Int {
                            return a.startPoint.compareTo(b.startPoint)
                        }
                    }
                )

                // Overlapping effects can only be edited on separate tracks.
                for (currentEffect in sortedEffects) {
                    val otherEffects = sortedEffects.filter { it.uuid != currentEffect.uuid }
                    for (otherEffect in otherEffects) {
                        // Two effects overlap when each starts before the other ends, so touching
                        // ranges do not. Example: 0–1000 and 1000–2000 do not overlap, while
                        // 0–1000 and 500–1500 do. Entries that share a uuid are never compared
                        // with each other.
                        if (otherEffect.endPoint > currentEffect.startPoint &&
                            otherEffect.startPoint < currentEffect.endPoint) {
                            forceEnterMultiTrack = true
                            break
                        }
                    }
                }
            }
            editEffectModel.forceEnterMultiTrack = forceEnterMultiTrack
        }

        return model.editEffectModel.forceEnterMultiTrack
    }

    /**
     * Counts info stickers from sources "1" or "2" that are not text stickers, and adds
     * StickerChecks' count for the same filter. A non-null eventParamsModel keeps only stickers
     * whose isFromEditorPro equals it, while null counts both.
     */
    @JvmStatic
    fun getStickerCount(model: VideoPublishEditModel, eventParamsModel: Boolean?): Int {
        val infoStickerModel = model.infoStickerModel
        val stickerModelCount = if (infoStickerModel != null) {
            infoStickerModel.stickers?.filter { stickerModel ->
                val sourceAllowed = stickerModel.stickerSource == "2" || stickerModel.stickerSource == "1"
                sourceAllowed &&
                    (eventParamsModel == null || eventParamsModel == stickerModel.isFromEditorPro) &&
                    !stickerModel.isTextSticker
            }?.size ?: 0
        } else 0

        return stickerModelCount + StickerChecks.countStickers(model.creativeModel.stickerModel, eventParamsModel)
    }

    /**
     * All four conditions must hold: a story post, the edit setting, story edit support and story
     * template support.
     */
    @JvmStatic
    fun isStoryEditAvailable(model: VideoPublishEditModel): Boolean {
        return VideoEditPageUtils.isStoryPost(model) &&
            StoryEditSetting.isEnabled() &&
            VideoEditPageUtils.supportsStoryEdit(model) &&
            VideoEditPageUtils.supportsStoryTemplate(model)
    }

    /**
     * Refuses DM, bulletin and text edits, and models whose local save is unsupported or whose AI
     * live photo revert applies. Once those checks pass, comment replies always pass.
     */
    @JvmStatic
    fun canQuickPost(model: VideoPublishEditModel): Boolean {
        if (model.isEnterFromDM || model.isEnterFromBulletin || ContentInfoUtils.isTextEdit(model)) return false
        if (!LocalSaveChecks.isLocalSaveSupported(model)) return false
        if (isAiLivePhotoSaveReverted(model)) return false
        if (model.isCommentReply) return true

        // With the rule setting on, the force setting admits every remaining model, while
        // missions, tcm uploads and commerce posts are refused. With it off, VideoEditPageUtils
        // decides support.
        if (QuickPostRuleSetting.isEnabled()) {
            if (QuickPostForceSetting.isEnabled()) return true
            if (model.creativeModel.commerceModel.mission != null) return false
            if (model.mShootWay == "tcm_upload" ||
                VideoEditPageUtils.isCommercePost(model)) return false
        } else {
            if (!VideoEditPageUtils.isQuickPostSupported(model)) return false
        }

        // A black-list setting of 1 admits every model that reached this point.
        if (SettingsManager2.getInstance().getIntValue(
                31744,
                0,
                "studio_quick_post_use_black_list",
                true
            ) == 1) return true

        // A model is refused here when it is not recorded with a non-zero shoot mode, or is not
        // draft-again by both checks, and is also not story sharing, stitch, duet or restricted.
        // Example: a non-draft-again model whose shoot way is not "draft_again", and which is none
        // of those four, passes only as an AI self image with the watermark setting on.
        if ((!VideoEditPageUtils.isRecordedVideo(model) && model.shootMode != 0 ||
                !VideoEditPageUtils.isDraftAgain(model) && model.mShootWay != "draft_again") &&
            !VideoEditPageUtils.isShareToStory(model) &&
            !model.isStitchMode &&
            !model.isDuet &&
            !EditModelHelper.isRestrictedCreation(model.creativeModel)
        ) {
            return ContentInfoUtils.isAiSelfImage(model.creativeModel) &&
                SettingsManager2.getInstance().getBooleanValue(
                    31744,
                    "studio_save_local_image_with_aiself_watermark",
                    true,
                    false
                )
        }
        return true
    }

    /**
     * origin 1 is always RECORD. With no videos, one image gives UPLOAD_ONE_IMAGE and more than
     * one gives UPLOAD_ONLY_IMAGE. Any video, or no media at all, gives UPLOAD_OTHER.
     */
    @JvmStatic
    fun getUploadType(model: VideoPublishEditModel): UploadType {
        if (model.origin == 1) {
            return UploadType.RECORD
        }
        val (videoCount, imageCount) = VideoCountUtils.getVideoAndImageCount(model)
        if (videoCount == 0) {
            when {
                imageCount == 1 -> {
                    return UploadType.UPLOAD_ONE_IMAGE
                }
                imageCount > 1 -> {
                    return UploadType.UPLOAD_ONLY_IMAGE
                }
            }
        }
        return UploadType.UPLOAD_OTHER
    }

    /**
     * The order settles overlaps: MV theme wins over duet, cut-same, auto-cut and UGC, and an MV
     * theme in image mode maps to DEFAULT.
     */
    @JvmStatic
    fun getEditTemplateType(model: VideoPublishEditModel): EditTemplateType {
        return when {
            model.isMvThemeVideoType -> {
                if (ContentInfoUtils.isImageMode(model)) {
                    EditTemplateType.DEFAULT
                } else {
                    EditTemplateType.MV_THEME
                }
            }
            model.isDuet -> {
                EditTemplateType.DUET
            }
            model.isCutSameVideoType -> {
                EditTemplateType.CUT_SAME
            }
            model.isCurrentAutoCutMode -> {
                EditTemplateType.AUTO_CUT
            }
            model.creativeModel.ugcTemplateData.isUgcTemplateFromAnchor ||
                model.creativeModel.ugcTemplateData.isPUgcTemplateFromAnchor -> {
                EditTemplateType.UGC_TEMPLATE
            }
            else -> {
                EditTemplateType.DEFAULT
            }
        }
    }

    /**
     * Text and text-story edits take precedence over image mode; everything else is "video".
     */
    @JvmStatic
    fun updateEditPageType(model: VideoPublishEditModel) {
        model.creativeModel.commonMobModel.editPageType = when {
            ContentInfoUtils.isTextEdit(model) || ContentInfoUtils.isTextStoryEdit(model) -> "text"
            ContentInfoUtils.isImageMode(model) -> "photo"
            else -> "video"
        }
    }

    /**
     * Draft flows add to the total: each call adds the time since startEditDraftTime and resets
     * that mark, so calls 5 s and then 8 s after a mark add 5000 and then 3000 ms. A draft whose
     * mark is 0 takes the other branch. That branch overwrites the duration with the total since
     * startTime, and leaves it unchanged when startTime is 0 or less.
     */
    @JvmStatic
    fun updateShootPublishDuration(model: VideoPublishEditModel) {
        val currentTime = System.currentTimeMillis()
        val extra = model.creativeFlowData.creativeDurationExtra
        if ((model.mIsFromDraft || model.draftFromShoot) && extra.startEditDraftTime != 0L) {
            extra.shootPublishDuration += currentTime - extra.startEditDraftTime
            extra.startEditDraftTime = currentTime
        } else if (extra.startTime > 0) {
            extra.shootPublishDuration = currentTime - extra.startTime
        }
    }

    /**
     * Image mode and live photos set the counts on every call. Other models are recounted only
     * when a count is negative or the model is from a crash. Uploads count imports whose real path
     * is an image as photos and the rest as videos, so 5 imports with 2 images give 2 photos and 3
     * videos. A null import list leaves the counts untouched.
     */
    @JvmStatic
    fun updateOriginMediaCount(model: VideoPublishEditModel) {
        when {
            ContentInfoUtils.isImageMode(model) -> {
                with(model.creativeModel.commonMobModel) {
                    originPhotoCount = model.imageAlbumData?.imageList?.size ?: 0
                    originVideoCount = 0
                }
            }
            model.isLivePhotoEdit -> {
                with(model.creativeModel.commonMobModel) {
                    originPhotoCount = 1
                    originVideoCount = 0
                }
            }
            model.creativeModel.commonMobModel.originVideoCount < 0 ||
                model.creativeModel.commonMobModel.originPhotoCount < 0 ||
                model.isFromCrash -> {
                when {
                    model.isUploadVideo -> {
                        model.importInfoList?.let { importList ->
                            var imageCount = 0
                            // The image count runs over a copy of the list, while the video count
                            // uses the size of the list itself.
                            ArrayList(importList).forEach { importInfo ->
                                if (MediaTypeUtils.isImage(importInfo.realImportPath)) {
                                    imageCount++
                                }
                            }
                            with(model.creativeModel.commonMobModel) {
                                originPhotoCount = imageCount
                                originVideoCount = importList.size - imageCount
                            }
                        }
                    }
                    // Nows type 0 counts as one photo; any other non-upload model counts the
                    // videos in a deep copy of the final video list.
                    model.creativeModel.nowsShootModel?.type == 0 -> {
                        with(model.creativeModel.commonMobModel) {
                            originPhotoCount = 1
                            originVideoCount = 0
                        }
                    }
                    else -> {
                        with(model.creativeModel.commonMobModel) {
                            originPhotoCount = 0
                            originVideoCount = model.deepCopyFinalVideoList().size
                        }
                    }
                }
            }
        }
    }

    /**
     * Only original 0 can be single media. The source follows the mode order below, and exactly
     * one item is required; a missing list counts as 0.
     */
    @JvmStatic
    fun isSingleMedia(model: VideoPublishEditModel): Boolean {
        if (model.original != 0) return false

        return when {
            model.isPhotoMvMode ->
                (model.mvCreateVideoData?.sourceItemList?.size ?: 0) == 1

            model.canvasVideoData != null ->
                (model.canvasVideoData?.sourceInfo?.size ?: 0) == 1

            ContentInfoUtils.isImageMode(model) ->
                (model.imageAlbumData?.imageList?.size ?: 0) == 1

            else ->
                model.previewInfo.videoList.size == 1
        }
    }

    /**
     * Needs story sharing and the share setting together.
     */
    @JvmStatic
    fun isShareFlowEnabled(model: VideoPublishEditModel): Boolean {
        return VideoEditPageUtils.isShareToStory(model) && ShareSetting.isEnabled()
    }
}
