/*
 * Handles getDeviceInfoSync, the blocking counterpart of getDeviceInfo. It waits on SyncRunner
 * until the storage module has filled a DeviceInfoData, then copies its fields into a success JSON
 * result. The caller gets the data as the return value, with no callback involved.
 */
package app.ui

import kotlin.jvm.internal.AwS428S0200000_34
import org.json.JSONObject

class GetDeviceInfoSyncFunction(bridge: SystemInfoApi) : FunctionReferenceBase(
    2, bridge, SystemInfoApi::class.java, "getDeviceInfoSync",
    "getDeviceInfoSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        (p2 as Number).toInt()
        val module = (receiver as SystemInfoApi).runtime.storageModule
        // 同步等待模块填充设备信息
        val ref = ObjectHolder<Any?>()
        // Seeded with DeviceInfoData(0) so the task has a target to fill; after await returns, the
        // cast below requires the holder to still contain a DeviceInfoData.
        ref.element = DeviceInfoData(0)
        val task = AwS428S0200000_34(module, ref, 126)
        SyncRunner.await(ModuleTaskCall(module, task, null))
        val i = ref.element as DeviceInfoData
        val result = ResultFactory.success(
            JSONObject().apply {
                put("abi", i.abi)
                put("deviceAbi", i.deviceAbi)
                put("benchmarkLevel", i.benchmarkLevel)
                put("brand", i.brand)
                put("model", i.model)
                put("system", i.system)
                put("platform", i.platform)
                put("cpuType", i.cpuType)
                put("memorySize", i.memorySize)
                // errMsg is a fixed string added after the data keys, so it is present on every
                // result this path returns.
                put("errMsg", "getDeviceInfo:ok")
            }
        )
        return result
    }
}
