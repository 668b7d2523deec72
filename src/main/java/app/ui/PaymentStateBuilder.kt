/*
 * Turns a payment-methods response, the current payment info and the entry parameters into the
 * ordered rows a payment page renders, plus the method selected at start. buildPaymentState lays
 * out the credit, second-pay anchor, stored, cached-card and remaining method sections. It then
 * filters and numbers the rows, picks the selection and expands sub-rows, which addSubPaymentItems
 * and addInstallmentItems insert right after a parent row found by indexOf. State is shared
 * through static fields on PaymentViewModel: biz type, the ccdc-selected flag, cached stored rows
 * and enter params. Each build overwrites what the previous one stored, and the helpers read
 * whatever was stored last.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ActivateHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentAddCardConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoCcdcAddCardRefreshConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsFixCashierCcdcFirstModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsSnsBlockPaymentIdSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.UnfoldStrategy
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoService
import com.ss.android.ugc.tiktok.lite.R
import java.util.UUID
import unnamed.EcomPaymentStyleConfig

object PaymentStateBuilder {
    /**
     * Rows are appended in on-screen order, and several later steps depend on what earlier stages
     * already appended: the stored-count insertion, the title check for the second part and the
     * indexOf-based sub-row insertion. A null paymentMethodData returns an empty-row state, but
     * only after the static biz type and ccdc flag have been written. Besides the returned state,
     * a build writes static fields and PaymentCacheHelper's selected and cached methods, posts
     * hint events, tracks blocked methods and, for a second pay, may start a pricing request.
     */
    @JvmStatic
    fun buildPaymentState(
        bizType: Int?,
        paymentMethodData: PaymentMethodsData?,
        paymentInfo: PaymentInfo?,
        isIndependentPricing: Boolean,
        enterParams: EnterParams?,
        coroutineScope: CoroutineContextHolder?,
        isSecondPay: Boolean,
        isSilentLoading: Boolean,
        isNeedShowMaskedItem: Boolean
    ): PaymentState {
        // Stored first so that isHybridHintOn, called near the end of this build, resolves the
        // template for this biz type.
        PaymentViewModel.staticBizType = bizType
        val templateResolver = PageTemplateResolver.INSTANCE
        val isGlobalTemplate = templateResolver.matchesTemplate(BizTypeMapper.map(bizType), "payment_method", TemplateType.GLOBAL_PAYMENT_V1.template)
        val isUsTemplate = templateResolver.matchesTemplate(BizTypeMapper.map(bizType), "payment_method", TemplateType.US_PAYMENT_V1.template)
        val isInteractStyle = EcomPaymentStyleConfig.getInteract().enabled
        // The ccdc-selected flag is forced on for the interact style and for both templates.
        // Otherwise it follows whether CcdcAllMethodHelper enables the "pm_pi_ccdc_all" method,
        // and a method missing from the list is passed in as null.
        val pageType = if (!isInteractStyle && !isGlobalTemplate && !isUsTemplate) {
            val ccdcAllMethod = paymentMethodData?.paymentMethods?.find { it.id == "pm_pi_ccdc_all" }
            CcdcAllMethodHelper.isEnabled(ccdcAllMethod)
        } else {
            true
        }
        // Written before the null check so that even an empty state leaves the flag current;
        // isCcdcSelected and addSubPaymentItems read it later.
        setCcdcSelected(pageType)
        val paymentItems = ArrayList<Any?>()
        if (paymentMethodData == null) {
            return PaymentState(paymentItems = paymentItems, paymentInfo = paymentInfo)
        }
        // The credit area is built up front but placed by availability. An available credit method
        // goes at the very top here, and an unavailable one is appended after all other method
        // rows near the end.
        val targetCreditMethod: PaymentMethod? = paymentMethodData.creditPaymentMethod
        val creditAreaItems = ArrayList<Any?>()
        if (targetCreditMethod != null) {
            // The amount shows only when the payment itself is credit-typed and the credit method
            // reports available; otherwise the title carries no price.
            val creditMethodAmount = if (paymentInfo != null && paymentInfo.isCreditType() &&
                targetCreditMethod.availability?.isAvailable == true
            ) {
                PaymentMethodHelper.getDisplayAmount(targetCreditMethod)
            } else {
                null
            }
            creditAreaItems.add(AreaTitleVO(R.string.hns, creditMethodAmount?.priceStr, PaymentSectionType.CREDIT))
            // A non-null placeholder object tells the row to show the hint. It is set only when
            // pricing is independent and the payment info asks for a hint.
            val manualSecondPayHint = if (isIndependentPricing && paymentInfo != null && paymentInfo.needsHint()) Any() else null
            val paymentItem = PaymentMethodItem(
                method = targetCreditMethod,
                isCreditManualAddItem = true,
                manualSecondPayHint = manualSecondPayHint,
                isSecondPayArea = false
            )
            creditAreaItems.add(paymentItem)
            if (isMethodAvailable(targetCreditMethod)) {
                paymentItems.addAll(creditAreaItems)
            }
        }
        // Without independent pricing the hint event is posted here with no payload. With
        // independent pricing, a payload event may be posted later in the build instead.
        if (!isIndependentPricing) {
            PaymentHintEvent().post()
        }
        // The second-pay layout needs both valid entry params and credit info on the payment info.
        // shouldRefresh also requires the resort switch, and when it is on, unavailable methods
        // are pushed to the bottom.
        val isSecondPayRefreshNeeded = EnterParamsValidator.isValidParams(enterParams) && paymentInfo != null && paymentInfo.hasCreditInfo()
        val shouldRefresh = AnchoredPaymentMethodConfig.isResortEnabled() && isSecondPayRefreshNeeded
        if (isSecondPayRefreshNeeded) {
            // Looks up the credit info tied to the payment's credit method. If none matches, the
            // anchor area is skipped, but the other second-pay branches below still run with empty
            // data.
            val creditInfo = paymentMethodData.findCreditInfoByMethod(paymentInfo?.creditMethod)
            if (creditInfo != null) {
                val secondPayKeepMethodItem = creditInfo.creditPaymentMethod
                if (secondPayKeepMethodItem != null) {
                    // Marks the kept method as the anchor. On a second pay its selected
                    // installment plan is also cleared, so the earlier choice is not carried over.
                    secondPayKeepMethodItem.isAnchorPaymentMethod = true
                    if (isSecondPay) {
                        secondPayKeepMethodItem.selectedInstallmentPlan = null
                    }
                    val selectedInstallmentPlan = PaymentMethodHelper.findSelectedInstallmentPlan(paymentInfo?.selectedInfo)
                    val actualPaymentAmount = PaymentMethodHelper.getActualPaymentAmount(secondPayKeepMethodItem, paymentMethodData, selectedInstallmentPlan)
                    // Title for the first part of the split payment. The amount is computed from
                    // the anchor method and the installment plan found in selectedInfo, and 12 and
                    // the first-part title are passed straight to AreaTitleVO.
                    paymentItems.add(
                        AreaTitleVO(
                            R.string.mt5,
                            actualPaymentAmount?.priceStr,
                            PaymentSectionType.CREDIT,
                            12,
                            creditInfo.firstPaymentMethodAmountTitle
                        )
                    )
                    paymentItems.add(
                        PaymentMethodItem(
                            method = secondPayKeepMethodItem,
                            isSecondPayArea = true
                        )
                    )
                }
            }
        }
        val isCreditType: Boolean
        var combineCreditMethods: List<PaymentMethod>
        // Picks the pool for the general methods section. A credit-typed payment uses the anchor
        // method's hybrid methods, the second-pay layout uses the matched credit info's methods,
        // and all other cases use the top-level list. Each pool is passed through
        // filterVisibleMethods, and a null result becomes empty.
        if (paymentInfo != null && paymentInfo.isCreditType()) {
            isCreditType = true
            combineCreditMethods = PaymentMethodProcessor.filterVisibleMethods(paymentInfo.anchorMethod?.hybridInfo?.paymentMethods)
                ?: emptyList()
        } else {
            isCreditType = false
            combineCreditMethods = if (isSecondPayRefreshNeeded) {
                paymentMethodData.findCreditInfoByMethod(paymentInfo?.creditMethod)?.paymentMethods
                    ?.let { PaymentMethodProcessor.filterVisibleMethods(it) }
                    ?: emptyList()
            } else {
                PaymentMethodProcessor.filterVisibleMethods(paymentMethodData.paymentMethods) ?: emptyList()
            }
        }
        // Clears the shared stored-row cache so that a build producing no stored rows doesn't show
        // rows left by the previous build.
        setCachedElements(emptyList())
        val unavailableMethods = ArrayList<PaymentMethod>()
        var secondPayKeepMethods: List<PaymentMethod>?
        var combineStoredNum: Int
        // Stored methods come from the same three sources as the pool. Only in the plain layout
        // are the combined credit methods placed ahead of the stored ones. There, combineStoredNum
        // records how many there are (0 for null or empty) so that cached cards can later be
        // inserted right after them.
        if (isCreditType) {
            secondPayKeepMethods = PaymentMethodProcessor.filterVisibleMethods(paymentInfo?.anchorMethod?.hybridInfo?.storedMethods)
            combineStoredNum = 0
        } else if (!isSecondPayRefreshNeeded) {
            val combineCreditMerge = paymentMethodData.getCombineCreditMethods(false)
            if (combineCreditMerge == null || combineCreditMerge.size <= 0) {
                combineStoredNum = 0
            } else {
                combineStoredNum = combineCreditMerge.size
            }
            secondPayKeepMethods = PaymentMethodProcessor.filterVisibleMethods(
                listOfNotNull(combineCreditMerge, paymentMethodData.storedMethods).flatten()
            )
        } else {
            val secondPayInfo = paymentMethodData.findCreditInfoByMethod(paymentInfo?.creditMethod)
            secondPayKeepMethods = secondPayInfo?.storedMethods?.let { PaymentMethodProcessor.filterVisibleMethods(it) }
            combineStoredNum = 0
        }
        if (secondPayKeepMethods != null) {
            // A null sortUnavailablePm counts as enabled; only an explicit false keeps the stored
            // list unchanged.
            val sortUnavailablePm = EcPaymentIndependentPriceDefaultConfig.getConfig().sortUnavailablePm
            if (sortUnavailablePm != false) {
                // Methods that can be priced independently move in front of the payment methods
                val split = secondPayKeepMethods.partition { method ->
                    val sortFlag = EcPaymentIndependentPriceDefaultConfig.getConfig().sortUnavailablePm
                    sortFlag != false &&
                        IndependentPricingHelper.instance.isPricingSupported(method) &&
                        IndependentPricingHelper.hasPricedAmount(method)
                }
                // partition keeps the original order within both halves. The priced methods end up
                // ahead of the existing pool entries, and the stored list keeps only the rest.
                secondPayKeepMethods = split.second
                combineCreditMethods = split.first + combineCreditMethods
            }
        }
        // Copies the payment info's choose-save choice onto the matching pool method before rows
        // are built from it.
        mergePromotionSaveChoice(paymentInfo, combineCreditMethods)
        val isSeaGroupingOpt = SettingsManager.getBooleanValue("pipo_checkout_sea_grouping_opt", false)
        if (!secondPayKeepMethods.isNullOrEmpty()) {
            val renderPaymentMethods: List<Any?>
            val storedMethodShowCount = paymentMethodData.storedMethodShowCount
            // Folding applies only when a show count is set, the list exceeds it, and neither the
            // US template nor the sea-grouping setting is on. Example: 5 stored methods with a
            // show count of 2 give two PaymentMethodItem rows followed by one PaymentMethodList
            // holding the other 3, or fewer if filtering drops some.
            if (storedMethodShowCount != null && secondPayKeepMethods.size > storedMethodShowCount && !isUsTemplate && !isSeaGroupingOpt) {
                val moreStoredMethods = secondPayKeepMethods.subList(storedMethodShowCount, secondPayKeepMethods.size).filter { method ->
                    if (PaymentMethodFilterConfig.isPaymentMethodFilterConfigEnabled()) {
                        val isUsable = method.isUsable()
                        val subPaymentMethods = method.subPaymentMethods
                        if (isUsable && subPaymentMethods != null) {
                            method.subPaymentMethods = subPaymentMethods.filter { it.isUsable() }
                        } else if (!isUsable) {
                            return@filter false
                        }
                    }
                    true
                }
                val moreStoredItem = PaymentMethodList(moreStoredMethods)
                val showStoredMethods = secondPayKeepMethods.subList(0, storedMethodShowCount)
                val showStoredItems = showStoredMethods.map { PaymentMethodItem(method = it) }.toMutableList<Any?>()
                showStoredItems.add(moreStoredItem)
                renderPaymentMethods = showStoredItems
            } else {
                var visibleStoredMethods: List<PaymentMethod> = secondPayKeepMethods
                // In the resort layout, unavailable stored methods leave this section and are
                // queued in unavailableMethods, which is appended after the general methods
                // further down.
                if (shouldRefresh) {
                    val priorityStoredSplit = visibleStoredMethods.partition { it.availability?.isAvailable == true }
                    visibleStoredMethods = priorityStoredSplit.first
                    unavailableMethods.addAll(priorityStoredSplit.second)
                }
                renderPaymentMethods = visibleStoredMethods.map { PaymentMethodItem(method = it) }
            }
            // The rendered stored rows go to the shared cache. The title logic below and the later
            // addAll read them back through getCachedElements.
            setCachedElements(renderPaymentMethods)
        }
        // && binds tighter than ||, so this is true when neither the US template nor sea grouping
        // is on, and either a credit method exists or both the stored rows and the pool are
        // non-empty. Example: no credit method, 3 stored rows and an empty pool give false.
        val isAddItemFirst = !(targetCreditMethod == null && (getCachedElements().isEmpty() || combineCreditMethods.isEmpty()) ||
            isUsTemplate || isSeaGroupingOpt)
        // US-template variant. It needs a credit method, at least one stored row or pool method,
        // and no sea grouping.
        val isAddNullAddItemFirst = targetCreditMethod != null &&
            (getCachedElements().isNotEmpty() || combineCreditMethods.isNotEmpty()) && isUsTemplate && !isSeaGroupingOpt
        val isGroupedTitle = !isAddNullAddItemFirst && isSeaGroupingOpt && targetCreditMethod != null
        // At most one stored-section title comes from this block. The default path adds one only
        // when stored rows exist and picks its text by the credit method's availability; the
        // grouped and US paths always add the hvv title.
        if (!isGroupedTitle && !isAddNullAddItemFirst) {
            if (isAddItemFirst && getCachedElements().isNotEmpty()) {
                val paymentAmount = if (paymentInfo != null && paymentInfo.isCreditType()) {
                    PaymentMethodHelper.getAnchorPaymentAmount(
                        PaymentMethodHelper.getSelectedInstallmentPlan(paymentInfo),
                        paymentInfo.anchorMethod,
                        paymentInfo.paymentMethod
                    )
                } else {
                    null
                }
                paymentItems.add(
                    AreaTitleVO(
                        if (isMethodAvailable(targetCreditMethod)) R.string.hnw else R.string.hvw,
                        paymentAmount?.priceStr,
                        PaymentSectionType.STORED_METHODS
                    )
                )
            }
        } else {
            val paymentAmount = if (paymentInfo != null && paymentInfo.isCreditType()) {
                PaymentMethodHelper.getAnchorPaymentAmount(
                    PaymentMethodHelper.getSelectedInstallmentPlan(paymentInfo),
                    paymentInfo.anchorMethod,
                    paymentInfo.paymentMethod
                )
            } else {
                null
            }
            paymentItems.add(
                AreaTitleVO(
                    R.string.hvv,
                    paymentAmount?.priceStr,
                    PaymentSectionType.STORED_METHODS
                )
            )
        }
        // Adds the second-part title only if the last row isn't already a title. This avoids two
        // titles in a row when a stored title was just appended.
        if (isSecondPayRefreshNeeded && paymentItems.lastOrNull() !is AreaTitleVO) {
            val paymentAmount = PaymentMethodHelper.getActualPaymentAmountForAnchor(
                paymentInfo?.creditMethod,
                paymentInfo?.paymentMethod,
                paymentMethodData,
                PaymentMethodHelper.getSelectedInstallmentPlan(paymentInfo),
                paymentInfo?.creditMethod?.selectedInstallmentPlan
            )
            paymentItems.add(
                AreaTitleVO(
                    R.string.mt8,
                    paymentAmount?.priceStr,
                    PaymentSectionType.STORED_METHODS,
                    12,
                    paymentMethodData.findCreditInfoByMethod(paymentInfo?.creditMethod)?.secondPaymentMethodAmountTitle
                )
            )
        }
        // storedCount is the insertion index for cached cards when they are configured to go on
        // top. Example: 3 rows so far, combineStoredNum 2 and 4 stored PaymentMethodItem rows give
        // 3 + 2 = 5, right after the two combined credit rows. With combineStoredNum 0 it is
        // simply the current size, which places the cards before all stored rows. It is computed
        // before the stored rows are added and never exceeds the later row count, so the insertion
        // stays in range.
        var storedCount = paymentItems.size + minOf(combineStoredNum, getCachedElements().count { it is PaymentMethodItem })
        if (combineStoredNum == 0 && paymentItems.size > 0) {
            storedCount = paymentItems.size
        }
        paymentItems.addAll(getCachedElements())
        // The payment-methods section title is added only under the same default-layout condition
        // as the stored title, and only when the pool has methods.
        if (isAddItemFirst && combineCreditMethods.isNotEmpty()) {
            val paymentAmount = if (paymentInfo != null && paymentInfo.isCreditType()) {
                PaymentMethodHelper.getAnchorPaymentAmount(
                    PaymentMethodHelper.getSelectedInstallmentPlan(paymentInfo),
                    paymentInfo.anchorMethod,
                    paymentInfo.paymentMethod
                )
            } else {
                null
            }
            paymentItems.add(
                AreaTitleVO(
                    R.string.hvv,
                    paymentAmount?.priceStr,
                    PaymentSectionType.PAYMENT_METHODS
                )
            )
        }
        // The settings lookup falls back to the default model when the setting is unset or the
        // cast yields null. enableTopCachedCard decides whether cached cards go in at storedCount
        // or at the end.
        val defaultCashierModel = CashierCcdcFirstDefaults.DEFAULT
        val cashierModel = SettingsManager.getInstance().getValueSafely(
            "pipo_tts_fix_cashier_ccdc_first",
            PipoTtsFixCashierCcdcFirstModel::class.java,
            defaultCashierModel
        ) as PipoTtsFixCashierCcdcFirstModel?
        val enableCachedCards = (cashierModel ?: defaultCashierModel).enableTopCachedCard
        val cachedCardPaymentMethods = ArrayList<Any?>()
        // Cached cards come from PaymentCacheHelper, and each branch starts with its own header
        // row. In ccdc mode, cached entries are re-synced against the live response, and some may
        // be dropped or marked unavailable. Otherwise, when an atm-card-all method exists, the
        // available cached entries are listed unchanged.
        if (isCcdcSelected()) {
            cachedCardPaymentMethods.add(CachedCardsHeader(true))
            val ccdcCard = combineCreditMethods.find { CciPaymentHelper.isCciGroupId(it.id) }
            val ccdcMethod = combineCreditMethods.find { it.id == "pm_pi_ccdc_all" }
            // Credit-typed payments read the credit cache scope; all other payments pass null.
            val cacheScope = if (paymentInfo != null && paymentInfo.isCreditType()) CacheScope.CREDIT else null
            for (cachedPaymentInfo in PaymentCacheHelper.getPaymentInfos(cacheScope)) {
                val method = cachedPaymentInfo.paymentMethod ?: continue
                if (CciPaymentHelper.isCciCardId(method.id)) {
                    // A cached cci card stays live only if the live cci group exists and, when the
                    // block config is on, that group is available. Its availability, tip and
                    // installment data are then copied from the group's sub-method with the same
                    // id, and become null when no sub-method matches.
                    if (ccdcCard != null &&
                        (!PaymentMethodItemCciBlockConfig.isEnabled() || ccdcCard.availability?.isAvailable == true)
                    ) {
                        val cardInfo = ccdcCard.subPaymentMethods?.find { it.id == method.id }
                        if (FeatureGate.isEnabled()) {
                            method.syncCciSupportInstallment()
                        }
                        method.availability = cardInfo?.availability
                        method.paymentTip = cardInfo?.paymentTip
                        PaymentMethodHelper.updateInstallmentInfo(
                            method,
                            cardInfo?.installmentInfo,
                            cardInfo?.installmentInfoList,
                            paymentMethodData.cciCashierDisplayType,
                            false
                        )
                    } else {
                        // Without a live, usable group the cached card is dropped. The exception
                        // is when the feature gate is on and the payment is credit-typed: then the
                        // card is kept but shown unavailable, with installment support off.
                        if (!FeatureGate.isEnabled() || !isCreditType) {
                            continue
                        }
                        method.markUnavailable(AppContextHolder.getContext().resources.getString(R.string.hxp))
                        method.cciSupportInstallment = false
                    }
                } else if (PaymentMethodHelper.isCcdcMethod(method.id)) {
                    // A token-less cached ccdc card is shown unavailable only when the payment
                    // isn't credit-typed and the pool has no "pm_pi_ccdc_all" method. In every
                    // other case any earlier unavailable mark is cleared.
                    if (method.token.isNullOrEmpty() && FeatureGate.isEnabled()) {
                        if (!isCreditType && ccdcMethod == null) {
                            method.markUnavailable(AppContextHolder.getContext().resources.getString(R.string.ya3))
                        } else {
                            method.clearUnavailable()
                        }
                    }
                }
                cachedCardPaymentMethods.add(PaymentMethodItem(method = method))
            }
        } else if (PaymentMethodHelper.hasAtmCardAllMethod()) {
            cachedCardPaymentMethods.add(CachedCardsHeader())
            for (cachedPaymentInfo in PaymentCacheHelper.getAvailableInfos()) {
                val method = cachedPaymentInfo.paymentMethod
                if (method != null) {
                    cachedCardPaymentMethods.add(PaymentMethodItem(method = method))
                }
            }
        }
        // With top placement the cards go in at storedCount. Otherwise they follow the stored rows
        // and the payment-methods title.
        if (cachedCardPaymentMethods.isNotEmpty()) {
            if (enableCachedCards) {
                paymentItems.addAll(storedCount, cachedCardPaymentMethods)
            } else {
                paymentItems.addAll(cachedCardPaymentMethods)
            }
        }
        // Resort layout: unavailable pool methods join unavailableMethods after the unavailable
        // stored methods. All of them are appended after the available pool rows.
        if (shouldRefresh) {
            val availableSplit = combineCreditMethods.partition { it.availability?.isAvailable == true }
            combineCreditMethods = availableSplit.first
            unavailableMethods.addAll(availableSplit.second)
        }
        paymentItems.addAll(combineCreditMethods.map { PaymentMethodItem(method = it) })
        if (shouldRefresh && unavailableMethods.isNotEmpty()) {
            paymentItems.addAll(unavailableMethods.map { PaymentMethodItem(method = it) })
        }
        // The unavailable credit area lands after every method row but before the policy row.
        if (!isMethodAvailable(targetCreditMethod) && creditAreaItems.isNotEmpty()) {
            paymentItems.addAll(creditAreaItems)
        }

        // Add payment policy
        val paymentPolicy = paymentMethodData.paymentPolicy
        // The policy row is added only when it has raw text.
        if (paymentPolicy != null && paymentPolicy.rawText != null) {
            paymentItems.add(paymentPolicy)
        }
        val isBindNotPay = PaymentBindHelper.isBindNotPay(enterParams)
        val isPipoEnabled = ServiceManager.get().getService(IPipoService::class.java).isPipoEnabled()
        val filteredPaymentItems = ArrayList<Any?>()
        // Only PaymentMethodItem rows are checked; titles, lists, headers and other rows pass
        // through. When the status filter config is on, a status-unavailable method skips all of
        // the checks below and is kept as is.
        for (item in paymentItems) {
            if (item is PaymentMethodItem) {
                // 检查付款方式是否可用
                if (!StatusUnavailableFilterConfig.isEnabled() || !item.method.isStatusUnavailable()) {
                    if (!item.method.isUsable()) {
                        continue
                    }

                    // 检查绑定不支付
                    if (isBindNotPay && item.method.id in PipoTtsSnsBlockPaymentIdSettings.getConfig().pmList) {
                        val token = item.method.token
                        if (token != null && token.isEmpty()) {
                            val buttonText = item.method.bindInfo?.buttonText
                            if (buttonText != null && TextChecker.hasContent(buttonText) && !isPipoEnabled) {
                                PaymentTracker.track()
                                continue
                            }
                        }
                    }
                    // Sub-methods are trimmed to the usable ones on the shared method object, so
                    // the change shows wherever that method is used.
                    val subPaymentMethods = item.method.subPaymentMethods
                    if (subPaymentMethods != null) {
                        item.method.subPaymentMethods = subPaymentMethods.filter { subItem -> subItem.isUsable() }
                    }
                }
            }
            filteredPaymentItems.add(item)
        }
        // Rows that GooglePayProcess reports as unavailable or hidden are replaced by placeholder
        // rows of their own types. The selection and sub-row steps below only look at
        // PaymentMethodItem, so these rows take no part in them.
        val list2 = filteredPaymentItems.toMutableList().map { item ->
            if (item is PaymentMethodItem) {
                if (GooglePayProcess.isGooglePayMethod(item.method) && !GooglePayProcess.isGooglePayAvailable()) {
                    return@map GooglePayUnavailableItem()
                } else if (GooglePayProcess.isHiddenGooglePayMethod(item.method) && !GooglePayProcess.isGooglePayVisible()) {
                    return@map GooglePayHiddenItem()
                }
            }
            item
        }.toMutableList()
        // Numbers method rows in display order. A folded PaymentMethodList advances the counter by
        // its size, so later rows keep the indices they would have if it were expanded. Example:
        // rows A and B, then a list of 3, then C give A=0, B=1, C=5. The "pm_pi_ccdc_all" row is
        // also registered as PaymentCacheHelper's selected method.
        var sortIndex = 0
        for (item in list2) {
            if (item is PaymentMethodItem) {
                if (item.method.id == "pm_pi_ccdc_all") {
                    PaymentCacheHelper.setSelectedMethod(item.method)
                }
                item.sortIndex = sortIndex
                sortIndex++
            }
            if (item is PaymentMethodList) {
                sortIndex += item.paymentMethods.size
            }
        }
        PendingItemList<Any?>()
        val filteredItems = list2.toMutableList()
        // The selection target is the payment info's method, with the response default as
        // fallback. It is dropped entirely when a credit method is present but the entry params
        // are invalid.
        val defaultSelectedMethod = paymentInfo?.paymentMethod ?: paymentMethodData.getDefaultPaymentMethod()
        val targetAnchorMethod = paymentInfo?.anchorMethod
        val targetTargetCardMethod = paymentInfo?.creditMethod
        val selectedMethod = if (targetTargetCardMethod != null && !EnterParamsValidator.isValidParams(enterParams)) {
            null
        } else {
            defaultSelectedMethod
        }
        var selectedPaymentMethod: PaymentMethod? = null
        if (selectedMethod != null) {
            // Takes the first row that matches the target directly or holds it as a sub-method. It
            // skips the atm-card-all row and, in ccdc mode, the ccdc-all row.
            val matchedItem = filteredItems.filterIsInstance<PaymentMethodItem>().firstOrNull { item ->
                !(isCcdcSelected() && item.method.id == "pm_pi_ccdc_all" ||
                    item.method.id == "pm_pi_atmcard_all" ||
                    !PaymentMethodMatcher.isMatch(item.method, selectedMethod) && !item.method.containsSubMethod(selectedMethod))
            }
            if (matchedItem != null) {
                val matchedMethod = matchedItem.method
                // When the target is a sub-method of the row, it is recorded on the row's method
                // and reported to the tracker. The row's method then becomes the selection unless
                // its availability is explicitly false; a null availability still selects it.
                if (matchedMethod.containsSubMethod(selectedMethod)) {
                    matchedMethod.selectedSubMethod = selectedMethod
                    SelectedMethodTracker.onSubMethodSelected(selectedMethod)
                }
                selectedPaymentMethod = if (matchedMethod.availability?.isAvailable == false) null else matchedMethod
            }
        }
        // A ccdc payment method in the payment info overrides the match and is selected directly,
        // even if no row carries it.
        if (CcdcPaymentHelper.isCcdcMethodId(paymentInfo?.paymentMethod?.id)) {
            selectedPaymentMethod = paymentInfo?.paymentMethod
        }
        val targetSelectedMethod = selectedPaymentMethod
        // Iterates a separate list made by filterIsInstance, so inserting sub-rows into
        // filteredItems doesn't disturb the loop. Each insertion finds its parent with indexOf, so
        // earlier insertions don't misplace later ones. Rows get expanded when they are selected
        // or contain the target, are unavailable, match the anchor or credit method, or are
        // activate-eligible.
        filteredItems.filterIsInstance<PaymentMethodItem>()
            .filter { sortedItem ->
                PaymentMethodMatcher.isMatch(sortedItem.method, selectedMethod) ||
                    sortedItem.method.containsSubMethod(selectedMethod) ||
                    sortedItem.method.availability?.isAvailable == false ||
                    PaymentMethodMatcher.isMatch(sortedItem.method, targetAnchorMethod) ||
                    PaymentMethodMatcher.isMatch(sortedItem.method, targetTargetCardMethod) ||
                    ActivateHelper.isActivateEligible(sortedItem.method)
            }.map { sortedItem ->
                // 显示付款方式内的付款方式
                if (!PaymentMethodHelper.isInAtmCardAll(sortedItem.method.id)) {
                    if (!isCcdcSelected() || sortedItem.method.id != "pm_pi_ccdc_all") {
                        addSubPaymentItems(
                            sortedItem, sortedItem.method, filteredItems,
                            targetSelectedMethod, paymentMethodData, enterParams
                        )
                    }
                }
            }

        SelectedMethodTracker.onDefaultSelected(targetSelectedMethod)
        val paymentBanner = paymentMethodData.paymentBanner
        // Each banner is inserted at index 0, so the last one inserted ends on top. The credit
        // banner and certification need opposite entry-param validity, so at most one of them sits
        // above the payment banner.
        if (paymentBanner != null) {
            ListProtector.add(filteredItems, 0, paymentBanner)
        }
        if (EnterParamsValidator.isValidParams(enterParams)) {
            val creditBanner = paymentMethodData.findCreditInfoByMethod(paymentInfo?.creditMethod)
                ?.creditPaymentMethod?.paymentBanner
            if (creditBanner != null) {
                ListProtector.add(filteredItems, 0, creditBanner)
            }
        }
        if (PaymentSecurityConfig.getConfig().paymentSecurity && !EnterParamsValidator.isValidParams(enterParams)) {
            val certification = paymentMethodData.certification
            if (certification != null) {
                ListProtector.add(filteredItems, 0, certification)
            }
        }
        // The credit footer goes at the very end, after the policy row.
        if (EnterParamsValidator.isValidParams(enterParams)) {
            filteredItems.add(CreditFooterItem())
        }

        // Cache updates run on every build that gets this far. needExtraRequest is true only when
        // the independent-price config is on, forceRefreshInstallment is not explicitly false, the
        // build is a second pay and the source is an order page.
        PaymentCacheHelper.updateCachedCardPromotion(paymentMethodData, paymentInfo, isSecondPayRefreshNeeded)
        val needExtraRequest = if (EcPaymentIndependentPriceConfigSettings.isEnabled()) {
            EcPaymentIndependentPriceDefaultConfig.getConfig().forceRefreshInstallment != false && isSecondPay && isFromOrderPage()
        } else {
            false
        }
        PaymentCacheHelper.syncCachedMethods(
            paymentMethodData,
            paymentInfo,
            needExtraRequest,
            isSecondPayRefreshNeeded
        )
        // triggerSecondPaySilentPricing reads the enter params from PaymentViewModel's static
        // field, not from this call's enterParams.
        if (isSecondPay) {
            triggerSecondPaySilentPricing(paymentInfo, paymentMethodData, coroutineScope)
        }
        // The payload hint event needs independent pricing plus either the US template or the
        // default-on setting.
        if (isHybridHintOn() && isIndependentPricing) {
            PaymentHintEvent(Any()).post()
        }
        if (enterParams != null) {
            // In a fail flow the error header is always put at index 0. For a hybrid order that is
            // second-pay eligible and silently loading, the list is first replaced by a
            // payment-info row, with a masked marker when isNeedShowMaskedItem is set, plus the
            // selected method's needed elements.
            if (enterParams.isFailFlow()) {
                if (enterParams.isHybridOrder() && paymentInfo != null && paymentInfo.isSecondPayEligible() && isSilentLoading) {
                    filteredItems.clear()
                    if (isNeedShowMaskedItem) {
                        filteredItems.add(PaymentInfoItem(paymentInfo, Any()))
                    } else {
                        filteredItems.add(PaymentInfoItem(paymentInfo))
                    }
                    if (targetSelectedMethod != null) {
                        val elementItems = targetSelectedMethod.getNeededVisibleElements()
                            ?.mapNotNull { ElementFactory.createElement(it, targetSelectedMethod) }
                            ?: emptyList()
                        filteredItems.addAll(elementItems.toMutableList())
                    }
                }
                val failTitle = enterParams.paymentData?.errorInfo?.failTitle
                val failDetailedMessage = enterParams.paymentData?.errorInfo?.failDetailedMessage
                ListProtector.add(filteredItems, 0, FailInfoVO(failTitle, failDetailedMessage))
            }
            // The order-detail flow runs after the fail flow and clears everything, including the
            // fail header. Only the current method row and its installment sub-row remain.
            if (enterParams.isOrderDetailFlow && paymentInfo != null) {
                val currentMethod = paymentInfo.paymentMethod
                if (currentMethod != null) {
                    filteredItems.clear()
                    val newPaymentItem = PaymentMethodItem(method = currentMethod)
                    filteredItems.add(newPaymentItem)
                    addInstallmentItems(newPaymentItem, filteredItems)
                }
            }
        }
        // The anchor and credit methods come straight from the payment info, while the selection
        // is the possibly-null result of the matching above.
        return PaymentState(
            selectedPaymentMethod = targetSelectedMethod,
            paymentItems = filteredItems,
            paymentInfo = paymentInfo,
            anchorPaymentMethod = paymentInfo?.anchorMethod,
            creditPaymentMethod = paymentInfo?.creditMethod
        )
    }

    @JvmStatic
    fun isMethodAvailable(creditPaymentItem: PaymentMethod?): Boolean {
        // A null method, a null availability or an isAvailable that isn't exactly true all give
        // false.
        var isAvailable = true
        if (creditPaymentItem == null || creditPaymentItem.availability == null
        ) {
            isAvailable = false
        } else {
            creditPaymentItem.availability?.let {
                isAvailable = it.isAvailable == true
            }
        }
        return isAvailable
    }

    @JvmStatic
    fun addInstallmentItems(
        paymentItem: PaymentMethodItem,
        paymentItems: MutableList<Any?>
    ) {
        // If the row isn't in the list, indexOf returns -1 and rows are inserted at index 0. Both
        // early exits insert the empty list, which changes nothing.
        val selectedIndex = paymentItems.indexOf(paymentItem)
        val installmentItems = mutableListOf<Any?>()
        // Prefers the single installment info; otherwise it uses the first entry of the list.
        val installmentInfo =
            paymentItem.method.installmentInfo ?: paymentItem.method.installmentInfoList?.firstOrNull()
        if (installmentInfo?.installmentPlans.isNullOrEmpty()) {
            paymentItems.addAll(selectedIndex + 1, installmentItems)
            return
        }
        // A cci card whose installment info has plans but whose hasInstallmentPlans is false still
        // gets no sub-row.
        if (CciPaymentHelper.isCciCardId(paymentItem.method.id) && !paymentItem.method.hasInstallmentPlans()) {
            paymentItems.addAll(selectedIndex + 1, installmentItems)
            return
        }
        // One sub-row carrying the method's display name is inserted directly under the method
        // row.
        installmentItems.add(
            SubPaymentWithElement(
                ElementDTO("SUB_PAYMENT_ELEMENT_ID", null, null, null, null, null, null, null,
                    paymentItem.method.displayName, null, null, null, null),
                paymentItem.method,
                null
            )
        )
        paymentItems.addAll(selectedIndex + 1, installmentItems)
    }

    /**
     * Inserts the rows shown beneath a method row, directly after it. The only caller in this file
     * passes the row's own method as subPaymentMethod, so the early exits and the element list
     * look at the same method as the availability check.
     */
    @JvmStatic
    fun addSubPaymentItems(
        paymentItem: PaymentMethodItem,
        subPaymentMethod: PaymentMethod,
        paymentItems: MutableList<Any?>,
        selectedPaymentMethod: PaymentMethod?,
        paymentMethodData: PaymentMethodsData?,
        enterParams: EnterParams?
    ) {
        // No sub-rows for atm-card-all members or ccdc ids. In ccdc mode, cci-enabled methods
        // whose id lacks the cci prefix get none either.
        if (PaymentMethodHelper.isInAtmCardAll(subPaymentMethod.id)) {
            return
        }
        if (CcdcPaymentHelper.isCcdcMethodId(subPaymentMethod.id)) {
            return
        }
        if (PaymentViewModel.ccdcSelected && subPaymentMethod.cciEnabled &&
            !CciPaymentHelper.hasCciPrefix(subPaymentMethod.id)) {
            return
        }
        val isAvailable = paymentItem.method.availability?.isAvailable == true
        // A cci-enabled cci card gets only the installment sub-row, whatever its availability.
        if (CciPaymentHelper.isCciCardId(subPaymentMethod.id) && subPaymentMethod.cciEnabled) {
            addInstallmentItems(paymentItem, paymentItems)
            return
        }
        val selectedIndex: Int
        val subItems: MutableList<Any?>
        // An available method gets, in this order, its visible elements (those ElementFactory
        // can't build are dropped), then the save, balance, fold and installment rows. An
        // unavailable one gets at most the balance row.
        if (isAvailable) {
            selectedIndex = paymentItems.indexOf(paymentItem)
            subItems = ArrayList<Any?>(
                subPaymentMethod.getVisibleElements()
                    ?.mapNotNull { ElementFactory.createElement(it, paymentItem.method) }
                    ?: emptyList()
            )

            if (!paymentItem.method.saveDisplayText.isNullOrEmpty()) {
                subItems.add(
                    PaymentElementNullValue(
                        ElementDTO("save_element", null, null, null, null, null, null, null,
                            paymentItem.method.saveDisplayText, null, null, null, null),
                        paymentItem.method
                    )
                )
            }
            // The balance row needs no tips, some balance or bind-button text, and no positive
            // time-limited balance. Its last argument reflects whether any method is selected.
            if (paymentItem.method.paymentTip?.tips.isNullOrEmpty() && (
                    !paymentItem.method.balance.isNullOrEmpty() || !paymentItem.method.bindInfo?.buttonText.isNullOrEmpty()) &&
                !hasTimeLimitedBalance(paymentItem.method, paymentMethodData)
            ) {
                subItems.add(
                    PaymentMethodElementWithValue(
                        ElementDTO("balance_element", null, null, null, null, null, null, null,
                            paymentItem.method.displayName, null, null, null, null),
                        paymentItem.method,
                        null,
                        selectedPaymentMethod != null
                    )
                )
            }
            if (paymentItem.method.unfoldStrategy == UnfoldStrategy.SUB_PAYMENT_FOLD_BELOW) {
                subItems.add(
                    TimestampedPaymentElement(
                        ElementDTO("SUB_PAYMENT_ELEMENT_ID", null, null, null, null, null, null, null,
                            paymentItem.method.displayName, null, null, null, null),
                        paymentItem.method
                    )
                )
            }
            val isEnterParamValid = EnterParamsValidator.isValidParams(enterParams)
            val isAnchorMethod = paymentItem.method.isAnchorMethod()
            val isNeedPay = PaymentSummaryHelper.isSummaryEnabled(paymentItem.method)
            // Only an anchor method outside a valid entry and without summary pricing skips the
            // installment row. A cci card must also have real plans, while other methods count as
            // supporting installments; plans may come from either installment source.
            val isNeedConfirm = if (isAnchorMethod && !isEnterParamValid && !isNeedPay) {
                false
            } else {
                true
            }
            val isSupportInstallment = if (CciPaymentHelper.isCciCardId(paymentItem.method.id)) {
                paymentItem.method.hasInstallmentPlans()
            } else {
                true
            }
            val hasInstallmentInfo = !paymentItem.method.installmentInfo?.installmentPlans.isNullOrEmpty() ||
                !paymentItem.method.installmentInfoList?.firstOrNull()?.installmentPlans.isNullOrEmpty()
            if (isNeedConfirm && isSupportInstallment && hasInstallmentInfo) {
                val subPaymentItem =
                    if (isAnchorMethod && isEnterParamValid && isNeedPay) {
                        PaymentElementBare(
                            ElementDTO("SUB_PAYMENT_ELEMENT_ID", null, null, null, null, null, null, null,
                                paymentItem.method.displayName, null, null, null, null),
                            paymentItem.method
                        )
                    } else {
                        SubPaymentWithElement(
                            ElementDTO("SUB_PAYMENT_ELEMENT_ID", null, null, null, null, null, null, null,
                                paymentItem.method.displayName, null, null, null, null),
                            paymentItem.method,
                            null
                        )
                    }
                subItems.add(subPaymentItem)
            }
            paymentItems.addAll(selectedIndex + 1, subItems)
        } else {
            selectedIndex = paymentItems.indexOf(paymentItem)
            subItems = mutableListOf<Any?>()

            if (paymentItem.method.paymentTip?.tips.isNullOrEmpty() && (
                    !paymentItem.method.balance.isNullOrEmpty() || !paymentItem.method.bindInfo?.buttonText.isNullOrEmpty()) &&
                !hasTimeLimitedBalance(paymentItem.method, paymentMethodData)
            ) {
                subItems.add(
                    PaymentMethodElementWithValue(
                        ElementDTO("balance_element", null, null, null, null, null, null, null,
                            paymentItem.method.displayName, null, null, null, null),
                        paymentItem.method,
                        null,
                        selectedPaymentMethod != null
                    )
                )
            }
            paymentItems.addAll(selectedIndex + 1, subItems)
        }
    }

    @JvmStatic
    fun hasTimeLimitedBalance(
        curMethod: PaymentMethod?,
        paymentMethodsData: PaymentMethodsData?
    ): Boolean {
        // True only for a supported id when the credit info's time-limited balance amount is
        // present and AmountParser reads it as positive.
        val isSupportedId = TimeLimitedBalanceMethods.isSupported(curMethod?.id)
        val amount = paymentMethodsData?.creditInfo?.timeLimitedBalanceAmount?.amount
        return isSupportedId && amount != null && AmountParser.isPositive(amount)
    }

    @JvmStatic
    fun mergePromotionSaveChoice(paymentInfo: PaymentInfo?, paymentMethods: List<PaymentMethod>?) {
        // Touches only merge-enabled methods that have a save promotion and share an id with the
        // payment info's method. chooseSave takes the info's isChooseSave, which may be null.
        if (paymentMethods != null) {
            for (method in paymentMethods) {
                if (PromotionMergeConfig.isMergeEnabled(method.id) && method.savePromotion != null) {
                    if (method.id == paymentInfo?.paymentMethod?.id) {
                        method.chooseSave = paymentInfo?.paymentMethodInfo?.isChooseSave
                    }
                }
            }
        }
    }

    @JvmStatic
    fun triggerSecondPaySilentPricing(
        paymentInfo: PaymentInfo?,
        paymentMethodData: PaymentMethodsData?,
        coroutineScope: CoroutineContextHolder?
    ) {
        if (isFromOrderPage()) {
            val enterParams = PaymentViewModel.staticEnterParams
            if (enterParams == null || !enterParams.noSecondPay) {
                val pricingHelper = IndependentPricingHelper.instance
                val currentParams = PaymentViewModel.staticEnterParams
                val wasSuccessful = pricingHelper.tryRequestPaymentSummary(
                    paymentMethod = paymentInfo?.paymentMethod,
                    paymentMethodData = paymentMethodData,
                    coroutineScope = coroutineScope,
                    pricingSource = currentParams?.pricingSource,
                    pricingFlags = currentParams?.pricingFlags,
                    pricingTag = currentParams?.pricingTag,
                    trigger = SecondPayTrigger.SECOND_PAY_DEFAULT_SELECT.value
                )
                // Fallback when the first attempt reports failure: if the independent-price config
                // is on and secPaySilentPricingRequest is not explicitly false, an async summary
                // request goes out. Masking is requested only when secPaySilentLoading is exactly
                // true, and each request carries a fresh random UUID as its idempotency key.
                if (!wasSuccessful && EcPaymentIndependentPriceConfigSettings.isEnabled()) {
                    val hasSilentPricingRequest = EcPaymentIndependentPriceConfigSettings.getConfig().secPaySilentPricingRequest != false
                    if (hasSilentPricingRequest) {
                        val isNeedShowMaskedItem = EcPaymentIndependentPriceConfigSettings.isEnabled() &&
                            EcPaymentIndependentPriceConfigSettings.getConfig().secPaySilentLoading == true
                        val silentParams = PaymentViewModel.staticEnterParams
                        pricingHelper.requestPaymentSummaryAsync(
                            isNeedShowMaskedItem = isNeedShowMaskedItem,
                            paymentMethodData = paymentMethodData,
                            pricingSource = silentParams?.pricingSource,
                            pricingFlags = silentParams?.pricingFlags,
                            pricingTag = silentParams?.pricingTag,
                            coroutineScope = coroutineScope,
                            isFastPay = false,
                            trigger = SecondPayTrigger.SECOND_PAY_SILENT.value,
                            idempotencyKey = UUID.randomUUID().toString()
                        )
                        return
                    }
                }
            }
        }
    }

    @JvmStatic
    fun isFromOrderPage(): Boolean {
        val enterParams = PaymentViewModel.staticEnterParams
        // "orderdetail" and "orderlist" always count; other sources count only when listed in the
        // add-card refresh config. Example: paySource "orderlist" gives true without reading the
        // config.
        val isSource = "orderdetail" == enterParams?.paySource || "orderlist" == PaymentViewModel.staticEnterParams?.paySource
        var isRefresh = isSource
        if (!PipoCcdcAddCardRefreshConfigSettings.getConfig().sourceList.isNullOrEmpty() && !isRefresh) {
            val refreshSources = PipoCcdcAddCardRefreshConfigSettings.getConfig().sourceList
            isRefresh = refreshSources != null && PaymentViewModel.staticEnterParams?.paySource in refreshSources
        }
        return isRefresh
    }

    @JvmStatic
    fun buildAddCardTitle(
        baseTitle: String?,
        replaceTitle: String?
    ): String {
        // Only an explicit true of newDisplayNameType picks the first form. Example with baseTitle
        // "1234" and replaceTitle "Card": "Card 1234" for that flag, "Card(********1234)" when the
        // title setting is on, and "********1234" otherwise.
        val newDisplayNameType = EcPaymentAddCardConfigSettings.getConfig().newDisplayNameType
        if (newDisplayNameType == true) {
            return "$replaceTitle $baseTitle"
        } else {
            val displayTypeOn = SettingsManager.getBooleanValue(
                "pipo_ecom_payment_addcard_title_config", false)
            return if (displayTypeOn) {
                "$replaceTitle(********$baseTitle)"
            } else {
                "********$baseTitle"
            }
        }
    }

    @JvmStatic
    fun resolveMethodWithTenure(
        anchorPaymentMethod: PaymentMethod,
        selectedPlan: InstallmentPlan?,
        baseTitle: String?
    ): PaymentMethod {
        // When valid static entry params hold credit info, returns the pricing helper's cached
        // variant of the anchor method. That variant is keyed by a state resolved from the static
        // payment info and the plan's tenure, with baseTitle passed as couponCode. Otherwise the
        // anchor method comes back unchanged.
        return if (hasCreditInfo()) {
            val pricingHelper = IndependentPricingHelper.instance
            pricingHelper.getCachedPaymentMethod(
                paymentMethod = anchorPaymentMethod,
                paymentState = pricingHelper.resolvePaymentState(
                    PaymentViewModel.staticEnterParams?.paymentInfo,
                    selectedPlan?.tenure
                ),
                couponCode = baseTitle
            )
        } else
            anchorPaymentMethod
    }

    /**
     * Returns the stored-method rows that buildPaymentState last wrote; every caller shares this
     * one value.
     */
    @JvmStatic
    fun getCachedElements(): List<Any?> {
        return PaymentViewModel.staticPaymentMethods
    }

    @JvmStatic
    fun isCcdcSelected(): Boolean {
        return PaymentViewModel.ccdcSelected
    }

    /**
     * True for the US template of the last stored biz type, or when the default-on setting is set.
     */
    @JvmStatic
    fun isHybridHintOn(): Boolean {
        val bizCode = BizTypeMapper.map(PaymentViewModel.staticBizType)
        return PageTemplateResolver.INSTANCE.matchesTemplate(bizCode, "payment_method", TemplateType.US_PAYMENT_V1.template) ||
            SettingsManager.getBooleanValue("pipo_checkout_hybrid_hint_default_on", false)
    }

    @JvmStatic
    fun hasCreditInfo(): Boolean {
        return EnterParamsValidator.isValidParams(PaymentViewModel.staticEnterParams) &&
            PaymentViewModel.staticEnterParams?.paymentInfo?.hasCreditInfo() == true
    }

    @JvmStatic
    fun setCcdcSelected(value: Boolean) {
        PaymentViewModel.ccdcSelected = value
    }

    @JvmStatic
    fun setCachedElements(value: List<Any?>) {
        PaymentViewModel.staticPaymentMethods = value
    }
}
