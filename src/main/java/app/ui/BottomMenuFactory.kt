/*
 * Builds the lists of BottomBarItem entries shown in the editor's bottom bar, one list per
 * AudioType of the current selection. The constructor creates most fixed entries once through
 * BottomItemBuilder. It wraps an icon and several other entries in DeferredValueLoader values,
 * which are read through .value. getItemsForType then picks a case, builds any per-call entries,
 * and adds or removes shared ones according to feature gates, settings and the edit and NLE
 * models. Every click listener forwards editorSession to a BottomMenuUtils handler, and the same
 * item objects are reused across calls.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.LayerDrawable
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.gamora.editorpro.newload.task.delay.CheckVoiceEffectResTask
import com.ss.android.ugc.tiktok.lite.R

/**
 * Holds the host activity used for string lookups, the optional NLE and edit models consulted by
 * the gates, the function settings checked for music editing, and the editor session passed to
 * each click handler. nleModel and editorSession may both be null. Several branches then try
 * TrackTypeResolver.getNleModel on the session, and with neither present the model-dependent gates
 * receive null.
 */
class BottomMenuFactory(
    @JvmField val resourceContext: HostActivity,
    @JvmField val nleModel: NLEModel?,
    @JvmField val editModel: VideoPublishEditModel?,
    @JvmField val editorConfig: FunctionEnableSetting,
    @JvmField val editorSession: EditorSession?
) {
    companion object {
        /**
         * Fixed value 0, used only as the index argument passed to ListProtector.add in the music
         * and sound lists.
         */
        const val getSpecActAssem: Int = 0
    }

    /**
     * Backing list for getRootItems. It is cleared and refilled on each MAIN_VIDEO request and
     * returned itself, so a caller holding an earlier result sees its contents replaced.
     */
    @JvmField val rootItems: ArrayList<BottomBarItem> = ArrayList()
    @JvmField val opacityItem: BottomBarItem
    @JvmField val voiceEffectItem: BottomBarItem
    @JvmField val maskItem: BottomBarItem
    @JvmField val smartTrimItem: BottomBarItem
    @JvmField val replaceItem: BottomBarItem
    /**
     * Add icon shared by addSoundItem and the add-effects entry; it is only reached through
     * getIconDrawable.
     */
    @JvmField val iconDrawable: DeferredValue<LayerDrawable>
    @JvmField val videoAnimItem: BottomBarItem
    @JvmField val overlayAnimItem: BottomBarItem
    @JvmField val cutoutItem: BottomBarItem
    @JvmField val backgroundItem: BottomBarItem
    @JvmField val cropItem: BottomBarItem
    @JvmField val segmentEffectItem: BottomBarItem
    @JvmField val addSoundItem: BottomBarItem
    @JvmField val replaceSoundItem: BottomBarItem
    @JvmField val soundBeatsItem: BottomBarItem
    @JvmField val audioFadeItem: BottomBarItem
    @JvmField val lyricItem: BottomBarItem
    @JvmField val deleteItem: BottomBarItem
    @JvmField val bgmVolumeItem: BottomBarItem
    @JvmField val bgmDeleteItem: BottomBarItem
    @JvmField val bgmAdjustItem: BottomBarItem
    /**
     * Same label, key and handler as bgmAdjustItem but built with enabled set to false. The music
     * and sound cases pick between the two instances instead of changing one item's state.
     */
    @JvmField val bgmAdjustAltItem: BottomBarItem
    /**
     * Its sub-items come from getEffectItems once, during construction, so the animation setting
     * read there stays fixed for the life of this factory.
     */
    @JvmField val rootEffectsItem: BottomBarItem
    @JvmField val soundEffectItem: BottomBarItem
    @JvmField val soundEffectVolumeItem: BottomBarItem
    @JvmField val soundEffectCopyItem: BottomBarItem
    @JvmField val soundEffectDeleteItem: BottomBarItem
    /**
     * These entries, like overflowItem, lazyTextItem and recordList, hand a BottomMenuUtils
     * factory lambda to DeferredValueLoader and are read through .value only where a case needs
     * them.
     */
    @JvmField val lazyEffectItem: DeferredValue<BottomBarItem>
    @JvmField val lazyStickerItem: DeferredValue<BottomBarItem>
    @JvmField val adjustFilterItem: DeferredValue<BottomBarItem>
    @JvmField val switchToPipItem: DeferredValue<BottomBarItem>
    @JvmField val lazyAudioItem: DeferredValue<BottomBarItem>
    @JvmField val lazyExtraItem: DeferredValue<BottomBarItem>
    @JvmField val addVideoAnimationItem: BottomBarItem
    @JvmField val voiceoverItem: BottomBarItem
    @JvmField val lazyTextItem: DeferredValue<BottomBarItem>
    @JvmField val overflowItem: DeferredValue<BottomBarItem>
    /**
     * Source list for the AUDIO_RECORD case.
     */
    @JvmField val recordList: DeferredValue<ArrayList<BottomBarItem>>

    /**
     * Assignment order matters here. iconDrawable must be set before addSoundItem reads it through
     * getIconDrawable. addVideoAnimationItem must be set before getEffectItems runs for
     * rootEffectsItem, because getEffectItems reads both. Moving either read earlier would touch a
     * field that is not yet assigned.
     */
    init {
        // A fresh builder is made for each item, so no setting such as durationMs, iconConfig or
        // enabled carries over from the item before it.
        var builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.ind)
        builder.clickListener = { BottomMenuUtils.openAdjustOpacity(editorSession) }
        builder.itemKey = "bottom_item_edit_adjust_opacity"
        builder.iconConfig = IconConfigFactory.createDotConfig()
        opacityItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.yp2)
        builder.clickListener = { BottomMenuUtils.openVoicedChange(editorSession) }
        builder.itemKey = "bottom_item_edit_voice_effect"
        builder.iconConfig = IconConfigFactory.createConfig(false, 7)
        voiceEffectItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.in2)
        builder.clickListener = { BottomMenuUtils.openMask(editorSession) }
        builder.itemKey = "bottom_item_edit_mask"
        builder.iconConfig = IconConfigFactory.createConfig(false, 5)
        maskItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.spp)
        builder.clickListener = { BottomMenuUtils.openSmartTrim(editorSession) }
        builder.durationMs = 1000L
        builder.itemKey = "bottom_item_edit_smart_trim"
        smartTrimItem = builder.build()

        builder = BottomItemBuilder()
        // The label resource depends on ExperimentHelper.isLocaleEnabled. The overlay replace
        // entry built in getItemsForType always uses the second resource.
        builder.createdSource = resourceContext.getString(
            if (ExperimentHelper.isLocaleEnabled()) R.string.iig else R.string.iid
        )
        builder.itemKey = "bottom_item_edit_replace"
        builder.clickListener = { BottomMenuUtils.openReplace(editorSession) }
        replaceItem = builder.build()

        // Stores a lambda that builds the drawable from resourceContext. addSoundItem and
        // getEffectItems obtain the drawable through getIconDrawable.
        iconDrawable = DeferredValueLoader.createLazyValue {
            BottomMenuUtils.createAddIconDrawable(resourceContext)
        }

        // Computed once and shared by videoAnimItem and overlayAnimItem, using the template state
        // that isFromCreateTemplate reports at construction time.
        val adjustText = if (BoolUtils.isModeFeatureEnabled(isFromCreateTemplate())) {
            resourceContext.getString(R.string.ik0)
        } else {
            resourceContext.getString(R.string.i70)
        }

        builder = BottomItemBuilder()
        builder.createdSource = adjustText
        builder.clickListener = { BottomMenuUtils.handleVideoAnimation(editorSession) }
        builder.durationMs = 1000L
        builder.itemKey = "bottom_item_edit_video_anim"
        builder.iconConfig = IconConfigFactory.createDotConfig()
        videoAnimItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = adjustText
        builder.clickListener = { BottomMenuUtils.initAdjustVideoAnimation(editorSession) }
        builder.durationMs = 1000L
        builder.iconConfig = IconConfigFactory.createDotConfig()
        builder.itemKey = "bottom_item_overlay_edit_animation"
        overlayAnimItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.iln)
        builder.clickListener = { BottomMenuUtils.handleCutout(editorSession) }
        builder.durationMs = 1000L
        builder.itemKey = "bottom_item_edit_cutout"
        builder.iconConfig = IconConfigFactory.createDotConfig()
        cutoutItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.g40)
        builder.clickListener = { BottomMenuUtils.handleBackground(editorSession) }
        builder.durationMs = 1000L
        builder.itemKey = "bottom_item_edit_background"
        builder.iconConfig = IconConfigFactory.createConfig(true, 6)
        backgroundItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.qkx)
        builder.clickListener = { BottomMenuUtils.openCrop(editorSession) }
        builder.itemKey = "bottom_item_edit_crop"
        builder.iconConfig = IconConfigFactory.createDotConfig()
        cropItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i1e)
        builder.clickListener = { BottomMenuUtils.openVideoFilter(editorSession) }
        builder.itemKey = "bottom_item_edit_segment_effect"
        builder.iconConfig = IconConfigFactory.createConfig(false, 7)
        segmentEffectItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4s)
        builder.clickListener = { BottomMenuUtils.handleAddMusic(editorSession) }
        builder.durationMs = 1000L
        // Reads the shared drawable through getIconDrawable, which is why iconDrawable is assigned
        // above this point.
        builder.setIconDrawable(getIconDrawable(), "add_icon_res_id")
        builder.itemKey = "bottom_item_sound_add_sound"
        addSoundItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4u)
        builder.clickListener = { BottomMenuUtils.handleReplaceSound(editorSession) }
        builder.itemKey = "bottom_item_sound_replace_sound"
        builder.durationMs = 1000L
        // The enabled state comes from the edit model in EditModelHolder, not from this factory's
        // editModel, and is fixed when the item is built.
        builder.enabled = AudioGate.isAvailable(EditModelHolder.get().editModel)
        replaceSoundItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(
            if (ExperimentHelper.isLocaleEnabled()) R.string.dtx else R.string.dtw
        )
        builder.itemKey = "bottom_item_bgm_edit_sound_beats"
        builder.iconConfig = IconConfigFactory.createDotConfig()
        builder.clickListener = { BottomMenuUtils.handleBgmBeat(editorSession) }
        soundBeatsItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.im3)
        builder.itemKey = "bottom_item_bgm_edit_audio_fade"
        builder.clickListener = { BottomMenuUtils.openMusicAudioFade(editorSession) }
        builder.iconConfig = IconConfigFactory.createDotConfig()
        audioFadeItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.kp_)
        builder.clickListener = { BottomMenuUtils.handleLyricEdit(editorSession) }
        builder.itemKey = "bottom_item_bgm_edit_lyric"
        builder.iconConfig = IconConfigFactory.createRawConfig(R.raw.icon_color_sound_lyrics_tick, true)
        lyricItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(
            if (ExperimentHelper.isLocaleEnabled()) R.string.i4h else R.string.i4f
        )
        builder.clickListener = { BottomMenuUtils.handleDelete(editorSession) }
        builder.itemKey = "bottom_item_edit_delete"
        deleteItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4w)
        builder.clickListener = { BottomMenuUtils.handleBgmVolume(editorSession) }
        builder.iconConfig = IconConfigFactory.createDotConfig()
        builder.itemKey = "bottom_item_bgm_edit_volume"
        bgmVolumeItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4t)
        builder.clickListener = { BottomMenuUtils.delete(editorSession) }
        builder.itemKey = "bottom_item_bgm_edit_delete"
        bgmDeleteItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i5e)
        builder.clickListener = { BottomMenuUtils.openAdjustBgm(editorSession) }
        builder.itemKey = "bottom_item_bgm_edit_adjust"
        bgmAdjustItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i5e)
        builder.clickListener = { BottomMenuUtils.openAdjustBgm(editorSession) }
        builder.itemKey = "bottom_item_bgm_edit_adjust"
        builder.enabled = false
        bgmAdjustAltItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i6z)
        builder.durationMs = 1000L
        builder.clickListener = { BottomMenuUtils.handleAddVideoAnimation(editorSession) }
        builder.itemKey = "bottom_item_add_video_animation"
        // Must be built before rootEffectsItem, whose sub-item list may include this instance.
        addVideoAnimationItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i1e)
        builder.itemKey = "bottom_item_root_effects"
        builder.clickListener = { BottomMenuUtils.handleRootEffects(editorSession) }
        builder.subItems = getEffectItems()
        rootEffectsItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4d)
        builder.clickListener = { BottomMenuUtils.openSoundEffect(editorSession) }
        builder.itemKey = "bottom_item_sound_sound_effect"
        builder.durationMs = 1000L
        soundEffectItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4w)
        builder.clickListener = { BottomMenuUtils.handleSoundEffectVolume(editorSession) }
        builder.itemKey = "bottom_item_sound_effect_edit_volume"
        builder.iconConfig = IconConfigFactory.createDotConfig()
        soundEffectVolumeItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4z)
        builder.clickListener = { BottomMenuUtils.handleSoundEffectCopy(editorSession) }
        builder.itemKey = "bottom_item_sound_effect_edit_copy"
        soundEffectCopyItem = builder.build()

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.i4t)
        builder.clickListener = { BottomMenuUtils.openSoundEffectDelete(editorSession) }
        builder.itemKey = "bottom_item_sound_effect_edit_delete"
        soundEffectDeleteItem = builder.build()

        lazyEffectItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createEffectItem(editorSession) }
        lazyStickerItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createStickerItem(editorSession) }
        adjustFilterItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createAdjustFilterItem(editorSession) }
        switchToPipItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createSwitchToPipItem(editorSession) }
        lazyAudioItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createAudioItem(editorSession) }
        lazyExtraItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createExtraItem(editorSession) }

        builder = BottomItemBuilder()
        builder.createdSource = resourceContext.getString(R.string.yp3)
        builder.durationMs = 1000L
        builder.clickListener = { BottomMenuUtils.openVoiceOver(editorSession) }
        builder.itemKey = "bottom_item_sound_voiceover"
        voiceoverItem = builder.build()

        lazyTextItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createTextItem(editorSession) }
        overflowItem = DeferredValueLoader.createLazyValue { BottomMenuUtils.createOverflowItem(editorSession) }
        recordList = DeferredValueLoader.createLazyValue { BottomMenuUtils.createRecordTypeList(editorSession) }
    }

    /**
     * Returns the drawable held by iconDrawable. It is called during construction and from
     * getEffectItems.
     */
    fun getIconDrawable(): LayerDrawable {
        return iconDrawable.value
    }

    /**
     * Returns the entries for the selected track kind. audioType chooses the case, and objectType
     * is the selected slot, read only by TEXT, EFFECT and AUDIO_MUSIC. flag is read only by
     * AUDIO_MUSIC. Cases that reuse fields return shared item instances. The list returned for
     * MAIN_VIDEO is rootItems itself, while every other case returns a list created during the
     * call.
     */
    fun getItemsForType(audioType: AudioType, objectType: NLETrackSlot?, flag: Boolean): ArrayList<BottomBarItem> {
        return when (audioType) {
            // Delegates to getRootItems, so the returned list is the shared rootItems.
            AudioType.MAIN_VIDEO -> getRootItems()
            // Builds the overlay list in a fixed order: split, replace, delete, then cutout here
            // or later, then speed, crop and the optional entries below, each guarded by its own
            // gate. Every item is new on each call except overlayAnimItem and the lazy and
            // overflow entries.
            AudioType.SUB_VIDEO -> {
                val items = ArrayList<BottomBarItem>()
                val builder = BottomItemBuilder()
                builder.createdSource = resourceContext.getString(R.string.i4l)
                builder.clickListener = { BottomMenuUtils.initAdjustVideoSplit(editorSession) }
                builder.itemKey = "bottom_item_overlay_edit_split"
                items.add(builder.build())

                // The labels here use fixed resources, unlike the experiment-dependent labels of
                // replaceItem and deleteItem.
                val replaceItem = BottomItemBuilder()
                replaceItem.createdSource = resourceContext.getString(R.string.iid)
                replaceItem.clickListener = { BottomMenuUtils.initAdjustVideoReplace(editorSession) }
                replaceItem.itemKey = "bottom_item_overlay_edit_replace"
                items.add(replaceItem.build())

                val deleteItem = BottomItemBuilder()
                deleteItem.createdSource = resourceContext.getString(R.string.i4f)
                deleteItem.clickListener = { BottomMenuUtils.initAdjustVideoDelete(editorSession) }
                deleteItem.itemKey = "bottom_item_overlay_edit_delete"
                items.add(deleteItem.build())

                // During template creation, cutout depends on the pugc cutout setting or
                // PermissionCheck; otherwise it depends on CutMeFlagHolder or PermissionCheck.
                val showCutoutFlag = isFromCreateTemplate()
                val cutoutFlag = (if (showCutoutFlag) {
                    SettingsManager2.getPrimaryProvider().getBooleanSetting(
                        31744, "studio_editor_pro_enable_cutout_in_pugc", true, false
                    ) || PermissionCheck.isFlagEnabled()
                } else {
                    CutMeFlagHolder.isCutoutEnabled() || PermissionCheck.isFlagEnabled()
                })

                val cutoutItem = BottomItemBuilder()
                cutoutItem.createdSource = resourceContext.getString(R.string.iln)
                cutoutItem.clickListener = { BottomMenuUtils.initAdjustVideoCutOut(editorSession) }
                cutoutItem.durationMs = 1000L
                cutoutItem.iconConfig = IconConfigFactory.createDotConfig()
                cutoutItem.itemKey = "bottom_item_overlay_edit_cutout"
                val cutoutBuiltItem = cutoutItem.build()

                // UgcTemplateFacade.needsTemplate also turns cutout on, whichever branch above was
                // taken.
                val cutoutNeeded = cutoutFlag || UgcTemplateFacade.needsTemplate(editModel)

                // Cutout is added at one of two places. It goes here, before speed, when
                // HideOverlayInSplitScreenFlag is off, or after the segment effect entry when that
                // flag is on. The two conditions exclude each other, so the item appears at most
                // once.
                if (cutoutNeeded && !HideOverlayInSplitScreenFlag.isEnabled()) {
                    items.add(cutoutBuiltItem)
                }

                val speedItem = BottomItemBuilder()
                speedItem.createdSource = resourceContext.getString(R.string.i4k)
                speedItem.clickListener = { BottomMenuUtils.initAdjustVideoSpeed(editorSession) }
                speedItem.itemKey = "bottom_item_overlay_edit_speed"
                speedItem.iconConfig = IconConfigFactory.createDotConfig()
                items.add(speedItem.build())

                val cropItem = BottomItemBuilder()
                cropItem.createdSource = resourceContext.getString(R.string.qkx)
                cropItem.clickListener = { BottomMenuUtils.initAdjustVideoCrop(editorSession) }
                cropItem.itemKey = "bottom_item_overlay_edit_crop"
                cropItem.iconConfig = IconConfigFactory.createDotConfig()
                items.add(cropItem.build())

                val fromTemplate = isFromCreateTemplate()
                // The default of 0 leaves both bits clear. The cast requires the stored value to
                // be a Number.
                val animFlagValue = ConfigProvider.getConfigValue(SettingKey.ENABLE_PIP_VIDEO_ANIMATION_CONFIG, 0)
                val intMask = (animFlagValue as Number).toInt()
                // Bit 1 enables the overlay animation for template creation, bit 3 otherwise
                val animEnabled = if (fromTemplate) {
                    // Infix calls bind tighter than !=, so this reads ((intMask and 2) shr 1) !=
                    // 0. With intMask 10 (binary 1010) both branches are true. With 2 only the
                    // template branch is true, and with 8 only the other branch is true.
                    intMask and 2 shr 1 != 0
                } else {
                    intMask and 8 shr 3 != 0
                }
                if (animEnabled) {
                    items.add(overlayAnimItem)
                }

                if (PipAnimationGate.isPipAnimationEnabled(editModel)) {
                    val pipAnimItem = BottomItemBuilder()
                    pipAnimItem.createdSource = resourceContext.getString(R.string.i1e)
                    pipAnimItem.clickListener = { BottomMenuUtils.handleSubVideoEffects(editorSession) }
                    pipAnimItem.itemKey = "bottom_item_overlay_edit_segment_effect"
                    pipAnimItem.iconConfig = IconConfigFactory.createConfig(false, 7)
                    items.add(pipAnimItem.build())
                }

                if (cutoutNeeded && HideOverlayInSplitScreenFlag.isEnabled()) {
                    items.add(cutoutBuiltItem)
                }

                // Falls back to the session's model when none was passed in. If both are null,
                // NleCombinedGate receives null.
                var workingNleModel = nleModel
                if (workingNleModel == null && editorSession != null) {
                    workingNleModel = TrackTypeResolver.getNleModel(editorSession)
                }
                if (NleCombinedGate.isEnabled(editModel, workingNleModel)) {
                    val combinedEffectItem = BottomItemBuilder()
                    combinedEffectItem.createdSource = resourceContext.getString(R.string.flo)
                    combinedEffectItem.clickListener = { BottomMenuUtils.handleCombinedEffect(editorSession) }
                    combinedEffectItem.itemKey = "bottom_item_overlay_edit_magic"
                    combinedEffectItem.iconConfig = IconConfigFactory.createConfig(false, 7)
                    items.add(combinedEffectItem.build())
                }

                val volumeItem = BottomItemBuilder()
                volumeItem.createdSource = resourceContext.getString(R.string.i4o)
                volumeItem.clickListener = { BottomMenuUtils.initAdjustVideoVolume(editorSession) }
                volumeItem.itemKey = "bottom_item_overlay_edit_volume"
                volumeItem.iconConfig = IconConfigFactory.createDotConfig()
                items.add(volumeItem.build())

                // Whenever the edit model is eligible, the reduce-noise entry is added with
                // enabled set to false.
                if (EditEligibilityFlag.isEditModelEligible(editModel)) {
                    val reduceNoiseItem = BottomItemBuilder()
                    reduceNoiseItem.createdSource = resourceContext.getString(R.string.inp)
                    reduceNoiseItem.clickListener = { BottomMenuUtils.handleReduceNoise(editorSession) }
                    reduceNoiseItem.itemKey = "bottom_item_overlay_edit_reduce_noise"
                    reduceNoiseItem.iconConfig = IconConfigFactory.createRawConfig(
                        R.raw.icon_color_reduce_noise_tick_green, false
                    )
                    reduceNoiseItem.enabled = false
                    items.add(reduceNoiseItem.build())
                }

                val rotateItem = BottomItemBuilder()
                rotateItem.createdSource = resourceContext.getString(R.string.i4j)
                rotateItem.clickListener = { BottomMenuUtils.initAdjustVideoRotate(editorSession) }
                rotateItem.itemKey = "bottom_item_overlay_edit_rotate"
                rotateItem.iconConfig = IconConfigFactory.createDotConfig()
                items.add(rotateItem.build())

                // A value of -1 from getPersonIconResId means no retouch entry. Otherwise the same
                // id is read again below as the label's string resource.
                if (BottomMenuConstants.getPersonIconResId() != -1) {
                    var resolvedNleModel = nleModel
                    if (resolvedNleModel == null && editorSession != null) {
                        resolvedNleModel = TrackTypeResolver.getNleModel(editorSession)
                    }
                    if (BottomMenuConstants.shouldRetouchInEditor(editModel, resolvedNleModel)) {
                        val retouchItem = BottomItemBuilder()
                        val iconId = BottomMenuConstants.getPersonIconResId()
                        // The label is read through the application context from AppContextHolder
                        // rather than resourceContext. The !! requires that context to be present,
                        // and null resources leave the label null.
                        val context: Context? = AppContextHolder.get().context
                        val resources = context!!.resources
                        retouchItem.createdSource = if (resources != null) resources.getString(iconId) else null
                        retouchItem.clickListener = { BottomMenuUtils.initAdjustVideoRetouch(editorSession) }
                        retouchItem.durationMs = 100L
                        retouchItem.iconConfig = IconConfigFactory.createDotConfig()
                        retouchItem.itemKey = "bottom_item_overlay_edit_retouch"
                        items.add(retouchItem.build())
                    }
                }

                // && binds tighter than ||, so ConfigFlagG alone enables the entry, as does
                // template creation together with ProFilterGate.
                if (ConfigFlagG.isEnabled() || isFromCreateTemplate() && ProFilterGate.isEnabled()) {
                    val filterItemIcon = BottomItemBuilder()
                    filterItemIcon.createdSource = resourceContext.getString(R.string.cge)
                    filterItemIcon.clickListener = { BottomMenuUtils.initAdjustVideoFilterIcon(editorSession) }
                    filterItemIcon.iconConfig = IconConfigFactory.createDotConfig()
                    filterItemIcon.itemKey = "bottom_item_edit_adjust_filter"
                    items.add(filterItemIcon.build())
                }

                if (TemplateCreateGate.isEnabled(editModel)) {
                    val templateItem = BottomItemBuilder()
                    templateItem.createdSource = resourceContext.getString(R.string.inn)
                    templateItem.clickListener = { BottomMenuUtils.initAdjustVideoFilter(editorSession) }
                    templateItem.itemKey = "bottom_item_edit_switch_to_pip"
                    items.add(templateItem.build())
                }

                // The condition reduces to this: when creating a template, ProBgmFlag must be off;
                // otherwise BgmFlag must be off. In that case the extra entry is shown only for a
                // model with a reverse video slot. When the relevant flag is on, the entry is
                // always shown. Example: outside template creation with BgmFlag on, the whole
                // condition is false, so the else branch adds the entry unconditionally.
                if (((isFromCreateTemplate() || !BgmFlag.createdSource.value) &&
                    (!isFromCreateTemplate() || !ProBgmFlag.createdSource.value))) {
                    var bgmModel = nleModel
                    if (bgmModel == null && editorSession != null) {
                        bgmModel = TrackTypeResolver.getNleModel(editorSession)
                    }
                    if (bgmModel != null && TrackUtils.hasReverseVideoSlot(bgmModel)) {
                        items.add(lazyExtraItem.value)
                    }
                } else {
                    items.add(lazyExtraItem.value)
                }

                // Any of three grounds adds the audio entry: CaptionFlag outside template
                // creation, SettingHolderM's flag during template creation, or freeze frames in
                // nleModel in either mode.
                if ((!isFromCreateTemplate() && CaptionFlag.createdSource.value) ||
                    (isFromCreateTemplate() && SettingHolderM.flagValue.value) ||
                    TemplateSlotUtils.hasFreezeFrames(nleModel)) {
                    items.add(lazyAudioItem.value)
                }

                if (BoolUtils.isDraftFeatureEnabled(isFromCreateTemplate())) {
                    val maskItemDupe = BottomItemBuilder()
                    maskItemDupe.createdSource = resourceContext.getString(R.string.in2)
                    maskItemDupe.clickListener = { BottomMenuUtils.initAdjustVideoMask(editorSession) }
                    maskItemDupe.itemKey = "bottom_item_overlay_edit_mask"
                    maskItemDupe.iconConfig = IconConfigFactory.createConfig(false, 5)
                    items.add(maskItemDupe.build())
                }

                // Opacity here is a new per-call item with the overlay key, while getRootItems
                // reuses opacityItem.
                if (NleCheck.isOpacityAllowed(editModel, nleModel)) {
                    val opacityDupe = BottomItemBuilder()
                    opacityDupe.createdSource = resourceContext.getString(R.string.ind)
                    opacityDupe.clickListener = { BottomMenuUtils.initAdjustVideoOpacity(editorSession) }
                    opacityDupe.itemKey = "bottom_item_overlay_edit_adjust_opacity"
                    opacityDupe.iconConfig = IconConfigFactory.createDotConfig()
                    items.add(opacityDupe.build())
                }

                // The overflow entry is one shared instance across every case that adds it.
                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    items.add(getOverflowItem())
                }

                // This loop sets parentType on every item in the list, including the shared
                // overlayAnimItem, lazy and overflow instances, so those keep the root-edit parent
                // type after the call.
                if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
                    31744, "editor_pro_enable_parent_type_setting", true, true
                )) {
                    for (it in items) {
                        it.parentType = "bottom_item_root_edit"
                    }
                }
                items
            }
            // Fixed edit, copy and delete entries for a selected adjust filter, plus overflow when
            // NleModelGate allows it.
            AudioType.ADJUST_FILTER -> {
                val list = arrayListOf(
                    BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.cge)
                        itemKey = "bottom_item_adjust_adjust_edit"
                        clickListener = { BottomMenuUtils.initAdjustFilterEdit(editorSession) }
                    }.build(),
                    BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i4z)
                        itemKey = "bottom_item_adjust_adjust_copy"
                        clickListener = { BottomMenuUtils.initAdjustFilterCopy(editorSession) }
                    }.build(),
                    BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i50)
                        itemKey = "bottom_item_adjust_adjust_delete"
                        clickListener = { BottomMenuUtils.initAdjustFilterDelete(editorSession) }
                    }.build()
                )
                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    list.add(getOverflowItem())
                }
                list
            }
            AudioType.CAPTION -> {
                val items = ArrayList<BottomBarItem>()
                // The bulk-edit label depends on whether the edit model is a template creation
                // entry.
                val title = if (EditModelHelper.isTemplateCreationEntry(editModel)) {
                    resourceContext.getString(R.string.i2e)
                } else {
                    resourceContext.getString(R.string.i49)
                }

                items.add(BottomItemBuilder().apply {
                    createdSource = title
                    itemKey = "bottom_item_captions_edit_bulk_edit"
                    clickListener = { BottomMenuUtils.initCaptionEdit(editorSession) }
                }.build())

                if (CaptionAnimationGate.isCaptionStyleAllowed(editModel)) {
                    items.add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.el0)
                        itemKey = "bottom_item_captions_edit_style"
                        clickListener = { BottomMenuUtils.initCaptionStyle(editorSession) }
                    }.build())
                }

                // The remove entry is offered only for direct template flows with a non-null edit
                // model. Its model comes from the session alone; nleModel is not read here.
                if (editModel != null && EditModelHelper.isTemplateFlowDirect(editModel)) {
                    var captionModel: NLEModel? = null
                    if (editorSession != null) {
                        captionModel = TrackTypeResolver.getNleModel(editorSession)
                    }
                    // The text falls back from the edit model's caption text, to the session
                    // model's default text, to an empty string, so text is never null.
                    val text = CaptionTextUtil.getCaptionText(editModel, captionModel)
                        ?: captionModel?.let { CaptionTextUtil.getDefaultCaptionText(it) }
                        ?: ""
                    items.add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i28)
                        itemKey = "bottom_item_captions_edit_remove"
                        clickListener = { BottomMenuUtils.removeCaption(editorSession) }
                        // Non-blank text shows the entry at full alpha, 1.0. Blank or missing text
                        // dims it to 0.4, and its click handler stays set either way.
                        alpha = if (CaptionTextUtil.isNotBlankText(text)) 1.0f else 0.4f
                    }.build())
                }

                items.add(BottomItemBuilder().apply {
                    createdSource = resourceContext.getString(R.string.i4a)
                    itemKey = "bottom_item_captions_edit_split"
                    clickListener = { BottomMenuUtils.initAdjustVideoSplit(editorSession) }
                }.build())

                items.add(BottomItemBuilder().apply {
                    createdSource = resourceContext.getString(R.string.i50)
                    itemKey = "bottom_item_captions_edit_delete"
                    clickListener = { BottomMenuUtils.deleteCaption(editorSession) }
                }.build())

                if (NleCheck.isOpacityAllowed(editModel, nleModel)) {
                    items.add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.ind)
                        iconConfig = IconConfigFactory.createDotConfig()
                        itemKey = "bottom_item_captions_edit_adjust_opacity"
                        clickListener = { BottomMenuUtils.initAdjustVideoOpacity(editorSession) }
                    }.build())
                }

                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    items.add(getOverflowItem())
                }
                items
            }
            // Starts from copy and delete, then appends opacity. It may insert text-to-speech and
            // the lazy text entry through index 0, and finally appends overflow.
            AudioType.TEXT -> {
                // A null slot counts as having no TTS extra.
                var trackSlotHasTts = objectType?.hasExtra("text_tts_id") ?: false
                // True only when the TTS UI is on, sound effects are unsupported and the slot
                // carries a TTS id. It chooses between the two label resources below. The entry
                // itself is added whenever the TTS UI is on, whatever this value is.
                var ttsItem = TtsUiConstants.isEnabled()
                    && !SoundEffectSheetOrchestrator.isSoundEffectSupported()
                    && trackSlotHasTts

                val ttsBuilder = BottomItemBuilder().apply {
                    clickListener = { BottomMenuUtils.initTextToSpeech(editorSession) }
                    iconConfig = IconConfigFactory.createDotConfig()
                    itemKey = "bottom_item_text_edit_text_to_speech"
                    createdSource = if (ttsItem) resourceContext.getString(R.string.ek3) else resourceContext.getString(R.string.i51)
                }

                val opacityBuilder = BottomItemBuilder().apply {
                    createdSource = resourceContext.getString(R.string.ind)
                    itemKey = "bottom_item_text_edit_adjust_opacity"
                    iconConfig = IconConfigFactory.createDotConfig()
                    clickListener = { BottomMenuUtils.initAdjustVideoOpacity(editorSession) }
                }

                val defaultTextItems = arrayListOf(
                    BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i4z)
                        itemKey = "bottom_item_text_edit_copy"
                        clickListener = { BottomMenuUtils.copyText(editorSession) }
                    }.build(),
                    BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i50)
                        itemKey = "bottom_item_text_edit_delete"
                        clickListener = { BottomMenuUtils.deleteText(editorSession) }
                    }.build()
                )

                if (NleCheck.isOpacityAllowed(editModel, nleModel)) {
                    defaultTextItems.add(opacityBuilder.build())
                }

                // Both insertions pass index 0, and the lazy text entry's call runs second, so the
                // order of these two blocks decides which entry comes first.
                if (TtsUiConstants.isEnabled()) {
                    ListProtector.add(defaultTextItems, 0, ttsBuilder.build())
                }
                if (TtsFlag.createdSource.value) {
                    ListProtector.add(defaultTextItems, 0, lazyTextItem.value)
                }
                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    defaultTextItems.add(getOverflowItem())
                }
                defaultTextItems
            }
            // Wraps the entries returned by BottomBarItems.createItems and appends the shared
            // deleteItem.
            AudioType.AI_GENERATING -> {
                val genItems = ArrayList<BottomBarItem>()
                genItems.addAll(BottomBarItems.createItems(
                    resourceContext, null, null, true, true, false, 38
                ))
                genItems.add(deleteItem)
                genItems
            }
            // Replace, copy and delete are new on each call. Overflow is added when NleModelGate
            // allows it and the slot is either null or not a placeholder.
            AudioType.EFFECT -> {
                val effectItems = ArrayList<BottomBarItem>().apply {
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i1f)
                        clickListener = { BottomMenuUtils.applySearchResultToSlot(editorSession) }
                        itemKey = "bottom_item_effect_edit_replace_effect"
                        durationMs = 1000L
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i4z)
                        clickListener = { BottomMenuUtils.copyEffect(editorSession) }
                        itemKey = "bottom_item_effect_edit_copy"
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i1d)
                        clickListener = { BottomMenuUtils.deleteEffect(editorSession) }
                        itemKey = "bottom_item_effect_edit_delete"
                    }.build())
                }
                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    if (objectType == null || !TrackUtils.isPlaceholderSlot(objectType)) {
                        effectItems.add(getOverflowItem())
                    }
                }
                effectItems
            }
            // Same shape as EFFECT but without the placeholder check on the slot.
            AudioType.FILTER -> {
                val items = ArrayList<BottomBarItem>().apply {
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i3g)
                        clickListener = { BottomMenuUtils.replaceFilter(editorSession) }
                        itemKey = "bottom_item_filter_edit_replace"
                        durationMs = 1000L
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i4z)
                        clickListener = { BottomMenuUtils.copyFilter(editorSession) }
                        itemKey = "bottom_item_filter_edit_copy"
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i1d)
                        clickListener = { BottomMenuUtils.deleteFilter(editorSession) }
                        itemKey = "bottom_item_filter_edit_delete"
                    }.build())
                }
                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    items.add(getOverflowItem())
                }
                items
            }
            // Like FILTER, but a per-call opacity entry may come before overflow.
            AudioType.STICKER -> {
                val stickerItems = ArrayList<BottomBarItem>().apply {
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.r5f)
                        clickListener = { BottomMenuUtils.replaceSticker(editorSession) }
                        itemKey = "bottom_item_sticker_edit_replace"
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i4z)
                        clickListener = { BottomMenuUtils.copySticker(editorSession) }
                        itemKey = "bottom_item_sticker_edit_copy"
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i1d)
                        clickListener = { BottomMenuUtils.deleteSticker(editorSession) }
                        itemKey = "bottom_item_sticker_edit_delete"
                    }.build())
                }
                if (NleCheck.isOpacityAllowed(editModel, nleModel)) {
                    stickerItems.add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.ind)
                        clickListener = { BottomMenuUtils.initAdjustVideoOpacity(editorSession) }
                        iconConfig = IconConfigFactory.createDotConfig()
                        itemKey = "bottom_item_sticker_edit_adjust_opacity"
                    }.build())
                }
                if (NleModelGate.isEnabled(editModel, nleModel)) {
                    stickerItems.add(getOverflowItem())
                }
                stickerItems
            }
            // Copy, volume and delete in that order, all shared instances, with the fade entry
            // appended when NleTemplateGate allows it.
            AudioType.AUDIO_SOUND_EFFECT -> {
                val effectRootItems = arrayListOf(soundEffectCopyItem, soundEffectVolumeItem, soundEffectDeleteItem)
                if (NleTemplateGate.isEnabled(editModel, nleModel)) {
                    effectRootItems.add(audioFadeItem)
                }
                effectRootItems
            }
            AudioType.AUDIO_MUSIC -> {
                // flag selects the short action list; the longer list below is used otherwise.
                if (flag) {
                    val musicActionItems = arrayListOf(bgmAdjustItem, replaceSoundItem, bgmVolumeItem, bgmDeleteItem)
                    // For a slot muted by the algorithm, only replace and delete remain. A null
                    // slot keeps all four entries.
                    if (objectType != null && TrackUtils.isMutedByAlgorithm(objectType)) {
                        musicActionItems.remove(bgmAdjustItem)
                        musicActionItems.remove(bgmVolumeItem)
                    }
                    musicActionItems
                } else {
                    // Starts with all six candidates and then removes those not allowed, so the
                    // surviving entries keep the order of this literal.
                    val musicItems = arrayListOf(
                        replaceSoundItem, lyricItem, soundBeatsItem, bgmVolumeItem, bgmDeleteItem, audioFadeItem
                    )
                    // When this setting is on, an adjust entry is passed to ListProtector.add with
                    // index getSpecActAssem, which is 0.
                    if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
                        31744, "studio_editor_pro_add_adjust_entrance_when_selecting_a_sound", true, false
                    )) {
                        val hasValidMusic = MusicEditUtils.hasValidMusic(editorSession, EditModelHolder.get().editModel)
                        val adjustIndex = getSpecActAssem
                        // && binds tighter than ||. The disabled alternative is chosen when the
                        // session matches a clip without valid music, or when AudioGate rejects
                        // the holder's edit model, whatever the session.
                        val adjustItem = if (editorSession != null && ClipPredicate.matchesClip(editorSession) && !hasValidMusic ||
                            !AudioGate.isAvailable(EditModelHolder.get().editModel)) {
                            bgmAdjustAltItem
                        } else {
                            bgmAdjustItem
                        }
                        ListProtector.add(musicItems, adjustIndex, adjustItem)
                    }
                    // Example: with NleTemplateGate off, music editing disabled and no lyric
                    // permission, the result is replace, volume and delete, plus the adjust entry
                    // if the setting added it.
                    if (!NleTemplateGate.isEnabled(editModel, nleModel)) {
                        musicItems.remove(audioFadeItem)
                    }
                    if (!editorConfig.isMusicEditable) {
                        musicItems.remove(soundBeatsItem)
                    }
                    // A null editModel also removes the lyric entry.
                    if (editModel != null && DraftInfo2.canUseLyricEdit(editModel)) {
                        musicItems
                    } else {
                        musicItems.remove(lyricItem)
                        musicItems
                    }
                }
            }
            AudioType.AUDIO_RECORD -> {
                // The entry is removed from a copy, not from the list recordList holds.
                val recordItems = ArrayList(recordList.value)
                // The voice-effect entry is dropped while its resources are not ready. Only the
                // first entry with that key is removed.
                if (!CheckVoiceEffectResTask.isVoiceEffectResReady) {
                    val voiceEffectEntry = recordItems.firstOrNull {
                        it.itemKey == "bottom_item_voiceover_edit_voice_effect"
                    }
                    if (voiceEffectEntry != null) {
                        recordItems.remove(voiceEffectEntry)
                    }
                }
                recordItems
            }
            AudioType.AUDIO_NONE -> {
                // A null editModel counts as sound effects disabled.
                val soundEffectEnabled = if (editModel != null) {
                    editModel.creativeModel.soundEffectInfoModel.enableStatus
                } else {
                    false
                }
                val isSpecialAudio = SpecialAudioCheck.isSpecialAudioNle(nleModel)
                val hasValidMusic = MusicEditUtils.hasValidMusic(editorSession, editModel)
                // Without a session this is false. With one, the session's model and a music-slot
                // test are passed to MusicEditUtils.hasMatchingSlot.
                val hasMatchingSlot = editorSession?.let {
                    MusicEditUtils.hasMatchingSlot(TrackTypeResolver.getNleModel(it)) { slot ->
                        TrackUtils.isMusicSlot(slot)
                    }
                } ?: false

                // Branches are checked in order: sound effects or special audio first, then an
                // existing music slot, then a lone add-sound entry.
                when {
                    soundEffectEnabled || isSpecialAudio -> {
                        val baseItems = ArrayList<BottomBarItem>()
                        // Example with sound effects on: no valid music but a music slot gives
                        // replace, then sound effect. Valid music with a slot gives add, replace
                        // and sound effect. No slot gives add and sound effect.
                        if (!hasValidMusic && hasMatchingSlot) {
                            baseItems.add(replaceSoundItem)
                        } else {
                            baseItems.add(addSoundItem)
                            if (hasMatchingSlot) {
                                baseItems.add(replaceSoundItem)
                            }
                        }
                        if (soundEffectEnabled) {
                            baseItems.add(soundEffectItem)
                        }
                        if (isSpecialAudio) {
                            baseItems.add(voiceoverItem)
                        }
                        baseItems
                    }
                    hasMatchingSlot -> {
                        val lastItems = arrayListOf(replaceSoundItem, bgmVolumeItem, bgmDeleteItem)
                        // Both optional insertions pass index getSpecActAssem, which is 0. The
                        // add-sound call runs before the adjust entry's call.
                        if (hasValidMusic) {
                            ListProtector.add(lastItems, getSpecActAssem, addSoundItem)
                        }
                        if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
                                31744, "studio_editor_pro_add_adjust_entrance_when_selecting_a_sound", true, false
                            )
                        ) {
                            // Unlike AUDIO_MUSIC, this choice does not consult AudioGate. The
                            // disabled alternative is used only for a matching clip without valid
                            // music.
                            val adjustItem = if (editorSession != null && ClipPredicate.matchesClip(editorSession) && !hasValidMusic
                            ) {
                                bgmAdjustAltItem
                            } else {
                                bgmAdjustItem
                            }
                            ListProtector.add(lastItems, getSpecActAssem, adjustItem)
                        }
                        lastItems
                    }
                    else -> {
                        // With no sound effects, no special audio and no music slot, only the add
                        // entry is offered.
                        arrayListOf(addSoundItem)
                    }
                }
            }
            // A magic item from BottomBarItems, followed by the shared deleteItem.
            AudioType.MAGIC_GENERATING -> {
                val magicItems = ArrayList<BottomBarItem>()
                magicItems.add(BottomBarItems.createMagicItem(resourceContext, null))
                magicItems.add(deleteItem)
                magicItems
            }
            // Style and delete entries, both created new on each call.
            AudioType.LYRIC -> {
                val lyricItems = ArrayList<BottomBarItem>().apply {
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.kpa)
                        itemKey = "bottom_item_lyric_edit_style"
                        clickListener = { BottomMenuUtils.initLyricStyle(editorSession) }
                    }.build())
                    add(BottomItemBuilder().apply {
                        createdSource = resourceContext.getString(R.string.i1d)
                        itemKey = "bottom_item_lyric_edit_delete"
                        clickListener = { BottomMenuUtils.deleteLyric(editorSession) }
                    }.build())
                }
                lyricItems
            }
        }
    }

    /**
     * Builds the sub-items for rootEffectsItem. It starts with a new add-effects entry that uses
     * the shared add icon. addVideoAnimationItem follows when the animation sub-menu setting is
     * on. It runs from the constructor, so addVideoAnimationItem and iconDrawable must already be
     * assigned at that point.
     */
    fun getEffectItems(): List<BottomBarItem> {
        val effectsList = arrayListOf<BottomBarItem>(
            BottomItemBuilder().apply {
                createdSource = resourceContext.getString(R.string.i1g)
                durationMs = 1000L
                clickListener = { BottomMenuUtils.handleEffectAdd(editorSession) }
                setIconDrawable(getIconDrawable(), "add_icon_res_id")
                itemKey = "bottom_item_effect_add_effects"
            }.build()
        )

        if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
            31744, "studio_editor_pro_add_anim_sub_menu_in_effect", true, false
        )) {
            // Skips the animation entry when an item with its key is already present, so it
            // appears at most once.
            if (effectsList.none { it.itemKey == "bottom_item_add_video_animation" }) {
                effectsList.add(addVideoAnimationItem)
            }
        }
        return effectsList
    }

    /**
     * Returns the single shared overflow entry held by overflowItem.
     */
    fun getOverflowItem(): BottomBarItem {
        return overflowItem.value
    }

    /**
     * Rebuilds the main-video list in rootItems. The order is split, optional smart trim, replace,
     * delete, cutout and background either here or later, speed, crop, then the gated entries. The
     * filter entry is placed by position, and the parent type is set at the end. Each call
     * re-reads every gate and setting.
     */
    fun getRootItems(): ArrayList<BottomBarItem> {
        // Clearing rather than allocating keeps the same list object, so results returned earlier
        // from here change too.
        if (rootItems.isNotEmpty()) {
            rootItems.clear()
        }

        val items = rootItems

        // Created new on each call, unlike replaceItem and deleteItem, which are shared.
        items.add(BottomItemBuilder().apply {
            createdSource = resourceContext.getString(R.string.i4l)
            clickListener = { BottomMenuUtils.handleVideoSplit(editorSession) }
            itemKey = "bottom_item_edit_split"
        }.build())

        if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
            31744, "studio_editor_pro_enable_smart_trim_in_edit_panel", true, false
        )) {
            items.add(smartTrimItem)
        }

        items.add(replaceItem)
        items.add(deleteItem)

        // Outside template creation, cutout shows when CutMeFlagHolder, PermissionCheck or
        // UgcTemplateFacade.needsTemplate allows it. During template creation it starts as false.
        var showCutout = if (!isFromCreateTemplate()) {
            if (CutMeFlagHolder.isCutoutEnabled() || PermissionCheck.isFlagEnabled()) {
                true
            } else {
                UgcTemplateFacade.needsTemplate(editModel)
            }
        } else {
            false
        }

        // Auto-cut overrides both branches. Example: template creation with auto-cut enabled still
        // shows cutout and background.
        showCutout = EditorProNleSync.isAutoCutEnabled(editModel) || showCutout

        // Cutout and background move together. They go here, before speed, when
        // HideOverlayInSplitScreenFlag is off, and after the segment effect entry when it is on.
        if (showCutout && !HideOverlayInSplitScreenFlag.isEnabled()) {
            items.add(cutoutItem)
            items.add(backgroundItem)
        }

        items.add(BottomItemBuilder().apply {
            createdSource = resourceContext.getString(R.string.i4k)
            clickListener = { BottomMenuUtils.handleSpeedAdjust(editorSession) }
            itemKey = "bottom_item_edit_speed"
            iconConfig = IconConfigFactory.createDotConfig()
            // Speed is disabled when AudioGate rejects the edit model from EditModelHolder. The
            // item is rebuilt on each call, so this reflects the state at call time.
            enabled = AudioGate.isAvailable(EditModelHolder.get().editModel)
        }.build())

        items.add(cropItem)

        if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
                31744, "studio_editor_pro_enable_anim_in_edit_panel", true, false
            )
        ) {
            items.add(videoAnimItem)
        }

        // segmentEffectItem is the shared instance built in the constructor.
        if (PipAnimationGate.isPipAnimationEnabled(editModel)) {
            items.add(segmentEffectItem)
        }

        if (showCutout && HideOverlayInSplitScreenFlag.isEnabled()) {
            items.add(cutoutItem)
            items.add(backgroundItem)
        }

        // Unlike the overlay case, only nleModel is passed here, with no fallback to the session's
        // model.
        if (NleCombinedGate.isEnabled(editModel, nleModel)) {
            items.add(BottomBarItems.createMagicItem(resourceContext, null))
        }

        items.add(BottomItemBuilder().apply {
            createdSource = resourceContext.getString(R.string.i4o)
            clickListener = { BottomMenuUtils.handleVideoVolume(editorSession) }
            itemKey = "bottom_item_edit_volume"
            iconConfig = IconConfigFactory.createDotConfig()
        }.build())

        // Whenever the edit model is eligible, this entry is added with enabled set to false.
        if (EditEligibilityFlag.isEditModelEligible(editModel)) {
            items.add(BottomItemBuilder().apply {
                createdSource = resourceContext.getString(R.string.inp)
                clickListener = { BottomMenuUtils.handleReduceNoiseV2(editorSession) }
                itemKey = "bottom_item_edit_reduce_noise"
                iconConfig = IconConfigFactory.createRawConfig(
                    R.raw.icon_color_reduce_noise_tick_green, false
                )
                enabled = false
            }.build())
        }

        items.add(BottomItemBuilder().apply {
            createdSource = resourceContext.getString(R.string.i4j)
            clickListener = { BottomMenuUtils.handleVideoRotate(editorSession) }
            itemKey = "bottom_item_edit_rotate"
            iconConfig = IconConfigFactory.createDotConfig()
            durationMs = 100L
        }.build())

        // Same retouch rule as the overlay case, under its own key. The model falls back to the
        // session's when nleModel is null.
        if (BottomMenuConstants.getPersonIconResId() != -1) {
            var retouchModel = nleModel
            if (retouchModel == null && editorSession != null) {
                retouchModel = TrackTypeResolver.getNleModel(editorSession)
            }
            if (BottomMenuConstants.shouldRetouchInEditor(editModel, retouchModel)) {
                val iconId = BottomMenuConstants.getPersonIconResId()
                val context: Context? = AppContextHolder.get().context
                val resources = context!!.resources
                items.add(BottomItemBuilder().apply {
                    createdSource = if (resources != null) resources.getString(iconId) else null
                    clickListener = { BottomMenuUtils.initAdjustVideoRetouch(editorSession) }
                    durationMs = 100L
                    iconConfig = IconConfigFactory.createDotConfig()
                    itemKey = "bottom_item_edit_retouch"
                }.build())
            }
        }

        // The entry is inserted by position rather than appended, so this block must run after the
        // retouch and rotate entries are in the list.
        if (FilterTrackChecker.shouldEnableFilter(editModel, nleModel)) {
            // The filter entry goes right after retouch, or after rotate when there is no retouch
            var index = 0
            // A value of -1 means not found. Example: with eleven entries, rotate at index 10 and
            // no retouch, the filter entry gets index 11. If neither key is found, the index stays
            // 0.
            var foundIndex = -1
            for (itemIndex in items.indices) {
                if (items[itemIndex].itemKey == "bottom_item_edit_retouch") {
                    foundIndex = itemIndex
                    break
                }
            }
            if (foundIndex == -1) {
                for (idx in items.indices) {
                    if (items[idx].itemKey == "bottom_item_edit_rotate") {
                        foundIndex = idx
                        break
                    }
                }
            }
            if (foundIndex != -1) {
                index = foundIndex + 1
            }

            ListProtector.add(items, index, BottomItemBuilder().apply {
                createdSource = resourceContext.getString(R.string.i38)
                durationMs = 1000L
                clickListener = { BottomMenuUtils.handleRootFilter(editorSession) }
                iconConfig = IconConfigFactory.createConfig(false, 7)
                itemKey = "bottom_item_edit_filter"
            }.build())
        }

        // Adds the lazy adjust-filter entry under the same rule as the overlay filter icon:
        // ConfigFlagG alone, or template creation with ProFilterGate.
        if (ConfigFlagG.isEnabled() || isFromCreateTemplate() && ProFilterGate.isEnabled()) {
            items.add(adjustFilterItem.value)
        }

        if (TemplateCreateGate.isEnabled(editModel)) {
            items.add(switchToPipItem.value)
        }

        // Appends whatever BottomBarItems.createItems returns when cropping is available for the
        // edit model.
        if (CropRatioUtils.isCropAvailable(editModel)) {
            items.addAll(BottomBarItems.createItems(
                resourceContext, null, null, false, false, false, 62
            ))
        }

        // Same extra-entry rule as the overlay case.
        if (((isFromCreateTemplate() || !BgmFlag.createdSource.value) &&
            (!isFromCreateTemplate() || !ProBgmFlag.createdSource.value))) {
            var bgmModel = nleModel
            if (bgmModel == null && editorSession != null) {
                bgmModel = TrackTypeResolver.getNleModel(editorSession)
            }
            if (bgmModel != null && TrackUtils.hasReverseVideoSlot(bgmModel)) {
                items.add(lazyExtraItem.value)
            }
        } else {
            items.add(lazyExtraItem.value)
        }

        // Same three grounds for the audio entry as in the overlay case.
        if ((!isFromCreateTemplate() && CaptionFlag.createdSource.value) ||
            (isFromCreateTemplate() && SettingHolderM.flagValue.value) ||
            TemplateSlotUtils.hasFreezeFrames(nleModel)) {
            items.add(lazyAudioItem.value)
        }

        // maskItem and opacityItem here are the shared constructor instances.
        if (BoolUtils.isDraftFeatureEnabled(isFromCreateTemplate())) {
            items.add(maskItem)
        }

        if (NleCheck.isOpacityAllowed(editModel, nleModel)) {
            items.add(opacityItem)
        }

        // The voice effect needs both the sound-effects gate and ready resources. The same
        // readiness flag filters the record list in AUDIO_RECORD.
        if (TextReaderSoundGate.isChooseSoundEffectsAllowed() && CheckVoiceEffectResTask.isVoiceEffectResReady) {
            items.add(voiceEffectItem)
        }

        // As in the overlay case, this mutates shared items, so opacityItem, cropItem and the
        // other reused entries keep this parent type after the call.
        if (SettingsManager2.getPrimaryProvider().getBooleanSetting(
            31744, "editor_pro_enable_parent_type_setting", true, true
        )) {
            for (entry in items) {
                entry.parentType = "bottom_item_root_edit"
            }
        }
        // The returned list is rootItems itself.
        return items
    }

    /**
     * Reads the template flag through the edit model's creative model; a null anywhere along the
     * chain yields false.
     */
    fun isFromCreateTemplate(): Boolean {
        return editModel?.creativeModel?.pugcTemplateData?.isFromCreateTemplate ?: false
    }

}
