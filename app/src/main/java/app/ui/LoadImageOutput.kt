/*
 * Holds the resolved URL and the single modifier chosen after loading.
 */
package app.ui

import androidx.compose.ui.Modifier

data class LoadImageOutput(
    val url: String = "",
    val backgroundImageModifier: Modifier = Modifier
)
