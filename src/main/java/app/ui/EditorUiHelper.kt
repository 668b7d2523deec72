/*
 * Reads the edit model and NLE model to pack editor feature switches into settings, turns a color
 * filter track in the NLE model into the global filter track, and drives the status bar through
 * ImmersionBar and TuxImmersionBar. The flag methods share one pattern: read an integer from
 * SettingsManager3, clear the bit the current path owns, set it again when any condition holds,
 * and write the integer back. Bits owned by the other path or by another method therefore survive.
 * setPipVideoAnimationFlags and applyPipAnimationMask share one setting key but own different
 * bits.
 */
package app.ui

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentComposerFilter
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.sheet.BaseSheet
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.gamora.editorpro.newload.HideStatusBarObserver
import com.ss.android.ugc.tiktok.lite.R
import editor.AnalyticsHolder
import unnamed.CurveFeatureFlags

/**
 * Helpers for editor feature flags, the color filter track and the status bar.
 */
object EditorUiHelper {

    /**
     * Owns bit 0 when the edit model comes from template creation and bit 2 otherwise.
     * applyPipAnimationMask uses bits 1 and 3 of the same key, so both can run without overwriting
     * each other. Unlike that method, it sets no default before reading.
     */
    fun setPipVideoAnimationFlags(model: VideoPublishEditModel, nleModel: NLEModel?) {
        val settingKey = SettingKey.ENABLE_PIP_VIDEO_ANIMATION_CONFIG
        val currentValue = SettingsManager3.getValue(settingKey, 0)
        var flags = currentValue.toInt()

        if (EditorProNleSync.isFromCreateTemplate(model)) {
            val pugcEnable = PipAnimPrimaryFlag.value.value as Boolean ||
                EditorProNleUtils.hasVideoSlotsWithSegments(nleModel) ||
                EditorProNleUtils.hasAnimNewUi(nleModel) ||
                EnablePipAnimForPugcFlag.value.value as Boolean

            // Clearing first makes the bit reflect only this call: with stored 5 (binary 101) and
            // pugcEnable false, the result is 4; with pugcEnable true it stays 5.
            flags = flags and 1.inv()
            if (pugcEnable) {
                flags = flags or 0x1
            }
        } else {
            val pipEnable = PipAnimSecondaryFlag.value.value as Boolean ||
                EditorProNleUtils.hasVideoSlotsWithSegments(nleModel) ||
                EnablePipAnimFlag.value.value as Boolean ||
                EditorProNleUtils.hasAnimNewUi(nleModel)

            // Same clear-then-set on bit 2, so stored 5 with pipEnable false becomes 1.
            flags = flags and 4.inv()
            if (pipEnable) {
                flags = flags or 0x4
            }
        }

        SettingsManager3.setValue(settingKey, flags)
    }

    /**
     * The when branches are checked in order, so the track scan runs only when neither the
     * template check nor BoolConfig5505 already enabled key frames. A null model or null tracks
     * leaves the value false.
     */
    fun updateKeyFrameEnabled(model: VideoPublishEditModel, nleModel: NLEModel?) {
        var enable = false
        when {
            EditorProNleSync.isFromCreateTemplate(model) -> enable = true
            BoolConfig5505.isEnabled() -> enable = true
            nleModel != null -> run {
                val tracks = nleModel.tracks
                if (tracks != null) {
                    // Flattens the slots from every track. enable becomes true as soon as one
                    // slot's LJIJJ() list is non-empty, and an empty result keeps false.
                    val allCopy = tracks.flatMap { it.LJIILLIIL() }
                    if (allCopy.isNotEmpty()) {
                        enable = allCopy.any { nleTrackSlot ->
                            nleTrackSlot.LJIJJ().size > 0
                        }
                    }
                }
            }
        }
        SettingsManager3.setValue(SettingKey.ENABLE_KEY_FRAME, enable)
    }

    fun applyPipAnimationMask(model: VideoPublishEditModel, nleModel: NLEModel?) {
        val settingKey = SettingKey.ENABLE_PIP_VIDEO_ANIMATION_CONFIG
        val defaultValue = 0
        // The default is registered before reading, so the read falls back to 0 when nothing was
        // stored.
        SettingsManager3.setDefault(settingKey, defaultValue)
        val currentValue = SettingsManager3.getValue(settingKey, defaultValue)
        var flags = currentValue.toInt()

        if (EditorProNleSync.isFromCreateTemplate(model)) {
            val pugcEnable = EnablePipAnimForPugcFlag.value.value as Boolean ||
                EditorProNleUtils.hasVideoSlotsWithSegments(nleModel)

            // Bit 1 (value 2) is owned by the template path; with stored 0 and pugcEnable true,
            // the stored value becomes 2.
            val bitmask = 1 shl 1
            flags = flags and bitmask.inv()
            if (pugcEnable) {
                flags = flags or bitmask
            }
        } else {
            val pipEnable = EnablePipAnimFlag.value.value as Boolean ||
                EditorProNleUtils.hasVideoSlotsWithSegments(nleModel)

            // Bit 3 (value 8) is owned by the non-template path. clearMask and bitmask are the
            // same bit, so stored 10 (binary 1010) with pipEnable false becomes 2.
            val clearMask = 1 shl 3
            val bitmask = 1 shl 3
            flags = flags and clearMask.inv()
            if (pipEnable) {
                flags = flags or bitmask
            }
        }

        SettingsManager3.setValue(settingKey, flags)
    }

    /**
     * Template creation owns bit 0 and asks TemplateProducerRegistry with 2; the other path owns
     * bit 1 and asks with 1.
     */
    fun updateSwingPropertyKeyframe(model: VideoPublishEditModel, nleModel: NLEModel?): Boolean {
        val settingKey = SettingKey.ENABLE_SWING_PROPERTY_KEYFRAME
        val defaultValue = 0
        val currentValue = SettingsManager3.getValue(settingKey, defaultValue)
        var flags = currentValue.toInt()

        if (EditorProNleSync.isFromCreateTemplate(model)) {
            val isEnabled = TemplateProducerRegistry.produceTemplate(2, FeatureCode.UGC_SWING_KEYFRAME) ||
                TemplateProducerRegistry.produceTemplate(2, FeatureCode.UGC_MASK) ||
                EditorProNleUtils.hasAnySlotWithTag(nleModel) ||
                EditorProNleUtils.hasVideoSlotWithLil(nleModel)
            flags = flags and 1.inv()
            if (isEnabled) flags = flags or 1
        } else {
            val isEnabled = TemplateProducerRegistry.produceTemplate(1, FeatureCode.UGC_SWING_KEYFRAME) ||
                TemplateProducerRegistry.produceTemplate(1, FeatureCode.UGC_MASK) ||
                EditorProNleUtils.hasAnySlotWithTag(nleModel) ||
                EditorProNleUtils.hasVideoSlotWithLil(nleModel)
            flags = flags and 2.inv()
            if (isEnabled) flags = flags or 2
        }

        SettingsManager3.setValue(settingKey, flags)
        // The result looks at the whole integer, so a bit left set by an earlier call on the other
        // path also yields true. For example, stored 2, template path and isEnabled false give
        // flags 2 and return true.
        return flags != 0
    }

    fun calculateSurfaceMarginTop(
        navbarHeight: Int,
        activity: Activity,
        hideStatusbar: Boolean,
        forceHide: Boolean,
    ): Int {
        // A hidden status bar gives no margin unless forceHide is set, in which case the full
        // calculation still runs.
        if (hideStatusbar && !forceHide) {
            return 0
        }

        // The status bar height counts when the gate level is 0 or 1, or at any level when the
        // screen is not small.
        val shouldIncludeStatusBarHeight = UploadFeatureGate.getLevel() == 0 ||
            UploadFeatureGate.getLevel() == 1 ||
            !EditorProNleUtils.isSmallScreen(activity)
        val statusbarHeight = when (shouldIncludeStatusBarHeight) {
            true -> ScreenUtils3.getStatusBarHeight(activity)
            false -> 0
        }
        // Example: navbar 100, status bar 60 and surface top margin 40 give 120. The result goes
        // negative when the surface margin exceeds the two heights combined.
        val calHeight = navbarHeight + statusbarHeight - AnalyticsHolder.surfaceTopMargin()
        ToolsLog.log(
            LogTag2.tag,
            buildString {
                append(" navbar height: ")
                append(navbarHeight)
                append(" statusbar height: ")
                append(statusbarHeight)
                append(" surface topmargin: ")
                append(AnalyticsHolder.surfaceTopMargin())
                append(", marginTop cal: ")
                append(calHeight)
            },
        )
        return calHeight
    }

    /**
     * Does nothing when the activity is null or the theme color cannot be resolved. Otherwise the
     * color is set on the Tux wrapper before the immersion bar's LJIIL() and the wrapper's
     * LIZLLL() run, the same order resetStatusBar uses without a color.
     */
    fun applyStatusBarColor(activity: HostActivity?) {
        activity ?: return
        val attr = ThemeAttrResolver.resolveThemeAttr()
        val statusBarColor: Int = ThemeAttrResolver2.resolveColor(attr, activity) ?: return
        val immersionBar = ImmersionBar.LJIILJJIL(activity)
        val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
        tuxImmersionBar.LIZJ(false, true)
        tuxImmersionBar.LJFF(statusBarColor)
        immersionBar.LJIIL()
        tuxImmersionBar.LIZLLL()
    }

    fun hideStatusBarForSheet(sheet: BaseSheet?) {
        sheet ?: return
        // A sheet already attached to an activity gets the bar changes at once. A detached sheet
        // instead gets a HideStatusBarObserver on its lifecycle, and the method returns with
        // nothing changed yet.
        if (sheet.activity != null) {
            val tuxImmersionBar = app.ui.ImmersionBarManager.getBarForSheet(sheet, false)
            tuxImmersionBar.LIZJ(false, true)
            tuxImmersionBar.LIZIZ.LJIIL()
            tuxImmersionBar.LIZLLL()
            return
        }
        sheet.lifecycle.addObserver(HideStatusBarObserver(sheet))
    }

    /**
     * Initializes with the application object, then stores the activity's screen metrics in
     * ScreenMetrics2.current, replacing any earlier value.
     */
    fun initEditorDependencies(activity: HostActivity) {
        EditorProInitializer.initialize(activity.application)
        ScreenMetrics2.current = ScreenMetricsProvider.fromActivity(activity)
    }

    fun updateBottomCaptionItems(
        itemListController: ItemListController?,
        soundMenuPresenter: SoundMenuPresenter?,
        model: VideoPublishEditModel,
        nleModel: NLEModel?,
    ) {
        // When text sticker slots need a reload, both caption items are removed and the panel is
        // rebuilt with false; otherwise they are only unselected and the panel is rebuilt with
        // true. A null controller skips removal or unselection, and the panel is touched only when
        // captions are enabled and it is visible.
        if (TextStickerSlotUtils.needsReload(model, nleModel)) {
            itemListController?.removeByName("bottom_item_root_caption")
            itemListController?.removeByName("bottom_item_text_captions")
            if (soundMenuPresenter?.isCaptionEnabled == true && soundMenuPresenter.effectPanel.isVisible()) {
                soundMenuPresenter.effectPanel.updateItems(soundMenuPresenter.buildCaptionItems(false))
            }
        } else {
            itemListController?.unselectItem("bottom_item_root_caption")
            itemListController?.unselectItem("bottom_item_text_captions")
            if (soundMenuPresenter?.isCaptionEnabled == true && soundMenuPresenter.effectPanel.isVisible()) {
                soundMenuPresenter.effectPanel.updateItems(soundMenuPresenter.buildCaptionItems(true))
            }
        }
    }

    /**
     * The whole method is skipped when the studio_editor_pro_enable_filter setting reads false.
     */
    fun addColorFilterTrack(nleModel: NLEModel, activity: HostActivity?) {
        if (!SettingsManager2.getPrimaryProvider()
                .getBooleanValue(31744, "studio_editor_pro_enable_filter", true, false)
        ) {
            return
        }

        // This is read before the track is changed, and it later decides whether the slot's z
        // order is forced.
        val keepSpecialModuleSeq = TrackLayerHelper.hasCustomLayering(nleModel)

        // First color filter track that is not yet marked as a filter track
        val colorFilterTrack = nleModel.tracks.firstOrNull { track ->
            if (track == null) {
                false
            } else {
                // Tracks without the FilterTrackType extra fall back to an empty string, so they
                // never match COLOR and are never picked.
                val filterTrackType = if (track.hasExtra("FilterTrackType")) track.getExtra("FilterTrackType") else ""
                TimelineQueries.getTrackType(track) != "type_filter_filter" && filterTrackType == "COLOR"
            }
        }

        // The track is converted before any later check, so if it has no slot or filter segment,
        // the method returns with the track already turned into a filter track at layer 0.
        colorFilterTrack?.also { track ->
            track.setLayer(0)
            track.setExtra("track_type", "type_filter_filter")
            track.LJJI(TrackType.FILTER)
            track.setExtra("biz_extra_type", "color_filter")
            TimelineQueries.markFilterTrack(track)
        } ?: return

        val colorFilterSlot = colorFilterTrack.LJIIZILJ().firstOrNull() ?: return

        // An end time of -2 is replaced by the main track's LJIIL() value, or 0 when there is no
        // main track.
        if (colorFilterSlot.endTime == -2L) {
            colorFilterSlot.endTime = nleModel.getMainTrack()?.LJIIL() ?: 0L
        }
        // Forces z 20000 only when the model has no custom layering, so custom orders are left
        // untouched.
        if (!keepSpecialModuleSeq) {
            colorFilterSlot.setTransformZ(20000)
        }
        colorFilterSlot.setExtra("ep_slot_add_order", "0")
        colorFilterSlot.setExtra("global_filter_type", "color_filter")

        val segmentFilter = NLESegmentComposerFilter.LJIILJJIL(colorFilterSlot.LJIJJLI())
            ?: return
        segmentFilter.LJIJ()
        segmentFilter.LJIIJJI("color_filter")

        val nodeResource = segmentFilter.LJI() ?: return
        val resourceId = nodeResource.LIZLLL() ?: return

        // The display name starts from the localized string and is replaced by the cached effect's
        // name when one exists. It stays empty when there is neither an activity nor an effect.
        var name: String = activity?.getString(R.string.i38) ?: ""
        val effect = EffectCache4.findEffectByResourceId(resourceId)
        name = effect?.name ?: name
        val businessIntensity = effect?.extra ?: ""
        val intensity = TimelineQueries.getFilterIntensityPercent(businessIntensity)

        // Picks the first category whose effects include this resource id and strips
        // "filtercomposer" from its key, so a key "filtercomposerX" becomes "X". No match gives an
        // empty category.
        val categoryEntry = EffectCache4.effectCategories
            .entries
            .firstOrNull { (_, value) -> value.any { it.resource_id == resourceId } }
        val category = categoryEntry?.key?.replace("filtercomposer", "", false) ?: ""

        val segmentNodeResource = segmentFilter.LJI()
        val segmentNodeName = segmentNodeResource?.LJ()
        // The name is written only when the node is missing or has no name or a blank one, so an
        // existing name is kept.
        if (segmentNodeResource == null || segmentNodeName == null || segmentNodeName.isBlank()) {
            segmentFilter.LJI()?.LJIIJ(name)
        }

        // These extras are written even when no cached effect matched, using an empty id and the
        // intensity derived from an empty business string.
        segmentFilter.setExtra("filter_category", category)
        segmentFilter.setExtra("key_filter_id", effect?.effect_id ?: "")
        segmentFilter.setExtra("filter_business_intensity", intensity.toString())
    }

    fun <T> observeLiveData(
        liveData: LiveData<T>,
        lifecycleOwner: LifecycleOwner,
        observer: Observer<T>,
    ) {
        // Forwards the first value, then stops observing
        liveData.observe(lifecycleOwner, object : Observer<T> {
            // Removal happens after the wrapped observer returns. Passing this removes only the
            // wrapper, since the caller's observer is never registered itself.
            override fun onChanged(value: T) {
                observer.onChanged(value)
                liveData.removeObserver(this)
            }
        })
    }

    /**
     * Preloads five layouts. The fourth depends on CurveFeatureFlags, so flipping that flag
     * changes which layout is warmed.
     */
    fun preloadLayouts(activity: HostActivity?) {
        activity ?: return
        ViewInflater.preloadLayout(activity, R.layout.fws)
        ViewInflater.preloadLayout(activity, R.layout.c32)
        ViewInflater.preloadLayout(activity, R.layout.c1y)
        ViewInflater.preloadLayout(activity, if (CurveFeatureFlags.isEnabled()) R.layout.tg else R.layout.tf)
        ViewInflater.preloadLayout(activity, R.layout.d8d)
    }

    /**
     * Runs the same sequence as applyStatusBarColor but with LIZJ(false, false) and no color; a
     * null activity does nothing.
     */
    fun resetStatusBar(activity: HostActivity?) {
        activity ?: return
        val immersionBar = ImmersionBar.LJIILJJIL(activity)
        val tuxImmersionBar = TuxImmersionBar(activity, immersionBar)
        tuxImmersionBar.LIZJ(false, false)
        immersionBar.LJIIL()
        tuxImmersionBar.LIZLLL()
    }
}
