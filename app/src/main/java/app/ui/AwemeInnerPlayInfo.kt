/*
 * Holds an optional entry aweme id and an inner position defaulting to 0.
 */
package app.ui

data class AwemeInnerPlayInfo(
    val entryAwemeId: String? = null,
    val currentInnerPosition: Int = 0
)
