package app.ui

/**
 * Wraps a SparkView with a pre-create flag that is false unless set.
 */
data class SparkViewModel(
    val sparkView: SparkView,
    val isPreCreate: Boolean = false
)
