package app.ui

import android.os.Handler
import android.os.Looper

object EventDispatcher2 {

    val handlerLazy by lazy {
        // Delayed events are tracked on the main thread.
        Handler(Looper.getMainLooper())
    }

    /**
     * The option, delay and flag are read once, then cached.
     */
    val optionLazy by lazy {
        dispatchOption()
    }

    val delayLazy by lazy {
        optionLazy.delayMillis()
    }

    val enabledLazy by lazy {
        optionLazy.isEnabled(false)
    }

    // When enabled, the event is tracked after a delay on the handler; otherwise right away.
    @JvmStatic
    fun dispatch(event: String, params: Map<String, Any>) {
        if (enabledLazy) {
            HandlerUtils.postDelayed(
                delayLazy,
                handlerLazy,
                Runnable { EventTracker.track(event, params) }
            )
            // Without this return, a delayed event would also be tracked immediately.
            return
        }
        EventTracker.track(event, params)
    }
}
