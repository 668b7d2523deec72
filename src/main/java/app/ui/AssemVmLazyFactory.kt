/*
 * Builds AssemVMLazy instances whose owner and state providers, and any binding, board or ability
 * provider the caller leaves null, all draw on one holder lazy made from holderFactory and owner;
 * resolveHolder reads the holder out of such a lazy.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import kotlin.jvm.internal.AwS396S0200000_2
import kotlin.jvm.internal.AwS529S0100000_2

object AssemVmLazyFactory {

    fun resolveHolder(lazy: LazyValue<ViewModelHolder>): ViewModelHolder {
        return lazy.value
    }

    // Builds an AssemVMLazy backed by a lazily resolved holder; missing providers fall back to that holder.
    fun <S : ViewState, VM : AssemViewModel<S>> createAssemVmLazy(
        owner: LifecycleOwner,
        holderFactory: ViewModelHolderFactory,
        vmClassProvider: Function0<AssemType<VM>>,
        name: Function0<String>,
        factory: Function0<ViewModelProvider.Factory>,
        transform: Function1<S, S>,
        bindingOrNull: Function0<AssemBinding>?,
        boardOrNull: Function0<BoardFactoryProvider>?,
        abilityOrNull: Function0<CollaborativeTree>?
    ): AssemVMLazy<S, VM> {
        // Made once per call, and every holder-backed provider below is given this same lazy.
        val holderLazy = LazyFactory2.createLazy(AwS396S0200000_2(holderFactory, owner, 41))
        val ownerProvider = AwS529S0100000_2(holderLazy, 1211)
        val stateProvider = AwS529S0100000_2(holderLazy, 1214)
        val bindingOrDefault = bindingOrNull ?: AwS529S0100000_2(holderLazy, 1210)
        val boardOrDefault = boardOrNull ?: AwS529S0100000_2(holderLazy, 1212)
        val abilityOrDefault = abilityOrNull ?: AwS529S0100000_2(holderLazy, 1213)
        // Arguments are positional, so their order must match AssemVMLazy's constructor: a fresh
        // HolderVMFactory comes third, factory sits between the state and binding providers, and
        // transform comes last.
        return AssemVMLazy(
            vmClassProvider,
            name,
            HolderVMFactory(),
            ownerProvider,
            stateProvider,
            factory,
            bindingOrDefault,
            boardOrDefault,
            abilityOrDefault,
            transform,
        )
    }
}
