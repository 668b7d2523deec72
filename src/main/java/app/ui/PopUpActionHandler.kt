/*
 * Turns each lifecycle callback of the reminder pop-up into tracking events and, where the first
 * button carries voucher information, into coupon-card handling. In those cases a coupon-type
 * PdpComponentCard is built from the button's action, schema and extra info. The card then goes
 * either to ViewEventBinder.bind with a reason string or through PdpEventDispatcher to view model
 * handlers. Clicking also runs the button's action through the view model's action host. Cancel
 * stores the current date-time under the user id in CouponReminderStore's Keva store. The click
 * handler reads buttons from popUpData.popUp, while the other callbacks read the popUp property.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentAction
import com.ss.android.ugc.aweme.ecommerce.base.pdp.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BasicPopUp
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Callbacks of the coupon reminder pop-up on the PDP page.
 */
class PopUpActionHandler(
    val popUp: BasicPopUp,
    val viewModel: PdpViewModel,
    val popUpData: PopUpResponseData,
) : ViewAnimationCallback {

    /**
     * Only logs the reminder as shown, with click method "other".
     */
    override fun onStart() {
        val popUp = popUp
        viewModel.eventTracker?.trackCouponReminder(
            clickMethod = "other",
            eventName = "coupon_remind",
            popupType = "existing_coupon_remind",
            daInfo = popUp.daInfo,
        )
    }

    override fun onClick(v: View) {
        // Without a first button the click does nothing, not even tracking.
        val button = popUpData.popUp.buttons?.firstOrNull() ?: return
        // The button's action runs first, with the touched view and the pop-up type resolved from
        // popUpData, and is marked as not coming from a component.
        viewModel.actionHost.handleAction(
            action = PdpComponentAction(
                action = button.action,
                schema = button.schema,
                extraInfo = button.extraInfo,
            ),
            touch = v,
            popUpType = PopUpTypeResolver.fromValue(popUpData.popUp.popUpType),
            fromComponent = false,
        )
        viewModel.eventTracker?.trackCouponReminder(
            clickMethod = "claim",
            daInfo = popUpData.popUp.daInfo,
        )
        // Card handling below only runs for buttons that carry voucher info.
        if (button.extraInfo?.voucherInfo != null) {
            val card = PdpComponentCard(
                null,
                null,
                PdpComponentAction(
                    action = button.action,
                    schema = button.schema,
                    extraInfo = button.extraInfo,
                ),
                BizType.BIZ_TYPE_COUPON.value,
                button.extraInfo?.daInfo,
            )
            val scope = viewModel.eventTracker?.eventScope()
            val bizType = card.bizType
            // For the coupon type a CouponClickEvent is dispatched in the tracker's event scope
            // and handled by viewModel.onCouponClaimed; with no scope nothing is dispatched.
            if (bizType == BizType.BIZ_TYPE_COUPON.value) {
                if (scope != null) {
                    PdpEventDispatcher.dispatch(scope, CouponClickEvent()) { viewModel.onCouponClaimed(card, it) }
                }
            } else if (bizType == BizType.BIZ_TYPE_CAMPAIGN.value) {
                if (scope != null) {
                    PdpEventDispatcher.dispatch(scope, CampaignClickEvent()) { ViewEventBinder.onCampaignClicked(card, it) }
                }
            } else if (bizType == BizType.BIZ_TYPE_TASK.value) {
                viewModel.eventTracker?.trackTaskClick(1, card.daInfo)
            }
        }
    }

    /**
     * When the pop-up passes without interaction, a voucher button's coupon card is bound with the
     * reason "no_interaction". The scope may be null here.
     */
    override fun onNoInteraction() {
        val button = popUp.buttons?.firstOrNull() ?: return
        if (button.extraInfo?.voucherInfo != null) {
            val card = PdpComponentCard(
                null,
                null,
                PdpComponentAction(
                    action = button.action,
                    schema = button.schema,
                    extraInfo = button.extraInfo,
                ),
                BizType.BIZ_TYPE_COUPON.value,
                button.extraInfo?.daInfo,
            )
            ViewEventBinder.bind(card, viewModel, viewModel.eventTracker?.eventScope(), "no_interaction")
        }
    }

    override fun onCancel() {
        // Formatted with the device's default locale and time zone, to second precision.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val keva: Keva = CouponReminderStore.keva
        // resolve the account service; direct creation is timed and reported
        val service: IECommerceHostService?
        if (ServiceCreationSwitch.isDirectCreationEnabled()) {
            // Both branches make sure the registry is initialized before the service is obtained.
            ServiceRegistry.initializer.ensureInitialized()
            // The start time is taken just before creation, so reportCreation can time it along
            // with the interface name, the created class name if any, and whether creation
            // succeeded.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
            ServiceLookupMonitor.reportCreation(
                elapsedRealtime,
                1,
                IAccountDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null,
            )
        } else {
            ServiceRegistry.initializer.ensureInitialized()
            service = ServiceRegistry.loader.getService(IAccountDependencyService::class.java)
        }
        // The as cast throws if the service is null or of another type, and then neither the
        // cancel tracking nor the card binding below runs.
        keva.storeString((service as IAccountDependencyService).userId, date)
        val popUp = popUp
        viewModel.eventTracker?.trackCouponReminder(
            clickMethod = "cancel",
            eventName = "coupon_remind",
            popupType = "existing_coupon_remind",
            daInfo = popUp.daInfo,
        )
        // The cancel event above is logged even without a button; only the card binding depends on
        // one.
        val button = popUp.buttons?.firstOrNull() ?: return
        if (button.extraInfo?.voucherInfo != null) {
            val card = PdpComponentCard(
                null,
                null,
                PdpComponentAction(
                    action = button.action,
                    schema = button.schema,
                    extraInfo = button.extraInfo,
                ),
                BizType.BIZ_TYPE_COUPON.value,
                button.extraInfo?.daInfo,
            )
            // Binds the card with the reason "click_coupon".
            ViewEventBinder.bind(card, viewModel, viewModel.eventTracker?.eventScope(), "click_coupon")
        }
    }

    /**
     * Progress ticks are ignored.
     */
    override fun onProgress(i: Long) {
    }

    override fun onReset() {
        val button = popUp.buttons?.firstOrNull() ?: return
        if (button.extraInfo?.voucherInfo != null) {
            val card = PdpComponentCard(
                null,
                null,
                PdpComponentAction(
                    action = button.action,
                    schema = button.schema,
                    extraInfo = button.extraInfo,
                ),
                BizType.BIZ_TYPE_COUPON.value,
                button.extraInfo?.daInfo,
            )
            val scope = viewModel.eventTracker?.eventScope()
            val bizType = card.bizType
            // Dispatch needs an event scope; without one no reset event is sent. For the coupon
            // type a CouponResetEvent goes to viewModel.onCouponReset.
            if (scope != null) {
                if (bizType == BizType.BIZ_TYPE_COUPON.value) {
                    PdpEventDispatcher.dispatch(scope, CouponResetEvent()) { viewModel.onCouponReset(card, it) }
                } else if (bizType == BizType.BIZ_TYPE_CAMPAIGN.value) {
                    PdpEventDispatcher.dispatch(scope, CampaignResetEvent()) { ViewEventBinder.onCampaignReset(card, it) }
                } else if (bizType == BizType.BIZ_TYPE_TASK.value) {
                    viewModel.eventTracker?.trackTaskReset(1, card.daInfo)
                }
            }
        }
    }
}
