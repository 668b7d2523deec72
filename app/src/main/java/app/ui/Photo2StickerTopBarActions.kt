/*
 * Carries one no-argument callback, backAction, as this data class's only field.
 */
package app.ui

data class Photo2StickerTopBarActions(
    val backAction: () -> Unit
)
