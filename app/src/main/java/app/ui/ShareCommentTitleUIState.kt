/*
 * Carries the nullable avatar and author name for a shared comment's title.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class ShareCommentTitleUIState(
    val avatar: UrlModel?,
    val authorName: String
)
