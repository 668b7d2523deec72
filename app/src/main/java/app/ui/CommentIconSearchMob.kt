/*
 * Holds an optional Aweme together with nullable enter-from and enter-method strings.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class CommentIconSearchMob(
    val enterFrom: String?,
    val aweme: Aweme?,
    val enterMethod: String?,
)
