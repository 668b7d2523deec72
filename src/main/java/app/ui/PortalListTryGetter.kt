/*
 * Waits a given delay, logs the current thread and the time elapsed since the request, then has
 * the portal widget fetch its list with the given disposable bag.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.android.livesdk.model.EnvelopePortalMessage

internal class PortalListTryGetter(
    private val delayMillis: Long,
    private val requestTime: Long,
    private val portalLeaf: PortalWidget,
    private val portalInfos: List<EnvelopePortalMessage.PortalInfo>,
    private val bag: DisposableBag
) {
    suspend fun tryGetPortalList() {
        TraceLogger.begin("PortalLeaf@b89.tryGetPortalList$1")
        DelayHelper2.delay(delayMillis)
        Logger26.info(
            "PortalLeaf",
            "low device -> PortalLeaf.tryGetPortalList is invoked on " +
                    ViewUtils5.currentThread().name +
                    " delay " +
                    (SystemClock.elapsedRealtime() - requestTime)
        )
        portalLeaf.fetchPortalList(portalInfos, bag)
        TraceLogger.end("PortalLeaf@b89.tryGetPortalList$1")
    }
}
