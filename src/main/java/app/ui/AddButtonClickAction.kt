/*
 * Zero-argument callback for a tooltip tap that records a view event, merges the clicked button's
 * daInfo into the view model's analytics params, logs affiliate_button_click with those params
 * plus the common ones, then passes the clicked button to onClick.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonViewModel
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.FypCtaButton

class AddButtonClickAction(
    val view: TuxButton,
    val viewModel: EcProductAddButtonViewModel,
    val clickButton: FypCtaButton?,
    afterClickButton: FypCtaButton?,
    val onClick: (FypCtaButton?) -> Unit,
    val actionName: String
) : () -> Unit {
    override fun invoke() {
        this.view.trackClick { Triple("view_name", this.actionName, 12) }
        JsonMapUtils.toHashMap(clickButton?.daInfo)?.let {
            // This writes into the view model's own map, so the daInfo keys stay for later events
            // that read analyticsParams.
            viewModel.analyticsParams.putAll(it)
        }
        // Common params are added last so they override the view model's params.
        val params = LinkedHashMap<String, Any?>()
        params.putAll(viewModel.analyticsParams)
        params.putAll(EventTracker.commonParams)
        EventLogger.log("affiliate_button_click", params)
        this.onClick(this.clickButton)
    }
}
