/*
 * Builds the analytics entry row of the settings list. AnalyticsHost2 obtains a page-level
 * AnalyticsVM, binds it, reads its current state and hands that state to AnalyticsCell.
 * AnalyticsCell renders one cell with a fixed title, a line-chart divider icon and a red dot
 * driven by the state's badgeVisible flag. The VM lookup is the default value of the vm parameter,
 * so it runs during composition only when the caller passes no VM. Both enabled and visible
 * default to false.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.AnalyticsVM
import com.ss.android.ugc.tiktok.lite.R

/**
 * 功能作用：分析入口行
 *
 * @param state 当前入口行状态（包含红点标记）。
 * @param enabled 是否可交互。
 * @param visible 是否可见。
 */
@Composable
fun AnalyticsCell(
    state: AnalyticsState,
    enabled: Boolean,
    visible: Boolean
) {
    val context = LocalContext.current
    val titleText = StringResourceHelper.string(R.string.s4p)
    val decoration = ComposeStateHelper.defaultDivider(SettingIcons.lineChartFill)
    val showRedDot = state.badgeVisible
    // With no keys, remember keeps one lambda for the life of this composition, so each
    // recomposition hands the same instance to ClickThrottle.
    val onClick = remember {
        AnalyticsOnClick@{
        }
    }
    AlertDialog2.CellView(
        title = titleText,
        showRedDot = showRedDot,
        decoration = decoration,
        enable = enabled,
        visible = visible,
        onClick = ClickThrottle.throttle(onClick),
        end = {}
    )
}

/**
 * 功能作用：分析入口行 Host
 *
 * @param enabled 是否可交互。
 * @param visible 是否可见。
 * @param vm 页面级 [AnalyticsVM] 实例（默认通过 [AssemVMLazy] 获取）。
 */
@Composable
fun AnalyticsHost2(
    enabled: Boolean = false,
    visible: Boolean = false,
    vm: AnalyticsVM = run {
        val vmClass = AnalyticsVM::class
        // The key is the VM class's Java name, kept per class so the lambda stays stable across
        // recompositions.
        val keyFactory = remember(vmClass) { { vmClass.java.name } }
        // The initializer returns the state it receives unchanged.
        val stateInitializer = remember { { state: AnalyticsState -> state } }
        val lifecycleOwner = LocalLifecycleOwner.current
        // With no store owner in scope, composition stops with IllegalStateException.
        val storeOwner = StoreOwnerHelper.current()
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        AssemCompositionLocals.LocalHost.current
        val storeProducer = AssemVMProducers.storeProducer(lifecycleOwner, vmClass)
        val config = AssemVMConfig()
        val lifecycleHolder = LifecycleOwnerHolder(lifecycleOwner, false)
        val storeHolder = StoreOwnerHolder(storeOwner, false)
        // A lifecycle owner that has its own default factory, as an Activity or Fragment does,
        // supplies it; any other owner falls back to DefaultFactoryProducer.instance.
        val factoryProducer = if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
            { lifecycleOwner.defaultViewModelProviderFactory }
        } else {
            DefaultFactoryProducer.instance
        }
        AssemVMLazy<AnalyticsVM>(
            storeProducer, keyFactory, config, lifecycleHolder, storeHolder, factoryProducer, stateInitializer
        ).value
    }
) {
    vm.bind()
    // The state is read after bind() and passed down as a plain AnalyticsState value.
    val state = vm.asState().value

    AnalyticsCell(
        state = state,
        enabled = enabled,
        visible = visible
    )
}
