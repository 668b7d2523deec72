package app.ui

import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import kotlin.jvm.internal.AFwS180S0000000_6
import org.json.JSONObject

/**
 * 直播商品卡 Presenter
 */
class LiveProductCardPresenter : LiveCardPresenter, GiftEventListener2 {
    val uniqueIdLazy: Lazy2<String> = LazyFactory2.create(AFwS180S0000000_6.`get$arr$`(536))

    var onEnterCallback: Function2<Map<String, String>?, String?, Unit>? = null
    var onReadyCallback: Function0<Unit>? = null
    var onCloseCallback: Function0<Unit>? = null

    // 卡片布局容器和SparkView实例，用于生命周期管理
    var sparkView: SparkView? = null
    var layout: FrameLayout? = null
    var roomStruct: LiveRoomStruct? = null
    var job: Support? = null
    var isEventRegistered: Boolean = false

    companion object {
        private const val TAG: String = "LSLiveProductCard"
        private const val M_EVENT_PREFIX: String = "ttls-live"
    }

    override fun requestCard(roomStruct: LiveRoomStruct) {
        this.roomStruct = roomStruct

        job?.cancel()
        reportStep("StepRequestCardData", JSONObject())

        // 启动协程请求卡片数据
        job = CoroutineLauncher6.launch(
            ScopeFactory.create(CardDispatchers.dispatcher),
            null,
            null,
            ShowCardIfNeededCoroutine2(this, roomStruct, null),
            3
        )
    }


    /**
     * 销毁卡片
     */
    override fun dispose() {
        val layout = this.layout
        if (layout != null) {
            ViewUtils5.removeView(layout)
        }
        // 销毁 SparkView
        sparkView?.recycle(true)
        sparkView = null
        job?.cancel()
        job = null
        val hiddenLayout = this.layout
        if (hiddenLayout != null) {
            ViewUtils5.setVisibility(8, hiddenLayout)
        }
        reportStep("StepCardDisappear", JSONObject())
    }

    fun reportStep(name: String, json: JSONObject) {
        val struct = roomStruct
        StepReporter.reportStep(
            "ttls_rd_live_preview_pin_card_step_event",
            json,
            name,
            struct?.idStr ?: "",
            struct?.anchorId?.toString() ?: ""
        )
    }

    /**
     * onDestroy 实现 - Presenter 生命周期结束
     */
    override fun onDestroy() {
        // 销毁 Spark 容器，清理资源
        val layout = this.layout
        if (layout != null) {
            ViewUtils5.removeView(layout)
        }
        // 销毁 SparkView
        sparkView?.recycle(true)
        sparkView = null
        job?.cancel()
        job = null
        InjectedClass.unregister("ttls_live_feed_product_card_sync", this)
        this.isEventRegistered = false
        reportStep("StepCardDestroy", JSONObject())
    }

    // ==================== GiftEventListener2 接口实现 ====================

    /**
     * onJsEvent 实现 - 处理Js2NativeEvent
     */
    override fun onJsEvent(event: Js2NativeEvent) {
        if ("ttls_live_feed_product_card_sync" != event.eventName) return

        val uniqueId = event.params?.getString("unique_id")
        // 这边是判断消息来自的哪个组件的，只处理来自自身组件的
        if (uniqueId != uniqueIdLazy.value) return

        val actionType = event.params?.getString("action_type")
        if (actionType == "mainClick") {
            // 解析bcmParams和btm
            var btm: String? = null
            var bcmParams: Map<String, String>? = null
            try {
                bcmParams = event.params?.getMap("bcm_chain_param")?.toHashMap()
                    ?.mapValues { it.value.toString() }
                btm = event.params?.getString("btm")
            } catch (_: Exception) {
            }
            // 唤起直播间
            onEnterCallback?.invoke(bcmParams, btm)
            reportStep("StepClickEnterRoom", JSONObject())
        } else if (actionType == "close") {
            // 关闭卡片
            onCloseCallback?.invoke()
            reportStep("StepClickClose", JSONObject())
            val layout = this.layout
            if (layout != null) {
                ViewUtils5.setVisibility(8, layout)
            }
        } else {
            LiveLogger.instance.warn(M_EVENT_PREFIX, TAG, "onReceiveJsEvent===unknown action_type:$actionType")
        }
    }
}
