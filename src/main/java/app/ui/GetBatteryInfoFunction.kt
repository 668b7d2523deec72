/*
 * Handles the asynchronous getBatteryInfo call on the clipboard bridge. It wraps the callback id,
 * queues a task on the storage module's IO path, and returns SUCCESS_RESULT straight away. The
 * battery reply follows through the callback.
 */
package app.ui

import kotlin.jvm.internal.AwS135S0101000_34
import kotlin.jvm.internal.AwS428S0200000_34

class GetBatteryInfoFunction(bridge: ClipboardBridge) : FunctionReferenceBase(
    2, bridge, ClipboardBridge::class.java, "getBatteryInfo",
    "getBatteryInfo(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val callbackId = (p2 as Number).toInt()
        val bridge = receiver as ClipboardBridge

        val module = bridge.runtime.storageModule
        val callback = AwS135S0101000_34(bridge, callbackId, 4)
        module.runOnIo(AwS428S0200000_34(module, callback, 122))
        return JSResponse.SUCCESS_RESULT
    }

}
