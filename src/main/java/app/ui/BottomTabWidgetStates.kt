/*
 * Immutable state for the bottom tab widget, observed property by property by
 * BottomTabWidgetBinder; removeBottomWidget is a nullable ConsumeOnce event while the rest are
 * plain values.
 */
package app.ui

public data class BottomTabWidgetStates(
    val bottomTabApi: BottomTabApi,
    val onChangedIndex: BottomTabChangedIndexEvent,
    val onDownOrUp: Boolean,
    val effectShowing: Boolean,
    val widgetNeedShow: Boolean,
    val showBottomWidgetForSelectedEffect: Boolean,
    val changeFavoriteIcon: Boolean,
    val enableClickFavorite: Boolean,
    val removeBottomWidget: ConsumeOnce<Unit>?,
    val flashOn: Boolean
)
