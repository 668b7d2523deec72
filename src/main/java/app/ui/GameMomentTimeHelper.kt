package app.ui

import X._0sle
import com.bytedance.android.live.room.GameMomentChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.game.data.GameClientAIMomentData
import com.bytedance.android.livesdk.game.data.GameOnDeviceMomentData
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentAudienceEnabledSetting
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameMomentImageSelfKillEffectArraySetting
import com.bytedance.android.livesdk.livesetting.game.moment.LiveGameSoundEffectMomentIgnoreDurationSetting
import com.bytedance.android.livesdk.model.message.GameMomentMessage
import com.bytedance.android.livesdkapi.host.ILiveGameService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * 这个对象的作用是：
 * - 心跳到达的时候，主要负责计算moment的有效性，检查所有的提前到达时刻，
 *
 */
class GameMomentTimeHelper(val dataChannel: DataChannel) : OnMessageListener, MessageBinder {
    /**
     * The companion holds the log tag and the shared field appender. reportMomentIgnored,
     * sendMomentEvent and reportMomentEvent all call that appender, so every moment event carries
     * the same on-device fields.
     */
    companion object {
        private const val TAG = "GameMomentTimeHelper"
        /**
         * 填充关联的moment时长和时延
         */
        fun appendMomentFields(momentData: GameMomentData, builder: EventBuilder) {
            // Only momentType 2 moments, the kind built by parseOnDeviceMoment, get these extra
            // fields. When onDeviceData is null the fallbacks are a delay of 0, an empty detail
            // JSON and a shadow type of -1.
            if (momentData.momentType == 2) {
                builder.putValue(momentData.timestamp, "moment_live_duration")
                val onDeviceData = momentData.onDeviceData
                builder.putValue(onDeviceData?.momentDelay ?: 0L, "moment_delay")
                builder.putValue(onDeviceData?.recognitionDetailJson ?: "", "recognition_detail_json")
                builder.putValue(onDeviceData?.shadowMessageType ?: -1, "shadow_message_type")
            }
        }
    }
    /**
     * Set by bindMessageManager and cleared by unbind; isBound reports bound exactly when this is
     * non-null.
     */
    var messageManager: IMessageManager? = null
    /**
     * Highest SEI timestamp seen so far. parseSeiMoment only ever raises it, and MomentValidator
     * judges every moment against it.
     */
    var seiTime = 0L
    /**
     * Moments accepted with validation code 0 or 3. For momentType 0 arrivals this set is the
     * duplicate check by uniqueId. Each strictly newer SEI removes entries that validate as
     * expired, so a duplicate is only caught while the first copy is still unexpired.
     */
    val advanceMoments = mutableSetOf<GameMomentData>()
    /**
     * Moments that arrived early (code 3). They wait here until a newer SEI makes them
     * dispatchable or expired. Because a CopyOnWriteArraySet iterates a snapshot, parseSeiMoment
     * can remove entries inside its forEach.
     */
    val pendingMoments by lazy { CopyOnWriteArraySet<GameMomentData>() }
    /**
     * Moments received while isPaused is true. They are replayed through onMomentReceived on the
     * first strictly newer SEI after resume, not at resume itself.
     */
    val pausedMoments by lazy { CopyOnWriteArraySet<GameMomentData>() }
    var isPaused = false
    /**
     * Stays 0 until parseClientVersion succeeds, and is sent as anchor_client_version on every
     * moment report.
     */
    var anchorClientVersion: Int = 0
    /**
     * Created lazily on the first dispatch; unbind reports its waiting shadow moments as dropped.
     */
    var reporter: GameMomentIncrementReporter? = null

    /**
     * A null manager changes nothing. Binding again without unbind registers on the new manager
     * and replaces the stored reference.
     */
    override fun bindMessageManager(messageManager: IMessageManager?) {
        messageManager?.let {
            it.addMessageListener(MessageType.GAME_MOMENT_MESSAGE.ordinal, this)
            this.messageManager = messageManager
        }
    }

    override fun isBound(): Boolean {
        return messageManager != null
    }

    /**
     * Only pendingMoments is cleared here; advanceMoments, pausedMoments and seiTime survive an
     * unbind.
     */
    override fun unbind() {
        messageManager?.removeMessageListener(MessageType.GAME_MOMENT_MESSAGE.ordinal, this)
        messageManager = null
        pendingMoments.clear()
        reporter?.let {
            it.disposables.LIZLLL()
            // Every on-device shadow moment still waiting for a follow-up is reported as dropped
            // before the map is emptied, so none goes unreported.
            for (entry in it.shadowMoments.values) {
                it.reportDropped(entry.first)
            }
            it.shadowMoments.clear()
        }
    }

    /**
     * Routing order matters: client AI key, then on-device key, then a top-level
     * live_sei_game_moment, then a JSON string nested under app_data. The first two tests are
     * case-sensitive substring checks on the raw text, so a key name appearing anywhere in the
     * text picks that parser.
     */
    override fun onSeiUpdate(content: String?) {
        if (content == null) {
            return
        }
        try {
            val contentObj = JSONObject(content)
            // 客户端 AI 精彩瞬间 SEI
            if (content.contains("live_sei_game_clientai_moment", false)) {
               parseClientAiMoment(contentObj)
               return
            }
            if (content.contains("live_on_device_game_moment", false)) {
                parseOnDeviceMoment(contentObj)
                return
            }
            // A true result means the top level carried live_sei_game_moment, so app_data is only
            // examined when it did not, or when parsing it threw.
            if (parseSeiMoment(contentObj)) {
                return
            }
            // optString yields an empty string for a missing key, which skips the nested parse.
            val data = contentObj.optString("app_data")
            if (data.isNotEmpty()) {
               parseSeiMoment(JSONObject(data))
            }
        } catch (e: Exception) {
            // Any malformed JSON is logged and swallowed; the SEI is then simply ignored.
            Logger.e(TAG, "onSeiUpdate error ${ExceptionFormatter.format(e)}")
        }
    }

    /**
     * 分发对局时刻
     */
    fun dispatchMoment(moment: GameMomentData) {
        // 分发对局时刻
        dataChannel.nU(GameMomentChannel::class.java, moment)
        // Each dispatched moment is also logged to the gift-guide logger with source 1.
        val giftGuideData = GiftGuideData()
        giftGuideData.source = 1
        giftGuideData.momentData = moment
        GiftGuideLogger.log(giftGuideData)
        reportMomentEvent(moment, "livesdk_game_moment_dispatch")
        // The reporter is created here on first use, so unbind before any dispatch has nothing to
        // flush.
        if (reporter == null) {
            reporter = GameMomentIncrementReporter(this)
        }
        reporter?.let {
            // Message-type moments record their latest dispatch time per type. If an on-device
            // shadow of that type is still waiting, it is reported as covered_by_follow and
            // removed. Example: shadow of type 3 at t=1000, message of type 3 at t=3000, so the
            // shadow is covered.
            if (moment.messageType != -1) {
                 val type = moment.messageType
                 val now = System.currentTimeMillis()
                 it.messageTypeMoments[type] = Pair(moment, now)
                 it.shadowMoments[type]?.let { shadow ->
                     it.reportCovered("covered_by_follow", shadow.first, moment)
                     it.shadowMoments.remove(type)
                 }
            } else if (moment.momentType == 2) {
                val shadowType = moment.onDeviceData?.shadowMessageType ?: -1
                val now = System.currentTimeMillis()
                // A newer shadow of the same type replaces the old one at the put below, so the
                // old one is reported dropped first.
                it.shadowMoments[shadowType]?.let { oldShadow ->
                    it.reportDropped(oldShadow.first)
                }
                it.messageTypeMoments[shadowType]?.let { type ->
                    val (typeMoment, typeTs) = type
                    // A message moment of the same type dispatched under 5000 ms earlier covers
                    // this shadow. Example: message at 10000, shadow at 14999 gives covered; at
                    // 15000 the stale entry is removed. The shadow is stored either way.
                    if (now < typeTs + 5000) {
                        it.reportCovered("covered_by_before", moment, typeMoment)
                    } else {
                        it.messageTypeMoments.remove(shadowType)
                    }
                }
                it.shadowMoments[shadowType] = Pair(moment, now)
                // If a timer from an earlier on-device dispatch exists, it is passed to
                // disposables.LIZJ before a new one replaces it.
                it.listener?.let { listener ->
                    it.disposables.LIZJ(listener)
                }
                // 按秒计时 6 次
                val listener = _0sle.LIZLLL(0L, 6L, 0L, 1L, TimeUnit.SECONDS)
                    .LJIIL(IoMainSchedulerTransformer())
                    .LJJIII(DelayedIncrementTask(it, shadowType, now, moment))
                    .LJJLIL(GameOnDeviceMomentDispatch5Reporter)
                // The new six-tick, one-second timer drives DelayedIncrementTask with this shadow
                // type, dispatch time and moment. It is kept in listener and added through
                // disposables.LIZIZ so the next on-device dispatch and unbind can reach it.
                it.listener = listener
                it.disposables.LIZIZ(listener)
            }
        }
        Logger.i(TAG, "dispatch game moment, unique_id=${moment.uniqueId}")
    }

    /**
     * 计算对局时刻时延
     */
    fun getMomentDelay(momentData: GameMomentData): Long {
        // Positive when the moment is later than the SEI time stored in the data channel. Example:
        // timestamp 12000 with SEI 10000 gives 2000. With no stored SEI the result is 0. This
        // reads the channel value, not the seiTime field, and the channel value is rewritten even
        // by older SEIs.
        var delay = 0L
        val seiTime = dataChannel.cd0(SeiTimeKey::class.java) ?: return delay
        delay = momentData.timestamp - seiTime
        return delay
    }

    /**
     * 接收对局时刻并校验时间
     */
    fun onMomentReceived(momentData: GameMomentData) {
        val givenDynamicRuleSettingsV2 = AppConfig.givenDynamicRuleSettingsV2
        // The received event goes out for every moment, including ones later ignored, cached while
        // paused or replayed.
        reportMomentEvent(momentData, "livesdk_game_moment_recv")
        // The latency event is tagged identify_source "ocr" for every moment type that comes
        // through here.
        LiveEventFactory.createEvent("livesdk_highlight_moment_broadcast_latency")
            .setDataChannelLogs(dataChannel)
            .putValue("audience", "user_type")
            .putValue(GiveGiftAnswer.toTypeString(momentData.messageType), "highlight_moment_type")
            .putValue(if (DisplayUtils.isPortrait()) "portrait" else "landscape", "room_orientation")
            .putValue(getMomentDelay(momentData), "latency")
            .putValue("ocr", "identify_source")
            .send()
        // 暂停时先缓存，下一个 SEI 到达时再处理
        if (isPaused) {
            // Caching happens before the duplicate and time checks, so both run only when the
            // moment is replayed after resume.
            Logger.i(TAG,"receive message when OnPause, uniqueId=${momentData.uniqueId}")
            pausedMoments.add(momentData)
            return
        }
        // moment重复
        advanceMoments.forEach {
           // Only momentType 0 arrivals are checked, but against entries of any type. Client AI
           // and on-device moments are never rejected as duplicates here.
           if (momentData.momentType == 0 && it.uniqueId == momentData.uniqueId) {
               reportMomentIgnored(momentData, "duplicated")
               Logger.i(TAG,"duplicate message. unique_id=${momentData.uniqueId}")
               return
           }
       }
        // 校验数据
        when (MomentValidator.validate(momentData, seiTime)) {
            // 无时间戳，直接忽略
            1 -> {
                Logger.i(TAG,"receive message no timestamp, uniqueId=${momentData.uniqueId}")
                reportMomentIgnored(momentData, "no_timestamp")
                return
            }
            // 在当前SEI之前，不能再接受
            2 -> {
                Logger.i(TAG,"moment is expired, moment max time =${momentData.maxTime}  sei time=${seiTime}")
                reportMomentIgnored(momentData, "expired")
                return
            }
            // 时间正好，立即分发
            0 -> {
                Logger.i(TAG,"receive message right time, unique_id=${momentData.uniqueId}")
                // Kept in advanceMoments so a repeat with the same uniqueId is rejected until a
                // newer SEI expires it.
                advanceMoments.add(momentData)
                dispatchMoment(momentData)
            }
            // 提前到达，等待后续 SEI
            3 -> {
                Logger.i(TAG,"receive message in advance, moment max time =${momentData.maxTime}  sei time=${seiTime}")
                // Added to both sets: advanceMoments for duplicate detection, pendingMoments so a
                // later SEI can dispatch it.
                advanceMoments.add(momentData)
                pendingMoments.add(momentData)
            }
        }
    }

    /**
     * 解析客户端 AI 精彩瞬间
     */
    fun parseClientAiMoment(json: JSONObject) {
       try {
           val momentContent = json.optJSONObject("live_sei_game_clientai_moment")
           if (momentContent != null) {
               // optLong gives 0 for a missing timestamp, and the check below then rejects the
               // entry.
               val momentTime = momentContent.optLong("timestamp")
               val momentType = momentContent.optString("highlight_moment_type") ?: ""
               val momentSubType = momentContent.optString("highlight_moment_sub_type") ?: ""
               val gameName = momentContent.optString("game_name") ?: ""
               val identifySource = momentContent.optString("identify_source") ?: "clientai"
               val recognitionEnd = momentContent.optString("recognition_end") ?: ""
               val givenDynamicRuleSettingsV2 = AppConfig.givenDynamicRuleSettingsV2
               if (momentTime != 0L && momentType.isNotEmpty() && momentSubType.isNotEmpty()) {
                   // 只消费自身被击杀 highlightMomentType = kill / killTime | subType == self
                   val enableClientAIMoment = LiveGameMomentAudienceEnabledSetting.INSTANCE.enableClientAIMoment()
                   // Only self kill or killTime moments become dispatched moments, and only while
                   // the audience setting allows client AI moments. Every other valid entry only
                   // produces a latency report.
                   if (enableClientAIMoment && (momentType == "kill" || momentType == "killTime") && momentSubType == "self") {
                       // 将上报数据封装
                       val dispatchData = GameMomentData()
                       dispatchData.momentType = 1
                       val clientAIData = GameClientAIMomentData()
                       clientAIData.messageType = 2
                       clientAIData.eventTime = momentTime
                       clientAIData.recognitionEnd = recognitionEnd
                       // uniqueId is the room id string, an underscore and the timestamp, for
                       // example "123_45000". With no room in the channel, StringBuilder appends
                       // the text "null".
                       clientAIData.uniqueId = java.lang.StringBuilder().append(dataChannel.cd0(RoomChannel::class.java)?.getIdStr()).append('_').append(momentTime).toString()
                       clientAIData.momentEffects = ArrayList<Int>().apply { addAll(ArrayUtils.asList(LiveGameMomentImageSelfKillEffectArraySetting.INSTANCE.getValue())) }
                       dispatchData.clientAiData = clientAIData
                       // Enters the same validation path as server messages, so it can be cached,
                       // delayed, expired or dispatched.
                       onMomentReceived(dispatchData) // 走 moment 分发主线
                   } else {
                       reportClientAiBroadcastLatency(momentTime, momentType, momentSubType, gameName, identifySource)
                   }

               }
           }
       } catch (e: Exception) {
           // Parse failures are logged at info level and the SEI entry is dropped.
           Logger.i(TAG," sei parse error ${ExceptionFormatter.format(e)} ")
       }
    }

    /**
     * 解析并且处理时延解析
     */
    fun parseSeiMoment(json: JSONObject): Boolean {
        try {
            // 判断并且从SEI中解析，更新
            json.optJSONObject("live_sei_game_moment")?.let {
                val timestamp = it.optLong("timestamp")
                // The raw timestamp is stored on every such SEI, even when older than seiTime.
                // getMomentDelay and the latency reports read this stored value.
                dataChannel.SS0(SeiTimeKey::class.java, timestamp)
                // Only a strictly newer SEI re-evaluates moments; an equal or older one still
                // returns true below with no other work.
                if (seiTime < timestamp) {
                    seiTime = timestamp
                    // Pruning runs even while paused, so advanceMoments can shrink while
                    // pendingMoments stays frozen.
                    val iterator = advanceMoments.iterator()
                    while (iterator.hasNext()) {
                        val momentData = iterator.next()
                        if (MomentValidator.validate(momentData, seiTime) == 2) {
                            val givenDynamicRuleSettingsV2 = AppConfig.givenDynamicRuleSettingsV2
                            iterator.remove()
                        }
                    }
                    if (isPaused.not()) {
                        // Expired entries are reported and removed, due ones dispatched and
                        // removed, and early ones (code 3) stay for a later SEI.
                        pendingMoments.forEach { momentData ->
                            when (MomentValidator.validate(momentData, seiTime)) {
                                2 -> {
                                    Logger.i(TAG,"handle sei, moment is expired, unique_id=${momentData.uniqueId}")
                                    reportMomentIgnored(momentData, "expired")
                                    pendingMoments.remove(momentData)
                                }
                                0 -> {
                                    val givenDynamicRuleSettingsV2 = AppConfig.givenDynamicRuleSettingsV2
                                    dispatchMoment(momentData)
                                    pendingMoments.remove(momentData)
                                }
                            }
                        }
                        // Replays run after the pending pass. A replayed moment that validates as
                        // early joins pendingMoments and waits for the next newer SEI.
                        pausedMoments.forEach { momentData ->
                            Logger.i(TAG,"handle sei,m oment that receive when OnPause, uniqueId=${momentData.uniqueId}")
                            onMomentReceived(momentData)
                            pausedMoments.remove(momentData)
                        }
                    }
                }
                // True means the key was present, whether or not anything was dispatched.
                return true
            }
        } catch (e: Exception) {
            val givenDynamicRuleSettingsV2 = AppConfig.givenDynamicRuleSettingsV2
        }
        // Reached when the key is absent or parsing threw, which lets onSeiUpdate try app_data.
        return false
    }

    /**
     * 解析端侧 SEI
     */
    fun parseOnDeviceMoment(json: JSONObject) {
        try {
            // 判断并且从SEI中解析，更新
            json.optJSONObject("live_on_device_game_moment")?.let {
                val givenDynamicRuleSettingsV2 = AppConfig.givenDynamicRuleSettingsV2
                // Missing numeric fields read as 0, including message_type and
                // shadow_message_type, so a missing shadow type keys the shadow as 0 rather than
                // -1.
                val delay = it.optLong("moment_delay_ms")
                val messageType = it.optInt("message_type")
                val effectArrayObj = it.optJSONArray("effect_array")
                val effectArray = mutableListOf<Int>()

                // A missing effect_array leaves an empty effect list rather than failing.
                if(effectArrayObj != null){
                    for(i in 0 until effectArrayObj.length()){
                        effectArray.add(effectArrayObj.optInt(i))
                    }
                }

                val recognitionMethod = it.optString("recognition_method")
                val shadowMessageType = it.optInt("shadow_message_type")
                val liveDuration = it.optLong("moment_live_duration_ms")
                val recognitionEnd = it.optString("recognition_end")
                val uniqueId = it.optString("unique_id")
                val recognitionDetailJson = it.optString("recognition_detail_json")

                val enableClientAIMoment = LiveGameMomentAudienceEnabledSetting.INSTANCE.enableSoundEffectMoment()
                // Nothing is built or reported when the sound-effect moment setting is off.
                if(enableClientAIMoment){
                    val onDeviceData = GameOnDeviceMomentData()
                    onDeviceData.messageType = messageType
                    onDeviceData.momentEffects = effectArray
                    onDeviceData.recognitionMethod = recognitionMethod
                    onDeviceData.momentLiveDuration = liveDuration
                    onDeviceData.momentDelay = delay
                    onDeviceData.shadowMessageType = shadowMessageType
                    onDeviceData.uniqueId = uniqueId
                    onDeviceData.recognitionEnd = recognitionEnd
                    onDeviceData.recognitionDetailJson = recognitionDetailJson
                    // maxTime comes from the ignore-duration setting, not from the SEI payload.
                    onDeviceData.maxTime = LiveGameSoundEffectMomentIgnoreDurationSetting.INSTANCE.getValue()

                    val momentData = GameMomentData()
                    // Type 2 routes this moment into the shadow branch of dispatchMoment and the
                    // extra fields of appendMomentFields.
                    momentData.momentType = 2
                    momentData.onDeviceData = onDeviceData
                    onMomentReceived(momentData)
                }
            }
        } catch (e: Exception) {
            Logger.i(TAG," sei parse error ${ExceptionFormatter.format(e)} ")
        }

    }

    /**
     * 上报被忽略的对局时刻
     */
    fun reportMomentIgnored(momentData: GameMomentData, reason: String) {
        val room = dataChannel.cd0(RoomChannel::class.java)
        LiveEventFactory.createEvent("livesdk_game_moment_ignore").apply {
            setDataChannelLogs(dataChannel)
            // Room start time is multiplied by 1000 before subtracting from the moment timestamp.
            // Example: start 1000 and timestamp 1005000 give 5000. With no room, the start is
            // taken as 0.
            putValue(momentData.timestamp - (room?.startTime ?: 0) * 1000, "moment_live_duration")
            // The sign is flipped so the reported delay is SEI time minus moment time. Example:
            // SEI 10000 and moment 12000 give -2000.
            putValue(-getMomentDelay(momentData), "moment_delay")
            putValue(room?.gameTagDetail?.gameTagId ?: -1, "game_tag_id")
            putValue(ServiceLocator.getService(ILiveGameService::class.java).getFeature("g_interaction_fusion_tag_name").toString(), "game_fusion_label")
            putValue(momentData.recognitionEnd, "recognition_end")
            putValue(momentData.recognitionMethod, "recognition_method")
            putValue(momentData.uniqueId, "unique_id")
            putValue(reason, "reason")
            putValue(momentData.messageType, "message_type")
            putValue(momentData.momentEffects.toString(), "effect_array")
            putValue(false, "is_anchor")
            putValue(anchorClientVersion, "anchor_client_version")
            // Appended last, after the shared fields; reportMomentEvent does the same.
            appendMomentFields(momentData, this)
        }.send()
    }

    /**
     * 为给定事件补充对局时刻字段并上报
     */
    fun sendMomentEvent(momentData: GameMomentData, builder: EventBuilder) {
        // The caller supplies the event name and any extra fields in the builder; this adds the
        // moment fields and sends. Duration and delay fields come only from appendMomentFields.
        val room = dataChannel.cd0(RoomChannel::class.java)
        builder.apply {
            setDataChannelLogs(dataChannel)
            appendMomentFields(momentData, this)
            putValue(room?.gameTagDetail?.gameTagId ?: -1, "game_tag_id")
            putValue(ServiceLocator.getService(ILiveGameService::class.java).getFeature("g_interaction_fusion_tag_name").toString(), "game_fusion_label")
            putValue(momentData.recognitionEnd, "recognition_end")
            putValue(momentData.recognitionMethod, "recognition_method")
            putValue(momentData.uniqueId, "unique_id")
            putValue(momentData.messageType, "message_type")
            putValue(momentData.momentEffects.toString(), "effect_array")
            putValue(false, "is_anchor")
            putValue(anchorClientVersion, "anchor_client_version")
        }.send()
    }

    /**
     * 上报对局时刻事件
     */
    fun reportMomentEvent(momentData: GameMomentData, event: String) {
        // Same fields as reportMomentIgnored without a reason; used for the recv and dispatch
        // events.
        val room = dataChannel.cd0(RoomChannel::class.java)
        LiveEventFactory.createEvent(event).apply {
            setDataChannelLogs(dataChannel)
            putValue(
                momentData.timestamp - (room?.startTime ?: 0) * 1000,
                "moment_live_duration",
            )
            putValue(-getMomentDelay(momentData), "moment_delay")
            putValue(room?.gameTagDetail?.gameTagId ?: -1, "game_tag_id")
            putValue(ServiceLocator.getService(ILiveGameService::class.java).getFeature("g_interaction_fusion_tag_name").toString(), "game_fusion_label")
            putValue(momentData.recognitionEnd, "recognition_end")
            putValue(momentData.recognitionMethod, "recognition_method")
            putValue(momentData.uniqueId, "unique_id")
            putValue(momentData.messageType, "message_type")
            putValue(momentData.momentEffects.toString(), "effect_array")
            putValue(false, "is_anchor")
            putValue(anchorClientVersion, "anchor_client_version")
            appendMomentFields(momentData, this)
        }.send()
    }

    /**
     *  客户端 AI 精彩瞬间上报
     */
    fun reportClientAiBroadcastLatency(timestamp: Long, momentType: String, momentSubType: String, gameName: String, identifySource: String) {
        LiveEventFactory.createEvent("livesdk_highlight_moment_broadcast_latency").apply {
            setDataChannelLogs(dataChannel)
            putValue("audience", "user_type")
            putValue(momentType, "highlight_moment_type")
            putValue(momentSubType, "highlight_moment_sub_type")
            putValue(if (DisplayUtils.isPortrait()) "portrait" else "landscape", "room_orientation")
            // Latency is the client AI timestamp minus the stored SEI time, or 0 when none is
            // stored.
            val latency = dataChannel.cd0(SeiTimeKey::class.java)?.let {
                timestamp - it
            } ?: 0L
            putValue(latency, "latency")
            putValue(identifySource, "identify_source")
            putValue(gameName, "game_name")
        }.send()
    }

    /**
     * A null version or a parse failure leaves the previous anchorClientVersion in place.
     */
    fun parseClientVersion(clientVersion: String?) {
        if (clientVersion != null) {
            try {
                anchorClientVersion = CastIntegerProtector.parseInt(clientVersion)
            } catch (exception: Exception) {
                Logger.e(
                    TAG,
                    "parse clientVersion to Int fail, clientVersion=$clientVersion , ${
                        ExceptionFormatter.format(
                            exception
                        )
                    }"
                )
            }
        }
    }

    override fun onMessage(message: IMessage?) {
        // Other message types are ignored. Server moments get momentType 0, which is the only type
        // checked for duplicates.
        if (message is GameMomentMessage){
            val momentData = GameMomentData()
            momentData.momentType = 0
            momentData.message = message
            onMomentReceived(momentData)
        }
    }

    override fun onPause() {
        Logger.i(TAG,"GameMomentTimeHelper on pause")
        // Pausing only diverts new arrivals into pausedMoments and holds pending dispatch; the
        // next SEI still updates seiTime.
        isPaused = true
    }

    override fun onResume() {
        Logger.i(TAG,"GameMomentTimeHelper on resume")
        // Resuming does not flush anything itself; cached and pending moments wait for the next
        // strictly newer SEI.
        isPaused = false
    }
}
