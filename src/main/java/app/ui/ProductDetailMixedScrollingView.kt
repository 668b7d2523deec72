/*
 * Shows a rotating product strip that switches between two price views, each time filling the one
 * about to appear with the rating and sales count, a promotion badge, or the prices, depending on
 * the type code at the current index. The view picks a lifecycle owner while it is being built and
 * registers its handler with it. On resume the handler posts a message to the main looper every 2
 * seconds. Each message advances the index, binds the hidden child and flips to it, and pause or
 * destroy clears the queue.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ViewSwitcher
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.ecommerce.ug.common.bean.EcUgProduct
import com.ss.android.ugc.aweme.ecommercebase.view.coupon.FlashSaleModel
import com.ss.android.ugc.aweme.services.enableViewSAFLifecycleRefactor
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.math.floor

class ProductDetailMixedScrollingView(context: Context, attrs: AttributeSet) : ViewSwitcher(context, attrs) {
    /**
     * Holds this view only through a weak reference, so queued messages do not keep it alive; it
     * is also the lifecycle observer registered in init.
     */
    @JvmField
    val scrollingHandler = ScrollingHandler(WeakReference(this))
    /**
     * Read only on resume and pause; while false, lifecycle events neither start nor stop the
     * rotation.
     */
    @JvmField
    var isAutoScrollEnabled = false
    /**
     * True between a resume that started the message chain and the pause that cleared it, so
     * repeated resumes do not queue a second chain.
     */
    @Volatile
    @JvmField
    var isScrolling = false
    /**
     * Type codes in display order: 1 and 2 select the rating/sales and promotion sections in
     * bindItem, and any other value shows the prices.
     */
    @JvmField
    val itemTypes: MutableList<Int> = ArrayList()
    /**
     * Index into itemTypes of the item currently shown; the handler wraps it back to 0 past the
     * last entry.
     */
    @JvmField
    var position = 0
    @JvmField
    var product: EcUgProduct? = null

    /**
     * ViewSwitcher alternates between two children, so both slots get a price view that bindItem
     * can refill.
     */
    init {
        addView(
            ProductPriceView(
                context
            )
        )
        addView(
            ProductPriceView(
                context
            )
        )
        if (enableViewSAFLifecycleRefactor) {
            run {
                var owner: LifecycleOwner = ContextLifecycleUtils.findLifecycleOwner(context) ?: return@run
                // An embedded activity hands observation to its left-side host fragment; if that
                // fragment is missing or of another type, no observer is added, and lifecycle
                // events never start the rotation.
                if (owner is SafActivity && owner is ItemMarker) {
                    // Embedded pages only observe the lifecycle of their host fragment
                    val component = SafActivityEmbeddingPlugin.findVerticalLeftSideActivityFragmentOrNull(
                        owner as EmbeddingActivity
                    )
                    if (component !is ProductHostFragment) return@run
                    owner = component as Fragment
                }
                owner.lifecycle?.addObserver(scrollingHandler)
            }
        } else {
            run run2@{
                val owner = ViewLifecycleUtils.findLifecycleOwner(this) ?: return@run2
                owner.lifecycle?.addObserver(scrollingHandler)
            }
        }
        // Enter and exit animations played by each showNext call.
        inAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.c5
        )
        outAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.c6
        )
    }

    /**
     * Fills one price view for itemTypes[position] from product, hides the other sections, and
     * records which title tag is showing; the handler calls it on the hidden child just before
     * flipping.
     */
    fun bindItem(view: View?) {
        // If the index has no entry, for example when itemTypes is empty, the view is left exactly
        // as it was.
        val type = CollectionUtils.getOrNull(position, itemTypes) ?: return
        if (view !is ProductPriceView) return
        val product = product
        if (product == null) {
            val oldVisibility = view.visibility
            view.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, view)
            // Set directly rather than through recordTitleTag, so the empty tag replaces even the
            // combined value.
            TitleTagTracker.titleTag = ""
            return
        }
        val oldVisibility = view.visibility
        view.visibility = View.VISIBLE
        VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, view)
        // All three sections start hidden; each branch below shows only its own section and
        // returns, and a branch that shows nothing falls through to the price section.
        ViewUtils.setLinearLayoutVisibility(View.GONE, view.llPriceFromXml)
        ViewUtils.setLinearLayoutVisibility(View.GONE, view.llRatingSalesFromXml)
        ViewUtils.setFrameLayoutVisibility(View.GONE, view.flPromotionFromXml)
        when (type) {
            // Type 1 without sales info falls through to the prices.
            1 -> if (ProductSalesUtil.hasSalesInfo(product)) {
                val rating = product.productRating
                val ratingsShown: Boolean
                // A rating of null, 0 or below hides both the bar and the number. A rating of 4.7
                // gives 9.4 half steps, floored to 9, so the bar shows 4.5 while the text keeps
                // 4.7; a rating of 6.2 is clamped to 5.
                if (rating != null && rating > 0f) {
                    val ratingBar = view.ratingBarFromXml
                    val oldRatingVisibility = ratingBar.visibility
                    ratingBar.visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(oldRatingVisibility, View.VISIBLE, ratingBar)
                    // Rounded down to the nearest half star
                    view.ratingBarFromXml.value = MathUtils.clamp(
                        (floor(rating / 0.5) * 0.5).toFloat(),
                        0f,
                        5f
                    )
                    ViewUtils.setTextViewVisibility(view.tvRatingFromXml, View.VISIBLE)
                    view.tvRatingFromXml.text = rating.toString()
                    ratingsShown = true
                } else {
                    val ratingBar = view.ratingBarFromXml
                    val oldRatingVisibility = ratingBar.visibility
                    ratingBar.visibility = View.GONE
                    VisibilityMonitor.onVisibilityChanged(oldRatingVisibility, View.GONE, ratingBar)
                    ViewUtils.setTextViewVisibility(view.tvRatingFromXml, View.GONE)
                    ratingsShown = false
                }
                val soldCountStr = product.soldCountStr
                val salesShown: Boolean
                // A null or blank count hides the sales text.
                if (!soldCountStr.isNullOrBlank()) {
                    ViewUtils.setTextViewVisibility(view.tvSalesFromXml, View.VISIBLE)
                    view.tvSalesFromXml.text = soldCountStr
                    salesShown = true
                } else {
                    ViewUtils.setTextViewVisibility(view.tvSalesFromXml, View.GONE)
                    salesShown = false
                }
                // The divider appears only when both the rating and the sales text are visible.
                if (ratingsShown && salesShown) {
                    ViewUtils.setViewVisibility(View.VISIBLE, view.dividerRatingSalesFromXml)
                } else {
                    ViewUtils.setViewVisibility(View.GONE, view.dividerRatingSalesFromXml)
                }
                ViewUtils.setLinearLayoutVisibility(View.VISIBLE, view.llRatingSalesFromXml)
                ProductPriceView.recordTitleTag("title_volume_score")
                return
            }
            2 -> {
                // Only the first promotion item with style 50 is used; if there is none, type 2
                // falls through to the prices.
                val promotionItem = product.promotionView?.promotion_items?.firstOrNull { it.style == 50 }
                if (promotionItem != null) {
                    val context = view.context
                    val flPromotion = view.flPromotionFromXml
                    val startRealtime = product.receivedElapsedRealtime
                    if (promotionItem.style == 50) {
                        val badgeView = PromotionBadgeView(context)
                        if (promotionItem.type == 11) {
                            // An emphasize_icon value that is not empty becomes a one-element icon
                            // list; otherwise the item's own icon URLs are used, and the item name
                            // moves to the extra text.
                            val icons = promotionItem.extraProperty?.firstOrNull { it.propertyName == "emphasize_icon" }?.propertyValue?.takeIf {
                                it.isNotEmpty()
                            }?.let {
                                Collections.singletonList(it)
                            } ?: promotionItem.icon?.urls
                            val emphasizeName = promotionItem.extraProperty?.firstOrNull { it.propertyName == "emphasize_name" }?.propertyValue
                            badgeView.bindPromotion(emphasizeName, icons)
                            badgeView.tvPromotionExtraFromXml.text = promotionItem.name
                        } else {
                            val icons = promotionItem.icon?.urls
                            badgeView.bindPromotion(promotionItem.name, icons)
                            if (promotionItem.type == 4) {
                                val countDown = promotionItem.countDown
                                if (countDown != null) {
                                    // The remaining time is the parsed count minus whole seconds
                                    // elapsed since the product was received. For example, a count
                                    // of 7200 received 600 seconds ago leaves 6600. A count that
                                    // cannot be parsed leaves the extra text as it is.
                                    val totalSeconds = NumberUtils.parseLongOrNull(countDown)
                                    if (totalSeconds != null) {
                                        val leftCd = totalSeconds - (SystemClock.elapsedRealtime() - startRealtime) / 1_000L
                                        // The badge shows a countdown only for 1 to 86400
                                        // remaining seconds; any other result hides the extra
                                        // text.
                                        if (leftCd >= 0L && 1L <= leftCd && leftCd < 86_401L) {
                                            ViewUtils.setTextViewVisibility(badgeView.tvPromotionExtraFromXml, View.VISIBLE)
                                            val mCountdown = FlashSaleCountdown()
                                            // Values under 3600 are shown in minutes, so 1800
                                            // becomes "30M". Larger values are divided by 3600 and
                                            // rounded up by one, so 6600 becomes "2h".
                                            val listener: (Long, Long, Long, Long) -> Unit = { leftTime, _, _, _ ->
                                                badgeView.tvPromotionExtraFromXml.text = if (leftTime < 3_600) {
                                                    "${leftTime / 60}M"
                                                } else {
                                                    "${leftTime / 3_600 + 1}h"
                                                }
                                            }
                                            if (!mCountdown.listeners.contains(listener)) {
                                                mCountdown.listeners.add(listener)
                                            }
                                            val model = FlashSaleModel(leftCd.toString())
                                            // The countdown starts from leftCd through a tick task
                                            // posted to the countdown's own handler, with a 1000
                                            // ms step.
                                            ViewUtils.postRunnable(
                                                mCountdown.timerHandler,
                                                CountdownTickTask(mCountdown, model, 1_000L)
                                            )
                                        } else {
                                            ViewUtils.setTextViewVisibility(badgeView.tvPromotionExtraFromXml, View.GONE)
                                        }
                                    }
                                }
                            }
                        }
                        // Any earlier badge is removed first, so rebinding the same child does not
                        // stack badges.
                        ViewUtils.removeAllChildren(flPromotion)
                        flPromotion.addView(badgeView)
                    }
                    ViewUtils.setFrameLayoutVisibility(View.VISIBLE, view.flPromotionFromXml)
                    ProductPriceView.recordTitleTag("title_tag")
                    return
                }
            }
        }
        // The sales price is formatted only when both the currency symbol and the price string are
        // non-empty; otherwise the text is cleared.
        val currencySymbol = CurrencyUtils.getCurrencySymbol(product.price?.currency)
        val minSalesPrice = product.price?.minSalesPrice
        view.tvProductSalesPriceFromXml.text =
            if (minSalesPrice != null && currencySymbol.isNotEmpty() && minSalesPrice.isNotEmpty()) {
                PriceTextBuilder().apply {
                    setPrice(0, minSalesPrice, currencySymbol, "")
                    priceTextStyle = 72
                    symbolTextStyle = 32
                    colorAttr = R.attr.e6
                    strikeThrough = false
                }.build(view.context)
            } else {
                ""
            }
        // The original price uses the same condition, with its own styles and a strike-through.
        val minOriginalPrice = product.price?.minOriginalPrice
        view.tvProductOriginalPriceFromXml.text =
            if (minOriginalPrice != null && currencySymbol.isNotEmpty() && minOriginalPrice.isNotEmpty()) {
                PriceTextBuilder().apply {
                    setPrice(0, minOriginalPrice, currencySymbol, "")
                    priceTextStyle = 71
                    symbolTextStyle = 71
                    colorAttr = R.attr.a0u
                    strikeThrough = true
                }.build(view.context)
            } else {
                ""
            }
        ViewUtils.setLinearLayoutVisibility(View.VISIBLE, view.llPriceFromXml)
        ProductPriceView.recordTitleTag("title_price")
    }

    /**
     * Runs on the main looper and serves both as the timer for the rotation and as the lifecycle
     * observer that starts and stops it.
     */
    class ScrollingHandler(@JvmField val viewRef: WeakReference<ProductDetailMixedScrollingView>) : BPEAHandler(Looper.getMainLooper()), LifecycleEventObserver {
        override fun handleMessage(msg: Message) {
            TraceHelper.beginSection("VSAProductDetailMixedScrollingView\$ScrollingHandler@3afa.handleMessage")
            // Once the view has been collected, the message does nothing and schedules nothing, so
            // the chain ends.
            viewRef.get()?.let {
                ++it.position
                // Wraps around: with three types, index 2 becomes 3, which is past the last entry,
                // so it resets to 0.
                if (it.position > it.itemTypes.size - 1) {
                    it.position = 0
                }
                // The hidden child is bound before showNext so the enter animation already shows
                // the new content.
                it.bindItem(it.nextView)
                it.showNext()
                // Each message schedules the next one, which keeps the rotation going until the
                // queue is cleared.
                it.scrollingHandler.sendEmptyMessageDelayed(0, 2_000)
            }
            TraceHelper.endSection("VSAProductDetailMixedScrollingView\$ScrollingHandler@3afa.handleMessage")
        }

        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                // Any pending messages are cleared before the first delayed message is queued, so
                // only one chain runs.
                Lifecycle.Event.ON_RESUME -> viewRef.get()?.takeIf {
                    it.isAutoScrollEnabled && !it.isScrolling
                }?.let {
                    it.isScrolling = true
                    it.scrollingHandler.removeCallbacksAndMessages(null)
                    it.scrollingHandler.sendEmptyMessageDelayed(0, 2_000)
                }
                Lifecycle.Event.ON_PAUSE -> viewRef.get()?.takeIf {
                    it.isAutoScrollEnabled && it.isScrolling
                }?.let {
                    it.isScrolling = false
                    it.scrollingHandler.removeCallbacksAndMessages(null)
                }
                // Clears the queue without touching isScrolling.
                Lifecycle.Event.ON_DESTROY -> viewRef.get()?.let {
                    it.scrollingHandler.removeCallbacksAndMessages(null)
                }
                else -> {
                }
            }
        }
    }
}
