/*
 * Reports a sub switch result: the source id, an integer success value and the sub id.
 */
package app.ui

data class SubSwitchCompletedData(
    val sourceId: String,
    val success: Int,
    val subId: Int
)
