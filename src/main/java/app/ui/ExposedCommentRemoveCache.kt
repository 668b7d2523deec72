/*
 * Mutable holder of optional one-time removal data and a forever-removed flag.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.exposedcmt.limit.ExposedCommentRemoveOnceData

data class ExposedCommentRemoveCache(
    var exposedCommentRemoveOnceData: ExposedCommentRemoveOnceData?,
    var exposedCommentForeverRemoved: Boolean
)
