/*
 * Waits the given number of milliseconds, then shows the bot toast over the fragment's view using
 * the stored activity, reporting params and bot info. Trace markers wrap the whole wait.
 */
package app.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import kotlinx.coroutines.delay

class PortalCoroutine(
    val `$duration`: Long,
    val `$activity`: Activity,
    val `$fragment`: Fragment,
    val `$reporterParams`: Map<String, String>,
    val `$aiBotInfo`: AIBotInfo,
) {
    suspend fun run() {
        TraceSection.begin("TakoToastUtil@2a23.toastWhenTypeWithDelay\$1")
        delay(`$duration`)
        // The fragment's view is read only after the delay, so it reflects the view at that time
        // and may be null.
        AIBotCardRenderer.showBotToast(
            activity = `$activity`,
            rootView = `$fragment`.view,
            reporterParams = `$reporterParams`,
            aiBotInfo = `$aiBotInfo`,
        )
        TraceSection.end("TakoToastUtil@2a23.toastWhenTypeWithDelay\$1")
    }
}
