/*
 * Groups stateless helpers that decide which subscription packages stay in a list and what price
 * text each one shows. Filtering trims a mutable list in place, while Predicates, OfferHelper and
 * TemplateHelper answer yes-or-no questions about offers and template fields. PriceDisplay uses
 * TemplateHelper and OfferHelper to choose between price phases from the product detail and
 * display strings from the template info, so changing those checks changes the shown price.
 * Logging writes a per-package price map under one fixed tag.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetail
import com.bytedance.android.livesdk.comp.api.pgcsubscription.PGCSubscriptionProductDetailWithTemplateInfo
import webcast.api.sub.OfferInfo
import webcast.api.sub.TemplateInfo

object PgcSubscriptionHelper {

    object Predicates {

        /**
         * Stops at the first product with an active offer; a null or empty list gives false.
         */
        fun hasOfferInList(products: List<PGCSubscriptionProductDetailWithTemplateInfo>?): Boolean {
            products ?: return false
            for (product in products) {
                if (OfferHelper.hasOffer(product)) {
                    return true
                }
            }
            return false
        }

        /**
         * Every condition must hold: packageId equals selectedProductId (a null id matches only a
         * null packageId), shouldDisplay is true, tplType is 1, a product detail exists, and
         * basePlanId is present but empty. A null basePlanId fails, since null == true is false.
         */
        fun hasDisplayablePackage(
            selectedProductId: String?,
            products: List<PGCSubscriptionProductDetailWithTemplateInfo>
        ): Boolean {
            return products.any { product ->
                product.templateInfo?.packageId == selectedProductId &&
                        product.templateInfo?.shouldDisplay == true &&
                        product.templateInfo?.tplType == 1 &&
                        product.subscriptionProductDetail != null &&
                        product.templateInfo?.basePlanId?.isEmpty() == true
            }
        }
    }

    object Filtering {

        fun filterProducts(
            products: MutableList<PGCSubscriptionProductDetailWithTemplateInfo>,
            preCheckStatus: PreCheckStatus?
        ) {
            // Both passes change the caller's list directly, and the status check below then works
            // on whatever they leave.
            ListUtils14.filterInPlace(products, PgcShouldDisplayFunction(), false)
            ListUtils14.filterInPlace(products, PaymentChannelPreCheckFilter(), true)
            // Only these four statuses cause the extra removal; a null or any other status keeps
            // the list as the two passes left it.
            if (preCheckStatus == PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_ACCOUNT
                || preCheckStatus == PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_APP_STORE_ACCOUNT
                || preCheckStatus == PreCheckStatus.PRE_CHECK_STATUS_INCORRECT_PAYMENT_CHANNEL
                || preCheckStatus == PreCheckStatus.PRE_CHECK_STATUS_UNKNOWN
            ) {
                products.removeIf(PgcIapMapPredicate.INSTANCE)
            }
        }
    }

    object PriceDisplay {

        /**
         * Recurring-circle templates prefer phase text scaled by the renewal period and fall back
         * to moneyDisplay. Other templates with no phases show the discounted money for the first
         * phase when an offer is active, else moneyDisplay; with phases they use phase text at
         * period 1. For example, no phases, an active COMMON offer and isFirstPhase true return
         * discountMoneyDisplay.
         */
        fun getDisplayPrice(
            product: PGCSubscriptionProductDetailWithTemplateInfo,
            isFirstPhase: Boolean
        ): String {
            val pricePhases = product.subscriptionProductDetail?.pricePhaseList

            return if (TemplateHelper.isRecurringCircle(product)) {
                if (pricePhases.isNullOrEmpty()) {
                    val templateInfo = product.templateInfo ?: return ""
                    templateInfo.moneyDisplay ?: ""
                } else {
                    val priceText = getPhasePriceText(product, true, isFirstPhase)
                    if (priceText.isNullOrEmpty()) {
                        product.templateInfo?.moneyDisplay ?: ""
                    } else {
                        priceText
                    }
                }
            } else if (pricePhases.isNullOrEmpty()) {
                if (OfferHelper.hasOffer(product) && isFirstPhase) {
                    val offerInfo = product.templateInfo?.offerInfo ?: return ""
                    offerInfo.discountMoneyDisplay ?: ""
                } else {
                    val templateInfo = product.templateInfo ?: return ""
                    templateInfo.moneyDisplay ?: ""
                }
            } else {
                getPhasePriceText(product, false, isFirstPhase) ?: return ""
            }
        }

        /**
         * A null phase list returns moneyDisplay or an empty string; otherwise the first or last
         * phase is formatted, and null comes back when no item is found. With useRenewalPeriod
         * true and renewalPeriod 3, the formatter gets 3; a missing period counts as 1.
         */
        fun getPhasePriceText(
            product: PGCSubscriptionProductDetailWithTemplateInfo,
            useRenewalPeriod: Boolean,
            isFirstPhase: Boolean
        ): String? {
            val pricePhases = product.subscriptionProductDetail?.pricePhaseList
            if (pricePhases == null) {
                return product.templateInfo?.moneyDisplay ?: ""
            }
            val period = if (useRenewalPeriod) {
                product.templateInfo?.renewalPeriod ?: 1
            } else {
                1
            }
            return if (isFirstPhase) {
                ListUtils17.firstItem(pricePhases)?.let { formatPhasePrice(it, period) }
            } else {
                ListUtils17.lastItem(pricePhases)?.let { formatPhasePrice(it, period) }
            }
        }

        /**
         * Prefers the last phase's own price; with no list, no last item or a null price, it joins
         * the template's currency and amount with nothing between them.
         */
        fun getLastPhasePriceText(product: PGCSubscriptionProductDetailWithTemplateInfo?): String {
            val pricePhases = product?.subscriptionProductDetail?.pricePhaseList
            if (pricePhases != null) {
                val lastPhase =
                    ListUtils17.getItemAt(pricePhases.size - 1, pricePhases) as PGCSubscriptionProductDetail.PricePhase?
                if (lastPhase != null) {
                    lastPhase.price?.let { return it }
                }
            }
            return StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder()
                    .append(product?.templateInfo?.currency)
                    .append(product?.templateInfo?.amount)
            )
        }

        fun formatPhasePrice(phase: PGCSubscriptionProductDetail.PricePhase, period: Int): String {
            val price = phase.price
            return PriceTextUtils.formatPriceMicros(period, phase.priceAmountMicros ?: 0L, price ?: "")
        }
    }

    object TemplateHelper {

        /**
         * True only for subCircle 3 to 6; a null subCircle or missing template info gives false.
         */
        fun isRecurringCircle(product: PGCSubscriptionProductDetailWithTemplateInfo): Boolean {
            return ListUtils17.containsItem(
                ListUtils16.asList(arrayOf(3, 4, 5, 6)),
                product.templateInfo?.subCircle
            )
        }

        /**
         * For tplType 2, renewalPeriod 1 gives auto_sub and any other value gives that number plus
         * _month, so 3 yields 3_month; every other template, null included, yields one_month.
         */
        fun getPeriodTag(templateInfo: TemplateInfo?): String {
            return if (isOneTimeTemplate(templateInfo)) {
                if (templateInfo?.renewalPeriod == 1) {
                    "auto_sub"
                } else {
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append(templateInfo?.renewalPeriod)
                            .append("_month")
                    )
                }
            } else {
                "one_month"
            }
        }

        fun isOneTimeTemplate(templateInfo: TemplateInfo?): Boolean {
            return templateInfo != null && templateInfo.tplType == 2
        }
    }

    object OfferHelper {

        fun hasOffer(product: PGCSubscriptionProductDetailWithTemplateInfo): Boolean {
            val offerInfo = product.templateInfo?.offerInfo
            return isOfferActive(offerInfo)
        }

        fun isFreeTrial7Days(product: PGCSubscriptionProductDetailWithTemplateInfo): Boolean {
            val offerInfo = product.templateInfo?.offerInfo
            return OfferTypeResolver.fromValue(offerInfo?.offerType ?: 0L) ==
                    OfferType.FREE_TRIAL_7DAYS
        }

        /**
         * COMMON and CUSTOM_PROMOTION are active with no time check. ANNIVERSARY is active only
         * while now lies inside both bounds, inclusive: with start 100 and end 200, now must be
         * from 100000 to 200000 ms. Any other type is inactive, and a null offer is resolved from
         * 0.
         */
        fun isOfferActive(offerInfo: OfferInfo?): Boolean {
            val campaignType =
                CampaignTypeResolver.fromValue(offerInfo?.campaignType ?: 0L)
            if (ListUtils16.asList(
                    arrayOf(CampaignType.COMMON, CampaignType.CUSTOM_PROMOTION)
                ).contains(campaignType)
            ) {
                return true
            }
            if (campaignType == CampaignType.ANNIVERSARY) {
                val startTime = offerInfo?.offerStartTimestamp ?: 0L
                val endTime = offerInfo?.offerEndTimestamp ?: 0L
                val now = System.currentTimeMillis()
                // Offer timestamps are in seconds.
                return startTime * 1000 <= now && endTime * 1000 >= now
            }
            return false
        }

        /**
         * Returns the offerInfo of the first product with an active offer, or null for null input
         * or when no product has one.
         */
        fun findFreeTrialOffer(
            products: List<PGCSubscriptionProductDetailWithTemplateInfo>?
        ): OfferInfo? {
            products ?: return null
            for (product in products) {
                if (hasOffer(product)) {
                    return product.templateInfo?.offerInfo
                }
            }
            return null
        }
    }

    object OrderHelper {

        fun isPayInProgress(payState: PayState?): Boolean {
            return payState == PayState.PAY_INPROGRESS
        }
    }

    object Logging {

        /**
         * Logs the map size, then one line per entry. Each key must be a String and each value an
         * Iterable, or the casts throw; items are joined with a newline after each one, so an
         * empty value logs an empty priceInfo.
         */
        fun logPriceInfoMap(map: Map<String, *>) {
            Logger26.info(
                "SubscriptionProcessHandler",
                StringBuilderUtils.toText(
                    StringBuilderUtils.newBuilder()
                        .append("printPriceInfoMap, size=")
                        .append(map.size)
                )
            )
            for (entry in map.entries) {
                var info = ""
                for (item in entry.value as Iterable<*>) {
                    info = StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append(info)
                            .append(item)
                            .append('\n')
                    )
                }
                Logger26.info(
                    "SubscriptionProcessHandler",
                    StringBuilderUtils.toText(
                        StringBuilderUtils.newBuilder()
                            .append("package_id=")
                            .append(entry.key as String)
                            .append(" priceInfo=")
                            .append(info)
                    )
                )
            }
        }
    }
}
