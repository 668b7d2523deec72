/*
 * Fits a list of SKU value labels into the holder's horizontal values list and swaps the overflow
 * for a "more" label. It reads the last completely visible position from the list's
 * LinearLayoutManager. It then rebinds the delegate with the visible prefix plus a label built
 * from the hidden count. Because the label itself takes room, it waits for layout again and trims
 * once more. Both passes read the same layout manager, so each read comes only after awaitLayout
 * returns.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.sku.PdpSkuHolder
import com.ss.android.ugc.tiktok.lite.R

private suspend fun scrollSkuList(
    holder: PdpSkuHolder,
    values: List<String>,
    flu: PdpSkuVo,
    es: LabelItemDelegate
) {
    TraceLogger.begin("PdpSkuHolder@f25d.onBind\$4\$3\$3\$1")
    holder.itemView.findViewById<View>(R.id.values).awaitLayout(false)
    // The cast throws if the list has no layout manager or one that is not linear.
    val layoutManager = (holder.itemView.findViewById<RecyclerView>(R.id.values).layoutManager as LinearLayoutManager)
    val lastCompleteVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()

    // findLastCompletelyVisibleItemPosition gives -1 when no item fits fully. With 10 values,
    // position 3 goes on, while position 9 means every value fits and the binding stays as it is.
    if (lastCompleteVisiblePos >= 0 && values.size > lastCompleteVisiblePos + 1) {
        val propName = ListProtector.get(flu.props, 0).propName?.lowercase()
        // With position 3, values 0..2 are kept and the label counts 10 - 3 = 7 hidden values.
        val sliceValueList = values.slice(0 until lastCompleteVisiblePos)
        val formattedValueWithMore = prepend(
            holder.formattedStringOfMore(values.size - lastCompleteVisiblePos, propName),
            sliceValueList)
        es.bindItems(holder.indexPairs(formattedValueWithMore))

        if (formattedValueWithMore.size >= 2) {
            holder.itemView.findViewById<View?>(R.id.values).awaitLayout(animate = false)
            // The label changed the row's contents, so the fit is measured again before a second
            // trim.
            val mostRecentCompleteVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
            if (mostRecentCompleteVisiblePos >= 0 && formattedValueWithMore.size > mostRecentCompleteVisiblePos + 1) {
                val latestValueList = values.subList(0, mostRecentCompleteVisiblePos)
                es.bindItems(holder.indexPairs(prepend(holder.formattedStringOfMore(values.size - mostRecentCompleteVisiblePos, propName), latestValueList)))
            }
        }
    }
    TraceLogger.end("PdpSkuHolder@f25d.onBind\$4\$3\$3\$1")
}
