/*
 * Declares the operations a gift panel hands off to its owner: adding, inserting, removing,
 * replacing, refreshing and dismissing items, selecting and clicking gifts, reading gift ids and
 * loading state, and refreshing the whole panel. GiftPanelAdapter3 forwards its GiftPanelCallback
 * calls to an implementation of this interface when one is set.
 */
package app.ui

import android.view.View

interface GiftPanelDelegate {
    fun addItem(item: BaseGiftItem2<out LinkBase>): Unit
    fun bindItemAt(index: Int, item: BaseGiftItem2<out LinkBase>, callback: () -> Unit): Unit
    fun clearItems(): Unit
    fun dismissItem(item: BaseGiftItem2<out LinkBase>): Unit
    fun getCurrentGiftId(): Long
    /**
     * The adapter turns a null result from this method, or from getPendingGiftIds, into an empty
     * list.
     */
    fun getGiftIds(): List<Long>?
    fun getPanelTag(): String
    fun getPendingGiftIds(): List<Long>?
    fun indexOfGift(giftId: Long): Int
    fun insertItem(item: BaseGiftItem2<out LinkBase>): Unit
    fun isLoading(): Boolean
    fun onGiftClick(index: Int, giftId: Long, view: View, callback: () -> Unit, isSelected: Boolean): Unit
    fun refreshItem(item: BaseGiftItem2<out LinkBase>): Unit
    fun refreshPanel(resetTab: Boolean, animate: Boolean): Unit
    fun removeItem(item: BaseGiftItem2<out LinkBase>): Unit
    fun replaceItem(index: Int, giftId: Long, item: BaseGiftItem2<out LinkBase>): Unit
    fun selectGift(index: Int, giftId: Long, item: BaseGiftItem2<out LinkBase>, callback: () -> Unit): Unit
    /**
     * Unlike the adapter's setGiftSelected, this takes no index; the adapter drops it when
     * forwarding.
     */
    fun setGiftSelected(giftId: Long, selected: Boolean): Unit
    fun setListener(listener: Function2<BaseGiftItem2<out LinkBase>, Int, Unit>): Unit
    fun updateItem(item: BaseGiftItem2<out LinkBase>): Unit
}
