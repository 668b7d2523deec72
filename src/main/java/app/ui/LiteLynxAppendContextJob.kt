/*
 * Preloads a template for the given Spark context with no extra argument, then suspends until that
 * preload completes.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

object LiteLynxAppendContextJob {
    suspend fun appendHybridContext(sparkContext: SparkContext) {
        TraceLogger.begin("LiteLynx@f7a2.appendHybridContext$3")
        val deferredPreload = TemplateLoader.preload(sparkContext, null)
        deferredPreload.await()
        TraceLogger.end("LiteLynx@f7a2.appendHybridContext$3")
    }
}
