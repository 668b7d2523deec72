/*
 * Names PdpTabBarAssem as the assem class and builds its PdpTabBarVM view model. getContainerId
 * and recycle do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.BaseItemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.header.tabbar.PdpTabBarAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.assem.header.tabbar.PdpTabBarVM
import kotlin.reflect.KClass

class PdpTabBarAssemFactory : PdpItemContainer {
    override fun getContainerId() {
    }

    override val viewModelClass: KClass<out BaseAssem<*>>
        get() = PdpTabBarAssem::class

    override fun createViewModel(host: AssemHost): BaseItemViewModel<*> {
        val vmKClass = PdpTabBarVM::class
        // The lazy is keyed by the view model's class name.
        val invoker = host.createAssemVmLazy(
            createVmResolver(host, vmKClass),
            CompetitionCallbackSingleton,
            MainDispatcher,
            { vmKClass.java.name },
            { it },
            null,
            true
        )
        // Reading value creates the view model now. The as cast throws if the result is not a
        // BaseItemViewModel.
        return invoker.value as BaseItemViewModel<*>
    }

    override fun recycle() {

    }
}
