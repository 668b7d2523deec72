/*
 * Base for linking slots to main-track slots. Each action type maps to a registered slot editor.
 * applyLinkage checks every main-track slot of the pre-action model against slots on linkable
 * tracks of the current UI model through the abstract canLink. It hands the result, keyed by
 * main-slot uuid, to that editor's deleteLinkedSlots. linkableTypes must be filled and handlers
 * registered before applyLinkage runs.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

abstract class MainTrackLinkageHandler(val context: DiContainer) {

    /**
     * The lazy value is computed once; if the editor is null at first access, applyLinkage stays a
     * no-op from then on.
     */
    val editorLazy: EditorContext2? by lazy { context.getEditor() }

    val linkableTypes = mutableSetOf<ResourceType3>()

    val handlers = mutableMapOf<String, LinkageSlotHandler>()

    fun applyLinkage(info: MainTrackLinkageInfo) {
        editorLazy?.let { editorContext ->
            val nleModelForUi = EditorUtils.getNleModel(editorContext)

            val actionType = info.linkageActionType
            // An unregistered action type makes the whole call a no-op.
            if (handlers.containsKey(actionType)) {
                val handle = handlers[actionType]
                val beforeActionNleModel = info.beforeActionNLEModel
                val linkageSlots = mutableMapOf<String, ArrayList<NLETrackSlot>>()
                val linkTrackList = nleModelForUi.tracks.filter {
                    !it.LJIIJJI() && linkableTypes.contains(it.LJIILIIL())
                }

                // Collect, for every main-track slot, the linkable slots it carries
                for (mainSlot in beforeActionNleModel.mainTrack.LJIIZILJ()) {
                    // Recreated for each main slot, so every main slot scans each linkable track
                    // again from index 0.
                    val currentIndexMap = mutableMapOf<String, Int>()
                    linkageSlots[mainSlot.uuid] = arrayListOf()

                    for (linkTrack in linkTrackList) {
                        val listSize = linkTrack.LJIILLIIL().size
                        if ((currentIndexMap[linkTrack.uuid] ?: 0) < listSize) {
                            for (i in (currentIndexMap[linkTrack.uuid] ?: 0) until listSize) {
                                val slot = linkTrack.LJIIZILJ()[i]
                                // canLink receives the pre-action model as its fourth argument.
                                if (canLink(editorLazy, slot, mainSlot, beforeActionNleModel)) {
                                    linkageSlots[mainSlot.uuid]?.add(slot)
                                }
                                if (i == listSize - 1) {
                                    currentIndexMap[linkTrack.uuid] = listSize
                                    break
                                }
                                // Example: main slot ending at 5000, track slots starting at 0,
                                // 3000, 6000, 9000: the first three reach canLink and the scan
                                // stops at 6000.
                                if (slot.startTime >= mainSlot.endTime) {
                                    currentIndexMap[linkTrack.uuid] = i
                                    break
                                }
                            }
                        }
                    }
                }
                // The handler receives the UI model as its nleModelForUi.
                handle?.deleteLinkedSlots(nleModelForUi, linkageSlots, info.linkageParams)
            }
        }
    }

    /**
     * Decides whether a slot on a linkable track belongs to the given main slot.
     */
    abstract fun canLink(
        editorContext: EditorContext2?,
        linkedTrackSlot: NLETrackSlot,
        mainTrackSlot: NLETrackSlot,
        droppedSlotRange: NLEModel
    ): Boolean

    /**
     * Registering the same action type again replaces the earlier handler.
     */
    fun registerHandler(linkageActionType: String, handler: BaseSlotEditor) {
        handlers[linkageActionType] = handler
    }
}
