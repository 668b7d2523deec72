/*
 * Holds one user's cached workbench notice response, keyed by user id and inbox language.
 */
package app.ui

import com.ss.android.ugc.aweme.notice.repo.list.bean.WorkBenchNoticeResponse

data class BufferedCache(
    val uid: String,
    val language: String,
    val workbenchData: WorkBenchNoticeResponse? = null,
    val needMarkRead: Boolean = false
)
