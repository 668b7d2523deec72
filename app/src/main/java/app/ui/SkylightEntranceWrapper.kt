/*
 * Holds skylight entrance visibility, show and close types, and an animation flag.
 */
package app.ui

data class SkylightEntranceWrapper(
    val visible: Boolean,
    val showType: String,
    val closeType: String,
    val withAnim: Boolean
)
