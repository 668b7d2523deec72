/*
 * Describes the stop-autoplay mask card for one video item. buildRequest supplies the source, the
 * scene "stop_autoplay_mask" and the item id. ReplayVideoModelFactory builds the card data, and
 * createView wraps that data in a StopAutoplayMaskView. One ReplayLayerListener is made per
 * provider and returned by every getAction call.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.feed.model.Aweme

class AutoplayMaskProvider(
    val context: Context,
    val aweme: Aweme,
    val enterFrom: String?,
    val onStop: () -> Unit,
    val onDismiss: () -> Unit
) : BannerResult<StopAutoplayMaskModel> {

    val callback = ReplayLayerListener(this)

    override val viewClass: Class<out Bindable<StopAutoplayMaskModel>>
        get() = StopAutoplayMaskView::class.java

    override fun buildRequest(): CardMaskInfo {
        return CardMaskInfo(
            source = enterFrom ?: "",
            scene = "stop_autoplay_mask",
            ext = mapOf("item_id" to (aweme.aid ?: ""))
        )
    }

    override fun createView(
        bannerResult: BannerResult<*>,
        cardData: CardData2
    ): Bindable<StopAutoplayMaskModel> {
        // The cast throws ClassCastException if the factory produced any CardData2 that is not a
        // StopAutoplayMaskModel.
        return StopAutoplayMaskView(context, cardData as StopAutoplayMaskModel, this)
    }

    override fun getAction(): CardAction {
        return callback
    }

    override fun getCardDataFactory(): CardDataFactory<StopAutoplayMaskModel> {
        return ReplayVideoModelFactory(this)
    }

}
