/*
 * Bundles the inputs needed to build a message list component and exposes an ability holder that
 * is created through a deferred factory. The abilityHolder getter casts abilityHolderLazy's value,
 * so reading it resolves that factory.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import kotlin.jvm.internal.AwS555S0100000_28

class MessageListComponentHolder(
    val params: MessageListOwnerParams,
    val scrollToBottomProvider: ScrollToBottomAbilityProvider,
    val chatAbilityHolderProvider: ChatAbilityHolderProvider,
    val extensionProvider: ChatExtensionProvider,
    val factoryLazy: DeferredValue<out MessageListConfig>,
) {
    /**
     * Volatile, so a write from one thread is visible to readers on other threads.
     */
    @Volatile
    var cachedComponent: CachedComponent? = null

    val componentFactoryLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1273))

    val abilityHolderLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1274))

    val abilityHolder: MessageListAbilityHolder
        get() = abilityHolderLazy.value as MessageListAbilityHolder
}
