package app.ui

import kotlin.jvm.internal.AFwS198S0000000_20

 class DefaultEventSink : EventSink7 {
    override fun onEvent(eventName: String?, eventType: String?) {
        runOnMainThread(AFwS198S0000000_20.`get$arr$`(5))
    }
}
