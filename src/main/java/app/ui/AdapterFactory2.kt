/*
 * Builds the hybrid list adapter for a container. It first picks how LynxItemVoImpl entries are
 * bound, based on the render mode, then registers binders for the fixed card types and finally any
 * extra binders that the pages object supplies.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.mixmall.container.body.ECHybridAdapter

object AdapterFactory2 {

    fun createAdapter(
        dt: ContainerController,

        da: ECHybridAdapterListener
    ): ECHybridAdapter {
        val viewHolderHelper = HashMap<Any, Any>()
        val adapter = ECHybridAdapter(da, dt, viewHolderHelper)

        // In mode 0 the plain registration for LynxItemVoImpl is dropped and replaced by a binding
        // with a linker that always returns 0, so every such item goes to the single
        // ECHybridBinder in ens.
        if (dt.getRenderConfig().getMode() == 0) {
            val ev = ECHybridBinder()
            val ens = arrayOf<BaseAdapter>(ev)
            val linker = { _: Int, _: Any -> 0 }
            adapter.cardDelegate.unregister(LynxItemVoImpl::class.java)
            SubscriberBinding(adapter, LynxItemVoImpl::class.java).let { s ->
                ens.forEach {
                    it.controller = adapter.controller
                    it.listener = adapter.listener
                }
                s.binders = ens.copyOf(ens.size)
                s.withLinker(IntFunctionAdapter(linker))
            }
        } else {
            adapter.register(LynxItemVoImpl::class.java, ECHybridBinder())
        }

        adapter.register(MixMallItemWrapper::class.java, ECHybridBody())
        adapter.register(MixMallTab::class.java, PageTabViewBinder())
        adapter.register(TabBarCard::class.java, ScrollRecyclerBinder())
        adapter.register(LoadMoreItem7::class.java, LoadMoreFooterBinder())
        val map = dt.getPages().extraBinders
        // A null map adds nothing; each key is cast to Class and each value to BaseAdapter.
        if (map != null) {
            for ((key, value) in map) {
                adapter.register(key as Class<*>, (value as BaseAdapter))
            }
        }

        return adapter
    }
}
