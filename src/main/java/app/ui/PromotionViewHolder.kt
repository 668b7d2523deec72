/*
 * Fills a flow-layout container with a promotion badge: a plain factory view, or a countdown badge
 * for type 4 items and half-price styles with a positive numeric end time. The countdown path
 * builds a CountDownManager from the sellingInfo times and the item's start and end times, and
 * every state update goes through updateFlashSale, which adds or removes the badge and, inside the
 * last 24 hours, a formatted timer child. shown tracks whether a badge is in the container, and
 * destroy cancels the countdown.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.ss.android.ugc.aweme.ecommercebase.promotion.data.PromotionLabel
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.SellingItem
import com.ss.android.ugc.tiktok.lite.R

class PromotionViewHolder<T : ViewGroup>(
    layout: SingleLineFlowLayout,
    promotionViewCreator: PromotionViewCreator,
    sellingViewCreator: SellingPointViewCreator,
) : FadeableView<T, PromotionSellingInfo>(layout), Destroyable {

    /**
     * Created on the first state 2 update and cleared when any other state arrives.
     */
    var flashSaleView: CountDownTextView? = null
    var countDown: CountDownManager? = null
    var shown = false
    var promotionItem: PromotionItem? = null
    var sellingItem: SellingItem? = null

    @Suppress("UNCHECKED_CAST")
    val itemViewFactory: PromotionViewFactory<T> = promotionViewCreator as PromotionViewFactory<T>

    @Suppress("UNCHECKED_CAST")
    val sellingViewFactory: SellingPointViewFactory<T> = sellingViewCreator as SellingPointViewFactory<T>
    val labels = mutableListOf<PromotionLabel>()

    var extraParams: Map<String, String>? = null
    var reportParams: Map<String, Any?>? = null
    var isCountDownType = false

    fun showPromotion(
        promotionItem: PromotionItem,
        sellingInfo: PromotionSellingInfo,
        maxLines: Int?
    ) {
        // endTime is a string, so a non-numeric or non-positive value sends even a type 4 item
        // down the plain view path.
        val end = promotionItem.endTime?.toLongOrNull()
        val hasCountDown = (promotionItem.type == 4 || PromotionStyles.isHalfPriceStyle(promotionItem.style))
                && end != null && end > 0L
        if (hasCountDown) {
            if (promotionItem.type == 4) {
                isCountDownType = true
            }
            val createdAt = sellingInfo.createTime
            val now = sellingInfo.serverTime
            countDown = CountDownManager().apply {
                val config = CountDownFactory.create(
                    createdAt,
                    now,
                    promotionItem.startTime,
                    promotionItem.endTime
                )
                // A null config leaves this item with no countdown and no badge.
                if (config != null) {
                    setConfig(config)
                    if (isInTime()) {
                        setConfig(config)
                        if (isInTime()) {
                            // Each update redraws the badge and sets its label: the item name if
                            // present, else a string resource for type 4 and an empty string
                            // otherwise.
                            setOnStateUpdateListener { state, time ->
                                updateFlashSale(state, promotionItem, time, maxLines)
                                val title = when (promotionItem.type) {
                                    4 ->
                                        context.resources.getString(R.string.kif)
                                    else -> ""
                                }
                                flashSaleView?.setCountDowInfo(promotionItem.name ?: title)
                            }
                            CountDownManager.start(this)
                            Logger.log("count down first show state = $state")
                            // Draws the first state at once from remainingTime instead of waiting
                            // for the first update.
                            updateFlashSale(state, promotionItem, remainingTime, maxLines)
                            val title = when (promotionItem.type) {
                                4 ->
                                    context.resources.getString(R.string.kif)
                                else -> ""
                            }
                            flashSaleView?.setCountDowInfo(promotionItem.name ?: title)
                        } else Logger.log("count down is out of time")
                    } else Logger.log("count down is out of time")
                }
            }
        } else {
            // Plain path: one static view is added and the holder counts as shown.
            val child = itemViewFactory.createView(container, promotionItem, false)
            (container as ViewGroup).addView(
                child,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            shown = true
        }
    }

    fun updateFlashSale(
        state: Int,
        promotionItem: PromotionItem,
        remaining: Long,
        maxLines: Int?
    ) {
        // Only state 2 keeps a badge; any other state removes the existing one and resets shown.
        if (state == 2) {
            // The badge is made once; if the factory returns something other than a
            // CountDownTextView, nothing is added and the timer steps below find no view.
            if (flashSaleView == null) {
                (itemViewFactory.createView(container, promotionItem, true)
                        as? CountDownTextView)?.let {
                    (container as ViewGroup).addView(
                        it,
                        ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    flashSaleView = it
                }
            }
            // The time is only shown within the last 24 hours.
            if (remaining <= 86400000L) {
                flashSaleView?.let { fsv ->
                    if (fsv.countDownView == null) {
                        // The timer child is added once, its width set to the measured width of
                        // the sample 23:59:59 plus 4dp.
                        val countDownView = CountdownTextView(fsv.context).apply {
                            setTuxFont(fsv.fontSize)
                            setTextColorRes(R.attr.e8)
                            setMaxLines(1)
                            maxLines?.let { setSampleTime(it, dp(4).roundToPx(), "23:59:59") }
                        }
                        fsv.countDownView = countDownView
                        val width = countDownView.paint.measureText("23:59:59")
                            .toInt() + dp(4).roundToPx()
                        fsv.addView(fsv.countDownView, LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT).apply { marginStart = 4.dpToPx() })
                    }
                    // Visibility changes only when spacing changes: remaining from 0 to 24 hours
                    // shows the timer, a negative remaining hides it.
                    val spacing =
                        if (remaining in 0L..86400000L) 2 else 1
                    if (fsv.spacing != spacing) {
                        fsv.spacing = spacing
                        ViewUtils.setVisibility(fsv.countDownView, if (spacing == 2) View.VISIBLE else View.GONE)
                    }
                    // The first field is hour % 24: 3,723,000 ms gives 3723 s, 62 min and 1 h, so
                    // 01:02:03. When maxLines is 1 and that field is 0 it is dropped, so 125,000
                    // ms shows 02:05; a null maxLines counts as 0 and keeps the field.
                    fsv.countDownView?.text = (maxLines ?: 0).let { lines ->
                        val seconds = remaining / 1000
                        val minute = seconds / 60
                        val hour = minute / 60
                        val second = seconds % 60
                        val realMinute = minute % 60
                        val day = hour % 24
                        StringBuilder().apply {
                            if (lines != 1 || day > 0) {
                                append(if (day < 10) "0$day" else day)
                                append(':')
                            }
                            append(if (realMinute < 10) "0$realMinute" else realMinute)
                            append(':')
                            append(if (second < 10) "0$second" else second)
                        }.toString()
                    }
                }
            }
            shown = true
        } else {
            Logger.log("no need to show flash sale, currentState = $state")
            flashSaleView?.let {
                ViewUtils.removeFromParent(it, container as ViewGroup)
            }
            flashSaleView = null
            shown = false
        }
    }

    /**
     * Stops the countdown manager made in showPromotion; with none created this does nothing.
     */
    override fun destroy() {
        countDown?.cancel()
    }
}
