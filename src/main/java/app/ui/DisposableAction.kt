/*
 * Runs one deferred action on dispose: 0 applies a region change unless the global switch is on,
 * and 1 invokes target as a lambda. Other values do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.changeregionapi.api.IPNSChangeRegionService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class DisposableAction(private val target: Any?, private val which: Int) : DisposableCallback {

    override fun dispose() {
        when (which) {

            0 -> {
if (!GlobalFeatureSwitch.isOn()) {
    val manager = pluggableSpi(IPNSChangeRegionService::class.java)
    manager?.applyRegionChange(target as ChangeRegionTarget)
}
            }
            1 -> {
(target as () -> Unit).invoke()
            }
        }
    }
}
