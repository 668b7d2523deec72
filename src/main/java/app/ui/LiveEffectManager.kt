/*
 * Exposes live-effect services held by ServiceLocator as static accessors and dispatches numbered
 * effect messages to monitoring and reporting steps. handleEffectMessage branches on code and
 * subCode, parses the message string as JSON, and reads and updates state held in EffectMonitor
 * (time records, entered ids, the current interactive effect and timestamp) and in AudienceStats.
 * The order of messages matters. A model message under code 86 adds model names to a time record
 * that a later code 17 message reports and removes. An interactive message that is not a start is
 * dropped unless a start message has already stored the current effect.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.android.live.effect.log.EffectModelMessage
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEffectAutoReloadSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectMessageSwitch
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Collections

object LiveEffectManager {

    @JvmField
    val effectModelHolder = LazyFactory.createValue {
        EffectModelHolder<LiveEffect>()
    }

    @JvmStatic
    fun getBaseComposerManager(): ComposerManager {
        return ServiceLocator.getService().baseComposerManager()
    }

    @JvmStatic
    fun getLiveBeautyLogManager(): ChannelBindable {
        return ServiceLocator.getService().liveBeautyLogManager
    }

    @JvmStatic
    fun getLiveEffectRestoreManager(): LiveEffectRestoreManager {
        return ServiceLocator.getService().liveEffectRestoreManager
    }

    @JvmStatic
    fun getStickerLogManager(): BroadcastPresenter {
        return ServiceLocator.getService().liveStickerLogManager
    }

    @JvmStatic
    fun getFilterLogManager(): LiveFilterLogManager {
        return ServiceLocator.getService().liveFilterLogManager
    }

    @JvmStatic
    fun getVoiceEffectHelper(): LiveVoiceEffectHelper {
        return ServiceLocator.getService().liveVoiceEffectHelper
    }

    @JvmStatic
    fun isUsingBgmFunction(): Boolean {
        return ServiceLocator.getService().isUsingBGMFunction
    }

    @JvmStatic
    fun getEnhanceDialogFragment(context: Context, dataChannel: DataChannel): LiveDialogFragment? {
        return ServiceLocator.getService().getEnhanceDialogFragment(context, dataChannel)
    }

    /**
     * The out projection lets callers read LiveEffect items from the holder but not insert any
     * through this reference.
     */
    @JvmStatic
    fun getEffectModelHolder(): EffectModelHolder<out LiveEffect> {
        return effectModelHolder.getValue()
    }

    /**
     * Codes other than 17, 40 and 86, and subcodes not listed under them, fall through with
     * nothing done beyond the first log line. Each JSON branch catches its own exceptions, so a
     * malformed message never propagates to the caller.
     */
    @JvmStatic
    fun handleEffectMessage(code: Int, subCode: Int, extra: Int, message: String?) {
        // The handler from getEffectMessageHandler is only checked for null here and is never
        // called. With none present, every message is ignored, including its log line.
        if (ServiceLocator.getService().getEffectMessageHandler() != null) {
            Logger.info(
                "EffectMonitor#handleMsg",
                "$code, $subCode, $extra, $message"
            )
            when (code) {
                // Code 17 subCode 10 expects JSON listing resource_added entries. Each entry with
                // a path notifies listeners, may close out a timing record and may trigger a
                // category refresh.
                17 -> {
                    when (subCode) {

                        10 -> {
                            Logger.info("EffectMonitor#handleMsg", message.toString())
                            if (message != null) {
                                try {
                                    JsonParser()
                                    val json = JsonParser.parseString(message).asJsonObject
                                    // Messages without resource_added are ignored.
                                    // effect_inner_info is optional and is read only when a
                                    // matched record is reported.
                                    if (json.has("resource_added")) {
                                        val resources = json.getAsJsonArray("resource_added")
                                        val effectInnerInfo = json.getAsJsonObject("effect_inner_info")
                                        for (resource in resources) {
                                            // Entries that are not JSON objects or that lack a
                                            // path are skipped one by one without ending the loop.
                                            if (resource !is JsonObject) continue
                                            val path = resource["path"]?.asString ?: continue
                                            val panel = resource["sticker_panel"]?.asString
                                            resource["effect_id"]?.asString
                                                ?.let { CastLongProtector.parseLong(it) }
                                            // Listeners are notified once for each resource with a
                                            // path, whether or not a timing record matches.
                                            EffectMonitor.effectListeners.forEach { listener -> listener.onEffectUpdate() }
                                            val currentTimeMillis =
                                                System.currentTimeMillis()
                                            // The match is a case-sensitive substring test, so a
                                            // record keyed "abc" matches the path "/x/abc/y". Only
                                            // records with both start and end times set (neither
                                            // -1) qualify, and the first match in the map's
                                            // iteration order wins.
                                            EffectMonitor.effectTimeRecords.entries.find {
                                                path.contains(
                                                    it.key,
                                                    false
                                                ) && it.value.startTime != -1L && it.value.endTime != -1L
                                            }?.let { entry ->
                                                Logger.info(
                                                    "EffectMonitor#report",
                                                    entry.toString()
                                                )
                                                // Render time runs from the record's start to now: a
                                                // startTime of 1000 and a current time of 1450 give
                                                // a use_time of 450.
                                                val useTime =
                                                    currentTimeMillis - entry.value.startTime
                                                val data =
                                                    entry.key
                                                val renderEvent =
                                                    LiveEventFactory.createEvent("livesdk_live_sticker_render_time")
                                                renderEvent.setChannelGlobals()
                                                EffectEventHelper.addEffectParams(renderEvent, entry.value.effect)
                                                renderEvent.putValue(useTime, "use_time")
                                                renderEvent.send()
                                                // effect_inner_time defaults to -1 when
                                                // effect_inner_info or that field is absent.
                                                EffectMonitor.reportRender(
                                                    entry.value,
                                                    effectInnerInfo?.get("effect_inner_time")?.asLong ?: -1L
                                                )
                                                // Removing the record after reporting means each
                                                // record is reported at most once. Later resources
                                                // with matching paths find nothing.
                                                EffectMonitor.effectTimeRecords.remove(data)
                                            }
                                            // The flag from AiBeautyCache is consulted only for
                                            // default-panel resources. Other panels leave flag
                                            // null and fall through to the atmosphere check.
                                            val flag: BroadcastFlag? = if (panel == PanelConstants.DEFAULT_PANEL) {
                                                AiBeautyCache.getFlag()
                                            } else {
                                                null
                                            }
                                            if (flag?.enabled == true) {
                                                EffectRepository.getInstance().refreshCategory()
                                                // Clearing the flag after the refresh makes later
                                                // resources, in this message or in later ones, skip
                                                // the refresh while the flag stays false.
                                                AiBeautyCache.getFlag()?.enabled = false
                                            } else if (panel == "live_ec_top_atmosphere" && isNotNullOrEmpty(StickerPanelConstants.TOP_ATMOSPHERE_EFFECT) && isNotNullOrEmpty(StickerPanelConstants.TOP_ATMOSPHERE_CATEGORY)) {
                                                // The atmosphere refresh needs the panel
                                                // live_ec_top_atmosphere and non-empty values for
                                                // both the top-atmosphere effect and category
                                                // constants. It runs only when the flag branch did
                                                // not.
                                                EffectRepository.getInstance()
                                                    .refreshTopAtmosphere()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Any parse or cast failure ends processing of the whole
                                    // message at that point, including the remaining resources.
                                    ViewUtils.logException(e)
                                }
                            }
                        }

                        // Code 17 subCode 4 runs only when LiveEffectAutoReloadSetting is enabled.
                        // The message must be JSON with effect_id and sticker_panel, and a missing
                        // field or a parse error exits through the catch with nothing logged.
                        4 -> {
                            Logger.info("EffectMonitor#loadfail", "message: $message")
                            if (LiveEffectAutoReloadSetting.isEnable()) {
                                try {
                                    JsonParser()
                                    val json = JsonParser.parseString(message).asJsonObject
                                    val effectId =
                                        json["effect_id"].asLong
                                    val panel = json["sticker_panel"].asString
                                    Logger.info(
                                        "EffectMonitor#loadfail",
                                        "before enter: $effectId, $panel"
                                    )
                                    // Each effect id is handled at most once while it stays in
                                    // enteredEffectIds, and only for the small-item panel. The id
                                    // is added before launching, so a second message for the same
                                    // id is skipped.
                                    if (!EffectMonitor.enteredEffectIds.contains(
                                            effectId
                                        ) && panel == PanelConstants.SMALL_ITEM_PANEL
                                    ) {
                                        Logger.info("EffectMonitor#loadfail", "entered")
                                        EffectMonitor.enteredEffectIds.add(effectId)
                                        // The view model comes from a provider built on
                                        // BeautyViewModelFactory, and its repository supplies the
                                        // effect for the id.
                                        val smallItemBeautyViewModel =
                                            LiveDataObserver.createProvider(BeautyViewModelFactory())
                                                .get(LiveSmallItemBeautyViewModel::class.java)
                                        val effect = smallItemBeautyViewModel.repository
                                            .getEffect(effectId)
                                        // Nothing here waits on the launched LoadEffectCoroutine,
                                        // which is tied to the view model's viewModelScope and
                                        // runs on the default dispatcher.
                                        CoroutineLauncher.launch(
                                            smallItemBeautyViewModel.viewModelScope,
                                            CoroutineDispatchers.defaultDispatcher,
                                            null,
                                            LoadEffectCoroutine(effect, smallItemBeautyViewModel, null),
                                            2
                                        )
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }

                // Code 40 is handled only for subCode 102 with extra 1000000, and only while
                // EffectMonitor.currentTimestamp is non-zero. That timestamp is what gets logged
                // as roomId and sent under room_id.
                40 -> if (subCode == 102 && extra == 1000000) {
                    Logger.info(
                        "InteractiveR#onMessage",
                        "roomId: ${EffectMonitor.currentTimestamp}, message: $message"
                    )
                    if (EffectMonitor.currentTimestamp != 0L) {
                        Logger.info(
                            "InteractiveE#onStart",
                            "body: $message, roomId: ${EffectMonitor.currentTimestamp}"
                        )
                        if (EffectMonitor.currentTimestamp != 0L) {
                            if (message != null) {
                                try {
                                    JsonParser()
                                    val json = JsonParser.parseString(message).asJsonObject
                                    // A message needs both request_url and body, and body needs
                                    // unique_key. isOpen is true only for the exact string
                                    // interactiveEffects_start, and any other request_url takes
                                    // the non-start path.
                                    if (json.has("request_url") && json.has("body")) {
                                        val requestUrl = json["request_url"].asString
                                        val isOpen =
                                            requestUrl == "interactiveEffects_start"
                                        val body = json.getAsJsonObject("body")
                                        if (body.has("unique_key")) {
                                            val currentEffect: LiveEffect
                                            if (isOpen) {
                                                // On a start, the first effect in the default-panel
                                                // category whose isInteractive() is true is taken.
                                                // If there is none, the message is dropped without
                                                // sending.
                                                val effect = EffectRepository.getInstance()
                                                    .getEffectsByCategory(PanelConstants.DEFAULT_PANEL)
                                                    .find { item ->
                                                        item.isInteractive()
                                                    }
                                                if (effect != null) {
                                                    currentEffect = effect
                                                    // unique_key and the chosen effect are stored so
                                                    // that later non-start messages can use them.
                                                    EffectMonitor.currentEffectPath =
                                                        body["unique_key"].asString
                                                    EffectMonitor.currentEffect =
                                                        currentEffect
                                                    // A fresh params object replaces body in the
                                                    // outgoing JSON. It carries the timestamp and the
                                                    // effect id, each passed to LJJIFFI with the keys
                                                    // room_id and effect_id, plus the original body
                                                    // serialized as the trigger_strategy string. For
                                                    // example, a body of {"unique_key":"k"} becomes a
                                                    // trigger_strategy of "{\"unique_key\":\"k\"}".
                                                    val params = JsonObject()
                                                    params.LJJIFFI(
                                                        EffectMonitor.currentTimestamp,
                                                        "room_id"
                                                    )
                                                    params.LJJIFFI(
                                                        currentEffect.effectId,
                                                        "effect_id"
                                                    )
                                                    params.addProperty(
                                                        "trigger_strategy",
                                                        body.toString()
                                                    )
                                                    json.remove("body")
                                                    json.add("body", params)
                                                } else {
                                                    return
                                                }
                                            } else {
                                                // Without an effect and path stored by an earlier
                                                // start, a non-start message is dropped. Otherwise
                                                // body, which is the same object held inside json,
                                                // is extended in place, so the json that is sent
                                                // includes the additions.
                                                if (EffectMonitor.currentEffect == null || EffectMonitor.currentEffectPath == null) return
                                                body.LJJIFFI(
                                                    EffectMonitor.currentTimestamp,
                                                    "room_id"
                                                )
                                                body.LJJIFFI(
                                                    EffectMonitor.currentEffect?.effectId
                                                        ?: -1L,
                                                    "effect_id"
                                                )
                                            }
                                            Logger.error(
                                                "InteractiveE#sendReq",
                                                "isOpen: $isOpen, message: $json"
                                            )
                                            // The whole request JSON goes to the view model from
                                            // createStickerViewModel() as an
                                            // UpdateInteractiveEffectAction, together with isOpen.
                                            createStickerViewModel().sendMessage(
                                                UpdateInteractiveEffectAction(
                                                    json,
                                                    isOpen
                                                )
                                            )
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Failures are logged with the raw message and are not
                                    // rethrown.
                                    Logger.error(
                                        "InteractiveE#sendReqFail",
                                        "message: $message"
                                    )
                                }
                            }
                        }
                    }
                }

                86 -> {
                    when (subCode) {

                        // Code 86 subCode 11 expects an EffectModelMessage in JSON. It is
                        // processed only when LiveEffectMessageSwitch is enabled and both
                        // modelPath and modelName are present.
                        11 -> {
                            Logger.info("EffectMonitor#handleModel", message.toString())
                            if (LiveEffectMessageSwitch.enable() && message != null) {
                                try {
                                    val effectModelMessage =
                                        GsonProvider.gson.fromJson(message, EffectModelMessage::class.java) as EffectModelMessage
                                    if (effectModelMessage.modelPath != null && effectModelMessage.modelName != null) {
                                        for (effect in effectModelMessage.effectInfo?.resourceAdded
                                            ?: emptyList()) {
                                            // The model name is appended to the time record keyed
                                            // exactly by the resource path, unlike the substring
                                            // match under code 17, and a path with no record is
                                            // ignored. The names stay on the record until code 17
                                            // reports and removes it.
                                            effect.path?.let { path ->
                                                    Logger.info(
                                                        "EffectMonitor#updateModel",
                                                        "$path, ${effectModelMessage.modelName}"
                                                    )
                                                    EffectMonitor.effectTimeRecords.get(path)
                                                        ?.modelNameList?.add(
                                                            effectModelMessage.modelName
                                                        )
                                                }
                                        }

                                        val modelName = effectModelMessage.modelName
                                        // A missing isResident counts as false.
                                        val isResident =
                                            effectModelMessage.isResident == true
                                        val fetchListener = ModelInfoFetchListener(isResident, modelName)
                                        if (LiveEffectMessageSwitch.enable()) {
                                            // Model info is requested for this one model name
                                            // only. The cast throws into the catch below if the
                                            // holder has another type, and a null effectManager
                                            // skips the request.
                                            val managerHolder =
                                                EffectReporter.effectManagerHolder.value as EffectManagerHolder
                                            val modelNames =
                                                EffectReporter.buildModelNames(Collections.singletonList(modelName))
                                            managerHolder.effectManager?.fetchModelInfoList(modelNames, fetchListener)
                                        }
                                    }
                                } catch (e: Exception) {
                                    ViewUtils.logException(e)
                                }
                            }
                        }

                        // Code 86 subCode 12 uses the raw message string itself as the key removed
                        // from AudienceStats.pendingLoads and loadStartTimes. This path does no
                        // JSON parsing and has no try block.
                        12 -> {
                            Logger.info("EffectMonitor#handleModel", message.toString())
                            if (LiveEffectMessageSwitch.enable() && message != null) {
                                AudienceStats.pendingLoads.remove(message)
                                AudienceStats.loadStartTimes.remove(message)
                            }
                        }
                    }
                }

            }
        }
    }
}
