package app.ui

import collection.MutableSetView

suspend fun MutableSetView.collectMutableSet(
    iterator: MutableSetIterator,
    collector: SuspendCollector<Any?>
) {
    val metadata = set.metadata
    // Fewer than two metadata entries holds no group, so nothing is emitted.
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) {
        return
    }
    var index = 0
    while (true) {
        var entry = metadata[index]
        // skips groups whose eight control bytes all have the high bit set and the low bit clear
        if (((entry.inv() shl 7) and entry and -9187201950435737472L) != -9187201950435737472L) {
            // The last group has seven slots and every other group eight; index == lastIndex makes
            // the shifted sign bit 1.
            val slotCount = 8 - ((index - lastIndex).inv() ushr 31)

            for (slot in 0..<slotCount) {
                // control bytes below 0x80 mark full slots
                if ((entry and 0xFFL) < 128L) {
                    val elementIndex = (index shl 3) + slot
                    // remembered so that the iterator can remove the current element
                    iterator.current = elementIndex
                    val expression = set.elements[elementIndex]
                    collector.emit(expression)
                }
                entry = entry shr 8
            }
            // Only the final group has fewer than eight slots, so the scan ends after it.
            if (slotCount != 8) {
                return
            }
        }
        if (index == lastIndex) {
            return
        }
        index += 1
    }
}
