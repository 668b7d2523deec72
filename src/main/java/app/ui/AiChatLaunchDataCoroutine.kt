/*
 * Waits until the chat service hub reports ready, then hands its current conversation id to the
 * onReady callback. If the hub does not become ready, it logs an error and shows a toast, but only
 * when the context resolves to an Activity.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.ss.android.ugc.tiktok.lite.R

// Coroutine launched in AiChatRoomLauncher.ensureLaunchDataReady
internal class AiChatLaunchDataCoroutine(
    private val onReady: (String) -> Unit,
    private val context: Context
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AiChatRoomLauncher@585f.ensureLaunchDataReady\$1")
        // Suspends until the hub answers; onReady runs only on true.
        val ready = AiChatServiceHub.ensureReady()
        if (ready) {
            onReady(AiChatServiceHub.getInstance().conversationId)
        } else {
            AiChatLogger2.error("AiChatRoomLauncher", "ensureLaunchDataReady Error!", null)
            // A non-Activity context, such as an application context, silently skips the toast.
            val activity: Activity? = ActivityUtils2.findActivity(context)
            if (activity != null) {
                val toast = ToastBuilder6(activity)
                toast.setText(R.string.toc)
                toast.show()
            }
        }
        TraceLogger.end("AiChatRoomLauncher@585f.ensureLaunchDataReady\$1")
    }
}
