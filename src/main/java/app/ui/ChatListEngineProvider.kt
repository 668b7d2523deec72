/*
 * Looks up the pluggable IChatListEngine service and returns it as the concrete ChatListEngine
 * type.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.core.chatlist.api.engine.IChatListEngine
import com.ss.android.ugc.aweme.im.core.chatlist.impl.engine.ChatListEngine

object ChatListEngineProvider {
    fun getChatListEngine(): ChatListEngine {
        // The cast throws ClassCastException if the registered implementation is not a
        // ChatListEngine.
        return pluggableSpi(IChatListEngine::class.java) as ChatListEngine
    }
}
