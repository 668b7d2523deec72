/*
 * Edits the favorite-gift panel's two lists in response to drag, add and remove actions. Each
 * handler reads the current state from the view model, copies the lists with
 * GiftFavoriteViewModel.copyGifts and changes only the copies. It then publishes them with one
 * setState call. Adding and removing also log an analytics event built through LiveEventFactory,
 * and run the favorites list through GiftFavoriteViewModel.padOrTrim before publishing.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoritePanelAssem
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoriteViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Collections
import java.util.LinkedList

class FavoriteGiftEditor(val panel: GiftFavoritePanelAssem) : FavoriteActionListener {

    /**
     * Moves the favorite at fromPosition to toPosition by swapping neighbours step by step, which
     * has the same effect as removing the item and reinserting it. For example, with [A,B,C,D],
     * moving 1 to 3 swaps (1,2) and then (2,3), giving [A,C,D,B]. If either index is out of range,
     * nothing is published.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        val viewModel = panel.im()
        val current = viewModel.getState()
        val favorites = current.favoriteItems

        if (fromPosition >= 0 && fromPosition <= favorites.size - 1 &&
            toPosition >= 0 && toPosition <= favorites.size - 1
        ) {
            val reordered = GiftFavoriteViewModel.copyGifts(favorites)
            if (fromPosition < toPosition) {
                var cursor = fromPosition
                while (cursor < toPosition) {
                    Collections.swap(reordered, cursor, cursor + 1)
                    cursor += 1
                }
            } else if (toPosition + 1 <= fromPosition) {
                var cursor = fromPosition
                while (true) {
                    Collections.swap(reordered, cursor, cursor - 1)
                    if (cursor == toPosition + 1) break
                    cursor -= 1
                }
            }
            // When fromPosition equals toPosition, neither loop runs and an unchanged copy is
            // still published.
            viewModel.setState { copy(favoriteItems = reordered) }
        }
    }

    /**
     * Moves the entry at position in otherItems into favoriteItems as a FAVORITE_ITEM. It logs a
     * candidate-add event first and a success event once the lists are rebuilt.
     */
    override fun onItemRemoved(position: Int) {
        val viewModel = panel.im()
        val current = viewModel.getState()
        val others = current.otherItems
        if (position >= others.size) {
            Logger26.logWarn(TAG, "EXCEED OTHER LIST BOUNDS, ERROR!")
        }
        val selected = ListProtector.get(others, position)
        Logger26.logInfo(
            TAG,
            "adding favorite gift from position $position: ${selected.name}"
        )

        val giftId = selected.giftId
        // Offsets position by the view model's separatorIndex. For example, position 5 with
        // separatorIndex 2 gives 4.
        val visibleIndex = position - viewModel.separatorIndex + 1
        val price = selected.price
        LiveEventFactory.createEvent("edit_featured_area_candidate_gift_add").apply {
            setChannelGlobals()
            GiftFeaturedAreaLogger.addCommonParams(this)
            putValue(giftId, "gift_id")
            putValue(position, "actual_gift_position")
            putValue(visibleIndex, "gift_position")
            putValue(price, "gift_price")
            eventLogger()
        }

        // With four or more favorites, only the limit flag is set and the lists stay untouched.
        if (viewModel.countFavorites() >= 4) {
            viewModel.setState { copy(favoriteLimitReached = true) }
            return
        }

        val favorites = GiftFavoriteViewModel.copyGifts(current.favoriteItems)
        val others2 = GiftFavoriteViewModel.copyGifts(current.otherItems)

        // The new favorite takes the first empty slot, if there is one.
        var insertionOffset = 0
        var hasSpaceAt = false
        for (i in favorites.indices) {
            if (favorites[i].type == GiftItemType.EMPTY_ITEM) {
                hasSpaceAt = true
                insertionOffset = i
                break
            }
        }

        val migrated = selected.copy(type = GiftItemType.FAVORITE_ITEM)
        // Removes every entry with the same giftId, not just the one at position.
        others2.removeAll { it.giftId == migrated.giftId }

        if (hasSpaceAt) {
            favorites.add(insertionOffset, migrated)
        }

        val finalGifts = favorites
        // Disabled favorites count toward the total too. This count is reported as added_position
        // and decides whether the remaining others are disabled.
        val favoriteLikeCount = finalGifts.count {
            it.type == GiftItemType.FAVORITE_ITEM || it.type == GiftItemType.FAVORITE_DISABLED_ITEM
        }

        val finalGiftId = migrated.giftId
        val finalPrice = migrated.price
        LiveEventFactory.createEvent("edit_featured_area_candidate_gift_add_success").apply {
            setChannelGlobals()
            GiftFeaturedAreaLogger.addCommonParams(this)
            putValue(finalGiftId, "gift_id")
            putValue(favoriteLikeCount, "added_position")
            putValue(finalPrice, "gift_price")
            eventLogger()
        }

        // Once four favorite-like entries exist, every remaining candidate is marked disabled;
        // below that, all are re-enabled.
        val remainingOthers =
            if (favoriteLikeCount >= 4) {
                others2.map { it.copy(isDisabled = true) }.toCollection(LinkedList())
            } else {
                others2.map { it.copy(isDisabled = false) }.toCollection(LinkedList())
            }

        GiftFavoriteViewModel.padOrTrim(finalGifts)
        viewModel.setState { copy(favoriteItems = finalGifts, otherItems = remainingOthers) }
    }

    /**
     * Turns the favorite at position back into an OTHER_ITEM, drops every favorite sharing its
     * giftId, and re-enables all others.
     */
    override fun onFavoriteRemoved(position: Int) {
        val viewModel = panel.im()
        val current = viewModel.getState()
        val favorites = current.favoriteItems

        if (position >= favorites.size) {
            Logger26.logWarn(TAG, "EXCEED FAV LIST BOUNDS, ERROR!")
        }
        Logger26.logInfo(
            TAG,
            "removing favorite gift from position $position: ${ListProtector.get(favorites, position).name}"
        )

        val favorites2 = GiftFavoriteViewModel.copyGifts(current.favoriteItems)
        val others = GiftFavoriteViewModel.copyGifts(current.otherItems)

        val removed = ListProtector.get(favorites, position).copy(type = GiftItemType.OTHER_ITEM)
        favorites2.removeAll { it.giftId == removed.giftId }

        // Unavailable gifts are discarded rather than returned to the other list; the rest go in
        // at index 1, after the first entry.
        if (!removed.isUnavailable) {
            others.add(1, removed)
        }

        val updatedOthers = others.map { it.copy(isDisabled = false) }.toCollection(LinkedList())
        val giftId = removed.giftId
        val price = removed.price
        LiveEventFactory.createEvent("edit_featured_area_gift_delete").apply {
            setChannelGlobals()
            GiftFeaturedAreaLogger.addCommonParams(this)
            putValue(giftId, "gift_id")
            // The delete position is reported 1-based, so position 0 is logged as 1.
            putValue(position + 1, "gift_delete_position")
            putValue(price, "gift_price")
            eventLogger()
        }

        GiftFavoriteViewModel.padOrTrim(favorites2)
        viewModel.setState { copy(favoriteItems = favorites2, otherItems = updatedOthers) }
    }

    private companion object {
        const val TAG = "favoritegift"
    }
}
