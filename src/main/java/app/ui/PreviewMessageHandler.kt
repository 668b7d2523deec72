/*
 * Forwards message.arg1 to the progress listener's panel state; messages are dropped while no
 * listener is set.
 */
package app.ui

import android.os.Message
import kotlin.jvm.internal.AwS19S0001000_8

class PreviewMessageHandler(val session: TrimSession) : MessageHandler {
    override fun handleMsg(message: Message) {
        session.progressListener?.let { listener ->
            listener.panel.updateState(AwS19S0001000_8(message.arg1, 16))
        }
    }
}
