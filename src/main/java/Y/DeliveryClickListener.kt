package Y

import android.content.Context
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.ui.AddressEditTracker
import app.ui.AnchorPanelSheet
import app.ui.AnchorViewHolder
import app.ui.ClickDebounceRegistry
import app.ui.ClickOption
import app.ui.CommerceStatusUtils
import app.ui.CoroutineLauncher
import app.ui.DeliveryTracker
import app.ui.DistrictAdapter
import app.ui.DistrictViewHolder
import app.ui.ExpandableTextHolder
import app.ui.FloatParser
import app.ui.HostActivity
import app.ui.ModelBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.NextDayDeliveryView
import app.ui.PhotoStripLayout
import app.ui.PromptEventSource
import app.ui.PromptTextHolder
import app.ui.ResourceStrings
import app.ui.ScreenUtils
import app.ui.ScrollableParent
import app.ui.SheetActionCallback
import app.ui.SheetBuilder
import app.ui.TextPromptClickEmitter
import app.ui.ViewHost
import app.ui.ViewUtils
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.viewholder.PudoInfoItemViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.ExtraLogisticsInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS225S0000000_5

class DeliveryClickListener(
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = first as DistrictAdapter
                adapter.setSelectedPosition((second as DistrictViewHolder).bindingAdapterPosition)
                adapter.onDistrictSelected?.invoke(
                    (second as DistrictViewHolder).bindingAdapterPosition,
                    (third as District)
                )
            }
            1 -> {
                val data = first as LogisticDTO
                DeliveryTracker.trackEvent(
                    "next_day_delivery_info",
                    null,
                    null,
                    null,
                    null,
                    data.eventTrackInfo?.get("is_next_day_delivery"),
                    null,
                    null
                )
                val holder = second as ExtraLogisticsInfoViewHolder
                val panelViewModel = holder.viewModel.value as DeliveryPanelViewModel
                val pudoId = panelViewModel.selectedPudoId
                val dataObj = data.shippingFee?.priceVal
                val price = if (dataObj != null) FloatParser.toFloatOrNull(dataObj) else null
                val priceObj = data.shippingFee
                DeliveryTracker.trackPrice(
                    pudoId,
                    price,
                    priceObj?.currency,
                    null,
                    24
                )
                val tracker = third as ViewHost
                val context: Context = tracker.context
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val nextDayDeliveryView = NextDayDeliveryView(holder.itemView.context, null, 0)
                val navModel = ModelBuilder()
                val navTitle = NavTitle()
                navTitle.text = ResourceStrings.getString(R.string.hqu)
                navModel.title = navTitle
                val iconConfig = NavIconAction()
                iconConfig.reset()
                iconConfig.iconRes = R.raw.icon_x_mark_small
                iconConfig.setOnIconClick(SheetActionCallback(elapsedRealtime, holder, data))
                navModel.setEndActions(iconConfig)
                navModel.showBottomDivider = true
                val sheetBuilder = SheetBuilder(false, 0)
                val sheet: TuxSheet = sheetBuilder.sheet
                sheet.LLJJ = navModel
                sheet.LLJJI = null
                sheet.LLJILJIL = nextDayDeliveryView
                sheetBuilder.setSheetStyle(1)
                val sheetHeight = ScreenUtils.getDefaultSheetHeight().toInt()
                val commerceModel = sheetBuilder.sheet
                commerceModel.LLJJIJI = sheetHeight
                commerceModel.LLJILLL = true
                commerceModel.LLJJJJ = true
                commerceModel.LLJJJIL = false
                holder.bottomPanelFragment = commerceModel
                nextDayDeliveryView.commerceNextDayDeliveryShippingMethodFromXml.text =
                    data.deliveryName
                nextDayDeliveryView.commerceNextDayDeliveryExplainTitleFromXml.text =
                    data.logisticsDescription?.descriptionTitle
                val dataObj2 = nextDayDeliveryView.commerceNextDayDeliveryPriceFromXml
                val priceStr = data.shippingFee?.priceStr
                dataObj2.text = priceStr.toString()
                val resId = CommerceStatusUtils.getStatusColor(
                    data.shippingFee?.priceTextColor,
                    null
                )
                dataObj2.setTextColorRes(resId)
                val appendixTemplate = data.logisticsDescription?.appendixTemplate
                val footerText = appendixTemplate?.let {
                    RichTextUtil.toSpannable(it, nextDayDeliveryView, AFwS225S0000000_5.`get$arr$`(287))
                }
                nextDayDeliveryView.commerceNextDayDeliveryFooterFromXml.text = footerText
                ViewUtils.setHighlightColor(nextDayDeliveryView.commerceNextDayDeliveryFooterFromXml, 0)
                ViewUtils.setVisibility(0, nextDayDeliveryView.commerceNextDayDeliveryFooterSeparatorFromXml)
                val logisticsRichText = data.logisticsDescription?.logisticsRichText
                val timeSpannable = logisticsRichText?.let {
                    RichTextUtil.toSpannable(it, nextDayDeliveryView, AFwS225S0000000_5.`get$arr$`(288))
                }
                nextDayDeliveryView.commerceNextDayDeliveryTimeFromXml.text = timeSpannable
                val ssb = SpannableStringBuilder("")
                val dataObj3 = data.logisticsDescription
                if (dataObj3 != null) {
                    val descriptions = dataObj3.descriptions
                    if (descriptions != null) {
                        for (desc in descriptions) {
                            val descSpan = RichTextUtil.toSpannable(desc, null, AFwS225S0000000_5.`get$arr$`(286))
                            ssb.append(descSpan).append("\n\n")
                        }
                    }
                }
                nextDayDeliveryView.commerceNextDayDeliveryExplainBodyFromXml.text = ssb
                val bottomPanelFragment = holder.bottomPanelFragment
                if (bottomPanelFragment != null) {
                    bottomPanelFragment.show(
                        (context as HostActivity).supportFragmentManager,
                        "next_day_delivery"
                    )
                }
            }
            2 -> {
                val holder = first as AnchorViewHolder
                val sheet = second as List<*>?
                val rider = third as FragmentManager?
                if (!sheet.isNullOrEmpty()) {
                    if (sheet.size > 1) {
                        val fragment = AnchorPanelSheet(
                            holder.anchorView?.context,
                            sheet
                        )
                        if (rider != null) {
                            val dialog = fragment.dialog
                            dialog.show(rider, "KidsAnchorSelectionSheet")
                        }
                    }
                }
            }
            3 -> {
                val layout = first as PhotoStripLayout
                val item = second as SmartImageView
                val value = layout.selectedViews[item]
                if (value != null) {
                    if (value) {
                        val listener = layout.onItemClickListener
                        listener?.invoke(third as Aweme)
                    }
                }
            }
            4 -> {
                val holder = first as ExpandableTextHolder
                val isSelected = holder.arrowView.isSelected
                val lp = holder.contentView.layoutParams as ViewGroup.MarginLayoutParams
                if (isSelected) {
                    holder.textView.setText(second as SpannableString)
                    holder.labelView.setText(holder.textView.context.getString(R.string.j2f))
                    holder.arrowView.setImageResource(R.drawable.awk)
                    lp.topMargin = 0
                    ViewUtils.setLayoutParams(lp, holder.contentView)
                    holder.arrowView.setSelected(false)
                } else {
                    holder.textView.setText(third as SpannableString)
                    holder.labelView.setText(holder.textView.context.getString(R.string.iqt))
                    holder.arrowView.setImageResource(R.drawable.awl)
                    val marginVal = (ExpandableTextHolder.collapsedMargin.value as Number).toInt()
                    lp.topMargin = marginVal
                    ViewUtils.setLayoutParams(lp, holder.contentView)
                    holder.arrowView.setSelected(true)
                    // Scroll the nearest scrollable ancestor (at most 10 levels up) back to the top
                    var child: View = holder.contentView
                    for (i in 0 until 10) {
                        val parent = child.parent
                        if (parent !is View) {
                            break
                        }
                        if (parent is ScrollableParent) {
                            parent.scrollTo(0, 0)
                            break
                        }
                        child = parent
                    }
                }
                holder.onToggle?.onClick(view)
            }
            5 -> {
                // Ignore further clicks on the same view until the delayed reset runs
                val key = (first as View).hashCode()
                val lastClicks = ClickDebounceRegistry.lastClicks
                val entry = lastClicks[key]
                if (entry == null || !entry) {
                    lastClicks[key] = true
                    ViewUtils.postDelayed(
                        800L,
                        (first as View).handler,
                        ARunnableS2S0001000_5(key, 1)
                    )
                    val option = second as ClickOption
                    option.clickListener.onClick(third as View)
                }
            }
            6 -> {
                val holder = first as PromptTextHolder
                val viewTyped = holder.viewTyped
                if (viewTyped != null) {
                    val lifecycle = second as Lifecycle
                    val sourceHolder = third as PromptEventSource
                    val lifecycleScope = lifecycle.coroutineScope
                    CoroutineLauncher.launch(
                        lifecycleScope,
                        null,
                        null,
                        TextPromptClickEmitter(sourceHolder, viewTyped, holder, null),
                        3
                    )
                }
            }
            7 -> {
                val addressHolder = first as PudoInfoItemViewHolder
                val model = addressHolder.getViewModel()
                model.isLoading = true
                val image = second as SmartImageView
                ViewUtils.setVisibility(8, image)
                val onProgressDismiss = third as Function0<*>
                onProgressDismiss.invoke()
                val vm = addressHolder.getViewModel().canShowPickup
                AddressEditTracker.reportEvent(
                    vm,
                    "pickup_location_business_hours",
                    null,
                    null,
                    6
                )
            }
        }
    }
}
