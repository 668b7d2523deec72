/*
 * Builds a ContactMaFWidgetVM for one match config through AssemVMLazy. The config's context feeds
 * the resolver, the lifecycle scope and the store scope.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.relation.auth.widget.contact.ContactMaFWidgetVM

object ContactVmFactory {

    fun createViewModel(config: ContactMatchConfig): ContactMaFWidgetVM {
        val context = config.context
        // Reading value resolves the view model at once instead of lazily, and the result is cast
        // to ContactMaFWidgetVM.
        return AssemVMLazy(
            AssemVMFactory2.createVmResolver(context, ContactMaFWidgetVM::class),
            { config },
            DefaultVMArguments(),
            AssemVMFactory2.createLifecycleScopeUncached(context),
            AssemVMFactory2.createStoreScopeUncached(context),
            { config.context },
            { null }
        ).value as ContactMaFWidgetVM
    }
}
