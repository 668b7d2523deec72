/*
 * Waits one second, shows a toast on the activity behind the panel, and then releases the panel's
 * services, all between trace markers.
 */
package app.ui

import com.ss.android.ugc.tiktok.lite.R

class AiSelfToastContinuation(private val panel: AiSelfEffectPanel) {

    suspend fun run() {
        TraceLogger.begin("AiSelfEditEffectComponent@76b1.showToast\$1")
        DelayHelper2.delay(1000)
        // If no activity is found, the toast is skipped, but the release below still runs.
        ContextUtils2.findActivity(ObjectContainerBuilderKt.getContext(panel)
        )?.let { activity ->
            ToastBuilder6(activity).apply {
                text = activity.getString(R.string.fex)
            }.show()
        }
        panel.aimeServices?.release()
        TraceLogger.end("AiSelfEditEffectComponent@76b1.showToast\$1")
    }
}
