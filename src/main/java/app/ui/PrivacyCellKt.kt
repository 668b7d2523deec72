/*
 * Draws a privacy setting row: renderCellFromVm binds the view model, stops while its state equals
 * EMPTY, and otherwise passes the state to renderCell, which builds the icon and click handler for
 * the dialog call.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ss.android.ugc.aweme.setting.ui.rvmpcompose.group.privacy.cell.PrivacyItemVM
import kotlin.jvm.internal.AwS428S0200000_34
import kotlin.jvm.internal.AwS630S0100000_34

@Composable
fun renderCell(cell: PrivacyItemState, enabled: Boolean, isLast: Boolean) {
    val context: Context = LocalContext.current

    val title = cell.title
    // iconColor stays null when the cell has no iconId, so no painter is looked up.
    val iconColor = cell.iconId?.let { IconPainters.painterOf(it) }
    // The click handler is rebuilt only when the cell's action callback changes
    val onClick = androidx.compose.runtime.remember(cell.onAction) {
        AwS428S0200000_34(cell, context, 62)
    } as Function0<Unit>

    ComposeUtils.alertDialog(
        id = title,
        icon = iconColor,
        gapAbove = enabled,
        gapBelow = isLast,
        onDismiss = CellPainter.paint(onClick, 0L),
        icon2 = ComposableLambdas.rememberLambda(1863351181, AwS630S0100000_34(cell, 23)),
    )

}

@Composable
fun renderCellFromVm(enabled: Boolean, isLast: Boolean, vm: PrivacyItemVM) {
    VmBinder.bind(vm)

    val state = vm.observeState()
    // Returning here draws nothing, so the cast below only ever sees non-EMPTY states.
    if (state.value == PrivacyItemState.EMPTY) return

    val cell = state.value as PrivacyItemState
    app.ui.renderCell(cell = cell, enabled = enabled, isLast = isLast)
}
