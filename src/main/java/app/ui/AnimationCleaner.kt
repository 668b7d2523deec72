package app.ui

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlin.jvm.internal.AFwS198S0000000_20

 object AnimationCleaner {
    val defaultThread = lazy(AFwS198S0000000_20.`get$arr$`(47))
    val defaultHandler = lazy(AFwS198S0000000_20.`get$arr$`(46))
    val backgroundThread = lazy(AFwS198S0000000_20.`get$arr$`(45))

    val secondaryHandler = lazy(AFwS198S0000000_20.`get$arr$`(44))

    fun getBackgroundLooper(): Looper {
        return (backgroundThread.value as HandlerThread).looper
    }

    fun getDefaultLooper(): Looper {
        return (defaultThread.value as HandlerThread).looper
    }

    fun getDefaultHandler(): Handler {
        return defaultHandler.value as Handler
    }

    fun postToSecondaryHandler(runnable: Runnable) {
        ViewUtils2.postToHandler(secondaryHandler.value as Handler, runnable)
    }

    fun postToDefaultHandler(runnable: Runnable) {
        ViewUtils2.postToHandler(getDefaultHandler(), runnable)
    }

    fun removeFromDefaultHandler(runnable: Runnable) {
        getDefaultHandler().removeCallbacks(runnable)
    }
}
