/*
 * Sorts prefetch entries highest priority first, then by ascending effect id, so a sorted set
 * keeps distinct effects that share a priority.
 */
package app.ui

import java.util.Comparator

object PriorityComparator2 : Comparator<PrefetchEffect> {
    
    override fun compare(prefetchObject1: PrefetchEffect, prefetchObject2: PrefetchEffect): Int {
        val priorityDiff = prefetchObject2.priority.compareTo(prefetchObject1.priority)
        return if (priorityDiff == 0) {
            prefetchObject1.effect.effectId.compareTo(prefetchObject2.effect.effectId)
        } else {
            priorityDiff
        }
    }
}
