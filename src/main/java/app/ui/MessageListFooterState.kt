/*
 * Holds the message list footer's sticker scene config and a one-shot fake message event as view
 * state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.strategy.businessconfig.PreshownStickerSceneConfig

data class MessageListFooterState(
    val preshownConfig: PreshownStickerSceneConfig?,
    val addFakeMsgEvent: OneShot<Boolean>
) : ViewState {
    override fun toString(): String =
        "MessageListFooterVMState(preshownConfig=$preshownConfig, addFakeMsgEvent=$addFakeMsgEvent)"
}
