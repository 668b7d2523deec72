/*
 * Wraps a FakeMessageInsertModel and adds one fake intro message to the list it returns,
 * forwarding all other MessageModel calls to the delegate. Added listeners go into one
 * ListenerRegistry that is attached to the delegate at construction. Under frequency control, the
 * intro is held back until a background fetch reports introStatus as true, and clearListeners
 * cancels that fetch.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.experiment.FakeMessageConfig
import com.ss.android.ugc.aweme.im.sdk.chat.data.datasource.utils.FakeMsgModelUtil
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeMessage
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FakeMessageSource(
    val delegate: FakeMessageInsertModel,
    inputText: String,
    val scene: String
) : MessageModel by delegate {

    @Volatile
    var helper: SaHolder? = null

    val fakeMsgModelUtil by lazy {
        FakeMsgModelUtil(inputText)
    }

    val dataLazy = lazy {
        FakeMessageConfig.configLazy.value
    }

    val listeners = ListenerRegistry(FakeMessageCallback(inputText, this))

    override val firstMessage: ChatMessage?
        get() = delegate.firstMessage

    override val remoteSource: Boolean
        get() = delegate.remoteSource

    init {
        delegate.addListener(listeners)
    }

    var introStatus: Boolean? = null
    var introJob: Job? = null
    var introShown = false
    var introMessage: FakeMessage? = null

    override fun addListener(listener: ChatObserver) {
        (listeners.observers as CopyOnWriteArrayList<ChatObserver>).add(listener)
    }

    override fun getMessageList(): List<ChatMessage> {
        val original = delegate.getMessageList()
        val result = original.toMutableList()

        // Under frequency control, a null introStatus starts the fetch while introShown is false,
        // and false keeps returning the plain list.
        if (UnifiedFrequencyConfigHolder.shouldAllow) {
            if (introStatus != true) {
                if (introMessage == null) return result
                if (!introShown && introStatus != false) {
                    introShown = true
                    introJob?.cancel()
                    introJob = AppScopes.global.launch(AppDispatchers.dispatcher) {
                        fetchFakeIntroCardStatus(this@FakeMessageSource)
                    }
                }
                return result
            }
        }

        val fake = introMessage ?: return result

        // Double-checked locking on the @Volatile field means concurrent callers create helper
        // only once.
        if (helper == null) {
            synchronized(this) {
                if (helper == null) {
                    helper = ServiceLocator.provideSaHolder() as SaHolder
                }
            }
        }
        // Filtering by the fake message's own uuid makes the inserter compare against the first
        // real message.
        AnchorMessageInserter.insertAnchorMessage(
            result,
            fake,
            listOf(fake.uuid),
            ConversationStore.store(ImBizType.TIKTOK_SOCIAL_IM)
        )

        return result

    }

    override fun clearListeners() {
        introJob?.cancel()
        delegate.clearListeners()
    }
}
