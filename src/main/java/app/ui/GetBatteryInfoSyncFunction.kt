/*
 * Handles getBatteryInfoSync. Unlike the async variant, it blocks the calling thread until the
 * storage module has filled a BatteryInfoData, then returns its fields directly as a success JSON
 * result.
 */
package app.ui

import kotlin.jvm.internal.AwS428S0200000_34
import org.json.JSONObject

class GetBatteryInfoSyncFunction(bridge: ClipboardBridge) : FunctionReferenceBase(
    2, bridge, ClipboardBridge::class.java, "getBatteryInfoSync",
    "getBatteryInfoSync(Lorg/json/JSONObject;I)Lcom/bytedance/amg/minigameruntime/common/JSResponse;", 0
), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        (p2 as Number).toInt()
        val module = (receiver as ClipboardBridge).runtime.storageModule
        // 同步等待模块填充电池信息
        val ref = ObjectHolder<Any?>()
        // An empty BatteryInfoData is seeded so the task has an object to fill; the cast below
        // expects the holder to still hold that type after await returns.
        ref.element = BatteryInfoData()
        val task = AwS428S0200000_34(module, ref, 123)
        SyncRunner.await(ModuleTaskCall(module, task, null))
        val info = ref.element as BatteryInfoData
        val result = ResultFactory.success(
            JSONObject().apply {
                put("errMsg", "getBatteryInfo:ok")
                // The level key is taken from the volume field.
                put("level", info.volume)
                put("isCharging", info.isCharging)
                put("isLowPowerModeEnabled", info.isLowPowerModeEnabled)
            }
        )
        return result
    }
}
