/*
 * Keeps toolbar slots grouped by slot type and shows or hides them for an edit mode. All access is
 * synchronized on the registry.
 */
package app.ui

internal class FilterListenerRegistry {
    private val listenersByKey = HashMap<ToolbarSlotType, ArrayList<ToolbarSlot2>>()
    private val typesByKey by lazy {
        mapOf(
            EditMode.BODY to listOf(ToolbarSlotType.FACE_SMOOTH, ToolbarSlotType.BODY_SMOOTH),
            EditMode.FACE to listOf(ToolbarSlotType.FACE_SMOOTH, ToolbarSlotType.FILTER),
            EditMode.NONE to emptyList()
        )
    }

    @Synchronized
    fun register(listener: ToolbarSlot2) {
        // A listener registered twice is stored twice and is updated twice.
        listenersByKey.getOrPut(listener.slotType()) { ArrayList() }.add(listener)
    }

    @Synchronized
    fun updateListeners(mode: EditMode) {
        // A mode missing from the table hides nothing, so every slot is refreshed and shown.
        val types = typesByKey[mode] ?: emptyList()
        // With FACE, FACE_SMOOTH and FILTER slots are hidden and every other slot is refreshed,
        // then shown.
        listenersByKey.values.flatten().forEach { listener ->
            // 4 and 0 are the Android INVISIBLE and VISIBLE values
            if (listener.slotType() in types) {
                listener.setVisibility(4)
            } else {
                listener.refresh()
                listener.setVisibility(0)
            }
        }
    }
}
