/*
 * Listens to Lynx kit page-load events and reports them. Page start logs, stamps the start time
 * and sends a load tracking event. Render logs and forwards the view to the optional render
 * callback. Load error posts work to the main thread and sends a tracking event that carries the
 * error.
 */
package app.ui

import Y.ARunnableS103S0100000_18
import android.os.SystemClock
import kotlin.jvm.internal.AwS126S1100000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS93S1200000_18
import kotlin.jvm.internal.AwS96S1000000_18

class PdpLynxLoadCallback(
    private val schema: String,
    private val onComplete: () -> Unit,
    private val onRender: ((KitView) -> Unit)?,
    private val enableCache: Boolean
) : KitEventListener(null) {
    /**
     * Stays 0 until onPageStart stamps it with elapsedRealtime, a monotonic clock.
     */
    private var startTime: Long = 0L

    override fun onPageStart(kitView: KitView, str: String?) {
        Logger16.INSTANCE.track(AwS96S1000000_18(str, 7))
        startTime = SystemClock.elapsedRealtime()

        val exposureHelper = LynxAirLoadTrackEvent()
        exposureHelper.setTrackBlock(AwS126S1100000_18(str, this, 30))
        exposureHelper.send(false)
    }

    override fun onRender(kitView: KitView) {
        Logger16.INSTANCE.track(AwS545S0100000_18(kitView, 2860))
        // When no render callback was given, rendering is only logged.
        onRender?.invoke(kitView)
    }

    override fun onLoadErrorInfo(kitView: KitView, str: String?, loadError: LoadError) {
        // The posted runnable receives this listener.
        AvatarThreadUtil.postToMain(ARunnableS103S0100000_18(this, 128))

        val exposureHelper = LynxAirLoadTrackEvent()
        exposureHelper.setTrackBlock(AwS93S1200000_18(str, this, loadError, 22))
        exposureHelper.send(false)
    }
}
