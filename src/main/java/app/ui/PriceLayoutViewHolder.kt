/*
 * Binds a price model onto a set of text views: a hidden-price label, the main currency price, an
 * original price, a discount tag, a deposit line and an after-coupon price. Each view is fetched
 * from the factory the first time its section has text, then cached in a field and reused by later
 * bind calls. A section with empty data hides any cached view and never creates one. Optional
 * priceStyle colours and fonts override the views' own styling when priceStyle is set before bind.
 * A display mode of 1 skips every other section and shows only the hide text.
 */
package app.ui

import Y.ARunnableS114S0100000_29
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import java.io.IOException

class PriceLayoutViewHolder<T : ViewGroup>(view: ViewGroup, factory: PriceViewFactory, val defaultPriceSize: Int) : FadeableTaggedView<T, UsPriceInfoWithCurrency>(view, "price_layout") {

    /**
     * Each view field stays null until its section first has text, and is reused afterwards; bind
     * only hides these views, never clears the fields.
     */
    var priceView: CurrencyTextView? = null

    var originalPriceView: TuxTextView? = null

    var discountView: TuxTextView? = null

    var hideView: TuxTextView? = null

    var promotionView: TuxTextView? = null

    var depositView: TuxTextView? = null

    /**
     * When null, views keep their own colours and the discount text always gets brackets.
     */
    var priceStyle: PriceConfigHolder? = null

    @Suppress("UNCHECKED_CAST")
    val viewFactory: PriceViewProvider<T> = factory as PriceViewProvider<T>

    /**
     * Replaces defaultPriceSize when the price has more than 7 characters once separators are
     * removed.
     */
    val largePriceSize = 2

    @Throws(IOException::class)
    fun bind(priceInfo: UsPriceInfoWithCurrency) {
        var priceSize = defaultPriceSize
        // Returning here leaves every other view exactly as earlier bind calls set it.
        if (priceInfo.priceDisplayMode == 1) {
            val priceHideInfo = priceInfo.priceHideInfo
            // Without hide text, only an existing hide view is set to 8 (View.GONE); none is
            // created.
            if (priceHideInfo == null || !StringParser.isNotEmpty(priceHideInfo.displayText)) {
                hideView?.let {
                    ViewUtils5.setVisibility(it, 8)
                }
                return
            }
            if (hideView == null) {
                 hideView = viewFactory.findHideView(view)
            }
            hideView!!.text = priceHideInfo.displayText
            ViewUtils5.setVisibility(hideView!!, 0)
            return
        }
        priceInfo.priceNum.let {
            if (it == null || !StringUtils.isNotEmpty(it)) {
                priceView?.let { view ->
                    ViewUtils5.applyVisibility(view, 8)
                }
            } else {
                // Group and decimal separators are not counted in the price length
                var stringBuilder = StringBuilder()
                // Example: "1,234,567.89" becomes "123456789", which is 9 characters, so
                // largePriceSize applies; "9,999.99" becomes "999999", 6 characters, so
                // defaultPriceSize stays.
                for (ch in it) {
                    if (',' != ch && '.' != ch && '\'' != ch) {
                        stringBuilder.append(ch)
                    }
                }
                if (stringBuilder.toString().length > 7) {
                    priceSize = largePriceSize
                }
                val currencyFirst = priceInfo.currencyFirst
                // currencyFirst only matters on this first lookup; later binds reuse the view
                // built with the first call's value.
                if (priceView == null) {
                    priceView = viewFactory.findPriceView(view, currencyFirst)
                }
                val currencyText = priceInfo.currencyText
                // A null currency or prefix keeps whatever the reused view showed before.
                if (currencyText != null) {
                    priceView!!.setCurrencyText(currencyText)
                }
                val pricePrefix = priceInfo.pricePrefix
                if (pricePrefix != null) {
                    priceView!!.setPricePrefix(pricePrefix)
                }
                priceView!!.setPriceNumText(it)
                priceView!!.setPriceSize(priceSize)
                // The colour is resolved against the price view's context and applied only when
                // resolution yields a value.
                priceStyle?.let { priceConfigHolder ->
                    priceConfigHolder.formatAvailablePriceConfig?.color?.let { dynamicColor ->
                        dynamicColor.resolveColor(priceView!!.context, true)?.let { resolvedColor ->
                            priceView?.setColor(resolvedColor)
                        }
                    }
                }
                ViewUtils5.applyVisibility(priceView!!, 0)
            }
        }
        priceInfo.originPrice.let { originPrice ->
            if (originPrice == null || !StringUtils.isNotEmpty(originPrice)) {
                originalPriceView?.let {
                    ViewUtils5.setVisibility(it, 8)
                }
            } else {
                if (originalPriceView == null) {
                    originalPriceView = viewFactory.findOriginPriceView(view)
                }
                // Example: currency "$" and origin price "20" give "$20" when currencyFirst is
                // true and "20$" otherwise; a null currency adds nothing.
                originalPriceView!!.text = if (priceInfo.currencyFirst) {
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(priceInfo.currencyText ?: "").append(originPrice))
                } else {
                    StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append(originPrice).append(priceInfo.currencyText ?: ""))
                }
                // Unlike the main price, this colour comes from getColorInt without a context.
                priceStyle?.let { priceConfigHolder ->
                    priceConfigHolder.originPriceConfig?.color?.let { dynamicColor ->
                        dynamicColor.getColorInt()?.let { intColor ->
                            originalPriceView!!.setTextColor(intColor)
                        }
                    }
                }
                ViewUtils5.setVisibility(originalPriceView!!, 0)
            }
        }
        priceInfo.discountFormat.let { discountText ->
            if (discountText == null || !StringUtils.isNotEmpty(discountText)) {
                discountView?.let {
                    ViewUtils5.setVisibility(it, 8)
                }
            } else {
                if (discountView == null) {
                    discountView = viewFactory.findTaxView(view)
                }
                var displayText: String = discountText
                // Example for "20%": brackets plus minus give "(-20%)", brackets alone "(20%)",
                // minus alone "-20%", neither flag "20%".
                priceStyle?.discountConfig?.let { discountTag ->
                    if (discountTag.useBrackets == true) {
                        if (discountTag.useMinusPrefix == true) {
                            displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("(-").append(discountText).append(')'))
                        } else {
                            displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('(').append(discountText).append(')'))
                        }
                    } else if (discountTag.useMinusPrefix == true) {
                        displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('-').append(discountText))
                    }
                } ?: run {
                    // Runs only when there is no discountConfig, so unstyled discounts always show
                    // as "(20%)".
                    displayText = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append('(').append(discountText).append(')'))
                }
                discountView!!.text = displayText
                priceStyle?.discountConfig?.text?.color?.let { dynamicColor ->
                    dynamicColor.getColorInt()?.let { intColor ->
                        discountView!!.setTextColor(intColor)
                    }
                }
                ViewUtils5.setVisibility(discountView!!, 0)
            }
        }
        // If depositPrice or minDeposit is null, the deposit view is left untouched.
        priceInfo.depositPrice?.let { depositPrice ->
            depositPrice.minDeposit?.let { minDeposit ->
                if (StringUtils.isNotEmpty(minDeposit)) {
                    if (depositView == null) {
                        depositView = viewFactory.findDepositView(view)
                    }
                    depositView!!.text = minDeposit
                    ViewUtils5.setVisibility(depositView!!, 0)
                } else {
                    depositView?.let {
                        ViewUtils5.setVisibility(it, 8)
                    }
                }
            }
        }
        if (depositView != null) {
            // Posted whenever a deposit view exists, even if it was hidden or not touched in this
            // call.
            HandlerHook.viewPost(depositView!!, ARunnableS114S0100000_29(this, 170))
        }
        // A null afterCouponPrice leaves the promotion view as it was.
        priceInfo.afterCouponPrice?.let {
            if (!StringUtils.isNotEmpty(it)) {
                promotionView?.let { view ->
                    ViewUtils5.setVisibility(view, 8)
                }
            } else {
                if (promotionView == null) {
                    // If the factory returns no view, bind ends here; since this is the last
                    // section, only the promotion update is skipped.
                    promotionView = viewFactory.findAvailablePriceView(view) ?: return
                }
                promotionView!!.text = it
                // The font and colour each apply only when afterCouponPriceConfig supplies them.
                priceStyle?.let { priceConfigHolder ->
                    priceConfigHolder.afterCouponPriceConfig?.let { config ->
                        promotionView!!.setTuxFont(TuxFontMapper.mapFont(config.font))
                    }
                }
                priceStyle?.let { priceConfigHolder ->
                    val intColor = priceConfigHolder.afterCouponPriceConfig?.color?.getColorInt()
                    if (intColor != null) {
                        promotionView!!.setTextColor(intColor)
                    }
                }
                ViewUtils5.setVisibility(promotionView!!, 0)
            }
        }
    }
}
