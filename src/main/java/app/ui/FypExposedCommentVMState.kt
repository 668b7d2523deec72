/*
 * View state holding an optional one-shot value that carries an exposed-comment state with its
 * comment.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class FypExposedCommentVMState(
    val showExposedComment: OneShot<Pair<ExposedCommentState, Comment>>? = null
) : ViewState
