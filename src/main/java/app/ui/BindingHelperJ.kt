/*
 * Renders a toolbar entry in Compose: the header shows a title label taken from a string resource,
 * and each cell shows a manage icon using the color-filter image and the caller's modifier.
 */
package app.ui

import androidx.compose.runtime.Composable
import com.ss.android.ugc.tiktok.lite.R

class BindingHelperJ : ContentRenderer2<ToolbarItem1700, CellModel2<ToolbarItem1700>> {

    @Composable
    override fun render(modifier: Modifier2) {
        ComposeCommon.TitleLabel(
            text = StringResources.stringResource(R.string.iyq),
        )
    }

    @Composable
    override fun renderCell(model: CellModel2<ToolbarItem1700>, modifier: Modifier2) {
        ComposeCommon.ManageIcon(
            manageImageRes = IconSet2.colorFilter,
            modifier = modifier,
        )
    }
}
