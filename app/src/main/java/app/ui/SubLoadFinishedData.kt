/*
 * The load outcome for one source id: an integer success value and info text.
 */
package app.ui

data class SubLoadFinishedData(
    val sourceId: String,
    val success: Int,
    val info: String,
)
