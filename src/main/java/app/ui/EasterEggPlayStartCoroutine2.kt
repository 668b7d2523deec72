/*
 * Plays the share easter egg video rain when playback starts. It adds the spark view as the
 * container's first child and waits 100 ms. It then tells the spark view's kit view to start the
 * fall with the trigger id, waits for the configured animation length and detaches the view. Trace
 * markers wrap the whole run.
 */
package app.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.internalshare.impl.chatroomeasteregg.assem.EasterEggForShareAssem
import org.json.JSONObject

suspend fun EasterEggForShareAssem.`easterEggPlayStartCoroutine$2`(triggerId: String) {
    TraceLogger.begin("EasterEggForShareAssem@d88a.showVideoRain\$1\$3\$1\$1\$1\$1\$onPlayStart\$1")

    val containerView = this.getContainerView()
    if (containerView is FrameLayout) {
        val root = if (containerView is ViewGroup) containerView else null
        // Index 0 places the spark view behind the container's existing children.
        root?.addView(this.sparkView, 0)
    }

    DelayHelper.delay(100L)

    val kitView = this.sparkView?.getKitView()
    kitView?.sendEvent(
        "share_effect_start_fall",
        JSONObject().put("trigger_id", triggerId)
    )

    // The view stays attached for the duration setting, in milliseconds, read at this point.
    DelayHelper.delay(EasterEggPlayUtil.settingAnimDurationMs.value.toLong())

    val containerView2 = this.getContainerView()
    if (containerView2 is FrameLayout) {
        val root2 = if (containerView2 is FrameLayout) containerView2 else null
        root2?.let { ViewUtils.detachView(this.sparkView, it) }
    }
    TraceLogger.end("EasterEggForShareAssem@d88a.showVideoRain\$1\$3\$1\$1\$1\$1\$onPlayStart\$1")
}
