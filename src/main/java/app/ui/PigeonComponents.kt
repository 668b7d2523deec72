/*
 * Supplies the SessionComponents for one GECPigeon. Each provider is built once at construction,
 * and every getter returns that same instance. One PigeonEventLogger serves as both the event
 * center and the log holder, the WebSocket channel adapter is returned as the conversation
 * component, and conversation state is always null. The login-state component is looked up on
 * demand through findComponent.
 */
package app.ui

import app.ui.ContainerHelper.findComponent
import com.bytedance.tts.pigeon.GECPigeon
import com.bytedance.tts.pigeon.paas.components.api.PigeonIMLoginStateComponentApi

class PigeonComponents(
    val pigeon: GECPigeon,
    val hostInfo: PigeonHostInfo
) : SessionComponents {
    var cachedLoginState: PigeonIMLoginStateComponentApi? = null

    val logHolder = PigeonEventLogger(pigeon)
    /**
     * PigeonConversationProvider is created only on the first read of value, and it receives this
     * object.
     */
    val conversationLazy = lazy { PigeonConversationProvider(this) }

    /**
     * WsChannelAdapter and AccountInfoProvider receive this while construction is still running,
     * so properties declared below them are not yet initialized at that moment.
     */
    val wsChannel = WsChannelAdapter(this)

    val accountInfo = AccountInfoProvider(this)

    val preferenceFactory = NoOpPreferenceFactory()

    val conversationStateListener = DefaultConversationStateListener()

    val messageProvider = DefaultMessageProvider()

    /**
     * This is the same instance as logHolder, so getEvent and getLog return one object.
     */
    val eventHolder = logHolder

    override fun getConversationComponent(): ImChannel {
        return wsChannel
    }

    override fun getPreferenceFactory(): PreferenceFactory {
        return preferenceFactory
    }

    override fun getConversationState(): ConversationState? {
        return null
    }

    override fun getAccountComponent(): AccountProvider {
        return accountInfo
    }

    // Looked up once among the containers' components, then cached.
    fun getLoginStateComponent(): PigeonIMLoginStateComponentApi? {
        // A null result is not cached, so the lookup runs again on every call until a component is
        // found.
        if (cachedLoginState == null) {
            cachedLoginState = pigeon.findComponent(PigeonIMLoginStateComponentApi::class)
        }
        return cachedLoginState
    }

    override fun getConversationStateListener(): ConversationStateListener {
        return conversationStateListener
    }

    override fun getEvent(): EventCenter {
        return eventHolder
    }

    override fun getLog(): LogHolder {
        return logHolder
    }

    override fun getMessage(): MessageProvider {
        return messageProvider
    }
}
