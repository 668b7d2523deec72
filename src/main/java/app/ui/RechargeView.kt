/*
 * Contract for the screen that lists recharge diamond options. It fills, clears, refreshes and
 * rebinds rows, and it receives the RecyclerView that draws them.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.livesdk.wallet.Diamond

import kotlin.jvm.internal.AwS592S0100000_30

interface RechargeView {
    fun updateItem(listItem: RechargeListDataItem, updateAction: AwS592S0100000_30)
    fun clearItems()
    fun notifyDataSetChanged()
    fun showDiamonds(items: List<RechargeListDataItem>, selectedIndex: Int, iapId: String, diamond: Diamond?)
    fun setRecyclerView(recyclerView: RecyclerView?)
    fun bindItem(index: Int, existingItem: RechargeListDataItem, styledContent: StyledTextContent)
}
