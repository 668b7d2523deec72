/*
 * Tracks a view's window attach and detach, stamping times into a lazily built stats object, and
 * hands monitor events to the current session. Every callback first checks isMonitorEnabled, which
 * needs two global settings switches and this view's hybridConfig flag, so turning any one off
 * makes the callbacks do nothing.
 */
package app.ui

import android.view.View
import com.zenlafen.tasm.LynxViewClient
import java.lang.ref.WeakReference

class LynxViewMonitor2(view: View) : ContainerPage<LynxViewSession>(view), SessionHost2, View.OnAttachStateChangeListener {

    var viewClientRef: WeakReference<LynxViewClient>? = null
    var sessionKey: String? = null
    val containerType = EngineType2.LYNX
    override val engineType: EngineType2
        get() = containerType
    /**
     * isMonitorEnabled reads this on every callback, so replacing the config takes effect at the
     * next event.
     */
    var hybridConfig: LynxMonitorConfig = LynxMonitorConfig("__hybrid_default")

    override fun onViewAttachedToWindow(v: View) {
        if (!isMonitorEnabled()) return
        stats.attachTime = System.currentTimeMillis()
        EventCenter2.report(containerPage, EventName4.LYNX_ON_VIEW_ATTACHED_TO_WINDOW)
        containerPage.putProperty(ViewEventName.VIEW_IS_ATTACHED_TO_WINDOW.key, true)
    }

    override fun onViewDetachedFromWindow(v: View) {
        if (!isMonitorEnabled()) return
        stats.detachTime = System.currentTimeMillis()
        // With no session the destroy call is skipped, but the detach event is still reported.
        session?.onViewDestroy()
        EventCenter2.report(containerPage, EventName4.LYNX_ON_VIEW_DETACHED_FROM_WINDOW)
    }

    override fun onEventPost(event: MonitorEvent6) {
        if (!isMonitorEnabled()) return
        session?.onEventPost(event)
    }

    /**
     * Built on first use from cacheGroup, normally by the first enabled attach or detach callback.
     */
    val stats: SessionConfig by lazy { SessionConfig(cacheGroup) }

    fun isMonitorEnabled(): Boolean {
        return WebMonitorSettings.monitor.isEnabled() &&
                WebMonitorSettings.lynxMonitor.isEnabled() &&
                hybridConfig.enabled
    }
}
