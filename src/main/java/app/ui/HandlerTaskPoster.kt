package app.ui

import Y.ARunnableS6S1100000_3
import android.content.Context
import android.os.Handler
import kotlin.jvm.internal.AFwS177S0000000_3

object HandlerTaskPoster {

    val handlerLazy: DeferredValue<Handler> = LazyFactory.createLazy(AFwS177S0000000_3.`get$arr$`(233))

    fun postSafely(context: Context?, value: String?) {
        if (context == null) return

        val isEnabled = runCatching { FeatureFlagHolder5.lazyEnabledFlag.value as Boolean }.getOrDefault(false)
        if (!isEnabled) return

        runCatching {
            ViewUtils.postRunnable(handlerLazy.value, ARunnableS6S1100000_3(context, value, 1))
        }
    }
}
