/*
 * Decides, for one VideoPublishEditModel, whether mix editing, mix material, the auto-cut entrance
 * and the sound-sync, effect and template recommendations are on. Most decisions start from
 * getMixEditingPathKeys. It picks a fixed config for celebration type 2 or an auto-pick theme,
 * else the per-path config from resolvePathKeys, else one of two defaults. resolvePathKeys keeps
 * its last result and a weak reference to the model in shared object state, so repeated calls for
 * the same model reuse it. Settings, account state and entry-scene rules from MixEditingConditions
 * are layered on top of the chosen config.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.mixediting.experiments.MixEditingPathKeys
import java.lang.ref.WeakReference

object MixEditingFeatureSwitch {
    /** 缓存首次解析出的非空路径配置 */
    var cachedPathKeys: MixEditingPathKeys? = null

    /**
     * Held weakly so the cache does not keep an edit model alive. Once the model is collected,
     * get() returns null, the identity check in resolvePathKeys fails, and a new lookup runs.
     */
    private var cachedPathKeysModel: WeakReference<VideoPublishEditModel>? = null

    /**
     * Resolves in three tiers. First, drafts without an auto-pick theme, mv_page or autocut_anchor
     * shoot ways and anchor-template models follow the ConfigSlotI setting alone, where any
     * non-zero value enables. Next, a non-celebration-type-2 model on a supported device is
     * enabled outright. Only the remaining models consult the config.
     */
    fun isMixEditingEnabled(model: VideoPublishEditModel): Boolean {
        if ((model.mIsFromDraft && !MixEditingConditions.hasAutoPickTheme(model))
            || model.mShootWay == "mv_page"
            || CreativeModelUtils.hasAnchorTemplate(model.creativeModel)
            || model.mShootWay == "autocut_anchor"
        ) {
            return (ConfigSlotI.setting.value.toInt()) != 0
        }
        if (!MixEditingConditions.isCelebrationTypeTwo(model)
            && DeviceCheck.isSupported()
        ) return true

        val pathKeys = getMixEditingPathKeys(model)
        // A delayShowContainer of -1 falls through to the ConfigSlotI setting. Any other value
        // enables unless it is 0: for example, 3 gives true and 0 gives false.
        if (pathKeys.delayShowContainer != -1) {
            return pathKeys.delayShowContainer != 0
        }
        return (ConfigSlotI.setting.value.toInt()) != 0
    }

    /** 进入剪辑 应该显示自动成片入口 */
    fun shouldShowAutoCutEntrance(model: VideoPublishEditModel): Boolean {
        val pathKeys = getMixEditingPathKeys(model)
        if (pathKeys.enableAutoShowEntrance) {
            // The blocking rules depend on whether a per-path config matched. With one, only SDK
            // entry or auto-cut anchor mode blocks. Without one, recorded models (original == 1)
            // and direct shoot ways also block.
            val blocked = if (resolvePathKeys(model) != null) {
                ToolsLog.info(
                    LogTags.TAG,
                    "fromSdk = " + ActivityUtils.isFromSdk(model.mShootWay) + "; autoOpenAutoCut = " + MixEditingConditions.isAutoCutAnchorMode(
                        model
                    )
                )
                ActivityUtils.isFromSdk(model.mShootWay) || MixEditingConditions.isAutoCutAnchorMode(
                    model
                )
            } else {
                ToolsLog.info(
                    LogTags.TAG,
                    "isRecord = " + (model.original == 1) + "; isFromSDKOrSystemShare = " + VideoEditPageUtils.isDirectShootWay(
                        model
                    ) + "; autoOpenAutoCut = " + MixEditingConditions.isAutoCutAnchorMode(
                        model
                    )
                )
                model.original == 1 || VideoEditPageUtils.isDirectShootWay(
                    model
                ) || MixEditingConditions.isAutoCutAnchorMode(model)
            }
            if (!blocked) {
                // Even when not blocked, the entrance shows only if two things hold. Image editing
                // must be off for this model or the VistaSetting value must be 2. The photo
                // auto-cut flag must also be off.
                if ((!ImageEditGate.isEnabledFor(
                        model
                    ) || (VistaSetting.setting.value.toInt()) == 2)
                    && !PhotoAutoCutChecker.isPhotoAutoCutFlagOn(
                        model
                    )
                ) {
                    return true
                }
            }
        }
        // Every case that did not return true above ends here. A model with a video/image separate
        // switch therefore shows the entrance whatever its config says.
        return model.creativeModel.videoImageSeparateSwitchModel != null
    }

    /**
     * Returns 0 when the entrance is hidden. It also returns 0 when mix editing is on, the model
     * has no separate switch or is a draft, and AI-live mix editing is off. Any other shown case
     * gives 1. For example, a shown entrance with mix editing off gives 1.
     */
    fun resolveAutoCutEntranceMode(model: VideoPublishEditModel): Int {
        val shouldShow = shouldShowAutoCutEntrance(model)
        if (!shouldShow) {
            return 0
        }
        val enableMixEditing = isMixEditingEnabled(model)
        val isInAutoCut = model.creativeModel.let {
            it.videoImageSeparateSwitchModel == null || it.draftInfoModel.isDraft
        }
        val shouldEnableAnchor = enableMixEditing && isInAutoCut && !MixEditingConditions.isAiLiveMixEditingEnabled(model)
        if (!shouldEnableAnchor) {
            return 1
        }
        return 0
    }

    fun isSoundSyncLoadingStyleOne(model: VideoPublishEditModel): Boolean {
        val enableMixMaterial = isMixMaterialEnabled(model, false)
        val autoOpenAutoCut = shouldShowAutoCutEntrance(model)
        ToolsLog.info(
            SoundSyncLogTags.TAG,
            "enableEditSoundSyncMixEditingLoadingStyle: enableMixEditingMaterial = $enableMixMaterial; enableAutoShowEntrance = " + autoOpenAutoCut + "; enableSoundSyncRecommend = " + isSoundSyncRecommendEnabled(
                model
            )
        )

        val switchSector = SettingsManager.getPrimaryProvider()
        val intValue = switchSector.getIntValue(
            31744,
            0,
            "studio_sound_sync_edit_loading_style",
            true
        )
        // Values 1 and 2 are both accepted, so any model passing style two also passes style one.
        // The three checks are evaluated once for the log line and again here.
        return ((intValue == 1 || intValue == 2) && isMixMaterialEnabled(model, false) && shouldShowAutoCutEntrance(
            model
        ) && isSoundSyncRecommendEnabled(
            model
        ))
    }

    fun isSoundSyncLoadingStyleTwo(model: VideoPublishEditModel): Boolean {
        val switchSector = SettingsManager.getPrimaryProvider()
        val intValue = switchSector.getIntValue(
            31744,
            0,
            "studio_sound_sync_edit_loading_style",
            true
        )
        // Only a setting value of exactly 2 qualifies, with the same three feature checks as style
        // one.
        return intValue == 2 && isMixMaterialEnabled(model, false) && shouldShowAutoCutEntrance(
            model
        ) && isSoundSyncRecommendEnabled(model)
    }

    fun isSoundSyncLoadingStyleThree(model: VideoPublishEditModel): Boolean {
        val switchSector = SettingsManager.getPrimaryProvider()
        val intValue = switchSector.getIntValue(
            31744,
            0,
            "studio_sound_sync_edit_loading_style",
            true
        )
        // Value 3 qualifies only here; style one does not accept it.
        return intValue == 3 && isMixMaterialEnabled(model, false) && shouldShowAutoCutEntrance(
            model
        ) && isSoundSyncRecommendEnabled(model)
    }

    fun isEffectRecommendEnabled(model: VideoPublishEditModel): Boolean {
        // AI-live mix editing turns effect recommendation on even when the chosen config does not.
        return getMixEditingPathKeys(model).enableEffectRecommend
                || MixEditingConditions.isAiLiveMixEditingEnabled(model)
    }

    fun isMixMaterialEnabled(model: VideoPublishEditModel, allowLivePhoto: Boolean): Boolean {
        // With AI-live mix editing on and allowLivePhoto false, this returns true at once. With
        // allowLivePhoto true, it also needs the live-photo filter feature and a valid live photo;
        // otherwise the full checks below still run.
        if (MixEditingConditions.isAiLiveMixEditingEnabled(model)) {
            if (!allowLivePhoto) return true
            if (
                StudioAiAliveMixFilterFeature.isEnabled()
                && model.aiLivePhotoModel.hasValidLivePhoto()
            ) {
                return true
            }
        }
        // Celebration type 2 and an auto-pick theme bypass every gate below. Both fixed configs
        // built for them in getMixEditingPathKeys also enable mix material.
        if (MixEditingConditions.isCelebrationTypeTwo(model)) return true
        if (MixEditingConditions.hasAutoPickTheme(model)) return true

        ToolsLog.debug(
            "MixEditingFeatureSwitch -> enableMixEditingMaterial: not ugcAnchor = " + (TemplateDispatchResolver.resolveScene(model) != ApplyScene.UGC_ANCHOR) +
                    "; not PUGC Anchor = " + (TemplateDispatchResolver.resolveScene(model) != ApplyScene.PUGC_ANCHOR) +
                    "; not template tab = " + (TemplateDispatchResolver.resolveScene(model) != ApplyScene.TEMPLATE_TAB)
        )

        val pathKeys = getMixEditingPathKeys(model)
        // This is the main gate. The config must enable mix material, and the account must be
        // logged in and unrestricted. The model must come from none of the excluded entries, such
        // as text creation, duet, stitch, DM, music replace, canvas, a paid collection or a
        // highlight fragment. It also must not resolve to any listed anchor, template, shoot,
        // record or upload scene.
        if (pathKeys.enableMixMaterial
            && ServiceLocator.current().accountService.isLogin
            && !ServiceLocator.current().accountService.isRestricted
            && FeatureGate.isEnabled()
            && EffectDurationConfig.isNormalEffectDurationDefault()
            && !PublishEditHelper.isTextCreation(model)
            && model.creativeModel.editPostModel == null
            && model.mShootWay != "share_to_story"
            && !model.isDuet &&
            model.stitchParams == null
            && !model.creativeModel.onThisDayData.isFromOnThisDay &&
            model.creativeModel.paidContentModel.collectionId.takeUnless { it.isNullOrEmpty() } == null &&
            !PublishEditHelper.isUltraFastAiSelf(
                model.creativeModel
            ) &&
            model.creativeModel.initialModel.highLightVideoParametersModel.fragmentId.takeUnless { it.isNullOrEmpty() } == null &&
            !PublishEditUtils.isMusicReplaceShoot(model) &&
            !model.isEnterFromDM &&
            TemplateDispatchResolver.resolveScene(model) != ApplyScene.UGC_ANCHOR &&
            TemplateDispatchResolver.resolveScene(model) != ApplyScene.PUGC_ANCHOR &&
            TemplateDispatchResolver.resolveScene(
                model
            )?.isTemplateScene() != true &&
            TemplateDispatchResolver.resolveScene(model) != ApplyScene.SHOOT_SCENE &&
            !PublishEditHelper.isCanvasEntry(
                model
            ) &&
            TemplateDispatchResolver.resolveScene(model) != ApplyScene.RECORD_SCENE &&
            TemplateDispatchResolver.resolveScene(model) != ApplyScene.UPLOAD_SCENE &&
            TemplateDispatchResolver.resolveScene(model) != ApplyScene.TEMPLATE_SCENE &&
            TemplateFeatureFlag.isEnabled()
        ) {
            // When the template type must be checked, only a creation scene whose template type is
            // cut-same or AIGT can continue.
            if (TemplateDispatchResolver.shouldCheckTemplateType(model)) {
                if (TemplateDispatchResolver.resolveScene(
                        model
                    )?.isCreationScene() != true
                ) {
                    return false
                }

                val templateType = PublishEditUtils.getTemplateType(model, null, true)
                val cutSameName = TemplateType.CUT_SAME.templateName()
                val aigcName = TemplateType.AIGT.templateName()
                if (templateType != cutSameName && templateType != aigcName) {
                    return false
                }
            }
            // Story, story-only, avatar-change, create-template, autocut-anchor PUGC and
            // time-portal entries skip this block and end as false.
            if (!model.creativeModel.pugcTemplateData.isFromCreateTemplate
                && model.mShootWay != "story"
                && !VideoEditPageUtils.isStoryOnlyEntry(
                    model
                )
                && !model.creativeModel.changeAvatarModel.isFromChangeAvatar
                && !model.creativeModel.ugcTemplateData.isPUGCTemplateFromAutoCutAnchor
                && !(PublishEditUtils.isTimePortalActive(
                    model.creativeModel
                ))
            ) {
                // The sdk shoot way continues only when the studio_mix_material_enable_sdk_path
                // setting is true.
                if (model.mShootWay == "sdk"
                    && !SettingsManager.getPrimaryProvider().getBooleanValue(
                        31744,
                        "studio_mix_material_enable_sdk_path",
                        true,
                        false
                    )
                ) {
                    return false
                }
                // A fresh multi-photo upload is refused when it has no separate switch, no
                // auto-cut click source and no photo-mode auto-cut entry.
                if (MixEditingConditions.isMultiPhotoUpload(model)
                    && model.creativeModel.videoImageSeparateSwitchModel == null
                    && !model.creativeModel.draftInfoModel.isDraft
                    && model.creativeModel.autoCutModel.clickFrom == null
                    && !model.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut
                    && MixEditingConditions.isMultiPhotoUpload(model)
                ) {
                    return false
                }
                // Live-photo edits never reach the true return below, so they end as false.
                if (!model.isLivePhotoEdit()) {
                    // Single-photo uploads get extra rules. With image editing globally off, a
                    // draft qualifies only without canvas content, and a non-draft only with an
                    // auto-cut click source. With it on, image-mode entries are refused.
                    if (model.isUploadVideo()
                        && model.creativeModel.commonMobModel.originVideoCount == 0
                        && model.creativeModel.commonMobModel.originPhotoCount == 1
                        && model.creativeModel.videoImageSeparateSwitchModel == null
                        && !model.creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut
                    ) {
                        if (!ImageEditGate.isEnabled()) {
                            val creativeModel = model.creativeModel
                            val clickFrom = if (creativeModel.draftInfoModel.isDraft) {
                                !CanvasChecker.hasCanvasContent(
                                    model.canvasVideoData
                                )
                            } else {
                                creativeModel.autoCutModel.clickFrom != null
                            }
                            if (!clickFrom) return false
                        } else if (ImageEditGate.isEnabledFor(
                                model
                            ) || model.creativeModel.imageEditModel.enterFromImageMode
                        ) {
                            return false
                        }
                    }

                    // An AI-live restriction is the last gate; it turns an otherwise passing model
                    // to false.
                    if (!AiLiveEntryChecks.isAiLiveRestricted(model)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun isSoundSyncRecommendEnabled(model: VideoPublishEditModel): Boolean {
        // The studio_mix_editing_force_insert_sound_sync setting that makes this true is the same
        // one that makes isSoundSyncPreferred false.
        return getMixEditingPathKeys(model).enableSoundSyncRecommend
                || SettingsManager.getPrimaryProvider().getBooleanValue(
            31744,
            "studio_mix_editing_force_insert_sound_sync",
            true,
            true
        )
                || MixEditingConditions.isAiLiveMixEditingEnabled(model)
    }

    fun isTemplateRecommendEnabled(model: VideoPublishEditModel): Boolean {
        // Template recommendation needs mix material plus either template flag. AI-live mix
        // editing alone also enables it.
        return ((isMixMaterialEnabled(model, false)) &&
                ((getMixEditingPathKeys(model).enableTemplateRecommend) || (getMixEditingPathKeys(model).enableAITemplateRecommend)))
                || MixEditingConditions.isAiLiveMixEditingEnabled(model)
    }

    fun getMixEditingPathKeys(model: VideoPublishEditModel): MixEditingPathKeys {
        // Celebration type 2 gets a config with every recommendation and the auto-show entrance
        // on, ahead of any per-path config.
        if (MixEditingConditions.isCelebrationTypeTwo(model)) {
            return MixEditingPathKeys(
                enableMixMaterial = true,
                enableSoundSyncRecommend = true,
                enableTemplateRecommend = true,
                enableAITemplateRecommend = true,
                enableEffectRecommend = true,
                enableAutoShowEntrance = true,
                isRecommendVideo = false,
                templateRecommendStyle = 2,
                panelStatus = 0,
            )
        }

        if (MixEditingConditions.hasAutoPickTheme(model)) {
            // panelStatus is 0 when mae_completion_default_panel equals 1, otherwise -1. For
            // example, a setting of 0 gives -1.
            val panelStatus = if (SettingsManager.getPrimaryProvider().getIntValue(
                    31744,
                    1,
                    "mae_completion_default_panel",
                    true
                ) != 1
            ) -1 else 0
            return MixEditingPathKeys(
                enableMixMaterial = true,
                enableSoundSyncRecommend = true,
                enableTemplateRecommend = true,
                enableAITemplateRecommend = false,
                enableEffectRecommend = true,
                enableAutoShowEntrance = false,
                isRecommendVideo = false,
                templateRecommendStyle = 0,
                panelStatus = panelStatus,
            )
        }

        val pathKeys = resolvePathKeys(model)
        if (pathKeys != null) {
            return pathKeys
        }

        // With no per-path match, a model that is non-recorded, non-live-photo, not a photo
        // creation and imports more than one item uses the shared default. Every other model uses
        // DefaultMixEditingPathKeys.
        if (model.original != 1 && !model.isLivePhotoEdit() && !PublishEditHelper.isPhotoCreationNotNows(
                model
            ) && !model.importInfoList.isNullOrEmpty() && (model.importInfoList?.size ?: 0) > 1
        ) {
            return MixEditingDefaultPathKeys.defaultPathKeys
        }
        return DefaultMixEditingPathKeys.getDefaultPathKeys()
    }

    fun resolvePathKeys(model: VideoPublishEditModel): MixEditingPathKeys? {
        // Once a non-null result is stored, it is returned for later calls with the same model.
        // Resetting cachedPathKeys or passing another model forces a new lookup.
        if (cachedPathKeysModel?.get() === model) cachedPathKeys?.let { return it }

        val commonMobParamModel =
            model.creativeModel.commonMobModel
        val nowsShootModel =
            model.creativeModel.nowsShootModel
        // Branches are tried in order and the first match wins. An upload of 0 videos and 2 photos
        // skips the single-photo branches and takes the multi-photo config. An upload of 2 videos
        // and 1 photo reaches the mixed-upload config. Nows type 0 is checked only after all
        // upload cases.
        val pathKeys = when {
            model.isUploadVideo() && commonMobParamModel.originVideoCount == 0 && commonMobParamModel.originPhotoCount == 1
            -> UploadSinglePhotoPathKeys.pathKeys.value

            model.isUploadVideo() && commonMobParamModel.originVideoCount == 1 && commonMobParamModel.originPhotoCount == 0
            -> UploadSingleVideoPathKeys.pathKeys.value

            MixEditingConditions.isMultiPhotoUpload(model)
            -> UploadMultiPhotoPathKeys.pathKeys.value

            model.isUploadVideo() && commonMobParamModel.originVideoCount > 1 && commonMobParamModel.originPhotoCount == 0
            -> MixEditingPathKeysFirst.pathKeysFirst

            model.isUploadVideo() && commonMobParamModel.originVideoCount > 0 && commonMobParamModel.originPhotoCount > 0
            -> MixEditingPathKeysSecond.pathKeysSecond

            nowsShootModel?.type == 0
            -> NowsShootPathKeys.pathKeys.value

            model.isRecordMode && commonMobParamModel.originVideoCount == 1 && commonMobParamModel.originPhotoCount == 0
            -> RecordSingleVideoPathKeys.pathKeys.value

            model.isRecordMode && commonMobParamModel.originVideoCount > 1 && commonMobParamModel.originPhotoCount == 0
            -> RecordMultiVideoPathKeys.pathKeys.value

            else -> null
        }

        // A null result is stored too, clearing the cache. Because the early return needs a
        // non-null value, models with no matching path are resolved again on every call.
        cachedPathKeys = pathKeys
        cachedPathKeysModel = WeakReference(model)
        return pathKeys
    }

    fun isMixEditingDisabledByFlag(): Boolean {
        return !(MixEditingDisableFlag.setting.value)
    }
}
