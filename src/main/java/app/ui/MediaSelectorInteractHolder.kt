/*
 * Pairs a media cell item with the tab it belongs to.
 */
package app.ui

internal data class MediaSelectorInteractHolder(val holder: MediaCellItem, val tab: MediaTab)
