/*
 * Builds a lazily resolved ViewModel for a fragment from caller-supplied store, extras and
 * optional factory producers, and unwraps a lazy ViewModelStoreOwner.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object FragmentViewModelUtils {
    fun <VM : ViewModel> createViewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> ViewModelStore,
        extrasProducer: () -> CreationExtras,
        factoryProducer: (() -> ViewModelProvider.Factory)?
    ): ViewModelLazy<VM> {
        // The fallback is itself a lambda, so the fragment's defaultViewModelProviderFactory is
        // read only when ViewModelLazy first creates the ViewModel, not when this method runs.
        val factoryPromise: () -> ViewModelProvider.Factory =
            factoryProducer ?: { fragment.defaultViewModelProviderFactory }
        return ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer)
    }

    fun getViewModelStoreOwner(lazy: Lazy<ViewModelStoreOwner>): ViewModelStoreOwner {
        return lazy.value
    }
}
