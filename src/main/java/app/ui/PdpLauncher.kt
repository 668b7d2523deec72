/*
 * Runs the product page launch behind a login check: the page it receives initializes the view
 * model, then the product's launch status decides between proceeding and warning the user with an
 * alert or a toast.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.tiktok.lite.R

fun launch(viewModel: PdpViewModel, context: Context, source: String) {
    val activity: Activity? = TuxDialogHelper.findActivity(context)
    Precondition.requireLogin(
        { page: Page ->
            val product: Product = page.product
            viewModel.initialize(product, source)
            val result: LaunchResult = LaunchResult(product.getLaunchStatus(), product.getUnavailableReasonString(), product.getHasVariant())
            if (result.canProceed()) {
                // Calls the two-argument launch overload, not this function recursively.
                launch(context, source)
            } else {
                val alertContent: AlertContent? = AlertContent.selectorAltDialogAlertContent(context, result)
                if (alertContent != null) {
                    AlertFactory.show(alertContent, page.getFragmentManager())
                } else {
                    // Fallback when no alert content matches this result.
                    TuxToast.showFailed(context, R.string.str, TuxToast.LENGTH_LONG)
                }
            }
        }, activity, null
    )
}
