/*
 * Value key of a path and a priority; two keys are equal only when both match.
 */
package app.ui

data class PriorityFrameSetKey(
    val path: String,
    val priority: Int
)
