/*
 * Holds overlay entries newest first; addEntry takes the caller's id or generates one, and
 * removeEntry deletes by id.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

object OverlayEntryRegistry {
    val entries = ArrayList<OverlayEntry>()

    var idCounter = 0

    fun addEntry(entryId: String?, content: OverlayEntryContent): String {
        // The counter advances only when no id is given; a given id is not checked against
        // existing entries.
        val overlayId = entryId ?: ("default_overlay_id_" + idCounter++)
        // 新条目放在最前面
        ListProtector.add(entries, 0, OverlayEntry(overlayId, content))
        return overlayId
    }

    fun removeEntry(entryId: String?) {
        entryId ?: return
        // A null id is ignored and only the first matching entry is removed.
        entries.find {
            it.entryId == entryId
        }?.let {
            entries -= it
        }
    }
}
