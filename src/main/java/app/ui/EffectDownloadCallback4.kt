/*
 * Download listener that, on success or failure, reports the finish to EffectDownloadMonitor with
 * the start time and the effect it was given at construction. The report is handed to TaskExecutor
 * rather than run on the thread that calls the listener.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IEffectDownloadProgressListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectDownloadCallback(
    private val reporter: EffectDownloadReporter,
    private val startTime: Long,
    private val effect: LiveEffect
    ): IEffectDownloadProgressListener {

    override fun onSuccess(effect: Effect?) {
        // Reports the constructor's effect, not the nullable Effect argument.
        val liveEffect = this.effect
        TaskExecutor.execute {
            EffectDownloadMonitor.onDownloadFinished(startTime, liveEffect, true)
        }
    }

    override fun onFail(effect: Effect?, result: ExceptionResult?) {
        val liveEffect = this.effect
        TaskExecutor.execute {
            EffectDownloadMonitor.onDownloadFinished(startTime, liveEffect, false)
        }
    }

    override fun onProgress(effect: Effect?, progress: Int, size: Long) = Unit

    override fun onStart(effect: Effect?) = Unit
}
