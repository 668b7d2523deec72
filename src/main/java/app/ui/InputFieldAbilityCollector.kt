/*
 * Resolves the assem's input field ability once and caches it on the assem, then passes each chat
 * session that the ability emits to the assem, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.sticker.impl.photocommentsticker.PhotoCommentStickerAssem

class InputFieldAbilityCollector(private val assem: PhotoCommentStickerAssem) {

    suspend fun collect() {
        TraceLogger.begin("PhotoCommentStickerAssem@6ac2.onAssemPostCreate$1")

        // Lazily resolves the input field ability once, guarded by the assem.
        val ability = assem.inputFieldAbility ?: synchronized(assem) {
            // The second check under the lock makes concurrent callers reuse one cached ability; a
            // null scope caches null, so a later call tries again.
            assem.inputFieldAbility ?: assem.getChatRoomScope()
                ?.let { scope ->
                    scope.getAbility(IInputFieldAbility::class.java)
                        .also { ScopeChecker.check(it, IInputFieldAbility::class.java) }
                }
                .also { assem.inputFieldAbility = it }
        }

        // Throws a NullPointerException when no chat room scope was available.
        val flow = ability!!.getChatSession()
        flow.collect { chatSession ->
            assem.updateChatSession(chatSession)
        }

        TraceLogger.end("PhotoCommentStickerAssem@6ac2.onAssemPostCreate$1")
    }
}
