package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ecommerce.clicks.StatelessClickListener
import app.runnable.ViewHolderRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.summary.USOrderSummaryCell
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS195S0000000_18
import kotlin.jvm.internal.AwS580S0100000_18

class USOrderSummaryAdapter(
    private val cell: USOrderSummaryCell,
    private var summaryItem: UsOrderSummaryItem?,
    private var items: List<OrderSummaryLine>,
) : ListAdapterBase3<OrderSummaryLine, RecyclerView.ViewHolder>(CellDiffCallback()) {
  private var sourceName: String = ""
  var isCompact = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = ViewUtils5.inflate(ViewUtils5.getInflater(parent.context), R.layout.ak2, parent, false)
    val holder: RecyclerView.ViewHolder = SummaryRowHolder(view)
    try {
      val itemView: View? = holder.itemView
      if (itemView != null) {
        itemView.setTag(R.id.ec2, RecyclerViewTagHelper.tagFor(parent))
      }
    } catch (e: Throwable) {
    }
    holder.itemView.setTag(R.id.xrv, parent.hashCode())
    try {
      // An inflated item view must not be attached yet; detach it if the setting allows
      if (holder.itemView.parent != null) {
        var catchCrash = true
        try {
          SettingsManager.LIZLLL()
          catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
        } catch (e: Exception) {
        }
        if (catchCrash) {
          HookLogger.log(StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
              .append(SummaryRowHolder::class.java.name).append(" parent ").append(parent.javaClass.name)
              .append(" viewType ").append(viewType).toString())
          val itemParent = holder.itemView.parent as ViewGroup?
          if (itemParent != null) {
            ViewUtils5.detachFromParent(holder.itemView, itemParent)
          }
        }
      }
    } catch (e: Exception) {
      ExceptionMonitor.report(e)
      CrashMonitor.report(e)
    }
    HolderCreateRecord.lastHolderName = SummaryRowHolder::class.java.name
    return holder
  }

  override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
  ) {
    val summaryHolder = holder as SummaryRowHolder

    if (cell.orderSubmitViewModel.isSkuPanelVisible) {
      val sku = summaryItem
      if (sku?.isDiscountsVisible == true) {
        return
      }
    }

    val billItem = getItem(position)
    val optionMap = OrderSummaryUtils.buildOptionMap(billItem.itemType)

    // Clear stale sub-views before re-binding
    ViewUtils5.clearViews(summaryHolder.detailLayout)
    summaryHolder.detailDivider.hideView()
    summaryHolder.detailLayout.hideView()

    // populate row data
    summaryHolder.titleView.apply {
      text = billItem.itemName
      setTextColorRes(billItem.itemTextColor.resolveStatusAttr(null))
      setTuxFont(billItem.valueFont.resolveFontAttr(null))
    }
    summaryHolder.valueView.apply {
      text = billItem.valueText
      setTuxFont(billItem.valueFont.resolveFontAttr(null))
      setTextColorRes(billItem.valueColor.resolveStatusAttr(null))

      if (isCompact) {
        setStartSpacing(14.dp, this)
      } else {
        setStartSpacing(0, this)
      }
    }

    // populate original value, struck through unless the style is 1 or 2
    summaryHolder.subValueView.apply {
      val originalPrice = billItem.originalPrice
      if (originalPrice.isNotNullOrEmpty()) {
        val style = billItem.style
        if (style == 1 || style == 2) {
          hideView()
        } else {
          UiUtils.setVisibility(0, this)
          text = originalPrice
          setTuxFont(billItem.originalPriceFont.resolveFontAttr(null))
          setTextColorRes(billItem.originPriceColor.resolveStatusAttr(null))
          paint.flags = 16
          paint.isAntiAlias = true
        }
      } else {
        hideView()
      }
    }

    summaryHolder.iconView.apply {
      ViewUtils5.setVisibilityOf(
          if (billItem.hasPopup == true) View.VISIBLE else View.GONE, this)
      setTintColorRes(billItem.itemTextColor.resolveStatusAttr(null))
    }

    // populate sub items data
    val expandedMap = OrderSummaryUtils.expandedStates
    val expandingActive = expandedMap[billItem.itemType] != null
    if (expandingActive) {
      UiUtils.setVisibility(0, summaryHolder.chevronIcon)
      if (expandedMap[billItem.itemType] == true) {
        summaryHolder.chevronIcon.setIconRes(R.raw.icon_chevron_up)
        OrderSummaryUtils.populateBillItems(
            summaryHolder.detailLayout,
            summaryHolder.detailDivider,
            items = billItem.subItems,
            viewModel = cell.orderSubmitViewModel,
            fragment = cell.fragment,
            sourceName = sourceName,
            trackingParams = null,
        )
      } else {
        summaryHolder.chevronIcon.setIconRes(R.raw.icon_chevron_down)
        OrderSummaryUtils.populateBillItems(
            summaryHolder.detailLayout,
            summaryHolder.detailDivider,
            items = null,
            viewModel = cell.orderSubmitViewModel,
            fragment = cell.fragment,
            sourceName = sourceName,
            trackingParams = null,
        )
      }
      HandlerHook.viewPost(summaryHolder.titleView, ViewHolderRunnable(summaryHolder, 12))
      ViewUtils5.setClickListener(
          BillItemToggleClickListener(
            billItem,
            summaryHolder,
            summaryHolder,
            cell,
            this,
            optionMap
          ), summaryHolder.rowView)
    } else {
      summaryHolder.chevronIcon.hideView()
      ViewUtils5.setClickListener(StatelessClickListener(19), summaryHolder.rowView)
    }

    if (billItem.hasPopup != true) return

    cell.orderSubmitViewModel.subscribeState(AwS580S0100000_18(summaryHolder, 95))

    val billGroup = OrderSummaryUtils.createBillGroup(
      title = billItem.itemExplain,
      description = billItem.itemText,
      subItems = billItem.subItems,
    )

    // exposure tracking on the info icon
    summaryHolder.iconView.bindEventWithKey(
      listener = ExposureListener3(),
      keys = AFwS195S0000000_18.`get$arr$`(229),
      callback = OspLambda(optionMap, cell, 23),
      )

    ViewUtils5.setClickListener(
      SummaryPriceClickListener(
        holder = summaryHolder,
        cell = cell,
        trackingParams = optionMap,
        billItem = billItem,
        adapter = this,
        billGroup = billGroup),
      summaryHolder.iconView
    )
  }

  override fun onDetachedFromRecyclerView(
      recyclerView: RecyclerView,
  ) {
    super.onDetachedFromRecyclerView(recyclerView)
    OrderSummaryUtils.expandedStates.clear()
  }
}
