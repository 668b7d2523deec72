/*
 * Bundles an activity, user id, string map and two merchant ids as a PaymentInput; the interface
 * getters return the first three, and toString prints all five.
 */
package app.ui

import android.app.Activity

data class BizOrderPayload(
    private val activity: Activity,
    private val userId: String,
    private val trackingMap: Map<String, String>,
    private val merchantId: String,
    private val merchantOrderId: String
) : PaymentInput {
    override fun getActivity(): Activity = activity
    override fun getUserId(): String = userId
    override fun getExtras(): Map<String, String> = trackingMap

    override fun toString(): String =
        "BizOrder(activity=$activity, userId=$userId, trackingMap=$trackingMap, merchantId=$merchantId, merchantOrderId=$merchantOrderId)"
}
