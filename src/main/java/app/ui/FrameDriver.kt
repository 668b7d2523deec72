/*
 * Forwards main-looper dispatch events to a ScrollTaskHandler. Each request sets dispatching and
 * calls start; each finished frame clears dispatching and calls check.
 */
package app.ui

import android.os.Looper

class FrameDriver : DispatchObserver(), ScrollMonitor {

    var scrollListener: ScrollTaskHandler? = null

    override fun pause() {
        scrollListener = null
        // LooperMonitor registration changes only on the main thread, but the listener field
        // changes on any thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LooperMonitor.instance.removeObserver(this)
        }
    }

    override fun setScrollListener(listener: ScrollTaskHandler) {
        scrollListener = listener
        if (Looper.myLooper() == Looper.getMainLooper()) {
            LooperMonitor.instance.addObserver(this)
        }
    }

    override fun onRequest(request: String) {
        dispatching = true
        scrollListener?.start()
    }

    override fun onFrameDone(time1: Long, time2: Long, time3: Long, time4: Long, flag: Boolean) {
        dispatching = false
        scrollListener?.check()
    }
}
