/*
 * Renders a composable assem: each time the composable is invoked it builds a lazy view model
 * through the scope factory from the assem and its type. It then passes the view model's current
 * view state to the assem's renderContent.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.bytedance.assem.arch.viewModel.AssemViewModel
import tiktok.compose.assem.UiComposableAssem

// Composable content that renders a [UiComposableAssem] with the state of its view model.
class AssemComposableRenderer(
    val assem: UiComposableAssem<ViewState>,
    val assemType: AssemType<AssemViewModel<ViewState>>,
    val customCreator: (() -> AssemContent)?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val lazyVM: Lazy<AssemViewModel<ViewState>> =
            ViewModelScopeFactory.createAssemVmLazy(
                assem,
                ViewModelScopeFactory.createVmResolver(assem, assemType),
                assem.emptyMarker,
                MainDispatcher.INSTANCE,
                { assemType.type },
                { it },
                customCreator,
                true,
            )
        // The delegate resolves the view model only when it is first read, and that read happens
        // on the next line.
        val vm by lazyVM
        assem.renderContent(vm.viewState().value)
    }
}
