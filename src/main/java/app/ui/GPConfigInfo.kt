/*
 * Billing configuration holder in which only billingCountry and connectionResult can be reassigned
 * after creation.
 */
package app.ui

data class GPConfigInfo(
    val sdkVersion: String = "7.1.1",
    var billingCountry: String = "",
    val connectionState: Int = -1,
    var connectionResult: BillingResult? = null,
)
