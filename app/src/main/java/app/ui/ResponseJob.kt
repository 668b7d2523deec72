/*
 * Wraps a message with a mutable isExpired flag that starts false.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage

data class ResponseJob(
    val ecMessage: ECommerceMessage,
    var isExpired: Boolean = false
)
