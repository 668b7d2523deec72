/*
 * Data class holding the placeholder's visibility and its TUX shape builder.
 */
package app.ui

data class PlaceholderUiState(
    val visible: Boolean,
    val tuxShape: BackgroundBuilder,
)
