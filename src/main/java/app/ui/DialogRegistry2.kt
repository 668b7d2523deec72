/*
 * Keeps registered dialogs sorted by ascending mode and returns a generated id per dialog, which
 * unregisterOverlay later uses to remove it.
 */
package app.ui

object DialogRegistry2 {
    val overlays = ArrayList<DialogEntry2>()
    var idCounter = 0
    fun registerOverlay(dialog: OverlayDialog): String {
        val overlayId = "default_overlay_id_" + idCounter++

        val weight = dialog.mode.toInt()
        overlays.apply {
            var inserted = false
            var iterator = this.listIterator()
            while (iterator.hasNext()) {
                val wrapper = iterator.next()
                // 插入到第一个 mode 不小于当前值的条目之前
                if (weight <= wrapper.dialog.mode.toInt()) {
                    // next() has moved past the match, so stepping back makes add insert before
                    // it; with modes [1,3,3] a new mode-3 dialog lands at index 1, ahead of older
                    // equal modes.
                    iterator.previous()
                    iterator.add(DialogEntry2(overlayId, dialog))
                    inserted = true
                    break
                }
            }
            // Reached for an empty list or when every mode is smaller, so the dialog goes last.
            if (!inserted) {
                add(DialogEntry2(overlayId, dialog))
            }
        }

        return overlayId
    }

    fun unregisterOverlay(overlayId: String?) {
        overlayId ?: return
        overlays.find {
            it.overlayId == overlayId
        }?.let {
            overlays.remove(it)
        }
    }
}
