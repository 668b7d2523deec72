/*
 * Refreshes the album guide popup window each time the input panel height changes, fetching the
 * window through updateAndReturn on every emission, until collection ends.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel

suspend fun albumGuideWindowCollectorCoroutine(
    viewModelLazy: AssemVMLazy<InputSizeState, InputPanelSizeViewModel>,
    guideWindow: LazyValue<TipPopupWindow2>
) {
    val sizeState = viewModelLazy.value.sizeState
    sizeState.heightWithPanel.collect { panelHeight ->
        updateGuidePopupWindow(guideWindow.updateAndReturn(), panelHeight)
    }
}
