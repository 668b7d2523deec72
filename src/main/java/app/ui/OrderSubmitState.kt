/*
 * Holds the whole state of an order submission screen as one immutable value that implements
 * ViewState. It covers load status, the adapter's item list, address and payment data, totals,
 * vouchers, validation flags, popups, toasts, scroll targets and SKU and image selection. Every
 * property has a default, so calling the constructor with no arguments gives the starting state. A
 * new state comes from the data class copy(), which changes only the properties named in the call.
 * The generated equals and hashCode compare every constructor property, so two snapshots differ
 * whenever any single field differs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.billingaddress.BillingFragmentEnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Banner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BottomCashbackBanner
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CpfElem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OSPBottomNotice
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.OspButtonBannerInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PageHeaderCarousel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PlatformRight
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RightGuidanceModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VoucherInfoNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Some defaults differ from the usual zero or false: pageLoadStatus and softIntercept start at -1,
 * totalItems at ValueHolder(1), showDivider and cardChooseMeetExpectation at true, checkLawfulCode
 * at 0 rather than null, and pageStatus at OrderStatus4.ORDER_NO_CREATED. Each Boolean? property
 * has three states, so null has to be handled apart from false. Properties typed Any? accept any
 * value and compare through that value's own equals. userPaymentInfo is a var and voucherInfo is a
 * MutableList, so both can change on an existing instance without copy(), which also changes that
 * instance's equals and hashCode results.
 */
data class OrderSubmitState(
    val pageLoadStatus : Int = -1,
    val adapterList : List<DiffItem2> = emptyList(),
    val summaryInfo : OrderSummary? = null,
    val hasAddress : Boolean = false,
    val address : AddressInfo3? = null,
    var userPaymentInfo: PaymentInfo? = null,
    val reachableAny : Boolean? = null,
    val message : ShopMessage? = null,
    val total : String = "",
    val totalDesc: String = "",
    val bottomCashbackBanner : BottomCashbackBanner? = null,
    val totalItems: ValueHolder<Int> = ValueHolder(1),
    val skuTotalQuantity : Int? = null,
    val abnormalStatus : Int = 0,
    val meetCreateOrderLimitState: ValueHolder<Boolean>? = null,
    val meetCheckoutLimitState: ValueHolder<Boolean>? = null,
    val keyBoardCounterDiff: Int = 0,
    val networkErrorState: Any? = null,
    val systemErrorState: Any? = null,
    val showDialogState : Boolean = false,
    val showPayState : Boolean = false,
    val showPopupState: Boolean = false,
    val privacyPopupState: PrivacyPopupHolder? = null, //协议弹窗
    val showPopupTitle: String? = null,
    val loadSuccess : Boolean = false,
    val loadBottomSuccess: ValueHolder<Boolean>? = null,
    val ospDataAssembleSuccess: ValueHolder<Boolean>? = null,
    val templateChange: OneShot<Boolean>? = null,
    val voucherInfo : MutableList<VoucherInfoNew>? = null,
    val refreshCouponViewModel : Int = 0,
    val currentPage: StringHolder? = null,

    val checkPayment: Boolean = false,


    //展示底部消息
    val bottomNotice: OSPBottomNotice? = null,
    val bottomPromotionBannerDismissed: Boolean = false,
    val platformDiscounts: PromotionInfo4? = null,
    val topNotice: String? = null,

    val buttonPopTips: String? = null,
    val resendOrderCreateAction: Any? = null,
    val showDivider: Boolean = true,

    val expandChange:Boolean = false,
    val expandTarget : UnreachableExpandVO? = null,
    val expandUSTarget : USUnreachableExpandVO? = null,

    val phoneNumberErr: String? = null,
    val checkLawfulCode: Int? = 0,
    val checkPhoneNumber: Boolean = false,
    val checkCpfElem: Boolean = false,

    val paymentInfoErrorState: Any? = null,
    val useVoucherState: Any? = null,
    val showShippingPriceToast: Any? = null,
    val toastMsg : ValueHolder<String>? = null,
    val centerToast : PriceToastInfo? = null,
    val passportToast: Any? = null,
    val addonOrderInfo: AddonOrder2? = null,
    val announcements: List<Announcement>? = null,
    val editBillingAddress: BillingFragmentEnterParams? = null,
    val isShowToastForVoucher: Boolean? = null,
    val cashbackNotice: Announcement? = null,
    val isLoadingChunk: Boolean? = null,
    val moveToPos: ValueHolder<Int>? = null,
    val moveToast: String? = null,
    val moveCpfToTopPart: Any?=null,
    val cpfElem:CpfElem? = null,
    val hasCpfInfo: Boolean = false,
    val moveModuleTo: StepPosition? = null,
    val scrollWithCustomConfig: Boolean? = null,
    val hasAvailableOrders: Boolean = false, // 是否存在可用Order
    val pageStatus: OrderStatus4 = OrderStatus4.ORDER_NO_CREATED, // 当前整个页面的状态

    val openAddressEditPage: Boolean = false,

    val placeOrderEnable: Boolean? = null,
    val softIntercept: Int = -1,
    val previewBottomWidget: Boolean = false, // 预览底部浮条
    val editDeliveryInstruction: Any? = null,

    val slideAndShakeConfig: ValueHolder<SlideAndShakeConfig>? = null,

    val passportToastFinish: Boolean = false,

    val installmentPlanChanged: Any? = null,

    val ospButtonBannerInfo: OspButtonBannerInfo? = null,

    val paymentHintNotification: Any? = null,
    val toOrder: Boolean = false,
    val satisfyPurchaseRule: Boolean? = null,
    val isClickPlaceOrder: Boolean = false,
    val trickPaymentAbnormalStatus: Int? = null,
    val inPreloadFullData:Boolean? = null,
    val exitPayPage: Boolean = false,
    val topBanners: List<Banner>? = null, // osp Top Banner Data
    val platformRight: PlatformRight? = null,
    val cardChooseMeetExpectation: Boolean? = true,

    val paymentMethodNotValidReason: PaymentCardState? = null, // 当前Payment Method为什么不满足限制的原因

    val fromOTPValueBeforeIntercept:Boolean? = null,

    val retryTimeAfterCreateOrderLimitBeforeIntercept:Int? = null,

    val editUserPaymentInfo: ValueHolder<Boolean>? = null,

    val doBonusLottieAnimation: ValueHolder<Int>? = null,

    val hasSparkViewLoaded: Boolean= false,
    val skuRefreshType: Int = 0,

    val checkedSkuArray: List<String>? = null,

    val selectSkuId: String? = null,
    val selectSkuItem: SkuItem? = null,

    val currentImage: Image? = null,
    val carouselImages: List<Image>? = null,
    val uncheckedIndex: ValueHolder<Int>? = null,

    val directCheckout: Any? = null,
        val couponReset: ValueHolder<Boolean>? = null,

    val combinePaymentTrigger: Any? = null,
    val retryCashier: Any? = null, // 重试收银台
    val appealChangePm: OneShot<String>? = null,
    val blikChangePaymentMethod: Boolean = false,
    val hasTopUserTrustInfo : Boolean? = null,
    val isUseSkeletonTopUserTrustInfo : Boolean? = null,


    val placeOrderPerformClick: Any? = null,

    val toPaymentConfirmPage: ValueHolder<String>? = null,

    val showPaymentCell: Boolean = false,

    val pageHeaderCarousel: PageHeaderCarousel? = null,

    val rightGuidanceInfo: RightGuidanceModule?= null,

    val checkBonusTips: Boolean = false,

    val ageConfirmState: AgeConfirmState = AgeConfirmState(false, false)
) : ViewState {

    // This override replaces the toString the compiler would generate for a data class, so it does
    // not follow the constructor on its own. Adding a property above leaves it out of this string
    // until it is added here. Renaming or removing one stops this line from compiling until it is
    // edited. The output keeps the generated layout: the class name, then name=value pairs in
    // declaration order, joined by a comma and a space.
    override fun toString(): String {
        // Each $name interpolation calls that property's own toString, and null values print as
        // null. adapterList and the other lists therefore print every element, and nested objects
        // print however their types define it, so the result grows with the list sizes. With all
        // defaults, the string begins OrderSubmitState(pageLoadStatus=-1, adapterList=[],
        // summaryInfo=null, hasAddress=false, and ends with ageConfirmState= followed by
        // AgeConfirmState's own text. The address, phoneNumberErr and userPaymentInfo values are
        // part of the output as well.
        return "OrderSubmitState(pageLoadStatus=$pageLoadStatus, adapterList=$adapterList, summaryInfo=$summaryInfo, hasAddress=$hasAddress, address=$address, userPaymentInfo=$userPaymentInfo, reachableAny=$reachableAny, message=$message, total=$total, totalDesc=$totalDesc, bottomCashbackBanner=$bottomCashbackBanner, totalItems=$totalItems, skuTotalQuantity=$skuTotalQuantity, abnormalStatus=$abnormalStatus, meetCreateOrderLimitState=$meetCreateOrderLimitState, meetCheckoutLimitState=$meetCheckoutLimitState, keyBoardCounterDiff=$keyBoardCounterDiff, networkErrorState=$networkErrorState, systemErrorState=$systemErrorState, showDialogState=$showDialogState, showPayState=$showPayState, showPopupState=$showPopupState, privacyPopupState=$privacyPopupState, showPopupTitle=$showPopupTitle, loadSuccess=$loadSuccess, loadBottomSuccess=$loadBottomSuccess, ospDataAssembleSuccess=$ospDataAssembleSuccess, templateChange=$templateChange, voucherInfo=$voucherInfo, refreshCouponViewModel=$refreshCouponViewModel, currentPage=$currentPage, checkPayment=$checkPayment, bottomNotice=$bottomNotice, bottomPromotionBannerDismissed=$bottomPromotionBannerDismissed, platformDiscounts=$platformDiscounts, topNotice=$topNotice, buttonPopTips=$buttonPopTips, resendOrderCreateAction=$resendOrderCreateAction, showDivider=$showDivider, expandChange=$expandChange, expandTarget=$expandTarget, expandUSTarget=$expandUSTarget, phoneNumberErr=$phoneNumberErr, checkLawfulCode=$checkLawfulCode, checkPhoneNumber=$checkPhoneNumber, checkCpfElem=$checkCpfElem, paymentInfoErrorState=$paymentInfoErrorState, useVoucherState=$useVoucherState, showShippingPriceToast=$showShippingPriceToast, toastMsg=$toastMsg, centerToast=$centerToast, passportToast=$passportToast, addonOrderInfo=$addonOrderInfo, announcements=$announcements, editBillingAddress=$editBillingAddress, isShowToastForVoucher=$isShowToastForVoucher, cashbackNotice=$cashbackNotice, isLoadingChunk=$isLoadingChunk, moveToPos=$moveToPos, moveToast=$moveToast, moveCpfToTopPart=$moveCpfToTopPart, cpfElem=$cpfElem, hasCpfInfo=$hasCpfInfo, moveModuleTo=$moveModuleTo, scrollWithCustomConfig=$scrollWithCustomConfig, hasAvailableOrders=$hasAvailableOrders, pageStatus=$pageStatus, openAddressEditPage=$openAddressEditPage, placeOrderEnable=$placeOrderEnable, softIntercept=$softIntercept, previewBottomWidget=$previewBottomWidget, editDeliveryInstruction=$editDeliveryInstruction, slideAndShakeConfig=$slideAndShakeConfig, passportToastFinish=$passportToastFinish, installmentPlanChanged=$installmentPlanChanged, ospButtonBannerInfo=$ospButtonBannerInfo, paymentHintNotification=$paymentHintNotification, toOrder=$toOrder, satisfyPurchaseRule=$satisfyPurchaseRule, isClickPlaceOrder=$isClickPlaceOrder, trickPaymentAbnormalStatus=$trickPaymentAbnormalStatus, inPreloadFullData=$inPreloadFullData, exitPayPage=$exitPayPage, topBanners=$topBanners, platformRight=$platformRight, cardChooseMeetExpectation=$cardChooseMeetExpectation, paymentMethodNotValidReason=$paymentMethodNotValidReason, fromOTPValueBeforeIntercept=$fromOTPValueBeforeIntercept, retryTimeAfterCreateOrderLimitBeforeIntercept=$retryTimeAfterCreateOrderLimitBeforeIntercept, editUserPaymentInfo=$editUserPaymentInfo, doBonusLottieAnimation=$doBonusLottieAnimation, hasSparkViewLoaded=$hasSparkViewLoaded, skuRefreshType=$skuRefreshType, checkedSkuArray=$checkedSkuArray, selectSkuId=$selectSkuId, selectSkuItem=$selectSkuItem, currentImage=$currentImage, carouselImages=$carouselImages, uncheckedIndex=$uncheckedIndex, directCheckout=$directCheckout, couponReset=$couponReset, combinePaymentTrigger=$combinePaymentTrigger, retryCashier=$retryCashier, appealChangePm=$appealChangePm, blikChangePaymentMethod=$blikChangePaymentMethod, hasTopUserTrustInfo=$hasTopUserTrustInfo, isUseSkeletonTopUserTrustInfo=$isUseSkeletonTopUserTrustInfo, placeOrderPerformClick=$placeOrderPerformClick, toPaymentConfirmPage=$toPaymentConfirmPage, showPaymentCell=$showPaymentCell, pageHeaderCarousel=$pageHeaderCarousel, rightGuidanceInfo=$rightGuidanceInfo, checkBonusTips=$checkBonusTips, ageConfirmState=$ageConfirmState)"
    }
}
