/*
 * Does the same two-pass fitting as scrollSkuList for a holder whose delegate is an
 * IndentedTextItemDelegate. After layout it finds how many values fit completely, binds that
 * prefix together with a "more" label counting the rest, and waits for layout again. It then
 * rebinds with a shorter prefix if the label pushed items out of full view. It traces its work
 * under its own begin/end label.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.sku.PdpSkuHolder
import com.ss.android.ugc.tiktok.lite.R

private suspend fun scrollSkuListAlt(
    holder: PdpSkuHolder,
    values: List<String>,
    flu: PdpSkuVo,
    es: IndentedTextItemDelegate
) {
    TraceLogger.begin("PdpSkuHolder@2f4d.onBind\$4\$3\$3\$1")
    holder.itemView.findViewById<View?>(R.id.values).awaitLayout(animate = false)
    // Casting to a nullable type and then applying !! throws if no layout manager is set. The cast
    // itself throws if the manager is not a LinearLayoutManager.
    val layoutManager = (holder.itemView.findViewById<RecyclerView?>(R.id.values).layoutManager as LinearLayoutManager?)!!
    val lastCompleteVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()

    // A position of -1 means nothing is fully visible, so the values stay as bound.
    if (lastCompleteVisiblePos >= 0 && values.size > lastCompleteVisiblePos + 1) {
        val propName = ListProtector.get(flu.props, 0).propName?.lowercase()
        // 0..<n excludes n, so position 4 keeps values 0..3 and the label reports values.size - 4.
        val sliceValueList = values.slice(0..<lastCompleteVisiblePos)
        val formattedValueWithMore = prepend(
            holder.formattedStringOfMore(values.size - lastCompleteVisiblePos, propName),
            sliceValueList)
        es.bindItems(holder.indexPairs(formattedValueWithMore))

        if (formattedValueWithMore.size >= 2) {
            holder.itemView.findViewById<View?>(R.id.values).awaitLayout(animate = false)
            // This is read again from the same layout manager after rebinding, because the added
            // label can shift which item is the last completely visible one.
            val mostRecentCompleteVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition()
            if (mostRecentCompleteVisiblePos >= 0 && formattedValueWithMore.size > mostRecentCompleteVisiblePos + 1) {
                // The prefix is taken from the original values, not from the labelled list, so the
                // label is never counted as a value.
                val latestValueList = values.subList(0, mostRecentCompleteVisiblePos)
                es.bindItems(holder.indexPairs(prepend(
                    holder.formattedStringOfMore(values.size - mostRecentCompleteVisiblePos, propName),
                    latestValueList
                )))
            }
        }
    }
    TraceLogger.end("PdpSkuHolder@2f4d.onBind\$4\$3\$3\$1")
}
