/*
 * Groups the five optional, lazily provided views where chat notices can be placed.
 */
package app.ui

import android.view.View

data class ChatNoticeContainers(
    val topTip: Lazy<View>?,
    val topBanner: Lazy<View>?,
    val topFloatingContainer: Lazy<View>?,
    val bottomContainer: Lazy<View>?,
    val bottomFloatingContainer: Lazy<View>?
)
