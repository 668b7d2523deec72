/*
 * Fetches the bag's items through BagGiftManager and picks, from a fetched list, the first
 * available item whose id and type both match a backpack message. A null or empty list gives null.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.BackpackMessage
import webcast.data.BagItem

object BagItemHelper {

    fun loadBag(callback: (List<BagItem>) -> Unit) {
        BagGiftManager.get().getBag(
            BagFetchRequest(
                fetchTypes = 3,
                callback = { callback(it) },
            )
        )
    }

    fun findMatchingItem(bagItems: List<BagItem>?, data: BackpackMessage): BagItem? {
        if(bagItems.isNullOrEmpty()){
            return null
        }
        return bagItems.firstOrNull {
            it.itemId == data.itemId
                    && it.itemType == data.itemType
                    && it.available
        }
    }
}
