/*
 * Records a comment id and start time; only hasReported is mutable, starting false.
 */
package app.ui

data class SecondaryCommentLoadInfo(
        val id: String,
        val startTime: Long,
        var hasReported: Boolean = false
)
