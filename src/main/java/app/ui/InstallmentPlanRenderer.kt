/*
 * Builds one installment plan row for each (index, plan) pair it is invoked with. It copies
 * display settings from the shared InstallmentPlanView, binds the plan and wires clicks. An
 * unactivated plan opens activation, and an activated one is selected either directly or through a
 * plan sheet. The row that matches the selected plan is clicked programmatically, so selection at
 * bind time goes through the same path as a tap. The Ref objects are shared with the caller across
 * all invocations: invokeCount counts calls, and the three Boolean refs are set to true once any
 * row shows a breakdown, installment promotion or interest fee promotion.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcomMergeBalanceAndInstallmentSettings
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ButtonStyle
import kotlin.jvm.internal.Ref

internal class InstallmentPlanRenderer(
    private val invokeCount: Ref.IntRef,

    private val installmentInfo: InstallmentInfo?,
    private val viewHolder: InstallmentPlanView,
    private val breakdownShownRef: Ref.ObjectRef<Boolean>,
    private val promotionShownRef: Ref.ObjectRef<Boolean>,
    private val interestFeeShownRef: Ref.ObjectRef<Boolean>
) : Function2<Int, InstallmentPlan, Unit> {
    override fun invoke(idx: Int, plan: InstallmentPlan) {
        // Counted before the null check, so plans skipped because installmentInfo is null still
        // increase the count.
        invokeCount.element++
        val info = installmentInfo ?: return
        
        InstallmentPlanView2(viewHolder.context).apply {
            this.installmentBreakdownIcons = viewHolder.installmentBreakdownIcons
            setFromPayment(true)
            setNewActivateFlowEnabled(viewHolder.bnplEnabled)
            this.displayInstallmentPlanWhenInactivated = viewHolder.showAdditionalClarification
            // The breakdown is drawn inside the plan row except in DOUBLE_COLUMN mode.
            setNeedShowBreakdownInsideInstallmentPlan(viewHolder.displayMode != DisplayMode8.DOUBLE_COLUMN)
            
            ViewUtils5.setLayoutParams(this, ViewGroup.MarginLayoutParams(-1, -2).apply {
                val shouldMargin = viewHolder.installmentPlanNeedsMargin
                // With the margin flag set, the row is indented 44dp on left and start; otherwise
                // 0. Every row gets an 8dp top margin.
                leftMargin = DensityUtils3.dpToPx(if (shouldMargin) 44 else 0)
                topMargin = DensityUtils3.dpToPx(8)
                marginStart = DensityUtils3.dpToPx(if (shouldMargin) 44 else 0)
            })
            
            bindPlan(plan, viewHolder.style == ButtonStyle.TOKO_STYLE, paymentMethod = viewHolder.paymentMethod)
            
            // Captured at bind time, so click logs report whether the plan was selected when the
            // row was built.
            val isSelected = Ref.BooleanRef()
            if (InstallmentPlanUtils.isSamePlan(plan, viewHolder.selectedPlan)) {
                isSelected.element = true
            }
            
            val typeName = viewHolder.paymentMethod?.typeName
            // For a typeName of "card" the key is "card_installment"; a null typeName gives
            // "null_installment".
            val widgetKey = typeName + "_installment"
            
            ViewUtils5.setOnClickListener(View.OnClickListener {
                val currentInfo = info
                val currentWidgetKey = widgetKey
                val currentIdx = idx
                val currentWasSelected = isSelected
                val currentView = this
                // Shared tail of every successful click: onItemClick fires only when the holder is
                // not activated and optionalFlag is set, then an unavailable method shows a toast
                // instead of refreshing this row.
                val callback = { 
                    if (!viewHolder.isActivated && viewHolder.optionalFlag) {
                        viewHolder.onItemClick?.invoke()
                    }
                    if (viewHolder.paymentMethod?.availability?.isUnavailable == true) {
                        viewHolder.showUnavailableToast()
                    } else {
                        InstallmentViewHelper.refreshPlanView(viewHolder, currentView, currentIdx)
                    }
                }
                
                if (!InstallmentPlanView.isPlanActivated(plan)) {
                    // The activation result drives the update: null does nothing. Otherwise the
                    // plan is selected, and the selected plan is updated only when the new
                    // activation flow is off and the holder is activated; in every other case the
                    // balance amount is updated.
                    EcommerceRouter.INSTANCE.proxyNavigator.openActivation(viewHolder.context, viewHolder.paymentMethod, false, 2) { atmResult -> 
                        if (atmResult != null) {
                            viewHolder.setSelectedPlan(plan)
                            if (!viewHolder.bnplEnabled && viewHolder.isActivated) {
                                viewHolder.updateSelectedPlan(atmResult, plan, true)
                            } else {
                                viewHolder.updateBalanceAmount(atmResult)
                            }
                            callback()
                        }
                    }
                    // This path skips the click logging and onInstallmentPlanShow below.
                    return@OnClickListener
                }
                
                val uiConfig = EnterParams.uiConfig
                if (uiConfig != null && uiConfig.uiStyle == 2) {
                    // The callback runs only on a sheet response; closing the sheet unchecks this
                    // row.
                    viewHolder.showPlanSheet(plan, { response -> 
                        callback()
                         }, sheetHidden = {
                        currentView.isChecked = false
                    })
                } else {
                    viewHolder.setSelectedPlan(plan)
                    viewHolder.updateSelectedPlan(null, plan, true)
                    callback()
                }
                
                val paymentLogger = viewHolder.paymentLogger
                if (paymentLogger != null) {
                    paymentLogger.logInstallmentPlan(
                        typeName ?: "", 
                        currentWidgetKey, 
                        currentIdx, 
                        NonEmptyStrings.isNotNullOrEmpty(viewHolder.paymentMethod?.extraInfo), 
                        viewHolder.paymentMethod?.availability?.statusCode,
                        currentWasSelected.element,
                        plan, 
                        currentInfo.orderAmount?.priceStr, 
                        viewHolder.paymentMethod, 
                        null,
                        plan.isRecommend, 
                        plan.buildLogText()
                    )
                }
                viewHolder.onInstallmentPlanShow?.invoke(plan)
            }, this)
            
            onInstallmentPromotionClickListener = viewHolder.onInstallmentPromotionClickListener
            onInterestingFeePromotionClickListener = viewHolder.onInterestingFeePromotionClickListener
            
            // performClick runs the click handler synchronously, including its logging and
            // onInstallmentPlanShow call, so a selected plan is reported both there and by the
            // lines below.
            if (InstallmentPlanUtils.isSamePlan(plan, viewHolder.selectedPlan)) {
                viewHolder.optionalFlag = true
                performClick()
            }
            
            viewHolder.paymentLogger?.let { logger ->
                val methodName = typeName ?: ""
                logger.logInstallmentPlan(
                    methodName, 
                    widgetKey, 
                    idx, 
                    NonEmptyStrings.isNotNullOrEmpty(viewHolder.paymentMethod?.extraInfo), 
                    viewHolder.paymentMethod?.availability?.statusCode, 
                    isSelected.element, 
                    plan, 
                    info.orderAmount?.priceStr, 
                    viewHolder.paymentMethod, 
                    null,
                    plan.isRecommend, 
                    plan.buildLogText())
            }
            
            viewHolder.onInstallmentPlanShow?.invoke(plan)
            
            InstallmentViewHelper.refreshPlanView(viewHolder, this, idx)
            
            // These refs are only ever set to true here, so after all rows they mean at least one
            // row showed the item; 0 is View.VISIBLE.
            if (isBreakdownShown()) {
                breakdownShownRef.element = true
            }
            if (tvInstallmentPromotionFromXml.visibility == 0) {
                promotionShownRef.element = true
            }
            if (tvInterestFeePromotionFromXml.visibility == 0) {
                interestFeeShownRef.element = true
            }
            
            // Under this setting every other plan is enabled; when the setting check fails,
            // isEnabled is left as it was.
            if (EcomMergeBalanceAndInstallmentSettings.LIZ(viewHolder.paymentMethod?.id)) {
                // the dummy balance plan is only selectable when there is a balance to show
                isEnabled = if (plan.tenure != "client_dummy_balance") {
                    true
                } else {
                    viewHolder.paymentMethod?.balance?.isNotEmpty() == true
                }
            }
        }
    }
}
