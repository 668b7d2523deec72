/*
 * Holds a remaining time and an optional description Text, which may be null.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.common.Text

data class CountdownInfo4(val remainingTime: Long, val descText: Text?)
