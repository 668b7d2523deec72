/*
 * Handles a bridge call that closes the top activity, but only when that activity is a Spark web
 * container. It gets the activity-stack dependency service in one of two ways: from the plugin
 * factory, where the lookup is timed and reported, or from the service registry. It then takes the
 * top of the stack and finishes it only if it is a SparkActivity. The outcome goes back through a
 * result callback built on the completion block: true with an empty message, or false with a
 * reason.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService

/** Closes the top activity if it is a web container. */
class CloseTopWebContainerHandler : AbsCloseTopWebContainerMethod() {

    override fun handle(
        model: XBaseParamModel,
        block: CompletionBlock,
        bridgeContext: BridgeContext2
    ) {
        // Both branches at the end invoke this once, with a success flag and a message.
        val result = FragmentLambdaA(block, 327)
        var topActivity: Activity? = null
        val service: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            ServiceLocator10.INSTANCE.ensureInitialized()
            // Start time for the lookup; onServiceLoaded receives it together with the service
            // class name and whether a service was found.
            val lookupStartMs = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.onServiceLoaded(
                lookupStartMs, 1, IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceLocator10.INSTANCE.ensureInitialized()
            service = ServiceLocator10.registry.getService(IActivityStackDependencyService::class.java)
        }
        // A null service yields a null stack, which completes the call with the failure result.
        val activityStack = (service as IActivityStackDependencyService?)?.getActivityStack()
        if (activityStack != null) {
            topActivity = ArrayUtils.top(activityStack)
        }
        // The type check is also false for a null top, so a missing service, a missing stack or an
        // empty stack all end in the failure branch.
        if (topActivity is SparkActivity) {
            topActivity.finish()
            result.invoke(true, "")
        } else {
            result.invoke(false, "Top activity is not web container")
        }
    }

}
