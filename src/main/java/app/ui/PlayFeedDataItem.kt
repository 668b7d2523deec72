package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.livesdkapi.depend.model.live.Room
import webcast.api.feed.MGModuleTab
import webcast.data.CardTag

/**
 * 数据PlayFeedItem
 */
data class PlayFeedDataItem(
    /**
     * 房间ID
     */
    val roomId: Long,

    /**
     * 卡片标题
     */
    val cardTitle: String,

    /**
     * 用于展示玩法的标签
     */
    val playTag: CardTag?,

    /**
     * 用于展示关系的标签
     */
    val relationTag: CardTag?,

    val linkedUserList: List<User>?,

    val room: Room?,

    val currentPlayTab: MGModuleTab?,
    val describeMessage: CardTag?,
    val cardType: Int?,
    val linkedFriendList: List<Long>?,
    val hangoutCardTagList: List<CardTag>?
)
