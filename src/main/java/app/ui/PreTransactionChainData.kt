/*
 * Pairs the gift panel event with the room, which may be null, for pre-send handlers.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

data class PreTransactionChainData(val giftSendEvent: GiftPanelState3, val room: Room?)
