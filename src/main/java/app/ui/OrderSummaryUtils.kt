/*
 * OrderSummaryUtils holds the shared per-type expansion map and the helpers the summary adapters
 * use. refreshExpandedStates fills the map from the summary style, so it must run before binding
 * for chevrons to appear. Adapters read the map at bind time and call populateBillItems, which
 * builds one BillItemView per sub-item inside the row's detail layout. buildOptionMap and
 * createBillGroup supply tracking parameters and popup content.
 */
package app.ui

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import app.runnable.DetailLayoutRunnable
import app.ui.click2.ExplainClickListener
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillItem
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

object OrderSummaryUtils {
  /**
   * Keyed by item type, null included; true means expanded. Entries exist only for items with
   * sub-items and no popup.
   */
  val expandedStates = mutableMapOf<Int?, Boolean>()

  fun detailScreenFor(itemType: Int?) = when (itemType) {
    1 -> "item_total_detail"
    2 -> "tax_detail"
    52 -> "item_discount_detail"
    else -> ""
  }

  /**
   * A null list hides the divider and layout. A non-null list clears the layout, shows both and
   * rebuilds the children, so an empty list leaves a visible layout with no children.
   */
  fun populateBillItems(layout: LinearLayout, divider: View, items: List<BillItem>?,
      viewModel: OrderSubmitAssemViewModel?, fragment: Fragment?, sourceName: String?,
      trackingParams: Map<String, String>?) {
    if (items != null) {
      ViewUtils5.clearViews(layout)
      UiUtils.setVisibility(0, layout)
      UiUtils.setVisibility(0, divider)

      val expanded = items
      expanded.forEachIndexed { index, it ->
        val billItem = BillItemView(layout.context)
        billItem.apply {
          setTitle(it.itemName)
          setTitleColorRes(it.itemTextColor.resolveStatusAttr(null))
          setTitleFont(71)
          // A null itemPrice leaves the description text null.
          setDesc(it.itemPrice?.priceStr)
          setDescColorRes(it.itemPrice?.priceTextColor.resolveStatusAttr(null))
          setDescFont(71)
        }

        val showPopup = it.hasPopup == true
        // A listener is built for every sub-item but attached only when the info icon is shown.
        val clickListener = BillItemExplainAction(
          it,
          fragment,
          viewModel,
          billItem,
          layout,
          trackingParams,
          sourceName
        )
        val anchor = billItem.infoIcon
        ViewUtils5.setVisibilityOf(if (showPopup) View.VISIBLE else View.GONE, anchor)
        if (showPopup) {
          ViewUtils5.setClickListener(ExplainClickListener(clickListener, 3), anchor)
        }

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        // The first child gets no top margin and each later one gets 16 dp; for example, three
        // children get 0, 16 and 16 dp.
        if (index != 0) {
          params.topMargin = UiUtils.dpToPx(16f, layout.context).toInt()
        }
        layout.addView(billItem, params)
      }
      HandlerHook.viewPost(layout, DetailLayoutRunnable(divider, layout, 32))
    } else {
      divider.hideView()
      layout.hideView()
    }
  }

  /**
   * A new map is returned on each call, so callers can change it without affecting others.
   */
  fun buildOptionMap(itemType: Int?): MutableMap<String, String> {
    val source = when (itemType) {
      1 -> "item_total"
      2 -> "taxes"
      7, 52 -> "discounts"
      16 -> "shipping"
      22 -> "retail_delivery_fee"
      else -> ""
    }
    val trackingParams = mutableMapOf(
        "module_name" to "order_summary",
        "button_name" to "info",
        "option_type" to "order_summary",
        "option_name" to source
    )
    return trackingParams
  }

  fun refreshExpandedStates(summary: OrderSummary?, items: List<OrderSummaryLine>) {
        // Clearing first keeps stale types from surviving. A null summary or style, or any style
        // other than 1 or 2, leaves the map empty.
        expandedStates.clear()
        val style = summary?.style ?: return
        if (style != 1 && style != 2) {
          return
        }
        items.forEach { item ->
          if (!item.subItems.hasElements()) {
            return@forEach
          }
          val subItems = item.subItems
          val hasDetails = subItems != null && subItems.size > 0
          // Example: with style 2, a type-1 item with two sub-items and no popup gets
          // expandedStates[1] = true, while the same item with a popup gets no entry.
          if (!hasDetails || item.hasPopup == true) {
            return@forEach
          }
          // Style 2 starts expanded, style 1 collapsed
          expandedStates[item.itemType] = style == 2
        }
      }

  fun createBillGroup(
      title: String?,
      description: String? = null,
      subItems: List<BillItem>? = null,
      level: Int? = null,
  ): BillGroup {
    val summaryTitle = BillGroupText(title, styleLevel = 1, textType = 1)
    val summaryDesc = BillGroupText(description, styleLevel = 1, textType = 2)
    // A null level becomes 1.
    val billGroup = BillGroup(mainItem = summaryTitle, subItem = summaryDesc, subList = subItems, level = level ?: 1)
    return billGroup
  }

}
