/*
 * Holds the reaction being applied, the view whose width setReactions animates, and the reaction
 * state before the change.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState

data class PendingReactionState(
    val pendingReaction: Reaction,
    val container: View,
    val previousState: MessageReactionsState
) : ExtraTag2 {
    override fun toString(): String =
        "Yes(pendingReaction=$pendingReaction, container=$container, previousState=$previousState)"
}
