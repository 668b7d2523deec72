/*
 * Renders a vertical list of components separated by 16dp gaps. Tab components are hosted in a
 * tabs Android view bound to the fragment manager, and every other component with data is drawn by
 * the pluggable management service. A non-null event callback is first copied into the view
 * model's UI state, and then set on each non-tab component's params along with the price holder.
 */
package app.ui

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.components.model.Component
import com.ss.android.ugc.aweme.components.model.ComponentKey
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.layout.VerticalComponentViewModel
import com.ss.android.ugc.aweme.service.IPgcComponentManagementService

@Composable
internal fun ComponentList(
    manager: FragmentManager,
    components: GiftList<Component>,
    onEvent: ((PurchaseEvent) -> Unit)? = null,
    viewModel: VerticalComponentViewModel = viewModel(),
    holder: PriceKeyHolder = PriceKeyHolder(0),
) {
    if (onEvent != null) {
        // Runs on every recomposition while onEvent is non-null, replacing the state with a copy
        // built from onEvent.
        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(onEvent)
    }
    val uiState = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    // The lookup lambda is remembered, so the same provider survives recomposition; the !! throws
    // if no implementation is registered.
    val serviceProvider = remember { { pluggableSpi(IPgcComponentManagementService::class.java)!! } }
    // lazy delays the lookup until the first non-tab component with data renders, so a list
    // holding only tabs never resolves the service.
    val service by lazy(serviceProvider)
    Column {
        Spacer(modifier = Modifier.height(16.dp))
        components.forEach { component ->
            when (component.componentKey) {
                ComponentKey.TABS -> {
                    // A tabs entry whose tabsComponent is null renders nothing, but still gets the
                    // trailing spacer.
                    val tabComponent = component.data?.tabsComponent
                    if (tabComponent != null) {
                        // The view is created once for this composition position and given a
                        // generated id, so repeated recompositions reuse the same hosted view.
                        val tabsView = remember {
                            TabsHostView(context).apply { id = View.generateViewId() }
                        }
                        AndroidView(factory = { tabsView }, modifier = Modifier.fillMaxSize())
                        // Binding reruns only when the tab data, manager or view instance changes,
                        // not on each recomposition.
                        LaunchedEffect(tabComponent, manager, tabsView) {
                            tabsView.bind(manager, tabComponent)
                        }
                    }
                }

                else -> {
                    // Components with null data are skipped, yet still followed by the 16dp
                    // spacer.
                    component.data?.let { data ->
                        val params = ComponentWrapper(component.componentKey, data).params
                        // The holder and callback are written onto the params object before
                        // rendering, so the rendered component sees the caller's values.
                        params.holder = holder
                        params.onEvent = onEvent
                        service.RenderComponent(params)
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
