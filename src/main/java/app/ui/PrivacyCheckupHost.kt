/*
 * Builds the privacy checkup entry row. PrivacyCheckupHost resolves a page-level PrivacyCheckupVM,
 * calls bind() on it, and registers bindVisible with ComposeStateHelper.ClickableRow under its own
 * key. It then draws PrivacyCheckupCell from the current PrivacyCheckupState. The cell reads its
 * title resource, icon and event sink from that state. The row stays disabled and hidden by
 * default, and a caller can inject a VM to skip the lookup.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.PrivacyCheckupVM

/**
 * 功能作用：隐私检查入口行
 *
 * @param state 当前入口行状态（包含标题、图标与事件回调）。
 * @param enabled 是否可交互。
 * @param visible 是否可见。
 */
@Composable
fun PrivacyCheckupCell(state: PrivacyCheckupState, enabled: Boolean, visible: Boolean) {
    val context = LocalContext.current
    val titleText = context.getString(state.titleId ?: 0)
    // When the state has no icon, DefaultCellIcon.defaultIcon is used inside the divider
    // decoration.
    val decoration = ComposeStateHelper.defaultDivider(state.icon ?: DefaultCellIcon.defaultIcon)
    // Because state.eventSink is the only key, the click lambda is rebuilt only when the VM
    // publishes a different sink.
    val onClick = remember(state.eventSink) {
        PrivacyCheckupOnClick@{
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
 * 功能作用：隐私检查入口行 Host
 *
 * @param enabled 是否可交互。
 * @param visible 是否可见。
 * @param vm 页面级 [PrivacyCheckupVM] 实例（默认通过 [AssemVMLazy] 获取）。
 */
@Composable
fun PrivacyCheckupHost(
    enabled: Boolean = false,
    visible: Boolean = false,
    vm: PrivacyCheckupVM = run {
        val vmClass = PrivacyCheckupVM::class
        // The Java class name serves as the store key, and remember keeps the key lambda tied to
        // the class.
        val keyFactory = remember(vmClass) { { vmClass.java.name } }
        val stateInitializer = remember { { state: PrivacyCheckupState -> state } }
        val lifecycleOwner = LocalLifecycleOwner.current
        // A null store owner ends composition with IllegalStateException.
        val storeOwner = StoreOwnerHelper.current()
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        AssemCompositionLocals.LocalHost.current
        val storeProducer = AssemVMProducers.storeProducer(lifecycleOwner, vmClass)
        val config = AssemVMConfig()
        val lifecycleHolder = LifecycleOwnerHolder(lifecycleOwner, false)
        val storeHolder = StoreOwnerHolder(storeOwner, false)
        // The default factory is taken from the lifecycle owner whenever it exposes one, and from
        // DefaultFactoryProducer.instance otherwise.
        val factoryProducer = if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
            { lifecycleOwner.defaultViewModelProviderFactory }
        } else {
            DefaultFactoryProducer.instance
        }
        AssemVMLazy<PrivacyCheckupVM>(
            storeProducer, keyFactory, config, lifecycleHolder, storeHolder, factoryProducer, stateInitializer
        ).value
    }
) {
    vm.bind()
    val state = vm.asState()
    // The visibility callback is remembered against vm, so the same lambda reaches ClickableRow
    // until a different VM is supplied.
    val onVisible = remember(vm) { { vm.bindVisible() } }
    ComposeStateHelper.ClickableRow("privacy_checkup_visible_key", onVisible)

    // state.value is read here, at the point the cell is drawn, after binding and the visibility
    // hookup.
    PrivacyCheckupCell(state = state.value, enabled = enabled, visible = visible)
}
