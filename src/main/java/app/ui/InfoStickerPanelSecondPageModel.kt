/*
 * Pairs a panel tab with a function that supplies its content view when called.
 */
package app.ui

import android.view.View

internal data class InfoStickerPanelSecondPageModel(
    val page: PanelTabType,
    val provideContentView: () -> View,
)
