/*
 * Holds predicates over a VideoPublishEditModel, plus two model-free checks, which
 * MixEditingFeatureSwitch combines to gate mix editing. The object keeps no state of its own.
 * hasAnyMixMaterialPath and isSoundSyncPreferred read only the shared per-path config objects and
 * settings.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPathKeys

object MixEditingConditions {

    /**
     * 当前为自动成片模式，且非草稿、非自动成片锚点入口、无图文分离开关
     */
    fun isAutoCutAnchorMode(model: VideoPublishEditModel) =
        model.isCurrentAutoCutMode && !model.creativeModel.draftInfoModel.isDraft &&
                model.mShootWay != "autocut_anchor"
                && model.creativeModel.videoImageSeparateSwitchModel == null

    /**
     * Three parts must all hold. First, AI-live is enabled and the
     * studio_ai_alive_enable_mix_editing value is above zero. Second, the model can enter the
     * AI-live template or, failing that, any path config enables mix material. Third, a nows
     * normal-type model must not have is9To16Ratio set to false, and null counts as allowed. For
     * example, a setting of 0 makes the result false whatever else holds.
     */
    fun isAiLiveMixEditingEnabled(model: VideoPublishEditModel): Boolean {
        return ((AiLiveEntryChecks.isAiLiveEnabled(model)) &&
                (SettingsManager.getPrimaryProvider().getIntValue(
                    31744,
                    0,
                    "studio_ai_alive_enable_mix_editing",
                    true
                )) > 0) && ((AiLiveEntryChecks.canEnterAiLiveTemplate(model)) ||
                (!AiLiveEntryChecks.canEnterAiLiveTemplate(model) && hasAnyMixMaterialPath())) &&
                (!PublishEditHelper.isNowsNormalType(model) || (model.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio != false))
    }

    /**
     * 是否有主题剪
     */
    fun hasAutoPickTheme(model: VideoPublishEditModel) =
        !model.creativeModel.autoPickModel.themeName.isNullOrEmpty()

    /**
     * CelebrationType == 2
     */
    fun isCelebrationTypeTwo(model: VideoPublishEditModel): Boolean {
        val celebrationData = model.creativeModel.celebrationData

        // A null celebrationData yields null here, which is not 2, so the result is false.
        return celebrationData?.celebrationType == 2
    }

    /**
     * 多图上传
     */
    fun isMultiPhotoUpload(
        model: VideoPublishEditModel,
    ): Boolean {
        // An upload with 0 videos and 3 photos passes. One photo alone, or 1 video with 3 photos,
        // fails.
        return (model.isUploadVideo) &&
                (model.creativeModel.commonMobModel.originVideoCount == 0 && model.creativeModel.commonMobModel.originPhotoCount > 1)
    }

    /**
     * Short-circuits on the first path config that enables mix material. Lazily created configs
     * count as off while their value is null. The two default configs are reached only when all
     * others are off.
     */
    fun hasAnyMixMaterialPath(): Boolean {
        return ((UploadSinglePhotoPathKeys.pathKeys.value?.enableMixMaterial == true) ||
                (UploadSingleVideoPathKeys.pathKeys.value?.enableMixMaterial == true)) ||
                ((UploadMultiPhotoPathKeys.pathKeys.value?.enableMixMaterial == true) ||
                        (MixEditingPathKeysFirst.pathKeysFirst?.enableMixMaterial == true)) ||
                ((MixEditingPathKeysSecond.pathKeysSecond?.enableMixMaterial == true) ||
                        (NowsShootPathKeys.pathKeys.value?.enableMixMaterial == true)) ||
                ((RecordSingleVideoPathKeys.pathKeys.value?.enableMixMaterial == true) ||
                        (RecordMultiVideoPathKeys.pathKeys.value?.enableMixMaterial == true)) ||
                ((MixEditingDefaultPathKeys.defaultPathKeys.enableMixMaterial) ||
                        (DefaultMixEditingPathKeys.getDefaultPathKeys().enableMixMaterial))
    }

    fun isSoundSyncPreferred(): Boolean {
        // A true studio_mix_editing_force_insert_sound_sync setting turns the preference off
        // before any config is read.
        if (SettingsManager.getPrimaryProvider().getBooleanValue(
                31744,
                "studio_mix_editing_force_insert_sound_sync",
                true,
                true
            )
        ) {
            return false
        }
        // If either multi-upload config is missing, only the shared default config decides, even
        // when the other one is present.
        if (MixEditingPathKeysFirst.pathKeysFirst == null || MixEditingPathKeysSecond.pathKeysSecond == null) {
            return (MixEditingDefaultPathKeys.defaultPathKeys.enableMixMaterial) && (MixEditingDefaultPathKeys.defaultPathKeys.enableSoundSyncRecommend)
        }
        val pathFirst = MixEditingPathKeysFirst.pathKeysFirst ?: MixEditingPathKeys()
        val pathSecond = MixEditingPathKeysSecond.pathKeysSecond ?: MixEditingPathKeys()
        // Either config with both mix material and sound-sync recommendation on is enough.
        return ((pathFirst.enableMixMaterial) && (pathFirst.enableSoundSyncRecommend)) ||
                ((pathSecond.enableMixMaterial) && (pathSecond.enableSoundSyncRecommend))
    }
}
