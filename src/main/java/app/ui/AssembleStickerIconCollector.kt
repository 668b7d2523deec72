/*
 * Forwards each emoji button state into a FlowCollectorAdapter2 built from the scaling button
 * holder, the icon drawable builder and the constant 10. It has the same shape as the feature icon
 * collector but uses its own trace label.
 */
package app.ui

import Y.FlowCollectorAdapter2
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility

/**
 * Collects the emoji button state flow into the sticker icon holder.
 */
class AssembleStickerIconCollector(
    private val ability: IEmojiBtnAbility,
    private val holder: ValueHolder7<ScalingInputBtnUiState>,
    private val iconRecorder: IconDrawableBuilder
) {
    suspend fun execute() {
        TraceLogger.begin("InputStickerButtonExtKt@c478.assembleStickerIcon$1")
        // The collection suspends while the emoji state flow stays active, and the closing trace
        // waits for it to finish.
        ability.getEmojiState().collect(
            FlowCollectorAdapter2(
                holder,
                iconRecorder,
                10
            )
        )
        TraceLogger.end("InputStickerButtonExtKt@c478.assembleStickerIcon$1")
    }
}
