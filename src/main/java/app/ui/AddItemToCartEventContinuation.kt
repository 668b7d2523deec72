/*
 * Handles an add-item-to-cart event that arrives as JSON. It parses the event and drops it when it
 * names a different product than the view model's. Otherwise it resumes the continuation the view
 * model stored while waiting for the result, then clears it so a later event finds nothing to
 * resume.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.model.AddItemToCartEvent
import kotlin.coroutines.resume
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

internal class AddItemToCartEventContinuation(
    private val eventJson: String,
    private val model: SeaPdpViewModel,
) {
    @OptIn(ExperimentalStdlibApi::class)
    fun invokeSuspend() {
        MethodTracer.begin("SeaPdpViewModel@98e7.handleEvent$3")
        val event = try {
            val gson = JsonMapUtils6.gson()
            val settings = GsonTypeConfig.settings()
            // Reflection supplies the type only when settings exist and enable it; in both cases
            // the type describes AddItemToCartEvent.
            val type = if (settings != null && settings.useReflectedType) {
                typeOf<AddItemToCartEvent>().javaType
            } else {
                object : TypeToken<AddItemToCartEvent>() {}.type
            }
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, eventJson, type)
            parsed as? AddItemToCartEvent
        } catch (e: s) {
            // If parsing throws s, returns null or gives another type, an event built from false
            // and null is used, so the code below never handles null.
            null
        } ?: AddItemToCartEvent(false, null)
        // The product check applies only when both ids are non-empty; if either is empty, the
        // event is accepted.
        if (NonEmptyStrings.isNonEmpty(model.productId)) {
            if (NonEmptyStrings.isNonEmpty(event.productId)) {
                if (model.productId != event.productId) {
                    // The event belongs to another product; only report it while a caller is waiting.
                    if (model.addCartContinuation != null) {
                        val map = LinkedHashMap<String, String>()
                        map["monitor_name"] = "rd_add_cart_optimize_event"
                        map["monitor_type"] = "1"
                        MonitorReporter.report("tiktok_gec_monitor_event", map)
                    }
                    MethodTracer.end("SeaPdpViewModel@98e7.handleEvent$3")
                    return
                }
            }
        }
        // Monitoring is switched off before resuming, whether or not a continuation is stored.
        model.addCartMonitorEnabled = false
        // Failures while resuming the waiting caller are ignored.
        runCatching {
            val bu = model.addCartContinuation
            bu?.resume(event)
        }
        model.addCartContinuation = null
        MethodTracer.end("SeaPdpViewModel@98e7.handleEvent$3")
    }
}
