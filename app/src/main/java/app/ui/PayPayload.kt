/*
 * Holds an activity, user id, string map and encoded payload, printed by toString under the label
 * Payload.
 */
package app.ui

import android.app.Activity

data class PayPayload(
    val activity: Activity,
    val userId: String,
    val trackingMap: Map<String, String>,
    val encodedPayload: String
) {
    override fun toString(): String =
        "Payload(activity=$activity, userId=$userId, trackingMap=$trackingMap, encodedPayload=$encodedPayload)"
}
