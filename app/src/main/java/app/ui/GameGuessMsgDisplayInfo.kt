/*
 * Holds one message to display, either as a plain string or as Text, with a type, limit and record
 * maps keyed by Int, and a showTime that defaults to 5000.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

data class GameGuessMsgDisplayInfo(
    val message: String? = null,
    val messageText: Text? = null,
    val messageType: Int = 0,
    val displayLimit: Map<Int, Int>? = null,
    val displayRecord: Map<Int, Int>? = null,
    val showTime: Long = 5000,
)
