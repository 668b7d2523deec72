/*
 * Binds a favourite-sticker page cell to the recent stickers cache, which is reached through the
 * cell's lazily created scope holder, then feeds every emitted page state into the cell's adapter
 * and refreshes page visibility.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.impl.panel.ui.favorite.FavStickerPageCell
import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.favsticker.RecentStickersCache

suspend fun favStickerBindCoroutine(
    cell: FavStickerPageCell,
    needRefreshEstimated: BooleanRef
) {
    // Creates the cell's scope holder on first use, guarded by the cell's monitor
    val scope = cell.recentStickersScope ?: synchronized(cell) {
        cell.recentStickersScope
            ?: (FieldInitializers.recentStickersScope() as RecentStickersScope).also { cell.recentStickersScope = it }
    }
    // If the scope has no user-scoped cache, or the cache has no state flow, the function returns
    // and nothing is collected.
    val cache = scope.userScopeObject as RecentStickersCache? ?: return
    val flow = cache.stickerItemsStateFlow ?: return
    flow.collect { favStickerPageState ->
        val adapterList = favStickerPageState.items
        // The flag is read on each emission: true replaces the adapter list outright, while false
        // applies an update and re-syncs the current item.
        if (needRefreshEstimated.element) {
            cell.recommendStickerAdapter.setItems(adapterList)
        } else {
            cell.recommendStickerAdapter.updateItems(adapterList)
            cell.updateCurrentListItem()
        }
        cell.onStickerPageVisibilityChanged(cell.isPageShown, cell.isPanelShown)
    }
}
