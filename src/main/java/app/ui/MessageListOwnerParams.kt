/*
 * Carries the owner-side dependencies the message list is built from, fixed at construction. The
 * layout manager factory arrives as the default implementation but is exposed only through the
 * ChatLayoutManagerFactory type. Two deferred values are built from this object, one of them also
 * from ownerParamsLazy.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28

class MessageListOwnerParams(
    val ownerParamsLazy: DeferredValue<*>,
    val lifecycleOwner: LifecycleOwner,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val sessionInfo: BasicChatSessionInfo,
    val conversationClientHolder: ConversationClientHolder,
    val eventBus: Provider,
    listOperator: DefaultChatLayoutManagerFactory,
    val viewModelFactory: ViewModelFactory,
    val paramsSource: ParamsProvider,
) {
    val listOperator: ChatLayoutManagerFactory = listOperator

    val componentsLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1272))

    val viewModelLazy: DeferredValue<*> = LazyFactory.create(AwS422S0200000_28(this, ownerParamsLazy, 60))
}
