/*
 * Feeds the assem view model's coupon-valid values into a SwitchingCollector bound to that same
 * assem.
 */
package app.ui

import com.ss.android.ugc.aweme.im.actionbar.serviceimpl.ActionBarUIAssem
import Y.SwitchingCollector

/** Suspend lambda from ActionBarUIAssem.subscribeToActionBarVMState$2.invokeSuspend */
class ActionBarSubscribeFlow2(private val assem: ActionBarUIAssem) {
    suspend fun run() {
        EnterpriseIMTracker.info("ActionBarUIAssem@82b0.subscribeToActionBarVMState\$2")
        val flow = assem.actionBarVM.getCouponValidLive()
        // Code 52 keeps this stream apart from the enabled (51) and title (53) subscriptions.
        val collector = SwitchingCollector(assem, 52)
        flow.collect(collector)
    }
}
