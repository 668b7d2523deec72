/*
 * View state carrying an optional one-shot exposed comment state and its comment info.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.ExposedCommentInfo

data class ExposedCommentVMState(
    val showExposedComment: OneShot<out ExposedCommentState>? = null,
    val exposedComment: ExposedCommentInfo? = null,
) : ViewState
