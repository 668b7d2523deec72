/*
 * Pairs a possibly null gift message with the gift icon view's position information.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.GiftMessage

data class GiftTrayViewShowEventData(
  val giftMessage: GiftMessage?,
  val giftIconViewPositionInfo: ViewPositionInfo
)
