/*
 * Pairs a CapsuleMessage with a Long rank index.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.CapsuleMessage

data class GameRankTipsMessage(
    val capsuleMessage: CapsuleMessage,
    val rankIndex: Long)
