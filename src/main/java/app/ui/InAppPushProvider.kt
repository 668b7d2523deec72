/*
 * Supplies the loader for in-app pushes. It gives the fixed type id 6 and the InAppPush array
 * type. createViewModel resolves an InAppPushViewModel from the TouchPointStoreOwner store.
 * processList is not overridden here.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.touchpoint.api.model.InAppPush
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.InAppPushViewModel

class InAppPushProvider : TouchPointLoader<InAppPush>() {

    override fun getTypeId(): Int = 6

    override fun getArrayClass(): Class<Array<InAppPush>> {
        return Array<InAppPush>::class.java
    }

    override fun createViewModel(): BaseTouchPointDataVM {
        val owner = TouchPointStoreOwner
        // The view model is fetched again on every call, but it always comes from the shared owner
        // store.
        return TouchPointViewModelLazy(
            InAppPushViewModel::class,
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
}
