/*
 * Carries the scene strings for a draft deletion, both defaulting to "un_know".
 */
package app.ui

data class DraftDeleteExtraInfo(
    val scene: String = "un_know",
    val deleteScene: String = "un_know",
)
