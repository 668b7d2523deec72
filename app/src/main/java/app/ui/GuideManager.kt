package app.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import java.lang.ref.WeakReference

/**
 * The live room's guide bubbles and tooltips: the flags that the room sets on it, the root view
 * that bubbles anchor to, and the information tooltips queued for showing.
 */
object GuideManager {
    @JvmStatic val instance: GuideManager get() = this

    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var darkDetectBlocked = false
    @JvmField var guideShown = false
    @JvmField var contentLayout = false
    @JvmField var extraCardHidden = false

    private var rootView: WeakReference<View>? = null
    private var queuedInformationTooltips = 0

    /** Bubbles anchor to this view from now on. */
    @JvmStatic fun refreshRootView(view: View?) {
        rootView = view?.let { WeakReference(it) }
    }

    @JvmStatic fun enqueueInformationTooltip() {
        queuedInformationTooltips++
    }

    /** Drops the queued information tooltips. */
    @JvmStatic fun hideAll() {
        queuedInformationTooltips = 0
    }
}
