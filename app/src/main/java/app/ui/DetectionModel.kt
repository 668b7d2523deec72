/*
 * Immutable pair of a detection text and its index, both kept as strings.
 */
package app.ui

data class DetectionModel(
    val detection: String,
    val detectionIndex: String
)
