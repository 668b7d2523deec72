/*
 * Finishes the add-card or edit-card flow on submit, choosing what to persist, what to announce
 * and which result state to set from EditAddressFlag, the view model's addCardType and the entry
 * parameters. Paths that post use MiniOspEcAddCCDCEvent and the PaymentCache store when
 * enterParams.useCache is true, and EcAddCCDCEvent with PaymentCacheHelper otherwise. The final
 * setState call is the signal the screen acts on, and any cache writes and event on a path happen
 * before it. Two paths can instead set only billingAddressPaymentInfo, leaving the caches and
 * events untouched.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.Config
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo

/**
 * 卡片提交操作处理
 * 根据添加卡类型决定保存和提交行为
 */
class CardSubmitAction(
    private val viewModel: CCDCAddCardViewModel,
    private val paymentInfo: PaymentInfo,
    private val elements: List<ElementDTO>?,
    private val paymentElements: List<PaymentElement>?,
    private val isRememberCardChecked: Boolean
) : () -> Unit {

    /**
     * Runs as a no-argument function, so it can be passed wherever a () -> Unit callback is
     * expected; EditAddressFlag picks the outer branch and addCardType the inner one.
     */
    override fun invoke() {
        if (EditAddressFlag.isEnabled()) {
            // EDIT_ADDRESS only updates the card's elements and announces the change; it writes
            // nothing to either payment cache.
            if (viewModel.addCardType == "EDIT_ADDRESS") {
                // 编辑地址模式：更新卡片元素，然后发送事件
                var currentElements = paymentElements
                // When the same-as-shipping switch is on, the billing elements are rebuilt from
                // the shipping address over the ElementDTO list and replace paymentElements; a
                // null switch counts as off. The cast requires the view model's state to be a
                // CCDCAddCardState.
                if ((viewModel.getState() as CCDCAddCardState).sameAsShippingAddressSwitch == true) {
                    currentElements = BillingAddressMapper.buildAddressElements(
                        viewModel.enterParams?.shippingAddress,
                        elements
                    )
                }

                // Runs before the event is posted, so the element update is in place when
                // listeners handle it.
                viewModel.updateElements(paymentInfo, currentElements)

                if (viewModel.enterParams?.useCache == true) {
                    EventBusWrapper.post(MiniOspEcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
                } else {
                    EventBusWrapper.post(EcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
                }

                viewModel.setState { copy(editAddressFinished = true) }
            } else if (viewModel.addCardType != "ADD_NEW_CARD" &&
                viewModel.addCardType != "ADD_NEW_CCI_US"
            ) {
                // Any other existing-card type repeats the element update, then also replaces the
                // cached info before posting.
                var currentElements = paymentElements
                if ((viewModel.getState() as CCDCAddCardState).sameAsShippingAddressSwitch == true) {
                    currentElements = BillingAddressMapper.buildAddressElements(
                        viewModel.enterParams?.shippingAddress,
                        elements
                    )
                }

                viewModel.updateElements(paymentInfo, currentElements)

                if (viewModel.enterParams?.useCache == true) {
                    // The entry under paymentKey is removed before the current paymentInfo is
                    // stored.
                    PaymentCache.removePaymentInfo(viewModel.paymentKey)
                    PaymentCache.cachePaymentInfo(paymentInfo)
                } else {
                    PaymentCacheHelper.removePaymentInfo(viewModel.paymentKey)
                    PaymentCacheHelper.cachePaymentInfo(paymentInfo)
                }

                if (viewModel.enterParams?.useCache == true) {
                    EventBusWrapper.post(MiniOspEcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
                } else {
                    EventBusWrapper.post(EcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
                }

                viewModel.setState { copy(cardInfoUpdated = true) }
            } else {
                // Reached only for ADD_NEW_CARD and ADD_NEW_CCI_US while the flag is on.
                var currentElements = paymentElements
                if ((viewModel.getState() as CCDCAddCardState).sameAsShippingAddressSwitch == true) {
                    currentElements = BillingAddressMapper.buildAddressElements(
                        viewModel.enterParams?.shippingAddress,
                        elements
                    )
                }

                viewModel.updateElements(paymentInfo, currentElements)

                // Caching and the event are skipped only when the type is ADD_NEW_CCI_US and the
                // optimization setting is on; ADD_NEW_CARD always enters this block, and so does
                // ADD_NEW_CCI_US with the setting off.
                if (viewModel.addCardType != "ADD_NEW_CCI_US" || !CcdcOptimizationSettings.isCcdcOptimizationEnabled()) {
                    if (viewModel.enterParams?.useCache == true) {
                        PaymentCache.removePaymentInfo(viewModel.paymentKey)
                        PaymentCache.cachePaymentInfo(paymentInfo)
                    } else {
                        PaymentCacheHelper.removePaymentInfo(viewModel.paymentKey)
                        PaymentCacheHelper.cachePaymentInfo(paymentInfo)
                    }

                    val params = viewModel.enterParams
                    if (params != null && params.useCache) {
                        // The event type is fixed to ADD_NEW_CARD even for ADD_NEW_CCI_US, and a
                        // null rememberCard is sent as false.
                        EventBusWrapper.post(
                            MiniOspEcAddCCDCEvent(
                                paymentInfo, "ADD_NEW_CARD", viewModel.paymentKey, null, params.rememberCard ?: false
                            )
                        )
                    } else {
                        EventBusWrapper.post(
                            EcAddCCDCEvent(
                                paymentInfo, "ADD_NEW_CARD", viewModel.paymentKey, null, params?.rememberCard ?: false
                            )
                        )
                    }
                }

                // Runs whether or not the block above ran, handing paymentInfo and paymentKey to
                // the state for the next step.
                viewModel.setState { copy(bipPaymentInfo = paymentInfo, bipPaymentKey = viewModel.paymentKey) }
            }
        } else if (viewModel.addCardType != "ADD_NEW_CARD" &&
            viewModel.addCardType != "ADD_NEW_CCI_SEA" &&
            viewModel.addCardType != "ADD_NEW_CCI_BR"
        ) {
            // With the flag off, every type except ADD_NEW_CARD, ADD_NEW_CCI_SEA and
            // ADD_NEW_CCI_BR lands here; the method's elements are cached under this key, which is
            // null when paymentMethod is null.
            val paymentMethodKey = paymentInfo.paymentMethod?.computeKey()

            if (viewModel.enterParams?.useCache == true) {
                PaymentCache.removePaymentInfo(viewModel.paymentKey)
                PaymentCache.cachePaymentInfo(paymentInfo)
                PaymentCache.putPaymentElements(
                    paymentMethodKey, paymentInfo.paymentMethodInfo?.paymentElements
                )
            } else {
                PaymentCacheHelper.removePaymentInfo(viewModel.paymentKey)
                PaymentCacheHelper.cachePaymentInfo(paymentInfo)
                PaymentCacheHelper.cacheElements(
                    paymentMethodKey, paymentInfo.paymentMethodInfo?.paymentElements
                )
            }

            if (viewModel.enterParams?.useCache == true) {
                EventBusWrapper.post(MiniOspEcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
            } else {
                EventBusWrapper.post(EcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
            }

            viewModel.setState { copy(cardAdded = true) }
        } else {
            // From here addCardType is ADD_NEW_CARD, ADD_NEW_CCI_SEA or ADD_NEW_CCI_BR; the
            // ordersubmit pay source takes the longer branch that fills billing fields from the
            // shipping address.
            val enterParams = viewModel.enterParams

            if (enterParams?.paySource == "ordersubmit") {
                val shippingAddress = viewModel.enterParams?.shippingAddress
                val defaultConfig = PaymentConfigHolder.default
                // Reads the Config under ecom_remove_bound_billing_address, falling back to the
                // default holder's Config when the provider returns null.
                val config = SettingsManager2
                    .getPrimaryProvider()
                    .getConfig(
                        Config::class.java,
                        defaultConfig,
                        "ecom_remove_bound_billing_address",
                        true
                    ) as Config?
                val shouldShowBillingUI = (config ?: defaultConfig).ui

                // With the ui flag off, non-empty elements and no shipping address, only
                // billingAddressPaymentInfo is set; nothing is cached or posted.
                if (!shouldShowBillingUI && CollectionUtils.isNotEmpty(elements) && shippingAddress == null) {
                    viewModel.setState { copy(billingAddressPaymentInfo = paymentInfo) }
                } else {
                    val currentParams = viewModel.enterParams

                    if (currentParams != null) {
                        val address = currentParams.shippingAddress
                        // Prefill happens only with both a shipping address and at least one
                        // element; otherwise the info is cached as it stands.
                        if (address != null && elements != null && elements.isNotEmpty()) {
                            val addressValues = BillingAddressMapper.buildAddressValues(address) { it }

                            // 用收货地址的值填充账单地址元素
                            val updatedPaymentElements = ArrayList<PaymentElement>()
                            for (element in elements) {
                                val paymentElement = element.toElement()
                                // Each element takes the value mapped to its id; an id with no
                                // entry, or a null map, yields null. For example, two elements
                                // where only one id is in the map give one filled value and one
                                // null.
                                paymentElement.paramValue = addressValues?.get(element.id)
                                updatedPaymentElements.add(paymentElement)
                            }

                            val paymentMethodInfo = paymentInfo.paymentMethodInfo
                            if (paymentMethodInfo != null) {
                                // The filled elements are merged into the method's existing
                                // elements; when paymentMethodInfo is null nothing is merged, but
                                // the filled elements are still cached below.
                                paymentMethodInfo.paymentElements = PaymentMethodHelper.mergePaymentElements(
                                    paymentMethodInfo.paymentElements,
                                    updatedPaymentElements
                                )
                            }

                            if (viewModel.enterParams?.useCache == true) {
                                PaymentCache.putPaymentElements(
                                    paymentInfo.paymentMethod?.computeKey(), updatedPaymentElements
                                )
                            } else {
                                PaymentCacheHelper.cacheElements(
                                    paymentInfo.paymentMethod?.computeKey(), updatedPaymentElements
                                )
                            }
                        }
                    }

                    if (viewModel.enterParams?.useCache == true) {
                        PaymentCache.removePaymentInfo(viewModel.paymentKey)
                        PaymentCache.cachePaymentInfo(paymentInfo)
                    } else {
                        PaymentCacheHelper.removePaymentInfo(viewModel.paymentKey)
                        // Only the PaymentCacheHelper path computes resolvedFlag before storing.
                        paymentInfo.resolvedFlag = viewModel.computeFlag(paymentInfo)
                        PaymentCacheHelper.cachePaymentInfo(paymentInfo)
                    }

                    // True only when the entry params ask to remember the card and the checkbox is
                    // unchecked: rememberCard true with the box unchecked gives true, with it
                    // checked gives false, and a null rememberCard gives false.
                    val shouldRememberCard =
                        viewModel.enterParams?.rememberCard == true &&
                                !isRememberCardChecked

                    if (viewModel.enterParams?.useCache == true) {
                        EventBusWrapper.post(
                            MiniOspEcAddCCDCEvent(
                                paymentInfo, "ADD_NEW_CARD", viewModel.paymentKey, viewModel.exceptionUx, shouldRememberCard
                            )
                        )
                    } else {
                        EventBusWrapper.post(
                            EcAddCCDCEvent(
                                paymentInfo, "ADD_NEW_CARD", viewModel.paymentKey, viewModel.exceptionUx, shouldRememberCard
                            )
                        )
                    }

                    // exceptionUx travels with this event only and is cleared right after posting.
                    viewModel.exceptionUx = null

                    if (viewModel.addCardType == "ADD_NEW_CCI_SEA") {
                        viewModel.setState { copy(cciSeaAdded = true) }
                    } else if (viewModel.addCardType == "ADD_NEW_CCI_BR") {
                        // ADD_NEW_CCI_BR goes to verification when the checkbox is checked and the
                        // view model reports that verification cannot be skipped; otherwise it
                        // completes as cciBrAdded.
                        if (isRememberCardChecked && !viewModel.canSkipVerify()) {
                            viewModel.setState { copy(verifyPaymentInfo = paymentInfo) }
                        } else {
                            viewModel.setState { copy(cciBrAdded = true) }
                        }
                    } else {
                        // Plain ADD_NEW_CARD from an order ends in cardAddedFromOrder, distinct
                        // from cardAdded on the non-order path.
                        viewModel.setState { copy(cardAddedFromOrder = true) }
                    }
                }
            } else {
                // Outside ordersubmit the billing check ignores the shipping address: non-empty
                // elements with the ui flag off are enough to stop here.
                if (CollectionUtils.isNotEmpty(elements)) {
                    val defaultConfig = PaymentConfigHolder.default
                    val config = SettingsManager2
                        .getPrimaryProvider()
                        .getConfig(
                            Config::class.java,
                            defaultConfig,
                            "ecom_remove_bound_billing_address",
                            true
                        ) as Config?
                    val shouldShowBillingUI = (config ?: defaultConfig).ui

                    if (!shouldShowBillingUI) {
                        viewModel.setState { copy(billingAddressPaymentInfo = paymentInfo) }
                        // Returning skips caching, the event and the result flags below.
                        return
                    }
                }

                if (viewModel.enterParams?.useCache == true) {
                    PaymentCache.removePaymentInfo(viewModel.paymentKey)
                    PaymentCache.cachePaymentInfo(paymentInfo)
                } else {
                    PaymentCacheHelper.removePaymentInfo(viewModel.paymentKey)
                    paymentInfo.resolvedFlag = viewModel.computeFlag(paymentInfo)
                    PaymentCacheHelper.cachePaymentInfo(paymentInfo)
                }

                if (viewModel.enterParams?.useCache == true) {
                    EventBusWrapper.post(MiniOspEcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
                } else {
                    EventBusWrapper.post(EcAddCCDCEvent(paymentInfo, viewModel.addCardType, viewModel.paymentKey))
                }

                // Same result mapping as the order path, except that plain ADD_NEW_CARD ends in
                // cardAdded.
                if (viewModel.addCardType == "ADD_NEW_CCI_SEA") {
                    viewModel.setState { copy(cciSeaAdded = true) }
                } else if (viewModel.addCardType == "ADD_NEW_CCI_BR") {
                    if (isRememberCardChecked && !viewModel.canSkipVerify()) {
                        viewModel.setState { copy(verifyPaymentInfo = paymentInfo) }
                    } else {
                        viewModel.setState { copy(cciBrAdded = true) }
                    }
                } else {
                    viewModel.setState { copy(cardAdded = true) }
                }
            }
        }
    }
}
