/*
 * Bridge method that may open a test page before running the usual container-bound work. Depending
 * on EcomSaasSwitchGate, it gets the local-test dependency service either from a plugin loader,
 * reporting the outcome, or from ServiceLocator. For tenant 5341, it opens the test page only when
 * no conversation container or connection manager is registered for this container id. It then
 * hands control to invokeWithContainer unless the Spark activity or its context is missing.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseResultModel
import com.bytedance.tts.pigeon.paas.detailpage.container.PigeonConversationDetailContainer
import com.ss.android.ugc.aweme.ecommerce.dependency.localtest.LocalTestDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.localtest.ILocalTestDependencyService

class PigeonTestEnvMethod : InitPigeonBridgeBase() {
    override fun handle(model: XBaseParamModel, block: CompletionBlock<XBaseResultModel?>, bridgeContext: IBridgeContext) {
        // The cast throws ClassCastException when the model is not InitPigeonParams; after it,
        // model is smart-cast for the tenantId and containerId reads.
        model as InitPigeonParams
        val localTestService = if (EcomSaasSwitchGate.isEnabled()) {
            ServiceLocator.ensureInitialized()
            // The start time is passed to the reporter along with the target and implementation
            // class names and whether loading worked.
            val startTime = SystemClock.elapsedRealtime()
            val service = LocalTestDependencyService.createILocalTestDependencyServicebyMonsterPlugin(false)
            // A null service is reported as a failed load but still returned, so the tenant check
            // below sees neither PPE nor BOE enabled.
            val success = service != null
            EcomSaasReporter.reportServiceLoad(
                startTime = startTime,
                loadMode = 1,
                targetClassName = ILocalTestDependencyService::class.java.name,
                implClassName = service?.javaClass?.name,
                success = success
            )
            service
        } else {
            ServiceLocator.ensureInitialized()
            ServiceLocator.get<ILocalTestDependencyService>()
        }

        // In a PPE or BOE environment, open the test page when no Pigeon container is attached
        if (model.tenantId == "5341" && (localTestService?.isPPEEnable == true || localTestService?.enableBoe() == true)) {
            // Every lookup here uses the bridge's container id, or an empty string when there is
            // no SDK context.
            val conversationContainer = ComponentManager.instance.get(PigeonConversationDetailContainer::class.java, IBridgeSdkContext?.containerID ?: "")
            val connectionManager = ComponentManager.instance.get(PigeonConnectionManager::class.java, IBridgeSdkContext?.containerID ?: "")
            if (conversationContainer == null && connectionManager == null) {
                val activity = ComponentManager.instance.get(PopupView::class.java, IBridgeSdkContext?.containerID ?: "")
                // The PopupView entry must be a SparkActivity with a Spark context; otherwise the
                // call fails with 9999 and invokeWithContainer is never reached.
                if (activity !is SparkActivity) {
                    BridgeCallbacks.fail(block, 9999, "spark activity is null")
                    return
                }
                val context = activity.sparkContext
                if (context == null) {
                    BridgeCallbacks.fail(block, 9999, "spark activity is null")
                    return
                }
                // The page URL is a fixed base with the configured surl added as a query
                // parameter.
                val schema = UriProtector.parse("http://test.com").buildUpon()
                    .appendQueryParameter("surl", PigeonPageConfig.instance.surl)
                    .toString()
                PigeonSparkRouter().openPage(context, schema, true)
            }
        }
        // The container passed to the lambda is not used; switchTestEnvInApp gets the params and
        // this method.
        invokeWithContainer(block, model.tenantId, model.containerId, "") { container ->
            switchTestEnvInApp(model, this)
        }
    }
}
