/*
 * Handles getScreenBrightness asynchronously. Unlike the IO-bound getters, it queues its task with
 * runOnMain on the storage module. It then returns SUCCESS_RESULT while the callback carries the
 * reply.
 */
package app.ui

import kotlin.jvm.internal.AwS135S0101000_34
import kotlin.jvm.internal.AwS428S0200000_34

/**
 * 获取屏幕亮度。
 */
class GetScreenBrightnessFunction(bridge: StorageBridge) : FunctionReferenceBase(
    2, bridge, StorageBridge::class.java, "getScreenBrightness",
    "getScreenBrightness(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val callbackId = (p2 as Number).toInt()
        val bridge = receiver as StorageBridge
        val module = bridge.runtime.storageModule
        val callback = AwS135S0101000_34(bridge, callbackId, 5)
        module.runOnMain(AwS428S0200000_34(module, callback, 127))
        return JSResponse.SUCCESS_RESULT
    }
}
