/*
 * Supplies the loader for incentive shortcuts. It gives the fixed type id 61 and the
 * IncentiveShortcut array type. createViewModel returns an IncentiveShortcutViewModel from the
 * TouchPointStoreOwner store, built through the same lazy setup as the other providers.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.IncentiveShortcut
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.IncentiveShortcutViewModel

class IncentiveShortcutProvider : TouchPointLoader<IncentiveShortcut>() {
    override fun getTypeId(): Int {
        return 61
    }

    override fun createViewModel(): BaseTouchPointDataVM {
        val owner = TouchPointStoreOwner
        // The lambda and the trailing null arguments are the same as in the other providers; value
        // forces creation right here.
        return TouchPointViewModelLazy(
            IncentiveShortcutViewModel::class,
            null,
            ViewModelLazyConfig(),
            StoreProducers.from(owner),
            FactoryProducers.from(owner as? HasDefaultViewModelProviderFactory),
            { },
            null,
            null,
            null,
        ).value
    }

    override fun getArrayClass(): Class<Array<IncentiveShortcut>> {
        return Array<IncentiveShortcut>::class.java
    }
}
