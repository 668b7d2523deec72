/*
 * Carries a log key with an optional left icon and background color; toString labels it
 * GameInteractionTipsMessage.
 */
package app.ui

import com.bytedance.android.live.base.model.ImageModel

data class GameInteractionTips(
        val logKey: String,
        val iconLeft: ImageModel? = null,
        val bgColor: Int? = null
) {
    override fun toString(): String =
        "GameInteractionTipsMessage(logKey=$logKey, iconLeft=$iconLeft, bgColor=$bgColor)"
}
