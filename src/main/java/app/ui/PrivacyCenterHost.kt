/*
 * Builds the privacy center entry row. PrivacyCenterHost resolves a page-level PrivacyCenterVM,
 * binds it, hooks its visibility callback under a fixed key through
 * ComposeStateHelper.ClickableRow, and then renders PrivacyCenterCell from the VM's state. The
 * cell takes its title resource, icon and event sink from that state rather than from constants.
 * Getting the VM repeats the same lookup steps as the other entry-row hosts, and it runs only when
 * no vm argument is given.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.PrivacyCenterVM

/**
 * 功能作用：隐私中心入口行
 *
 * @param state 当前入口行状态（包含标题、图标与事件回调）。
 * @param enabled 是否可交互。
 * @param visible 是否可见。
 */
@Composable
fun PrivacyCenterCell(state: PrivacyCenterState, enabled: Boolean, visible: Boolean) {
    val context = LocalContext.current
    val titleText = context.getString(state.titleId ?: 0)
    // A null icon falls back to DefaultCellIcon.defaultIcon before it is wrapped in the default
    // divider decoration.
    val decoration = ComposeStateHelper.defaultDivider(state.icon ?: DefaultCellIcon.defaultIcon)
    // The lambda is keyed on state.eventSink: an unchanged sink keeps the same click lambda across
    // recompositions, and a new sink replaces it.
    val onClick = remember(state.eventSink) {
        PrivacyCenterOnClick@{
        }
    }
    AlertDialog2.CellView(
        title = titleText,
        decoration = decoration,
        enable = enabled,
        visible = visible,
        onClick = ClickThrottle.throttle(onClick),
        end = {}
    )
}

/**
 * 功能作用：隐私中心入口行 Host
 *
 * @param enabled 是否可交互。
 * @param visible 是否可见。
 * @param vm 页面级 [PrivacyCenterVM] 实例（默认通过 [AssemVMLazy] 获取）。
 */
@Composable
fun PrivacyCenterHost(
    enabled: Boolean = false,
    visible: Boolean = false,
    vm: PrivacyCenterVM = run {
        val vmClass = PrivacyCenterVM::class
        val keyFactory = remember(vmClass) { { vmClass.java.name } }
        val stateInitializer = remember { { state: PrivacyCenterState -> state } }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Composition throws IllegalStateException when no store owner is available.
        val storeOwner = StoreOwnerHelper.current()
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        AssemCompositionLocals.LocalHost.current
        val storeProducer = AssemVMProducers.storeProducer(lifecycleOwner, vmClass)
        val config = AssemVMConfig()
        val lifecycleHolder = LifecycleOwnerHolder(lifecycleOwner, false)
        val storeHolder = StoreOwnerHolder(storeOwner, false)
        // The factory comes from the lifecycle owner when it provides a default one, and otherwise
        // from the shared DefaultFactoryProducer.instance.
        val factoryProducer = if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
            { lifecycleOwner.defaultViewModelProviderFactory }
        } else {
            DefaultFactoryProducer.instance
        }
        AssemVMLazy<PrivacyCenterVM>(
            storeProducer, keyFactory, config, lifecycleHolder, storeHolder, factoryProducer, stateInitializer
        ).value
    }
) {
    vm.bind()
    // The state holder is kept as is and unwrapped only at the call to PrivacyCenterCell.
    val state = vm.asState()
    // bindVisible is wrapped in a lambda remembered per VM instance, so ClickableRow receives the
    // same callback until the VM object changes.
    val onVisible = remember(vm) { { vm.bindVisible() } }
    // The key string belongs to this row and differs from the one the privacy checkup host uses.
    ComposeStateHelper.ClickableRow("privacy_center_visible_key", onVisible)

    PrivacyCenterCell(state = state.value, enabled = enabled, visible = visible)
}
