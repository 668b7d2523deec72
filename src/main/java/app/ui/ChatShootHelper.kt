/*
 * Singleton holding one ShortVideoContext whose shootWay is "chat_shoot", built once in init and
 * shared by both methods. createChatCreativeModel copies that context's creative model with a
 * CreativeInfo carrying the given command. createListener builds a single ChatBridge around the
 * given sender and registers a chain of handlers and receivers on one EffectChannelListener4,
 * which it returns to the caller.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object ChatShootHelper {
    val context: ShortVideoContext
    var channelListener: EffectChannelListener4? = null

    init {
        context = ShortVideoContext(
            CameraComponentModel(0)
        )
        context.shootWay = "chat_shoot"
    }

    /**
     * Builds on context.creativeModel, so every chat model derives from the same shared context
     * set up in init.
     */
    fun createChatCreativeModel(command: String): CreativeModel {
        return CreativeModel.copyWith(
            context.creativeModel,
            null, null,
            CreativeInfo(command, 0, null),
            null, -1, -1, -16385, 32767
        )
    }

    // ===== Create chat bridge =====
    fun createListener(
        onReceiverCreated: () -> Unit,
        interMsgSender: FourArgCallback,
    ): EffectChannelListener4 {
        // Every handler registered below shares this one bridge, so they all send through the same
        // interMsgSender.
        val bridge = ChatBridge(interMsgSender)
        val multiListener = EffectChannelListener4(null)
        multiListener.addListener(ChatBridgeHandler(bridge))
        multiListener.addListener(ChatBridgeReceiver(bridge))
        // Both context-aware listeners get the application context from the NetworkState4
        // singleton.
        val netState = NetworkState4.instance
        multiListener.addListener(ChatContextHandler(bridge, netState.applicationContext))
        multiListener.addListener(ChatContextReceiver(bridge, netState.applicationContext))
        multiListener.addListener(ChatEventHandler(bridge))
        // onReceiverCreated is wrapped and handed to both this handler and RemoveResourcesHandler,
        // so either may invoke it.
        multiListener.addListener(ChatCallbackHandler(bridge, { onReceiverCreated() }))
        multiListener.addListener(RemoveResourcesHandler(bridge, context, { onReceiverCreated() }))
        return multiListener
    }

}
