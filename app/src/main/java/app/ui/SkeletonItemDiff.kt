package app.ui

/**
 * Slot types reported unchanged; being a set, each type appears once.
 */
data class SkeletonItemDiff(val unChangedSlots: Set<AssemType<*>>)
