/*
 * Pairs a pin request's status with an optional notice used on limits.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.event.PinNotice

data class PinEvent(val status: PinStatus, val notice: PinNotice?)
