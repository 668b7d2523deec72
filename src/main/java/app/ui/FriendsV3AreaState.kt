package app.ui

import android.view.View

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

/**
 * FriendsV3 AreaAssem State
 * @param friendsV3VH FriendsFeedCell
 * @param cellAreaState ExposureState
 * @param friendsV3ViewStateList 地图 ViewStateProtocol 到自定义曝光实现的状态
 * @param canPlay 能否播放
 * @param playAreaDistanceToHotMid 播放区和兴趣位中点距离
 * @param cellAreaDistanceToHotMid 自定义区域和兴趣位中点距离
 */
data class FriendsV3AreaState(
    val friendsV3VH : FriendsFeedCell?,
    var cellAreaState : ExposureState3,
    val friendsV3ViewStateList: Map<FriendsV3ViewStateProtocol, Map<View, Boolean>>,
    var canPlay : Boolean,
    val playAreaDistanceToHotMid : Int,
    val cellAreaDistanceToHotMid : Int
)
