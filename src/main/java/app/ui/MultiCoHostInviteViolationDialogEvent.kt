/*
 * Pairs a perception message with a co-host invite event, which may be null, for a violation
 * dialog.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.PerceptionMessage

data class MultiCoHostInviteViolationDialogEvent(
    val coHostInviteEvent: CoHostInviteEvent?,
    val perceptionMessage: PerceptionMessage
)
