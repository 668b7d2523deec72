/*
 * Handles item actions for the notification chunk list: it deletes an entry through a one-item
 * action sheet and counts selected keys into the shared count state. Deletion works on a copy of
 * the chunk view model's bufferPercent list. It removes the item from the view model's bookkeeping
 * collections, renumbers the remaining items and publishes the copy, then sets changedFlag and
 * notifies the view model.
 */
package app.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.notice.repo.list.bean.MusNotice
import com.ss.android.ugc.aweme.notification.module.NotificationChunkVM
import com.ss.android.ugc.tiktok.lite.R

class NotificationChunkPresenter(
    val component: NotificationChunkComponent,
    val chunkVm: NotificationChunkVM
) : ItemActionListener, ImageListAware {
    val pendingKeys: LazyVar = LazyFactory2.create { ArrayList<String>() }
    val loadedKeys: LazyVar = LazyFactory2.create { ArrayList<String>() }

    override fun onRecycled() {
    }

    override fun resetCount(position: Int) {
        component.getCountState().reset()
    }

    /**
     * pendingKeys is a list, so selecting a key twice counts it twice and deselecting removes one
     * occurrence; selecting "a" and "b" gives 2, then deselecting "a" gives 1.
     */
    fun updateKeys(key: String, selected: Boolean) {
        if (selected) {
            (pendingKeys.value as MutableList<String>).add(key)
        } else {
            (pendingKeys.value as MutableList<String>).remove(key)
        }
        val current = component.getCountState().countData().value as Int?

        val size = (pendingKeys.value as List<*>).size

        // countData is written only when it is empty or differs from the list size, which avoids
        // repeated updates with the same value.
        if (current == null || current != size) {
            component.getCountState().countData().setValue(
                (pendingKeys.value as List<*>).size
            )
        }
    }

    override fun onDeleteClick(position: Int, callback: ConfirmCallback) {
        // In collapse mode the click is only logged and no sheet is shown.
        if (chunkVm.sortableBuilders == CollapseMode.COLLAPSE) {
            Logger3.log(
                "NotificationChunk",
                "Do not support delete in collapse mode"
            )
            return
        }
        ExposableViewHolder.markExposed(callback.holder)
        val builder = ActionSheetBuilder2()
        val item = SortableItem()
        item.setTitle(R.string.g62)
        item.type = 1
        item.setClickListener { removeItemAt(position) }
        builder.addItems(arrayOf(item))
        val dialog: DialogFragment = builder.build()
        val owner = component.owner
        val fragment: Fragment? = owner.fragment
        // Uses the fragment's manager when there is a fragment that has one, and otherwise the
        // host's supportFragmentManager.
        val fragmentManager: FragmentManager =
            fragment?.fragmentManager ?: owner.host.supportFragmentManager
        dialog.show(fragmentManager, "DELETE_NOTICE_ACTION_SHEET_TAG")
    }

    fun removeItemAt(position: Int) {
        val vm = chunkVm
        val value = (vm.bufferPercent.value as LiveData<*>).value as Collection<*>?
        val list: ArrayList<Any?>?
        if (value != null) {
            // Copying gives the LiveData a new list instance instead of changing the one that
            // observers already hold.
            list = ArrayList<Any?>(value)
            // Items are offset by one from the given position
            val index = position + 1
            var order = 0
            // Only an in-range MusNoticeItem is removed; for position 2 the element at index 3 is
            // checked, and any other case falls through to the log below.
            if (!list.isEmpty() && index >= 0 && index < list.size &&
                ListProtector.get(list, index) is MusNoticeItem
            ) {
                val item = ListProtector.get(list, index) as MusNoticeItem
                val abilities = vm.boardsAbility
                abilities.ItemTypeBean.remove(item)
                abilities.itemSet.remove(item)
                val notice: MusNotice? = item.notice
                if (notice != null) {
                    abilities.homePageUserItem.remove(notice)
                }
                // Re-number the remaining items
                val iterator = abilities.ItemTypeBean.iterator()
                // The remaining entries get consecutive labels starting at 0 in ItemTypeBean's
                // iteration order, so three remaining entries become 0, 1 and 2.
                while (iterator.hasNext()) {
                    iterator.next().notificationLabel = order
                    order++
                }
                // The copy is trimmed and published first, then changedFlag is set and the view
                // model is told which notice was removed.
                ListProtector.remove(list, index)
                (vm.bufferPercent.value as MutableLiveData<Any?>).setValue(list)
                (vm.changedFlag.value as MutableLiveData<Boolean>).setValue(true)
                vm.notifyRemoved(item.notice)
                return
            }
        } else {
            list = null
        }
        Logger3.log(
            "NotificationChunkVM",
            "delete invalid:$position, ${list?.size}"
        )
    }
}
