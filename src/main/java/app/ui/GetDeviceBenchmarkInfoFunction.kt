/*
 * Handles the asynchronous getDeviceBenchmarkInfo call. It pairs the bridge with the callback id,
 * queues a task on the storage module's IO path, and returns SUCCESS_RESULT at once. The benchmark
 * reply reaches the caller later through the callback.
 */
package app.ui

import kotlin.jvm.internal.AwS135S0101000_34
import kotlin.jvm.internal.AwS428S0200000_34

class GetDeviceBenchmarkInfoFunction(bridge: SystemInfoApi) : FunctionReferenceBase(
    2, bridge, SystemInfoApi::class.java, "getDeviceBenchmarkInfo",
    "getDeviceBenchmarkInfo(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val callbackId = (p2 as Number).toInt()
        val bridge = receiver as SystemInfoApi

        val module = bridge.runtime.storageModule
        val callback = AwS135S0101000_34(bridge, callbackId, 8)
        module.runOnIo(AwS428S0200000_34(module, callback, 124))
        return JSResponse.SUCCESS_RESULT
    }
}
