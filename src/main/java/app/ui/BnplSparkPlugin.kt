package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.bnpl.IBNPLService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.AFwS305S0000000_25

class BnplSparkPlugin : HybridHandlerBase() {
    public override val pluginName: String
        get() = "pipo_bnpl"

    override fun onInitialize(sparkContext: SparkContext, params: String) {
        sparkContext.setInitParams(ServiceManager.get().getService(IBNPLService::class.java).getSparkProvider().getInitParams())
        sparkContext.setLifecycleCallback(SparkLifecycleCallback(0))
        super.onInitialize(sparkContext, params)
    }

    override fun onDestroy(sparkContext: SparkContext, params: String) {
        super.onDestroy(sparkContext, params)
        sparkContext.setLifecycleCallback(SparkLifecycleCallback(0))
    }

    companion object {
        @JvmField
        val cache = mutableListOf<String>()

        @JvmField
        val callback = AFwS305S0000000_25.`get$arr$`(57)
    }
}
