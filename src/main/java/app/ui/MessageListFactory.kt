/*
 * Builds, each time it is invoked, a MessageGapResolver2 from the owner component's session sync
 * settings, client config and two of the owner's collaborators. SendMessageComponent passes it to
 * LazyFactory.create to back its eventBus field.
 */
package app.ui

import kotlin.jvm.internal.AwS555S0100000_28

class MessageListFactory(@JvmField val owner: SendMessageComponent) : BaseLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        val h = owner; val f = h.session
        // The cast throws ClassCastException if participantCache's value is not a
        // ConversationRangeMessageUseCase.
        val cachePolicy = h.participantCache.value as ConversationRangeMessageUseCase
        val syncer = owner.itemListSyncer()
        return MessageGapResolver2(
                    f.getSyncState().getMessage().maxPullCount(), cachePolicy, syncer,
                    f.getSyncState().getMessage().pullTimeoutMs(), f.getSyncState().conversation().rangeQuery().batchSize(),
                    f.getSyncState().conversation().rangeQuery().maxBatches(), f.getSyncState().getDomain().domainConfig,
                    f.clientConfig().featureFlags, AwS555S0100000_28(f, 1406), f.clientConfig().monitor, f.reporter()
                )
    }
}
