package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.account.cell.SignUpVM
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS256S0000000_23
import kotlin.jvm.internal.AwS397S0200000_3
import kotlin.jvm.internal.AwS451S0200000_23
import kotlin.jvm.internal.AwS550S0100000_23

@Composable
internal fun DisplayAndCaptionSection(
    state: SignUpCellState,
    preferredLanguagesVisible: Boolean,
    cellsEnabled: Boolean,
) {
    val context = LocalContext.current
    val title = stringResource(R.string.s71)
    val icon = rememberIconPainter(IconSet2.personFill)
    // The click action is rebuilt only when the state's event handler changes
    val onClick = remember(state.onEvent) { AwS397S0200000_3(state, context, 26) }
    CellGroup(
        title = title,
        icon = icon,
        visible = preferredLanguagesVisible,
        enabled = cellsEnabled,
        onClick = rememberClickHandler(onClick, 0L),
        content = AwS451S0200000_23(state, context, 23),
    )
}

@Composable
fun DisplayAndCaptionSectionVm(
    preferredLanguagesVisible: Boolean = false,
    cellsEnabled: Boolean = false,
    // Builds the view model through AssemVMLazy, bound to the current lifecycle and store owners
    vm: SignUpVM = run {
        val vmClass = SignUpVM::class
        val keyProducer = remember(vmClass) { AwS550S0100000_23(vmClass, 232) }
        val stateInitializer = remember { AFwS256S0000000_23.`get$arr$`(80) }
        val lifecycleOwner = LocalLifecycleOwner.current
        val storeOwner = currentViewModelStoreOwner()
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        ParentFragmentFinder.LocalHost.current
        val viewModelProducer = viewModelProducerOf(lifecycleOwner, vmClass)
        val options = AssemVMOptions()
        val lifecycleOwnerHolder = LifecycleOwnerHolder(lifecycleOwner, false)
        val storeOwnerHolder = ViewModelStoreOwnerHolder(storeOwner, false)
        val factoryProducer = if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
            AwS550S0100000_23(lifecycleOwner, 233)
        } else {
            NoDefaultFactory
        }
        AssemVMLazy<SignUpVM>(
            viewModelProducer,
            keyProducer,
            options,
            lifecycleOwnerHolder,
            storeOwnerHolder,
            factoryProducer,
            stateInitializer,
        ).value
    },
) {
    ViewModelBinder2(vm = vm)
    DisplayAndCaptionSection(
        state = vm.display().value,
        preferredLanguagesVisible = preferredLanguagesVisible,
        cellsEnabled = cellsEnabled,
    )
}
