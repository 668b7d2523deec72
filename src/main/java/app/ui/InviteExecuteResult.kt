/*
 * Carries an executed invite's outcome: entry type, path taken, success flag, and optional error
 * details and response.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.linkcore.InviteResponse

data class InviteExecuteResult(
    val entryType: InviteEntryType,
    val executedPath: InvitePath,
    val success: Boolean,
    val errorCode: Int? = null,
    val message: String? = null,
    val throwable: Throwable? = null,
    val inviteRsp: InviteResponse? = null,
)
