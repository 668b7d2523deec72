package app.ui

import com.ss.android.ugc.feed.platform.cell.pinch.PinchComponent
import kotlin.jvm.internal.AFwS186S0000000_11

class PinchComponentDelegate(val component: PinchComponent) : PinchZoomCallback {

    override fun onPinchEnter() {
        component.updateState(0L, true, true)
        component.callback?.onPinchEnter()
        (component.eventDispatcherLazy.value as PinchEventDispatcher).dispatch(AFwS186S0000000_11.`get$arr$`(227))
    }

    override fun onPinchExit() {
        component.updateState(0L, false, true)
        component.callback?.onPinchExit()
        (component.eventDispatcherLazy.value as PinchEventDispatcher).dispatch(AFwS186S0000000_11.`get$arr$`(228))
    }

    override fun onPinchProgress(progress: Float) {
        component.callback?.onPinchProgress(progress)
    }

    override fun onScale(scale: Float) {
        component.callback?.onScale(scale)
    }

    override fun onScaleBegin() {
        component.callback?.onScaleBegin()
    }

    override fun onScaleEnd() {
        component.callback?.onScaleEnd()
    }
}
