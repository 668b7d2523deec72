/*
 * Renders a flash-sale promotion card in a product feed and keeps its countdown current. bind
 * reads the flash-sale data from the feed card, styles the banner, divider, digit boxes and dots,
 * and sets up the click and a one-time impression tracking. It also subscribes the holder to a
 * timer shared per activity id. The timer calls invoke with the remaining milliseconds, and
 * getCountDownTextView chooses between a day count and an hh:mm:ss row. detachFromTimer keeps the
 * unsubscribe for the last timer, so a rebind leaves the earlier timer before it joins the next
 * one.
 */
package app.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.VoucherCountdown
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.showcase.settings.EcomStoreFgYkModel
import com.ss.android.ugc.tiktok.lite.R

/**
 * Flash sale card: shows the campaign title and a live countdown fed by a shared
 * countdown timer, which calls [invoke] with the remaining milliseconds.
 */
class FlashSaleViewHolder(
    parent: ViewGroup,
    val viewModel: SeaPdpViewModel
) : ProductFeedViewHolder(FeedCardView(parent.context)), (Long) -> Unit {

    // Under one day left: zero-padded hours, minutes and seconds in the x6g row.
    // One day or more: the x6g row is hidden and z4t shows the number of days.
    private fun getCountDownTextView(container: LinearLayout?, num: TuxTextView?, time: Long) {
        // time is in milliseconds
        if (time <= 0L) {
            // Zero or negative time shows 00:00:00 in the row and hides the day count.
            ViewUtils.setVisibility(View.VISIBLE, container)
            ViewUtils.updateVisibility(num, View.GONE)
            itemView.findViewById<TextView>(R.id.yy9).text = "00"
            itemView.findViewById<TextView>(R.id.z5t).text = "00"
            itemView.findViewById<TextView>(R.id.zgs).text = "00"
            return
        }
        // Example: 93,784,000 ms gives t = 93784 s, so seconds 4, minutes 3, hours 2 and days 1,
        // which takes the day branch. 3,725,000 ms gives 01:02:05.
        val t = time / 1000
        val seconds = t % 60
        val minutes = t / 60 % 60
        val hours = t / 60 / 60 % 24
        val days = t / 60 / 60 / 24
        if (days >= 1) {
            ViewUtils.setVisibility(View.GONE, container)
            ViewUtils.updateVisibility(num, View.VISIBLE)
            // days sets both the plural form and the format argument.
            itemView.findViewById<TextView>(R.id.z4t).text = itemView.context.resources.getQuantityString(
                R.plurals.ge,
                days.toInt(),
                days
            )
        } else {
            ViewUtils.setVisibility(View.VISIBLE, container)
            ViewUtils.updateVisibility(num, View.GONE)
            // hours is below 24 here, so each field pads to exactly two digits.
            itemView.findViewById<TextView>(R.id.yy9).text =
                if (hours < 10) "0$hours" else "$hours"
            itemView.findViewById<TextView>(R.id.z5t).text =
                if (minutes < 10) "0$minutes" else "$minutes"
            itemView.findViewById<TextView>(R.id.zgs).text =
                if (seconds < 10) "0$seconds" else "$seconds"
        }
    }

    override fun bind(feed: Feed, position: Int, payload: BindPayload) {
        // If the card has no promotion or flash-sale data, bind returns before any view is
        // touched, and the views keep whatever an earlier bind set.
        val promotionData = feed.card?.pdpShopPromotionData ?: return
        val flash = promotionData.flashSaleInfo ?: return

        itemView.findViewById<TextView>(R.id.title).text = flash.title
        itemView.findViewById<TuxIconView>(R.id.ji4).setTintColorRes(R.attr.g8)
        itemView.findViewById<TuxTextView>(R.id.title).setTextColorRes(R.attr.g8)


        // Rounded, outlined background for the flash sale banner.
        itemView.findViewById<View>(R.id.hxv).apply {
            background = GradientDrawableBuilder().apply {
                backgroundColorRes = R.attr.g6
                strokeWidth = ScreenUtils.borderWidth
                strokeColorRes = R.attr.g7
                cornerRadius = DimensionUtils.dpToPx(8)
            }.build(itemView.context)
        }

        // Live countdown
        val startTime = flash.startTime?.toLongOrNull()
        // A missing or unparsable time yields null, which skips the countdown set-up entirely.
        val endTime = flash.endTime?.toLongOrNull()
        if (startTime != null && endTime != null && startTime <= endTime) {
            val activityId = flash.activityId.orEmpty()
            // Leaving the previous timer first keeps a recycled holder from being registered on
            // two timers at once.
            detachFromTimer?.invoke()
            // Holders with the same activity id share one timer. A missing id maps to the empty
            // key.
            val timer = CountdownTimerCache.getOrCreate(activityId)
            timer.addListener(this)
            detachFromTimer = { timer.removeListener(this@FlashSaleViewHolder) }
            // start runs on every successful bind, including a rebind to the same timer.
            timer.start(VoucherCountdown(0, startTime, endTime, null, false, null, null))
            // Unless the named flag is in the disable list, the view model also queues a removal
            // of this listener among its dispose actions.
            if (!(EcomStoreFgYkSettings.model.value as EcomStoreFgYkModel).disableList
                    .contains("fix_pdp_shop_leak_revert")) {
                @Suppress("UNCHECKED_CAST")
                (viewModel.disposeActions as ArrayList<() -> Unit>).add {
                    timer.removeListener(this@FlashSaleViewHolder)
                }
            }
        }

        // Dashed line background.
        itemView.findViewById<View>(R.id.fmp).background =
            GradientDrawable().apply {
                val bgColor = ThemeAttrResolver.resolveColor(R.attr.gc, itemView.context)
                // If the attribute does not resolve, the line gets neither color nor stroke.
                if (bgColor != null) {
                    setColor(bgColor)
                    // The stroke is 1 dp wide, with 2 dp dashes and 4 dp gaps.
                    setStroke(
                        DimensionUtils.dpToPx(1).toInt(),
                        bgColor,
                        DimensionUtils.dpToPx(2),
                        DimensionUtils.dpToPx(4)
                    )
                }
                shape = GradientDrawable.LINE
            }

        // These are the three hour, minute and second boxes that invoke fills in.
        for (tv in listOf(
            itemView.findViewById<TuxTextView>(R.id.yy9),
            itemView.findViewById<TuxTextView>(R.id.z5t),
            itemView.findViewById<TuxTextView>(R.id.zgs)
        )) {
            tv.background = GradientDrawableBuilder().apply {
                cornerRadius = DimensionUtils.dpToPx(4)
                backgroundColorRes = R.attr.zc
            }.build(itemView.context)
        }

        for (dot in listOf<View>(
            itemView.findViewById(R.id.fqc),
            itemView.findViewById(R.id.fqd),
            itemView.findViewById(R.id.fqe),
            itemView.findViewById(R.id.fqf)
        )) {
            dot.background = GradientDrawableBuilder().apply {
                cornerRadius = DimensionUtils.dpToPx(2)
                backgroundColorRes = R.attr.z_
            }.build(itemView.context)
        }

        // Click handling for the flash sale banner.
        ViewUtils.onClick({
            // The click handler uses the promotionData from the latest bind.
            viewModel.onShopPromotionClick(promotionData)
        }, itemView)

        // Impression tracking is registered only once per holder.
        if (!listenersAttached) {
            // The flag is per holder, so the impressions are registered only on the first bind,
            // even if the holder later shows other feed items.
            listenersAttached = true
            // runWhenReady defers each event until the tracker is ready. If pdpTracker is null,
            // nothing is tracked, but the flag still stays set.
            viewModel.pdpTracker?.runWhenReady(fun() {
                viewModel.track("pdp_page_store_tab_exp") { mapOf("sale" to "flash_purchase") }
            })
            viewModel.pdpTracker?.runWhenReady(fun() {
                viewModel.track("pdp_shop_sale_banner_impression") { mapOf("sale_type" to "flash_purchase") }
            })
        }
    }

    /**
     * The shared timer calls this method on each tick, and the views are looked up again every
     * time.
     */
    override fun invoke(ms: Long) {
        val cntContainer = itemView.findViewById<LinearLayout>(R.id.x6g)
        val dSeconds = itemView.findViewById<TuxTextView>(R.id.z4t)
        getCountDownTextView(cntContainer, dSeconds, ms)
    }

    var listenersAttached = false

    private var detachFromTimer: (() -> Unit)? = null
}
