/*
 * Feeds the assem view model's enabled values into a SwitchingCollector bound to that same assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem
import Y.SwitchingCollector

/** Suspend lambda from ActionBarUIAssem.subscribeToActionBarVMState$1.invokeSuspend */
class ActionBarSubscribeFlow1(private val assem: ActionBarUIAssem) {
    suspend fun run() {
        EnterpriseIMTracker.info("ActionBarUIAssem@82b0.subscribeToActionBarVMState\$1")
        val flow = assem.actionBarVM.getEnabledLive()
        // Each sibling subscription passes its own code: 51 for enabled, 52 for coupon-valid, 53
        // for title.
        val collector = SwitchingCollector(assem, 51)
        flow.collect(collector)
    }
}
