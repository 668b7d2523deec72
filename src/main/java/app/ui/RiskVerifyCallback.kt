/*
 * Handles a risk verification result: on "PASS" it refreshes the page and flushes queued requests,
 * otherwise it finishes the hosting activity if one is found.
 */
package app.ui

import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem
import com.bytedance.pipo.stellar.base.fragment.StellarViewModel

class RiskVerifyCallback(val viewAssem: StellarViewAssem) : VerifyContextCallback {

    override fun onComplete(result: VerifyResult) {
        if (result.verifyStatus == "PASS") {
            val model = viewAssem.getViewModel()
            // A failure while reporting is swallowed so the refresh and pending request still run.
            kotlin.runCatching {
                model.pageTracker.reportEvent("risk_verified", null, null)
            }
            viewAssem.getFragmentAbility()?.refresh()
            // Page start time is reset after the refresh, so later timing counts from
            // verification.
            viewAssem.getViewModel().pageTracker.pageStartTime = System.currentTimeMillis()
            StellarViewModel.flushPendingRequest(viewAssem.getViewModel())
        } else {
            FragmentUtils.findFragment(viewAssem)
                ?.activity
                ?.finish()
        }
    }
}
