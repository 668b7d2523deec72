/*
 * Pairs a listener with an optional filter; data-class equality keeps duplicate pairs out of sets.
 */
package app.ui

import com.bytedance.android.livesdk.gift.base.platform.business.effect.model.Filter

data class EventCallbackProxy(
    val callback: StickerEventListener,
    val filter: Filter?
) {
    override fun toString(): String =
        "LiveRoomEventCallbackProxy(realCallback=${callback}, filter=$filter)"
}
