/*
 * Sets out the preview card contract: check whether a card may show, create a session inside a
 * parent view, then bind room data to start it. bindCard takes the session that createCard
 * returned.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

/**
 * createCard may return null, so callers have to check the result before they pass it to bindCard.
 */
interface LivePreviewCardProvider {
    /**
     * 检查是否满足开卡条件
     */
    fun canShowGoLiveCard(data: LiveRoomStruct?): Boolean

    /**
     * 根据卡片类型创建卡片实例
     */
    fun createCard(
        parent: ViewGroup,
        cardType: Int?,
        isAutoRefreshCard: Boolean,
        isDualFeed: Boolean,
        callback: EcLiveCardCallback?,
        secondaryCallback: ((CardClickParams1) -> Unit)?,
        delayCallback: ((Boolean) -> Unit)?,
        dismissCallback: ((Boolean) -> Unit)?
    ): LiveRoomSession?

    /**
     * 绑定卡片数据和参数
     */
    fun bindCard(
        anchorContainer: Context,
        session: LiveRoomSession,
        aweme: LiveRoomStruct?,
        cardType: Int?,
        seqId: String?,
        bool1: Boolean,
        bool2: Boolean,
        anchorInfo: Map<String, String>?
    )
}
