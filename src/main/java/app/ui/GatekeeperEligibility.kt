/*
 * Computes one-click beauty eligibility once, when the object is initialized. The gatekeeper
 * result for "2041" defaults to eligible when absent, and the forbid setting is read at the same
 * time; the getter chooses between the two by LazyString4138.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pns.gatekeeper.api.IGatekeeperService

object GatekeeperEligibility {
  val eligibleFlag: Boolean
  val gatekeeperService: IGatekeeperService? =
    pluggableSpi(IGatekeeperService::class.java)
  val oneClickBeautyForbidden: Boolean

  val isOneClickBeautyEnabled: Boolean
    get() = if (LazyString4138.value.value) eligibleFlag else !oneClickBeautyForbidden

  init {
    val getEntity = gatekeeperService?.getEligibility("2041")
    eligibleFlag = getEntity?.isEligible ?: true
    oneClickBeautyForbidden = SettingsManager2.getPrimaryProvider()
      .getBoolean(31744, "studio_forbid_one_click_beauty", true, false)
  }
}
