package app.ui

import Y.SwitchingCollector
import com.ss.android.ugc.aweme.im.chatroom.input.components.stickerbtn.IEmojiBtnAbility

/**
 * Collects the emoji button state flow into the red dot holder.
 */
class AssembleRedDotCollector(
    private val ability: IEmojiBtnAbility,
    private val holder: ValueHolder7<PlaceholderUiState>
) {
    suspend fun execute() {
        TraceLogger.begin("ChatroomInputButtonKt@5cca.assembleRedDot\$1")
        // This call suspends until the emoji state flow completes.
        ability.getEmojiState().collect(SwitchingCollector(holder, 50))
        // If collection throws or is cancelled, this end call is skipped.
        TraceLogger.end("ChatroomInputButtonKt@5cca.assembleRedDot\$1")
    }
}
