/*
 * Decides whether a preview card may show, creates the card and starts its session with the room
 * data. Task cards become a LiveTaskCardPresenter, while every other type is built through
 * LivePreviewCardBuilder. In bindCard the two kinds differ in the show delay, the go-live flag and
 * the room id passed to start.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import com.ss.android.ugc.aweme.ecommercelive.audience.common.service.IEcommerceLiveService
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.feed.model.live.PreviewCardType
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * 预览卡Provider实现
 */
class LivePreviewCardHelper : LivePreviewCardProvider {
    /**
     * Before any check, this sets the recommend info display style to 1 as a side effect; a null
     * item then returns false.
     */
    override fun canShowGoLiveCard(feedItem: LiveRoomStruct?): Boolean {
        // 1. 设置推荐信息展示样式
        feedItem?.ecommerceFypRecommendInfo?.setDisplayStyle(1)
        if (feedItem == null) return false
        // 2. 开启去直播间卡片时直接展示
        if (feedItem.fypCommerceStruct?.oecLivePreviewRoomDataObject?.goLiveCardTargetRoomInfo?.enableGoLiveCard == true) {
            return true
        }
        // 否则使用商品ID判断
        val recommendInfo = feedItem.ecommerceFypRecommendInfo
        // With no recommend info and no go-live flag, the card is refused.
        if (recommendInfo != null) {
            // Only a positive displayProductId counts as showable; zero and negative ids are rejected.
            return recommendInfo.displayProductId > 0L
        }
        return false
    }

    override fun createCard(
        parent: ViewGroup,
        cardType: Int?,
        bool1: Boolean,
        bool2: Boolean,
        callback: EcLiveCardCallback?,
        secondaryCallback: ((CardClickParams1) -> Unit)?,
        delayCallback: ((Boolean) -> Unit)?,
        dismissCallback: ((Boolean) -> Unit)?
    ): LiveRoomSession? {
        // Task cards skip the builder, so the two flags and the three lambda callbacks are not
        // used for them.
        if (cardType == PreviewCardType.TASK_CARD.value) {
            return LiveTaskCardPresenter(parent, callback)
        } else {
            val builder = LivePreviewCardBuilder()
            builder.clickHandler = CardClickHandler(bool1, delayCallback, bool2, dismissCallback, secondaryCallback)
            builder.container = parent
            // Because parent is non-null and the type is fixed to 1, build() here always returns a
            // card with DefaultCardStyle, whatever cardType was passed.
            builder.cardType = 1
            builder.visibilityListener = callback
            return builder.build()
        }
    }



    override fun bindCard(
        anchorContainer: Context,
        session: LiveRoomSession,
        struct: LiveRoomStruct?,
        cardType: Int?,
        seqId: String?,
        bool1: Boolean,
        bool2: Boolean,
        anchorInfo: Map<String, String>?
    ) {
        // A null struct returns early, so the session is never started.
        if (struct == null) return
        if (cardType == PreviewCardType.TASK_CARD.value) {
            // Task cards start with a delay of 0, the go-live flag set to false and a null room
            // id.
            session.start(
                struct,
                anchorContainer,
                bool1,
                anchorInfo,
                struct.ecommerceFypRecommendInfo?.origin,
                0L,
                bool2,
                false,
                null,
                seqId
            )
            return
        } else {
            val isGoToLiveCard: Boolean =
                struct.fypCommerceStruct?.oecLivePreviewRoomDataObject?.goLiveCardTargetRoomInfo?.enableGoLiveCard == true
            // The room id comes from the ecommerce live service when it is available, and falls
            // back to 0 otherwise.
            val anchorId: Long = pluggableSpi(IEcommerceLiveService::class.java)?.getCurrentRoomId() ?: 0L
            // A missing delayShowTime becomes 0. Any room whose enableGoLiveCard is true starts as
            // a go-to-live card.
            session.start(
                struct,
                anchorContainer,
                bool1,
                anchorInfo,
                struct.ecommerceFypRecommendInfo?.origin,
                struct.ecommerceFypRecommendInfo?.delayShowTime ?: 0L,
                bool2,
                isGoToLiveCard,
                anchorId,
                seqId
            )
        }
    }
}
