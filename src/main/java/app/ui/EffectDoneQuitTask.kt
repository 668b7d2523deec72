/*
 * Schedules IO-dispatcher cleanup of the edited image, then clears editedImage in the view model's
 * state, between paired trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneInitState
import com.ss.android.ugc.aweme.prop.mobileefffect.EffectDoneVM

/**
 * 效果编辑完成 — 退出编辑页。
 *
 * 清理编辑后的图片并更新状态。
 */
internal class EffectDoneQuitTask(
    private val vm: EffectDoneVM,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("EffectDoneVM@cfce.quit\$1")
        (vm.stateFlow.value as EffectDoneInitState).editedImage?.let { uri ->
            CoroutineLauncher.runOn(
                CoroutineDispatchers.ioDispatcher,
                MobileEffectDirCleaner(uri),
            )
        }
        vm.setState { copy(editedImage = null) }
        TraceLogger.end("EffectDoneVM@cfce.quit\$1")
    }
}
