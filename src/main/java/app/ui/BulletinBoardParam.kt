/*
 * Data class of arguments for opening a bulletin board page, passed as a PageParam. Only the board
 * id, previous page, create flag, status and back-button flag must be given; every other field has
 * a default.
 */
package app.ui

import com.ss.android.ugc.aweme.inbox.bulletin.data.BulletinTaskData

data class BulletinBoardParam(
    val bulletinBoardId: String,
    val previousPage: String?,
    val enterFromCreate: Boolean,
    val status: Int,
    val enterFromConversationId: String? = null,
    val enterFromMessageId: String? = null,
    val hideBackButton: Boolean,
    val openReason: String? = null,
    val isHalfScreen: Boolean = false,
    val enableAction: Boolean = true,
    val fromScene: String? = null,
    val liveFollowLogParams: Map<String, String>? = null,
    val bulletinTasks: List<BulletinTaskData>? = null,
    val pageStartTime: Long? = null,
): PageParam
