/*
 * Holds the state for one location permission request: the activity, its optional params and cert,
 * a context resolved from the activity, and mutable pending, observer and dialog fields. Its
 * companion records a permission callback result as a tracking event.
 */
package app.ui

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleEventObserver
import com.bytedance.bpea.basics.Cert
import kotlin.jvm.internal.AwS549S0100000_22

class PermissionSession(
    val activity: Activity,  // Activity
    val extensionParams: ExtensionParams?,          // ExtensionParams
    val cert: Cert            // Cert
) {
    val config: LocationController2 = LocationController.defaultController
    // Context resolved from the activity
    val appContext: Context = CommonUtils.getContext(activity)

    var permissionPending: Boolean = false

    var lifecycleObserver: LifecycleEventObserver? = null

    var dialog: NearbyListener? = null

    // Created lazily on first use
    val lazyScope = LazyFactory2.create(AwS549S0100000_22(this, 2583))

    companion object {
        // The result is sent as a string under value_int1, and any failure is swallowed so
        // tracking never throws to the caller.
        fun trackPermissionCallback(result: Int) {
            try {
                val eventMap = mutableMapOf<String, String>()
                eventMap["key"] = "location_permission_callback"
                eventMap["value_int1"] = result.toString()
                EventTracker43.trackEventAll("location_power_track", eventMap)
            } catch (e: Throwable) {
                // Ignore exception
            }
        }
    }
}
