/*
 * Bundles a pinned card with its info, an optional operator user id and an optional action.
 */
package app.ui

import com.bytedance.android.livesdk.chatroom.api.SubPinCard

data class PcsExplainCardData(
    val pinCard: SubPinCard,
    val extraInfo: PinCardInfo,
    val pinOperatorUserId: Long? = null,
    val action: (() -> Unit)? = null,
)
