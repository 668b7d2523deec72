/*
 * Collects the dialog view model's events into an EffectEventCollector bound to the dialog;
 * viewModel must be set before run, or the !! assertion throws.
 */
package app.ui

import Y.EffectEventCollector

import com.bytedance.android.live.effect.sticker.effecthouse.EffectInfoActionsDialog

/**
 * 收集视图模型的事件流并交给弹窗处理
 */
class EffectInfoObserver(
    private val live: EffectInfoActionsDialog
) {
    suspend fun run() {
        MethodTracer.begin(TAG)
        EventFlow.collect(live.viewModel!!.events, EffectEventCollector(live, 91))
    }


    private companion object {
        private const val TAG = "EffectInfoActionsDialog@f40c.observeViewModel\$1"
    }
}
