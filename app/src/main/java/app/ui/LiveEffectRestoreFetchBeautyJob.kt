/*
 * Runs one traced suspending step that emits the idle effect state into the beauty view model's
 * event flow.
 */
package app.ui

import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel

class LiveEffectRestoreFetchBeautyJob(private val viewModel: LiveSmallItemBeautyViewModel) {
    suspend fun run() {
        TraceLogger.begin("LiveEffectRestoreManager@d998.fetchBeautyData\$1")
        viewModel.eventFlow.emit(IdleEffectState.INSTANCE)
        TraceLogger.end("LiveEffectRestoreManager@d998.fetchBeautyData\$1")
    }
}
