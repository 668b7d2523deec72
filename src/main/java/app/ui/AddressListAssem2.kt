/*
 * Sets the address list layout when the activity is created and defers the rest of setup until the
 * activity is ready; start, stop and destroy do nothing.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressListActivity
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS564S0100000_2

class AddressListAssem2(val activity: AddressListActivity): AddressListStrategyBase(activity) {

    override fun onCreate(bundle: Bundle?) {
        activity.setContentView(R.layout.ag1)
        AssemLifecycleHelper.runWhenActivityReady(activity, AwS564S0100000_2(this, 1198))
    }

    override fun onStart() {

    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun dispatchMatch(args: Map<String, String>): Boolean {
        // Returns false when there is no supervisor or no ParamFilter assem accepts args.
        return FragmentUtils.getSupervisor(activity)?.assems?.filterIsInstance<ParamFilter>()
            ?.firstOrNull { it.accepts(args) }?.accepts(args) ?: false
    }
}
