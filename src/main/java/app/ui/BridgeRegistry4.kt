/*
 * Registers the global bridge methods at most once: methodMap pairs method names with handler
 * classes, and initOnce turns each class into a handler through the host API and keeps the
 * non-null ones in bridgeList. Then, if the host API's LJJLIIIIJ check passes, it registers the
 * same classes with BridgeRegistry. DefaultBidConfig reads bridgeList, so handlers built here
 * appear there only after initOnce has run.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.spark.ISparkHostApi
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 用来注册全局的桥
 */
object BridgeRegistry4 {

    /**
     * With mutableMapOf a repeated key keeps the later pair, so x.getAPIParams resolves to
     * ApiParamsMethod2.
     */
    val methodMap : Map<String, Class<out AbsMethod<*,*>>> = mutableMapOf(
        "x.getUserInfo" to UserInfoMethod::class.java,
        "x.getAppInfo" to AppInfoMethod::class.java,
        "x.getAPIParams" to ApiParamsMethod::class.java,
        "x.getAPIParams" to ApiParamsMethod2::class.java,
        "x.getStorageItem" to GetStorageItemMethod::class.java,
        "x.setStorageItem" to SetStorageItemMethod::class.java,
        "x.getStorageInfo" to StorageInfoMethod::class.java,
        "x.removeStorageItem" to DefaultState7::class.java,
        "x.reportAppLog" to ReportAppLogMethod::class.java,
        "x.reportADLog" to ReportAdLogMethod::class.java,
        "x.reportMonitorLog" to ReportMonitorLogMethod::class.java,
        "x.updateGecko" to UpdateGeckoMethod::class.java,
        "x.getGeckoInfo" to GetGeckoInfoMethod::class.java,
        "x.request" to XRequestBridge::class.java
    )
    val bridgeList = mutableListOf<JsbMethodHandler>()

    // 是否已完成全局注册
    val initialized = AtomicBoolean(false)
    /**
     * 初始化，注册总体的桥
     */
    fun initOnce(){
        // compareAndSet lets only the first caller run the body; later or concurrent calls return
        // at once, even while that first run is still registering or if it found no host API.
        if (initialized.compareAndSet(false, true)){
            val api = ISparkHostApi::class.java.pluggableSpi()
            api?.LJJJIL()
            methodMap.forEach { (_, clz) ->
                if (api != null) {
                    // A null handle is skipped, so bridgeList can hold fewer entries than
                    // methodMap.
                    val handle = api.LLIIJI(null, clz)
                    if (handle != null)
                        bridgeList.add(handle)
                }
            }
            ISparkHostApi::class.java.pluggableSpi()?.let {
                if (it.LJJLIIIIJ()) {
                    // Lazy mode registers each class under its method name; otherwise each class
                    // is registered directly.
                    if (BridgeGlobals.lazyRegistration) {
                        //注册Spark的DSL的桥
                        methodMap.forEach { (id, clz) ->
                            BridgeRegistry.registerLazy(id, clz)
                        }
                    } else {
                        //注册Spark的DSL的桥
                        methodMap.forEach { (_, clz) ->
                            BridgeRegistry.register(clz)
                        }
                    }
                }
            }
        }
    }
}
