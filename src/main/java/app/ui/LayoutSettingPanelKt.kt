/*
 * Composes the layout settings panel: a selectable layout list, then extra controls chosen by the
 * selected layout's type once the data is initialized. Types 2 and 4 add an action button; types
 * 3, 5, 6, 7, 11 and 12 add a read-only mic slot count row, and tapping it toggles an animated
 * popup. Remembered local flags survive recomposition and are shared between the row, the init
 * effect and the popup.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.tiktok.lite.R

@Composable
fun LayoutSettingPanel(
    state: LayoutSettingUiState,
    title: String,
    onItemClick: (LayoutItem) -> Unit,
    onPick: (PickerEvent) -> Unit,
    onToggle: (Boolean) -> Unit,
) {
    val layoutInfoList = state.layoutInfoList
    // getOrNull turns the default index -1, or any out-of-range index, into null, which hides both
    // type-specific sections.
    val layoutInfo = layoutInfoList.getOrNull(state.selectItemIndex)
    // Remembered so one main-looper handler is reused across recompositions and handed to the
    // popup.
    val permissionCheckHandler: Handler = remember {
        BPEAHandler(Looper.getMainLooper())
    }
    val isHovering = remember {
        mutableStateOf(false)
    }
    // This starts true and is not changed in this function; its current value is what onToggle
    // receives.
    val toggleState = remember {
        mutableStateOf(true)
    }
    val checkAndRequestPermission = remember {
        mutableStateOf(false)
    }
    val runDelayedOperations = remember {
        mutableStateOf(false)
    }
    Column(modifier = Modifier.background(ThemeProvider.colors().backgroundColor).fillMaxWidth()) {
        LayoutSelectSettingListView(
            layoutInfoList = layoutInfoList,
            selectedIndex = state.selectItemIndex,
            isLoading = state.isLoading,
            isInitializeData = state.isInitializeData,
            onItemClick = { index: Int, layoutItem: LayoutItem ->
                onItemClick(layoutItem)
            },
            onPick = {
                onPick(PickerEvent())
            },
            title = title,
        )
        if (
            layoutInfo != null &&
            (layoutInfo.type == 2 || layoutInfo.type == 4) &&
            state.isInitializeData
        ) {
            val stringResource = DisplayUtils.getStringResource(R.string.wjj)
            val showAvailableMicSlots = state.showAvailableMicSlots
            val buttonModifier = Modifier
                .heightIn(min = 75.dp)
                .onGloballyPositioned {
                    // This runs on every placement of the button, not only once.
                    ComposeModifierExtensions(title, state, runDelayedOperations)
                }
            ActionButton(
                actionText = stringResource,
                isSelected = showAvailableMicSlots,
                modifier = buttonModifier,
                onSelectedChange = { selected: Boolean ->
                    onItemClick(LayoutItem(title, selected))
                },
                actionDesc = DisplayUtils.getStringResource(R.string.wjk),
                isUpdatingLayout = false,
            )
        }
        if (
            layoutInfo != null &&
            (layoutInfo.type == 3 || layoutInfo.type == 5 || layoutInfo.type == 6 || layoutInfo.type == 7 || layoutInfo.type == 11 || layoutInfo.type == 12) &&
            state.isInitializeData
        ) {
            // Keyed on Unit, so this runs once when the section enters composition and is not
            // relaunched when state changes; leaving and re-entering the section starts it again.
            LaunchedEffect(Unit) {
                initMicSlotState(isHovering, state, title, checkAndRequestPermission)
            }
            val stringResource = DisplayUtils.getStringResource(R.string.wji)
            val guestCanUseMicSlotCount = state.guestCanUseMicSlotCount
            CaptureLabel(
                label = stringResource,
                modifier = Modifier.height(54.dp),
                value = guestCanUseMicSlotCount.toString(),
                enabled = false,
                onPickBar = {
                    isHovering.value = !isHovering.value
                    onToggle(toggleState.value)
                },
            )
            val value = isHovering.value
            // Popup fades in with a spring and fades out within 100 ms
            AnimatedVisibility(
                visible = value,
                modifier = Modifier.fillMaxWidth(),
                enter = fadeIn(animationSpec = spring(stiffness = 400.0f)),
                exit = fadeOut(animationSpec = tween(durationMillis = 100)),
            ) {
                // The popup receives the same remembered flags as the mic slot row and the init
                // effect, so all of them act on one shared state.
                presentCommonPopup(
                    permissionCheckHandler,
                    isHovering,
                    toggleState,
                    checkAndRequestPermission,
                    state,
                    layoutInfo,
                    title,
                    onToggle,
                    onItemClick,
                )
            }
        }
    }
}
