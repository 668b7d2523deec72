/*
 * Helpers for restoring music edits. resetMusic clears the held AVMusic and the item's material.
 * recoverSlots moves main-track slots that carry an effect key from the live NLE model into a deep
 * clone. invokeIfMusicMatches runs a callback and reapplies music only when the given id equals
 * the current music's id.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class MusicRecoveryController(
    private val context: HostActivity,
    private val editModel: VideoPublishEditModel,
    private val editorState: EditorState3,
    private val dialogHost: DialogHost4,
) {
    private val eventLogger = LazyFactory2.lazyOf { "聚合音乐复原流程" }

    // 复原信息
    private var music : AVMusic? = null

    fun resetMusic(item: MixEditingMaterialItem?){
        music = null
        // Both material values are cleared to null along with the held music.
        MixEditingUtils.updateMaterial(item, null, null)
        ToolsLog.logInfo(LogTags.moduleTag, "music_recovery", "set recovery = null")
    }

    companion object {

        @JvmStatic
        fun recoverSlots(effectKey: String, editModel: VideoPublishEditModel, dialogHost: DialogHost4) {
            val nleModelProvider = { dialogHost.nleModel }
            // The clone is taken before any slot is moved, so it still holds every matching slot
            // in its original state.
            val clonedModel = NLEModel.dynamicCast(nleModelProvider().deepClone())
            nleModelProvider().mainTrack?.run {
                LJIILLIIL().forEach { slot ->
                    if (DialogHost4.getSlotExtra(slot, "nleExtraEffectKey") == effectKey || DialogHost4.getSlotTag(slot) == effectKey) {
                        // Each matching slot is detached through editModel and then attached to
                        // the clone.
                        dialogHost.detachSlot(editModel, slot)
                        dialogHost.attachSlot(clonedModel, slot)
                    }
                }
            }
        }

        @JvmStatic
        fun invokeIfMusicMatches(
            model: VideoPublishEditModel,
            musicPanelContract: MusicPanelContract?,
            musicId: String?,
            callback: () -> Unit
        ) {
            if (musicId == null) return
            // Nothing runs when the id is null, when there is no current music, or when the ids
            // differ.
            val target = extractAVMusic(model.creativeModel.musicBuzModel)?.musicId ?: return
            if (musicId != target) return
            callback()
            // Music is reapplied after the callback, and then the panel returns to its default
            // expanded state.
            MusicApplier.applyMusic(null, false, model.creativeModel.musicBuzModel)

            musicPanelContract?.setPanelExpanded(MusicPanelConfig.defaultExpanded())
        }
    }
}
