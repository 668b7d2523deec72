/*
 * Handles a POI detail popup by passing the fragment, the injected values converted to strings,
 * and a wrapper around the callback to ToastGate.showToast under the "poi_detail" key.
 */
package app.ui

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS569S0100000_7

class PoiDetailBridge(
    val fragment: Fragment,
    val injects: Map<String, Any>?
) : PoiActionHandler {

    override fun onPopup(cb: PoiDetailPopupCallback) {
        // A null injects map is passed on as null, not as an empty map.
        ToastGate.showToast("poi_detail", fragment, injects?.mapValues { it.value.toString() }, AwS569S0100000_7(cb, 690))
    }
}
