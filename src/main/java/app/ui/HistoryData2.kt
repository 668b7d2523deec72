/*
 * Pairs an optional identifier with a mutable history list that starts empty unless one is given.
 */
package app.ui

import java.util.LinkedList

data class HistoryData2(
    val identifier: IndexedValueProvider?,
    val history: LinkedList<HistoryEntry> = LinkedList()
) {

    override fun toString(): String = "Data(identifier=$identifier, history=$history)"
}
