/*
 * Maintains the editor session's list of origin media paths for reversed media from a snapshot
 * diff. syncData copies the stored list, appends paths for added slots, swaps paths for slots
 * whose media changed, removes paths for removed slots, then stores the copy back. A slot
 * contributes only when LJIJJLI gives a segment with a non-empty origin media path.
 * isSlotSupported applies that same test, while track support and isEnabled are false.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

internal class ReverseTask : DataSyncTask {

    override val taskType: TaskType = TaskType.REVERSE

    override fun reset() = Unit

    override suspend fun syncData(
        newSnapshot: AudioEditState,
        oldSnapshot: EditSnapshot
    ) {
        val oldPaths = oldSnapshot.editorSession.editorProModel.reverseOriginPaths
        // += appends even if the path is already there, and -= drops only the first match. For
        // example, [a, a] minus a leaves [a].
        val collect = oldPaths.toMutableList()
        val added =
            newSnapshot.added?.slots ?: emptyList()
        for (slot in added) {
            // A missing segment or path adds nothing.
            val newOriCPath = slot.LJIJJLI()?.let { getOriginMediaPath(segment = it) }.orEmpty()
            if (newOriCPath.isNotEmpty()) {
                collect += newOriCPath
            }
        }
        // A slot whose media changed swaps its old origin path for the new one
        newSnapshot.snapshot?.slots?.forEach { slotPair ->
            val oldOriCPath =
                slotPair.first.second.LJIJJLI()?.let { getOriginMediaPath(segment = it) }.orEmpty()
            val newOriCPath =
                slotPair.secondPair.second.LJIJJLI()?.let { getOriginMediaPath(segment = it) }
                    .orEmpty()
            // Old p1 and new p2 removes p1 and adds p2. Equal paths leave the list unchanged.
            if (oldOriCPath != newOriCPath) {
                if (oldOriCPath.isNotEmpty()) {
                    collect -= oldOriCPath
                }
                if (newOriCPath.isNotEmpty()) {
                    collect += newOriCPath
                }
            }
        }
        val removed =
            newSnapshot.removed?.slots ?: emptyList()
        // Removals run last, so a path added earlier in the same diff can still be dropped here.
        for (slot in removed) {
            val mediaPath = slot.LJIJJLI()?.let { getOriginMediaPath(segment = it) }.orEmpty()
            if (mediaPath.isNotEmpty()) {
                collect -= mediaPath
            }
        }

        // Replaces the stored list with the edited copy.
        oldSnapshot.editorSession.editorProModel.reverseOriginPaths = collect
    }

    override fun hasAudioChange(oldSnapshot: EditSnapshot, editData: NormalEditData): Boolean = false

    override fun isEnabled(): Boolean = false

    override fun isTrackSupported(track: NLETrack): Boolean = false

    override fun isSlotSupported(track: NLETrack, slot: NLETrackSlot): Boolean =
        !slot.LJIJJLI()?.let { getOriginMediaPath(segment = it) }.isNullOrEmpty()

    override suspend fun onSyncDataAsync(newSnapshot: AudioEditState, oldSnapshot: EditSnapshot) {
    }
}
