/*
 * Fetches eligibility data through the receiver's network API and returns the result untyped.
 */
package app.ui

import X.GatekeeperDecisionMaker

suspend fun GatekeeperDecisionMaker.loadEligibilityData(): Any? {
    return networkApi.value.fetchEligibility()
}
