/*
 * Holds the set of slot classes, as KClass values, that are unchanged.
 */
package app.ui

import kotlin.reflect.KClass

data class SkeletonItemDiff(val unChangedSlots: Set<KClass<*>>)
