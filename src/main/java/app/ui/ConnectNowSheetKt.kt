/*
 * Renders a full-width 44 dp button row with a connect-status icon at the start, a close icon in
 * the middle that calls onClose when given, and the page hosted at the end with a pixel height and
 * the activity's fragment manager.
 */
package app.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.ss.android.ugc.aweme.relation.ffp.nearby.ui.ConnectNowBasePage

@Composable
fun ConnectNowSheet(status: ConnectStatus,
                    modifier: Modifier = Modifier,
                    nearByUsers: NearByUsersVMState? = null,
                    onClose: (() -> Unit)? = null,
                    page: ConnectNowBasePage) {
    // 155 dp is converted to pixels at the current density and truncated, so a density of 2.75
    // gives 426.25, stored as 426.
    val sheetHeight = with(LocalDensity.current) {
        155.dp.toPx()
    }.toInt()
    // The composition's context must be a HostActivity, or this cast throws.
    val fragmentManager =
        (LocalContext.current as HostActivity).supportFragmentManager

    ButtonComposable(
        modifier = modifier.fillMaxWidth(1.0f).height(44.dp),
        content = {
            CloseIcon(onClick = { onClose?.invoke() })
        },
        leadingContent = {
            ConnectStatusIcon(status, nearByUsers)
        },
        trailingContent = {
            ConnectNowHost(page,
                sheetHeight,
                fragmentManager)
        }
    )
}
