/*
 * Decides whether a product page may ask for the existing-coupon reminder pop-up, and builds the
 * request entry for it. Showing, response handling and refreshing are all forwarded to
 * PopUpHandler, with this host passed in. buildEntry reads the user id from the account service
 * and looks up a stored time for that id. While that time is under three days old it returns null,
 * so neither createCheckPopUpEntry nor showWithEntry goes further. Otherwise the entry carries the
 * product id, this pop-up's type value, JSON click parameters, the scene's coupon context and the
 * page source.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CheckPopUpEntry
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpResponseData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExistingCouponReminderPopUp : PopupHost {

    override val id: PopUpType = PopUpType.EXISTING_COUPON_REMINDER

    override fun createCheckPopUpEntry(pdpViewModel: PdpViewModel, scene: NextRequestScenesScene): CheckPopUpEntry? {
        return buildEntry(pdpViewModel, scene)
    }

    override fun handlePopUp(popUpResponseData: PopUpResponseData?, pdpViewModel: PdpViewModel?, contextId: String?) {
        PopUpHandler.handlePopUp(popUpResponseData, pdpViewModel, contextId)
    }

    override fun showWithEntry(pdpViewModel: PdpViewModel, scene: NextRequestScenesScene, contextId: String?, extraParams: JSONObject?) {
        // A null entry means the three-day window is still open, so nothing is shown. Tracking
        // condition and level are always passed as null from here.
        val entry = buildEntry(pdpViewModel, scene) ?: return
        showPopup(
            pdpViewModel, entry.couponContext, entry.triggerType, entry.selectedAddressId,
            entry.shipToAddr, entry.passThroughParams, null, null
        )
    }

    override fun showPopup(
        pdpViewModel: PdpViewModel,
        couponContext: String?,
        triggerType: Int?,
        selectedAddressId: String?,
        shipToAddr: List<Region>?,
        passThroughParams: String?,
        trackingCondition: String?,
        level: String?
    ) {
        PopUpHandler.show(this, pdpViewModel, couponContext, triggerType, selectedAddressId, shipToAddr, passThroughParams, trackingCondition, level)
    }

    override fun refreshPopUp(pdpViewModel: PdpViewModel?, level: String?) {
        // The refresh passes a fixed identifier string together with this host and the caller's
        // level.
        PopUpHandler.refresh(this, pdpViewModel, "c5815.d14808", level)
    }

    companion object {

        const val DEFAULT_INDEX = 0

        fun buildEntry(
            pdpViewModel: PdpViewModel,
            scene: NextRequestScenesScene
        ): CheckPopUpEntry? {
            val repository = CouponReminderStore.store
            // Both branches call ServiceLocator9.initialize() before getting the account service.
            // The gated branch also times the creation and reports the start time, the interface
            // name, the created class name and whether an instance was created.
            val userId = (if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator9.initialize()
                val startD12TTransmit = SystemClock.elapsedRealtime()
                val createIAccountDependencyServicebyMonsterPlugin = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                MonitorReporter4.report(
                    startD12TTransmit,
                    1,
                    IAccountDependencyService::class.java.name,
                    createIAccountDependencyServicebyMonsterPlugin?.javaClass?.name,
                    createIAccountDependencyServicebyMonsterPlugin != null
                )
                createIAccountDependencyServicebyMonsterPlugin
            } else {
                ServiceLocator9.initialize()
                ServiceLocator9.locator.getService(IAccountDependencyService::class.java)
            } as IAccountDependencyService).userId
            // The store is keyed by user id, so each account has its own suppression window.
            val lastShowTime = repository.getString(userId, "")
            if (lastShowTime != "") {
                val timeDiff = Date().time - SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(lastShowTime).time
                // Three days is 259,200,000 ms. A time stored 71 hours ago gives a smaller
                // difference and returns null, while exactly 72 hours passes. A stored time later
                // than now gives a negative difference and also returns null.
                if (timeDiff < 3 * 24 * 60 * 60 * 1000L) {
                    return null
                }
            }

            // The product's click parameters are serialized into the entry's third field, and the
            // address fields stay null for this pop-up.
            val triggerParams = ClickCounter.buildParams(pdpViewModel.productId)
            // couponContext stays null when the product pack or its next-request scenes are
            // missing.
            val couponContext = pdpViewModel.productPack?.nextRequestScenes?.let { nextRequestScenes ->
                SceneFilter.resolve(nextRequestScenes, scene)
            }
            val passThroughParams = PageSourceProvider.getPageSource()?.let { JsonMapUtils6.toJson(it) }
            return CheckPopUpEntry(
                pdpViewModel.productId,
                PopUpType.EXISTING_COUPON_REMINDER.value,
                JsonMapUtils6.toJson(triggerParams), null, null, couponContext, passThroughParams, null
            )
        }
    }
}
