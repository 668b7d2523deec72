/*
 * Acts as the bottom bar's delegate: it decides whether items and panels are visible, reports and
 * switches the selected root when an item is clicked, and builds the root menu list. Item
 * construction goes through a BottomMenuFactory that is created lazily on the first read of
 * itemFactory. The mode flags are plain mutable fields read by buildRootItemList, buildItems,
 * shouldShowItem and shouldShowPanel, so set them before those calls. callback stays null until
 * bindListeners runs, and every call through it is skipped while it is null. The full root list is
 * cached after the first non-sort build and reused from then on.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.AccountUserService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import java.util.Collections
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8

class ItemListener(
    val context: HostActivity,
    val nleModel: NLEModel,
    val publishEditModel: VideoPublishEditModel?,
    val featureFlags: FunctionEnableSetting,
    val session: EditorSession?
) : BottomBarDelegate {

    /**
     * Set only by bindListeners; not read anywhere in this class.
     */
    var actionListener: ItemListSource? = null
    /**
     * Receives selectItem calls when clicks switch the root; null until bindListeners.
     */
    var callback: FallbackDispatcher? = null
    /**
     * In simplified mode the root list comes from getSimplifiedRootItems, the effect edit item is
     * hidden, and shouldShowPanel returns true for visible-only checks.
     */
    var isSimplifiedMode = false
    /**
     * Passed to the factory by buildItems; the root list then holds only the add-sound item.
     */
    var isFilterOnlyMode = false
    /**
     * Only takes effect when isSimplifiedMode is false.
     */
    var isRetouchMode = false
    /**
     * Written only by the full build in buildRootItemList and never cleared in this class.
     */
    var cachedRootItems: ArrayList<CallOptions>? = null
    /**
     * Every use casts the lazy value to BottomMenuFactory.
     */
    val itemFactory = LazyFactory.lazy { BottomMenuFactory(context, session, featureFlags, publishEditModel) }

    /**
     * Matched by exact equality through `in`, so a key must be identical to one of these strings,
     * trailing underscore included.
     */
    val hideModVMKeys = listOf(
        "bottom_item_overlay_edit_",
        "bottom_item_sticker_edit_",
        "bottom_item_effect_edit_",
        "bottom_item_text_edit_",
        "bottom_item_adjust_adjust_edit",
        "bottom_item_bgm_edit_",
        "bottom_item_sound_effect_edit_",
        "bottom_item_audio_voice_cover_edit_",
        "bottom_item_filter_edit_",
        "bottom_item_lyric_edit_"
    )

    override fun shouldShowItem(
        subItem: NLETrackSlot?,
        onlyShowVisible: Boolean,
        needChooseTimeRange: Boolean,
        options: CallOptions,
        itemType: String
    ): Boolean {
        // Both are read before the session null check and are null when there is no session.
        val currentNode = session?.getCurrentNode()
        val currentTrack = session?.getCurrentTrack()
        // This local shadows the property with a non-null value; with no session, no item is
        // shown.
        val session = session ?: return false

        // The selected node no longer has a slot in the current model.
        val currentUuid = currentNode?.getUUID()
        // True only when a node is selected and its UUID is absent from the resolved model. With
        // no selected node it is false.
        val isClickedItemHide = currentUuid != null && SlotFinder.findSlotByUuid(
            TrackTypeResolver.resolveModel(session),
            currentUuid
        ) == null

        // The template-create gate together with a visible video track shows the item whatever its
        // key.
        if (TemplateCreateSecondaryGate.isEnabled(publishEditModel) && TrackUtils.isVisibleVideoTrack(currentTrack)) {
            return true
        }
        // The music branch applies only to the bgm edit key.
        if (MusicEditUtils.hasValidMusic(session, getEditModel()) && options.key == "bottom_item_bgm_edit_") {
            val counts = MusicEditUtils.getMusicCounts(TrackTypeResolver.resolveModel(session))
            // With counts (1, 1) the sum is 2 and the second value is positive, so the item shows.
            // With counts (2, 0) the check fails and the experiment check below runs.
            if ((counts.first + counts.second > 1) && counts.second > 0) {
                return true
            }
            // Under the UX experiment, a live selection with no range choosing hides the item when
            // the track is null or LJIIJJI() is false.
            if (BottomBarUxExperiment.isBottomBarUxOptEnabled()
                && (currentTrack == null || !currentTrack.LJIIJJI())
                && currentNode != null && !isClickedItemHide && !needChooseTimeRange
            ) {
                return false
            }
        }
        // The fallback is entered when the UX option is off in both the setting (any value but 1)
        // and the experiment, or when any of these holds: onlyShowVisible is false, a sub item is
        // given, no node is selected, the node is stale, or a range is being chosen. Otherwise the
        // item is hidden.
        if ((SettingsProvider.getPrimaryProvider().getInt(31744, 0, "studio_editor_pro_bottom_bar_ux_opt", true) != 1
                && !BottomBarUxExperiment.isBottomBarUxOptEnabled())
            || !onlyShowVisible || subItem != null || currentNode == null || isClickedItemHide || needChooseTimeRange
        ) {
            // Root items under the experiment are hidden while a valid node is selected and no
            // range is being chosen.
            if (BottomBarUxExperiment.isBottomBarUxOptEnabled()
                && (currentTrack == null || !currentTrack.LJIIJJI())
                && currentNode != null && itemType == "root_item" && !isClickedItemHide && !needChooseTimeRange
            ) {
                return false
            }
            // Simplified mode removes the effect edit item even though its key is in the list.
            if (options.key == "bottom_item_effect_edit_" && isSimplifiedMode) {
                return false
            }
            // Any key outside hideModVMKeys returns false here.
            return options.key in hideModVMKeys
        }
        return false
    }

    override fun shouldShowPanel(options: CallOptions?, onlyShowVisible: Boolean): Boolean {
        // Checked first, so these modes show the panel without a session.
        if (onlyShowVisible && (isSimplifiedMode || isFilterOnlyMode)) return true

        // `&&` binds tighter than `||`, and each key comparison uses a safe call, so a null
        // options fails every test. Listed keys show the panel without needing a session.
        if (options != null && options.key == "bottom_item_root_effects" ||
            options?.key == "bottom_item_effect_add_effects" ||
            options?.key == "bottom_item_effect_edit_" ||
            options?.key == "bottom_item_sound_voiceover" ||
            options?.key == "bottom_item_root_filter" ||
            options?.key == "bottom_item_filter_edit_"
        ) {
            return true
        }

        // From here a session is required; without one the result is false.
        val bounceEvent = (session ?: return false).getEventBus()
            .findEvent("panel_bounce_event", null)

        // A missing event gives null, which falls to the last branch and returns false.
        val visible = bounceEvent?.visible
        // `&&` binds tighter than `||`, so the template-creation check only applies to
        // "inline_caption". For example, a visible "video_transition" event returns true in any
        // entry.
        return if (visible == true) {
            bounceEvent?.panelName == "video_transition"
                || bounceEvent?.panelName == "video_anim_panel"
                || EditModelHelper.isTemplateCreationEntry(publishEditModel)
                && bounceEvent?.panelName == "inline_caption"
        } else if (visible == false) {
            // A hidden event shows the panel only for the speed curve editor.
            bounceEvent?.panelName == "speed_curve_edit_panel"
        } else {
            false
        }
    }

    override fun onItemClicked(options: CallOptions?, handlerType: RootItemType?): Boolean {
        // Reporting runs before the root or non-root decision and is skipped when no edit model
        // can be found.
        val editModel = getEditModel()
        if (editModel != null) {
            // `when` stops at the first match, so each click reports at most once in this block.
            // Root keys match none of these edit keys.
            val audioKeys = mutableListOf(
                "bottom_item_bgm_edit_",
                "bottom_item_sound_effect_edit_",
                "bottom_item_audio_voice_cover_edit_"
            )
            when {
                options?.key == "bottom_item_text_edit_" ->
                    EditModelReporter.reportTextEditReturn(editModel, session, "click_return")
                options?.key == "bottom_item_sticker_edit_" ->
                    EditModelReporter.reportStickerEditReturn(editModel, session, "click_return")
                options?.key in audioKeys ->
                    EditModelReporter.reportAudioEditReturn(editModel, session, "click_return")
                options?.key == "bottom_item_filter_edit_" ->
                    FilterReporter.reportFilterEntrance(editModel, session)
            }
        }

        // Each listed root type selects its own root key and returns true, even when callback is
        // null. Overlay, effects and retouch select without reporting, and any other type returns
        // false.
        return if (options?.itemType == "root_item") {
            when (handlerType) {
                TextRootItem -> {
                    callback?.selectItem("bottom_item_root_text")
                    getEditModel()?.let {
                        EditModelReporter.reportTextEditReturn(it, session, "click_return")
                    }
                    true
                }
                StickerRootItem -> {
                    callback?.selectItem("bottom_item_root_sticker")
                    getEditModel()?.let {
                        EditModelReporter.reportStickerEditReturn(it, session, "click_return")
                    }
                    true
                }
                OverlayRootItem -> {
                    callback?.selectItem("bottom_item_root_overlay")
                    true
                }
                SoundRootItem -> {
                    callback?.selectItem("bottom_item_root_sound")
                    getEditModel()?.let {
                        EditModelReporter.reportAudioEditReturn(it, session, "click_return")
                    }
                    true
                }
                EffectsRootItem -> {
                    callback?.selectItem("bottom_item_root_effects")
                    true
                }
                FilterRootItem -> {
                    callback?.selectItem("bottom_item_root_filter")
                    getEditModel()?.let {
                        FilterReporter.reportFilterEntrance(it, session)
                    }
                    true
                }
                RetouchRootItem -> {
                    callback?.selectItem("bottom_item_root_retouch")
                    true
                }
                else -> false
            }
        } else {
            // For a non-root item, only bgm or lyric keys with valid music take part.
            val isMusicKey = options?.key == "bottom_item_bgm_edit_" || options?.key == "bottom_item_lyric_edit_"
            if (isMusicKey && MusicEditUtils.hasValidMusic(session, getEditModel())) {
                val model = TrackTypeResolver.resolveModel(session)
                val counts = MusicEditUtils.getMusicCounts(model)
                // With counts (1, 0) and no lyric track holding slots, this returns true without
                // changing the selection. Otherwise the sound root is selected and false is
                // returned.
                if (counts.second <= 0 && !TrackUtils.hasLyricTrackWithSlots(model)) return true
                callback?.selectItem("bottom_item_root_sound")
            }
            false
        }
    }

    override fun buildItems(type: AudioType?, callback: NLETrackSlot?): ArrayList<CallOptions> {
        // Passes the current filter-only flag through; the slot argument is forwarded unchanged.
        return (itemFactory.value as BottomMenuFactory).createItems(type, callback, isFilterOnlyMode)
    }

    override fun bindListeners(listener: FallbackDispatcher?, actionListener: ItemListSource?) {
        // Both references are replaced, so passing null clears them.
        this.callback = listener
        this.actionListener = actionListener
    }

    /**
     * The constructor model is preferred. Otherwise the shared provider is asked on each call, and
     * a null result makes callers skip reporting.
     */
    fun getEditModel(): VideoPublishEditModel? {
        var model = publishEditModel
        if (model == null) {
            model = EditModelProvider.getEditModelProvider().getEditModel()
        }
        return model
    }

    fun buildRootItemList(createForSort: Boolean): ArrayList<CallOptions> {
        Logger.log("EditRootScene", "EditorProBottomBarConfig createRootItemList createForSort: $createForSort, $isRetouchMode")

        // Branches are tried in order: simplified, retouch, filter-only, cache, then the full
        // build. The special modes neither read nor write the cache.
        return when {
            isSimplifiedMode -> {
                val result = ArrayList<CallOptions>()
                // The simplified items are copied into a new list rather than returned directly.
                result.addAll((itemFactory.value as BottomMenuFactory).getSimplifiedRootItems())
                result
            }
            isRetouchMode -> {
                // A single retouch root item is all this mode shows.
                val result = ArrayList<CallOptions>()
                val factory = itemFactory.value as BottomMenuFactory
                val retouch = BottomItemBuilder()
                retouch.title = factory.resourceContext.getString(2131964391)
                retouch.key = "bottom_item_root_retouch"
                retouch.onClick = AwS535S0100000_8(factory, 806)
                result.add(retouch.build())
                result
            }
            isFilterOnlyMode -> {
                val factory = itemFactory.value as BottomMenuFactory
                // A new one-element list holding the factory's addSoundItem.
                arrayListOf(factory.addSoundItem)
            }
            // The cached list is returned as the same instance. The settings and the gates are not
            // re-evaluated once it exists. A list built for sorting is always built fresh.
            !createForSort && cachedRootItems != null -> cachedRootItems!!
            else -> {
                // Entries are appended in the order of the code below, which fixes their order on
                // the bar.
                val factory = itemFactory.value as BottomMenuFactory
                val items = ArrayList<CallOptions>()

                val mainEdit = BottomItemBuilder()
                mainEdit.title = factory.resourceContext.getString(R.string.i4e)
                mainEdit.key = "bottom_item_root_edit"
                mainEdit.onClick = AwS535S0100000_8(factory, 868)
                // The edit root's children come from the factory's root items.
                mainEdit.children = factory.getRootItems()
                items.add(mainEdit.build())

                // This setting defaults to false. When it is true, smart trim is placed right
                // after the edit root.
                val smartSecondaryKey = SettingsProvider.getPrimaryProvider()
                    .getBoolean(31744, "studio_editor_pro_enable_smart_trim_in_main_menu", true, false)
                if (smartSecondaryKey) {
                    val smartSecondary = BottomItemBuilder()
                    smartSecondary.title = factory.resourceContext.getString(R.string.spp)
                    smartSecondary.onClick = AwS535S0100000_8(factory, 853)
                    smartSecondary.delayMs = 1000L
                    smartSecondary.key = "bottom_item_root_smart_trim"
                    items.add(smartSecondary.build())
                }

                val soundMain = BottomItemBuilder()
                soundMain.title = factory.resourceContext.getString(R.string.i4r)
                soundMain.key = "bottom_item_root_sound"
                soundMain.onClick = AwS535S0100000_8(factory, 767)
                // Built with AUDIO_NONE, no slot and filter-only false. buildItems instead passes
                // the current isFilterOnlyMode field.
                soundMain.children = factory.createItems(AudioType.AUDIO_NONE, null, false)
                items.add(soundMain.build())

                val textMain = BottomItemBuilder()
                textMain.title = factory.resourceContext.getString(R.string.i4x)
                textMain.key = "bottom_item_root_text"
                textMain.onClick = AwS535S0100000_8(factory, 781)

                val textChildren = ArrayList<CallOptions>()
                val addText = BottomItemBuilder()
                addText.title = factory.resourceContext.getString(R.string.i4y)
                addText.delayMs = 1000L
                addText.onClick = AwS535S0100000_8(factory, 788)
                addText.key = "bottom_item_text_add_text"
                // The factory's shared add icon is attached with the tag "add_icon_res_id", as it
                // is for the other add children below.
                addText.withIcon(factory.getIconDrawable(), "add_icon_res_id")
                textChildren.add(addText.build())

                val captionOrText = BottomItemBuilder()
                captionOrText.title = factory.resourceContext.getString(R.string.djl)
                captionOrText.delayMs = 1000L
                captionOrText.onClick = AwS535S0100000_8(factory, 793)
                // When captions are disabled, this child takes the root caption key, and no
                // separate caption root item is added unless the list is built for sorting.
                captionOrText.key = if (CaptionsHelper.isCaptionsEnabled(factory.publishEditModel)) {
                    "bottom_item_text_captions"
                } else {
                    "bottom_item_root_caption"
                }
                textChildren.add(captionOrText.build())
                textMain.children = textChildren
                items.add(textMain.build())

                if (factory.editorConfig.isEffectEnable) {
                    items.add(factory.rootEffectsItem)
                }

                // createForSort forces the magic and caption entries in, so a sorting list
                // contains them whatever their gates say. The other gated entries are not forced.
                if (PublishGuard.isMagicAfterEffectAllowed(factory.publishEditModel, factory.nleModel) || createForSort) {
                    items.add(BottomItems.createMagicItem(factory.resourceContext, "bottom_item_root_magic"))
                }

                if (CaptionsHelper.isCaptionsEnabled(factory.publishEditModel) || createForSort) {
                    val captionMain = BottomItemBuilder()
                    captionMain.title = factory.resourceContext.getString(R.string.djl)
                    captionMain.delayMs = 1000L
                    captionMain.onClick = AwS535S0100000_8(factory, 864)
                    captionMain.key = "bottom_item_root_caption"
                    items.add(captionMain.build())
                }

                val overlayMain = BottomItemBuilder()
                overlayMain.title = factory.resourceContext.getString(R.string.i4p)
                overlayMain.key = "bottom_item_root_overlay"
                overlayMain.onClick = AwS535S0100000_8(factory, 752)
                val overlayChildren = ArrayList<CallOptions>()
                val overlayAdd = BottomItemBuilder()
                overlayAdd.title = factory.resourceContext.getString(R.string.i4q)
                overlayAdd.delayMs = 1000L
                overlayAdd.onClick = AwS535S0100000_8(factory, 801)
                overlayAdd.withIcon(factory.getIconDrawable(), "add_icon_res_id")
                overlayAdd.key = "bottom_item_overlay_add_overlay"
                overlayChildren.add(overlayAdd.build())
                overlayMain.children = overlayChildren
                items.add(overlayMain.build())

                // AI create requires an allowed edit model, a logged-in account, and LIZ()
                // returning false.
                if (CropRatioUtils.isAiCreateAllowed(factory.publishEditModel) &&
                    AccountServiceLocator.getInstance().getAccountService().isLogin &&
                    !(UserServiceLocator.getService() as AccountUserService).LIZ()
                ) {
                    val aiCreate = BottomItemBuilder()
                    aiCreate.title = factory.resourceContext.getString(R.string.cke)
                    aiCreate.onClick = AwS532S0100000_5(factory, 656)
                    aiCreate.key = "bottom_item_root_ai_create"
                    // The create-specific keys replace the defaults, and all flags keep their
                    // defaults, so the header and label come from the final else branches.
                    aiCreate.children = BottomItems.createAiChildren(factory.resourceContext, "bottom_item_create_ai_image", "bottom_item_create_ai_video")
                    items.add(aiCreate.build())
                }

                // The sticker title depends on the label experiment.
                if (factory.editorConfig.isStickerEnabled) {
                    val stickerMain = BottomItemBuilder()
                    stickerMain.title = factory.resourceContext.let {
                        if (StickerLabelExperiment.isNewStickerLabel()) it.getString(R.string.syo)
                        else it.getString(R.string.swx)
                    }
                    stickerMain.key = "bottom_item_root_sticker"
                    stickerMain.onClick = AwS535S0100000_8(factory, 771)
                    val stickerChildren = ArrayList<CallOptions>()
                    val stickerAdd = BottomItemBuilder()
                    stickerAdd.title = factory.resourceContext.getString(R.string.sz8)
                    stickerAdd.delayMs = 1000L
                    stickerAdd.onClick = AwS535S0100000_8(factory, 811)
                    stickerAdd.withIcon(factory.getIconDrawable(), "add_icon_res_id")
                    stickerAdd.key = "bottom_item_sticker_add_sticker"
                    stickerChildren.add(stickerAdd.build())
                    stickerMain.children = stickerChildren
                    items.add(stickerMain.build())
                }

                // The filter root and its add child use the same title.
                if (factory.editorConfig.isFilterEnabled) {
                    val filterMain = BottomItemBuilder()
                    filterMain.title = factory.resourceContext.getString(R.string.i38)
                    filterMain.key = "bottom_item_root_filter"
                    filterMain.onClick = AwS535S0100000_8(factory, 872)
                    val filterChildren = ArrayList<CallOptions>()
                    val filterAdd = BottomItemBuilder()
                    filterAdd.title = factory.resourceContext.getString(R.string.i38)
                    filterAdd.delayMs = 1000L
                    filterAdd.onClick = AwS535S0100000_8(factory, 772)
                    filterAdd.withIcon(factory.getIconDrawable(), "add_icon_res_id")
                    filterAdd.key = "bottom_item_filter_add_filters"
                    filterChildren.add(filterAdd.build())
                    filterMain.children = filterChildren
                    items.add(filterMain.build())
                }

                // Adjust is added when its own gate is on, or when the editor comes from template
                // creation with pro filters enabled.
                if (AdjustFilterGate.isEnabled() ||
                    (factory.isFromCreateTemplate() && ProFilterGate.isProFilterEnabled())
                ) {
                    val adjustMain = BottomItemBuilder()
                    adjustMain.title = factory.resourceContext.getString(R.string.cge)
                    val addAdjust = BottomItemBuilder()
                    addAdjust.title = factory.resourceContext.getString(R.string.cge)
                    addAdjust.delayMs = 1000L
                    addAdjust.onClick = AwS535S0100000_8(factory, 842)
                    addAdjust.withIcon(factory.getIconDrawable(), "add_icon_res_id")
                    addAdjust.key = "bottom_item_adjust_add_adjust"
                    // An immutable one-element list.
                    adjustMain.children = Collections.singletonList(addAdjust.build())
                    adjustMain.key = "bottom_item_root_adjust_filter"
                    adjustMain.onClick = AwS535S0100000_8(factory, 860)
                    items.add(adjustMain.build())
                }

                // Sound sync is always appended last and uses a raw icon config instead of a
                // drawable.
                val soundSync = BottomItemBuilder()
                soundSync.title = factory.resourceContext.getString(R.string.i4v)
                soundSync.onClick = AwS535S0100000_8(factory, 776)
                soundSync.key = "bottom_item_root_sound_sync"
                soundSync.icon = IconConfigFactory.createRawIconConfig(R.raw.icon_color_sound_sync_tick_green, false)
                items.add(soundSync.build())

                // Only this full-build path fills the cache, and only outside sort mode.
                if (!createForSort) cachedRootItems = items
                // After a non-sort build, the returned list is the same instance kept in
                // cachedRootItems.
                items
            }
        }
    }
}
