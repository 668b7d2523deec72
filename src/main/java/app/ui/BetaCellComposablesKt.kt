/*
 * Renders the beta settings cell. BetaCell resolves a BetaCellVM through AssemVMLazy from the
 * current lifecycle and ViewModel store owners, collects its state and passes it to
 * BetaCellContent. BetaCellContent draws a BasicCell with a fixed title and beaker icon. Clicks go
 * back as BetaCellEvent.Click through the state's onClick, and a show effect keyed
 * "BetaSettingsCellKey" calls onCellShow on the ViewModel.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.support.cells.BetaCellVM
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun BetaCellContent(
    state: BetaCellState,
    isFirst: Boolean,
    isLast: Boolean
) {
    // The click lambda captures this context and passes it inside BetaCellEvent.Click.
    val context = LocalContext.current
    BasicCell(
        modifier = c.LJIJI(Modifier, null, 3),
        title = stringResource(R.string.dv9),
        icon = rememberCellIcon(IconSet2.beakerFill),
        isFirst = isFirst,
        isLast = isLast,
        onClickCell = rememberClickHandler(remember(state.onClick) {
            { state.onClick(BetaCellEvent.Click(context)) }
        })
    ) {

    }
}

@Composable
fun BetaCell(
    isFirst: Boolean = false,
    isLast: Boolean = false,
    // 从当前 LifecycleOwner / ViewModelStoreOwner 获取 Assem ViewModel
    viewModel: BetaCellVM = run {
        val kClass = BetaCellVM::class
        // The key handed to AssemVMLazy is the ViewModel class's fully qualified name, remembered
        // per class.
        val keyFactory = remember(kClass) { { kClass.java.name } }
        val argumentsAcceptor = remember { { arguments: Any? -> arguments } }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Composing this cell outside any ViewModelStoreOwner fails here with
        // IllegalStateException.
        val storeOwner = LocalViewModelStoreOwner.current
            ?: throw IllegalStateException("ViewModelStoreOwner cannot be null")
        LocalAssemHost.current
        AssemVMLazy<BetaCellVM>(
            viewModelProducer(lifecycleOwner, kClass),
            keyFactory,
            ArgumentsProvider(),
            LifecycleOwnerProvider(lifecycleOwner, false),
            ViewModelStoreOwnerProvider(storeOwner, false),
            if (lifecycleOwner is HasDefaultViewModelProviderFactory) {
                { lifecycleOwner.defaultViewModelProviderFactory }
            } else {
                // This factory producer is used when the lifecycle owner offers no default
                // ViewModel factory of its own.
                DefaultFactoryProducer
            },
            argumentsAcceptor
        ).value
    }
) {
    AttachViewModel(viewModel)
    val state = MusicStateKt.collectState(viewModel)
    // The show callback is remembered per ViewModel, so a different ViewModel gets a fresh
    // callback.
    CellShowEffect("BetaSettingsCellKey", remember(viewModel) { { viewModel.onCellShow() } })
    BetaCellContent(
        state = state.value,
        isFirst = isFirst,
        isLast = isLast
    )
}
