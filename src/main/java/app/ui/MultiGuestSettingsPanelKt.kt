/*
 * Shows a bottom-anchored settings sheet over a full-screen backdrop. Tapping the backdrop or the
 * back icon sends SettingEvent.Back. The sheet is moved by an offset state that it shares with
 * PanelDragHandler, which also gets the measured sheet height and onEvent. Rows appear according
 * to flags in uiState. The layout panel reports through its last callback whether a sub panel is
 * open, and that switches the backdrop from tap-to-close to GestureBlockingHandler.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import app.compose2.ThemeProvider
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun MultiGuestSettingsPanel(
    uiState: MultiGuestPreviewLiveSettingUiState,
    source: String,
    onIntent: (SettingIntent) -> Unit,
    onEvent: (SettingEvent) -> Unit,
) {
    // Only LayoutSettingPanel sets showPanel, through its last callback. Because it is remembered,
    // it keeps its value across recompositions.
    var showPanel by remember { mutableStateOf(false) }
    // GestureBlockingHandler is the only user of pendingActions in this code.
    val pendingActions = ActionList<() -> Unit>()
    val rootModifier = Modifier.fillMaxWidth().fillMaxHeight()
    // While a sub panel is open, touches outside go to it instead of closing this panel.
    val modifier = if (showPanel) {
        rootModifier.pointerInput(Unit, GestureBlockingHandler(pendingActions))
    } else {
        // While no sub panel is open, a tap anywhere on the backdrop closes the panel through
        // SettingEvent.Back.
        rootModifier.clickable { onEvent(SettingEvent.Back) }
    }
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // offsetY feeds translationY in graphicsLayer, so changing it shifts the sheet without a
        // new layout pass.
        val offsetY = remember { mutableFloatStateOf(0f) }
        // panelHeight stays 0 until onSizeChanged reports the measured height of the sheet.
        val panelHeight = remember { mutableStateOf(0) }
        // The handler is keyed on onEvent, so a new callback gets a fresh handler that reuses the
        // same offset and height states.
        val dragHandler = remember(onEvent) { PanelDragHandler(offsetY, onEvent, panelHeight) }
        // The empty clickable consumes taps on the sheet, so they never reach the backdrop's close
        // click.
        Column(
            modifier = Modifier
                .onSizeChanged { panelHeight.value = it.height }
                .graphicsLayer { translationY = offsetY.floatValue }
                .pointerInput(Unit, dragHandler)
                .clickable {}
        ) {
            // The title bar has rounded top corners. Its own empty clickable also keeps taps away
            // from the backdrop.
            Box(
                modifier = Modifier
                    .background(
                        ThemeProvider.current.background,
                        RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                    )
                    .fillMaxWidth()
                    .padding(start = 16.dp)
                    .clickable {}
            ) {
                Icon(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .clickable { onEvent(SettingEvent.Back) },
                    painter = LiveIcons.back,
                    contentDescription = "back",
                    tint = ThemeProvider.current.contentPrimary
                )
                Text(
                    text = ResourceUtils4.getStringResource(R.string.whw),
                    modifier = Modifier.align(Alignment.Center),
                    color = ThemeProvider.current.contentPrimary,
                    style = ThemeProvider.current.titleTextStyle
                )
            }

            // Each row is shown only when its flag in settingModuleShowControl is true.
            if (uiState.settingModuleShowControl.showLayoutSetting) {
                // The first two lambdas pass intents and events through unchanged. The last one
                // records whether a sub panel is open.
                LayoutSettingPanel(uiState.layoutSettingUiState, source, { onIntent(it) }, { onEvent(it) }, { showPanel = it })
            }
            if (uiState.settingModuleShowControl.showAutoApproveSetting) {
                MultiGuestAutoApproveRow(uiState.multiGuestApplyAutoApprove, onIntent)
            }
        }
    }
}
