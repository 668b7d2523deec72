/*
 * Holds the session-scoped IM components. The inbox manager, conversation cache and sync helper
 * are created eagerly, while the provider, use-case center and batch handler are created lazily on
 * the first call to their getters.
 */
package app.ui

import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

/**
 * Responsible for providing various managers and caches
 */
internal class IMUseCaseComponent(x: DependencyHolder) {

    private val sequencer = ConversationInboxManager(x.session)

    private val conversationCache = ConversationCache2(x.session)

    private val messageSyncHelper = MessageSyncHelper(x.session)

    /**
     * Falls back to a new Tracker when the holder supplies none.
     */
    private val tracker = x.tracker ?: Tracker()

    private val retryLoop = EventBus12(AwS555S0100000_28(this, 1372))

    private val linkHolder = lazy(AwS555S0100000_28(x, 1373))

    /**
     * Built on the first getUseCaseCenter call, from both the holder and this component.
     */
    private val useCaseCenter = lazy(AwS422S0200000_28(x, this, 68))

    private val domainHolder = lazy(AwS555S0100000_28(x, 1371))

    fun getDomain(): MessageBatchHandler {
        return domainHolder.value
    }

    fun getSequencer(): ConversationInboxManager {
        return sequencer
    }

    fun getUseCaseCenter(): ConversationDataSource5 {
        return useCaseCenter.value
    }

    fun getProvider(): IMComponentProvider {
        return linkHolder.value
    }

    fun getRequestBuffer(): ConversationCache2 {
        return conversationCache
    }
}
