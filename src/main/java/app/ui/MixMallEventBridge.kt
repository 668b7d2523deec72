/*
 * On bind, registers a listener for the finger-down motion event and the
 * "ecMixMallShowBottomToast" bridge handler, both given this bridge. It holds the bottom toast
 * builder that the toast handler reads and replaces. It also offers a static helper that posts
 * tracked events.
 */
package app.ui

import org.json.JSONObject

/**
 * 相关bridge事件与埋点
 * */
class MixMallEventBridge : MixMallBridgeBase() {

    /**
     * Replaced by BottomToastHandler each time it builds a new toast.
     */
    var bottomToastBuilder: ToastBuilder? = null

    override fun onBind() {
        // 当用户手指按下屏幕时触发
        mixMallContext.eventCenter.registerListener("ec_mix_mall_motion_event_action_down", PopupDismissCallback(this))
        //====================展示toast====================
        mixMallContext.eventCenter
            .registerBridgeHandler("ecMixMallShowBottomToast", BottomToastHandler(this))
    }

    companion object {

        /***
         * 埋点
         * @param eventName 事件名
         * @param category 类型
         * @param value 值
         */
        @JvmStatic
        fun logCommonEvent(eventName: String?, category: String?, value: String?) {
            // Only the "common" category is posted; any other category, including null, is
            // dropped.
            if (category == "common") {
                EventBus.post(TrackedEvent(
                    System.currentTimeMillis(),
                    JsonParams(
                        JSONObject().apply {
                            put("value", value)
                        }
                    ),
                    eventName
                ))
            }
        }
    }
}
