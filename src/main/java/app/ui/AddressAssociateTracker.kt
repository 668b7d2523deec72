/*
 * Static reporting helpers for the address-associate screen. Each one wraps its arguments in an
 * event payload and hands it to the current fragment instance, and does nothing when no instance
 * exists.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import kotlin.jvm.internal.AwS114S1100000_5
import kotlin.jvm.internal.AwS91S0110000_5

class AddressAssociateTracker {

    companion object {
        @JvmStatic
        fun reportAssociateResult(mapOfParameter: HashMap<String?, Any?>, result: Boolean) {
            // Records the outcome of an association as an input event.
            AddressAssociateFragment.instance?.trackEvent(InputEventMarker(), AwS91S0110000_5(
                mapOfParameter,
                result,
                14
            ))
        }

        @JvmStatic
        fun reportAssociateFocusLost(submitStart: Long?, options: String) {
            // Loss of focus is reported as a submit event, and submitStart may be null.
            AddressAssociateFragment.instance?.trackEvent(SubmitEventMarker(), AwS114S1100000_5(
                options,
                submitStart,
                36
            ))
        }
    }
}
