/*
 * Handles value changes for e-commerce search feed cards, running one of three handlers chosen by
 * the caseIndex fixed at construction. Each case casts first and second to its own types, so a
 * pairing that does not match caseIndex fails with a ClassCastException. Cases 0 and 2 take a
 * CardClickTarget coupon update and follow the same steps in order: report a coupon show if the
 * cashier info changed, cache the new coupon, dispose the pending countdown, then rebuild the
 * discount badge and coupon text. Case 1 waits for a true flag, detaches itself, then refreshes
 * products.
 */
package Y

import X.AbsEcSearchFeedCard
import X.CardClickTarget
import X.CouponDiscountModel
import X.EcCardEventReporter
import X.EcCardTextHelper
import X.EcSearchFallbackCardViewHolder
import X.EcSearchVoucherCardHolder
import X.FeatureGate22
import X.FeedCardBizData
import X.FeedCardCacheRegistry
import X.ListUtils17
import X.StringParser
import X.ValueObserver
import X.ViewVisibilityUtils
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.AwS4S1202000_29
import kotlin.jvm.internal.AwS6S1202000_29

/**
 * Case 0 expects an Aweme and an EcSearchVoucherCardHolder, case 1 an AbsEcSearchFeedCard and
 * FeedCardBizData, and case 2 an EcSearchFallbackCardViewHolder and an Aweme.
 */
class CouponCardObserver(
    var first: Any?,
    var second: Any?,
    val caseIndex: Int,
) : ValueObserver<Any> {
    /**
     * Any caseIndex outside 0 to 2 makes the callback do nothing.
     */
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> onChanged0(this, value)
            1 -> onChanged1(this, value)
            2 -> onChanged2(this, value)
        }
    }

    private fun onChanged0(`$this`: CouponCardObserver, it: Any?) {
        val e = it as CardClickTarget?

        if (e != null) {
            val cashierInfo = e.cashierInfo
            // The cached coupon is read before it is overwritten below, so a show is reported only
            // when the cashier info differs; a missing cached coupon counts as null cashier info.
            val originCouponInfo = FeedCardCacheRegistry.getOrCreate(`$this`.first as Aweme).couponInfo
            val originCashierInfo = originCouponInfo?.cashierInfo
            if (cashierInfo != originCashierInfo) {
                EcCardEventReporter.reportSingleCouponShow(
                    e,
                    (`$this`.first as Aweme).aid ?: "",
                    (`$this`.second as EcSearchVoucherCardHolder).cardHolder?.getCardData()?.config,
                    (`$this`.second as EcSearchVoucherCardHolder).getCurrentProduct()
                )
            }
        }
        // This runs even when e is null, which clears the cached coupon for this Aweme.
        FeedCardCacheRegistry.getOrCreate(`$this`.first as Aweme).couponInfo = e

        val `$this$with`: EcSearchVoucherCardHolder = `$this`.second as EcSearchVoucherCardHolder

        // Disposes the previous coupon's countdown before a new one may be set up further down.
        `$this$with`.claimJob?.dispose()

        // Without an Aweme on the card holder the handler returns here, after the cache update but
        // before any view changes.
        val aweme = `$this$with`.cardHolder?.getAweme() ?: return
        // Only the first coupon style config is used; a missing style chain leaves configRef null.
        val configRef = FeedCardCacheRegistry.getOrCreate(aweme).getCardData()?.cardStyle?.couponStyle?.let { configs ->
            ListUtils17.firstOrNull(configs)
        }

        if (e?.params != null) {
            // The badge in actionView is shown only for discountPosition 1; any other value, or no
            // config, hides it.
            if (configRef?.discountPosition == 1) {
                val discountType = e.params.discountType
                val discountFlag = e.params.discountFlag
                val discount = e.params.discount
                val discountText = e.params.discountExtraText

                // All four discount fields are needed; if any is null the model is cleared and the
                // view hidden, so no badge from an earlier coupon remains.
                if (discountType != null && discountFlag != null && discount != null && discountText != null) {
                    val model = CouponDiscountModel(discountType, discountFlag, discount, discountText)
                    `$this$with`.actionView?.setDiscountModel(model)
                    `$this$with`.actionView?.let { ViewVisibilityUtils.show(it) }
                } else {
                    `$this$with`.actionView?.setDiscountModel(null)
                    `$this$with`.actionView?.let { ViewVisibilityUtils.hide(it) }
                }
            } else {
                `$this$with`.actionView?.let { ViewVisibilityUtils.hide(it) }
            }

            val couponText = EcCardTextHelper.format(e, configRef)
            // Text and underline are hidden together when the formatted string is empty or null.
            if (StringParser.isNotEmpty(couponText) && couponText != null) {
                val highlightText = EcCardTextHelper.applyBoldTags(couponText)
                
                if (highlightText.contains("{countdown}")) {
                    val placeholderStart = highlightText.indexOf("{countdown}")
                    // 11 is the length of "{countdown}", so the bounds span the placeholder; in
                    // "Ends in {countdown}" start is 8 and end is 19.
                    val placeholderEnd = placeholderStart + 11
                    
                    // The handle is kept in claimJob so the next update can dispose it; both
                    // callback objects get the texts and the placeholder bounds, with 0 as the
                    // last argument where case 2 passes 1.
                    `$this$with`.claimJob = EcCardTextHelper.setupCountdown(
                        e,
                        AwS4S1202000_29(`$this$with`, couponText, highlightText, placeholderStart, placeholderEnd, 0),
                        AwS6S1202000_29(`$this$with`, couponText, highlightText, placeholderStart, placeholderEnd, 0)
                    )
                } else {
                    // Without a placeholder the text is set once and no countdown runs.
                    `$this$with`.setDescriptionText(couponText, highlightText, true, false, null, null, null)
                }
                
                `$this$with`.voucherTextView?.let { ViewVisibilityUtils.show(it) }
            } else {
                `$this$with`.voucherTextView?.let { ViewVisibilityUtils.hide(it) }
                `$this$with`.underlineView?.let { ViewVisibilityUtils.hide(it) }
            }
        } else {
            // A null coupon or null params hides the text, underline and badge at once.
            ViewVisibilityUtils.hide(`$this$with`.voucherTextView)
            ViewVisibilityUtils.hide(`$this$with`.underlineView)
            ViewVisibilityUtils.hide(`$this$with`.actionView)
        }
    }

    private fun onChanged1(`$this`: CouponCardObserver, it: Any?) {
        val e = it as Boolean

        // Only true acts; the observer removes itself from liveData first, so later values no
        // longer reach it.
        if (e) {
            (`$this`.first as AbsEcSearchFeedCard).getViewModel3().liveData.removeObserver(`$this`)

            // Products are refreshed in both branches, and the card-show report is sent only while
            // FeatureGate22 is disabled.
            if (!FeatureGate22.isEnabled()) {
                (`$this`.first as AbsEcSearchFeedCard).refreshProducts((`$this`.second as FeedCardBizData).aweme)

                (`$this`.first as AbsEcSearchFeedCard).reportCardShow(
                    (`$this`.second as FeedCardBizData).aweme,
                    (`$this`.second as FeedCardBizData).config
                )
            } else {
                (`$this`.first as AbsEcSearchFeedCard).refreshProducts((`$this`.second as FeedCardBizData).aweme)
            }
        }
    }

    /**
     * Follows case 0 but keeps the cached coupon on cardRef instead of the registry, stores the
     * countdown in claimDisposable, and has no early return when the card lacks an Aweme.
     */
    private fun onChanged2(`$this`: CouponCardObserver, it: Any?) {
        val e: CardClickTarget? = it as CardClickTarget?
        val `$this$with`: EcSearchFallbackCardViewHolder = `$this`.first as EcSearchFallbackCardViewHolder

        if (e != null) {
            val cashierInfo = e.cashierInfo
            val originCouponInfo = `$this$with`.cardRef?.couponInfo
            val originCashierInfo = originCouponInfo?.cashierInfo
            if (cashierInfo != originCashierInfo) {
                EcCardEventReporter.reportSingleCouponShow(
                    e,
                    (`$this`.second as Aweme).aid ?: "",
                    `$this$with`.cardRef?.fallbackData?.cardConfig,
                    `$this$with`.getCurrentProduct()
                )
            }
        }
        // If cardRef is null nothing is cached and configRef below is null, yet the views are
        // still updated.
        `$this$with`.cardRef?.couponInfo = e

        `$this$with`.claimDisposable?.dispose()

        val configRef = `$this$with`.cardRef?.cardData?.cardStyle?.couponStyle?.let { configs ->
            ListUtils17.firstOrNull(configs)
        }

        if (e?.params != null) {
            if (configRef?.discountPosition == 1) {
                val discountType = e.params.discountType
                val discountFlag = e.params.discountFlag
                val discount = e.params.discount
                val discountText = e.params.discountExtraText

                if (discountType != null && discountFlag != null && discount != null && discountText != null) {
                    val model = CouponDiscountModel(discountType, discountFlag, discount, discountText)
                    `$this$with`.actionView?.setDiscountModel(model)
                    `$this$with`.actionView?.let { ViewVisibilityUtils.show(it) }
                } else {
                    `$this$with`.actionView?.setDiscountModel(null)
                    `$this$with`.actionView?.let { ViewVisibilityUtils.hide(it) }
                }
            } else {
                `$this$with`.actionView?.let { ViewVisibilityUtils.hide(it) }
            }

            val couponText = EcCardTextHelper.format(e, configRef)
            if (StringParser.isNotEmpty(couponText) && couponText != null) {
                val highlightText = EcCardTextHelper.applyBoldTags(couponText)
                
                if (highlightText.contains("{countdown}")) {
                    val placeholderStart = highlightText.indexOf("{countdown}")
                    val placeholderEnd = placeholderStart + 11
                    
                    `$this$with`.claimDisposable = EcCardTextHelper.setupCountdown(
                        e,
                        AwS4S1202000_29(`$this$with`, couponText, highlightText, placeholderStart, placeholderEnd, 1),
                        AwS6S1202000_29(`$this$with`, couponText, highlightText, placeholderStart, placeholderEnd, 1)
                    )
                } else {
                    `$this$with`.setDescriptionText(couponText, highlightText, true, false, null, null, null)
                }
                
                `$this$with`.voucherText?.let { ViewVisibilityUtils.show(it) }
            } else {
                `$this$with`.voucherText?.let { ViewVisibilityUtils.hide(it) }
                `$this$with`.underlineImage?.let { ViewVisibilityUtils.hide(it) }
            }
        } else {
            ViewVisibilityUtils.hide(`$this$with`.voucherText)
            ViewVisibilityUtils.hide(`$this$with`.underlineImage)
            ViewVisibilityUtils.hide(`$this$with`.actionView)
        }
    }
}
