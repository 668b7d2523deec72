/*
 * Starts the preview's debug data load by running MixLayoutLoadDataCoroutine through
 * CoroutineLauncher6.runWithContext with CoroutineDispatchers.io, inside the initView trace span.
 */
package app.ui

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.host.debug.MixLayoutDebugPreviewActivity

class MixLayoutInitViewCoroutine(private val activity: MixLayoutDebugPreviewActivity) {
    suspend fun run() {
        TraceLogger.begin("MixLayoutDebugPreviewActivity@39f5.initView$2")
        CoroutineLauncher6.runWithContext(CoroutineDispatchers.io) {
            MixLayoutLoadDataCoroutine(activity).run()
        }
        TraceLogger.end("MixLayoutDebugPreviewActivity@39f5.initView$2")
    }
}
