/*
 * Pairs a card's root view with its play target type.
 */
package app.ui

import android.view.View

data class CardMeta(
    val itemView: View,
    val cardType: PlayTargetType
) {
    override fun toString(): String = "Meta(itemView=$itemView, cardType=$cardType)"
}
