/*
 * Immutable holder of three nullable values, all null when built with defaults.
 */
package app.ui

data class DiversionParamsData(
    val diversionParams: String? = null,
    val diversionParamsExtraInfo: String? = null,
    val diversionParamsTimestamp: Long? = null,
)
