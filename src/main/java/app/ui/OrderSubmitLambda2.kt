package app.ui

import android.content.Context
import android.os.SystemClock
import android.text.SpannableStringBuilder
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Icon
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsPaymentResultNativeQuerySettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.EntranceScene
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PayRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.InteractionConfiguration
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PaymentExtra
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import java.util.UUID

/**
 * Bundles up to four captured values with a kind selector and runs one of four bodies when invoked
 * with a single argument. The constructor passes 1 to LambdaBase. Each constructor stores
 * differently typed values in the same untyped fields, and invoke casts them back according to
 * kind. If a kind is paired with a constructor whose argument types its body does not expect, the
 * first mismatched cast throws ClassCastException.
 */
class OrderSubmitLambda2 : LambdaBase, (Any?) -> Any? {

    /**
     * Set once from the constructor's primitive argument; any value other than 0 to 3 makes invoke
     * skip every branch and return null.
     */
    val kind: Int
    /**
     * These fields are var and are read only when invoke runs, so anything assigned after
     * construction is what the body sees.
     */
    var firstArg: Any?
    var textArg: String?
    var secondArg: Any?
    var thirdArg: Any?

    constructor(to: OrderSubmitBottomAssemWidget, text: String, icon: Icon, builder: SpannableStringBuilder, primitive : Int): super(1) {
        kind = primitive
        this.firstArg = to
        this.textArg = text
        this.secondArg = icon
        this.thirdArg = builder
    }

    /**
     * Matches the kind 2 body: firstArg is read as Boolean?, secondArg as the view model, and
     * thirdArg as the Context handed to PayResultConsumer.
     */
    constructor(to: Boolean?, text: String, model: OrderSubmitAssemViewModel, context: Context, primitive : Int): super(1) {
        kind = primitive
        this.firstArg = to
        this.textArg = text
        this.secondArg = model
        this.thirdArg = context
    }

    /**
     * Matches the kind 3 body, which reads firstArg as a list of InstallmentInfo and the map's
     * values as sets of sub payment method ids keyed by bank code.
     */
    constructor(to: List<Any?>, method: PaymentMethod, text: String, map: Map<String, Any?>, primitive : Int): super(1) {
        kind = primitive
        this.firstArg = to
        this.secondArg = method
        this.textArg = text
        this.thirdArg = map
    }

    /**
     * Matches the kind 1 body: firstArg becomes the buy-with image list, the array gives the
     * selected products, and the SkuItem is stored as is.
     */
    constructor(to: List<Any?>, ss: Array<out String>?, text: String, item: SkuItem, primitive : Int): super(1) {
        kind = primitive
        this.firstArg = to
        this.secondArg = ss
        this.textArg = text
        this.thirdArg = item
    }

    /**
     * What p0 must be depends on kind. Kinds 0 and 2 act through side effects and return Unit.
     * Kinds 1 and 3 return a modified copy of the state passed in.
     */
    override fun invoke(p0: Any?): Any? {
    // kind tells which constructor was used and so which body runs
    when(kind){
        0 -> {
            // p0 must be a Number; it is widened to Long and used as the price shown on the
            // button.
            val price = (p0 as Number).toLong()
            val widget = firstArg as OrderSubmitBottomAssemWidget
            // The whole builder result becomes the button's text, so any earlier text is replaced.
            widget.placeOrderButton.run {
                // When the widget has no context, the application context is fetched from
                // IApplicationDependencyService instead; both lookup paths call ensureInitialized
                // before asking for the service.
                text = (widget.context ?: run {
                    val service: IECommerceHostService?
                    if (MonsterPluginSwitch.isEnabled()) {
                        ServiceRegistry.instance.ensureInitialized()
                        // Only the plugin path is timed and reported, and the report goes out
                        // whether or not a service was created.
                        val start = SystemClock.elapsedRealtime()
                        service = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
                        // The report goes out even when the service is null, and it comes before
                        // the non-null cast below.
                        val created = service != null
                        ServiceCreateMonitor.report(start, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, created)
                    } else {
                        ServiceRegistry.instance.ensureInitialized()
                        service = ServiceRegistry.loader.getService(IApplicationDependencyService::class.java)
                    }
                    (service as IApplicationDependencyService).getApplicationContext()
                }).let {
                    // The button style is null when the data channel or its place-order button is
                    // missing; the icon and builder captured at construction are passed straight
                    // through.
                    SellingPointTextBuilder.buildText(
                        it,
                        null,
                        textArg,
                        price,
                        widget.orderSubmitVM.dataChannel?.ospPlaceOrderButton?.buttonStyle,
                        secondArg as Icon,
                        null,
                        thirdArg as SpannableStringBuilder,
                        false,
                        null
                    )
                }
            }
            return Unit
        }
        1 -> {
            // p0 must be an OrderSubmitState; the result is a copy with the buy-with selection
            // filled in.
            val list = p0 as OrderSubmitState
            // Takes the first image, or null when the list is empty.
            val currentSet = (firstArg as List<*>).getOrNull(0) as Image?

            val selectProductList =  (secondArg as Array<String>?)?.toList()

            val productSectionList = list.productSectionList
            // Both this value and selectProductList come from secondArg, so a null array leaves
            // the confirm lists and buyWithProduct null.
            val finalProductPromotionList = secondArg as Array<String>?

            val newList = productSectionList.map { childItem->

                val newChildItem = if(childItem is ProductSectionItem){
                    // Only ProductSectionItem entries get a new confirm list. Other entries pass
                    // through unchanged, so the list keeps its size and order.
                    childItem.copy(
                        confirm = finalProductPromotionList?.toList()
                    )
                }else{
                    childItem
                }

                newChildItem
            }

            // buyWithType is always 1 here. For example, firstArg [imgA, imgB] gives buyWithImage
            // imgA and buyWithImages [imgA, imgB].
            return list.copy(
                productSectionList = newList,
                buyWithType = 1,
                buyWithProduct = selectProductList,
                promotionId = textArg,
                buyWithSkuItem = thirdArg as SkuItem,
                buyWithImage = currentSet,
                buyWithImages = firstArg as List<Image>,
            )
            }
        2 -> {
            // Kind 2 builds a PayRequest from this state and the view model, switches the button
            // loading state, tracks the submit and then sends the pay call.
            val state = p0 as OrderSubmitState
            // A fresh UUID on every invocation, so each submit gets its own value in the request.
            val subLabel = UUID.randomUUID().toString()
            // Start time used both for the pay block duration below and by PayResultConsumer.
            val s = System.currentTimeMillis()
            // The same Boolean? is passed into the request and read again later as
            // isFirstPaySuccess.
            val voucherCodes = firstArg as Boolean?
            val map = (secondArg as OrderSubmitAssemViewModel).enterParams
            val productPromotionId = (secondArg as OrderSubmitAssemViewModel).flowType
            val paymentMethodInfo = (secondArg as OrderSubmitAssemViewModel).currentPaymentInfo
            val deviceFpResult = (secondArg as OrderSubmitAssemViewModel).deviceFpResult()

            val amount = (secondArg as OrderSubmitAssemViewModel).spmTracker
            val enterFrom = (secondArg as OrderSubmitAssemViewModel).submitParams
            val channel = (secondArg as OrderSubmitAssemViewModel).dataChannel
            val shopIdList = (secondArg as OrderSubmitAssemViewModel).shopIds()
            // When paymentInfo is null, both flags fall back to false.
            val isIdentifierUserSelf = state.paymentInfo?.isIdentifierUserSelf() ?: false
            val isSelectedArsOption = state.paymentInfo?.isSelectedArsOption() ?: false
            // Safe cast: a missing key or a non-String value gives null.
            val sourcePage = map?.get("source_page_type") as? String

            val isFiftyPercentOffSourcePage = sourcePage == "fifty_percent_off_campaign"

            // Requires a flow type other than this literal and a source page that the helper
            // enables.
            val isOspPreInstallmentEnabled = productPromotionId != "7_split_express_checkout" &&
                OspOrderEventSourceHelper.isSourcePageEnabled(sourcePage)
            val isOpenResultPageEnabled = SortOperationExperiment.isEnabled(productPromotionId) &&
                SettingsManager.getInstance().getValueSafely("ecom_checkout_payment_result_aggregate_config", false)
            val paymentProcessingPageEnabledPaymentMethods = PipoTtsPaymentResultNativeQuerySettings.isEnabled(paymentMethodInfo?.paymentMethod?.id)
            // Order decides the result. A fifty percent off source page yields pay_result even
            // when the result page is also enabled; when no condition holds, urlAction is null.
            val urlAction =  when {
                isFiftyPercentOffSourcePage || isOspPreInstallmentEnabled -> "aweme://ec/pay_result"
                isOpenResultPageEnabled -> "aweme://ec/payment_result_handler"
                else -> null
            }

            val urlExtraParams = amount.buildSpm("c7497.d4784", null)
            val  jumpUrl = PayNavigator.buildJumpUrl(null, null, "ordersubmit", paymentMethodInfo,
                null, null, deviceFpResult, urlAction, urlExtraParams)
            // When native result query is enabled for the method id, pay_finish replaces jumpUrl
            // as the final url. returnUrl below is still built from jumpUrl.
            val finalUrl = if(paymentProcessingPageEnabledPaymentMethods) {
                "aweme://ec/pay_finish"
            }else {
                jumpUrl
            }
            val waiveCvvEnabled = WaiveCvvAb.isWaiveCvvEnabled()
            // payExtra starts null unless waive CVV is on; the promotion blocks below create an
            // empty PaymentExtra when they need one.
            var payExtra = if(waiveCvvEnabled) {
                HybridPaymentHelper.buildPaymentExtra(paymentMethodInfo, null)
            } else null

            val promotionSameAs = isFiftyPercentOffSourcePage
            // Sets promotionType 1 only for the fifty percent off source page combined with this
            // method id and the promotion activity switch.
            if(promotionSameAs && paymentMethodInfo?.paymentMethod?.id == "pm_pi_cod_cod_c_d" && PromotionActivityAb.isPromotionActivityEnabled()) {
                if(payExtra == null) {
                    payExtra = PaymentExtra("", null, null)
                }
                payExtra = payExtra.copy(
                    promotionType = 1
                )
            }

            val isCorePaymentMethodCOD = paymentMethodInfo?.paymentMethod?.id == "pm_pi_cod_cod_c_d"
            // Runs after the block above. When both conditions hold, promotionType 1 is
            // overwritten by promotionTypeOf(sourcePage).
            if(isOspPreInstallmentEnabled && isCorePaymentMethodCOD && PromotionActivityAb.isPromotionActivityEnabled()) {
                if(payExtra == null) {
                    payExtra = PaymentExtra("", null, null)
                }
                payExtra = payExtra.copy(
                    promotionType = OspOrderEventSourceHelper.promotionTypeOf(sourcePage)
                )
            }
            // Nested param map carrying the pay-before-real-order value. The setting defaults to
            // true; false sends null instead.
            var otherMap: HashMap<String, Any?>? = linkedMapOf<String, Any?>(
                "param" to linkedMapOf<String, Any?>(
                    "ecom_pay_before_real_order" to PayBeforeRealOrderExp.getPayBeforeRealOrder()
                )
            )
            val enableRecreateOtherMap = SettingsManager.getInstance().getValueSafely(
                "ecom_checkout_second_pay_carry_experiment_param", true)
            if (!enableRecreateOtherMap) {
                otherMap = null
            }

            val paymentToken = enterFrom.paymentToken
            val promotionId = enterFrom.idList

            // True only when the payer is neither the identifier user themself nor on the ARS
            // option. With null paymentInfo both are false, so this is true.
            val isSelectPayByOneClick = !(isIdentifierUserSelf || isSelectedArsOption)

            // The one-click path converts the current payment info and adds the consultation id,
            // plus an inner price param for independent pricing. Otherwise an info holding only
            // the consultation id is created.
            val entityParameterForReport = if(isSelectPayByOneClick) {
                HybridPaymentHelper.toPaymentMethodInfo(state.paymentInfo).also {
                    it.consultationId = channel?.paymentMethods?.consultationId
                    if (IndependentPricingHelper.isIndependentPricingMethod(state.paymentInfo?.paymentMethod)) {
                        it.paymentPriceParam = HybridPaymentHelper.buildPaymentPriceParam(
                            state.paymentInfo, channel?.paymentMethods, "PayRequest_genPayRequest_normal_inner")
                    }
                }
            }else {
                HybridPaymentHelper.createPaymentMethodInfo(channel?.paymentMethods?.consultationId)
            }
            val returnUrl = PayNavigator.buildReturnUrl(jumpUrl)

            val riskParam = PipoBnplHelper.buildRiskControlParam(state.paymentInfo?.paymentMethod)

            val firstCommuteTypeInOrder = paymentMethodInfo?.paymentMethod?.commuteInfo(false)?.commuteType

            // The Triple holds price version, upsell url and price version container, in that
            // order, and all three feed the bill summary.
            val enabledUpSellPrice = PipoBnplHelper.getPriceVersionCheckResult(
                paymentMethodInfo,
                false,
                channel?.paymentMethods,
                true,
            )
            val priceVersion = enabledUpSellPrice.first
            val upSellUrl = enabledUpSellPrice.second
            val paymentPriceVersionContainer = enabledUpSellPrice.third

            // Without a data channel every Summary field taken from billSummary below becomes
            // null.
            val billSummary = if (channel == null) {
                null
            } else {
                BillSummaryHelper.buildSummary(
                    channel,
                    upSellUrl,
                    priceVersion,
                    paymentPriceVersionContainer,
                    null,
                    shopIdList
                )
            }
            // Bind info is only built for the non one-click path, so one-click requests carry null
            // here.
            val bindInfoList = if(!isSelectPayByOneClick) {
                HybridPaymentHelper.buildBindInfoList(
                    state.paymentInfo,
                    methodsData = channel?.paymentMethods
                )
            } else {
                null
            }
             val errMap = ErrorCodeHandler.getErrorMapping(
                "order_submit", "payment"
            )
            // Positional constructor: only the bill summary fields listed here are filled, and
            // every other slot is null.
            val summaryParam = Summary(
                billSummary?.billItems,
                billSummary?.total,
                null,
                billSummary?.totalIconInfo,
                null,
                null,
                null,
                null,
                billSummary?.paymentBeforePayPromotion,
                null,
                null,
                null,
                null,
                billSummary?.totalPriceSubText,
                null,
                billSummary?.descType,
                billSummary?.daInfo,
                null,
                billSummary?.totalDiscountBenefitText,
                billSummary?.totalPriceSubTextList,
                billSummary?.bonusInfoForBillSummary,
            )
            // Positional constructor; textArg fills the ninth slot and the Boolean? firstArg the
            // tenth.
            val payRequest = PayRequest(
                paymentToken,
                promotionId,
                true,
                entityParameterForReport,
                finalUrl,
                returnUrl,
                riskParam,
                firstCommuteTypeInOrder,
                textArg,
                voucherCodes,
                subLabel,
                summaryParam,
                bindInfoList,
                null,
                payExtra,
                otherMap,
                errMap,
                null,
                null,
                null,
                null
            ).also {
                val independentPricingHelper = IndependentPricingHelper
                // Independent pricing methods get the recalc-price entrance scene; all other
                // methods get the default scene.
                it.entranceScene = if (independentPricingHelper.isIndependentPricingMethod(state.paymentInfo?.paymentMethod)){
                    EntranceScene.ENTRANCE_SCENE_RECALC_PRICE.value
                }else{
                    EntranceScene.ENTRANCE_SCENE_DEFAULT.value
                }
                // Adds an outer-tagged price param to the request itself, gated by a setting that
                // defaults to true.
                if (independentPricingHelper.isIndependentPricingMethod(state.paymentInfo?.paymentMethod)
                    && SettingsManager.getInstance().getValueSafely("ec_payment_enable_second_pay_price_param", true)) {
                    it.paymentPriceParam =
                        HybridPaymentHelper.buildPaymentPriceParam(state.paymentInfo, channel?.paymentMethods ,"PayRequest_genPayRequest_normal_outer")
                }
                // The helper's map is adjusted in place: the selected method's consultation id, if
                // present, overwrites consultation_id, and interaction_configuration carries the
                // native query flag as JSON.
                val paramForBalancePay = IndependentPricingHelper.buildPaymentParams(channel?.paymentMethods, channel?.paymentMethods?.consultationId,  null).also { mapParam->
                    paymentMethodInfo?.paymentMethodInfo?.consultationId?.let { mapParam["consultation_id"] = it }
                    val paymentMethodIdList = PipoTtsPaymentResultNativeQuerySettings.isEnabled(paymentMethodInfo?.paymentMethod?.id)
                    mapParam["interaction_configuration"] = InteractionConfiguration(
                        paymentMethodIdList
                    ).toJson()
                }
                // Adds fingerprint user agent data to the same map before it is assigned to
                // paymentParam.
                PipoBnplHelper.addFingerprintUserAgent(AppContextHolder.appContext, paramForBalancePay)

                it.paymentParam = paramForBalancePay
            }

            // The button loader is either hidden or shown with the sec_order_pay block message;
            // the same tag is used in reportPayBlock below.
            if (FeatureFlag.isOspPerformanceOptimalPaymentHiddenEnabled()) {
                (secondArg as OrderSubmitAssemViewModel).setState { copy(buttonLoading = Success(ButtonLoadingStatus.HIDE)) }
            } else {
                (secondArg as OrderSubmitAssemViewModel).setState {
                    copy(buttonLoading = Success(ButtonLoadingStatus.SHOW, messageForBlock = "sec_order_pay"))
                }
            }

            val consumerThis = secondArg as OrderSubmitAssemViewModel

            val isFirstPaySuccess = firstArg as Boolean?

            try{
                if(PipoEventTrackAb.isPipoEventTrackEnabled()) {
                    val paymentMethod = state.paymentInfo
                    val subPaymentMethodPairAbAndUser = EventTracker.pwdSettingPair(paymentMethod, consumerThis.paymentMethodList())

                     EventTracker.trackPaymentSubmit(
                            paymentMethod?.paymentMethod?.id,
                            paymentMethod?.paymentMethod?.methodSource() ?: "",
                            paymentMethod?.isIdentifierUserSelf() == true,
                            consumerThis.subPaymentMethodParams(false),
                            paymentMethod?.paymentMethod?.firstType != paymentMethod?.paymentMethod?.secondType,
                            consumerThis.isResidualPayAvailable,
                            true,
                            subPaymentMethodPairAbAndUser.first,
                            subPaymentMethodPairAbAndUser.second,
                            paymentMethod?.paymentMethod?.bindInfo?.bindStatus,
                            payRequest.priceInfo?.total?.priceVal,
                            paymentMethod?.paymentMethodInfo?.tenure,
                            paymentMethod?.paymentMethodInfo?.installmentPlanId,
                            EventTracker.selectedInstallment(
                                paymentMethod,
                                consumerThis.paymentMethodList()
                            )?.toJson(),
                            isFirstPaySuccess,
                            consumerThis.isSelectedCarrierBankCard(paymentMethod?.paymentMethod?.id),
                            paymentMethod?.paymentMethod?.cardKey() == consumerThis.bindCardKey,
                            payRequest.commuteType,
                            payRequest.payRequestId,
                            paymentMethod?.paymentMethod?.deductionInfo?.residualPayDeduction?.amount,
                            paymentMethod?.paymentMethod?.deductionInfo?.bankCardDeduction?.amount,
                            consumerThis.skipOrderConfirmation,
                            payRequest.deepLink,
                            payRequest.redirectUrl,
                            null,
                            consumerThis.dataChannel?.paymentMethods?.consultationId,
                            EventTracker.preInstallmentSource(
                                paymentMethod,
                                consumerThis.paymentMethodList()
                            ),
                            EventTracker.oneClickCvvPage(paymentMethod, consumerThis.paymentMethodList()),
                            paymentMethod?.paymentMethod?.availability?.isAvailable,
                            EventTracker.installmentIconUrl(paymentMethod, consumerThis.paymentMethodList()),
                            paymentMethod?.paymentMethod?.packageName,
                            paymentMethod?.paymentMethod?.extraInfo,
                            EventTracker.installmentHasRecommendIcon(paymentMethod, consumerThis.paymentMethodList()),
                            EventTracker.installmentTextCount(paymentMethod, consumerThis.paymentMethodList()),
                            "0",
                            paymentMethod?.paymentMethod?.availability?.statusCode,
                            EventTracker.installmentCampaign(paymentMethod, consumerThis.paymentMethodList()),
                            null,
                            null,
                            null,
                            consumerThis.dataChannel?.paymentMethods?.allMethodsInfo(),
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                    )
                }
                // Duration is measured from the start time s taken when this body began, not from
                // the network call.
                if (FeatureFlags.isBuyerViewCheckoutQuickPayBlockEnabled()) {
                    consumerThis.reportPayBlock(
                        "sec_order_pay",
                        state.paymentInfo,
                        System.currentTimeMillis() - s,
                        succeed = true
                    )
                }
            } catch (e : Throwable ){
                ErrorReporter2.report(e)
            }

            // The request runs on the IO scheduler and results arrive on the main thread. Success
            // goes to PayResultConsumer with the context from thirdArg; errors go to
            // ResultConsumer.
            PaymentApiHelper.retrofit.create(PaymentApi::class.java)
                .pay(payRequest)
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .doOnSubscribe(PaymentStartSubscribeConsumer)
                .subscribe(
                    PayResultConsumer(thirdArg as Context , consumerThis, state , s , payRequest) ,
                    ResultConsumer(consumerThis, 68)
                )
            return Unit
        }
        // p0 must be a BankInstallmentState; the result is a copy with a rebuilt bank list.
        3 -> { val background = p0 as BankInstallmentState
            // Each InstallmentInfo becomes one row, with its list index as displayOrder and a copy
            // of the captured payment method.
            val bankItems = (firstArg as List<InstallmentInfo>).mapIndexed { index, installment ->
                    BankInfo(
                        bankIconUrl = installment.iconUrl,
                        bankIconUrlDark = installment.iconUrlDark,
                        bankCode = installment.bankCode,
                        bankName = installment.bankName,
                        installmentInfo = installment,
                        paymentMethod = (secondArg as PaymentMethod).copy(
                            subPaymentMethods = (secondArg as PaymentMethod).subPaymentMethods?.filter {
                                // A sub method is kept if its id is listed for this bank code or
                                // if it is available. For example, a bank mapped to {a} with sub
                                // methods a (unavailable), b (available) and c (unavailable) keeps
                                // a and b.
                                val subPaymentMethodValidInfo = (thirdArg as Map<String?, Set<String?>>)[installment.bankCode]
                                subPaymentMethodValidInfo?.contains(it.id) == true
                                        || it.availability?.isAvailable == true
                            }
                        ),
                        selectedBankCode = textArg
                    ).let {
                        // Rows start collapsed. A row is selected when its bank code equals
                        // textArg, which also holds when both are null.
                        BankElementItem(
                            bankInfo = it,
                            displayOrder = index,
                            isExpanded = false,
                            isSelected = installment.bankCode == textArg
                        )
                    }
                }
            // Copied into an ArrayList so a placeholder can be inserted at index 0. Rows keep the
            // displayOrder computed before that insertion, so the row with displayOrder 0 ends up
            // at position 1.
            val bankItemList = ArrayList(bankItems)
            ListProtector.add(bankItemList, 0, PlaceholderItem(0))
            return background.copy(
                bankItemList = bankItemList,
            )
        }
    }
        // Reached only when kind matches no branch.
        return null
    }
}
