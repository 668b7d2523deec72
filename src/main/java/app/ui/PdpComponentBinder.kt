package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * Utility object for binding PDP component and component card events.
 * 
 * <p>Handles:
 * <ul>
 *   <li>Binding events for different PDP component types (coupon, campaign, task, add-on)</li>
 *   <li>Button component action binding</li>
 *   <li>Coupon card binding</li>
 * </ul></p>
 */
object PdpComponentBinder {

    /**
     * Binds events for a PDP component based on its business type.
     * 
     * <p>Different component types trigger different events:
     * <ul>
     *   <li>COUPON: CouponClickTrack on the view</li>
     *   <li>CAMPAIGN: CampaignClickEvent on the view</li>
     *   <li>TASK: Task tracking via eventTracker</li>
     *   <li>ADD_ON_ENTRANCE: Module event tracking</li>
     * </ul>
     * Button components also bind ComponentButtonAction.</p>
     * 
     * @param component The PDP component to bind
     * @param viewModel The view model containing event tracker
     * @param view The view to bind to
     * @param traceInfo Trace information for tracking
     */
    fun bindComponentClick(
        component: PdpComponent,
        viewModel: PdpViewModel?,
        view: View?,
        traceInfo: String?
    ) {
        val bizType = component.bizType
        // Branches are tried in order and the first match wins. An unmatched bizType binds nothing
        // here, but button binding below still applies.
        when {
            bizType == BizType2.BIZ_TYPE_COUPON.value -> {
                view?.bindView(CouponClickTrack()) {component}
            }

            bizType == BizType2.BIZ_TYPE_CAMPAIGN.value -> {
                view?.bindView(CampaignClickEvent()) {component}
            }

            bizType == BizType2.BIZ_TYPE_TASK.value -> {
                // Task and add-on tracking are sent right away at bind time rather than on a later
                // click.
                viewModel?.eventTracker?.trackTask(1, component.daInfo)
            }

            bizType == BizType2.BIZ_TYPE_ADD_ON_ENTRANCE.value -> {
                viewModel?.eventTracker?.sendModuleEvent(
                    "discounts_module",
                    parseJsonToMap(component.daInfo)
                )
            }
        }

        // This check is independent of bizType, so a coupon or campaign button gets both bindings.
        if (component.componentType == PdpComponentType.COMPONENT_BUTTON.value) {
            view?.bindView(ComponentButtonAction()) {traceInfo}
        }
    }

    /**
     * Binds CouponCancelTrack for a coupon component card.
     * 
     * @param component The PDP component card
     * @param viewModel The view model containing event tracker
     * @param couponList Dialog data to bind to
     * @param traceInfo Trace information for tracking
     */
    fun bindCouponCardClick(
        component: PdpComponentCard,
        viewModel: PdpViewModel?,
        couponList: DialogData?,
        traceInfo: String?
    ) {
        val bizType = component.bizType
        // Non-coupon cards and a null couponList bind nothing.
        if (bizType == BizType2.BIZ_TYPE_COUPON.value && couponList != null) {
            couponList.bindView(CouponCancelTrack()) {
                // The tracker may be null here; it is passed on as is.
                CouponTrackUtils.triggerCouponCardClick(
                    component,
                    viewModel?.eventTracker,
                    traceInfo
                )
            }
        }
    }
}
