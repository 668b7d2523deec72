/*
 * Builds a privacy event whose context map starts with global context entries and then gains the
 * trigger business plus lazily computed entries, so stack, page and encoding values are produced
 * only when read. The setup time is stored on the event, and any failure leaves the event with an
 * empty context and reports the exception instead of throwing.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.pumbaa.pipeline.PrivacyEvent

object EventFactory3 {

    @JvmStatic
    fun createEvent(triggerId: String, triggerBiz: String): PrivacyEvent {
        val event = PrivacyEvent(triggerId, triggerBiz)
        try {
            // The map is sized for 20 entries and filled with global context values before the
            // event-specific keys below are added.
            event.contextInfo = EventContextInfo(triggerBiz, LinkedHashMap<String, ContextValue>(20).also {
                GlobalContext3.instance.fill(it)
            })
            val info = event.contextInfo
            info.put("trigger_biz", CallSiteInfo(ValueType6.String, triggerBiz))

            info.put("_stack_info", LazyTypedValue(ValueType6.Any, ConstantLambdas.create(63)))
            info.put("stack", LazyTypedValue(ValueType6.String, EventLambda(event, 16)))
            info.put("is_cross_stack_enabled", LazyTypedValue(ValueType6.Bool, ConstantLambdas.create(64)))
            info.put("is_cross_stack", LazyTypedValue(ValueType6.Bool, EventLambda(event, 17)))
            info.put("stack_extra_info", LazyTypedValue(ValueType6.String, EventLambda(event, 18)))
            info.put("method_id", LazyTypedValue(ValueType6.String, ConstantLambdas.create(65)))
            info.put("method_id_extra_info", LazyTypedValue(ValueType6.String, ConstantLambdas.create(66)))
            info.put("_cross_page_info", LazyTypedValue(ValueType6.Any, ConstantLambdas.create(67)))
            info.put("cross_page_stack", LazyTypedValue(ValueType6.String, EventLambda(event, 19)))
            info.put("cross_page", LazyTypedValue(ValueType6.String, EventLambda(event, 14)))
            info.put("x_tt_pba_encode", LazyTypedValue(ValueType6.String, EventLambda(event, 15)))
            // Elapsed nanoseconds since event creation divided by 1000 gives microseconds, so
            // 2,500,000 ns becomes 2500.
            event.eventInitCost = (SystemClock.elapsedRealtimeNanos() - event.eventCreateTime) / 1000
        } catch (e: Throwable) {
            event.contextInfo = EventContextInfo(triggerBiz, LinkedHashMap())
            PumbaaMonitor.reportExceptionWithType("create privacy event failed", "ensure_not_reach_here", e)
        }
        return event
    }
}
