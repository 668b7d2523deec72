package app.ui

import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyFrequencyControlSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveEffectNotifyMockEnabledSetting
import com.bytedance.android.livesdkapi.depend.model.live.NotifyFCConfig
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AFwS193S0000000_17
import org.json.JSONArray
import org.json.JSONObject

object NotifyFrequencyControl {
    val IS_TEST_ENV: Boolean =
        ServiceLocator26.get(IHostAppContext::class.java).isLocalTest ||
        ServiceLocator26.get(IHostAppContext::class.java).isRegressionTest

    @JvmField
    val handlers = LazyFactory2.create(AFwS193S0000000_17.`get$arr$`(201))

    // Keyed by role: 1 for the anchor, 2 for viewers.
    fun getHandlers(): Map<Int, NotifyQuotaManager> = handlers.value

    fun dispatch(channel: DataChannel?, component: Int, biz: Int, scene: Int) {
        if (channel != null && LiveEffectNotifyFrequencyControlSetting.enable()) {
            val roomId = (channel.cd0(RoomChannel::class.java) as? Room)?.id ?: return
            val isAnchor = channel.cd0(UserIsAnchorChannel::class.java) == true
            if (isAnchor) {
                getHandlers()[1]?.decreaseQuota(component, biz, scene, roomId)
            } else {
                getHandlers()[2]?.decreaseQuota(component, biz, scene, roomId)
            }
        }
    }

    fun check(channel: DataChannel?, component: Int, biz: Int, scene: Int): ConflictCheck {
        val rq = if (channel == null) {
            QuotaReasonResult(CheckStage.NO_DATA_CHANNEL)
        } else if (!LiveEffectNotifyFrequencyControlSetting.enable()) {
            QuotaReasonResult(CheckStage.FC_DISABLED)
        } else {
            val roomId = (channel.cd0(RoomChannel::class.java) as? Room)?.id
            if (roomId != null) {
                val isAnchor = channel.cd0(UserIsAnchorChannel::class.java) == true
                if (isAnchor) {
                    getHandlers()[1]?.checkQuota(component, biz, scene, roomId)
                        ?: QuotaReasonResult(CheckStage.NO_ANCHOR_FC_HANDLER)
                } else {
                    getHandlers()[2]?.checkQuota(component, biz, scene, roomId)
                        ?: QuotaReasonResult(CheckStage.NO_VIEWER_FC_HANDLER)
                }
            } else {
                QuotaReasonResult(CheckStage.NO_ROOM_ID)
            }
        }

        if (IS_TEST_ENV || LiveEffectNotifyMockEnabledSetting.enable()) {
            val isAnchor = channel?.cd0(UserIsAnchorChannel::class.java) == true
            val roomId = channel?.cd0(RoomChannel::class.java)?.let { (it as? Room)?.id } ?: 0L
            val handler = getHandlers()[if (isAnchor) 1 else 2]
            val quotaJson = handler?.let {
                val qm = it.quotaRules
                if (qm != null) NotifyQuotaManager.findRule(qm, component, biz, scene)?.toJson(roomId)
                else null
            } ?: buildFallbackJson(component, biz, scene)

            val logTag = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("ttlive_effect_notify_frequency_control_").append("fc_check"))
            quotaJson.put("action", "fc_check")
            quotaJson.put("pass", rq.matched)
            rq.getTypeName()?.let {
                quotaJson.put("reason", it)
            }
            rq.stage?.let {
                quotaJson.put("pass_reason", it.getDesc())
            }
            ErrorLogger8.log(0, logTag, quotaJson)
        }
        return rq
    }

    private fun buildFallbackJson(component: Int, biz: Int, scene: Int): JSONObject {
        val quota = JSONObject().apply {
            put("component", NotifyConflictControl.formatLabel(component, NotifyConflictControl.getTypeNameMapping().component?.get(component.toString()) ?: ""))
            put("biz", NotifyConflictControl.formatLabel(biz, NotifyConflictControl.getTypeNameMapping().biz?.get(biz.toString()) ?: ""))
            put("scene", NotifyConflictControl.formatLabel(scene, NotifyConflictControl.getTypeNameMapping().scene?.get(scene.toString()) ?: ""))
        }
        return quota
    }

    fun logQuotaState(action: String, rx: NotifyQuotaManager, roomId: Long) {
        if (IS_TEST_ENV || LiveEffectNotifyMockEnabledSetting.enable()) {
            val logTag = StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("ttlive_effect_notify_frequency_control_").append(action))
            val quotaMapping = JSONArray()
            rx.quotaRules?.values?.forEach {
                quotaMapping.put(it.toJson(roomId))
            }
            ErrorLogger8.log(0, logTag, JSONObject().apply {
                put("quota_mapping", quotaMapping)
                put("action", action)
            })
        }
    }

    fun updateConfig(config: NotifyFCConfig, roomId: Long) {
        getHandlers()[2]?.updateQuotaConfig(config, 2, roomId)
    }
}
