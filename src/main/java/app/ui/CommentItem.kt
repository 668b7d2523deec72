/*
 * Search result for a comment, adding author avatar and name, a digg count and cid to the
 * SearchItem fields.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme

data class CommentItem(override val text: String, override val aweme: Aweme, override val keyMoment: Long?, override val showSourceText: Boolean, val userAvatar: UrlModel, val userName: String, val diggCount: Long, val cid: Long) : SearchItem
