package app.ui

/**
 * Matches when the status is one of [statuses].
 */
data class AnyOf(val statuses: List<StatusCode>) : SyncState() {
    override fun createState(): IntCondition {
        // The filter compares raw status values, not StatusCode objects.
        return AnyOfFilter(statuses.map { it.value })
    }
}
