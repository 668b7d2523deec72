/*
 * Finds the assem's input field ability, caching it on the assem the first time, then collects
 * that field's chat session flow into a collector bound to the assem with code 129.
 */
package app.ui

import Y.ActionBarFlowCollector
import com.ss.android.ugc.aweme.im.b2c.chatbot.BusinessLeadGenChatBotAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility

class ChatBotTypingSubscriber(
    private val assem: BusinessLeadGenChatBotAssem
) {
    suspend operator fun invoke() {
        TraceLogger.begin("BusinessLeadGenChatBotAssem@f00.subscribeChatBotTyping\$1")
        // Lazily resolve the input field ability under the assem's lock.
        var field: IInputFieldAbility? = assem.inputFieldAbility
        if (field == null) {
            synchronized(assem) {
                // Re-reading inside the lock keeps a value that another thread cached after the
                // first check.
                var f = assem.inputFieldAbility
                if (f == null) {
                    // If this is also null, the field stays null and the !! below throws
                    // NullPointerException.
                    f = assem.inputFieldAbility3
                    assem.inputFieldAbility = f
                }
                field = f
            }
        }
        // Collecting this flow never completes.
        field!!.getChatSession()
            .collect(ActionBarFlowCollector(assem, 129))
    }
}
