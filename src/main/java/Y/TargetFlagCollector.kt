/*
 * Turns upstream emissions into Boolean values for the single item identified by targetId and
 * passes them to downstream. Types 0 and 1 search a list of pairs keyed by numeric id, and they
 * differ only in the default used when the item is missing. Type 2 tests whether a set contains
 * the id.
 */
package Y

import app.ui.ExternalToolbarItemState
import app.ui.FlowCollector

open class TargetFlagCollector(
    @JvmField var downstream: FlowCollector<Boolean>,
    @JvmField var targetId: Int,
    @JvmField val type: Int
) : FlowCollector<Any?> {

    // type selects which of the merged collectors this instance acts as
    final override suspend fun emit(value: Any?) {
        // Any other type emits nothing, so downstream receives no value.
        when (type) {
            0 -> emitFlag(value)
            1 -> emitFlagOrTrue(value)
            2 -> emitContainsTarget(value)
        }
    }

    suspend fun emitFlag(value: Any?) {
        // List elements must be pairs whose first value is a Number, or the casts throw.
        val emission = (value as List<*>).iterator()
        var match: Pair<*, *>? = null
        // first entry whose key equals targetId
        while (emission.hasNext()) {
            val item = emission.next() as Pair<*, *>
            if ((item.first as Number).toInt() == targetId) {
                match = item
                break
            }
        }

        val pair = match
        val es = if (pair != null) pair.second as ExternalToolbarItemState? else null
        // A missing entry or a null state gives false. For example, with targetId 3 and entries
        // [(1, s), (3, null)], the emitted value is false.
        downstream.emit(es?.selected ?: false)
    }

    suspend fun emitFlagOrTrue(value: Any?) {
        val emission = (value as List<*>).iterator()
        var match: Pair<*, *>? = null
        // first entry whose key equals targetId
        while (emission.hasNext()) {
            val item = emission.next() as Pair<*, *>
            if ((item.first as Number).toInt() == targetId) {
                match = item
                break
            }
        }

        val pair = match
        val es = if (pair != null) pair.second as ExternalToolbarItemState? else null
        // Unlike emitFlag, a missing or null state gives true here.
        downstream.emit(es?.enabled ?: true)
    }

    suspend fun emitContainsTarget(value: Any?) {
        // Membership uses boxed Int equality, so a set holding Long ids never matches.
        val boolean = (value as Set<*>).contains(targetId)
        downstream.emit(boolean)
    }
}
