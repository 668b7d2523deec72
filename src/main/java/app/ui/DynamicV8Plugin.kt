/*
 * Loads the V8 library at most once per process, after checking app config, and only when the page
 * sets enable_dynamic_v8 through any of four sources.
 */
package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext

class DynamicV8Plugin : SparkContextPlugin() {

    override fun acceptUri(uri: Uri): Boolean = true

    override fun onCreate(context: SparkContext) {
        if (!AppConfigHolder.instance.isEnabled()) return
        // The lock is per instance, but the initialized flag lives in the companion and is shared
        // by all instances.
        synchronized(this) {
            if (initialized) return
            val uri = UriUtils4.parse(context.getUrl())
            val queryParams = context.getParams()
            val bundle = context.bundle
            // A missing bundle counts as off, so only the URL or params can enable it then.
            val enableV8 = UriUtils4.getQueryParameter(uri, "enable_dynamic_v8") == "1"
                || queryParams["enable_dynamic_v8"] == "1"
                || bundle?.getBoolean("enable_dynamic_v8") == true
                || bundle?.getString("enable_dynamic_v8") == "1"
            if (!enableV8) return
            HybridLynxInitializer.initLynxAsync()
            try {
                val appContext: Context = OfflineChecker.context.applicationContext
                V8LibraryLoader.initV8(appContext)
            } catch (_: Throwable) {
            }
            // This runs even when initV8 throws, so a failed load is never retried.
            initialized = true
        }
    }

    companion object {
        @Volatile
        private var initialized = false
    }
}
