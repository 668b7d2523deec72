/*
 * Bundles what the full sticker list view needs, including its removal callback.
 */
package app.ui

import android.view.ViewGroup

data class MultiGuestStickerFullListViewBean(
    val isGoLive: Boolean,
    val effectWrapper: PanelCallback,
    val fullListParentViewGroup: ViewGroup?,
    val removeFullStickerList: () -> Unit
)
