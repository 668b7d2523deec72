/*
 * Works out which string to report as the origin of the current music in a publish-edit model, and
 * derives a music log id from it. resolveMusicSource checks share, discovery, unlimited-music,
 * OnThisDay and auto-selection cases in a fixed order. Only in template or auto-cut mode, with the
 * setting on, does it hand over to resolveMusicOrigin. resolveMusicOrigin relies on isReusedMusic
 * and isTemplateMusicSame, which both compare ids through isSameMusicId, and falls back to
 * model.musicOriginWithCheck. The object holds no state, so every result is read fresh from the
 * model on each call.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.FlowDataMusicInfo
import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.creative.model.music.MusicObject
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.DefaultMusicLogIdInput
import com.ss.android.ugc.aweme.shortvideo.model.MusicLogIdInput

object MusicOriginResolver {

    /**
     * 解析模板/自动剪辑场景下的音乐来源值
     */
    fun resolveMusicOrigin(model: VideoPublishEditModel): String {
        // Template mode (mob params present) reads mixEditingModel below; otherwise autoCutModel
        // supplies the reuse info and the template type.
        val isTemplate = PublishEditHelper3.hasTemplateMobParams(model)

        // 1. 检查是否复用音乐（直接返回复用的音乐来源）
        if (isReusedMusic(model)) {
            return if (isTemplate) {
                // isReusedMusic used the same isTemplate split, so reusedMusicInfo is non-null on
                // whichever model is read here.
                model.creativeModel.mixEditingModel.reusedMusicInfo?.reusedMusicOrigin.toString()
            } else {
                model.creativeModel.autoCutModel.reusedMusicInfo?.reusedMusicOrigin.toString()
            }
        }

        // 2. 检查当前的音乐与模板音乐是否一致
        if (isTemplateMusicSame(model)) {
            return if (isTemplate) {
                val templateType =
                    model.creativeModel.mixEditingModel.templateMobParams?.autocutTemplateType
                when (templateType) {
                    TemplateType.CUT_SAME.value -> {
                        val curTheme = AutoCutThemeUtils.buildThemeList(model.creativeModel.autoCutModel)
                        // For cut-same templates the theme built from autoCutModel decides:
                        // musicPostUnavailable true gives "original", while false or a null theme
                        // gives "lv_sync".
                        if (curTheme?.musicPostUnavailable == true) "original" else "lv_sync"
                    }

                    TemplateType.ALGORITHM_TEMPLATE.value -> "mix_template_music_recommend"
                    AutocutTemplateType.EFFECT_MUSIC_TEMPLATE.value -> "effect_music_recommend"

                    else -> {
                        // Template types not listed above keep the model's own checked origin.
                        model.musicOriginWithCheck
                    }
                }
            } else {
                when {
                    // Outside template mode, any current template type other than CUT_SAME counts
                    // as an auto-cut recommendation.
                    model.creativeModel.autoCutModel.curTemplateType != TemplateType.CUT_SAME.value -> "auto_cut_music_recommend"
                    else -> {
                        val curTheme = AutoCutThemeUtils.buildThemeList(model.creativeModel.autoCutModel)
                        if (curTheme?.musicPostUnavailable == true) "original" else "lv_sync"
                    }
                }
            }
        }

        // Reached when the music is neither reused nor equal to the template music.
        return model.musicOriginWithCheck
    }

    /**
     * 判断当前生效的音乐是否是“复用音乐”
     */
    fun isReusedMusic(model: VideoPublishEditModel): Boolean {
        val isTemplate = PublishEditHelper3.hasTemplateMobParams(model)

        return if (isTemplate) {
            // Both branches need stored reuse info plus a current music id that matches it,
            // allowing for a leading "-".
            model.creativeModel.mixEditingModel.reusedMusicInfo != null &&
                    isSameMusicId(
                        MusicIdUtils2.getMusicId(model.creativeModel.musicBuzModel),
                        model.creativeModel.mixEditingModel.reusedMusicInfo?.reusedMusicId
                    )
        } else {
            // Without template params, the model must also be in current auto-cut mode; template
            // mode has no such extra check.
            model.isCurrentAutoCutMode &&
                    model.creativeModel.autoCutModel.reusedMusicInfo != null &&
                    isSameMusicId(
                        MusicIdUtils2.getMusicId(model.creativeModel.musicBuzModel),
                        model.creativeModel.autoCutModel.reusedMusicInfo?.reusedMusicId
                    )
        }
    }

    /**
     * 判断当前使用的音乐是否是模板音乐
     */
    fun isTemplateMusicSame(model: VideoPublishEditModel): Boolean {
        // Either the mix-editing params or the auto-cut model reporting CUT_SAME is enough.
        val isCutSame = model.creativeModel.mixEditingModel.templateMobParams?.autocutTemplateType == TemplateType.CUT_SAME.value
                || model.creativeModel.autoCutModel.curTemplateType == TemplateType.CUT_SAME.value

        // The template id comes, in order of priority, from the cut-same resolver, then the
        // template params' musicId, then the auto-cut theme's musicId.
        val templateMusicId = when {
            isCutSame -> TemplateMusicIdResolver.resolveTemplateMusicId(model)
            PublishEditHelper3.hasTemplateMobParams(model) -> model.creativeModel.mixEditingModel.templateMobParams?.musicId
            else -> {
                val theme = AutoCutThemeUtils.buildThemeList(model.creativeModel.autoCutModel)
                theme?.musicId
            }
        }

        val currentMusicId = MusicIdUtils2.getMusicId(model.creativeModel.musicBuzModel)
        // A missing template id is compared as an empty string rather than as null.
        return isSameMusicId(currentMusicId, templateMusicId ?: "")
    }

    /**
     * 判断 id 是否相同（允许其中一方带 "-" 前缀）
     */
    fun isSameMusicId(musicId: String?, otherMusicId: String?): Boolean {
        // Example: "123" and "-123" match in either order, but "123" and "--123" do not; two nulls
        // match through the first equality.
        return musicId == otherMusicId ||
                "-$musicId" == otherMusicId ||
                musicId == "-$otherMusicId"
    }

    fun resolveMusicSource(model: VideoPublishEditModel): String {
        // The switch chooses between two orderings of largely the same checks; this branch always
        // returns before the older path below.
        if (LazyBoolSwitchJ.isEnabled) {

            // Share and discovery checks come first, in the same order in both paths.
            if (model.isLinkShareWithPresetMusic) {
                return "dsp2tt_sharing"
            } else if (model.canvasVideoData.isOthersShare) {
                return "others_share"
            } else if (model.canvasVideoData.isMusicShare) {
                return "music_share"
            } else if (model.creativeModel.reuseSoundAndEffectModel.isMusicFromDiscoveryPage) {
                return "prop_panel_discovery"
            } else {
                val musicBuzModel: MusicBuzModel = model.creativeModel.musicBuzModel
                val music: MusicObject? = musicBuzModel.music
                // Unlimited music reports its own selected-from value, falling back to the checked
                // origin when that value is null.
                if (music != null && music.isUnlimitedMusic) {
                    return musicBuzModel.musicSelectedFrom ?: model.musicOriginWithCheck
                } else {
                    // 非不限量音乐时，优先使用 OnThisDay 场景记录的音乐来源
                    val onThisDayMusicFrom =
                        model.creativeModel.onThisDayData.isInOnThisDayPreviewPage &&
                                BannerKeyHolder.flag
                                    .value as Boolean
                    // This preview-page route reads musicSelectedFromV2 even when no music object
                    // is set; the second OnThisDay check below requires one.
                    if (onThisDayMusicFrom && model.creativeModel.onThisDayData.musicSelectedFromV2.isNotEmpty()) {
                        return model.creativeModel.onThisDayData.musicSelectedFromV2
                    }
                    val onThisDayMusicFrom2 = model.creativeModel.musicBuzModel.music != null &&
                            model.creativeModel.onThisDayData.isFromOnThisDay && model.creativeModel.onThisDayData.musicSelectedFromV2.isNotEmpty()
                    if (onThisDayMusicFrom2) {
                        return model.creativeModel.onThisDayData.musicSelectedFromV2
                    }
                    val flowDataMusicInfo: FlowDataMusicInfo? =
                        model.getCreativeFlowData().flowDataMusicInfo
                    // In this path, auto-selected music reports "slideshow_rec" for both text-mode
                    // init and text creation.
                    if (flowDataMusicInfo != null && flowDataMusicInfo.isSelectedByAuto) {
                        if (PublishEditHelper3.isTextModeInit(model)) {
                            return "slideshow_rec"
                        }
                        if (PublishEditHelper3.isTextCreation(model)) {
                            return "slideshow_rec"
                        }
                    }
                    // Resolution is delegated to resolveMusicOrigin only when the setting is on
                    // and the model is in template or auto-cut mode.
                    if (SettingsManager2.getPrimaryProvider()
                            .getBoolValue(31744, "enable_modified_method_get_music_selected_from", true, false)
                        && (PublishEditHelper3.hasTemplateMobParams(model) || model.isCurrentAutoCutMode)
                    ) {
                        // 当前在模板/自动剪辑模式下，使用模板音乐来源
                        return resolveMusicOrigin(model)
                    }
                }
            }
            // Fallback for this path when no earlier case returned.
            return model.musicOriginWithCheck
        }
        // Older path: same leading checks, but OnThisDay uses musicSelectedFrom and applies only
        // when a music object exists.
        val musicBuzModel: MusicBuzModel = model.creativeModel.musicBuzModel
        // 若来自链接分享且带预设音乐，直接返回"dsp2tt_sharing"
        if (model.isLinkShareWithPresetMusic) {
            return "dsp2tt_sharing"
        }

        if (model.canvasVideoData.isOthersShare) {
            return "others_share"
        }

        if (model.canvasVideoData.isMusicShare) {
            return "music_share"
        }

        if (model.creativeModel.reuseSoundAndEffectModel.isMusicFromDiscoveryPage) {
            return "prop_panel_discovery"
        }

        val music: MusicObject? = musicBuzModel.music
        if (music != null) {
            if (music.isUnlimitedMusic) {
                return musicBuzModel.musicSelectedFrom ?: model.musicOriginWithCheck
            }
            val onThisDayMusicFrom =
                model.creativeModel.onThisDayData.isFromOnThisDay && model.creativeModel.onThisDayData.musicSelectedFrom.isNotEmpty()

            if (onThisDayMusicFrom) {
                return model.creativeModel.onThisDayData.musicSelectedFrom
            }
        }

        val flowDataMusicInfo: FlowDataMusicInfo? =
            model.getCreativeFlowData().flowDataMusicInfo
        // Here only text-mode init, not text creation, yields "slideshow_rec".
        if (flowDataMusicInfo != null && flowDataMusicInfo.isSelectedByAuto
            && PublishEditHelper3.isTextModeInit(model)
        ) {
            return "slideshow_rec"
        }
        if (SettingsManager2.getPrimaryProvider()
                .getBoolValue(31744, "enable_modified_method_get_music_selected_from", true, false)
            && (PublishEditHelper3.hasTemplateMobParams(model) || model.isCurrentAutoCutMode)
        ) {
            // 当前在模板/自动剪辑模式下，使用模板音乐来源
            return resolveMusicOrigin(model)
        }
        return model.musicOriginWithCheck
    }

    /**
     * 根据 musicSource 生成音乐日志 id，musicSource 为 null 时使用 context 中的音乐来源
     */
    fun resolveMusicLogId(context: ShortVideoContext, musicSource: String?): String {
        // A null musicSource falls back to the context's own origin.
        val input: MusicLogIdInput = DefaultMusicLogIdInput(musicSource ?: context.musicOrigin)
        // The provider is chosen by the selected-from value and then asked for a log id based on
        // the context.
        return VideoPublishEditExt3.getLogIdProvider(input.musicSelectedFrom()).getContextLogId(context)
    }

    fun getMusicLogId(model: VideoPublishEditModel): String {
        // Unlike resolveMusicLogId, the source is always recomputed from the model, and the id is
        // read from the model with a null second argument.
        val musicSource = resolveMusicSource(model)
        val input: MusicLogIdInput = DefaultMusicLogIdInput(musicSource)
        return VideoPublishEditExt3.getLogIdProvider(input.musicSelectedFrom()).getModelLogId(model, null)
    }

}
