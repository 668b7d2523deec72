/*
 * Keeps a follow card with a consumed flag, false by default, and a show timestamp.
 */
package app.ui

import com.bytedance.android.live.programmedlive.model.FollowCard

data class FollowCardCache(
    val followCard: FollowCard,
    val consume: Boolean = false,
    val showTimeStamp: Long
)
