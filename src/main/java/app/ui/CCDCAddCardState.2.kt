/*
 * Holds the view state for the card-adding screen. It covers the payment method and info being
 * edited, the rendered items, error text, loading, button and keyboard flags, and events such as
 * toast, learn-more and next-step data wrapped in ValueHolder.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CardBindPromotionPopUpInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod

import kotlin.Pair

/**
 * Every property has a default, so an empty constructor gives the starting state of nulls, an
 * empty list and false flags; updates go through copy(), so fields that are not changed carry
 * over.
 */
data class CCDCAddCardState(
    val ccdcPaymentMethod: PaymentMethod? = null,
    val powerItemList: List<DiffItem2> = arrayListOf(),
    val systemError: String? = null,
    val paymentInfo: PaymentInfo? = null,
    val needSave: Boolean = false,
    val dismissCCDCPageAction: Any? = null,
    val dismissAll: Any? = null,
    val dismissCCI: Any? = null,
    val editBillingAddress: ValueHolder<PaymentInfo?>? = null,// 修改账单地址
    val showLearnMore: ValueHolder<Pair<String, String>?>? = null,
    val toast: ValueHolder<String?>? = null,
    val sameAsShippingAddressSwitch: Boolean? = null,
    val bottomButtonEnableState: Boolean? = null,
    val showLoading: Boolean = false,
    val cciNextStepData: ValueHolder<PaymentInfo?>? = null,
    val showRetention: Any? = null,
    val changeBindCardStatus: BindCardStatus? = null,
    val errorMessage: String? = null,
    val errorAction: ValueHolder<String?>? = null,
    val pmInfoForSummary: PaymentInfo? = null,
    val showCardBindPromoRetention: CardBindPromotionPopUpInfo? = null,
    val keyboardShow: Boolean? = null,
) : ViewState
