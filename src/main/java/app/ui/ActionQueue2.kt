/*
 * Hands the given rectangle to every queued entry in order through ActionRunner, suspending on
 * each run before starting the next.
 */
package app.ui

import kotlin.jvm.internal.AwS550S0100000_23

class ActionQueue2 : ScrollRequester {

    val actionEntries: ObjectVector<ActionEntry2> = ObjectVector(arrayOfNulls(16))

    override suspend fun runActions(action: FloatRect2) {
        val items = this.actionEntries.items
        // Size is read once, so entries added while a run is suspended are not visited in this
        // pass.
        val size = this.actionEntries.size
        for (i in 0 until size) {
            // Every entry must be a ModifierNodeBase2; any other element throws ClassCastException
            // here.
            val entry = items[i] as ModifierNodeBase2
            ActionRunner.run(entry, AwS550S0100000_23(action, 528))
        }
    }
}
