/*
 * Builds and caches the message list's collaborators: deferred factories for the view models and
 * for the scroll and filter pieces, plus two objects created on demand under a lock. Construction
 * already forces the ability holder and the operator view model, so both exist once the
 * constructor returns. getOperatorComponent wires the operator view model, its event stream, the
 * scroll provider and the visibility filter into one submit holder. init then subscribes that
 * holder, binds the view model to the lifecycle owner, prepares the recycler view and launches a
 * coroutine in the owner's lifecycle scope.
 */
package app.ui

import Y.AObjectS389S0100000_28
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolder
import com.ss.android.ugc.aweme.im.messagelist.provider.MessageListAbilityHolderImpl
import com.ss.android.ugc.aweme.im.messagelist.ui.MessageListSubmitListAbilityImpl
import com.ss.android.ugc.aweme.im.messagelist.ui.viewmodel.MessageListOperatorVM
import kotlin.jvm.internal.AwS422S0200000_28
import kotlin.jvm.internal.AwS555S0100000_28
import kotlinx.coroutines.launch

class MessageListComponentRegistry(
    val params: MessageListOwnerParams,
    scrollToBottomProvider: ScrollToBottomAbilityProvider,
    val chatAbilityHolderProvider: ChatAbilityHolderProvider,
    val extensionProvider: ChatExtensionProvider,
    val factoryLazy: DeferredValue<out MessageListConfig>,
) : MessageAbilityProvider {
    /**
     * These volatile fields back the double-checked creation in the getters below, so the unlocked
     * first read sees a fully published instance.
     */
    @Volatile
    var viewComponent: MessageListScrollAbilityHolder? = null

    @Volatile
    var operatorComponent: MessageListSubmitListAbilityHolder? = null

    @Volatile
    var abilityHolderImpl: MessageListAbilityHolderImpl? = null

    @Volatile
    var operatorFactory: MessageListViewModelFactory? = null

    val scrollToBottomProviderLazy: DeferredValue<*> =
        LazyFactory.create(AwS422S0200000_28(scrollToBottomProvider, this, 61))

    val operatorVmFactoryLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1277))

    val operatorVmLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1276))

    val viewComponentLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1275))

    val visibilityFilterLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1280))

    /**
     * Runs during construction and reads abilityHolderImpl, so this declaration must stay below
     * those fields.
     */
    val cachedAbilityHolder: MessageListAbilityHolder = getAbilityHolder()

    /**
     * Reading operatorVmLazy here creates the operator view model during construction. This line
     * must stay below that property's declaration, or the property would still be null when read.
     */
    val operatorFlow: EventStream<NoDataEvent> = (operatorVmLazy.value as MessageListOperatorVM).getEventFlow()

    val holderLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1279))

    val scrollAbilityLazy: DeferredValue<*> = LazyFactory.create(AwS555S0100000_28(this, 1278))

    /**
     * The unlocked read skips the monitor once an instance exists. The second read inside
     * synchronized(this) stops two threads from each building and storing their own instance.
     */
    override fun getAbilityHolder(): MessageListAbilityHolder {
        abilityHolderImpl?.let { return it }
        synchronized(this) {
            abilityHolderImpl?.let { return it }
            return MessageListAbilityHolderImpl(
                LazyFactory.create(AObjectS389S0100000_28(this, 6)),
                LazyFactory.create(AObjectS389S0100000_28(this, 7)),
                LazyFactory.create(AObjectS389S0100000_28(this, 8)),
                LazyFactory.create(AObjectS389S0100000_28(this, 9))
            ).also { abilityHolderImpl = it }
        }
    }

    /**
     * Follows the same pattern as getAbilityHolder and uses the same monitor. The holder receives
     * resolved values plus three deferred ones.
     */
    fun getOperatorComponent(): MessageListSubmitListAbilityHolder {
        operatorComponent?.let { return it }
        synchronized(this) {
            operatorComponent?.let { return it }
            return MessageListSubmitListAbilityHolder(
                params,
                operatorVmLazy.value as MessageListOperatorVM,
                operatorFlow,
                scrollToBottomProviderLazy.value as ScrollToBottomAbilityProvider,
                visibilityFilterLazy.value as MessageVisibilityFilter,
                LazyFactory.create(AObjectS389S0100000_28(this, 10)),
                LazyFactory.create(AObjectS389S0100000_28(this, 11)),
                LazyFactory.create(AObjectS389S0100000_28(this, 12))
            ).also { operatorComponent = it }
        }
    }

    /**
     * Order matters here: messages are subscribed before the view model is bound to the lifecycle
     * owner and before the recycler view is set up. Both calls to getOperatorComponent return the
     * same cached instance.
     */
    override fun init() {
        (getOperatorComponent().messageListSubmitListAbility as MessageListSubmitListAbilityImpl)
            .subscribeMessages()
        (operatorVmLazy.value as MessageListOperatorVM).bindLifecycleOwner(params.lifecycleOwner)
        (getOperatorComponent().messageListSubmitListAbility as MessageListSubmitListAbilityImpl).setupRecyclerView()
        // lifecycleScope ties the launched block to the owner, so the block is cancelled when that
        // lifecycle is destroyed.
        params.lifecycleOwner.lifecycleScope.launch(block = RegistryInitBlock(this, null))
    }
}
