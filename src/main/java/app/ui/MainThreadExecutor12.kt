/*
 * An Executor that posts each runnable to a handler picked once, on first use: mainHandler when
 * ThreadExecutor6 reports isSupportTransparentSubscribe, and sharedHandler otherwise.
 */
package app.ui

import android.os.Handler
import java.util.concurrent.Executor

class MainThreadExecutor12 : Executor {
    val lazyValues by lazy {
        ThreadExecutor6.get()
    }

    val handler: Handler by lazy {
        if (lazyValues.isSupportTransparentSubscribe) {
            mainHandler
        } else {
            sharedHandler
        }
    }

    override fun execute(runnable: Runnable?) {
        handler.postRunnable(runnable)
    }
}
