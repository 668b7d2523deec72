package app.ui

import Y.ARunnableS103S0100000_18
import Y.ARunnableS97S0100000_12
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.bottom.OrderSubmitBottomAssemWidget
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomPipoReverseBindPayConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoCollectionStyle
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VerificationMode
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECLatamOspFlowOpt
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspInstallmentRecomendDuoButtonSettings
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS247S0000000_18
import kotlin.jvm.internal.AwS103S0110000_18
import kotlin.jvm.internal.AwS131S0110000_18
import kotlin.jvm.internal.AwS229S0300000_18
import kotlin.jvm.internal.AwS314S0300000_18
import kotlin.jvm.internal.AwS412S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS54S1300000_18
import kotlin.jvm.internal.AwS580S0100000_18

/**
 * 下单处理器，负责根据订单状态（地址、标识信息、支付方式、购买限制等）决定展示哪个 UI 或触发哪个下单流程。
 */
class PlaceOrderHandler2(
    val source: String,
    val widget: OrderSubmitBottomAssemWidget,
    val rootView: View,
    val anchorView: View,
    val actionResult: ValueBox<ActionResult4>,
    val sourceIndex: Int,
    val trackParams: Map<String, Any>,
    val fragmentView: View
) : Function1<OrderSubmitState, Unit> {
    override fun invoke(state: OrderSubmitState) {
        val name = if (source == "cci_free_pay" || source == "cci_free_info") {
            source
        } else if (AbGate.isNewFlowEnabled()) {
            "place_order"
        } else {
            "add_shipping_address"
        }
        if (widget.orderSubmitHelper.isPaymentLoading &&
            (!rootView.findViewById<View>(R.id.pzw).isEnabled || !widget.canPlaceOrder)
        ) {
            if (OspGuideSettings.isOspGuideToFillMsgEnabled()) {
                if (StrengthenCheckoutConfig.isEnabled() && !state.hasAddress &&
                    widget.orderSubmitViewModel().deliveryInfo!!.isAddressRequired()
                ) {
                    widget.orderSubmitViewModel().setAddressFlag(false)
                    widget.addressViewModel().startAddressEditPage(
                        anchorView,
                        null,
                        null,
                        widget.orderSubmitViewModel(),
                        null,
                        null,
                        ShippingFlowGate.isShippingFlowEnabled()
                    )
                    actionResult.element = ActionResult4.ADDRESS
                    widget.reportPlaceOrderClick(anchorView, state, name)
                    EventTracker25.reportPlaceOrder(
                        actionResult.element?.value ?: 0,
                        sourceIndex,
                        widget.orderSubmitViewModel().collectTrackParams(false),
                        trackParams
                    )
                    return
                }
                if (!(state.hasAddress && state.addressInfo != null && state.addressInfo?.abnormalStatus != true) &&
                    widget.orderSubmitViewModel().deliveryInfo!!.isAddressRequired()
                ) {
                    widget.orderSubmitViewModel().showAddressSelector("shipping_address", false)
                    actionResult.element = ActionResult4.ADDRESS
                    widget.reportPlaceOrderClick(anchorView, state, name)
                    EventTracker25.reportPlaceOrder(
                        actionResult.element?.value ?: 0,
                        sourceIndex,
                        widget.orderSubmitViewModel().collectTrackParams(false),
                        trackParams
                    )
                    return
                }
                val paymentInfo = state.paymentInfo
                if (paymentInfo == null || paymentInfo.isValid != true) {
                    var needDirectPay = true
                    if (PipoTtsSettings.isPipoTtsOspDirectPayEnabled()) {
                        val paymentInfo2 = state.paymentInfo
                        if (paymentInfo2 != null && paymentInfo2.isPaymentComplete()) {
                            needDirectPay = false
                        }
                    } else {
                        needDirectPay = false
                    }
                    if (StrengthenCheckoutConfig.getPlaceOrderMode() == 2) {
                        widget.postViewUpdate(anchorView, rootView.context.getString(R.string.hx1))
                    }
                    if (HybridFlowOptConfig.isHybridFlowOptEnabled()) {
                        val model = widget.orderSubmitViewModel()
                        model.withState(OspLambda(model, AwS131S0110000_18(widget, needDirectPay, 0), 118))
                    } else {
                        widget.orderSubmitViewModel().showAddressSelector("payment_methods", !needDirectPay)
                    }
                    if (needDirectPay) {
                        widget.orderSubmitViewModel().showPaymentSheet(
                            anchorView.context,
                            false,
                            ViewIdResolver.resolve(anchorView),
                            null,
                            null,
                            true
                        )
                    }
                    actionResult.element = ActionResult4.PAYMENT
                    widget.reportPlaceOrderClick(anchorView, state, name)
                    EventTracker25.reportPlaceOrder(
                        actionResult.element?.value ?: 0,
                        sourceIndex,
                        widget.orderSubmitViewModel().collectTrackParams(false),
                        trackParams
                    )
                    return
                }
            }
            // Purchase limit: the server sends a toast text for the disabled button
            val disableToast = widget.orderSubmitViewModel().billInfo?.ospPlaceOrderButton?.disableToast
            if (disableToast != null) {
                val toastBuilder = ToastBuilder(anchorView)
                toastBuilder.setText(disableToast)
                toastBuilder.show()
                ViewEventBinder3.bind(rootView, AccessibilityAction(), AwS580S0100000_18(widget, 82))
                actionResult.element = ActionResult4.PURCHASE_LIMIT
                widget.reportPlaceOrderClick(anchorView, state, name)
                EventTracker25.reportPlaceOrder(
                    actionResult.element?.value ?: 0,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
                return
            }
        }
        if (state.isPriceChecked != true) {
            EventTracker25.reportPlaceOrder(
                ActionResult4.ADDRESS.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        if (!state.hasAddress) {
            val pageType = widget.orderSubmitViewModel().pageType
            if ((pageType == null || pageType != 1) && widget.orderSubmitViewModel().deliveryInfo!!.isAddressRequired()) {
                if (AbGate.isNewFlowEnabled() && !ShippingFlowGate.isShippingFlowEnabled() &&
                    !ECLatamOspFlowOpt.isAddressHintDialogDisabled()
                ) {
                    AddressHintDialog.show(rootView.context, AwS412S0200000_18(anchorView, widget, 5))
                } else {
                    widget.addressViewModel().startAddressEditPage(
                        anchorView,
                        null,
                        null,
                        widget.orderSubmitViewModel(),
                        EditSource.PLACE_ORDER.value,
                        null,
                        ShippingFlowGate.isShippingFlowEnabled() || ECLatamOspFlowOpt.isShippingFlowOptEnabled()
                    )
                }
                if (CheckoutOptimizeSettings.isPayOptimizeEnabled()) {
                    widget.orderSubmitViewModel().setAddressFlag(false)
                }
                val availability = EventTracker25.paymentAvailability(
                    state.paymentInfo,
                    widget.orderSubmitViewModel().paymentMethodList()
                )
                val paymentInfo1 = state.paymentInfo
                val preselected = if (paymentInfo1 != null && paymentInfo1.isPreselected()) 1 else 0
                val map = widget.orderSubmitViewModel().collectTrackParams(false)
                map["is_delivery_info_complete_when_place_order"] = if (state.hasAddress) 1 else 0
                val paymentInfo2 = state.paymentInfo
                map["is_pay_info_complete_when_place_order"] =
                    if (paymentInfo2 != null && paymentInfo2.isPayInfoComplete()) 1 else 0
                map["is_within_quantity_limit_when_place_order"] = if (state.withinQuantityLimit != false) 1 else 0
                val identityInfoOption = widget.orderSubmitViewModel().identityInfo?.identityInfoOption
                if (identityInfoOption != null) {
                    val type = identityInfoOption.type
                    if (type != null && type == 3) {
                        map["is_cpf_info_complete_when_place_order"] =
                            TrackValueUtils.toInt(StringUtils.isNotEmpty(identityInfoOption.value))
                    }
                }
                map.putAll(widget.orderSubmitViewModel().extraTrackParams)
                if (StringParser.isNotEmpty(widget.orderSubmitViewModel().originalTriggerPageName)) {
                    map["original_trigger_page_name"] = widget.orderSubmitViewModel().originalTriggerPageName
                }
                val first = availability.first
                val second = availability.second
                val paymentMethodName = state.paymentInfo?.paymentMethod?.trackName()
                val trackExtra = widget.orderSubmitViewModel().trackParamsHelper.collect()
                val trackScene = widget.orderSubmitViewModel().trackScene
                var hasDefaultSelected: Boolean? = null
                if (AbGate.isNewFlowEnabled()) {
                    hasDefaultSelected = PaymentMethodUtils.hasDefaultSelected(
                        widget.orderSubmitViewModel().billInfo?.paymentMethods?.paymentMethods
                    )
                }
                EventTracker25.reportButtonClick(
                    name, "next", map, null, paymentMethodName, preselected,
                    null, null, null, null, null, null, null, null,
                    first, second,
                    null, null, null, null, null, null,
                    trackExtra, false,
                    null, null, null, null, null,
                    trackScene, null, hasDefaultSelected
                )
                EventTracker25.setClickPosition("bottom")
                EventTracker25.reportPlaceOrder(
                    ActionResult4.ADDRESS.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
                return
            }
        }
        if (widget.orderSubmitViewModel().isIdentityRequired()) {
            val identityInfo = widget.orderSubmitViewModel().identityInfo
            if (identityInfo != null) {
                when (IdentityInfoHelper.getIdentityType(identityInfo)) {
                    IdentityType.BR_CPF -> IdentityInfoHelper.openBrCpfEdit(
                        widget.addressViewModel(), identityInfo, anchorView, fragmentView,
                        widget.orderSubmitViewModel(), EditSource.PLACE_ORDER.value
                    )
                    IdentityType.MX_RFC_CURP -> IdentityInfoHelper.openMxRfcCurpEdit(
                        widget.addressViewModel(), identityInfo, anchorView, fragmentView,
                        widget.orderSubmitViewModel(), EditSource.PLACE_ORDER.value
                    )
                    else -> {}
                }
            }
            widget.reportPlaceOrderClick(anchorView, state, name)
            EventTracker25.reportPlaceOrder(
                ActionResult4.IDENTITY.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        if (widget.orderSubmitViewModel().identityInfo?.identityInfoCollectionStyle == IdentityInfoCollectionStyle.STYLE1) {
            val verificationMode =
                widget.orderSubmitViewModel().identityInfo?.recipientIdentityInfo?.identityInfoVerificationMode
            if (verificationMode == VerificationMode.STRICT) {
                val hashId = widget.orderSubmitViewModel().identityInfo?.recipientIdentityInfo?.identityInfoHashId
                if (hashId == null || hashId.isBlank()) {
                    val model = widget.addressViewModel()
                    model.withState(AwS103S0110000_18(model, true, 14))
                    widget.orderSubmitViewModel().showAddressSelector("shipping_address", true)
                    EventTracker25.reportPlaceOrder(
                        ActionResult4.IDENTITY.value,
                        sourceIndex,
                        widget.orderSubmitViewModel().collectTrackParams(false),
                        trackParams
                    )
                    return
                }
            }
        }
        val placedOrder = BooleanHolder()
        widget.orderSubmitViewModel().requestPudoAddress(AwS314S0300000_18(widget, fragmentView, placedOrder, 1))
        if (placedOrder.element) {
            widget.reportPlaceOrderClick(anchorView, state, null)
            EventTracker25.reportPlaceOrder(
                ActionResult4.PUDO.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        val selectedPaymentInfo = state.paymentInfo
        if (selectedPaymentInfo != null && selectedPaymentInfo.isPaymentSelected()) {
            widget.orderSubmitViewModel().startPayment(
                rootView.context,
                ViewIdResolver.resolve(fragmentView),
                state.paymentInfo
            )
            if (PluggableSwitches.getConfig().enableOspButtonLog) {
                widget.reportPlaceOrderClick(anchorView, state, null)
            }
            EventTracker25.reportPlaceOrder(
                ActionResult4.PAYMENT.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        val combinedPaymentMethods = widget.orderSubmitViewModel().billInfo?.paymentMethods
        if (combinedPaymentMethods != null && combinedPaymentMethods.isCombineCredit()) {
            val paymentInfo2 = state.paymentInfo
            val upgradeMethod = ArrayUtils.toList(arrayOf(paymentInfo2?.paymentMethod, paymentInfo2?.selectedMethod))
                .firstOrNull { it.id == "pm_pi_ins_pipobnpl_c_d" && it.isBnplUpgradable() }
            if (upgradeMethod != null) {
                val schema = upgradeMethod.installmentInfo?.bnplUpgradeData?.bnplUpgradeEntranceSchema
                if (schema != null) {
                    SmartRouter.buildRoute(rootView.context, schema).open()
                }
                widget.reportPlaceOrderClick(anchorView, state, null)
                EventTracker25.reportPlaceOrder(
                    ActionResult4.PAYMENT.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
                return
            }
        }
        if (ActivateHelper.isActivateRequired(
                state.paymentInfo?.paymentMethod,
                widget.orderSubmitViewModel().billInfo?.paymentMethods
            )
        ) {
            ActivateHelper.activate(
                rootView.context,
                state.paymentInfo?.paymentMethod,
                "order_submit",
                widget.orderSubmitViewModel().paymentExtraParams,
                widget.orderSubmitViewModel().trackParamsHelper.getParam("c7497.d4784", null)
            )
            if (BnplHelper.getConfig().enableOspButtonTrack) {
                widget.reportPlaceOrderClick(anchorView, state, "activate_to_pay")
            }
            EventTracker25.reportPlaceOrder(
                ActionResult4.PAYMENT.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        if (widget.paymentInfoViewModel().openPaymentMethod(
                rootView.context,
                state.paymentInfo?.paymentMethod,
                widget.orderSubmitViewModel()
            )
        ) {
            widget.reportPlaceOrderClick(anchorView, state, null)
            EventTracker25.reportPlaceOrder(
                ActionResult4.PAYMENT.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        val installmentButtonList = widget.orderSubmitViewModel().billInfo?.paymentMethods?.renderData
            ?.paymentPlaceOrderButton?.recommendInstallmentButton?.installmentButtonList
        val installmentButtonInfo = if (installmentButtonList != null) ListProtector.get(installmentButtonList, 0) else null
        val buttonToken = installmentButtonInfo?.token
        if ((buttonToken == null || buttonToken.isEmpty()) && source == "cci_free_info" &&
            EcomOspInstallmentRecomendDuoButtonSettings.get().enableDuoButton
        ) {
            val next = widget.orderSubmitViewModel().billInfo?.paymentMethods?.paymentMethods
                ?.firstOrNull { CciPaymentHelper.isCciAllId(it.id) }
            val installmentButtonList2 = widget.orderSubmitViewModel().billInfo?.paymentMethods?.renderData
                ?.paymentPlaceOrderButton?.recommendInstallmentButton?.installmentButtonList
            val bnplInstallmentInfo = if (installmentButtonList2 != null) {
                TtsInstallmentSettings.lastOrNull(installmentButtonList2)
            } else {
                null
            }
            widget.reportPlaceOrderClick(anchorView, state, name)
            val bnplToken = bnplInstallmentInfo?.token
            if ((bnplToken == null || bnplToken.isEmpty()) && next != null) {
                val fragment = FragmentFinder.findFragment(widget.parent)
                if (fragment != null) {
                    val manager = runCatching { fragment.childFragmentManager }.getOrNull()
                    if (manager != null) {
                        val ordinal = PaymentAction.CONTINUE.ordinal
                        val methodsData = widget.orderSubmitViewModel().billInfo?.paymentMethods
                        val currentPaymentInfo = widget.orderSubmitViewModel().currentPaymentInfo
                        val enterTrackParams = HashMap<String, Any?>()
                        val paymentExtraParams = widget.orderSubmitViewModel().paymentExtraParams
                        if (paymentExtraParams != null) {
                            enterTrackParams.putAll(paymentExtraParams)
                        }
                        enterTrackParams["previous_page"] = "order_submit"
                        enterTrackParams["page_info"] = "add"
                        enterTrackParams.putAll(widget.orderSubmitViewModel().collectTrackParams(false))
                        val guaranteeInfo = widget.orderSubmitViewModel().billInfo?.paymentMethods?.guaranteeInfo
                        val shippingAddress = widget.orderSubmitViewModel().shippingAddress?.shippingAddress
                        val priceVal = widget.orderSubmitViewModel().billInfo?.summary?.total?.priceVal
                        val currency = widget.orderSubmitViewModel().billInfo?.summary?.total?.currency
                        val preRiskParam = widget.orderSubmitViewModel().billInfo?.preRiskParam
                        val paymentContextId = widget.orderSubmitViewModel().paymentContextId
                        val isPipoMethod = PaymentMethodIdHelper.isPipoMethod(next.id)
                        PaymentPanelLauncher.open(
                            manager,
                            next,
                            EnterParams(
                                null, null, ordinal, methodsData, null, false, currentPaymentInfo,
                                enterTrackParams, null, null, shippingAddress, priceVal, currency, "ordersubmit",
                                null, null, null, null, guaranteeInfo, null, false, preRiskParam, null, false,
                                paymentContextId, false,
                                null, null, null, null, null, null, null,
                                null, null, null, null, null, null, false, null, null,
                                false, isPipoMethod, null, false, false, false
                            ),
                            null,
                            PaymentPanelScene.FILL_NEW_CCI_CARD_BR,
                            null,
                            null,
                            null,
                            widget.orderSubmitViewModel().currentPaymentInfo,
                            null,
                            null,
                            null,
                            bnplInstallmentInfo?.tenure
                        )
                    }
                }
                EventTracker25.reportPlaceOrder(
                    ActionResult4.PAYMENT.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
                return
            }
        }
        val entrancePaymentInfo = state.paymentInfo
        if (!(entrancePaymentInfo != null && entrancePaymentInfo.isCciEntrance())) {
            if (!CheckoutOptimizeSettings.isPayOptimizeEnabled() &&
                widget.orderSubmitViewModel().billInfo?.paymentMethods?.pullCashierIfNotSelect != true
            ) {
                if (CashierEntranceSettings.get().placeOrder) {
                    if (HybridFlowOptConfig.isHybridFlowOptEnabled()) {
                        val model = widget.orderSubmitViewModel()
                        model.withState(OspLambda(model, AwS545S0100000_18(widget, 142), 118))
                    } else {
                        widget.orderSubmitViewModel().showPaymentList("payment_methods")
                    }
                } else {
                    widget.orderSubmitViewModel().showPaymentSheet(
                        rootView.context,
                        false,
                        ViewIdResolver.resolve(fragmentView)
                    )
                }
            } else {
                val paymentInfo6 = state.paymentInfo
                val directPay = PipoTtsSettings.isPipoTtsOspDirectPayEnabled() &&
                    (paymentInfo6 == null || !paymentInfo6.isPaymentComplete()) &&
                    !widget.orderSubmitHelper.isPaymentLoading
                widget.orderSubmitViewModel().showPaymentSheet(
                    rootView.context,
                    false,
                    ViewIdResolver.resolve(fragmentView),
                    "place_order",
                    null,
                    directPay
                )
            }
            val billInfo = widget.orderSubmitViewModel().billInfo
            if (billInfo != null && OrderSubmitBillKt.hasSpecialProductType(billInfo)) {
                EventTracker25.reportDelivery(widget.orderSubmitViewModel().collectTrackParams(false))
                widget.reportPlaceOrderClick(anchorView, state, name)
                EventTracker25.reportPlaceOrder(
                    ActionResult4.PAYMENT.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
            } else {
                val confirmName = if (name == "cci_free_info") "cci_free_info" else "add_payment_method"
                val map = widget.orderSubmitViewModel().collectTrackParams(false)
                if (StringParser.isNotEmpty(widget.orderSubmitViewModel().originalTriggerPageName)) {
                    map["original_trigger_page_name"] = widget.orderSubmitViewModel().originalTriggerPageName
                }
                EventTracker25.reportButtonClick(
                    confirmName, "confirm", map,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null,
                    widget.orderSubmitViewModel().trackParamsHelper.collect(), false
                )
                EventTracker25.reportPlaceOrder(
                    ActionResult4.PAYMENT.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
            }
            return
        }
        val promotionPaymentInfo = state.paymentInfo
        if (promotionPaymentInfo != null && PromotionMergeHelper.isPromotionMergeEnabled(promotionPaymentInfo.paymentMethod)) {
            val promotionMethod = state.paymentInfo?.paymentMethod
            if (promotionMethod != null && promotionMethod.isPromotionSelected == true) {
                val extraPromotionInfo = state.paymentInfo?.paymentMethod?.extraPaymentData?.extraPromotionInfo
                if (extraPromotionInfo != null) {
                    widget.orderSubmitViewModel().openPromotionPage(rootView.context, extraPromotionInfo)
                    EventTracker25.reportPlaceOrder(
                        ActionResult4.PAYMENT.value,
                        sourceIndex,
                        widget.orderSubmitViewModel().collectTrackParams(false),
                        trackParams
                    )
                    return
                }
            }
        }
        val bindPaymentInfo = state.paymentInfo
        if (bindPaymentInfo != null) {
            val bindMethod = bindPaymentInfo.paymentMethod
            if (bindMethod != null && bindMethod.bindAndPaySubItemConfig != null) {
                val paymentParams = bindPaymentInfo.paymentParams
                if (paymentParams != null) {
                    val bindValue = paymentParams[bindPaymentInfo.paymentMethod?.id]
                    if (bindValue != null && EcomPipoReverseBindPayConfigSettings.isBindPayEnabled(bindValue)) {
                        val bindPaymentMethod =
                            state.paymentInfo?.paymentMethod?.bindAndPaySubItemConfig?.bindPaymentMethod
                        if (bindPaymentMethod != null) {
                            widget.orderSubmitViewModel().openPromotionPage(rootView.context, bindPaymentMethod)
                        }
                        EventTracker25.reportPlaceOrder(
                            ActionResult4.PAYMENT.value,
                            sourceIndex,
                            widget.orderSubmitViewModel().collectTrackParams(false),
                            trackParams
                        )
                        return
                    }
                }
            }
        }
        val unboundPaymentInfo = state.paymentInfo
        if (unboundPaymentInfo != null) {
            val unboundMethod = unboundPaymentInfo.paymentMethod
            if (unboundMethod != null && unboundMethod.bindAndPaySubItemConfig != null) {
                val paymentParams = unboundPaymentInfo.paymentParams
                if (paymentParams == null || paymentParams[unboundPaymentInfo.paymentMethod?.id] == null) {
                    widget.orderSubmitViewModel().showPaymentSheet(
                        rootView.context,
                        false,
                        ViewIdResolver.resolve(fragmentView),
                        "place_order"
                    )
                    EventTracker25.reportPlaceOrder(
                        ActionResult4.PAYMENT.value,
                        sourceIndex,
                        widget.orderSubmitViewModel().collectTrackParams(false),
                        trackParams
                    )
                    return
                }
            }
        }
        val validPaymentInfo = state.paymentInfo
        if (!(validPaymentInfo != null && validPaymentInfo.isValid == true || !CheckoutOptimizeSettings.isPayOptimizeEnabled())) {
            widget.orderSubmitViewModel().showPaymentSheet(
                rootView.context,
                false,
                ViewIdResolver.resolve(fragmentView),
                "place_order"
            )
            widget.reportPlaceOrderClick(anchorView, state, name)
            EventTracker25.reportPlaceOrder(
                ActionResult4.PAYMENT.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        if (state.cpfRequired && state.cpfValue == null) {
            widget.orderSubmitViewModel().showPaymentList("cpf")
            widget.orderSubmitViewModel().setState(LoadingState(true, 17))
            EventTracker25.reportDelivery(widget.orderSubmitViewModel().collectTrackParams(false))
            HandlerHook.viewPostDelay(rootView, BottomWidgetBindRunnable(widget, anchorView, state, name), 1000L)
            EventTracker25.reportPlaceOrder(
                ActionResult4.IDENTITY.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        EventTracker25.reportDelivery(widget.orderSubmitViewModel().collectTrackParams(false))
        widget.reportPlaceOrderClick(anchorView, state, name)
        val pageType = widget.orderSubmitViewModel().pageType
        if (pageType != null && pageType == 1) {
            widget.orderSubmitViewModel().setState(LoadingState(true, 20))
            val pageCode = state.pageCode
            if (pageCode != null && pageCode == 1) {
                EventTracker25.reportPlaceOrder(
                    ActionResult4.PHONE.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
                return
            }
        }
        val deliveryInfo = widget.orderSubmitViewModel().deliveryInfo
        if (deliveryInfo != null && !deliveryInfo.isVirtualInfoComplete()) {
            if (deliveryInfo.virtualInfoType == 2) {
                val center = pluggableSpi(IEventCenter::class.java)
                center?.sendEvent(
                    "ec_virtual_info_open",
                    ECJsonSerializer.toJson(EventPayload(deliveryInfo.virtualInfoKey()))
                )
                return
            }
            widget.orderSubmitViewModel().showPaymentList("virtual_product_cell", null)
            val contentView = widget.contentView()
            if (contentView != null) {
                HandlerHook.viewPostDelay(contentView, ARunnableS103S0100000_18(deliveryInfo, 9), 300L)
            }
            return
        }
        val addonPromotionType = widget.orderSubmitViewModel().addonPanelInfo?.addonPromotionType
        if (addonPromotionType != null && addonPromotionType == 16) {
            widget.orderSubmitViewModel().addonPanelScene = 13
            val str2 = widget.orderSubmitViewModel().trackParamsHelper.getParam("c7497.d4784", null)
            val schema = widget.orderSubmitViewModel().addonPanelLayout?.schema
            if (schema != null && StringUtils.isNotEmpty(schema)) {
                widget.orderSubmitViewModel().openAddonPage(AwS54S1300000_18(widget, rootView, anchorView, str2, 1), false)
            } else if (!widget.orderSubmitViewModel().hardInterceptShown) {
                HandlerHook.viewPostDelay(anchorView, ARunnableS97S0100000_12(anchorView, 162), 100L)
                ViewEventBinder3.bind(anchorView, AccessibilityAction(), AFwS247S0000000_18.`get$arr$`(546))
                val addonController = widget.orderSubmitViewModel().addonController
                if (addonController != null) {
                    val model = addonController.viewModel
                    if (model != null) {
                        BaseLoadListBlockViewModel1.launchInAssemViewModel(
                            model,
                            LaunchContext,
                            XReviewAdapter5(addonController, 13, null)
                        )
                    }
                }
            }
            EventTracker25.reportPlaceOrder(
                ActionResult4.HARD_INTERCEPT.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        if (state.softIntercept == 2) {
            val model = widget.orderSubmitViewModel()
            model.withState(CpsSubStateChanged(model, 269))
            widget.orderSubmitViewModel().addonPanelScene = 4
            val str = widget.orderSubmitViewModel().trackParamsHelper.getParam("c7497.d4784", null)
            val softLayout = widget.orderSubmitViewModel().softAddonPanelLayout
            if (softLayout != null && softLayout.showPanel == true && widget.orderSubmitViewModel().addonPanelInfo != null) {
                widget.orderSubmitViewModel().openAddonPage(AwS54S1300000_18(widget, rootView, state, str, 2), false)
                EventTracker25.reportPlaceOrder(
                    ActionResult4.SOFT_INTERCEPT.value,
                    sourceIndex,
                    widget.orderSubmitViewModel().collectTrackParams(false),
                    trackParams
                )
                return
            }
        }
        val underAgeBillInfo = widget.orderSubmitViewModel().billInfo
        if (underAgeBillInfo != null && underAgeBillInfo.underAgeConfirmDialog != null &&
            !widget.orderSubmitViewModel().isUnderAgeDialogShown
        ) {
            val conDialog = widget.orderSubmitViewModel().billInfo?.underAgeConfirmDialog
            widget.orderSubmitViewModel().isUnderAgeDialogShown = true
            val alertDialogBuilder = AlertDialogBuilder(rootView.context)
            val title = conDialog?.title ?: "Confirm Guardian's Approval"
            alertDialogBuilder.setTitle(title)
            val description = conDialog?.description
                ?: "When purchasing goods, you need to obtain the consent of your parent or guardian."
            alertDialogBuilder.setMessage(description)
            DialogActionBinder.bind(alertDialogBuilder, AwS229S0300000_18(conDialog, widget, state, 8))
            alertDialogBuilder.create().show()
            EventTracker25.reportPopupShow("guardian_approval", null, null, null, null, true)
            EventTracker25.reportPlaceOrder(
                ActionResult4.AGE.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        val ageBillInfo = widget.orderSubmitViewModel().billInfo
        if (ageBillInfo != null && ageBillInfo.ageConfirmModule != null && !state.ageConfirmState.flag) {
            widget.orderSubmitViewModel().setState(CheckState(false, true))
            widget.orderSubmitViewModel().showAddressSelector("age_confirm_module", true)
            EventTracker25.reportPlaceOrder(
                ActionResult4.AGE.value,
                sourceIndex,
                widget.orderSubmitViewModel().collectTrackParams(false),
                trackParams
            )
            return
        }
        widget.submitOrder(state.paymentInfo?.paymentMethod?.id)
    }
}
