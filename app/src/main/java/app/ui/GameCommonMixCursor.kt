/*
 * Value record of two user identifiers and a count, which defaults to 20.
 */
package app.ui

data class GameCommonMixCursor(
        val userId: Long = 0,
        val secUserId: String,
        val count: Int = 20
)
