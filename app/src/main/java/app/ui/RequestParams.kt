/*
 * Carries the arguments both coupon API calls read; only checkQcpxResult uses ttoclid.
 */
package app.ui

data class RequestParams(
    val clientKey: String,
    val reqId: String,
    val creativeId: String,
    val discountRate: String,
    val ttoclid: String,
    val isDebugMode: Boolean,
)
