package app.ui

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.AFwS210S0000000_29

internal object ImageListenerHub : ListenerRegistry31<RequestListener5>() {
    val synchronizedMode: Boolean = true

    val listeners: MutableSet<RequestListener5> = Collections.newSetFromMap<RequestListener5>(ConcurrentHashMap<RequestListener5, Boolean?>())

    val tagKey = AFwS210S0000000_29.`get$arr$`(224)

    override fun addListener(l: RequestListener5) {
        if (synchronizedMode) {
            synchronized(this) {
                // Starts on the first registered listener
                if (listeners.add(l) && listeners.size == 1) {
                    ListenerActivation.start(AFwS210S0000000_29.`get$arr$`(223))
                }
            }
            return
        }
        if (listeners.add(l) && listeners.size == 1) {
            ListenerActivation.start(AFwS210S0000000_29.`get$arr$`(223))
        }
    }

    override fun removeListener(l: RequestListener5) {
        if (synchronizedMode) {
            synchronized(this) {
                listeners.remove(l)
            }
            return
        }
        listeners.remove(l)
    }
}
