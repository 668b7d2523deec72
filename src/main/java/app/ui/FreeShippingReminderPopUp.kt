/*
 * Decides whether a product page may ask for the free-shipping add-on reminder pop-up, and builds
 * the request entry. Display, response handling and refresh are forwarded to PopUpHandler with
 * this host. buildEntry returns null while the time stored for the current user is less than three
 * whole days old. Otherwise it picks a buyer address and sends either that address id or a default
 * region list, along with the scene's coupon context and the page source.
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

class FreeShippingReminderPopUp : PopupHost {

    override val id: PopUpType = PopUpType.FREE_SHIPPING_ADDON_REMINDER

    override fun createCheckPopUpEntry(pdpViewModel: PdpViewModel, scene: NextRequestScenesScene): CheckPopUpEntry? {
        return buildEntry(pdpViewModel, scene)
    }

    override fun handlePopUp(popUpResponseData: PopUpResponseData?, pdpViewModel: PdpViewModel?, contextId: String?) {
        PopUpHandler.handlePopUp(popUpResponseData, pdpViewModel, contextId)
    }

    override fun showWithEntry(pdpViewModel: PdpViewModel, scene: NextRequestScenesScene, contextId: String?, extraParams: JSONObject?) {
        // Nothing is shown when buildEntry returns null. Tracking condition and level are passed
        // as null.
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
        PopUpHandler.refresh(this, pdpViewModel, "c5815.d14808", level)
    }

    companion object {

        const val DEFAULT_INDEX = 0

        fun buildEntry(
            pdpViewModel: PdpViewModel,
            scene: NextRequestScenesScene
        ): CheckPopUpEntry? {
            val repository = KevaStore.store
            // Both branches initialize ServiceLocator9 before getting the account service. The
            // gated branch also reports the creation start time, the interface and class names,
            // and whether an instance was created.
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
            // Each user id has its own stored time, so suppression applies per account.
            val lastShowTime = repository.getString(userId, "")
            if (lastShowTime != "") {
                val timeDiff = Date().time - SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(lastShowTime).time
                // Integer division counts whole days. At 2.9 days the count is 2 and the method
                // returns null, while at 3.0 days it is 3 and the entry is built. A stored time in
                // the future yields zero or fewer days and also returns null.
                if (3 > (timeDiff / (1000 * 60 * 60 * 24))) {
                    return null
                }
            }

            // The address is taken from the one-click-pay context's buyer address first, then from
            // the entry parameter's selected address, then from the configured default. Only a
            // null moves on to the next source, so an empty buyer address id is kept.
            var selectedAddressId = pdpViewModel.enterParam?.ocpContext?.buyerAddressId
            if (selectedAddressId == null) {
                selectedAddressId = pdpViewModel.enterParam?.selectedAddressId ?: AddonPanelConfig.defaultAddressId
            }
            // Default regions are sent only when the id is null or empty. For example, an empty id
            // gives shipToAddr the default regions, while any non-empty id sends null regions.
            val shipToAddr = if (selectedAddressId.isNullOrEmpty()) AddonPanelConfig.defaultRegions else null
            val couponContext = pdpViewModel.productPack?.nextRequestScenes?.let { nextRequestScenes ->
                SceneFilter.resolve(nextRequestScenes, scene)
            }
            val passThroughParams = PageSourceProvider.getPageSource()?.let { JsonMapUtils6.toJson(it) }
            // Unlike the coupon reminder, this entry leaves the click-parameter field null and
            // fills the address fields.
            return CheckPopUpEntry(
                pdpViewModel.productId,
                PopUpType.FREE_SHIPPING_ADDON_REMINDER.value,
                null, selectedAddressId, shipToAddr, couponContext, passThroughParams, null
            )
        }
    }
}
