/*
 * Decides whether magic features are on for an edit model, and feeds the resource and effect ids
 * stored on magic slots into a MagicResourceManager. Most checks branch on
 * pugcTemplateData.isFromCreateTemplate and read either a template-specific flag or a general one.
 * Both slot processors split comma-separated extras into id pairs and send one EffectSlot for each
 * non-blank resource id. handleSlotChange snapshots the model and slot before processing and
 * commits. It then passes those snapshots to the track linkage manager and resets linkage if the
 * duration grew.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync

object MagicPublishHelper {
    
    @JvmStatic
    fun isTemplateMagicEnabled(model: VideoPublishEditModel?): Boolean {
        // A null model always yields false, and no flag is read.
        if (model == null) return false
        return if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            EnableMagicCutoutInPugcFlag.value.value
        } else {
            EnableMagicCutoutFlag.value.value
        }
    }
    
    @JvmStatic
    fun isMagicSettingAEnabled(model: VideoPublishEditModel?): Boolean {
        // Without a model, only the general flag A decides. With a model, template flag A can only
        // add to it, and only for template-created content. For example, if flag A is false and
        // template flag A is true, template content gives true and other content gives false.
        if (model == null) return MagicSettingFlagA.value.value
        return if (MagicSettingFlagA.value.value) true else {
            if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
                TemplateMagicSettingFlagA.value.value
            } else false
        }
    }
    
    @JvmStatic
    fun isMagicSettingBEnabled(model: VideoPublishEditModel?): Boolean {
        // Same rule as setting A, using flag B and its template counterpart.
        if (model == null) return MagicSettingFlagB.value.value
        return if (MagicSettingFlagB.value.value) true else {
            if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
                TemplateMagicSettingFlagB.value.value
            } else false
        }
    }
    
    @JvmStatic
    fun isMagicSettingCEnabled(model: VideoPublishEditModel?): Boolean {
        // Same rule as setting A, using flag C and its template counterpart.
        if (model == null) return MagicSettingFlagC.value.value
        return if (MagicSettingFlagC.value.value) true else {
            if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) {
                TemplateMagicSettingFlagC.value.value
            } else false
        }
    }
    
    @JvmStatic
    fun hasMagicResources(model: VideoPublishEditModel?): Boolean {
        if (model == null) return false
        // Game-play effects are looked up only when the editor-pro resource path list is empty.
        // Either list being non-empty gives true.
        return model.editorProModel.magicResourcePaths.isNotEmpty() ||
                EditModelHelper.getGamePlayEffects(model).isNotEmpty()
    }
    
    @JvmStatic
    fun isMagicTabEnabled(): Boolean {
        // The model comes from the holder, not from a parameter. With no provider or no edit
        // model, the general key below is used.
        val editModel = EditModelHolder.getProviderOrNull()?.editModel
        return if (editModel != null && editModel.creativeModel.pugcTemplateData.isFromCreateTemplate) {
            SettingsManager.LIZ("studio_editor_pro_add_magic_tab_in_pugc", false)
        } else {
            SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_add_magic_tab", true, false)
        }
    }
    
    @JvmStatic
    fun isMagicAfterEffectEnabled(model: NLEModel): Boolean {
        val anySlotWithFilter = EditorProNleUtils.hasAnySlotWithFilter(model)
        // The filter scan runs before the setting is read, so it always runs, even when the
        // setting alone would give true.
        return SettingsManager2.getPrimaryProvider().getBooleanValue(31744, "studio_editor_pro_add_magic_after_effect", true, false) || anySlotWithFilter
    }
    
    @JvmStatic
    fun isMagicAfterEffectAllowed(model: VideoPublishEditModel, nleModel: NLEModel): Boolean {
        // Template content reads MagicAfterEffectSetting in place of the general key. In both
        // branches, any slot with a filter still allows the after effect.
        return if (EditorProNleSync.isFromCreateTemplate(model)) {
            MagicAfterEffectSetting.value.value || EditorProNleUtils.hasAnySlotWithFilter(nleModel)
        } else {
            isMagicAfterEffectEnabled(nleModel)
        }
    }
    
    @JvmStatic
    fun isCombinedGameplaySlot(slot: NLETrackSlot): Boolean {
        // An extra of "true" or "1" marks the slot directly. Any other value falls through to the
        // scan of its effect nodes.
        if (slot.getExtra("biz_magic_is_combine_gameplay_render_with_effect") == "true" ||
            slot.getExtra("biz_magic_is_combine_gameplay_render_with_effect") == "1") {
            return true
        }
        val videoEffects = slot.LJJIIJZLJL()
        if (videoEffects.isEmpty()) return false
        return videoEffects.any { node ->
            val extra = node.getExtra("nleExtraEffectExtra") ?: "{}"
            MagicSlotUtils.isCombineGameplayRender(extra)
        }
    }
    
    @JvmStatic
    fun processMagicSlot(context: EditorContext, slot: NLETrackSlot, processorManager: MagicResourceManager) {
        // Missing extras become empty strings, so the splits below never see null.
        val resourceId = slot.hasExtra("ep_magic_resource_id").let { 
            if (it) slot.getExtra("ep_magic_resource_id") else null 
        } ?: ""
        val effectIds = slot.hasExtra("ep_magic_effect_id").let { 
            if (it) slot.getExtra("ep_magic_effect_id") else null 
        } ?: ""
        
        // When the resource id extra is blank, nothing is processed and the NLE model is not
        // fetched.
        if (resourceId.isNotBlank()) {
            val model = EditorUtils.getNleModel(context)
            // Effect ids are paired with resource ids by position; blank resource ids are skipped
            val effectIdList = effectIds.split(",")
            val resourceIdList = resourceId.split(",")
            
            // With resource ids "a,,b" and effect ids "e1,e2", this sends (a, e1) and (b, "").
            // Index 1 is skipped, and index 2 has no effect id.
            resourceIdList.forEachIndexed { index, id ->
                if (id.isNotBlank()) {
                    val effectId = effectIdList.getOrNull(index) ?: ""
                    processorManager.process(
                        EffectSlot(
                            effectParams = MagicEffectParams(
                                resourceId = id,
                                effectId = effectId
                            ),
                            nleTrackSlot = slot,
                            model = model
                        )
                    )
                }
            }
        }
    }
    
    @JvmStatic
    fun processMagicTracks(model: NLEModel?) {
        if (model == null) return
        val allTracks = model.tracks ?: return
        // Only tracks whose isMagic() is true are visited. Their slots use the same id pairing as
        // processMagicSlot, but with the given model rather than one fetched from a context.
        allTracks.filter { it.isMagic() }.map { it.LJIILLIIL() }.forEach { slots ->
            slots.forEach { slot ->
                val processorManager = EditModelHolder.getProvider().magicProcessorManager ?: return@forEach
                val resourceId = slot.hasExtra("ep_magic_resource_id").let { 
                    if (it) slot.getExtra("ep_magic_resource_id") else null 
                } ?: ""
                val effectIds = slot.hasExtra("ep_magic_effect_id").let { 
                    if (it) slot.getExtra("ep_magic_effect_id") else null 
                } ?: ""
                
                if (resourceId.isNotBlank()) {
                    val effectIdList = effectIds.split(",")
                    val resourceIdList = resourceId.split(",")
                    
                    resourceIdList.forEachIndexed { index, id ->
                        if (id.isNotBlank()) {
                            val effectId = effectIdList.getOrNull(index) ?: ""
                            processorManager.process(
                                EffectSlot(
                                    effectParams = MagicEffectParams(
                                        resourceId = id,
                                        effectId = effectId
                                    ),
                                    nleTrackSlot = slot,
                                    model = model
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    
    @JvmStatic
    fun handleSlotChange(context: EditorContext?) {
        if (context == null) return
        val slot = context.currentSlot() ?: return
        
        // The duration and deep clones are taken before any processing, so the linkage dispatch
        // below can describe the state before this change.
        val durationBefore = context.editor().getDuration()
        val undoMainTrack = NLEModel.dynamicCast(EditorUtils.getNleModel(context).deepClone())
        val undoSlot = NLETrackSlot.LJIIL(slot.deepClone())
        
        EditModelHolder.getProvider().magicProcessorManager?.let {
            processMagicSlot(context, slot, it)
            // The commit happens only when a processor manager exists. Without one, the slot is
            // neither processed nor committed.
            context.editor().commit()
        }
        
        // The linkage info pairs the cloned pre-change slot with the current slot, read again
        // after the commit, and carries the cloned pre-change model as undoMainTrack.
        TrackLinkageProviderHolder.getProvider().businessTrackLinkageManager?.let { manager ->
            manager.dispatch(
                MainTrackLinkageInfo(
                    propertyType = "clip_video",
                    listOf(
                        MainTrackLinkageParams(
                            nleTrackSlot = undoSlot,
                            property = context.currentSlot(),
                            operationType = 1
                        )
                    ),
                    undoMainTrack = undoMainTrack
                )
            )
        }
        
        val enableOperateCauseBlackSlot: Boolean =
            SettingValues.getValue(SettingKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true)
        // With this setting off, tail slots are removed from the stage after processing and
        // linkage dispatch.
        if (!enableOperateCauseBlackSlot) {
            context.removeTailSlotsFromStage()
        }
        
        // Linkage is reset from the old duration only when processing made the timeline longer. An
        // equal or shorter duration leaves it untouched.
        if (context.editor().getDuration() > durationBefore) {
            resetLinkage(durationBefore, context)
        }
    }
}
