/*
 * Binds touch point key 36 to BottomTabBubble data and supplies that touch point's view model from
 * the main lifecycle owner's store.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory

import com.bytedance.touchpoint.api.model.BottomTabBubble
import com.bytedance.touchpoint.api.viewmodel.BaseTouchPointDataVM
import com.bytedance.touchpoint.data.parser.notify.BottomTabBubbleViewModel

class BottomTabBubbleLoader : TouchPointHandler<BottomTabBubble>() {
    override fun touchPointKey(): Int = 36

    override fun dataClass(): Class<BottomTabBubble> = BottomTabBubble::class.java

    override fun createViewModel(): BaseTouchPointDataVM? {
        val owner = MainLifecycleOwner.instance
        // The as? cast passes null to the factory producer when the owner has no default factory.
        // The final cast throws if the resolved view model is not a BaseTouchPointDataVM.
        return StoreOwnerViewModelLazy(
            BottomTabBubbleViewModel::class,
            null,
            ViewModelKeyFactory(),
            ViewModelStores.storeProducer(owner),
            ViewModelFactories.factoryProducer(owner as? HasDefaultViewModelProviderFactory),
            { },
            null,
            null,
            null
        ).value as BaseTouchPointDataVM
    }
}
