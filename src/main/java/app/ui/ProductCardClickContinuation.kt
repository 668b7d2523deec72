/*
 * Reports a product-card click as audience action 1, taking the room and author IDs from the popup
 * card's shared params. The call sits between begin and end markers of COroutineTrackUtil under
 * the same label.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.AudienceApi
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO

/**
 * 上报商品卡点击
 */
suspend fun reportProductCardClick(handler: PopCardActionHandler2, vo: PopupCardVO) {
    COroutineTrackUtil.begin("ProductCardClickListener@d0ca.onClick\$1\$1")
    // Room and author arrive as null when the card has no shared params.
    AudienceApi.reportAudienceAction(
        live = handler.popCard.sharedParams?.getParam("room_id"),
        author = handler.popCard.sharedParams?.getParam("author_id"),
        product = vo.productId.toString(),
        action = 1,
    )
    COroutineTrackUtil.end("ProductCardClickListener@d0ca.onClick\$1\$1")
}
