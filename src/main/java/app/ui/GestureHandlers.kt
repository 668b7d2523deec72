/*
 * Collects a scale touch handler and forwarders built around this instance, then supplies the
 * gesture and pan forwarders to a detector wrapper created in a LazyFactory2.create block.
 */
package app.ui

import android.content.Context

import qon.AppContextHolder8

class GestureHandlers(context: Context, handler: ScaleTouchHandlerImpl) {
    val callbacks: ScaleTouchHandler = handler
    /**
     * Each forwarder gets this instance while its constructor is still running, so fields declared
     * after it are not yet set when the forwarder is created.
     */
    val scaleForwarder = ScaleGestureForwarder(this)
    val gestureForwarder = GestureForwarder2(this)
    val panForwarder = PanGestureForwarder(this)
    val detectorLazy = LazyFactory2.create {
        GestureDetectorWrapper(context, gestureForwarder, panForwarder, null)
    }
    val listenerLazy = LazyFactory2.create {
        AppContextHolder8(context, callbacks, null)
    }
    val trackerLazy = LazyFactory2.create {
        ScaleTracker(this, null)
    }
}
