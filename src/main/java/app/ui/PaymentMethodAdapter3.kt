/*
 * Feeds a RecyclerView with a mixed list of PaymentMethod entries and group rows. Methods are
 * shown as PaymentMethodView and every other entry as PaymentGroupItemView. getItemViewType sorts
 * each entry into one of three types, onCreateViewHolder builds the view for that type, and
 * onBindViewHolder fills it. Each bind reads the current selection and view-model state from the
 * shared USPaymentInfoCell and wires callbacks that send user actions back into that cell. The
 * items list is public and mutable, and nothing here notifies the adapter when it changes.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.payment.USPaymentInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CciCashierDisplayType
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.tiktok.lite.R

class PaymentMethodAdapter3(val cell: USPaymentInfoCell) :
    RecyclerAdapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the rows in display order. PaymentMethod entries become method rows and any other
     * object becomes a group row, though binding fills that row only when the object is a
     * PaymentGroup.
     */
    val items = mutableListOf<Any>()
    /**
     * These are the view type ids returned by getItemViewType. Types 1 and 3 share
     * PaymentMethodViewHolder and the same bind path, and only type 2 produces a group row.
     */
    val paymentMethodViewType = 1
    val groupViewType = 2
    val pipoBnplViewType = 3

    /**
     * Builds a new two-element list on each call and returns true for 1 and 3. The bnpl type
     * therefore differs from a plain method only in the id RecyclerView uses to pool its views.
     */
    fun isPaymentMethodViewType(viewType: Int) =
        viewType in listOf(paymentMethodViewType, pipoBnplViewType)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Example: a PaymentMethod with the id below gives 3, any other PaymentMethod gives 1, and
        // a PaymentGroup or any other object gives 2.
        return when (val item = ListProtector.get(items, position)) {
            is PaymentMethod -> {
                if (item.id == "pm_pi_ins_pipobnpl_c_d") {
                    return pipoBnplViewType
                }
                return paymentMethodViewType
            }

            else -> groupViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from items rather than read from the holder. The as? casts below
        // return without binding if the holder or the item does not fit that type.
        if (isPaymentMethodViewType(getItemViewType(position))) {
            val paymentMethodViewHolder = holder as? PaymentMethodViewHolder ?: return
            val paymentMethod = ListProtector.get(items, position) as? PaymentMethod ?: return
            paymentMethodViewHolder.containerView?.apply {
                // Sub-method status drives three later steps: the payment-tip fallback, whether
                // the default radio is used, and the flag passed to the check action.
                val isSubMethod = ElementKeys.isElementKey(paymentMethod.id)


                val paymentMethodsData = cell.ospViewModel().billInfo?.paymentMethods
                val cciCashierDisplayType = paymentMethodsData?.cciCashierDisplayType
                // Example: with DIFFERENT_ENTRANCE_WITH_CCDC_NO_BANK_CODE the flag starts true and
                // is then replaced by isCciAllId. If that gives false, or the display type is any
                // other value or null, the flag is recomputed as isSubMethod or the
                // independent-pricing tip check.
                var alwaysShowPaymentTips = cciCashierDisplayType ==
                        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_NO_BANK_CODE ||
                        cciCashierDisplayType ==
                        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_CHECK_CARD_TYPE ||
                        cciCashierDisplayType ==
                        CciCashierDisplayType.DIFFERENT_ENTRANCE_WITH_CCDC_CHECK_CARD_TYPE_MX
                if (alwaysShowPaymentTips) {
                    alwaysShowPaymentTips = CciPaymentHelper.isCciAllId(paymentMethod.id)
                }


                if (!alwaysShowPaymentTips) {
                    alwaysShowPaymentTips =
                        isSubMethod || IndependentPricingHelper.shouldShowPaymentTip(paymentMethod)
                }
                // Inside apply, this is the PaymentMethodView, so these assignments configure the
                // row's view and not the adapter.
                this.alwaysShowPaymentTips = alwaysShowPaymentTips
                ospAssemViewModel = cell.ospViewModel()
                paymentInfoViewModel = cell.paymentInfoViewModel()
                setOnInstallmentPromotionClickListener { isAnchor, installmentTag ->
                    cell.onInstallmentPromotionClick(this, isAnchor, installmentTag)
                }
                // The view's callback supplies url, position, tag, series, methodKey, while the
                // cell takes url, series, methodKey, tag, position. The arguments are reordered
                // here to match.
                setOnInterestingFeePromotionClickListener { url, position, tag, series, methodKey ->
                    cell.onInterestingFeePromotionClick(
                        url,
                        series,
                        methodKey,
                        tag,
                        position,
                    )
                }
                setPaymentMethod(paymentMethod)
                setPipoBnplTenureFromPdp(cell.ospViewModel().pipoBnplTenure)
                // The style is applied again on each bind from the current bill info, on top of
                // the style set when the view was created.
                setStyle(cell.ospViewModel().billInfo?.paymentMethods?.buttonStyle(null))
                useDefaultRadio = isSubMethod.not()
                generalParams = cell.ospViewModel().generalParams(false)
                // The first matching branch wins. All three give the view the cell's payment info:
                // when the row is the selected method, when it contains the selected method as a
                // sub-method, or when it is the secondary method. There is no else branch, so
                // other rows skip this assignment.
                when {
                    PaymentMethodMatcher.isSameMethod(
                        paymentMethod,
                        cell.paymentInfo?.paymentMethod
                    ) -> {
                        paymentInfo = cell.paymentInfo
                        paymentInfoFromOSP = cell.paymentInfoFromOSP
                    }

                    paymentMethod.containsSubMethod(cell.paymentInfo?.paymentMethod) -> {
                        paymentInfo = cell.paymentInfo
                        paymentInfoFromOSP = cell.paymentInfoFromOSP
                    }

                    PaymentMethodMatcher.isSameMethod(
                        paymentMethod,
                        cell.paymentInfo?.secondaryPaymentMethod
                    ) -> {
                        paymentInfo = cell.paymentInfo
                        paymentInfoFromOSP = cell.paymentInfoFromOSP
                    }
                }

                // position is captured at bind time, so the action holds the index this row had
                // when it was last bound.
                onCheckedListener = PaymentMethodClickAction2(
                    cell = cell,
                    paymentMethod = paymentMethod,
                    position = position,
                    isSubMethod = isSubMethod,
                    methodView = this
                )
                onActivateClickListener = CheckoutAction(
                    cell = cell,
                    paymentMethod = paymentMethod,
                    methodView = this
                )
                // The lambda parameter shadows the view's paymentInfo property and is passed
                // straight to the cell's paymentInfoChangeAction.
                onPaymentInfoChangeListener = { paymentInfo ->
                    cell.paymentInfoChangeAction.invoke(paymentInfo)
                }
                onViewMoreSeparateInstallmentPlansClickListener = {
                    cell.onViewMoreSeparateInstallmentPlansClick(
                        this,
                        paymentMethod
                    )
                }
                onViewMoreInstallmentPlansClickListener = {
                    onViewMoreInstallmentPlansClick(paymentMethod)
                }
                onInstallmentPlanClickListener = OspSubmitLambda(
                    cell = cell,
                    paymentMethod = paymentMethod,
                    paymentMethodView = this
                )
                onSaveClickListener = OrderSubmitCallback4(
                    cell = cell
                )
                onPromotionClickListener = { view, isAnchor, isSeparateInstallmentPlan ->
                    cell.onPromotionClick(this, view, isAnchor, isSeparateInstallmentPlan)
                }


                // These are the same three matches as above in a different order. Every matching
                // branch yields true, so the order does not change the result.
                isChecked = when {
                    PaymentMethodMatcher.isSameMethod(
                        paymentMethod,
                        cell.paymentInfo?.paymentMethod
                    ) -> {
                        true
                    }

                    PaymentMethodMatcher.isSameMethod(
                        paymentMethod,
                        cell.paymentInfo?.secondaryPaymentMethod
                    ) -> {
                        true
                    }

                    paymentMethod.containsSubMethod(cell.paymentInfo?.paymentMethod) -> {
                        true
                    }

                    else -> {
                        false
                    }
                }


                // True only when the cell's item is a USPaymentInfoListItem whose bonus item lists
                // a method with this id. A null anywhere along the chain gives false.
                val isShowResortProtocol =
                    (cell.item as? USPaymentInfoListItem)?.bonusItem?.paymentMethods?.any {
                        it.id == paymentMethod.id
                    } ?: false
                // Runs on every bind, so a row that is rebound while scrolling is reported again.
                // isSelected checks only the primary method, whereas isChecked also counts
                // secondary and sub-method matches.
                EventTracker25.trackPaymentMethod(
                    paymentMethod = paymentMethod,
                    position = position,
                    coupon = ValueChecks.isNotEmpty(paymentMethod.extraInfo),
                    isShowResortProtocol = isShowResortProtocol,
                    showBalanceInfo = ValueChecks.isNotEmpty(paymentMethod.balance),
                    isSelected = PaymentMethodMatcher.isSameMethod(
                        paymentMethod,
                        cell.paymentInfo?.paymentMethod
                    ),
                    unavailableCode = paymentMethod.availability?.getUnavailableCode(),
                    statusCode = paymentMethod.availability?.getStatusCode(),
                    resortEnabled = paymentMethod.isResortEnabled(),
                    isIvyGuided = paymentMethod.missingElements?.isNotEmpty(),
                    isInstallment = paymentMethod.isInstallment,
                    paymentPromotion = paymentMethod.paymentServiceFeeInfo?.getPaymentPromotionInfo(),
                    tabHasShownPopupAfterPromotion = cell.ospViewModel().hasShownPopupAfterPromotion,
                    ivyGuideScheme = cell.ospViewModel().ivyGuideHelper.guideScheme()
                )
            }
        } else if (getItemViewType(position) == groupViewType) {
            // Group rows are filled only when the item is a PaymentGroup. A null title leaves the
            // view's title as it is, while a null amount becomes an empty string.
            val groupViewHolder = holder as? PaymentGroupViewHolder ?: return
            val item = ListProtector.get(items, position) as? PaymentGroup ?: return
            groupViewHolder.containerView?.apply {
                item.title?.let { title = it }
                amount = item.amount ?: ""
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 1 and 3 build a PaymentMethodView, and every other type, including unknown ones,
        // builds a group row.
        val holder = if (isPaymentMethodViewType(viewType)) {
            PaymentMethodViewHolder(
                PaymentMethodView(viewGroup.context).also {
                    // with(cell) makes ospViewModel, item and isExpressCheckout resolve against
                    // the cell.
                    with(cell) {
                        ViewCreateMonitor.onViewCreated(it)
                        it.layoutParams = RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        it.setStyle(
                            ospViewModel().billInfo?.paymentMethods?.buttonStyle(
                                null
                            )
                        )
                        // This local shadows cell.item with a cast. A non-matching item gives
                        // null, which sets forceSelectIconToArrow to false.
                        val item = item as? USPaymentInfoListItem

                        it.setForceSelectIconToArrow(item?.bonusItem?.forceSelectIconToArrow == true)
                        // Express checkout also sets 10.dp1 top and bottom padding on the child
                        // with id mq5 if it exists, and sets its left and right padding to 0.
                        if (isExpressCheckout()) {
                            it.setInExpressCheckout(true)
                            it.findViewById<View?>(R.id.mq5)?.run {
                                ViewPaddings.updatePadding(this, 0, 10.dp1, 0, 10.dp1)
                            }
                        }
                    }
                }
            )
        } else {
            PaymentGroupViewHolder(
                PaymentGroupItemView(viewGroup.context).also {
                    ViewCreateMonitor.onViewCreated(it)
                    it.layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Group rows get equal left and right padding and none on top or bottom.
                    ViewPaddings.updatePadding(
                        it,
                        16.dp1, 0,
                        16.dp1, 0
                    )
                }
            )
        }
        // These checks run after creation for both holder types.
        run {
            var findActivity = false
            // Any failure while looking up or setting the ec2 tag is swallowed, so it cannot stop
            // holder creation.
            try {
                holder.itemView?.setTag(
                    R.id.ec2,
                    ViewTagHelper.find(viewGroup)
                )
            } catch (ignore: Throwable) {
            }
            // Records the creating parent by its hashCode.
            holder.itemView.setTag(R.id.xrv, viewGroup.hashCode())
            try {
                // RecyclerView throws if a newly created holder's itemView is already attached to
                // a parent, so such a view is reported and detached here before it is returned.
                if (holder.itemView.getParent() != null) {
                    try {
                        // The setting defaults to true, and a failure while reading it also counts
                        // as true. Detaching is therefore on unless the setting is explicitly
                        // false.
                        findActivity = SettingsManager.getInstance().getBooleanValue(
                            "catch_onCreateViewHolder_crash",
                            true
                        )
                    } catch (e: Exception) {
                        findActivity = true
                    }
                    if (findActivity) {
                        ErrorReporter22.report(
                            "onCreateViewHolder getParent() != null crash hook, holder " + holder.javaClass.name + " parent " + viewGroup.javaClass.name + " viewType " + viewType
                        )
                        val parent = holder.itemView.getParent() as ViewGroup?
                        if (parent != null) {
                            ViewUtils5.removeFromParent(holder.itemView, parent)
                        }
                    }
                }
            } catch (e2: Exception) {
                // Errors from the check go to both reporters, and the holder is still returned.
                ExceptionReporter2.report(e2)
                ErrorReporter5.report(e2)
            }
        }
        // Stores the class name of the last holder created, including holders that went through
        // the detach path.
        CrashContext.lastViewHolderName = holder.javaClass.name
        return holder
    }
}
