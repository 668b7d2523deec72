/*
 * Data holder describing one friends feed cell's on-screen geometry: its hot, cell, optional play
 * and visible-screen rectangles, plus per-protocol rectangles for individual views.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

data class FriendsV3AreaInfo(
    @JvmField val friendsV3VH: FriendsFeedCell?,
    @JvmField val hotArea: Rect,
    @JvmField val cellArea: Rect,
    @JvmField val playArea: Rect?,
    @JvmField val screenVisibleArea: Rect,
    @JvmField val bizViewAreas: Map<FriendsV3ViewStateProtocol, Map<View, Rect>>
)
