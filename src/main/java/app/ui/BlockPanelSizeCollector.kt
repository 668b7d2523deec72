/*
 * Reacts to each change of the record state's mode by re-laying out the block area. It also
 * publishes the decision in flag, so that BlockPanelViewBinder keeps the held view sized to later
 * panel heights.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class BlockPanelSizeCollector(
    private val state: StateFlow<RecordState2>,
    private val flag: BooleanRef,
    private val group: ViewGroup,
    private val viewRef: LazyValue<View>,
    private val heightWithPanel: AssemVMLazy<InputSizeState, InputPanelSizeViewModel>
) {
    suspend fun collect() {
        TraceSection.begin("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent\$1\$1")
        state.map { it.mode }
            .distinctUntilChanged()
            .collect { mode ->
                flag.element = mode != InputPanelMode.PANEL
                group.updatePadding(bottom = if (flag.element) 0 else heightWithPanel.value.content.heightWithPanelWithBottom ?: 0)
                group.updateLayoutParams<ViewGroup.LayoutParams> {
                    // -2 is WRAP_CONTENT, so outside PANEL the group takes its content's height,
                    // and in PANEL it collapses to zero.
                    height = if (flag.element) -2 else 0
                }

                // Despite its name, this value becomes the view's height. It stays null in PANEL
                // mode, which leaves that height unchanged. For example, if dp2pxInt(60) returns
                // 120 and the panel height is 300, the height is 420.
                var bottomMargin: Int? = null
                if (flag.element) {
                    bottomMargin = ViewAdapter.dp2pxInt(60) + (heightWithPanel.value.content.heightWithPanelWithBottom ?: 0)
                }
                viewRef.value.updateLayoutParams<ViewGroup.LayoutParams> {
                    bottomMargin?.let { height = it }
                }
            }
        TraceSection.end("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent\$1\$1")
    }
}
