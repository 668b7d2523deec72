/*
 * Handles a tap on an installment plan row: unauthorized users are routed away, otherwise the tap
 * toggles the plan in the panel view model, and every tap ends with a click event tagged select or
 * cancel.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BnplInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPaymentModuleWidget

internal class BnplClickListener(
    private val bnplInfo: BnplInfo,
    private val widget: SkuPanelPaymentModuleWidget,
    private val planView: InstallmentPlanView2,
    private val installmentPlan: InstallmentPlan,
    private val eventView: InstallmentPlanView2,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Starts as select, so the unauthorized route also reports select.
        var actionType = "select"
        if (bnplInfo.isAuth != true) {
            // not authorized yet: open the BNPL middle page instead of selecting a plan
            val builder = UriProtector.parse("//ec/bnpl/middle").buildUpon()
                .appendQueryParameter("source", "product_detail")
            SmartRouter.buildRoute(widget.getContentView().context, builder.toString()).open()
        } else if (planView.isChecked()) {
            // Unchecking every row first keeps at most one plan checked across the panel.
            widget.uncheckAll()
            val model = widget.getViewModel()
            model.setState { copy(installmentPlan = null) }
            // Both the observable state and panelState are cleared, so readers of either see no
            // plan; a null panelState is skipped.
            model.panelState?.installmentPlan = null
            actionType = "cancel"
        } else {
            widget.uncheckAll()
            planView.setChecked(true)
            val model = widget.getViewModel()
            model.setState { copy(installmentPlan = installmentPlan) }
            model.panelState?.installmentPlan = installmentPlan
            actionType = "select"
        }
        // The event is reported on eventView, which may differ from the tapped planView, with
        // position sent as a string.
        ViewEventBinder.reportEvent(eventView, ClickEvent()) {
            track {
                putString("action_type", actionType)
                putString("plan_id", bnplInfo.planId)
                putString("content_position", position.toString())
            }
        }
    }
}
