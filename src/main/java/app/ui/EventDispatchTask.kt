/*
 * Runs one trigger request on the main thread and sends it to the event center as a method call or
 * an event. It first builds an extra map that travels with the call, holding the bridge context, a
 * wrapper of it, the item view object when present, and timing marks. Method calls get an
 * EventTriggerCallback that answers the page once the event center replies. Events get no callback
 * and answer success at once. Every answer goes back through the handler to the looper given here.
 */
package app.ui

import android.os.Looper
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

class EventDispatchTask(
    private val bridgeContext: BdxBridgeContext,
    private val handler: EventTriggerHandler,
    private val request: EventRequestModel,
    private val eventCenter: EventCenter,
    private val looper: Looper?,
    private val block: CompletionBlock<EventResultModel>
) : () -> Unit {
    override fun invoke(
    ) {
        val itemVo =
            bridgeContext.findLatchedService(LynxItemViewObject::class.java)
        val extra = mutableMapOf<String, Any?>(
            "bridge_center_extra_bdx_bridge_context" to bridgeContext,
            "bridge_center_extra_bridge_center_context" to BdxContextWrapper(
                bridgeContext
            ),
        )
        itemVo?.let { extra["bridge_center_extra_lynx_item_vo"] = it }
        // Marks the start of native dispatch. The page-side start time is copied next to it below,
        // but only when it parses as a long.
        extra["t_na_jsb_trigger_signal_start"] = System.currentTimeMillis()
        val perfParams = request.perfParams
        if (perfParams != null) {
            EcMallLogger.debug("ecMixMallTriggerSignal, perfParams=$perfParams")
            // 透传 Lynx 侧 JSB 调用起始时间
            perfParams["t_lynx_trigger_signal_jsb_start"]?.let { value ->
                ValueUtils.toLongOrNull(value)?.let { extra["t_lynx_trigger_signal_jsb_start"] = it }
            }
        }
        if (request.type == ReportType.METHOD.value) {
            // The timeout in seconds is read from config first, then from params. Only Int, Double
            // or Float count, so a value of any other type means no timeout.
            val timeOut =
                (request.config?.get("timeout_duration")
                    ?: request.params?.get("timeout_duration"))?.let {
                    when (it) {
                        is Int -> {
                            it.toFloat()
                        }

                        is Double -> {
                            it.toFloat()
                        }

                        is Float -> {
                            it
                        }

                        else -> null
                    }
                }
            val iface =
                EventTriggerCallback(request, bridgeContext, itemVo, handler, looper, block)
            if (timeOut != null) {
                // Seconds become milliseconds, so 1.5 becomes 1500 and 2 becomes 2000.
                eventCenter.sendMethodWithTimeout(
                    MethodEvent(name = request.eventName, data = request.params ?: emptyMap()),
                    (timeOut * 1000).toLong(),
                    extra, iface,
                    CallRecord()
                )
            } else {
                eventCenter.sendMethod(
                    MethodEvent(
                        name = request.eventName,
                        data = request.params ?: emptyMap()
                    ), extra, iface
                )
            }
        } else if (request.type == ReportType.EVENT.value) {
            // Sticky comes from config's is_sticky when it is a Boolean, else from params'
            // is_sticky, else false.
            val isSticky =
                let {
                    val params = request.params
                    request.config?.let {
                        val sticky =
                            (it["is_sticky"] as? Boolean)
                                ?: (params?.get("is_sticky") as? Boolean)
                        sticky
                    } ?: (request.params?.get("is_sticky") as? Boolean)
                } ?: false
            eventCenter.sendEvent(
                MethodEvent(
                    name = request.eventName,
                    data = request.params ?: emptyMap()
                ),
                isSticky,
                extra,
                CallRecord()
            )
            // An event waits for no reply, so success is reported as soon as the event is sent.
            handler.runOnLooper(looper) {
                handler.setSuccess(block = block)
            }
        }
    }
}
