/*
 * On a background-switch event, tells the plugged-in outreach frequency service, if one is
 * available, that the app went to the background, between trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency

object OutreachBackgroundSubscriber : Consumer<BackgroundSwitchEvent> {
    override fun accept(it: BackgroundSwitchEvent?) {
        TraceLogger.begin("OutreachColdStartLifecycle@ff24.registerLifecycleCallback\$backgroundSubscriber\$1")
        // A null event throws here, so the end trace marker is not written.
        if (it!!.isBackground) {
            pluggableSpi(IOutreachFrequency::class.java)?.onBackground()
        }
        TraceLogger.end("OutreachColdStartLifecycle@ff24.registerLifecycleCallback\$backgroundSubscriber\$1")
    }
}
