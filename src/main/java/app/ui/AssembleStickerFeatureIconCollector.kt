/*
 * Forwards every emoji button state into a FlowCollectorAdapter2 built from the feature icon
 * holder, the feature icon ability and the constant 9. The adapter, not this class, decides what
 * reaches the holder.
 */
package app.ui

import Y.FlowCollectorAdapter2
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IStickerFeatureIconAbility

/**
 * Collects the emoji button state flow into the sticker feature icon holder.
 */
class AssembleStickerFeatureIconCollector(
    private val ability: IEmojiBtnAbility,
    private val holder: ValueHolder7<FeatureIconUiState>,
    private val featureIconAbility: IStickerFeatureIconAbility
) {
    suspend fun execute() {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.assembleStickerFeatureIcon$1")
        // The collection suspends until the emoji state flow completes, so execute returns only
        // then.
        ability.getEmojiState().collect(
            FlowCollectorAdapter2(
                holder,
                featureIconAbility,
                9
            )
        )
        // This is reached only after normal completion, because the begin and end traces are not
        // wrapped in try/finally.
        TraceLogger.end("ChatroomInputButtonKt@5cca.assembleStickerFeatureIcon$1")
    }
}
