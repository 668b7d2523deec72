/*
 * Builds one PIPOPaymentMethod for a sort item in a single-method payment group when invoked as a
 * no-argument function. Its fields come from the sort item, the optional method detail, the group
 * info, the CBI method and the factory's data, and are passed by position into the constructor. A
 * valid result is also appended to the shared list given at construction, so each successful
 * invoke adds exactly one entry.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.common.model.PIPOPaymentMethod
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIPaymentMethod
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIPaymentMethodDetail
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.GroupInfo
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.SortItem

class PaymentMethodLambda(
    val pmKey: String,
    val sourceGroup: String,
    val item: SortItem,
    val paymentMethodDetail: CBIPaymentMethodDetail?,
    val info: GroupInfo,
    val factory: PaymentMethodFactory,
    val method: CBIPaymentMethod,
    val list: ArrayList<PIPOPaymentMethod>
) : LambdaBase(0), () -> PIPOPaymentMethod? {

    /**
     * Nearly every detail field is read with ?. so a null paymentMethodDetail gives null for each
     * of them instead of failing.
     */
    override fun invoke(): PIPOPaymentMethod? {
        val paymentMethodId = item.paymentMethodId
        val model = paymentMethodDetail?.model
        val paymentMethodGroupCode = info.paymentMethodGroupCode
        val paymentMethodGroupType = info.paymentMethodGroupType
        val displayName = paymentMethodDetail?.displayName
        val iconUrl = paymentMethodDetail?.iconUrl
        val darkModeIconUrl = paymentMethodDetail?.darkModeIconUrl
        val methodType = paymentMethodDetail?.methodType
        // resolveType gets false when item.isPi is null, the same rule used for isPi below.
        val resolvedType = PaymentMethodFactory.resolveType(method, item.isPi == true)
        val paymentFlow = paymentMethodDetail?.paymentFlow
        val paymentMethodToken = paymentMethodDetail?.paymentMethodToken
        val isPi = item.isPi == true
        val pciSensitive = method.pciSensitive
        // A null availability counts as unavailable.
        val isAvailable = paymentMethodDetail?.isAvailable == true
        val isPrimary = paymentMethodDetail?.isPrimary
        val showInfoSchema = paymentMethodDetail?.showInfoSchema
        val bindTime = paymentMethodDetail?.bindTime?.let { NumberParsingJvm.parseLongOrNull(it) }
        val elements = method.elements
        val neededElements = method.neededElements
        val customizedInfo = factory.data.customizedInfo
        val encodeKey = customizedInfo?.encodeKey
        val paymentAmount = paymentMethodDetail?.paymentAmount
        val paymentAmountDisplayText = paymentMethodDetail?.paymentAmountDisplayText
        val displayCode = paymentMethodDetail?.displayCode()
        val saveDisplayText = paymentMethodDetail?.saveDisplayText
        val isDefault = item.isDefault
        val rawPaymentMethod = paymentMethodDetail?.rawPaymentMethod
        // Takes the first card rule whose paymentMethodId equals the detail's; with no detail the
        // comparison is against null.
        val cardBrandRegex =
            factory.data.customizedInfo?.paymentCardRules?.find {
                it.paymentMethodId == paymentMethodDetail?.paymentMethodId
            }?.cardBrandRegex
        // The group type is fixed here and does not follow info.paymentMethodGroupType.
        val groupType = PaymentGroupType.DISPLAY_IN_SINGLE_PM
        val data = factory.data
        val pricingId = paymentMethodDetail?.pricingPlanId
        // The plan is looked up only when there is a pricing plan id; a missing id or map gives a
        // null plan.
        val plan = if (pricingId != null) {
            data.cashierDisplayInfo?.pricingPlanMap?.get(pricingId)
        } else {
            null
        }
        val marketingInfo = paymentMethodDetail?.marketingInfo
        val paymentCurrency = paymentMethodDetail?.paymentCurrency

        // Arguments are positional, so their order must match the constructor; the literal nulls
        // fill slots this path does not supply.
        val pipoMethod = PIPOPaymentMethod(
            pmKey, sourceGroup, paymentMethodId, model, paymentMethodGroupCode,
            paymentMethodGroupType, displayName, iconUrl, darkModeIconUrl, methodType, resolvedType,
            paymentFlow, paymentMethodToken, isPi, pciSensitive, isAvailable, isPrimary, showInfoSchema,
            bindTime, elements, neededElements, null, null, encodeKey, paymentAmount,
            paymentAmountDisplayText, displayCode, null, saveDisplayText, isDefault,
            rawPaymentMethod, cardBrandRegex, groupType, null, method, null, plan, marketingInfo,
            null, paymentCurrency
        )

        // Only a method that passes isValid reaches the shared list; an invalid one is logged with
        // its pmKey at level 4 and null is returned.
        if (pipoMethod.isValid()) {
            list.add(pipoMethod)
            return pipoMethod
        } else {
            CashierLogger.withTag("Cashier").log(
                4,
                StringBuilderUtils.release(
                    StringBuilderUtils.newBuilder().append("sub paypal give up pmkey :")
                        .append(pmKey)
                )
            )
            return null
        }
    }
}
