/*
 * Runs the e-commerce Spark router interceptors against a Spark context and reports the run to a
 * monitor service when one is plugged in. The context's scheme is first rewritten to "aweme". The
 * host-provided interceptors and EcSparkRouteInterceptor are then matched against the rewritten
 * schema, while the extra interceptors are matched against the schema from before the rewrite.
 * Each matching interceptor contributes activity callbacks and, unless the arch revert setting is
 * on, SAF callbacks, and it also handles the context directly. The callbacks are attached only
 * after every interceptor has run, and then the elapsed time and the match count are reported.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.IECommerceHybridService
import com.ss.android.ugc.aweme.ecommerce.monitor.IECSDKMonitorService
import com.ss.android.ugc.aweme.ecommerce.router.ISparkRouterInterceptor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/** Runs the e-commerce Spark router interceptors on a context and reports how long it took. */
object EcomInterceptorDispatcher {

    @JvmStatic
    fun dispatchInterceptors(SparkContext: SparkContext) {
        val monitor = pluggableSpi(IECSDKMonitorService::class.java)
        val ecMonitorProcessName = "ecom"
        if (monitor != null) {
            // The target_handler query parameter of the schema; an empty string is reported when
            // it is absent or the schema cannot be parsed.
            val ecMonitorProcessOrigin = SparkContextUtils2.getTargetHandler(SparkContext) ?: ""
            monitor.reportInitStart(SparkContext.getSchema(), ecMonitorProcessName, ecMonitorProcessOrigin)
        }
        // Timing starts after the start report, so the reported duration covers the rewrite, the
        // interceptor lookup and both loops.
        val interceptStartMs = SystemClock.elapsedRealtime()
        // Kept here because the next line replaces the context's schema, and the extra
        // interceptors below must still see the old one.
        val originalSchemaBeforeRewrite = SparkContext.getSchema()
        // From here on every getSchema call, including the host interceptor lookup, matching and
        // the end report, returns the rewritten scheme.
        SparkContext.setSchema(UriUtils.replaceScheme(UriProtector.parse(SparkContext.getSchema()), "aweme").toString())
        val baseInterceptors = listOf<ISparkRouterInterceptor>(EcSparkRouteInterceptor)
        // The host interceptors are chosen for the rewritten schema, and EcSparkRouteInterceptor
        // is added to them.
        val allInterceptors: List<ISparkRouterInterceptor> = CollectionUtils.concat(
            ServiceManager.get().getService(IECommerceHybridService::class.java)
                .getSparkRouterInterceptors(SparkContext.getSchema()),
            baseInterceptors
        )
        val activityCallbacks = ArrayList<SparkInterceptActivityCallback>()
        val lifecycleCallbacks = ArrayList<SparkInterceptSafCallback>()
        // Counts the matching interceptors across both loops; the total is sent in reportInitEnd.
        var matchedCount = 0
        for (interceptor in allInterceptors) {
            if (interceptor.matchInterceptRules(SparkContext.getSchema())) {
                matchedCount++
                activityCallbacks.addAll(interceptor.provideSparkInterceptActivityCallbacks())
                // The same revert check is repeated when attaching, so in reverted mode SAF
                // callbacks are neither gathered nor attached.
                if (!EcArchRevertSettingsHolder.isReverted()) {
                    lifecycleCallbacks.addAll(interceptor.provideSparkInterceptSAFCallbacks())
                }
                interceptor.handleSparkContext(SparkContext, SparkContext.getSchema())
            }
        }
        // These interceptors match against the schema as it was before the scheme rewrite.
        for (interceptor in ServiceManager.get().getService(IECommerceHybridService::class.java)
            .getExtraSparkRouterInterceptors()) {
            if (interceptor.matchInterceptRules(originalSchemaBeforeRewrite)) {
                matchedCount++
                activityCallbacks.addAll(interceptor.provideSparkInterceptActivityCallbacks())
                if (!EcArchRevertSettingsHolder.isReverted()) {
                    lifecycleCallbacks.addAll(interceptor.provideSparkInterceptSAFCallbacks())
                }
                interceptor.handleSparkContext(SparkContext, originalSchemaBeforeRewrite)
            }
        }
        // Callbacks are attached only after every matching interceptor's handleSparkContext has
        // run.
        for (callback in activityCallbacks) {
            SparkContext.addActivityCallback(callback)
        }
        if (!EcArchRevertSettingsHolder.isReverted()) {
            for (callback in lifecycleCallbacks) {
                SparkContext.addSafCallback(callback)
            }
        }
        // The monitor is looked up again, and the schema reported here is the rewritten one.
        val monitor2 = pluggableSpi(IECSDKMonitorService::class.java)
        if (monitor2 != null) {
            monitor2.reportInitEnd(
                SparkContext.getSchema(),
                ecMonitorProcessName,
                SparkContextUtils2.getTargetHandler(SparkContext) ?: "",
                SystemClock.elapsedRealtime() - interceptStartMs,
                matchedCount
            )
        }
    }

}
