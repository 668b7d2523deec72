/*
 * Hands out a single FullyRenderedLogger whose Handler runs on FullyRenderedLooperHolder's looper.
 * Callers get it only when inVirtualMainThread() is true and the config is enabled. Otherwise they
 * get null, and the logger is never created.
 */
package app.ui

import android.os.Handler

import com.ss.android.ugc.aweme.ecommerce.api.FullyRenderedLoggerInterface
import com.ss.android.ugc.aweme.ecommerce.core.services.FullyRenderedLogger

object FullyRenderedLoggerHolder {

    private val loggerLazy = lazy {
        FullyRenderedLogger(Handler(FullyRenderedLooperHolder.looper))
    }

    fun getFullyRenderedLogger(): FullyRenderedLoggerInterface? {
        return if (inVirtualMainThread() && EcomFullyRenderedConfig.config.enabled) {
            loggerLazy.value
        } else {
            null
        }
    }
}
