/*
 * Shows a popup at the parent's top-right corner, raised above it by the popup's own height plus a
 * 44dp margin, and hosts LayoutSettingPopupContent inside it. The height is 49dp per layout type
 * available for the layout's position, capped at 120dp. Dismissing the popup clears the loading
 * and navigating flags, drops pending handler work, and reports the feature as disabled.
 */
package app.ui

import android.os.Handler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.window.Popup

/**
 * 布局设置板块
 */
@Composable
fun LayoutSettingBlock(
    handler: Handler,
    isLoadingState: MutableState<Boolean>,
    isNavigating: MutableState<Boolean>,
    isInitialized: MutableState<Boolean>,
    pickerState: PickerState,
    layoutModel: LayoutInfo,
    title: String,
    onItemClick: (PickerItem) -> Unit,
    onEnabledChanged: (Boolean) -> Unit
) {
    val positionLayoutTypes = PanelLayoutUtils.getLayoutTypesForPosition(layoutModel.position)
    // Two types give 98dp, which is kept; three give 147dp, which the cap below cuts to 120dp.
    val size = positionLayoutTypes.size * DensityUtils.dpToPx(49f).toInt()
    // 弹窗高度最多 120dp
    val height = if (size >= DensityUtils.dpToPx(120f).toInt()) {
        DensityUtils.dpToPx(120f).toInt()
    } else {
        size
    }

    val onDismissRequest: () -> Unit = remember(handler, onEnabledChanged) {
        {
            isLoadingState.value = false
            isNavigating.value = false
            // A null token removes every pending callback and message on this handler.
            handler.removeCallbacksAndMessages(null)
            onEnabledChanged(false)
        }
    }

    // A negative y moves the popup up by its height plus 44dp, so it sits above the anchor instead
    // of covering it.
    Popup(
        alignment = Alignment.TopEnd,
        offset = IntOffset(
            x = -DensityUtils.dpToPx(16f).toInt(),
            y = -height - DensityUtils.dpToPx(44f).toInt()
        ),
        onDismissRequest = onDismissRequest
    ) {
        LayoutSettingPopupContent(
            handler = handler,
            isInitialized = isInitialized,
            isLoadingState = isLoadingState,
            isNavigating = isNavigating,
            pickerState = pickerState,
            layoutModel = layoutModel,
            title = title,
            onItemClick = onItemClick,
            onEnabledChanged = onEnabledChanged
        )
    }
}
