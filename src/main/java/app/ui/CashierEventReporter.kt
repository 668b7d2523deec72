/*
 * Tracks cashier pay flows by CashierKey in shared collections on this singleton and reports each
 * flow's outcome once. queryPageInfo marks a key as started, stores the current ActionTarget2 and
 * opens a trace session. The notifyPay* entry points log, add a scene/reason note to the request's
 * cached params, and all pass a result code to notifyPayEvent. notifyPayEvent drops repeats using
 * finishedKeys, clears query tracking and stores a result payload. It then calls reportPayResult,
 * which ends the trace session only for keys that queryPageInfo started.
 */
package app.ui

import app.runnable.PayCompleteRunnable
import android.os.Looper
import android.text.TextUtils
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.gson.n
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import kotlin.jvm.internal.AwS587S0100000_25
import org.json.JSONObject

object CashierEventReporter {
    /**
     * Last ActionTarget2 passed to queryPageInfo. isFinished reads its configuration and
     * reportPayResult merges its baseParams, so a newer session replaces what earlier keys will
     * report.
     */
    var currentState: ActionTarget2? = null;
    val payInfoByKey= HashMap<CashierKey, PayParams>()
    /**
     * Keys whose trace session was started by queryPageInfo. reportPayResult ends a session only
     * for keys in this list and then removes them, so each start is ended at most once.
     */
    val startedKeys= ArrayList<CashierKey>()
    /**
     * Delayed completion tasks posted by notifyPayComplete. A second delayed complete for the same
     * key replaces the map entry, but the first task stays posted on the handler.
     */
    val pendingCompletions= LinkedHashMap<CashierKey, Runnable>()
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Keys that have already produced a pay event; isFinished checks this list to drop repeats.
     */
    val finishedKeys= ArrayList<CashierKey>()
    /**
     * Read by isQuerying; notifyPayEvent removes a key once its event is handled.
     */
    val queryingKeys = ArrayList<CashierKey>()
    /**
     * PayResultQuery.finishWith removes a key from this list after it reports a failed query.
     */
    val reportedKeys= ArrayList<CashierKey>()

    /**
     * Returns true only when the key has a non-empty payRequestId or notificationId and is already
     * in finishedKeys. A key with both ids null or empty is never treated as finished, so every
     * event for it goes through.
     */
    fun isFinished(key: CashierKey): Boolean {
            val state = currentState
            // Duplicate check is skipped when the configuration disables it
            if (state?.configuration?.optimizeDisabled == true) {
                return false
            }
            return (!TextUtils.isEmpty(key.payRequestId) || !TextUtils.isEmpty(key.notificationId)) && finishedKeys.contains(key)
    }

    /**
     * Uses the same id rule as isFinished, but checks queryingKeys instead.
     */
    fun isQuerying(key: CashierKey): Boolean {
        return (!TextUtils.isEmpty(key.payRequestId) || !TextUtils.isEmpty(key.notificationId)) && queryingKeys.contains(
            key
        )
    }

    fun isNotQuerying(key: CashierKey): Boolean {
        return !isQuerying(key)
    }

    /**
     * Reports result 0 first and then logs. The log line is written even when notifyPayEvent drops
     * the event as a duplicate.
     */
    fun notifyPaySuccess(key: CashierKey) {
        notifyPayEvent(key, 0, null as Int?, null as String?, null as OEError?)
        val builder =
            StringBuilderUtils.newBuilder().append("notify pay succ: ").append(key)
        CashierLogger.forTag("Cashier")
            .log(4, StringBuilderUtils.toText(builder))
    }

    /**
     * Logs, reports result 2, and then adds a pay cancel note with the scene and reason to the
     * request's cached params.
     */
    fun notifyPayCancel(
        key: CashierKey,
        scene: String,
        reason: String
    ) {
        val builder = StringBuilderUtils.newBuilder().append("notify pay cancel: ")
        builder.append(key)
        builder.append(",scene: ")
        builder.append(scene)
        builder.append(", reason: ")
        builder.append(reason)
        CashierLogger.forTag("Cashier").log(
            4,
            StringBuilderUtils.toText(builder)
        )
        notifyPayEvent(key, 2, null as Int?, null as String?, null as OEError?)

        // Any exception from the params cache is swallowed, so it never reaches the caller after
        // the event has been sent.
        try {
            val request = CashierParamsCache.forRequest(key.payRequestId)
            val value = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("scene: ").append(scene).append(", reason: ").append(reason)
            )
            // With scene back and reason user, the value is "scene: back, reason: user".
            val pairs = arrayOf(Pair("item", "pay cancel"), Pair("value", value))
            request.setGlobalParams(mapOfPairs(*pairs))
        } catch (e: Throwable) { }
    }

    /**
     * Starts tracking a pay flow. Adds the key to startedKeys once, makes state the currentState,
     * and starts the trace session with state's base params plus page_name and type.
     */
    fun queryPageInfo(
        pageName: String,
        key: CashierKey,
        state: ActionTarget2
    ) {
        val list = startedKeys
        if (!list.contains(key)) {
            list.add(key)
        }
        currentState = state
        val baseParams = LinkedHashMap<String, String>()
        baseParams.putAll(state.baseParams())
        baseParams["page_name"] = pageName
        // Type is 1 only for the page named secondary_payment_method; any other page name gives 0.
        baseParams["type"] =
            (if (pageName == "secondary_payment_method") 1 else 0).toString()
        // The session is looked up by payRequestId, or by an empty string when it is null.
        // reportPayResult builds the same PayRequestFlow to end it.
        TraceSessionRegistry.sessionFor(
            PayRequestFlow(
                if (key.payRequestId != null) key.payRequestId else ""
            )
        ).start(baseParams, AwS587S0100000_25(key, 341))
    }

    /**
     * Reports result 3, either at once or by posting a task after delay milliseconds.
     */
    fun notifyPayComplete(
        key: CashierKey,
        delay:Long,
        scene: String,
        reason: String
    ) {
        val builder =
            StringBuilderUtils.newBuilder().append("notify pay complete: ").append(key)
        builder.append(",scene: ")
        builder.append(scene)
        builder.append(", reason: ")
        builder.append(reason)
        CashierLogger.forTag("Cashier").log(4, StringBuilderUtils.toText(builder));
        // A delay of 0 or less sends the event immediately. A positive delay posts a
        // PayCompleteRunnable on the main handler and records it in pendingCompletions.
        if (delay > 0) {
            val completion = PayCompleteRunnable(key, 99)
            pendingCompletions.put(key, completion)
            ViewUtils5.postDelayed(delay, mainHandler, completion)
        } else {
            notifyPayEvent(key, 3, null as Int?, null as String?, null as OEError?)
        }
        // The params note is written at once, before any delayed task runs.
        try {
            val request = CashierParamsCache.forRequest(key.payRequestId)
            val value = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("scene: ").append(scene).append(", reason: ").append(reason)
            )
            val pairs = arrayOf(Pair("item", "pay complete"), Pair("value", value))
            request.setGlobalParams(mapOfPairs(*pairs))
        } catch (e: Throwable) { }
    }

    /**
     * Every outcome passes through here. After logging, it either records a duplicate note and
     * stops, or marks the key finished and emits the result.
     */
    fun notifyPayEvent(key: CashierKey, result: Int, errorCode: Int?, errorMsg: String?, oeError: OEError?) {
        val builder =
            StringBuilderUtils.newBuilder().append("notify pay event: ").append(key)
        builder.append(", result: ")
        builder.append(result)
        CashierLogger.forTag("Cashier").log(
            4,
            StringBuilderUtils.toText(builder)
        )
        // A repeat event for a finished key only adds a "dup pay_event" note to the request params
        // and returns. The first result reported for a key wins.
        if (isFinished(key)) {
            val request = CashierParamsCache.forRequest(key.payRequestId)
            val value = StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("dup pay_event for ").append(key))
            val pairs = arrayOf(Pair("item", "notify_pay_event"), Pair("value", value))
            request.setGlobalParams(mapOfPairs(*pairs))
            return
        }
        // The key moves from querying to finished, and its entry in QueryFlowRegistry.flows is
        // removed using the key's string form.
        finishedKeys.add(key)
        queryingKeys.remove(key)
        val builder2 = StringBuilderUtils.newBuilder().append("endPayQuery ")
        builder2.append(key)
        CashierLogger.forTag("Cashier").log(4, StringBuilderUtils.toText(builder2))
        QueryFlowRegistry.flows.remove(key.toString())
        // The payload holds pay_request_id, notification_id and result. It adds error_msg,
        // error_code, oe_code and oe_message only when they are non-null, and its string form is
        // saved under pipo_pay_result.
        val jsonObject = n()
        jsonObject.LJJII("pay_request_id", key.payRequestId)
        jsonObject.LJJII("notification_id", key.notificationId)
        jsonObject.LJJIFFI(result, "result")
        if (errorMsg != null) {
            jsonObject.LJJII("error_msg", errorMsg)
        }
        if (errorCode != null) {
            jsonObject.LJJII("error_code", errorCode.toString())
        }
        if (oeError != null) {
            val oeCode = oeError.oeCode
            if (oeCode != null) {
                jsonObject.LJJII("oe_code", oeCode)
            }
            val oeMessage = oeError.oeMessage
            if (oeMessage != null) {
                jsonObject.LJJII("oe_message", oeMessage)
            }
        }
        val payload = jsonObject.toString()
        WeakCacheStore().putJson("pipo_pay_result", payload)
        // reportPayResult gets null for oeError and internalErrorCode, so the OE fields appear
        // only in the stored payload.
        reportPayResult(key, result, errorCode, errorMsg, null as OEError?, null as String?)

    }

    /**
     * Ends the trace session opened by queryPageInfo. It does nothing for keys not in startedKeys
     * and removes the key afterwards, so a second call for the same key does nothing.
     */
    fun reportPayResult(
        key: CashierKey,
        result: Int,
        errorCode: Int?,
        errorMsg: String?,
        oeError: OEError?,
        internalErrorCode: String?
    ) {
        val list = startedKeys
        if (list.contains(key)) {
            // Result is set before currentState's base params are merged in, so a "result" entry
            // in those params would replace it.
            val baseParams = LinkedHashMap<String, String>()
            baseParams["result"] = result.toString()
            val state = currentState
            if (state != null) {
                baseParams.putAll(state.baseParams())
            }
            if (errorMsg != null) {
                baseParams["error_msg"] = errorMsg
            }
            if (errorCode != null) {
                baseParams["error_code"] = errorCode.toString()
            }
            if (oeError != null) {
                val oeCode = oeError.oeCode
                if (oeCode != null) {
                    baseParams["oe_code"] = oeCode
                }
                val oeMessage = oeError.oeMessage
                if (oeMessage != null) {
                    baseParams["oe_message"] = oeMessage
                }
            }
            if (internalErrorCode != null) {
                baseParams["internal_error_code"] = internalErrorCode
            }
            // Set to "1" when PayBindFlowOptimizer reports the pay-and-bind optimization as
            // enabled, otherwise "0".
            baseParams["is_middle_page_optimize"] =
                (if (PayBindFlowOptimizer.isPayAndBindFlowOptEnabled()) "1" else "0")
            TraceSessionRegistry.sessionFor(
                PayRequestFlow(
                    if (key.payRequestId != null) key.payRequestId else ""
                )
            ).end(baseParams, AwS587S0100000_25(key, 340))
            list.remove(key)
            val builder =
                StringBuilderUtils.newBuilder().append("report pay result: ")
            builder.append(key)
            builder.append(", params: ")
            builder.append(baseParams)
            CashierLogger.forTag("Cashier").log(
                4,
                StringBuilderUtils.toText(builder)
            )
        }
    }

    /**
     * Turns the optional JSON errorDetail into an OEError, adds a pay error note to the request
     * params, and then reports result 1 with the code and message.
     */
    fun notifyPayError(
        key: CashierKey,
        code:Int ,
        errorMsg: String?,
        scene: String? = null,
        reason: String? = null,
        errorDetail: String? = null
    ) {
        val builder =
            StringBuilderUtils.newBuilder().append("notify pay err: ").append(code)
        builder.append(", ")
        builder.append(errorMsg)
        builder.append(", ")
        builder.append(key)
        CashierLogger.forTag("Cashier").log(
            4,
            StringBuilderUtils.toText(builder)
        )
        // A missing detail is parsed as an empty object. optString then returns empty strings for
        // oe_code and oe_message, not null.
        var detail = errorDetail
        if (errorDetail == null) {
            detail = "{}"
        }
        var oeError :OEError
        try {
            val detailJson = JSONObject(detail)
            oeError = OEError(detailJson.optString("oe_code"), detailJson.optString("oe_message"))
        } catch (e: Exception) {
            ErrorReporter22.report(e)
            oeError = OEError(null as String?, null as String?)
        }
        try {
            val request = CashierParamsCache.forRequest(key.payRequestId)
            val value = StringBuilderUtils.toText(
                StringBuilderUtils.newBuilder().append("scene: ").append(scene).append(", reason: ").append(reason)
            )
            val pairs = arrayOf(Pair("item", "pay error"), Pair("value", value))
            request.setGlobalParams(mapOfPairs(*pairs))
        } catch (e: Throwable) { }
        // The event is sent after the params note, whereas cancel and complete send their events
        // before writing the note.
        notifyPayEvent(key, 1, code, errorMsg, oeError)
    }
}
