/*
 * Carries an optional comment with error and position values defaulting to -1.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class InsertIdsResult(
    val comment: Comment? = null,
    val errorMsg: Int = -1,
    val position: Int = -1,
)
