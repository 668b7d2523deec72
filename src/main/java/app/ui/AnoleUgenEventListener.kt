/*
 * Routes events from a rendered ugen component to ad handling. A close event asks the callback to
 * hide the component. A realtime_click label, on carouselClick or sendAdLog, goes to
 * handleRealtimeClick. A sendAdLog close label is reported through UgenReportHelper.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel

/**
 * The constructor values are set once and read by every event below.
 */
class AnoleUgenEventListener(
    val model: AnoleComponentModel,
    val adModel: AnoleAdModel,
    val callback: AdCallback,
    val component: UgenComponent,
    val tag: String,
    val refer: String
) : UgenEventListener {
    override fun onFinish() = Unit

    /**
     * 实时广告点击上报 ugen 点击事件内部处理逻辑
     */
    override fun onUGenEvent(
        renderOutput: RenderOutput<View?>?,
        action: ActionInfo4?
    ) {
        "AnoleUgenEventListener onUGenEvent(), name = ${action?.eventName},getParams = ${action?.params}"
        // A null action has no event name, so it is dropped.
        if (action == null) return
        // The convert event and unknown names do nothing.
        when (action.eventName) {
            "close" -> {
                // Hiding is keyed by the model's type and names this component.
                callback.dispatchEvent(ToHide(model.type), component)
            }
            "carouselClick" -> {
                // A label that is not a String becomes null and matches no branch.
                val label = action.params["label"] as? String
                when (label) {
                    "realtime_click" -> {
                        // Only when the flag is false does a throttled view end the click here; a
                        // null view lets it through.
                        if (!ResourceKey1294.value.value) {
                            renderOutput?.view?.isThrottled()?.takeIf { it }?.run {
                                return
                            }
                        }
                        handleRealtimeClick(this, action, true, 2)
                    }
                }
            }
            "convert" -> Unit
            "sendAdLog" -> {
                // Labels other than close and realtime_click are ignored.
                when (action.params["label"]) {
                    "close" -> {
                        // 处理关闭事件上报
                        UgenReportHelper.sendAdLog(
                            eventName = "close",
                            tag = tag,
                            refer = refer,
                            model = model,
                            adModel = adModel,
                            customMap = mutableMapOf<String, Any>().apply {
                                // 提供内部event信息
                                putAll(UgenReportHelper.getEventParams(action).orEmpty())
                                // 提供内部业务数据
                                putAll(
                                    UgenReportHelper.getModelParams(
                                        model,
                                        "close"
                                    ).orEmpty()
                                )
                            }
                        )
                    }
                    "realtime_click" -> {
                        if (!ResourceKey1294.value.value) {
                            renderOutput?.view?.isThrottled()?.takeIf { it }?.run {
                                return
                            }
                        }
                        // Differs from the carousel path only in passing the model's enableCRouter
                        // and 87 instead of true and 2.
                        handleRealtimeClick(this, action, model.enableCRouter, 87)
                    }
                }
            }
        }
    }
}
