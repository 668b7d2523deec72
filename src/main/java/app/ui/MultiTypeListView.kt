/*
 * A list container backed by one lazily created PackageItemListAdapter, which the static helpers
 * fill from a list of item models. setupAdapter attaches the adapter, registers the flash delegate
 * and loads the first list. updateList later swaps in a rebuilt list and notifies the adapter of
 * the changes.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.FlashDataProvider

class MultiTypeListView(
    context: Context,
    attrs: AttributeSet?
) : FlashListContainerView(context, attrs, 0) {

    companion object {
        @JvmStatic
        fun setupAdapter(
            b: MultiTypeListView,
            list: List<BaseItemModel>,
            provider: FlashDataProvider? = null,
            itemBuilder: (BaseItemModel) -> Unit
        ) {
            b.apply {
                bodyListView?.adapter = multiTypeAdapter
                // Registers the flash delegate with the given provider each time setupAdapter
                // runs.
                multiTypeAdapter.register(SparkFlashItem::class.java, SparkFlashDelegate(provider))
                val newList = buildItemList(list, null, itemBuilder)
                multiTypeAdapter.list = newList
                multiTypeAdapter.notifyDataSetChanged()
                multiTypeAdapter.notifyDataSetChanged()
            }
        }

        /**
         * 构造新列表，并用与旧列表的 diff 结果通知 adapter 更新
         */
        @JvmStatic
        fun updateList(
            b: MultiTypeListView,
            list: List<BaseItemModel>,
            itemBuilder: (BaseItemModel) -> Unit
        ) {
            b.apply {
                val newList = buildItemList(list, null, itemBuilder)
                // A null current list is treated as empty, so every new item counts as inserted.
                val result = multiTypeAdapter.currentList.orEmpty().let { oldList ->
                    ListDiffCalculator.calculate(
                        FlashListDiffCallback(
                            oldList,
                            newList,
                            null,
                        ),
                        true
                    )
                }
                multiTypeAdapter.list = newList
                multiTypeAdapter.notifyDataSetChanged()
                result.dispatchTo(multiTypeAdapter)
            }
        }
    }

    private val multiTypeAdapter: PackageItemListAdapter by lazy {
        PackageItemListAdapter()
    }

    /**
     * mapKeys is used only to visit each entry; the returned map is discarded.
     */
    fun addDelegates(map: Map<Class<out BaseItemModel>, BaseItemDelegate<out BaseItemModel, *>>) {
        map.mapKeys {
            multiTypeAdapter.register(it.key, it.value)
        }
    }

    /**
     * Exposes the same lazy adapter, creating it here if the helpers have not already done so.
     */
    override fun getListAdapter() = multiTypeAdapter
}
