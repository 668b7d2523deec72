package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.music.model.MusicBeanUtilKt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditPageUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.tiktok.lite.R
import com.ss.ugc.android.editor.base.bottombar.ShowPanelFragmentEvent
import com.ss.ugc.android.editor.track.TrackShowType
import kotlin.jvm.internal.AFwS179S0000000_5
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS535S0100000_8

class EditToolbarItemBuilder(
    val dataSource: BottomBarDelegate,
    val itemListController: ItemListController?,
    val trackPanelApi: TimelineEditor2?,
    val panelApi: EpPanelApi?,
    val hostActivity: HostActivity,
    val editorSession: EditorContext2?,
    val stateStore: DiContainer
) : SlotFactory {

    var customizeSlotId: String? = null

    val cachedItems: DeferredValue2<ArrayList<BottomBarItem>> = LazyFactory2.lazy(AwS532S0100000_5(this, 949))

    val showPanelEvent: DeferredValue2<ShowPanelFragmentEvent> = LazyFactory2.lazy(AFwS179S0000000_5.`get$arr$`(431))
    
    val audioPanelState: DeferredValue2<AigcPanelView?> = LazyFactory2.lazy(AwS535S0100000_8(this, 1286))

    val aigcPanelState: DeferredValue2<AigcPanelState?> = LazyFactory2.lazy(AwS535S0100000_8(this, 1287))

    companion object {
        fun currentEditModel(): VideoPublishEditModel? {
            return EditModelHolder.getEditModelProvider().editModel
        }
    }

    override fun createSlotItem(
        track: NLETrack,
        slot: NLETrackSlot,
        showDetails: Boolean,
        showExtras: Boolean
    ): BottomBarItem? {
        var result: BottomBarItem? = null

        if (TimelineQueries.isLockedSlot(slot) || TimelineQueries.isVideoEffectSlot(slot)) {
            trackPanelApi?.switchSubTrackUIState(TrackShowType.VIDEOEFFECT)
            val prefix = if ((dataSource as? EditorBottomBarConfig)?.isSingleMode == true) {
                "bottom_item_effect_add_effects"
            } else {
                "bottom_item_root_effects"
            }
            val effectsItems = ArrayList<BottomBarItem>()
            val children = dataSource.getItemsFor(AudioType.EFFECT, slot)
            
            var needsRemove = false
            children.forEach { item ->
                if (item.key == "bottom_item_effect_edit_copy") {
                    val isVideoEffect = TimelineQueries.isVideoEffectSlot(slot)
                    if (isVideoEffect) {
                        needsRemove = false
                        val currentSlot = slot
                        val keva = KevaHolder5.keva
                        val session = editorSession
                        val model = if (session != null) EditorUtils.getNleModel(session) else null
                        if (model != null && currentSlot != null) {
                            val animationSlot = AnimationTrackHelper.findAnimationSlot(model, currentSlot)
                            if (animationSlot != null) {
                                val mainTrack = model.getMainTrack()
                                val slots = mainTrack.LJIIZILJ()
                                val index = slots.indexOf(animationSlot)
                                if (index != -1 && index != slots.size - 1) {
                                    val nextSlot = ListUtils17.getAt(index + 1, slots)
                                    if (nextSlot != null) {
                                        val videoAnimations = nextSlot.LJJIIJ()
                                        if (videoAnimations.isEmpty()) {
                                            needsRemove = true
                                        } else {
                                            val animType = TimelineQueries.getAnimType(currentSlot)
                                            if (animType != null) {
                                                when (animType) {
                                                    "out_video_anim" -> {
                                                        val effectiveDuration = TimelineUtils.getEffectiveDuration(nextSlot)
                                                        val threshold = effectiveDuration - 100000
                                                        val filteredAnims = ArrayList<NLEVideoAnimation>()
                                                        for (anim in videoAnimations) {
                                                            if (!TimelineQueries.hasImageVideoAnimation(anim)) {
                                                                filteredAnims.add(anim)
                                                            }
                                                        }
                                                        if (filteredAnims.isEmpty()) {
                                                            needsRemove = true
                                                        } else {
                                                            val maxEnd = filteredAnims.iterator().next().getEndTime().let { first ->
                                                                var max = first
                                                                for (anim in filteredAnims) {
                                                                    val end = anim.getEndTime()
                                                                    if (max < end) {
                                                                        max = end
                                                                    }
                                                                }
                                                                max
                                                            }
                                                            if (maxEnd > threshold) {
                                                                needsRemove = false
                                                            } else {
                                                                needsRemove = true
                                                            }
                                                        }
                                                    }
                                                    "in_video_anim" -> {
                                                        val transitionInOffset = TimelineUtils.getTransitionInOffset(model.getMainTrack(), nextSlot)
                                                        val threshold = transitionInOffset + 100000
                                                        val filteredAnims = ArrayList<NLEVideoAnimation>()
                                                        for (anim in videoAnimations) {
                                                            if (!TimelineQueries.hasImageVideoAnimation(anim)) {
                                                                filteredAnims.add(anim)
                                                            }
                                                        }
                                                        if (filteredAnims.isEmpty()) {
                                                            needsRemove = true
                                                        } else {
                                                            val minStart = filteredAnims.iterator().next().getStartTime().let { first ->
                                                                var min = first
                                                                for (anim in filteredAnims) {
                                                                    val start = anim.getStartTime()
                                                                    if (min > start) {
                                                                        min = start
                                                                    }
                                                                }
                                                                min
                                                            }
                                                            if (minStart < threshold) {
                                                                needsRemove = false
                                                            } else {
                                                                needsRemove = true
                                                            }
                                                        }
                                                    }
                                                    "combo_video_anim" -> {
                                                        val anims = nextSlot.LJJIIJ()
                                                        if (anims.isEmpty() || anims.none { TimelineQueries.isComboAnimation(it) }) {
                                                            val outAnimEnd = TimelineUtils.getOutAnimEnd(model.getMainTrack(), nextSlot)
                                                            val filteredAnims = ArrayList<NLEVideoAnimation>()
                                                            for (anim in videoAnimations) {
                                                                if (!TimelineQueries.hasImageVideoAnimation(anim)) {
                                                                    filteredAnims.add(anim)
                                                                }
                                                            }
                                                            val outAnim = filteredAnims.find { TimelineQueries.isOutAnimation(it) } as? NLETimeSpaceNode
                                                            val startTime = outAnim?.getStartTime() ?: TimelineUtils.getEffectiveDuration(nextSlot)
                                                            if (startTime - outAnimEnd > 100000) {
                                                                needsRemove = true
                                                            }
                                                        } else {
                                                            needsRemove = false
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        needsRemove = true
                    }
                    item.isSelected = needsRemove
                }
                effectsItems.add(item)
            }

            if (needsRemove) {
                itemListController?.unselectItem("bottom_item_effect_edit_copy")
            } else {
                itemListController?.removeByName("bottom_item_effect_edit_copy")
            }

            result = BottomItemBuilder().apply {
                this.keyPrefix = "bottom_item_effect_edit_"
                this.rootKey = prefix
                this.items = effectsItems
            }.build()
        } else if (TimelineQueries.isMainVideoTrack(track)) {
            result = buildRootEditItem(track, slot, showDetails, showExtras)
        } else if (TimelineQueries.isAudioTrack(track)) {
            val toDisable = ListUtils16.asMutableList("bottom_item_sound_add_sound", "bottom_item_bgm_edit_volume", "bottom_item_bgm_edit_delete")
            if (EditModelChecker.isEditable(currentEditModel())) {
                toDisable.add("bottom_item_sound_replace_sound")
            }
            itemListController?.unselectItems(*toDisable.toTypedArray())
            trackPanelApi?.switchSubTrackUIState(TrackShowType.AUDIO)

            if (AudioTrackUtils.isSoundEffectSlot(slot, editorSession)) {
                result = BottomItemBuilder().apply {
                    this.keyPrefix = "bottom_item_sound_effect_edit_"
                    this.rootKey = "bottom_item_root_sound"
                    this.items = dataSource.getItemsFor(AudioType.AUDIO_SOUND_EFFECT, null)
                }.build()
            } else if (AudioTrackUtils.isVoiceOverSlot(slot)) {
                val builder = BottomItemBuilder().apply {
                    this.keyPrefix = "bottom_item_audio_voice_cover_edit_"
                    this.rootKey = "bottom_item_root_sound"
                }
                val recordItems = dataSource.getItemsFor(AudioType.AUDIO_RECORD, null)
                val copyItem = recordItems.find { it.key == "bottom_item_voiceover_edit_copy" }
                if (copyItem != null) {
                    val duration = (editorSession?.getPlayer()?.getDuration() ?: 0L)
                    val isSelected = (duration - slot.getEndTime() / 1000) >= 100L
                    if (copyItem.isSelected != isSelected) {
                        copyItem.isSelected = isSelected
                        itemListController?.removeItem(copyItem)
                    }
                }
                builder.items = recordItems
                result = builder.build()
            } else {
                val builder = BottomItemBuilder().apply {
                    this.keyPrefix = "bottom_item_bgm_edit_"
                    this.rootKey = "bottom_item_root_sound"
                }
                val musicItems = dataSource.getItemsFor(AudioType.AUDIO_MUSIC, slot)
                val lyricItem = musicItems.find { it.key == "bottom_item_bgm_edit_lyric" }
                if (lyricItem != null) {
                    val hasLyricCopyRight = currentEditModel()?.creativeModel?.musicBuzModel?.let { musicBuzModel ->
                        val musics = MusicIdUtils2.extractMusicList(musicBuzModel)
                        val avMusics = musics.map { MusicBeanUtilKt.extractAVMusic(it) }
                        avMusics.find { it?.musicId == slot.getExtra("ep_audio_music_id") || it?.musicId == slot.getExtra("d_bgmId") }
                    }?.hasLyricCopyRight() ?: false
                    
                    val bounceHintState = editorSession?.let { session ->
                        SoundSyncHelper.findPanel("bottom_item_bgm_edit_lyric", EditorUtils.getNleModel(session), stateStore)
                    } ?: ResultFactory.createEmpty()
                    
                    if (lyricItem.isSelected != hasLyricCopyRight || lyricItem.hintState != bounceHintState) {
                        lyricItem.isSelected = hasLyricCopyRight
                        lyricItem.hintState = bounceHintState
                        itemListController?.removeItem(lyricItem)
                    }
                }
                builder.items = musicItems
                result = builder.build()
            }
        } else if (TimelineQueries.isTextStickerTrack(track)) {
            NLESegmentTextSticker.LJIIIIZZ(slot.LJIJJLI()) ?: return null
            trackPanelApi?.switchSubTrackUIState(TrackShowType.TEXT)
            val editType = trackPanelApi?.observeCurrentSlot()?.getValue()?.editType
            
            if (SlotSequenceHelper.isSubtitleSlot(slot)) {
                result = BottomItemBuilder().apply {
                    this.keyPrefix = "bottom_item_text_edit_"
                    this.rootKey = "bottom_item_root_text"
                    this.items = dataSource.getItemsFor(AudioType.CAPTION, null)
                }.build()
            } else if (editType == TrackStyle.CLIP || editType == TrackStyle.LINE) {
                result = BottomItemBuilder().apply {
                    this.keyPrefix = "bottom_item_text_edit_"
                    this.rootKey = "bottom_item_root_text"
                    this.items = dataSource.getItemsFor(AudioType.TEXT, slot)
                }.build()
            } else {
                result = itemListController?.findItem("bottom_item_root_text")
            }
        } else if (TimelineQueries.isStickerTrack(track)) {
            if (!TimelineQueries.hasInfoSticker(slot) && !TimelineQueries.hasImageSticker(slot)) return null
            trackPanelApi?.switchSubTrackUIState(TrackShowType.STICKER)
            result = BottomItemBuilder().apply {
                this.keyPrefix = "bottom_item_sticker_edit_"
                this.rootKey = "bottom_item_root_sticker"
                this.items = dataSource.getItemsFor(AudioType.STICKER, null)
            }.build()
        } else if (TimelineQueries.isLyricTrack(track)) {
            trackPanelApi?.switchSubTrackUIState(TrackShowType.LYRIC)
            result = BottomItemBuilder().apply {
                this.keyPrefix = "bottom_item_lyric_edit_"
                this.rootKey = "bottom_item_root_sound"
                this.items = dataSource.getItemsFor(AudioType.LYRIC, slot)
            }.build()
        } else if (TimelineQueries.isFilterSlot(slot)) {
            trackPanelApi?.switchSubTrackUIState(TrackShowType.FILTER)
            result = BottomItemBuilder().apply {
                this.keyPrefix = "bottom_item_filter_edit_"
                this.rootKey = "bottom_item_root_filter"
                this.items = dataSource.getItemsFor(AudioType.FILTER, null)
            }.build()
        } else if (TimelineQueries.isAdjustTrack(track) && NLESegmentFilter.LJ(slot.LJIJJLI()) != null) {
            trackPanelApi?.switchSubTrackUIState(TrackShowType.ADJUST)
            result = BottomItemBuilder().apply {
                this.keyPrefix = "bottom_item_adjust_adjust_edit"
                this.rootKey = "bottom_item_root_adjust_filter"
                this.items = dataSource.getItemsFor(AudioType.ADJUST_FILTER, null)
            }.build()
        }
        
        if (result != null) {
             result.children.forEach { child ->
                 val soundSyncProviders = SoundSyncHelper.editPanelProviders
                 child.hintState = SoundSyncHelper.createPanel(slot, child.key)
             }
        }
        
        return result
    }

    fun findBottomItem(key: String, isRoot: Boolean, isOverlay: Boolean): BottomBarItem? {
        val items = if (isRoot) {
            BottomBarItems.buildItems(hostActivity, null, null, true, true, false, 38)
        } else {
            BottomBarItems.buildItems(hostActivity, null, null, false, false, isOverlay, 30)
        }
        return items.find { it.key == key }
    }

    fun loadCachedItems(): ArrayList<BottomBarItem> {
        return cachedItems.value
    }

    fun buildToolbarItems(slot: NLETrackSlot): List<BottomBarItem> {
        val baseItems = if (AigcSlotFlags.isAiGeneratingOrFailed(slot)) {
            dataSource.getItemsFor(AudioType.AI_GENERATING, null)
        } else if (TimelineQueries.isMagicGenerating(slot)) {
            dataSource.getItemsFor(AudioType.MAGIC_GENERATING, null)
        } else {
            loadCachedItems()
        }
        
        val items = ArrayList(baseItems)
        val aigcId = AigcSlotHelper.getAigcId(slot) ?: ""
        val hasI2IHistory = AigcEditorHelper.getHistoryListWithDefaults(AigcEditorHelper.INSTANCE, currentEditModel(), aigcId, null, 12).isNotEmpty()
        val hasT2IHistory = AigcEditorHelper.getT2IHistoryList(AigcEditorHelper.INSTANCE, currentEditModel(), aigcId).isNotEmpty()
        val shouldInsertAiChange = hasI2IHistory && hasT2IHistory
        
        ListUtils14.addAllUnique(items, AFwS230S0000000_8.`get$arr$`(619), true)
        ListUtils14.addAllUnique(items, AFwS230S0000000_8.`get$arr$`(620), true)
        
        val isFromCreateTemplate = currentEditModel()?.let { VideoEditPageUtils.isFromCreateTemplate(it) } ?: false
        if (AigcSlotFlags.isAiGenerated(slot) && isFromCreateTemplate) {
            itemListController?.removeByName("bottom_item_overlay_edit_magic")
        }
        
        if (CropRatioUtils.isCropEligible(currentEditModel()) && !TimelineQueries.isMagicGenerating(slot)) {
            if (AigcSlotFlags.isAiGeneratingOrFailed(slot)) {
                if (hasT2IHistory && !hasI2IHistory) {
                    val item = findBottomItem("bottom_item_edit_ai_image", true, false)
                    if (item != null) {
                        ListProtector.add(items, 0, item)
                    }
                } else {
                    val item = findBottomItem("bottom_item_edit_ai_video", true, false)
                    if (item != null) {
                        ListProtector.add(items, 0, item)
                    }
                }
                return items
            }
            
            if (AigcSlotFlags.isAiGenerated(slot) && !AigcSlotFlags.isAiEdited(slot)) {
                if (hasT2IHistory) {
                    if (!isPanelShowing()) {
                        currentEditModel()?.let {
                            AiCreateEntranceHelper.sendOptionPageShow(it, editorSession, "edit_toolbar", true)
                        }
                    }
                    if (shouldInsertAiChange) {
                        if (TimelineQueries.isImageMediaSlot(slot)) {
                            val item = findBottomItem("bottom_item_edit_ai_image", true, false)
                            if (item != null) {
                                ListProtector.add(items, 0, item)
                                return items
                            }
                        } else {
                            val item = findBottomItem("bottom_item_edit_ai_video", true, false)
                            if (item != null) {
                                ListProtector.add(items, 0, item)
                                return items
                            }
                        }
                    } else {
                        val item = findBottomItem("bottom_item_edit_ai_image", true, false)
                        if (item != null) {
                            ListProtector.add(items, 0, item)
                        }
                        if (!ToggleFlag2.flag.value) {
                            return items
                        }
                        val videoItem = findBottomItem("bottom_item_edit_ai_video", false, true)
                        if (videoItem != null) {
                            // Insert right after the crop entry, or at the front when there is none
                            var cropIndex = -1
                            var index = 0
                            for (candidate in items) {
                                if (candidate.key == "bottom_item_overlay_edit_crop") {
                                    cropIndex = index
                                    break
                                }
                                index++
                            }
                            ListProtector.add(items, cropIndex + 1, videoItem)
                            return items
                        }
                        return items
                    }
                } else {
                    if (hasI2IHistory) {
                        if (!isPanelShowing()) {
                            currentEditModel()?.let {
                                AiCreateEntranceHelper.sendOptionPageShow(it, editorSession, "edit_toolbar", true)
                            }
                        }
                        ListUtils14.addAllUnique(items, AFwS230S0000000_8.`get$arr$`(618), true)
                        val item = findBottomItem("bottom_item_edit_ai_video", true, false)
                        if (item != null) {
                            ListProtector.add(items, 0, item)
                            return items
                        }
                    }
                    return items
                }
            } else {
                if (itemListController?.findItem("bottom_item_root_edit") != null && ToggleFlag2.flag.value) {
                    val filterIndex = items.indexOfFirst { it.key == "bottom_item_edit_adjust_filter" }
                    if (CropRatioUtils.isCropEligible(currentEditModel()) && TimelineQueries.isImageMediaSlot(slot)) {
                        if (!isPanelShowing()) {
                            currentEditModel()?.let {
                                AiCreateEntranceHelper.sendOptionPageShow(it, editorSession, "edit_toolbar", true)
                            }
                        }
                        var cropIndex = -1
                        var index = 0
                        for (candidate in items) {
                            if (candidate.key == "bottom_item_overlay_edit_crop") {
                                cropIndex = index
                                break
                            }
                            index++
                        }
                        val cropItem = BottomBarItems.createCropItem(hostActivity)
                        ListProtector.add(items, cropIndex + 1, cropItem)
                        return items
                    }
                    return items
                }
                return items
            }
        }
        
        return items
    }

    fun isPanelShowing(): Boolean {
        val state = audioPanelState.value
        if (state != null && state.isExpanded()) return true
        
        val aigcState = aigcPanelState.value
        if (aigcState != null && aigcState.isGenerating()) return true
        
        return false
    }

    fun buildRootEditItem(
        track: NLETrack,
        slot: NLETrackSlot,
        showDetails: Boolean,
        showExtras: Boolean
    ): BottomBarItem? {
        val isMainTrack = track.LJIIJJI()
        
        if (showDetails || showExtras) {
            currentEditModel()?.let { model ->
                val session = editorSession
                val duration = if (SettingsManager3.get(SettingKey.ENABLE_MULTITHREADED_OPT, false)) {
                    session?.getPlayer()?.getDuration() ?: -1L
                } else {
                    -1L
                }
                
                val slotCounts = if (SettingsManager3.get(SettingKey.ENABLE_MULTITHREADED_OPT, false)) {
                    val nleModel = if (session != null) EditorUtils.getNleModel(session) else null
                    VideoEditPageUtils.countMainTrackSlots(nleModel, false)
                } else {
                    Pair(-1, -1)
                }
                
                val event = EditorStateEvent(model, session, duration, slotCounts, showExtras, isMainTrack)
                ThreadDispatchHelper.runOnMainWithExecutor(TaskExecutor9.defaultExecutor, event)
            }
        }

        var isCutoutShown = false
        if (slot.hasExtra("slot_extra_customize_from_editor_tab")
            && java.lang.Boolean.parseBoolean(slot.getExtra("slot_extra_customize_from_editor_tab"))) {
            val slotId = slot.getExtra("slot_extra_customize_from_editor_tab_slot_id")
            val currentId = customizeSlotId
            if (currentId == null) {
                val newId = slot.getId().toString()
                customizeSlotId = newId
                slot.setExtra("slot_extra_customize_from_editor_tab_slot_id", newId)
                isCutoutShown = true
            } else if (!currentId.equals(slotId, ignoreCase = false)) {
                customizeSlotId = ""
                slot.setExtra("slot_extra_customize_from_editor_tab", "false")
                isCutoutShown = false
            } else {
                isCutoutShown = true
            }
        } else if (showDetails) {
            customizeSlotId = ""
        }

        if (isCutoutShown) {
            val ctx = this.hostActivity
            val items = arrayOfNulls<BottomBarItem>(2)
            items[0] = BottomItemBuilder().apply {
                this.title = ctx.getString(R.string.iln)
                this.onClick = AwS535S0100000_8(ctx, 780)
                this.priority = 1000L
                this.keyPrefix = "bottom_item_edit_cutout"
                this.iconConfig = IconConfigFactory.createDotConfig()
                this.rootKey = "bottom_item_root_edit"
            }.build()
            items[1] = BottomItemBuilder().apply {
                this.title = ctx.getString(R.string.g40)
                this.onClick = AwS535S0100000_8(ctx, 785)
                this.priority = 1000L
                this.keyPrefix = "bottom_item_edit_background"
                this.iconConfig = IconConfigFactory.createConfig(true, 6)
                this.rootKey = "bottom_item_root_edit"
            }.build()
            itemListController?.setItems("bottom_item_root_edit", ListUtils16.asList(*items))
        } else {
            if (slot.hasExtra("slot_extra_customize_from_editor_tab")) {
                slot.removeExtraWithKey("slot_extra_customize_from_editor_tab")
            }
            itemListController?.setItems(
                "bottom_item_root_edit",
                if (AigcSlotFlags.isAiGeneratingOrFailed(slot)) {
                    dataSource.getItemsFor(AudioType.AI_GENERATING, null)
                } else if (TimelineQueries.isMagicGenerating(slot)) {
                    dataSource.getItemsFor(AudioType.MAGIC_GENERATING, null)
                } else {
                    dataSource.getItemsFor(AudioType.MAIN_VIDEO, null)
                }
            )
        }

        var resourceNode = slot.LJIJJLI()?.LIZIZ()
        var alphaSplitType = if (resourceNode != null) {
            AlphaSplitType.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getAlphaSplitType(resourceNode.LIZ, resourceNode))
        } else {
            null
        }

        if (alphaSplitType != AlphaSplitType.H264_LR) {
            itemListController?.unselectItems("bottom_item_edit_magic", "bottom_item_edit_cutout", "bottom_item_edit_reverse_video")
            val cached = loadCachedItems()
            val targetItems = cached.filter { 
                it.key == "bottom_item_overlay_edit_magic" || it.key == "bottom_item_overlay_edit_cutout" || it.key == "bottom_item_edit_reverse_video" 
            }
            targetItems.forEach { it.isSelected = true }
        }

        val model = currentEditModel()
        if (model != null && VideoEditPageUtils.isFromCreateTemplate(model)) {
            itemListController?.unselectItem("bottom_item_edit_ai_video")
            itemListController?.unselectItem("bottom_item_edit_reverse_video")
            itemListController?.unselectItem("bottom_item_edit_freeze")
            itemListController?.unselectItem("bottom_item_edit_magic")
        }

        if (AIGCSlotUtils.isTaskStarted(slot)) {
            val toDisable = ListUtils16.asMutableList(
                "bottom_item_edit_split", 
                "bottom_item_edit_replace", 
                "bottom_item_edit_segment_effect", 
                "bottom_item_edit_reduce_noise", 
                "bottom_item_edit_crop", 
                "bottom_item_edit_video_anim", 
                "bottom_item_edit_volume", 
                "bottom_item_edit_rotate", 
                "bottom_item_edit_filter", 
                "bottom_item_edit_adjust_filter", 
                "bottom_item_edit_voice_effect"
            )
            if (EditModelChecker.isEditable(currentEditModel())) {
                toDisable.add("bottom_item_edit_speed")
            }
            itemListController?.selectItems(*toDisable.toTypedArray())
        } else {
            val toUnselect = ListUtils16.asMutableList(
                "bottom_item_edit_split", 
                "bottom_item_edit_replace", 
                "bottom_item_edit_segment_effect", 
                "bottom_item_edit_crop", 
                "bottom_item_edit_video_anim", 
                "bottom_item_edit_volume", 
                "bottom_item_edit_rotate", 
                "bottom_item_edit_filter", 
                "bottom_item_edit_adjust_filter", 
                "bottom_item_edit_switch_to_pip", 
                "bottom_item_edit_voice_effect"
            )
            if (EditModelChecker.isEditable(currentEditModel())) {
                toUnselect.add("bottom_item_edit_speed")
            }
            itemListController?.unselectItems(*toUnselect.toTypedArray())
        }

        if (!TimelineQueries.isAudioResourceLinked(slot)) {
            itemListController?.removeByName(if (isMainTrack) "bottom_item_edit_volume" else "bottom_item_overlay_edit_volume")
        } else {
            itemListController?.unselectItem(if (isMainTrack) "bottom_item_edit_volume" else "bottom_item_overlay_edit_volume")
        }

        if (EditEligibilityFlag.isEditModelEligible(currentEditModel())) {
            val keva = ResourceLookup.keva
            val lookupKey = ResourceLookup.resolveKey(slot, editorSession)
            if (lookupKey != null) {
                val item = itemListController?.findItem(lookupKey)
                val flagEnabled = ResourceLookup.isEnabled()
                
                if (item != null) {
                    val isSelected = item.isSelected
                    val shouldHighlight = !TimelineQueries.isImageMediaSlot(slot) && TimelineQueries.isAudioResourceLinked(slot) && flagEnabled
                    val hasSamiFilter = item.extras.containsKey("small_icon_res_id")
                    
                    val samiFilter = TimelineQueries.findAudioSamiFilter(slot)
                    val shouldHaveFilter = samiFilter != null
                    
                    if (shouldHighlight != isSelected || shouldHaveFilter != hasSamiFilter) {
                        item.isSelected = shouldHighlight
                        if (shouldHaveFilter) {
                            val context = ViewUtils2.asContext(hostActivity)
                            val icon = ResourceLookup.loadIcon(context)
                            if (icon != null) {
                                item.extras.put("small_icon_res_id", icon)
                            }
                        } else {
                            item.removeExtra("small_icon_res_id")
                        }
                        itemListController?.removeItem(item)
                    }
                }
            }
        }

        if (TimelineQueries.isImageMediaSlot(slot)) {
            itemListController?.removeByName(if (isMainTrack) "bottom_item_edit_speed" else "bottom_item_overlay_edit_speed")
            itemListController?.removeByName("bottom_item_edit_voice_effect")
            itemListController?.removeByName("bottom_item_edit_freeze")
            itemListController?.removeByName("bottom_item_edit_reverse_video")
        } else {
            if (EditModelChecker.isEditable(currentEditModel())) {
                itemListController?.unselectItem(if (isMainTrack) "bottom_item_edit_speed" else "bottom_item_overlay_edit_speed")
            }
            
            if (TimelineQueries.isImageResourceType(slot)) {
                itemListController?.removeByName("bottom_item_edit_voice_effect")
            } else {
                itemListController?.unselectItem("bottom_item_edit_voice_effect")
            }
            
            if (MagicEffectUtils.findI2VEffect(slot) != null) {
                itemListController?.removeByName("bottom_item_edit_freeze")
            } else {
                itemListController?.unselectItem("bottom_item_edit_freeze")
            }
            
            if (TimelineQueries.isImageResourceType(slot) || MagicEffectUtils.findI2VEffect(slot) != null) {
                itemListController?.removeByName("bottom_item_edit_reverse_video")
            } else {
                itemListController?.unselectItem("bottom_item_edit_reverse_video")
            }
        }

        val session = editorSession
        val mainTrack = if (isMainTrack && session != null) EditorUtils.getNleModel(session).getMainTrack() else null
        
        if (mainTrack != null && mainTrack.LJIILLIIL().size == 1) {
            val pipItem = itemListController?.findItem("bottom_item_edit_switch_to_pip")
            if (pipItem != null && pipItem.alpha != 0.4f) {
                pipItem.alpha = 0.4f
                itemListController?.removeItem(pipItem)
            }
        } else {
            val pipItem = itemListController?.findItem("bottom_item_edit_switch_to_pip")
            if (pipItem != null && pipItem.alpha != 1.0f) {
                pipItem.alpha = 1.0f
                itemListController?.removeItem(pipItem)
            }
        }

        val hasMusicSyncFlag = editorSession?.let { it.getSettings().getValue("status_music_sync_on", false) } == true
        if (hasMusicSyncFlag && !AigcSlotFlags.isAiGeneratingOrFailed(slot) && !TimelineQueries.isMagicGenerating(slot)) {
            val syncItem = BottomBarItems.createSyncItem(hostActivity)
            itemListController?.insertAt("bottom_item_root_edit", syncItem, 0, true)
        } else {
            itemListController?.renameItem("bottom_item_root_edit", "bottom_item_edit_adjust")
        }

        val aigcId = AigcSlotHelper.getAigcId(slot) ?: ""
        val hasI2IHistory = AigcEditorHelper.getHistoryListWithDefaults(AigcEditorHelper.INSTANCE, currentEditModel(), aigcId, null, 12).isNotEmpty()
        val hasT2IHistory = AigcEditorHelper.getT2IHistoryList(AigcEditorHelper.INSTANCE, currentEditModel(), aigcId).isNotEmpty()
        val shouldInsertAiChange = hasI2IHistory && hasT2IHistory

        itemListController?.renameItem("bottom_item_root_edit", "bottom_item_edit_ai_image")
        itemListController?.renameItem("bottom_item_root_edit", "bottom_item_edit_ai_video")

        val isFromCreateTemplate = currentEditModel()?.let { VideoEditPageUtils.isFromCreateTemplate(it) } ?: false
        if (AigcSlotFlags.isAiGenerated(slot) && isFromCreateTemplate) {
            itemListController?.removeByName("bottom_item_edit_magic")
            itemListController?.removeByName("bottom_item_edit_freeze")
            itemListController?.removeByName("bottom_item_edit_reverse_video")
        }

        if (CropRatioUtils.isCropEligible(currentEditModel()) && !TimelineQueries.isMagicGenerating(slot)) {
            if (AigcSlotFlags.isAiGeneratingOrFailed(slot)) {
                val imageTypes = setOf("text2image", "image2image")
                val templateModel = AigcSlotHelper.getTemplateModel(slot)
                if (ListUtils17.containsValue(imageTypes, templateModel?.getTaskType())) {
                    val currentItem = itemListController?.findItem("bottom_item_root_edit")
                    if (currentItem != null) {
                        val aiImageItem = findBottomItem("bottom_item_edit_ai_image", true, false)
                        if (aiImageItem != null) {
                            itemListController?.insertAt("bottom_item_root_edit", aiImageItem, 0, true)
                        }
                    }
                } else {
                    val currentItem = itemListController?.findItem("bottom_item_root_edit")
                    if (currentItem != null) {
                        val aiVideoItem = findBottomItem("bottom_item_edit_ai_video", true, false)
                        if (aiVideoItem != null) {
                            itemListController?.insertAt("bottom_item_root_edit", aiVideoItem, 0, true)
                        }
                    }
                }
            } else if ((AigcSlotFlags.isAiGenerated(slot) && !AigcSlotFlags.isAiEdited(slot)) || isCutoutShown) {
                if (hasT2IHistory) {
                    if (isMainTrack) {
                        val model = currentEditModel()
                        if (model != null && !isPanelShowing()) {
                            AiCreateEntranceHelper.sendOptionPageShow(model, editorSession, "edit_toolbar", false)
                        }
                    }
                    val controller = itemListController
                    if (controller != null && controller.findItem("bottom_item_root_edit") != null) {
                        if (shouldInsertAiChange) {
                            if (TimelineQueries.isImageMediaSlot(slot)) {
                                val aiImageItem = findBottomItem("bottom_item_edit_ai_image", true, false)
                                if (aiImageItem != null) {
                                    controller.insertAt("bottom_item_root_edit", aiImageItem, 0, true)
                                }
                            } else {
                                val aiVideoItem = findBottomItem("bottom_item_edit_ai_video", true, false)
                                if (aiVideoItem != null) {
                                    controller.insertAt("bottom_item_root_edit", aiVideoItem, 0, true)
                                }
                            }
                        } else {
                            val aiImageItem = findBottomItem("bottom_item_edit_ai_image", true, false)
                            if (aiImageItem != null) {
                                controller.insertAt("bottom_item_root_edit", aiImageItem, 0, true)
                            }
                            val aiVideoItem = findBottomItem("bottom_item_edit_ai_video", false, true)
                            if (aiVideoItem != null) {
                                val cropIndex = controller.compareItems("bottom_item_root_edit", "bottom_item_edit_crop")
                                controller.insertAt("bottom_item_root_edit", aiVideoItem, cropIndex + 1, true)
                            }
                        }
                    }
                } else if (hasI2IHistory) {
                    if (isMainTrack) {
                        val model = currentEditModel()
                        if (model != null && !isPanelShowing()) {
                            AiCreateEntranceHelper.sendOptionPageShow(model, editorSession, "edit_toolbar", false)
                        }
                    }
                    itemListController?.renameItem("bottom_item_root_edit", "bottom_item_edit_ai_image")
                    val currentItem = itemListController?.findItem("bottom_item_root_edit")
                    if (currentItem != null) {
                        val aiVideoItem = findBottomItem("bottom_item_edit_ai_video", true, false)
                        if (aiVideoItem != null) {
                            itemListController?.insertAt("bottom_item_root_edit", aiVideoItem, 0, true)
                        }
                    }
                }
            } else {
                val controller = itemListController
                if (controller != null && controller.findItem("bottom_item_root_edit") != null) {
                    val anchorKey = "bottom_item_edit_adjust_filter"
                    controller.compareItems("bottom_item_root_edit", anchorKey)
                    if (CropRatioUtils.isCropEligible(currentEditModel()) && TimelineQueries.isImageMediaSlot(slot)) {
                        if (isMainTrack) {
                            val model = currentEditModel()
                            if (model != null && !isPanelShowing()) {
                                AiCreateEntranceHelper.sendOptionPageShow(model, editorSession, "edit_toolbar", false)
                            }
                        }
                        val cropIndex = controller.compareItems("bottom_item_root_edit", "bottom_item_edit_crop")
                        val cropItem = BottomBarItems.createCropItem(hostActivity)
                        controller.insertAt("bottom_item_root_edit", cropItem, cropIndex + 1, true)
                    }
                }
            }
        }

        // A missing controller or replace item also skips the freeze check below
        run {
            if (TimelineQueries.isReplaceCapable(slot) && isMainTrack && !TimelineQueries.isMagicGenerating(slot)) {
                itemListController?.removeByName("bottom_item_edit_start_over")
                val controller = itemListController ?: return@run
                val replaceItem = controller.findItem("bottom_item_edit_replace") ?: return@run
                val currentItem = controller.findItem("bottom_item_root_edit")
                if (currentItem != null && !currentItem.isSameAs(replaceItem)) {
                    val volumeIndex = controller.compareItems("bottom_item_root_edit", "bottom_item_edit_volume")
                    if (volumeIndex >= 0) {
                        controller.insertAt("bottom_item_root_edit", replaceItem, volumeIndex + 1, true)
                    }
                }
            }

            if (slot.hasExtra("freeze_from_uuid") && isFromCreateTemplate) {
                itemListController?.removeByName("bottom_item_edit_ai_video")
            }
        }

        if (isMainTrack) {
            resourceNode = slot.LJIJJLI()?.LIZIZ()
            alphaSplitType = if (resourceNode != null) {
                AlphaSplitType.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getAlphaSplitType(resourceNode.LIZ, resourceNode))
            } else {
                null
            }
            if (alphaSplitType == AlphaSplitType.H264_LR) {
                itemListController?.selectItems("bottom_item_edit_magic", "bottom_item_edit_cutout", "bottom_item_edit_reverse_video")
            }

            val session = editorSession
            if (session != null) {
                val event = PanelLookup.findBounceEvent(session, panelApi)
                if (event != null && event.show && event.panelKey == "magic_panel") {
                    return null
                }
            }
            return itemListController?.findItem("bottom_item_root_edit")
                
        } else {
            val cached = loadCachedItems()
            val volumeItems = cached.filter { it.key == "bottom_item_overlay_edit_volume" || it.key == "bottom_item_overlay_edit_reduce_noise" }
            volumeItems.forEach { 
                val currentSlot = editorSession?.getSelectedSlot()
                it.isSelected = currentSlot != null && TimelineQueries.isAudioResourceLinked(currentSlot)
            }
            
            val cached2 = loadCachedItems()
            val speedItems = cached2.filter { it.key == "bottom_item_overlay_edit_speed" }
            speedItems.forEach { 
                val currentSlot = editorSession?.getSelectedSlot()
                it.isSelected = currentSlot != null && !TimelineQueries.isImageMediaSlot(currentSlot)
            }
            
            trackPanelApi?.switchSubTrackUIState(TrackShowType.PIP)
            
            val panelKeys = ListUtils16.asList("video_transition", "video_anim_panel")
            val session = editorSession
            val currentEvent = session?.let { PanelLookup.findBounceEvent(it, panelApi) }
            
            // Close an open transition/animation panel when switching to an overlay clip
            currentEvent?.let { event ->
                if (!event.show || panelKeys.isEmpty()) return@let false
                if (!panelKeys.contains(event.panelKey)) return@let false
                if (panelApi?.isBouncing() == true) return@let false
                
                val evt = showPanelEvent.value
                val tag = evt.LL.getValue()
                if (tag != null) {
                    val fragment = hostActivity.getSupportFragmentManager().findFragmentByTag(tag)
                    if (fragment != null) {
                        FragmentCloser.close(fragment)
                        EditorUtils.setSessionValue(editorSession, "panel_bounce_event", PanelBounceEvent(event.bounceDirection, event.panelKey, false, true))
                        EditorUtils.setSessionValue(editorSession, "is_bottom_panel_showing", false)
                        return@let true
                    }
                }
                false
            }
            
            val segmentResource = slot.LJIJJLI()?.LIZIZ()
            val splitTypeVal = if (segmentResource != null) {
                AlphaSplitType.swigToEnum(NLEEditorJniJNI.NLEResourceNode_getAlphaSplitType(segmentResource.LIZ, segmentResource))
            } else {
                null
            }
            
            if (splitTypeVal == AlphaSplitType.H264_LR) {
                val cached3 = loadCachedItems()
                val alphaItems = cached3.filter { 
                    it.key == "bottom_item_overlay_edit_magic" || it.key == "bottom_item_overlay_edit_cutout" || it.key == "bottom_item_edit_reverse_video" 
                }
                alphaItems.forEach { it.isSelected = false }
            }
            
            val builtItems = buildToolbarItems(slot)
            return BottomItemBuilder().apply {
                this.keyPrefix = "bottom_item_overlay_edit_"
                this.rootKey = "bottom_item_root_overlay"
                this.items = builtItems
            }.build()
        }
    }
}
