/*
 * Lets bridge code request the device's phone number through a dialog fragment, provided an
 * activity can be found and Google Play services report SUCCESS. The number arrives later in the
 * fragment's callback, which turns it into a success or a failure.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.ss.android.ugc.aweme.component.phone.GetPhoneNumberFragment

class GetPhoneNumberMethod : GetPhoneNumberMethod2() {

  override fun handle(model: XBaseParamModel, callback: CompletionBlock<PhoneNumberResult>, bridgeContext: BridgeContext) {
    // If the bridge context is missing or does not unwrap to an activity, the request fails with
    // -3 below.
    val activityContext = IBridgeSdkContext?.getContext()
      ?.unwrapActivity()
    activityContext?.let { activity ->
      val googleServiceAvailable = try {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) == ConnectionResult.SUCCESS
      } catch (e: Exception) {
        false
      }
      if (googleServiceAvailable) {
        val fragment = GetPhoneNumberFragment(activity) {
          // A null or empty number fails with code 0.
          if (it.isNullOrEmpty()) {
            BridgeCallbacks.onFailure(callback = callback, code = 0, message = "phoneNumber is null or empty")
          } else {
            callback.onSuccess(XModelFactory.createModel(PhoneNumberResult::class.java, null).apply { phoneNumber = it }, "")
          }
        }
        fragment.show(
          PipoServices.getAppContextHolder().getActivityHost()
            ?.getFragmentManager() ?: return,
          "get_phone_number_dialog"
        )
      } else {
        // Only the unavailable case is tracked here, with result not_available.
        PipoEventTracker.reportEvent(
          "rd_pipo_phone_hint_request",
          mapOf(
            "result" to "not_available"
          )
        )
        BridgeCallbacks.onFailure(callback = callback, code = -4, message = "google service not available")
      }
    } ?: run {
      BridgeCallbacks.onFailure(callback = callback, code = -3, message = "can not find context")
    }
  }
}
