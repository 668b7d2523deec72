/*
 * Stateless decision helpers for the AI live photo editor, reading the edit model, the primary
 * settings provider and counters in AILivePhotoStore.prefs. shouldShowBanner and
 * shouldShowIconAnim share one set of exclusions: auto-apply, an automatic sheet, a quota hint, an
 * existing status, and the shoot, video-to-image and ultra-fast style modes. shouldShowIconAnim
 * also yields to the banner. isAutoApplyEnabled and shouldAutoShowSheet both read one settings
 * key, with value 1 meaning auto-apply and value 2 enabling the anchor sheet case. The prompt
 * helpers resolve a prompt by falling back from the live model, to the page cache, to the
 * consumption model's aiAliveInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

object PromptUtils {

    /**
     * True if the boolean toolbar flag is set or either banner config is positive; a zero or
     * negative config does not count here.
     */
    fun isAiLiveBannerEnabled(): Boolean {
        return SettingsManager.getPrimaryProvider().getBoolean(
                31744, "studio_story_ai_live_photo_editor_toolbar_optimize", true, false
            ) ||
            SettingsManager.getPrimaryProvider().getInt(
                31744, 0, "studio_ai_alive_main_camera_banner_config", true
            ) > 0 ||
            SettingsManager.getPrimaryProvider().getInt(
                31744, 0, "studio_ai_alive_story_banner_config", true
            ) > 0
    }

    /**
     * A candidate that is blocked by auto-cut returns false first. Otherwise the story entry is
     * checked before the main-camera entry, and each has its own config and show counter. A config
     * of 0 hides the banner; a positive config caps it. With config 3 and showTimes 3 it returns
     * false, but with showTimes 2 it goes on to the final checks. A negative config sets no cap.
     * The counter key depends on whether the new algorithm is enabled.
     */
    fun shouldShowBanner(editModel: VideoPublishEditModel): Boolean {
        if (isAiAliveCandidate(editModel) && MixEditingConditions.isAutoCutBlocked(editModel)) {
            return false
        }

        if (AiLiveEntryChecks.isStoryEntry(editModel)) {
            val storyBannerConfig = SettingsManager.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_ai_alive_story_banner_config",
                true
            )
            val showTimes = if (StudioAiAliveHelper.isAiAliveNewAlgoEnabled()) {
                AILivePhotoStore.prefs.getInt("STORY_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0)
            } else {
                AILivePhotoStore.prefs.getInt("STORY_EDIT_BANNER_SHOW_TIMES", 0)
            }
            if (storyBannerConfig == 0) return false
            if (storyBannerConfig > 0 && showTimes >= storyBannerConfig) return false
        } else if (AiLiveEntryChecks.isMainCameraEntry(editModel) ||
            (isAiAliveCandidate(editModel) && !MixEditingConditions.isAutoCutBlocked(editModel))
        ) {
            // The blocked-candidate case has already returned above, so here a candidate reaches
            // this branch whenever it is not a story entry.
            val mainBannerConfig = SettingsManager.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_ai_alive_main_camera_banner_config",
                true
            )
            val showTimes = if (StudioAiAliveHelper.isAiAliveNewAlgoEnabled()) {
                AILivePhotoStore.prefs.getInt("MAIN_EDIT_BANNER_SHOW_TIMES_NEW_MODEL", 0)
            } else {
                AILivePhotoStore.prefs.getInt("MAIN_EDIT_BANNER_SHOW_TIMES", 0)
            }
            if (mainBannerConfig == 0) return false
            if (mainBannerConfig > 0 && showTimes >= mainBannerConfig) return false
        }

        // When neither entry branch applies, these conditions alone decide. hasShowBanner makes
        // the banner a one-time display per page cache.
        return !editModel.aILivePhotoModel.pageDataCache.hasShowBanner &&
            !isAutoApplyEnabled(editModel) &&
            !shouldAutoShowSheet(editModel) &&
            !shouldShowQuotaHint(editModel) &&
            !editModel.aILivePhotoModel.hasStatus() &&
            !PublishEditHelper3.isAiLiveShoot(editModel) &&
            !PublishEditHelper3.isAiLiveVideoToImage(editModel) &&
            !editModel.creativeModel.aiSelfModel.isUltraFastStyleGeneration
    }

    /**
     * A candidate needs the AI camera to be alive, photo creation mode, and a non-photo-editor
     * type. When ImageEditGate is off, albums with more than one image are excluded; a null album
     * counts as size 0.
     */
    fun isAiAliveCandidate(editModel: VideoPublishEditModel): Boolean {
        if (!StudioAiCameraChecker.isAiCameraAlive() ||
            !PublishEditHelper3.isPhotoCreationMode(editModel) ||
            PublishEditHelper3.isPhotoEditorType(editModel)
        ) {
            return false
        }
        if (!ImageEditGate.isEnabled()) {
            val albumSize = editModel.imageAlbumData?.imageList?.size ?: 0
            if (albumSize > 1) {
                return false
            }
        }
        return true
    }

    fun shouldShowIconAnim(editModel: VideoPublishEditModel): Boolean {
        if (isAiAliveCandidate(editModel) && MixEditingConditions.isAutoCutBlocked(editModel)) {
            return false
        }
        // When alwaysShow is set, the AILivePhotoStore.sFlag check is bypassed.
        val alwaysShow = SettingsManager.getPrimaryProvider().getBoolean(
            31744,
            "studio_story_ai_live_photo_icon_anim_always_show",
            true,
            false
        )
        // This calls shouldShowBanner, so the animation never runs on a page where the banner
        // would show.
        return (alwaysShow || !AILivePhotoStore.sFlag) &&
            !isAutoApplyEnabled(editModel) &&
            !shouldAutoShowSheet(editModel) &&
            !shouldShowBanner(editModel) &&
            !editModel.aILivePhotoModel.pageDataCache.hasShowBanner &&
            !shouldShowQuotaHint(editModel) &&
            !editModel.aILivePhotoModel.hasStatus() &&
            !PublishEditHelper3.isAiLiveShoot(editModel) &&
            !PublishEditHelper3.isAiLiveVideoToImage(editModel) &&
            !editModel.creativeModel.aiSelfModel.isUltraFastStyleGeneration
    }

    /**
     * An applied or loading result rules out the hint first. Multi-image candidates, auto-cut
     * mode, auto-cut template sources, template assets and advanced edit then force the hint,
     * whatever the remaining quota. Only after the feature gate does quota matter: a cached
     * quotaRemain of 0 or below gives true.
     */
    fun shouldShowQuotaHint(editModel: VideoPublishEditModel): Boolean {
        if (editModel.aILivePhotoModel.isSuccessApplied ||
            editModel.aILivePhotoModel.isLoading
        ) return false

        if (isAiAliveCandidate(editModel)) {
            val imageAlbumModel = editModel.creativeModel.imageAlbumModel
            if (imageAlbumModel != null && (imageAlbumModel.imageList?.size ?: 0) > 1) {
                return true
            }
        }

        // An exempt model skips the hint even in auto-cut mode.
        if (!AutoCutModeChecks.isExempt(editModel) && editModel.isCurrentAutoCutMode()) {
            return true
        }

        if (SettingsHolderM.isEnabled && LazyFlag2.flagLazy.value &&
            AutoCutTemplateChecks.isAutoCutTemplateSource(editModel)
        ) {
            return true
        }

        val hasTemplateAsset = editModel.creativeModel.photoTemplateInfo?.photoTemplateAsset != null
        if (hasTemplateAsset || editModel.editorProModel.isAdvancedEdit) return true

        if (!AiLiveFeatureGate.isEnabled()) return false

        return AigcQuotaHelper.getCacheQuota(Source.EDIT_AI_LIVE_PHOTO.source, true).quotaRemain <= 0 &&
            !editModel.aILivePhotoModel.isSuccessful &&
            !editModel.aILivePhotoModel.isLoading
    }

    /**
     * Returns the prompt for the algorithm and its type name from the live prompt unless it is a
     * placeholder. Otherwise it uses aiAliveInfo with nulls turned into empty strings, or two
     * empty strings when aiAliveInfo is absent.
     */
    fun getPromptPair(aILivePhotoModel: AILivePhotoModel): Pair<String, String> {
        val curPrompt = aILivePhotoModel.getPrompt()
        if (!curPrompt.isPlaceholder()) {
            return Pair(curPrompt.promptForAlgorithm, curPrompt.getPromptTypeName())
        }
        val aiAliveInfo = aILivePhotoModel.consumptionModel.aiAliveInfo
        if (aiAliveInfo != null) {
            val modelPrompt = aiAliveInfo.modelPrompt ?: ""
            val promptType = aiAliveInfo.promptType ?: ""
            return Pair(modelPrompt, promptType)
        } else {
            return Pair("", "")
        }
    }

    /**
     * Gives null when aiAliveInfo has no model prompt, and the current type name when there is no
     * origin prompt to compare with. A placeholder uses the follow type recorded before editing. A
     * prompt equal to the origin reports DEFAULT: origin "x" with promptForAlgorithm "x" gives
     * PromptType.DEFAULT.mobTag, while any other text gives its own type name.
     */
    fun getPromptTypeForMob(curPrompt: PromptModel, aILivePhotoModel: AILivePhotoModel): String? {
        val resultPromptType = run {
            val consumptionModel = aILivePhotoModel.consumptionModel
            val originAiAliveInfo = consumptionModel.originAIAliveInfo
            val aiAliveInfo = consumptionModel.aiAliveInfo
            if (aiAliveInfo == null || aiAliveInfo.modelPrompt == null) return@run null
            if (originAiAliveInfo == null || originAiAliveInfo.modelPrompt == null) return@run curPrompt.getPromptTypeName()
            if (curPrompt.isPlaceholder()) {
                return@run aILivePhotoModel.consumptionModel.getFollowPromptTypeSafelyBeforeEdit()
            }
            return@run if (curPrompt.promptForAlgorithm != originAiAliveInfo.modelPrompt) {
                curPrompt.getPromptTypeName()
            } else {
                PromptType.DEFAULT.mobTag
            }
        }
        return resultPromptType
    }

    /**
     * Fallback order: the model's prompt, then the page cache prompt, then one built from
     * aiAliveInfo, and finally a NONE prompt when none of these applies.
     */
    fun getCurrentPrompt(editModel: VideoPublishEditModel): PromptModel {
        if (!editModel.aILivePhotoModel.getPrompt().isPlaceholder()) {
            return editModel.aILivePhotoModel.getPrompt()
        } else if (!editModel.aILivePhotoModel.pageDataCache.curPrompt.isPlaceholder()) {
            return editModel.aILivePhotoModel.pageDataCache.curPrompt
        }
        val aiAliveInfo = editModel.aILivePhotoModel.consumptionModel.aiAliveInfo
        if (aiAliveInfo != null) {
            val originPrompt = aiAliveInfo.text ?: ""
            val curPrompt: String

            // The model prompt is preferred when it is non-empty; the origin prompt is always the
            // raw text.
            if (StringParser.isNotEmpty(aiAliveInfo.modelPrompt)) {
                curPrompt = aiAliveInfo.modelPrompt ?: ""
            } else {
                curPrompt = aiAliveInfo.text ?: ""
            }
            // "gpt_recommend", null and any unmatched type all map to RECOMMEND_FROM_GPT, while
            // promptTypeMob keeps the raw string or an empty one.
            val promptType = if (aiAliveInfo.promptType == "gpt_recommend") {
                PromptType.RECOMMEND_FROM_GPT
            } else {
                PromptType.entries.find { it.mobTag == aiAliveInfo.promptType }
                    ?: PromptType.RECOMMEND_FROM_GPT
            }

            val promptTypeMob = aiAliveInfo.promptType ?: ""
            val aiAliveModelKey = aiAliveInfo.modelKey
            // An empty or null model key falls back to the default key.
            val modelKey = if (StringParser.isNotEmpty(aiAliveModelKey) && aiAliveModelKey != null) {
                aiAliveModelKey
            } else {
                DefaultModelKeyProvider.defaultKey()
            }

            return PromptModel(
                originPrompt,
                curPrompt,
                promptType,
                promptTypeMob,
                modelKey,
                "",
                true,
            )
        } else {
            return PromptModelFactory.create(promptType = PromptType.NONE)
        }
    }

    /**
     * The prompt page flag wins outright, and an auto-apply already recorded on the consumption
     * model blocks it. Otherwise it needs setting value 1 and a present aiAliveInfo.
     */
    fun isAutoApplyEnabled(editModel: VideoPublishEditModel): Boolean {
        if (editModel.aILivePhotoModel.newPromptPageModel.autoApplyAiAlive)
            return true
        if (editModel.aILivePhotoModel.consumptionModel.hasAutoApply)
            return false

        val followPublish = SettingsManager.getPrimaryProvider().getInt(
            31744,
            0,
            "studio_ai_alive_follow_creation_sheet",
            true
        ) == 1
        return followPublish && editModel.aILivePhotoModel.consumptionModel.aiAliveInfo != null

    }

    /**
     * Only AI live entries that have not auto-shown qualify, and auto-apply takes precedence, so
     * the two are never both true.
     */
    fun shouldAutoShowSheet(editModel: VideoPublishEditModel): Boolean {
        if (!AiLiveEntryChecks.isAiLiveEntry(editModel) || editModel.aILivePhotoModel.hasAutoShow)
            return false
        if (isAutoApplyEnabled(editModel)) return false

        if (AiLiveEntryChecks.isStoryEntry(editModel)) {
            // For story entries, needAutoShow counts only while the icon-animation gate is on;
            // otherwise the checks below still apply.
            if (AiLiveIconAnimGate.isEnabled() && editModel.aILivePhotoModel.needAutoShow) {
                return true
            }
        }

        // Setting value 2 enables the sheet for anchor entries, whether or not they enter to post.
        if ((SettingsManager.getPrimaryProvider().getInt(
                31744,
                0,
                "studio_ai_alive_follow_creation_sheet",
                true
            ) == 2) && (AiLiveEntryChecks.isAnchorEnterToPost(editModel) || AiLiveEntryChecks.isAnchorNotEnterToPost(
                editModel
            ))
        ) {
            return true
        } else if (editModel.mShootWay == "single_song" && editModel.shootEnterMethod == "ai_livephoto_single_song") {
            return true
        } else if (editModel.aILivePhotoModel.consumptionModel.aiAliveInfo != null) {
            return true
        } else if (AiLiveEntryChecks.isAiLiveSearchEntry(editModel) || AiLiveEntryChecks.isAnchorEnterToPost(
                editModel
            )
        ) {
            return true
        } else if (editModel.mShootWay == "notification_page") {

            if (editModel.creativeModel.aiLivePhotoModel.consumptionModel?.enterToPost == true) {
                return true
            }
        }

        if (editModel.mShootWay == "single_song" && editModel.shootEnterMethod == "ai_livephoto_single_song") {
            return true
        }

        // A sidebar type of 2 forces the sheet; the toolbar dispatch sets 1, which does not match.
        if (editModel.creativeModel.aiLivePhotoModel.mobParam.generateSidebarType == 2) {
            return true
        }

        return false
    }
}
