/*
 * Relays a data event into the gift page compose's channel. It suspends until the emit is done,
 * with begin and end trace markers around it.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterAssemCompose

class GiftJsEventEmit(
    private val compose: GiftAnchorPanelGiftPageCenterAssemCompose,
    private val event: DataEvent
) {
  suspend operator fun invoke() {
    TraceLogger.begin("GiftAnchorPanelGiftPageCenterAssemCompose@ad39.onReceiveJsEvent\$1")
    compose.channel.emit(event)
    TraceLogger.end("GiftAnchorPanelGiftPageCenterAssemCompose@ad39.onReceiveJsEvent\$1")
  }
}
