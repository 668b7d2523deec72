/*
 * One-argument callback that ignores its argument. It records a view event on the button and asks
 * showAddButtonTooltip to handle tooltipType. Whichever button that flow settles on has its url
 * opened, with awemeId as product id and tag as enter_from. It then tracks a product event with
 * enterFrom.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.EcProductAddButtonViewModel
import com.ss.android.ugc.aweme.ecommerce.fyp.affiliate.button.model.FypCtaButton

class AddButtonShowAction(
    val view: TuxButton,
    val enterFrom: String,
    val awemeId: Long?,
    val viewModel: EcProductAddButtonViewModel,
    val actionName: String,
    val tag: String,
    val tooltipType: Int,
    val clickButton: FypCtaButton?,
    val afterClickButton: FypCtaButton?
) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        this.view.trackClick { Triple("view_name", this.actionName, 9) }
        EcProductAddButtonUtils.showAddButtonTooltip(
            this.tooltipType,
            this.view,
            this.clickButton,
            this.afterClickButton,
            this.viewModel,
            this.actionName
        ) { button ->
            EcProductAddButtonUtils.openUrl(
                view.context,
                awemeId,
                button?.url,
                tag,
                viewModel.analyticsParams
            )
        }
        // For tooltip types other than 2, the url has already been opened by the time this event
        // is tracked.
        EventTracker.trackProduct(
            true,
            enterFrom,
            awemeId,
            viewModel.analyticsParams
        )
    }
}
