/*
 * A base presenter that pushes match effect state to the front end with EventSender and listens on
 * EventBus for the ready event. onEffectStarted marks the effect started and sends the effect
 * infos. That first send is sticky, so a front end that is not ready yet still receives it. When
 * the ready event arrives, sticky is turned off, the infos are resent and the load duration is
 * reported. Subclasses supply the effect-specific fields, and sendFinishToFE plus onDestroy end an
 * effect.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.match.BattleEffectInfos
import com.bytedance.ies.sdk.datachannel.DataChannel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class LiveMatchEffectFEPresenter(val dataChannel: DataChannel?) : EventObserver {

    /**
     * True from onEffectStarted until onDestroy; updateEffectInfoToFE sends only while it is set.
     */
    var isEffectStarted: Boolean = false
    var effectInfos: BattleEffectInfos? = null

    var isActive: Boolean = true

    /**
     * Passed as the sticky flag of the effect-info dispatch. It turns false on the ready event and
     * is not reset by onDestroy.
     */
    var isSticky: Boolean = true

    // 特效容器ID，随消息透传给前端
    var containerId: String = ""

    /**
     * This clears isRegistered, so a later registerEventObserver subscribes again.
     */
    open fun onDestroy() {
        isEffectStarted = false
        effectInfos = null
        unRegisterEventObserver()
        dataChannel?.removeObserver(this)
    }

    fun onEffectStarted() {
        Logger.d("LiveMatchEffectFEPresenter","onEffectStarted")
        isEffectStarted = true
        onStickyChanged(false)
        updateEffectInfoToFE()
    }

    // 将特效信息同步给前端
    fun updateEffectInfoToFE() {
        if (isEffectStarted && effectInfos != null) {
            val eventParams: JSONObject = JSONObject()
            // An exception stops filling the params, but the event is still sent with the fields
            // already put, and it expires ten seconds from now.
            try {
                eventParams.putOpt("icy_container_id", containerId)
                effectInfos?.let { effectInfos ->
                    eventParams.putOpt("effect_info_list", JSONArray(AbsInfoSerializer.serialize(effectInfos.effectInfoList)))
                }
                putEffectInfo(eventParams)
                putExtraInfo(eventParams)
                putPlaybookInfo(eventParams)
            } catch (e: Throwable) {
                Logger.e("LiveMatchEffectFEPresenter", "updateEffectInfoToFE error:", e)
            }
            // 若js初始化未完成，为了可以重新触发，需要sticky，粘性的只需要发一次
            EventSender.dispatchEvent(
                "match_effect_update_effect_info",
                eventParams,
                System.currentTimeMillis() + 10000,
                isSticky
            )
            Logger.i("LiveMatchEffectFEPresenter","updateEffectInfoToFE : ${eventParams} isSticky:${isSticky}")
        } else {
            Logger.w("LiveMatchEffectFEPresenter","updateEffectInfoToFE return isEffectStarted:${isEffectStarted} effectInfos:${effectInfos}")
        }
    }

    @Throws(JSONException::class)
    abstract fun putEffectInfo(eventParams: JSONObject)
    open fun putExtraInfo(eventParams: JSONObject) {
    }
    abstract fun fillParams(eventParams: JSONObject)
    @Throws(JSONException::class)
    abstract fun getEffectInfoArray(): JSONArray
    fun sendFinishToFE() {
        // Finish is sent without sticky and without a visible field, because visible is added only
        // for SHOW_CONTROL.
        val generateControlJson: JSONObject = generateControlJson(ControlType.FINISH, false)
        EventSender.dispatchEvent("match_effect_play_control", generateControlJson, System.currentTimeMillis() + 10000, false)
        // Drops the first five frames and logs the rest, to show which caller ended the effect.
        val currentStack = ArrayUtils.sliceFrom(
            5, Throwable().stackTrace
        ).joinToString(separator = "\n")
        Logger.i("LiveMatchEffectFEPresenter","sendFinishToFE: $generateControlJson isStick:${isSticky} stack:$currentStack")
    }

    // 生成控制消息
    fun generateControlJson(controlType: ControlType,
                            visible: Boolean): JSONObject {
        val eventParams: JSONObject = JSONObject()
        try {
            eventParams.putOpt("icy_container_id", containerId)
            eventParams.putOpt("type", controlType.value)
            if(controlType == ControlType.SHOW_CONTROL) {
                eventParams.putOpt("visible", visible)
            }
            putEffectInfo(eventParams)
            putExtraInfo(eventParams)
            putPlaybookInfo(eventParams)
        } catch (e: Throwable) {
            Logger.e("LiveMatchEffectFEPresenter", "generateControlJson error:", e)
        }
        return eventParams
    }

    fun registerEventObserver() {
        // The isRegistered guard keeps repeated calls from subscribing twice.
        if (!isRegistered) {
            EventBus.subscribe("lynx_match_icy_effect_on_ready", this@LiveMatchEffectFEPresenter)
            isRegistered = true
        }
    }

    fun unRegisterEventObserver() {
        EventBus.unsubscribe("lynx_match_icy_effect_on_ready", this@LiveMatchEffectFEPresenter)
        isRegistered = false
    }

    var isRegistered = false

    override fun onReceiveJsEvent(event: Js2NativeEvent) {
        Logger.i("LiveMatchEffectFEPresenter","onReceiveJsEvent:${event.eventName}")
        when (event.eventName) {
            "lynx_match_icy_effect_on_ready" -> {
                Logger.i("LiveMatchEffectFEPresenter","make isSticky false")
                // Turns sticky off, notifies the subclass and resends the infos, so they arrive
                // even when the first dispatch was made before the front end was ready.
                isSticky = false
                onStickyChanged(true)
                updateEffectInfoToFE()

                val currentTimeMillis = System.currentTimeMillis()
                val startTime = tracker.startTime
                // Example: tracker start 1000 and now 1750 report "750". An unset start reports
                // "0".
                val duration: Long = if (startTime > 0L) currentTimeMillis - startTime else 0L
                tracker.reset()
                tracker.addParam("effect_container_id", containerId).addParam("duration", "$duration")
                    .report("effect_view_on_ready")
            }

            else -> {
            }
        }
    }

    open fun onStickyChanged(isSticky: Boolean) {}

    private val tracker: EffectViewTracker = EffectViewTracker()

    /**
     * Property initializers and init blocks run in declaration order, so isRegistered is already
     * false here and construction subscribes to the ready event.
     */
    init {
        if (!isRegistered) {
            EventBus.subscribe("lynx_match_icy_effect_on_ready", this@LiveMatchEffectFEPresenter)
            isRegistered = true
        }
    }

    companion object {

        /**
         * Adds the playbook flag and ids only while live match is enabled. Without an active
         * playbook, it writes is_in_playbook 0 and empty id strings.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun putPlaybookInfo(eventParams: JSONObject) {
            // 仅在连麦匹配功能开启时附带
            if (!LiveInteractServices.getInstance().isLiveMatchEnabled) {
                return
            }
            val matchInfo = LiveInteractServices.getLiveMatchHelper().matchInfo
            val activePlayBook = matchInfo.activePlaybook
            // 玩法相关参数
            eventParams.putOpt("is_in_playbook", if (activePlayBook != null) 1 else 0)
            eventParams.putOpt("playbook_id", activePlayBook?.playbook?.playbookId?.toString() ?: "")
            eventParams.putOpt("play_id", activePlayBook?.playId?.toString() ?: "")
        }
    }
}
