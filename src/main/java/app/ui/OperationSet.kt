package app.ui

/**
 * Equality follows list order, so reordered operations make a different set.
 */
data class OperationSet(
    val operations: List<ExpressStep>
)
