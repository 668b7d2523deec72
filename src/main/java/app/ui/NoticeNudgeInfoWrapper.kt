/*
 * Bundles the UI context, notice id and read flag, sender, nudge request, enter method and debug
 * flag used by the nudge code.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.profile.model.User

data class NoticeNudgeInfoWrapper(
    val context: Context,
    val noticeId: String,
    val isNoticeRead: Boolean,
    val noticeSender: User,
    val nudgeInfo: NudgeRequest,
    val enterMethod: String,
    val alwaysShowBtnDebugFlag: Boolean,
)
