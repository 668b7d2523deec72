/*
 * Receives the effect manager's model-info result for one EffectTimeRecord and sends the user wait
 * time event in both outcomes. On success it reports each model's type and updates
 * ModelLevelManager for the sticker and livebackground panels. On failure it marks every listed
 * model name with -999. startTime comes from fetchModelWithMonitor and yields effect_inner_time.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.effect.LiveEffectMessageSwitch
import com.google.gson.JsonObject
import com.ss.android.ugc.effectmanager.common.model.ModelInfo
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.IFetchModelInfoListListener

class ModelFetchListener2(@JvmField val record: EffectTimeRecord, @JvmField val startTime: Long) : IFetchModelInfoListListener {
    override fun onSuccess(result: Any?) {
        // A null result skips the level update, and the JSON then holds only the stored levels.
        val list = result as List<ModelInfo>?
        var modelStats: String = if (!LiveEffectMessageSwitch.enable()) {
            ""
        } else {
            JsonObject().apply {
                list?.forEach { addProperty(it.name, it.type) }
                // Stored levels are added after the fetched types, so for a key present in both
                // the stored value wins.
                ModelLevelManager.modelLevels.forEach { addProperty(it.key, it.value) }
            }.toString()
        }
        if (list != null) {
            if (record.panel == EffectConstants.panelSticker || record.panel == "livebackground") {
                // This runs after the JSON is built, so the reported stats show the levels from
                // before this update.
                ModelLevelManager.updateLevelsFromModels(list, false)
            }
        }

        Logger.log("EffectMonitor#fetchModel", modelStats)
        val event = LiveEventFactory.createEvent("livesdk_live_take_sticker_user_wait_time")
        event.setChannelGlobals()
        EffectMonitorHelper.addRecordParams(event, record)
        event.putValue(modelStats, "effect_model_current_level")
        event.putLazyValue(startTime, "effect_inner_time") { System.currentTimeMillis() - startTime }
        event.send()
    }

    override fun onFail(exceptionResult: ExceptionResult) {
        Logger.log("EffectMonitor#fetchModelfail",
                "${exceptionResult.errorCode}, ${exceptionResult.msg}")
        // Models that failed to fetch are reported with level -999
        val statFail = -999
        // Only the sticker panel is marked failed here, while onSuccess also updates
        // livebackground.
        if (record.panel == EffectConstants.panelSticker) {
            ModelLevelManager.updateLevels(record.modelNameList.map {
                it to statFail
            }, false)
        }
        // Gives an empty string when the switch is off. Otherwise each model name maps to -999,
        // and then the stored levels are added and override any matching key.
        val modelStats: String? = record.modelNameList?.run {
            if (!LiveEffectMessageSwitch.enable())
                return@run ""
            JsonObject().apply {
                forEach { addProperty(it, statFail) }
                ModelLevelManager.modelLevels.forEach { addProperty(it.key, it.value) }
            }.toString()
        }
        val event = LiveEventFactory.createEvent("livesdk_live_take_sticker_user_wait_time")
        event.setChannelGlobals()
        EffectMonitorHelper.addRecordParams(event, record)
        event.putValue(modelStats, "effect_model_current_level")
        event.putLazyValue(startTime, "effect_inner_time") { System.currentTimeMillis() - startTime }
        event.send()

    }
}
