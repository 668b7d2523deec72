package app.ui

import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.commercialize.promote.model.OptimizationData
import kotlin.jvm.internal.AFwS180S0000000_6
import kotlin.jvm.internal.AFwS323S0000000_6

class PromoteSparkManager {

    companion object {
        @JvmField
        val containerList = lazy(AFwS180S0000000_6.`get$arr$`(378))

        @JvmField
        val instance = PromoteSparkManager()

        @JvmField
        var containerId: String? = null

        @Volatile
        @JvmField
        var canPreload: Boolean = false

        @JvmStatic
        fun preloadContainer(token: String) {
            if (canPreload) return
            val container: ServiceContainer
            val loadedContainer = SparkContext.LIZIZ(containerId)
            if (loadedContainer != null) {
                container = loadedContainer
                val optimizationData = loadedContainer.getExtra(OptimizationData::class.java)
                if (optimizationData?.preCreate == true) {
                    return
                }
            } else {
                canPreload = false
                val context = SparkContext()
                container = context
                context.LJJLIIIJL(token)
                context.LJJJJLL(SparkOnceSessionListener(token))
                container.putExtra(OptimizationData::class.java, OptimizationData(null, false, true))
                containerId = container.containerId
            }
            SparkManager.preload(SparkManagerInstance.defaultConfig, token, "tiktok_promote_spark_biz", container, null, false, null, 40)
        }

        /**
         * 当前没有已加载的容器时注册推广容器的预加载配置
         */
        @JvmStatic
        fun ensurePreloadConfig(preCreate: Boolean) {
            if (SparkContext.LIZIZ(containerId) != null) {
                return
            }
            val gmr = SparkPreloadParams()
            gmr.multiContainer = true
            gmr.name = "tiktok_promote_spark_biz"
            gmr.preCreate = preCreate
            gmr.capacity = 1
            gmr.expiredTS = 600
            gmr.preloadCallback = LambdaTable.byIndex(18)
            gmr.failureCallback = AFwS323S0000000_6.`get$arr$`(9)
            gmr.urls = containerList.value as List<String>
            SparkManager.addPreloadConfig(gmr, false)
        }
    }
}
