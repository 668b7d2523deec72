/*
 * Tracks render timing for live effects in a map keyed by file path and reports the user wait time
 * as analytics events. startRender stores a record with the current time, and markRendered later
 * stamps when the effect SDK reported it. fetchModelWithMonitor either asks the effect manager for
 * model info and reports through ModelFetchListener2, or sends the event at once. effectRecords is
 * shared with EffectCacheUpdater.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.effect.LiveEffectMessageSwitch
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.google.gson.JsonObject
import com.ss.android.ugc.effectmanager.common.ConcurrentHashSet

object EffectMonitor : EffectEventSink {
    @JvmField var currentEffectPath: String? = null
    @JvmField var currentEffect: LiveEffect? = null
    @JvmField var currentTimestamp: Long = 0L
    @JvmField val effectRecords = HashMap<String, EffectTimeRecord>()
    @JvmField val cacheUpdater = EffectCacheUpdater
    @JvmField val pendingIds = ConcurrentHashSet<Long>()

    @JvmField val effectListeners: MutableList<EffectListener> = ArrayList()

    @JvmField var idCounter = 1000000

    // Returns the next id, wrapping back before 1010000 is reached
    @JvmStatic
    fun nextId(): Int {
        // Example: when idCounter is 1009999 it resets to 1000000 and 1000001 is returned, so ids
        // stay within 1000001 to 1009999.
        if (idCounter + 1 == 1010000) {
            idCounter = 1000000
        }
        return ++idCounter
    }

    @JvmStatic
    fun startRender(sticker: LiveEffect, downloadTime: Long, isMultiGuest: Boolean, panel: String) {
        Logger.log("EffectMonitor#StartRender",
                "${sticker.filePath}, ${sticker.panel}")
        // Replaces any record already stored for the path, unlike EffectCacheUpdater, which keeps
        // the first one.
        effectRecords[sticker.filePath] = EffectTimeRecord(sticker, downloadTime, System.currentTimeMillis(), isMultiGuest, panel)

    }

    @JvmStatic
    fun markRendered(filePath: String) {
        Logger.log("EffectMonitor#effectsdk", "$filePath")
        // The record key is the part before the first ':'
        if (filePath.contains(":")) {
            // Example: "abc:1" updates the record stored under "abc". A path with no record is
            // ignored.
            val mayEffectId = filePath.split(":").firstOrNull()
            if (mayEffectId != null) {
                val record = effectRecords[mayEffectId]
                record?.apply { effectSDKTimeStamp = System.currentTimeMillis() }
            }
        } else {
            effectRecords[filePath]?.apply {
                effectSDKTimeStamp = System.currentTimeMillis()
            }
        }
    }

    @JvmStatic
    fun fetchModelWithMonitor(info: EffectTimeRecord, startTime: Long) {
        // When the switch is off, no model lookup happens and the event is sent without
        // effect_model_current_level.
        if (LiveEffectMessageSwitch.enable()) {
            val modelEventNames: String = EffectMonitorHelper.joinModelNames(info.modelNameList)
            val listener: ModelFetchListener2 = ModelFetchListener2(info, startTime)
            if (LiveEffectMessageSwitch.enable()) {
                Logger.log("EffectMonitor#fetchModel", modelEventNames)
                EffectMonitorHelper.effectRepositoryLazy.value.effectManager?.fetchModelInfoList(modelEventNames, listener)
            }
        } else {
            val event = LiveEventFactory.createEvent("livesdk_live_take_sticker_user_wait_time")
            event.setChannelGlobals()
            EffectMonitorHelper.addRecordParams(event, info)
            // effect_inner_time is the current time minus startTime.
            event.putLazyValue(startTime, "effect_inner_time") { System.currentTimeMillis() - startTime }
            event.send()
        }
    }

    @JvmStatic
    fun sendEventPage(eventPage: String) {
        val sendJsonObject = JsonObject()
        val body = JsonObject()
        sendJsonObject.addProperty("interface", "liveBasicInformation")
        body.addProperty("event_page", eventPage)
        sendJsonObject.add("body", body)
        // The message body is
        // {"interface":"liveBasicInformation","body":{"event_page":eventPage}}.
        EffectRepository.getInstance().sendEffectMsg(40, 102, 1000, sendJsonObject.toString())
    }
}
