/*
 * On application quit, asks the plugged-in outreach frequency service, if one is available, to
 * release itself; the event's contents are not read.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.outreach.frequency.IOutreachFrequency

object OutreachQuitSubscriber : Consumer<ApplicationQuitEvent> {
    override fun accept(applicationQuitEvent: ApplicationQuitEvent?) {
        TraceLogger.begin("OutreachColdStartLifecycle@ff24.registerLifecycleCallback\$quitQppSubscriber\$1")
        pluggableSpi(IOutreachFrequency::class.java)?.release()
        TraceLogger.end("OutreachColdStartLifecycle@ff24.registerLifecycleCallback\$quitQppSubscriber\$1")
    }
}
