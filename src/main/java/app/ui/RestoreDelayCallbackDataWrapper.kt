/*
 * Pairs an optional timestamp for receiving the streak start command with optional
 * RestoreDelayCallbackData; both default to null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.streak.impl.monitor.RestoreDelayCallbackData

data class RestoreDelayCallbackDataWrapper (
    val receiveStreakStartCmdTimestamp: Long? = null,
    val restoreDelayCallbackData: RestoreDelayCallbackData? = null
)
