/*
 * Holds one shared instance whose getDataVM resolves an AdLynxDialogVM through
 * TouchPointViewModelLazy, with TouchPointViewModelOwner supplying both the store and the factory.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.AdLynxDialogVM

class AdLynxDialogViewModelHolder private constructor() : BaseBubbleVM() {
    override fun getDataVM(): BaseTouchPointDataVM {
        // The delegate lives in the companion object, so every call on any holder returns the same
        // lazily created view model.
        return viewModelDelegate.value
    }

    companion object {
        private var initialized = false
        private val viewModelDelegate = TouchPointViewModelLazy(
            AdLynxDialogVM::class,
            null,
            ViewModelKeyProvider(),
            storeProducerOf(TouchPointViewModelOwner),
            factoryProducerOf(TouchPointViewModelOwner as? HasDefaultViewModelProviderFactory),
            { },
            null,
            null,
            null
        )
        private var dialogConfig: SparkPopupDialog?=null

        @JvmField
        val instance = AdLynxDialogViewModelHolder()
    }

}
