/*
 * Builds analytics events for payment pages and sends them through PipoServices' network service.
 * Each log method copies the caller's params, adds fixed keys such as page_name, and takes the
 * event name from config when config exists and returns one, else a default rd_pipo_ name. All of
 * them end in logEvent. logEvent layers common params, then any one-shot extra params for the
 * current thread, then the event's own params, and lets an optional callback rename, rewrite or
 * drop the event.
 */
package app.ui

class PipoEventReporter(private val config: CommonParamsProvider4? = null): app.ui.CashierRequest {
    /**
     * Extra params are per thread and used once: the next logEvent on the same thread merges and
     * clears them, so later events never see them.
     */
    private val extraParams = ThreadLocal<Map<String, String>?>()
    /**
     * Public and settable directly as well as through setCallback; when non-null it replaces the
     * plain send.
     */
    var callback: ((String, Map<String, String>) -> Pair<String, Map<String, String>>?)? = null


    /**
     * Sends params at once as an rd_pipo_cashier_exception event; nothing is kept for later
     * events.
     */
    override fun setCommonParams(params: Map<String, String>) {
        logEvent("rd_pipo_cashier_exception", params)
    }


    override fun setGlobalParams(params: Map<String, String>) {
        logEvent("rd_pipo_general_debug", params)
    }


    override fun setCallback(callback: (String, Map<String, String>) -> Pair<String, Map<String, String>>?) {
        this.callback = callback
    }


    override fun setExtraParams(params: Map<String, String>) {
        extraParams.set(params)
    }


    override fun logEvent(name: String, params: Map<String, String>) {
        // Later putAll calls win on duplicate keys. With common {a=1}, extra {a=2} and params
        // {a=3}, the sent map has a=3, and LinkedHashMap keeps each key's first-insertion
        // position.
        val final = LinkedHashMap<String, String>()
        config?.getCommonParams()?.let { final.putAll(it) }
        extraParams.get()?.let {
            final.putAll(it)
            extraParams.set(null)
        }
        final.putAll(params)
        // The callback is read into a local once, so the null check and the call use the same
        // function.
        val transform = callback
        if (transform != null) {
            // A null result from the callback drops the event
            val mapped = transform(name, final)
            if (mapped != null) {
                PipoServices.getNetworkService().onEventV3(mapped.first, mapped.second)
            }
            return
        }
        PipoServices.getNetworkService().onEventV3(name, final)
    }


    override fun logPageEnter(pageName: String, attributes: Map<String, String>) {
        val finalParams = LinkedHashMap<String, String>()
        finalParams.putAll(attributes)
        // page_name is written after the caller's attributes, so it overrides any page_name they
        // passed.
        finalParams["page_name"] = pageName
        val eventName = config?.getOsVersion() ?: "rd_pipo_enter_page"
        logEvent(eventName, finalParams)
    }


    override fun logSimple(eventName: String, params: Map<String, String>) {
        val finalParams = LinkedHashMap<String, String>()
        finalParams.putAll(params)
        finalParams["page_name"] = eventName
        finalParams["module_name"] = "payment_method"
        val event = config?.getModuleShowEvent() ?: "rd_pipo_module_show"
        logEvent(event, finalParams)
    }


    override fun logPopupClick(eventName: String, action: String, params: Map<String, String>) {
        val finalParams = LinkedHashMap<String, String>()
        finalParams.putAll(params)
        finalParams["page_name"] = eventName
        finalParams["popup_name"] = action
        val actualEvent = config?.getRegion() ?: "rd_pipo_popup_click"
        logEvent(actualEvent, finalParams)
    }


    override fun logInputResult(eventName: String, actionData: String, params: Map<String, String>) {
        val final = LinkedHashMap<String, String>()
        final.putAll(params)
        final["page_name"] = eventName
        final["input_box_name"] = actionData
        val event = config?.getChannel() ?: "rd_pipo_input_result"
        logEvent(event, final)
    }


    override fun logFailure(eventName: String, actionData: String, params: Map<String, String>) {
        val finalParams = LinkedHashMap<String, String>()
        finalParams.putAll(params)
        finalParams["page_name"] = eventName
        finalParams["input_box_name"] = actionData
        val actualEvent = config?.getAppId() ?: "rd_pipo_input_click"
        logEvent(actualEvent, finalParams)
    }


    override fun logPayment(eventName: String, actionData: String, params: Map<String, String>) {
        val final = LinkedHashMap<String, String>()
        final.putAll(params)
        final["page_name"] = eventName
        final["popup_name"] = actionData
        val event = config?.getCountryCode() ?: "rd_pipo_popup_show"
        logEvent(event, final)
    }


    override fun logResult(eventName: String, actionData: String, isLoading: Boolean?, params: Map<String, String>) {
        val finalParams = LinkedHashMap<String, String>()
        finalParams.putAll(params)
        finalParams["page_name"] = eventName
        finalParams["button_name"] = actionData
        if (isLoading != null) {
            // A null isLoading leaves is_full_screen out; true gives "1" and false gives "0".
            finalParams["is_full_screen"] = if (isLoading) "1" else "0"
        }
        val event = config?.getLanguage() ?: "rd_pipo_button_show"
        logEvent(event, finalParams)
    }


    override fun logDuration(stayTimeMs: Long, eventName: String, params: Map<String, String>, actionData: String) {
        val final = LinkedHashMap<String, String>()
        final.putAll(params)
        final["page_name"] = eventName
        final["input_box_name"] = actionData
        // stay_time is the millisecond count as decimal text, e.g. 1500 becomes "1500".
        final["stay_time"] = stayTimeMs.toString()
        val actualEvent = config?.getDurationEvent() ?: "rd_pipo_input_staytime"
        logEvent(actualEvent, final)
    }


    override fun logCheckout(eventName: String, actionData: String, isLoading: Boolean?, params: Map<String, String>) {
        val finalParams = LinkedHashMap<String, String>()
        finalParams.putAll(params)
        finalParams["page_name"] = eventName
        finalParams["button_name"] = actionData
        if (isLoading != null) {
            finalParams["is_full_screen"] = if (isLoading) "1" else "0"
        }
        val event = config?.getClickEvent() ?: "rd_pipo_button_click"
        logEvent(event, finalParams)
    }


    override fun logTiming(stayTimeMs: Long, eventName: String, keyAction: String, params: Map<String, String>, isSuccess: Boolean) {
        val final = LinkedHashMap<String, String>()
        final.putAll(params)
        final["page_name"] = eventName
        final["stay_time"] = stayTimeMs.toString()
        final["quit_type"] = keyAction
        // quit_type carries keyAction as given; is_load_data is "1" on success and "0" otherwise.
        final["is_load_data"] = if (isSuccess) "1" else "0"
        val actualEvent = config?.getSessionId() ?: "rd_pipo_stay_page"
        logEvent(actualEvent, final)
    }
}
