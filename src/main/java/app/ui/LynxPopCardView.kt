/*
 * Concrete Lynx pop card that serializes the bound card to JSON and passes it to the manager's
 * loaded Lynx card. If the Lynx view is already a child, bindCard only refreshes the data. If the
 * manager's card loaded successfully, it moves that view into this layout at full width and 94dp
 * height, then sets the data. Otherwise it reports an error and runs the callback. refreshCard
 * only pushes new data. Most other parent hooks are no-ops or return empty or fixed values.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.livesdk.model.message.Img
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.AtmosphereTag
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.GetMoreActionResp
import com.ss.android.ugc.aweme.ecommercelive.common.infra.popcard.vo.PopupCardVO
import webcast.data.oec_msg.ProductItem

class LynxPopCardView(context: Context) : BaseLynxPopCardView(context, null, 0) {

    var cardVO: PopupCardVO? = null
    var roomId: String? = null

    override fun setAtmosphereTags(atmosphereTags: List<AtmosphereTag>) {}
    override fun updateCardLayout() {}
    override fun onLoadMoreAction(resp: GetMoreActionResp, callback: (() -> Unit)?) {}
    override fun onMessageImage(message: String, img: Img) {}
    override fun onDataChanged() {}
    override fun onLoadingChanged(loading: Boolean) {}
    /**
     * Height in dp, converted to pixels when the Lynx view's layout params are built.
     */
    override fun getCardHeight() = 94
    override fun getCommonShowParams() = emptyMap<String, String>()
    override fun getProductShowIds() = emptyList<String>()
    override fun onProductChanged(item: ProductItem) {}
    override fun shouldInterceptBack() = false
    override fun onAtmosphereTagChanged(index: Int, tag: AtmosphereTag) {}
    override fun getProductExtraParams(index: Int): Map<String, String>? = null
    override fun getPromotionLogoDaInfo(): Map<String, String>? = emptyMap()

    override fun bindCard(
        card: PopupCardVO,
        params: PopCardParams?,
        callback: (() -> Unit)?,
        isRoomHeightContract: Boolean,
        ignoreHeightLayoutParams: Boolean,
        index: Int
    ) {
        // roomId is kept only for the refresh log line.
        roomId = params?.getString("room_id")
        cardVO = card
        card.getCardType()
        val pcData = CardJsonSerializer.toJson(cardVO)

        this.callback = callback

        // When the view is already attached, only the data changes. "{}" is sent when
        // serialization returns null.
        if (lynxView?.parent == this) {
            cardManager?.lynxCard?.setData(pcData ?: "{}")
            return
        }

        val manager = cardManager
        // Only a card with LOAD_SUCCESS supplies a view. Any other status, a missing manager or a
        // null view falls through to the error path.
        if (manager != null && manager.lynxCard?.status == LoadStatus.LOAD_SUCCESS) {
            val view = manager.lynxCard?.getView()
            if (view != null) {
                lynxView = view
                val cardLayoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPx(getCardHeight())
                ).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                }

                (view.parent as? ViewGroup)?.let { ViewUtils.removeView(view, it) }
                // A view can have only one parent, so it is detached from any previous parent
                // before new layout params are applied.
                ViewUtils.setLayoutParams(view, cardLayoutParams)
                RemoveViewCausedNPEChecker.recordViewRemovedPoint(this, null)
                // Clears earlier children so the Lynx view is this container's only child. The
                // removal point is recorded first.
                removeAllViews()
                addView(view)
                cardManager?.lynxCard?.setData(pcData ?: "{}")
                return
            }
        }
        // The stored callback still runs after the error is reported.
        popCardViewCallback?.onError("lynx view is null")
        callback?.invoke()
    }

    override fun refreshCard(card: PopupCardVO, popCardId: String) {
        Logger.log("$roomId refresh pop_card_id:$card")
        cardVO = card
        val pcData = CardJsonSerializer.toJson(card)
        // Only the data is replaced. The view stays attached, and nothing happens without a
        // manager or card.
        cardManager?.lynxCard?.setData(pcData ?: "{}")
    }
}
