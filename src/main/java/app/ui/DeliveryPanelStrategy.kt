/*
 * Bridges a hybrid delivery panel back to a suspended caller. `onCreateView` subscribes to the
 * "ec_delivery_panel_close" event. `onEvent` parses the event's JSON into a
 * `PackedDeliverySelectResult`, stores it in `pendingResult` and dismisses the panel. `onStart`
 * resumes `DeliveryPanelStarter.pendingContinuation` with that stored result, clears the
 * continuation and unsubscribes.
 */
package app.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryWrapperFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class DeliveryPanelStrategy(
    fragment: DeliveryWrapperFragment,
    model: DeliveryPanelViewModel
) : DeliveryPanelController(fragment, model), AddressEventListener {

    init {
        isSkipXbridge = false
    }

    /**
     * Starts as an empty result: all fields null and the flag false. A caller resumed before any
     * close event receives this empty value.
     */
    var pendingResult: DeliveryPanelStarter.PackedDeliverySelectResult =
        DeliveryPanelStarter.PackedDeliverySelectResult(null, null, null, null, null, null, false, null, null)

    override fun onCreate(bundle: Bundle?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        // The listener is registered before the activity check, so it is registered even when no
        // view is returned.
        ServiceManager.get().getService(IEventCenter::class.java).registerListener("ec_delivery_panel_close", this)
        // Without an activity no embedded view is built, and null is returned.
        if (localHybridPreloadManager.activity != null) {
            val view = createEmbeddedCloseEventEmitter()
            view?.bindFragment(localHybridPreloadManager)
            return view
        }
        return null
    }

    override fun onDialogCreated(dialog: Dialog?) {
    }

    override fun onActivityCreated(bundle: Bundle?) {
        PreloadDurationTracker("DeliveryH5Strategy").stop(false)
    }

    override fun onDismiss(dialogInterface: DialogInterface?) {
    }

    // Hands the last selection back to the coroutine waiting for the panel
    override fun onStart() {
        val result = pendingResult
        val continuation = DeliveryPanelStarter.pendingContinuation
        if (continuation != null) {
            continuation.resumeWith(Result.success(result))
        }
        // Clearing the shared continuation keeps a later `onStart` from resuming the same
        // continuation a second time, which Kotlin continuations reject.
        DeliveryPanelStarter.pendingContinuation = null
        ServiceManager.get().getService(IEventCenter::class.java).unregisterListener("ec_delivery_panel_close", this)
    }

    override fun onDestroy() {
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onEvent(actionType: String?, data: String?) {
        if (actionType == "ec_delivery_panel_close") {
            var result: DeliveryPanelStarter.PackedDeliverySelectResult? = null
            try {
                val gson = JsonUtils3.getGson()
                val config = H5ServiceLocation.getConfig()
                // Both branches target the same result class. The config flag only chooses between
                // a `typeOf` type and a Gson `TypeToken` type.
                val parsed = GsonProtectorUtils.fromJson(
                    gson, data,
                    if (config != null && config.needRegisterLegacyJSB) {
                        typeOf<DeliveryPanelStarter.PackedDeliverySelectResult?>().javaType
                    } else {
                        object : TypeToken<DeliveryPanelStarter.PackedDeliverySelectResult>() {}.type
                    }
                )
                // A parsed value of any other type becomes null through the safe cast.
                result = parsed as? DeliveryPanelStarter.PackedDeliverySelectResult
            } catch (ignored: s) {
            }
            // On unparsable or empty data, `pendingResult` keeps its previous value and the panel
            // is not dismissed.
            if (result == null) {
                return
            }
            pendingResult = result
            localHybridPreloadManager.dismiss()
        }
    }
}
