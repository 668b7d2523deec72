/*
 * Builds ListLiveCircleItemVM instances by delegating to CircleViewModelFactory, with one shared
 * factory created lazily.
 */
package app.ui

import com.ss.android.ugc.aweme.profile.ListLiveCircleItemVM

class ListLiveCircleItemVMFactory() : LiveCircleFactory {
    companion object {

        // Lazily created shared instance
        @JvmField
        val FACTORY: DeferredValue2<ListLiveCircleItemVMFactory> =
            LazyFactory2.create<ListLiveCircleItemVMFactory>(LazyMode.SYNCHRONIZED) {
                ListLiveCircleItemVMFactory()
            }
    }

    /**
     * A null host gives null without calling CircleViewModelFactory.
     */
    override fun createViewModel(index: Int, host: HostActivity?): ListLiveCircleItemVM? {
        return host?.let { CircleViewModelFactory.create(index, it) }
    }
}
