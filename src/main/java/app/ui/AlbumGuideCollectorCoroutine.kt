/*
 * Keeps the album guide view in step with the input panel by applying each emitted
 * height-with-panel value to a freshly updated guide value.
 */
package app.ui

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel

suspend fun albumGuideCollectorCoroutine(viewModelLazy: AssemVMLazy<InputSizeState, InputPanelSizeViewModel>, guideValue: LazyValue<out PanelState>) {
    viewModelLazy.value.sizeState.heightWithPanel.collect { size ->
        updateGuideView(guideValue.updateAndReturn(), size)
    }
}
