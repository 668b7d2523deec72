/*
 * Specialises the sticker panel scene with its own rules for hiding and blocking effects, extra
 * template flags on event parameters, and timing reports. Both report overrides measure the time
 * since the editor's entry time and feed it to a lazily created EffectTimingTracker before
 * deferring to the base implementation. Filtering combines sticker-type checks from
 * DynamicStickerChecker, effect tags, a settings flag and the e-commerce anchor service.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAnchorService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse
import kotlin.jvm.internal.AwS535S0100000_8

class EffectStickerFilter(presenter: DiContainer) : EditStickerPanelScene(presenter) {

    val anchorService = LazyFactory2.lazyOf(AwS535S0100000_8(presenter, 685))
    val timingTracker = LazyFactory2.lazyOf(AwS535S0100000_8(this, 686))

    override fun shouldHideCategory(response: EffectCategoryResponse): Boolean = false

    /**
     * putInt takes the value first and the key second. For a model built from a create template
     * with includePanelFlag true, params get is_editor_pro 1, is_from_create_template 1 and
     * is_panel_sticker 0.
     */
    override fun addTemplateParams(model: VideoPublishEditModel, params: EventParams7, includePanelFlag: Boolean) {
        params.putInt(1, "is_editor_pro")
        val isTemplate = model.creativeModel.pugcTemplateData.isFromCreateTemplate
        params.putInt(if (isTemplate) 1 else 0, "is_from_create_template")
        if (includePanelFlag) {
            params.putInt(0, "is_panel_sticker")
        }
    }

    /**
     * Adds the time since editor entry to the tracker; for example, an entry at 1000 with now at
     * 1600 adds 600 ms. If the panel was never shown, the entry time is unset, or the clock gives
     * no positive gap, it returns early and the base report is skipped too.
     */
    override fun reportClickDuration(index: Int) {
        if (panelShowTime <= 0L) return
        val enterTime = getEditorState().enterTimeState().current() as Long
        if (enterTime <= 0L) return
        val nowMs = System.currentTimeMillis()
        val elapsed = nowMs - enterTime
        if (elapsed <= 0L) return
        (timingTracker.value as EffectTimingTracker).addDuration(elapsed)
        super.reportClickDuration(index)
    }

    override fun reportEntranceClick() {
        if (panelShowTime <= 0L) return
        val enterTime = getEditorState().enterTimeState().current() as Long
        if (enterTime <= 0L) return
        val nowMs = System.currentTimeMillis()
        val elapsed = nowMs - enterTime
        if (elapsed <= 0L) return
        val tracker = timingTracker.value as EffectTimingTracker
        // The single and total durations are both set to the same gap before the report is sent.
        tracker.duration = elapsed
        tracker.totalDuration = elapsed
        tracker.report()
        super.reportEntranceClick()
    }

    /**
     * Returning false keeps an effect shown. The listed interactive and custom types return false
     * at once, and a text sticker depends on TextStickerAccountGate. Anything else is hidden
     * unless it is a share or live sticker, or a music sticker while the anchor list is non-empty.
     */
    override fun isEffectHidden(effect: Effect): Boolean {
        val anchors = ServiceManager.get().getService(IECommerceAnchorService::class.java)
        val isPhoto = PublishEditHelper3.isPhotoCreationMode(getEditModel())
        val isText = PublishEditHelper3.isTextCreation(getEditModel())
        // The anchor list is looked up on every call, before any type check.
        val anchorIds = anchors.getAnchorIds(isPhoto, isText)
        val emptyAnchors = anchorIds == null || anchorIds.isEmpty()
        if (DynamicStickerChecker.isCustomSticker(effect) || DynamicStickerChecker.isGiphySticker(effect)
                || DynamicStickerChecker.isAiSticker(effect) || DynamicStickerChecker.isEmojiSticker(effect)
                || DynamicStickerChecker.isPollSticker(effect) || effect.tags.contains("pollsticker")
                || (DynamicStickerChecker.isTextSticker(effect) && TextStickerAccountGate.isTextStickerAllowed(effect))) {
            return false
        }
        if (DynamicStickerChecker.isMentionSticker(effect) || effect.tags.contains("hashtag")
                || DynamicStickerChecker.isLocationSticker(effect) || effect.tags.contains("location")
                || DynamicStickerChecker.isCountdownSticker(effect) || effect.tags.contains("emojislidersticker")
                || effect.tags.contains("linksticker")) {
            return false
        }
        if (DynamicStickerChecker.isTextSticker(effect) && !TextStickerAccountGate.isTextStickerAllowed(effect)) return true
        return (emptyAnchors || !DynamicStickerChecker.isMusicSticker(effect))
                && !DynamicStickerChecker.isShareSticker(effect)
                && !DynamicStickerChecker.isLiveSticker(effect)
    }

    override fun isEffectBlocked(effect: Effect): Boolean {
        // While this setting is on, an effect carrying any of the three hashtag tags is never
        // blocked.
        val isStudioFeatureOn = SettingsManager2.getPrimaryProvider().getBoolean(31744,
                "studio_image_hashtag_sticker", true, false)
        if (isStudioFeatureOn) {
            if (effect.tags?.contains("hashtag_embed") == true) return false
            if (effect.tags?.contains("hashtag_global") == true) return false
            if (effect.tags?.contains("hashtag_single") == true) return false
        }
        if (!DynamicStickerChecker.isAiSticker(effect) && DynamicStickerChecker.isEmojiSticker(effect)
                && PublishEditHelper2.shouldSkipCoverOverride(getEditModel())) {
            return false
        }
        val tags = effect.tags
        if (tags.isNullOrEmpty()) return false
        val allowedTypes = ListUtils16.asList(
            arrayOf(
                StickerType3.AI_STICKER.value,
                StickerType3.CUSTOM_STICKER.value,
                StickerType3.CUSTOM_STICKER_ENTRANCE.value,
                StickerType3.NON_GIPHY_INFO_STICKER.value
            )
        )
        // A single tag that matches one of the allowed sticker type values is enough to unblock
        // the effect.
        for (tag in tags) {
            if (allowedTypes.contains(tag)) return false
        }
        val stickerType = DynamicStickerChecker.getStickerType(effect)
        val isPrivate = DynamicStickerChecker.isPrivateSticker(effect)
        // Of what remains, only an effect with sticker type 1 that is not private is blocked.
        return stickerType == 1 && !isPrivate
    }

    override fun getPageSize(): Int = 46

}
