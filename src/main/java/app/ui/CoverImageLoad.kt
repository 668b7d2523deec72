/*
 * Suspends until an optional deferred completes, then has the pop card view show the card's cover
 * image.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import app.ui.HorizontalPopCardView2
import kotlinx.coroutines.Deferred

/**
 * 等待视图就绪后加载弹卡封面
 */
internal suspend fun loadCoverImage(
    popCardView: HorizontalPopCardView2,
    lockableView: Deferred<*>?,
    popCardVo: PopupCardVO,
    isAutoCover: Boolean,
    locale: String
) {
    // A null deferred skips the wait. If it failed, await rethrows and no image is shown.
    lockableView?.await()
    popCardView.showPopCardImage(popCardVo, isAutoCover, locale, false)
}
