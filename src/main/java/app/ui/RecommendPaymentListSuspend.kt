/*
 * Reconciles the user's current payment selection with the payment methods of the latest bill,
 * then rebuilds the shared recommendMethods list and reselects a method. It first decides whether
 * currPaymentInfo is still usable, calling resetPaymentInfo when it matches an unavailable method
 * or can't be found among the candidates. It then leaves by one of three paths: a first-entry or
 * switched-into-recommend path, an available-and-idle path that reselects and refreshes
 * installment data, or a default path that refills the list from recommendList. The code reads and
 * writes view-model state (billInfo, recommendMethods, lastStoredList, cachedFlag, isRequesting),
 * and every exit closes the trace span opened at entry.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoOspSecondRefreshConfigSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoTtsRecommendTargetPaymentMethodSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

/**
 * 1. billInfo必须有值 2. 不能在requesting 3. 支付方式可用
 */
private suspend fun OrderSubmitAssemViewModel.recommendPaymentListSuspend(
    isRecommendEnabledVersion: Boolean,
    currPaymentInfo: PaymentInfo?,
    isFromPriceCalc: Boolean,
    isRecommendEnabledSettings: Boolean,
    hasSilentRequestPaymentMethod: Boolean,
) {
    // Opens the trace span; each return below, and the else branch at the end, closes the same
    // label so begin and end stay paired.
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList$2")
    // check available:
    var isCurrAvailable = false
    // A null billInfo or an unsupported version skips all checks; the else branch only empties
    // recommendMethods.
    if (billInfo?.isSupportedVersion() == true) {
        // Both the switch (default true) and isRecommendEnabledVersion must hold for preferredInfo
        // to be the base.
        val usePreferred = SettingsManager.getBooleanValue(
            "ecom_credit_switch_method_fix",
            true
        ) && isRecommendEnabledVersion
        // basePaymentInfo is the earlier selection, compared with currPaymentInfo later to detect
        // a switch into recommend payment (isPrevRecommendPayment) or out of it (checkFallBack).
        val basePaymentInfo = if (usePreferred) {
            preferredInfo
        } else {
            fallbackInfo
        }

        // Combined credit methods, with sub-method info updated; they take part in recommendList
        // only when the anchored config is enabled.
        val lastRecommendList =
            billInfo?.paymentMethods?.getCombineCreditMethods(updateSubMethodInfo = true)
        // onEach changes the recommend methods in place: where extraAvailability exists it
        // replaces availability with a copy of its fields, so later isAvailable checks on these
        // same objects see the extra availability.
        val baseAvailableRecommendList =
            (billInfo?.paymentMethods?.getRecommendMethodList() ?: emptyList()).onEach { methodInfo ->
                methodInfo.extraAvailability?.let {
                    methodInfo.availability = it.copy(
                        it.isAvailable,
                        it.unavailableCode,
                        it.unavailableReason,
                        it.unavailablePopupTitle,
                        it.statusCode
                    )
                }
            }
        // With the anchored config on, the combined credit methods and the base list are merged
        // into one list by CollectionUtils.flatten; otherwise the base list is used as is.
        val recommendList = if (AnchoredPaymentMethodConfig.getConfig().enable) {
            val list = ArrayUtils.asList(lastRecommendList, baseAvailableRecommendList)
            CollectionUtils.flatten(list)
        } else {
            baseAvailableRecommendList
        }
        // Recommend methods from the credit method's hybrid info; used in place of recommendList
        // wherever the current info is a recommend payment.
        val laterRecommendList =
            billInfo?.paymentMethods?.getCreditPaymentMethod()?.hybridInfo?.recommendPaymentMethods

        // Availability check: each return@run keeps the isCurrAvailable value set just before it,
        // and reaching the end of the block resets the selection and leaves it false.
        run {
            // With no current selection there is nothing to check, so isCurrAvailable stays false.
            if (currPaymentInfo == null) return@run
            // A CCI selection needs both a card id that CciPaymentHelper recognizes and a method
            // flagged isCci.
            val currPaymentInfoIsCciMethod =
                CciPaymentHelper.isCciCardId(currPaymentInfo.paymentMethodInfo?.id) &&
                    currPaymentInfo.paymentMethod?.isCci == true

            if (currPaymentInfoIsCciMethod) {
                // The fresh copy of the card is looked up in the cache by computeKey; a missing
                // entry or missing method clears the selection.
                val computeKey = currPaymentInfo.paymentMethod?.computeKey()
                val newCciPaymentInfo = PaymentCacheHelper.findPaymentInfo(computeKey)
                if (newCciPaymentInfo == null || newCciPaymentInfo.paymentMethod == null) {
                    this@recommendPaymentListSuspend.resetPaymentInfo(
                        paymentInfo = null,
                        reason = "reset user payment info for cci unavailable"
                    )
                    isCurrAvailable = false
                    return@run
                }
                val availability = newCciPaymentInfo.paymentMethod?.availability
                // A null availability counts as unavailable; only an explicit true lets the CCI
                // selection go on to the list checks below.
                if (availability == null || availability.isAvailable != true) {
                    resetPaymentInfo(
                        paymentInfo = null,
                        reason = "reset user payment info for cci unavailable"
                    )
                    isCurrAvailable = false
                    return@run
                }
            }

            // Methods whose id starts with "ccdc" (any case) and that are flagged isCci are
            // accepted without list checks, unless the combination option is on and the info is a
            // recommend payment.
            val currPaymentInfoIsCpcMethod =
                currPaymentInfo.paymentMethodInfo?.id?.startsWith(
                    "ccdc",
                    ignoreCase = true
                ) == true && currPaymentInfo.paymentMethod?.isCci == true &&
                    (!CreditCombinationHelper.isCreditCombinationOptEnabled() ||
                        !currPaymentInfo.isRecommendPayment())
            // Accepted directly: the unavailable and candidate lists below are not built for this
            // case.
            if (currPaymentInfoIsCpcMethod) {
                isCurrAvailable = true
                return@run
            }

            // unavailableList holds methods that the current selection must not match;
            // paymentMethodList holds every candidate that the selection is searched for later.
            val unavailableList = ArrayList<PaymentMethod>()
            // 获取需要校验的payment methods
            val paymentMethodList = ArrayList<PaymentMethod>()
            // A recommend-payment selection is checked against the credit method's hybrid lists,
            // any other against the top-level bill lists.
            val currInfoIsRecommendInfo = currPaymentInfo.isRecommendPayment()
            val creditMethod =
                billInfo?.paymentMethods?.getCreditPaymentMethod()
            run {
                // If the info is a recommend payment but there is no credit method, or the chosen
                // list is null, this block adds nothing.
                val storedMethods = if (!currInfoIsRecommendInfo) {
                    this@recommendPaymentListSuspend.billInfo
                        ?.paymentMethods
                        ?.storedMethods
                } else {
                    creditMethod ?: return@run
                    creditMethod.hybridInfo?.storedMethods
                } ?: return@run

                for (methodInfo in storedMethods) {
                    // Only an explicit isAvailable == false counts; null availability is not
                    // treated as unavailable.
                    if (methodInfo.availability?.isAvailable == false) {
                        unavailableList.add(methodInfo)
                    } else {
                        // 有bindInfo时按开关决定是否视为需要校验
                        val hasBindInfo = StringParser.isNotEmpty(methodInfo.bindInfo?.buttonText)
                        // An available stored method whose bind info has button text is still put
                        // in unavailableList while this switch is on (default true).
                        if (hasBindInfo && SettingsManager.getBooleanValue("pipo_ec_check_availability_for_bind_info", true)) {
                            unavailableList.add(methodInfo)
                        }
                    }
                    // Sub-methods are only screened for unavailability and are not added as
                    // candidates; later lookups reach them through containsSubMethod on the
                    // parent.
                    if (methodInfo.subPaymentMethods != null) {
                        for (subMethodInfo in methodInfo.subPaymentMethods ?: emptyList()) {
                            subMethodInfo.availability?.also {
                                if (it.isAvailable == false) {
                                    unavailableList.add(subMethodInfo)
                                }
                            }
                        }
                    }
                    // Each stored method becomes a candidate, whether it was marked unavailable or
                    // not.
                    paymentMethodList.add(methodInfo)
                }
            }
            run {
                // Same source choice as the stored methods above, applied to the regular method
                // list.
                val paymentMethods = if (currInfoIsRecommendInfo) {
                    creditMethod ?: return@run
                    creditMethod.hybridInfo?.paymentMethods
                } else {
                    this@recommendPaymentListSuspend.billInfo?.paymentMethods?.paymentMethods
                } ?: return@run

                for (methodInfo in paymentMethods) {
                    methodInfo.availability?.also {
                        if (it.isAvailable == false) {
                            unavailableList.add(methodInfo)
                        }
                    }
                    methodInfo.subPaymentMethods?.also {
                        for (subMethodInfo in it) {
                            subMethodInfo.availability?.also { submethod ->
                                if (submethod.isAvailable == false) {
                                    unavailableList.add(subMethodInfo)
                                }
                            }
                        }
                    }
                    paymentMethodList.add(methodInfo)
                }
            }
            // handle hybrid payment method
            billInfo?.paymentMethods?.creditInfo?.creditPaymentMethod?.let { creditPaymentMethod ->
                creditPaymentMethod.availability?.also {
                    // The credit method from creditInfo and its sub-methods are screened whether
                    // or not the selection is a recommend payment, and the credit method always
                    // becomes a candidate.
                    if (it.isAvailable == false) {
                        unavailableList.add(creditPaymentMethod)
                    }
                }
                creditPaymentMethod.subPaymentMethods?.also {
                    for (subMethodInfo in it) {
                        subMethodInfo.availability?.also { submethod ->
                            if (submethod.isAvailable == false) {
                                unavailableList.add(subMethodInfo)
                            }
                        }
                    }
                }
                paymentMethodList.add(creditPaymentMethod)
            }
            // Combined credit methods are added only as candidates and are never screened for
            // unavailability here.
            billInfo?.paymentMethods?.getCombineCreditMethods(true)?.let {
                paymentMethodList.addAll(it)
            }
            // 校验当前选中是否匹配不可用的
            var needReset = false
            // Any single match, as judged by PaymentMethodMatcher, is enough, so the labelled
            // break ends the scan.
            unavailableOuter@ for (unavailablePaymentMethod in unavailableList) {
                if (PaymentMethodMatcher.matches(
                        currPaymentInfo.paymentMethod,
                        unavailablePaymentMethod
                    )
                ) {
                    needReset = true
                    break@unavailableOuter
                }
            }

            // Passing null to resetPaymentInfo clears the selection.
            if (needReset) {
                this@recommendPaymentListSuspend.resetPaymentInfo(
                    paymentInfo = null,
                    reason = "reset user payment info for unavailable"
                )
                isCurrAvailable = false
                return@run
            }

            // 传入的不匹配, 查找是否有下标, 且可用的
            var needCheckMethod = if (currPaymentInfo.hasFallbackMethod()) {
                // The method to look for is fallbackMethod when one exists, otherwise
                // paymentMethod, then recommendMethod.
                currPaymentInfo.fallbackMethod
            } else {
                currPaymentInfo.paymentMethod
                    ?: currPaymentInfo.recommendMethod
            }
            // When the selected method is eligible in the candidates, needCheckMethod becomes the
            // first candidate that contains it as a sub-method, so the parent entry is matched
            // below.
            if (currPaymentInfo.paymentMethod?.isEligibleInList(paymentMethodList) == true) {
                paymentMethodList.firstOrNull {
                    it.containsSubMethod(needCheckMethod)
                }?.also {
                    needCheckMethod = it
                }
            }
            needCheckMethod?.also {
                // With the combination option on, a CCI method is accepted if AmountHelper finds a
                // matching candidate that is explicitly available; otherwise it goes on to the
                // plain match loop.
                if (it.isCci && CreditCombinationHelper.isCreditCombinationOptEnabled()) {
                    val matchMethod =
                        AmountHelper.findMatchingMethod(it, paymentMethodList)
                    if (matchMethod?.availability?.isAvailable == true) {
                        isCurrAvailable = true
                        return@run
                    }
                }
            }
            // The selected method matched nothing in unavailableList, so a match with any
            // candidate marks it available.
            for (method in paymentMethodList) {
                if (PaymentMethodMatcher.matches(method, needCheckMethod)) {
                    isCurrAvailable = true
                    return@run
                }
            }
            // 列表中找不到当前选中的支付方式
            var resetPaymentInfo: PaymentInfo? = null
            // Not found: the selection is cleared, except that with this switch on a
            // recommend-payment selection is rebuilt from the credit method when it is available,
            // chosen as recommend and of "balance" type.
            if (SettingsManager.getBooleanValue(
                    "pipo_checkout_fix_refresh_selected_payment_method",
                    true
                )
            ) {
                if (currPaymentInfo.isRecommendPayment() && creditMethod != null &&
                    creditMethod.availability?.isAvailable == true && creditMethod.isChooseRecommend == true &&
                    creditMethod.hybridInfo?.creditPaymentType == "balance"
                ) {
                    resetPaymentInfo = createPaymentInfo(creditMethod)
                }
            }
            this@recommendPaymentListSuspend.resetPaymentInfo(
                paymentInfo = resetPaymentInfo,
                reason = "reset user payment info for unavailable 2"
            )
            isCurrAvailable = false
        }

        // Logs the result of the availability check.
        Logger16.log(
            StringBuilderUtils.release(
                StringBuilderUtils.acquire()
                    .append("handleRecommendPaymentList, isCurrAvailable: ")
                    .append(isCurrAvailable)
            )
        )
        // Both branches update the cached card promotion; with the option on, syncPaymentInfo runs
        // first without bundle stock. Both use currPaymentInfo as passed in, even if it was reset
        // above.
        if (SettingsManager.getBooleanValue("pipo_checkout_cached_info_update_opt", true)) {
            syncPaymentInfo(currPaymentInfo, syncBundleStock = false)
            PaymentCacheHelper.updateCachedCardPromotion(
                billInfo?.paymentMethods,
                currPaymentInfo,
                false
            )
        } else {
            PaymentCacheHelper.updateCachedCardPromotion(
                billInfo?.paymentMethods,
                currPaymentInfo,
                false
            )
        }

        // True when the selection has just become a recommend payment. Example: base null and
        // current a recommend payment gives true; base already a recommend payment gives false.
        val isPrevRecommendPayment =
            (basePaymentInfo == null || !basePaymentInfo.isRecommendPayment()) &&
                currPaymentInfo?.isRecommendPayment() == true

        // Taken when a recommend payment has no chosen method yet, when the combination option is
        // off, or when the selection just switched into recommend payment.
        if ((currPaymentInfo != null && currPaymentInfo.paymentMethod == null && currPaymentInfo.isRecommendPayment())
            || !CreditCombinationHelper.isCreditCombinationOptEnabled() || isPrevRecommendPayment
        ) {
            // 页面首次进来的逻辑 or 之前不是hybrid 支付, 更新后是了的
            recommendMethods.clear()
            // recommendMethods is refilled from the current info's recommend method hybrid list,
            // and is left empty if any link in that chain is null.
            recommendMethods.addAll(
                currPaymentInfo?.recommendMethod?.hybridInfo?.recommendPaymentMethods
                    ?: emptyList()
            )

            // The selection is pushed through updateSelectedInfo only when a method is chosen and
            // the combination option is on.
            currPaymentInfo?.takeIf {
                it.paymentMethod != null && CreditCombinationHelper.isCreditCombinationOptEnabled()
            }?.let {
                this@recommendPaymentListSuspend.updateSelectedInfo(it)
            }

            // Calls from price calculation mark payLoadInfo as Loaded before returning; the other
            // two exits do the same.
            if (isFromPriceCalc) {
                this@recommendPaymentListSuspend.setState { this.copy(payLoadInfo = Loaded()) }
            }
            TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList$2")
            return
        }

        // True when the earlier selection was a recommend payment and the current one is not, or
        // is null.
        val checkFallBack =
            basePaymentInfo != null && basePaymentInfo.isRecommendPayment() && currPaymentInfo?.isRecommendPayment() != true

        // All five conditions must hold; otherwise the call goes to the default path after this
        // block.
        if (!isRecommendEnabledSettings && isCurrAvailable && currPaymentInfo != null && !this@recommendPaymentListSuspend.isRequesting.get() && !checkFallBack) {
            // available, not requesting
            val optimalPaymentList = ArrayList<PaymentMethod>()
            // For a recommend payment the reselection candidates are the credit method's hybrid
            // stored and regular methods.
            if (currPaymentInfo.isRecommendPayment()) {
                billInfo?.paymentMethods?.getCreditPaymentMethod()?.hybridInfo?.storedMethods?.also {
                    optimalPaymentList.addAll(it)
                }
                billInfo?.paymentMethods?.getCreditPaymentMethod()?.hybridInfo?.paymentMethods?.also {
                    optimalPaymentList.addAll(it)
                }
                // With cachedFlag null, recommendMethods is searched first for an entry that
                // contains the current method; on a miss, or when cachedFlag is set, the candidate
                // list is searched.
                val optimalMatch = (if (cachedFlag == null) {
                    recommendMethods.firstOrNull {
                        it.containsSubMethod(currPaymentInfo?.paymentMethod)
                    }
                } else {
                    null
                }) ?: optimalPaymentList.firstOrNull {
                    it.containsSubMethod(currPaymentInfo.paymentMethod)
                }

                // Each reselection below follows one rule: if the current method is eligible in
                // the candidates, select its containing entry (nothing if none was found),
                // otherwise select the current method itself.
                if (!CreditCombinationHelper.isCreditCombinationOptEnabled()) {
                    recommendMethods.clear()
                    recommendMethods.addAll(laterRecommendList ?: emptyList())
                    // The list is refreshed here, but reselection is skipped when cachedFlag is
                    // true.
                    if (cachedFlag != true) {
                        val isOptEligible =
                            currPaymentInfo.paymentMethod?.isEligibleInList(optimalPaymentList)
                        if (currPaymentInfo.paymentMethod != null) {
                            if (isOptEligible == true) {
                                if (optimalMatch != null) {
                                    this@recommendPaymentListSuspend.selectPaymentMethod(optimalMatch)
                                }
                            } else {
                                this@recommendPaymentListSuspend.selectPaymentMethod(
                                    currPaymentInfo.paymentMethod!!
                                )
                            }
                        }
                    }
                } else {
                    // handle hybrid payment method
                    val currentStoredList =
                        billInfo?.paymentMethods?.getCreditPaymentMethod()?.hybridInfo?.recommendPaymentMethods
                    // True on the first call (lastStoredList null) or when the hybrid recommend
                    // list is not equal to the one seen last time; lastStoredList is updated on
                    // every pass through here.
                    val needUpdateListInfo =
                        lastStoredList?.let { currentStoredList != it } ?: true
                    lastStoredList = currentStoredList
                    // Unchanged list: recommendMethods is kept and reselection is skipped when
                    // cachedFlag is true.
                    if (!needUpdateListInfo) {
                        if (cachedFlag != true) {
                            val isEligible =
                                currPaymentInfo.paymentMethod?.isEligibleInList(optimalPaymentList)
                            if (currPaymentInfo.paymentMethod != null) {
                                if (isEligible == true) {
                                    if (optimalMatch != null) {
                                        selectPaymentMethod(optimalMatch)
                                    }
                                } else {
                                    selectPaymentMethod(currPaymentInfo.paymentMethod!!)
                                }
                            }
                        }
                    } else {
                        // Changed list: recommendMethods is refilled and reselection runs whatever
                        // cachedFlag is.
                        recommendMethods.clear()
                        recommendMethods.addAll(laterRecommendList ?: emptyList())
                        val methodPath = currPaymentInfo.paymentMethod
                        val methodEligibleBool = methodPath?.isEligibleInList(optimalPaymentList)
                        if (currPaymentInfo.paymentMethod != null) {
                            if (methodEligibleBool == true) {
                                if (optimalMatch != null) {
                                    selectPaymentMethod(optimalMatch)
                                }
                            } else {
                                selectPaymentMethod(currPaymentInfo.paymentMethod!!)
                            }
                        }
                    }
                }
            } else {
                // For other selections the candidates are the bill's top-level stored and regular
                // methods.
                this@recommendPaymentListSuspend.billInfo?.paymentMethods?.storedMethods?.also {
                    optimalPaymentList.addAll(it)
                }
                this@recommendPaymentListSuspend.billInfo?.paymentMethods?.paymentMethods?.also {
                    optimalPaymentList.addAll(it)
                }

                // Same lookup order as optimalMatch: recommendMethods first only when cachedFlag
                // is null, then the candidate list.
                val optimalSelect = (if (cachedFlag == null) {
                    recommendMethods.firstOrNull {
                        it.containsSubMethod(currPaymentInfo?.paymentMethod)
                    }
                } else {
                    null
                }) ?: optimalPaymentList.firstOrNull {
                    it.containsSubMethod(currPaymentInfo.paymentMethod)
                }

                // This reads the view model's isRecommendEnabled, not the
                // isRecommendEnabledSettings parameter. When it is off, reselection runs if
                // cachedFlag is not true, or on a silent request with the second-refresh setting
                // enabled.
                if (!isRecommendEnabled) {
                    if (cachedFlag != true || (hasSilentRequestPaymentMethod && PipoOspSecondRefreshConfigSettings.isEnabled())) {
                        val isOptimalEligible =
                            currPaymentInfo.paymentMethod?.isEligibleInList(optimalPaymentList)
                        if (currPaymentInfo.paymentMethod != null) {
                            if (isOptimalEligible == true) {
                                if (optimalSelect != null) {
                                    this@recommendPaymentListSuspend.selectPaymentMethod(optimalSelect)
                                }
                            } else {
                                this@recommendPaymentListSuspend.selectPaymentMethod(
                                    currPaymentInfo.paymentMethod!!
                                )
                            }
                        }
                        // A fallback method is selected after the main selection, so it is the
                        // last selectPaymentMethod call on this path.
                        if (currPaymentInfo.hasFallbackMethod()) {
                            this@recommendPaymentListSuspend.selectPaymentMethod(
                                currPaymentInfo.fallbackMethod!!
                            )
                        }
                    }
                } else {
                    // When enabled, recommendMethods is replaced by recommendList and reselection
                    // runs without checking cachedFlag.
                    recommendMethods.clear()
                    recommendMethods.addAll(recommendList)

                    val betterEligibility =
                        currPaymentInfo.paymentMethod?.isEligibleInList(optimalPaymentList)
                    if (currPaymentInfo.paymentMethod != null) {
                        if (betterEligibility == true) {
                            if (optimalSelect != null) {
                                this@recommendPaymentListSuspend.selectPaymentMethod(optimalSelect)
                            }
                        } else {
                            this@recommendPaymentListSuspend.selectPaymentMethod(
                                currPaymentInfo.paymentMethod!!
                            )
                        }
                    }

                    if (currPaymentInfo.hasFallbackMethod()) {
                        this@recommendPaymentListSuspend.selectPaymentMethod(
                            currPaymentInfo.fallbackMethod!!
                        )
                    }
                }
            }

            // Installment caches are keyed by computeKey; if two source methods share a key, the
            // later one overwrites the earlier.
            val installmentCache = LinkedHashMap<String, InstallmentInfo?>()
            val tenureCache = LinkedHashMap<String, List<InstallmentInfo>?>()
            // The source follows the same split as recommendMethods: the hybrid recommend list for
            // recommend payments, otherwise recommendList.
            val installmentSourceList = if (currPaymentInfo.isRecommendPayment()) {
                laterRecommendList
            } else {
                recommendList
            }

            installmentSourceList?.forEach {
                if (it.installmentInfo != null) {
                    installmentCache[it.computeKey()] = it.installmentInfo
                }
                if (it.installmentInfoList != null) {
                    tenureCache[it.computeKey()] = it.installmentInfoList
                }
            }

            for (method in recommendMethods) {
                // Only methods that already carry installment data and an id are refreshed; all
                // others go straight to copyHybridPaymentInfo.
                if ((method.installmentInfo != null || method.installmentInfoList != null) && method.id != null) {
                    val installmentInfo = installmentCache[method.computeKey()]
                    val installmentInfoList = tenureCache[method.computeKey()]

                    // With nothing cached for this key, the method's installment data is left
                    // unchanged.
                    if (installmentInfo != null || installmentInfoList != null) {
                        var needUpdateInstallment = false
                        // Single infos are compared by equality and lists by their key lists, so a
                        // null list on one side and a list on the other counts as a change.
                        if (method.installmentInfo != installmentInfo) {
                            needUpdateInstallment = true
                        }
                        if (method.installmentInfoList?.let {
                                ListUtils.toKeyList(
                                    it
                                )
                            } != installmentInfoList?.let {
                                ListUtils.toKeyList(
                                    it
                                )
                            }) {
                            needUpdateInstallment = true
                        }
                        if (needUpdateInstallment) {
                            // The method takes the cached installment data, together with the
                            // bill's CCI cashier display type.
                            AmountHelper.updateInstallmentInfo(
                                paymentMethod = method,
                                recommendInstallmentInfo = installmentInfo,
                                recommendInstallmentInfoList = installmentInfoList,
                                cciCashierDisplayType = billInfo?.paymentMethods?.cciCashierDisplayType,
                                false
                            )
                            // If the updated method is the current selection, its chosen tenure
                            // may no longer be valid.
                            if (PaymentMethodMatcher.matches(
                                    method,
                                    currPaymentInfo.paymentMethod
                                )
                            ) {
                                // Example: with the recommend version on, a method that is not
                                // BNPL-supported and not a target method gives true; a
                                // BNPL-supported method gives false.
                                val shouldResetTenure = !isRecommendEnabledVersion ||
                                    (!method.isBnplSupported() &&
                                        !PipoTtsRecommendTargetPaymentMethodSettings.isTargetMethod(method.id))
                                if (shouldResetTenure) {
                                    // The tenure fields are cleared in place on the current info,
                                    // and the same object is then passed back through
                                    // resetPaymentInfo.
                                    currPaymentInfo.paymentMethodInfo?.tenure = null
                                    currPaymentInfo.paymentMethodInfo?.tenureCycle = null
                                    currPaymentInfo.paymentMethodInfo?.installmentPlanId = null
                                    this@recommendPaymentListSuspend.resetPaymentInfo(
                                        paymentInfo = currPaymentInfo,
                                        reason = "reset tenure as null"
                                    )
                                    // The event is logged only for this one method id.
                                    if (method.id == "pm_pi_ins_pipobnpl_c_d") {
                                        PayHelper.logEvent("reset tenure as null", "osp handle recommend list")
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs for every recommend method, whether or not its installment data changed.
                AmountHelper.copyHybridPaymentInfo(method, optimalPaymentList, currPaymentInfo)
            }
            if (isFromPriceCalc) {
                this@recommendPaymentListSuspend.setState { this.copy(payLoadInfo = Loaded()) }
            }
            TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList$2")
            return
        }

        // Default path, reached when the selection is unavailable, a request is running,
        // isRecommendEnabledSettings is true, there is no selection, or checkFallBack holds.
        recommendMethods.clear()
        recommendMethods.addAll(recommendList)
        // After a switch out of recommend payment, with the switch on, the current info is passed
        // to updateSelectedInfo.
        if (SettingsManager.getBooleanValue(
                "ecom_credit_switch_method_fix",
                true
            ) && checkFallBack
        ) {
            this@recommendPaymentListSuspend.updateSelectedInfo(currPaymentInfo)
        }
        if (isFromPriceCalc) {
            this@recommendPaymentListSuspend.setState {
                this.copy(payLoadInfo = Loaded())
            }
        }
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList$2")
    } else {
        // With no supported bill the list is only emptied: no availability check, no reselection,
        // and payLoadInfo is not changed even for price-calc calls.
        recommendMethods.clear()
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.handleRecommendPaymentList$2")
    }
}
