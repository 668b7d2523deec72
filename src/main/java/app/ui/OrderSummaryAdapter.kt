/*
 * BillItemAdapter turns each OrderSummaryLine into a BillItemViewHolder row. onCreateViewHolder
 * inflates and tags the row and makes sure it has no parent. onBindViewHolder fills in the title,
 * value and info icon, and reads OrderSummaryUtils.expandedStates to pick the chevron and the
 * sub-item list. It also wires the toggle, exposure and popup listeners. The expansion map is
 * shared through the OrderSummaryUtils object, and onDetachedFromRecyclerView clears it for every
 * user.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.PdpActionClickListener2
import app.ecommerce.clicks.StatelessClickListener
import app.runnable.ViewHolderRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.sku.BaseSkuFragment
import com.ss.android.ugc.tiktok.lite.R

class BillItemAdapter(
    private var items: List<OrderSummaryLine>,
    private val anchorView: View?,
    private val fragment: BaseSkuFragment<*>,
) : ListAdapterBase3<OrderSummaryLine, RecyclerView.ViewHolder>(ItemDiffCallback9()) {
  private var sourceName: String = ""
  /**
   * When true, bound value views get a start spacing of 14 dp converted to pixels, otherwise zero;
   * it is read at bind time, so a change shows only on the next bind.
   */
  var isCompact = false

  override fun onCreateViewHolder(
      parent: ViewGroup,
      viewType: Int,
  ): RecyclerView.ViewHolder {
    // Inflated with attachToRoot false so that RecyclerView attaches the view itself.
    val view = ViewUtils5.inflate(ViewUtils5.getInflater(parent.context), R.layout.ak2, parent, false)
    val holder: RecyclerView.ViewHolder = BillItemViewHolder(view)
    // Tagging failures are swallowed so they never stop holder creation.
    try {
      val itemView: View? = holder.itemView
      if (itemView != null) {
        itemView.setTag(R.id.ec2, RecyclerViewTagHelper.tagFor(parent))
      }
    } catch (e: Throwable) {
    }
    // Records the hash code of the creating RecyclerView on the item view.
    holder.itemView.setTag(R.id.xrv, parent.hashCode())
    try {
      // An inflated item view must not be attached yet; detach it if the setting allows
      if (holder.itemView.parent != null) {
        // Defaults to true, so if reading the setting throws, the detach below still runs.
        var catchCrash = true
        try {
          SettingsManager.LIZLLL()
          catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
        } catch (e: Exception) {
        }
        if (catchCrash) {
          HookLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
              .append(BillItemViewHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
              .append(" viewType ").append(viewType).toString())
          val itemParent = holder.itemView.parent as ViewGroup?
          if (itemParent != null) {
            // RecyclerView rejects a newly created holder whose view already has a parent, so it
            // is detached before returning.
            ViewUtils5.detachFromParent(holder.itemView, itemParent)
          }
        }
      }
    } catch (e: Exception) {
      // Any exception here is reported to both monitors, and the holder is still returned.
      ExceptionMonitor.report(e)
      CrashMonitor.report(e)
    }
    HolderCreateRecord.lastHolderName = BillItemViewHolder::class.java.name
    return holder
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
  ) {
    // Holders come only from onCreateViewHolder above, so the cast holds.
    val billItemViewHolder = holder as BillItemViewHolder
    val billItem = getItem(position)

    // Initialize tracking params with base tracking info
    val source = when (billItem.itemType) {
      // Gives the tracking option_name, the same mapping as buildOptionMap: types 7 and 52 share
      // "discounts", and unknown or null types give an empty string.
      1 -> "item_total"
      2 -> "taxes"
      7, 52 -> "discounts"
      16 -> "shipping"
      22 -> "retail_delivery_fee"
      else -> ""
    }
    // This mutable map is handed to the toggle listener, the exposure callback and the popup
    // listener.
    val trackingParams = mutableMapOf(
        "module_name" to "order_summary",
        "button_name" to "info",
        "option_type" to "order_summary",
        "option_name" to source
    )

    // populate row data
    billItemViewHolder.titleView.apply {
      text = billItem.itemName
      setTextColorRes(billItem.itemTextColor.resolveStatusAttr(null))
    }
    billItemViewHolder.valueView.apply {
      text = billItem.valueText
      setTuxFont(billItem.valueFont.resolveFontAttr(null))
      setTextColorRes(billItem.valueColor.resolveStatusAttr(null))

      if (isCompact) {
        setStartSpacing(14.dpToFloat().toPx(), this)
      } else {
        setStartSpacing(0, this)
      }
    }
    billItemViewHolder.iconView.apply {
      // The icon shows only when hasPopup is exactly true; null counts as false.
      ViewUtils5.setVisibilityOf(
          if (billItem.hasPopup == true) View.VISIBLE else View.GONE, this)
      setTintColorRes(billItem.itemTextColor.resolveStatusAttr(null))
    }
    HandlerHook.viewPost(billItemViewHolder.titleView, ViewHolderRunnable(billItemViewHolder, 150))
    // populate sub items data
    val expandedMap = OrderSummaryUtils.expandedStates
    // A type present in the map is expandable: true shows the up chevron with its sub-items, false
    // shows the down chevron with the details hidden. An absent type hides the chevron and gets
    // StatelessClickListener on the toggle area.
    if (expandedMap[billItem.itemType] != null) {
      UiUtils.setVisibility(0, billItemViewHolder.chevronIcon)
      if (expandedMap[billItem.itemType] == true) {
        billItemViewHolder.chevronIcon.setIconRes(R.raw.icon_chevron_up)
        OrderSummaryUtils.populateBillItems(
            billItemViewHolder.detailLayout,
            billItemViewHolder.detailDivider,
            billItem.subItems,
            viewModel = null,
            fragment = fragment,
            sourceName = sourceName,
            trackingParams = null,
        )
      } else {
        billItemViewHolder.chevronIcon.setIconRes(R.raw.icon_chevron_down)
        // Passing null items makes populateBillItems hide both the divider and the detail layout.
        OrderSummaryUtils.populateBillItems(
            billItemViewHolder.detailLayout,
            billItemViewHolder.detailDivider,
            null,
            viewModel = null,
            fragment = fragment,
            sourceName = sourceName,
            trackingParams = null,
        )
      }
      ViewUtils5.setClickListener(
          PdpActionClickListener2(billItem, billItemViewHolder, billItemViewHolder, this, trackingParams, 3),
          billItemViewHolder.toggleArea)
    } else {
      billItemViewHolder.chevronIcon.hideView()
      ViewUtils5.setClickListener(StatelessClickListener(21), billItemViewHolder.toggleArea)
    }

    if (billItem.hasPopup == true) {
      // The popup group is built with level 2, while OrderSummaryUtils.createBillGroup defaults to
      // level 1.
      val summaryTitle = BillGroupText(billItem.itemExplain, styleLevel = 1, textType = 1)
      val summaryDesc = BillGroupText(billItem.itemText, styleLevel = 1, textType = 2)
      val billGroup = BillGroup(
          mainItem = summaryTitle,
          subItem = summaryDesc,
          subList = billItem.subItems,
          level = 2)

      // When anchorView is null, no exposure event is bound.
      anchorView?.bindEvent(
          ExposureListener3(),
          OrderSubmitCallback4(trackingParams, 299))

      ViewUtils5.setClickListener(PdpActionClickListener2(
        this, trackingParams, billItemViewHolder, billGroup, billItem, 4), billItemViewHolder.iconView)
    }
  }

  override fun onDetachedFromRecyclerView(
      recyclerView: RecyclerView,
  ) {
    super.onDetachedFromRecyclerView(recyclerView)
    // The cleared map is the shared object's map, so the expansion state of every adapter reading
    // it is reset, not only this one's.
    OrderSummaryUtils.expandedStates.clear()
  }
}
