/*
 * Forwards an explain-popup request, with its chain, results, boolean ref and extras, to
 * AwS142S0400000_22 built with 6, and invokes it at once.
 */
package app.ui

import kotlin.jvm.internal.AwS142S0400000_22

class LocationPermissionRequestAlt(
    val booleanRef: BooleanRef,
    val extras: LocationExtras?,
) : ExplainPopupCallback() {
    override fun onRequest(requestChain: RequestChain, vararg permissionResults: PermissionResult2) {
        AwS142S0400000_22(permissionResults, requestChain, booleanRef, extras, 6).invoke()
    }
}
