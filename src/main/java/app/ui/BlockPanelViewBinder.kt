/*
 * Keeps the held view's height at 60dp plus the panel height as that height changes, but only
 * while flag, set by BlockPanelSizeCollector, shows a mode other than PANEL.
 */
package app.ui

import android.view.View
import androidx.core.view.updateLayoutParams
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel

class BlockPanelViewBinder(
    val assem: UIAssem,
    private val heightWithPanel: AssemVMLazy<InputSizeState, InputPanelSizeViewModel>,
    private val flag: BooleanRef,
    private val viewRef: LazyValue<View>
) {
    suspend fun bind() {
        TraceSection.begin("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent\$1\$2")
        assem.selectSubscribe(heightWithPanel.value, HeightWithPanelProperty) { panelHeight ->
            if (flag.element) {
                viewRef.value.updateLayoutParams {
                    height = ViewAdapter.dp2pxInt(60) + (panelHeight ?: 0)
                }
            }
        }
        TraceSection.end("ChatroomBlockHelperKt@4418.setupBlockNonInputComponent\$1\$2")
    }
}
