/*
 * Handles the asynchronous getAppBaseInfo call. It wraps the bridge and callback id, queues a task
 * with runOnIo on the storage module, and returns SUCCESS_RESULT before the task runs. The
 * callback delivers the actual data later.
 */
package app.ui

import kotlin.jvm.internal.AwS135S0101000_34
import kotlin.jvm.internal.AwS428S0200000_34

class GetAppBaseInfoFunction(bridge: SystemInfoApi) : FunctionReferenceBase(
    2, bridge, SystemInfoApi::class.java, "getAppBaseInfo",
    "getAppBaseInfo(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val callbackId = (p2 as Number).toInt()
        val bridge = receiver as SystemInfoApi

        val module = bridge.runtime.storageModule
        val callback = AwS135S0101000_34(bridge, callbackId, 7)
        module.runOnIo(AwS428S0200000_34(module, callback, 121))
        return JSResponse.SUCCESS_RESULT
    }
}
