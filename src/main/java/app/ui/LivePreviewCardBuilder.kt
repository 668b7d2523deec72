/*
 * Collects card settings through setters, then build() turns them into a LiveProductCard; build()
 * returns null unless both a container and a card type are set.
 */
package app.ui

import android.view.ViewGroup

/**
 * 预览卡构建器
 */
class LivePreviewCardBuilder : CardBuilder {
    var visibilityListener: PopupVisibilityListener2? = null
    var clickHandler: ((CardClickParams1) -> Unit)? = null
    var container: ViewGroup? = null
    var cardType: Int? = 0

    override fun setConfig(t: CardEventListener2) {
        visibilityListener = t
    }

    override fun setCardType(integer: Int?) {
        cardType = integer
    }

    override fun setContainer(group: ViewGroup) {
        container = group
    }

    override fun setClickHandler(handler: (CardClickParams1) -> Unit) {
        clickHandler = handler
    }

    override fun build(): LiveRoomSession? {
        val target = LiveProductCard()
        target.clickHandler = clickHandler
        target.visibilityListener = visibilityListener

        // Returning null here drops the card, even though it has already been given the handler
        // and listener.
        val group = container ?: return null

        target.container = group

        // A null type gives no card; only type 1 sets DefaultCardStyle, so the default 0 leaves
        // the style unchanged.
        val type = cardType ?: return null
        if (type == 1) {
            target.style = DefaultCardStyle()
        }
        return target
    }
}
