/*
 * Pairs a claim type with a result callback under a fixed source name.
 */
package app.ui

class ClaimRequest(claimType: ClaimType, callback: (Boolean) -> Unit) {
    val sourceName: String = "ug_points_gift"
    val claimType: ClaimType = claimType
    val callback: (Boolean) -> Unit = callback
}
