/*
 * Carries the same four values as PayPayload but keeps them private, exposing three through
 * PaymentInput; the encoded payload appears only in toString.
 */
package app.ui

import android.app.Activity

data class PayRequest2(
    private val activity: Activity,
    private val userId: String,
    private val trackingMap: Map<String, String>,
    private val encodedPayload: String
) : PaymentInput {
    override fun getActivity(): Activity = activity
    override fun getUserId(): String = userId
    override fun getExtras(): Map<String, String> = trackingMap

    override fun toString(): String =
        "Payload(activity=$activity, userId=$userId, trackingMap=$trackingMap, encodedPayload=$encodedPayload)"
}
