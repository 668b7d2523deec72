/*
 * Handles a click on a server-defined popup button. It is a function object that receives the
 * popup holder and switches on the action's numeric buttonActionType. Each branch may log a
 * popup-click event, chosen by order source and error code, and then run the matching
 * caller-supplied callback, dismiss the popup, open the action's schema or post an event to
 * IEventCenter. Types with no branch, such as 11 or 12, do nothing. The companion trackPopupClick
 * sends logging to the injected tracker when one is given and to EventTracker25 otherwise.
 */
package app.ui

import android.content.Context
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.api.model.ButtonAction
import com.ss.android.ugc.aweme.ecommerce.api.model.FetchInfo
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R

/**
 * Every callback except onDismiss is nullable, so a button type whose callback is absent only
 * logs. A null errorCode skips the source-based logging in types 0 to 6 and 8, while types 9, 10
 * and 16 log an empty string instead.
 */
class ButtonActionHandler2(
    val source: OrderSource?,
    val context: Context?,
    val action: ButtonAction?,
    val onDismiss: () -> Unit,
    val onAction2: ((FetchInfo?) -> Unit)?,
    val onAction5: (() -> Unit)? = null,
    val onAction6: (() -> Unit)? = null,
    val onAction9: ((String) -> Unit)? = null,
    val onAction7: (() -> Unit)? = null,
    val onAction16: (() -> Unit)? = null,
    val errorCode: String? = null,
    val extraParams: HashMap<String, Any?>? = null,
    val onAction13: (() -> Unit)? = null,
    val onAction14: (() -> Unit)? = null,
    val onAction15: (() -> Unit)? = null,
    val eventTracker: EventTracker26? = null
): (app.ui.PopupHolder) -> Unit {

    /**
     * Returns true only when the schema is non-null and not blank. The route URL gets a
     * trackParams query value holding the JSON of previous_page=order_submit before it is opened.
     * Type 3 ignores the result, and type 4 uses it to choose between dismissing and showing a
     * toast.
     */
    private fun tryOpenSchema(): Boolean {
        val schema = action?.buttonActionInfo?.schema
        return if (!schema.isNullOrBlank()) {
            val params = JsonMapUtils6.toJson(mapOf("previous_page" to "order_submit"))
            val builtUrl = SchemaRouter.buildUrl(schema, mapOf("trackParams" to params))
            SmartRouter.buildRoute(context, builtUrl).open()
            true
        } else {
            false
        }
    }

    override fun invoke(holder: app.ui.PopupHolder) {
        action?.run {
            // When daInfo parses to null, an empty map is used. extraParams is merged afterwards,
            // so its keys override parsed ones: daInfo {"a":1} with extraParams {"a":2} gives a=2.
            val params: MutableMap<String, Any?> = JsonMapUtils6.parseMap(daInfo) ?: LinkedHashMap()
            extraParams?.let { params.putAll(it) }
            // Dispatch on the server-provided button action type
            when (buttonActionType) {
                // "stay" only logs. The popup is neither dismissed nor given a callback, so it
                // stays open.
                0 -> {
                    if (errorCode != null) {
                        when (source) {
                            OrderSource.FROM_OSP -> trackPopupClick(
                                eventTracker,
                                "server",
                                "stay",
                                errorCode,
                                null,
                                params,
                                false
                            )

                            // The insertion order matters. Base params go in first, then the fixed
                            // keys, then the merged params, so a params entry such as page_name
                            // overwrites the fixed value.
                            OrderSource.FROM_DOUBLE_PAYMENT -> {
                                val eventParams = LinkedHashMap<String, Any?>()
                                eventParams.putAll(EventTracker25.baseParams)
                                eventParams["page_name"] = "payment_method"
                                eventParams["popup_name"] = "server"
                                eventParams["action_type"] = "stay"
                                eventParams["error_code"] = errorCode
                                eventParams.putAll(params)
                                EventTracker25.logEvent("tiktokec_popup_click", eventParams)
                            }

                            else -> {}
                        }
                    }
                }


                // For FROM_OSP, "quit" is logged with confirmResult true. Other sources log only
                // when errorCode equals the string form of ERROR_CODE_UNBIND. onDismiss runs even
                // when errorCode is null.
                1 -> {
                    if (errorCode != null) {
                        when (source) {
                            OrderSource.FROM_OSP -> trackPopupClick(
                                eventTracker,
                                "server",
                                "quit",
                                errorCode,
                                null,
                                params,
                                true
                            )

                            else -> if (errorCode == PayHelper.helper.ERROR_CODE_UNBIND.toString())
                                PaymentEventLogger.logPopupClick("ongoing_payment_notice", "no")
                        }
                    }
                    onDismiss()
                }


                // "retry" logs the same way as type 1, with "yes" in place of "no". The action's
                // fetchInfo is then handed to onAction2, which may receive null.
                2 -> {


                    if (errorCode != null) {
                        when (source) {
                            OrderSource.FROM_OSP -> trackPopupClick(
                                eventTracker,
                                "server",
                                "retry",
                                errorCode,
                                null,
                                params,
                                true
                            )

                            else -> if (errorCode == PayHelper.helper.ERROR_CODE_UNBIND.toString())
                                PaymentEventLogger.logPopupClick("ongoing_payment_notice", "yes")
                        }
                    }
                    onAction2?.invoke(buttonActionInfo?.fetchInfo)
                }

                // Logs "enter" for FROM_OSP and then opens the schema. A blank schema silently
                // does nothing.
                3 -> {
                    if (errorCode != null && source == OrderSource.FROM_OSP) {
                        trackPopupClick(eventTracker, "server", "enter", errorCode, null, params, false)
                    }
                    tryOpenSchema()
                }

                // Unlike type 3, the popup is dismissed only when the schema route actually
                // opened. Otherwise a toast is shown and the popup stays.
                4 -> {
                    if (errorCode != null && source == OrderSource.FROM_OSP) {
                        trackPopupClick(eventTracker, "server", "enter", errorCode, null, params, true)
                    }
                    if (tryOpenSchema()) {
                        onDismiss()
                    } else {
                        val toast = ToastBuilder2(context)
                        toast.setText(R.string.sg8)
                        toast.show()
                    }
                }

                5 -> {
                    if (errorCode != null && source == OrderSource.FROM_OSP) {
                        trackPopupClick(eventTracker, "server", "enter", errorCode, null, params, false)
                    }
                    onAction5?.invoke()
                }

                6 -> {
                    if (errorCode != null && source == OrderSource.FROM_OSP) {
                        trackPopupClick(eventTracker, "server", "enter", errorCode, null, params, false)
                    }
                    onAction6?.invoke()
                }

                7 -> {
                    if (source == OrderSource.FROM_DOUBLE_PAYMENT && errorCode == PayHelper.helper.ERROR_CODE_BIND.toString())
                        PaymentEventLogger.logPopupClick("paid_successfully_notice", "yes")
                    onAction7?.invoke()
                }

                // Logging here does not depend on source. When errorCode equals the string form of
                // ERROR_CODE_REDIRECT, the popup name "first_order_buy_alone_error" is logged with
                // action "buy_alone". Any other non-null code logs a server "quit".
                8 -> {
                    if(errorCode != null) {
                        if (errorCode == PayHelper.helper.ERROR_CODE_REDIRECT.toString()) {
                            trackPopupClick(
                                eventTracker,
                                "first_order_buy_alone_error",
                                "buy_alone",
                                errorCode,
                                null,
                                params,
                                false
                            )
                        } else {
                           trackPopupClick(eventTracker, "server", "quit", errorCode, null, params, false)
                        }
                    }
                    // When fetchInfo carries an eventName, that name is broadcast with an empty
                    // JSON object as payload before dismissing.
                    buttonActionInfo?.fetchInfo?.eventName?.let {
                        ServiceManager.get()
                            .getService(IEventCenter::class.java)
                            .sendEvent(it, "{}")
                    }
                    onDismiss()
                }

                // The schema goes to onAction9 whenever it is non-null, even when blank, which
                // differs from tryOpenSchema's check.
                9 -> {
                    trackPopupClick(eventTracker, "server", null, errorCode ?: "", null, params, false)
                    buttonActionInfo?.schema?.let { onAction9?.invoke(it) }
                }

                // The location info is serialized to JSON and broadcast as ec_osp_location_event.
                // Nothing is sent when it is null.
                10 -> {
                    trackPopupClick(eventTracker, "server", null, errorCode ?: "", null, params, false)
                    val locationInfo = buttonActionInfo?.locationInfo
                    if (locationInfo != null) ServiceManager.get().getService(IEventCenter::class.java)
                        .sendEvent("ec_osp_location_event", JsonMapUtils6.toJson(locationInfo))
                }

                // Types 13 and 14 run their callback first and then close the dialog through the
                // holder, not through onDismiss.
                13 -> {
                    onAction13?.invoke()
                    holder.getDialog().dismiss(null)
                }

                14 -> {
                    onAction14?.invoke()
                    holder.getDialog().dismiss(null)
                }

                // The tracker is called directly, with no fallback, so nothing is logged when
                // eventTracker is null.
                15 -> {
                    onAction15?.invoke()
                    eventTracker?.trackPopupClick(errorCode = errorCode, payParams = params, confirmResult = true)
                }

                // The callback runs before logging here, the reverse of types 9 and 10.
                16 -> {
                    onAction16?.invoke()
                    trackPopupClick(eventTracker, "server", null, errorCode ?: "", null, params, false)
                }

            }
        }
    }

    /**
     * The companion lets trackPopupClick be called without a handler instance. Most of the logging
     * above goes through it, though not the FROM_DOUBLE_PAYMENT and PaymentEventLogger calls.
     */
    companion object {
        // Uses the shared tracker when no tracker instance is supplied
        fun trackPopupClick(
            eventTracker: EventTracker26?,
            popupName: String?,
            actionType: String?,
            errorCode: String?,
            detail: String?,
            payParams: Map<String, Any?>? = null,
            confirmResult: Boolean = false,
        ) {
            // Both targets receive the same arguments unchanged, with payParams and confirmResult
            // passed by name.
            if (eventTracker != null) {
                eventTracker.trackPopupClick(
                    popupName,
                    actionType,
                    errorCode,
                    detail,
                    payParams = payParams,
                    confirmResult = confirmResult
                )
            } else {
                EventTracker25.trackPopupClick(
                    popupName,
                    actionType,
                    errorCode,
                    detail,
                    payParams = payParams,
                    confirmResult = confirmResult
                )
            }
        }
    }
}
