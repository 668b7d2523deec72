/*
 * Holds an image URL and the modifiers to use on load success and on load failure.
 */
package app.ui

import androidx.compose.ui.Modifier

data class LoadImageInput(
    val url: String = "",
    val backgroundImageModifierIfSuccess: Modifier = Modifier,
    val backgroundImageModifierIfFailed: Modifier = Modifier
)
