/*
 * Relays flow values by branchIndex: branch 0 turns a Boolean flag into a predicate result written
 * to a collector, and branch 1 forwards a value only when its key differs from the last forwarded
 * key. The three captured slots hold different types for each branch and are cast on every
 * emission, so slots filled with the wrong types fail with a ClassCastException on the first
 * value.
 */
package Y

import app.ui.DistinctFlow
import app.ui.FlowCollector
import app.ui.FlowCollector2
import app.ui.NoValueSentinel
import app.ui.ValueBox
import app.ui.ValueHolder2
import app.ui.ValuePairHolder

class DistinctValueCollector(
    var captured0: Any?,
    var captured1: Any?,
    var captured2: Any?,
    val branchIndex: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = when (this.branchIndex) {
        0 -> emitFlag(this, value)
        1 -> emitDistinct(this, value)
        else -> Unit
    }

    companion object {
        fun emitFlag(s: DistinctValueCollector, o: Any?) {
            val booleanValue = o as Boolean
            val collector = s.captured0 as FlowCollector2
            // The predicate and its arguments are only evaluated when the flag is set.
            val value = if (booleanValue) {
                val ref3 = s.captured2 as ValueHolder2
                val predicate = ref3.getValue() as Function2<Any?, Any?, Any?>
                val ref = s.captured1 as ValuePairHolder
                val first = ref.firstValue()
                val ref2 = s.captured1 as ValuePairHolder
                val second = ref2.secondValue()
                predicate.invoke(first, second) as Boolean
            } else false
            collector.setValue(value)
        }

        /**
         * The last forwarded key lives in the shared ValueBox; while it holds
         * NoValueSentinel.UNSET the value passes without any comparison. With an identity key
         * selector and equality as areEquivalent, inputs 1, 1, 2 emit 1 and then 2.
         */
        suspend fun emitDistinct(s: DistinctValueCollector, o: Any?) {
            val distinctFlow = s.captured0 as DistinctFlow
            val selector = distinctFlow.keySelector
            val key = selector.invoke(o)
            val ref = s.captured1 as ValueBox
            val currentValue = ref.element
            if (currentValue !== NoValueSentinel.UNSET) {
                val comparator = distinctFlow.areEquivalent
                val equivalent = comparator.invoke(currentValue, key) as Boolean
                if (equivalent) return
            }
            val ref2 = s.captured1 as ValueBox
            // The key, not the value, is stored, so each later comparison is key against key.
            ref2.element = key
            val collector = s.captured2 as FlowCollector<Any?>
            collector.emit(o)
        }
    }
}
