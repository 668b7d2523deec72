/*
 * Dispatches the web bridge events "update", "autofill" and "notNow", whose details come as a JSON
 * string in params.params. When AdPaymentGate is enabled, it records each event through
 * AutofillHelper, runs the autofill action or moves a submitted card to the front of the saved
 * payment list, and on "notNow" stores a per-user flag, rejects autofill in the tracked WebView
 * and marks per-request caches. When the gate is off, it only drives AutofillManager2. Several
 * paths reply with code 1 through the callback, while others, such as "update" without a view,
 * return without calling it.
 */
package app.ui

import Y.WebViewResetRunnable
import android.os.Looper
import android.webkit.WebView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.KevaImpl
import com.bytedance.mt.protector.impl.JSONArrayProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.autofill.AdPaymentList
import com.ss.android.ugc.aweme.autofill.AdPaymentModel
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import org.json.JSONArray
import org.json.JSONObject

class AutofillBridgeHandler : AutofillBaseHandler() {
    override fun handle(
        model: XBaseParamModel,
        callback: CompletionBlock<AutofillResultModel>,
        type: BridgeType
    ) {
        val params = model as AutofillParamModel
        // A null params string leaves jsonParams null, so every later opt call yields null through
        // safe calls; a malformed string makes the JSONObject constructor throw.
        val jsonParams = params.params?.let { str: String ->
            JSONObject(str)
        }
        val infoJson = jsonParams?.optJSONObject("info")
        StringBuilderUtils.release(
            StringBuilderUtils.newBuilder().append("info string").append(jsonParams?.optJSONObject("info"))
                .append("   ").append(jsonParams?.optString("info"))
        )
        if (AdPaymentGate.isEnabled()) {
            var autofillFields: List<String>? = null
            var sessionId: String? = null
            // optInt returns 0 for a missing key, so these are null only when jsonParams itself is
            // null.
            val infoType: Int? = jsonParams?.optInt("infoType")
            val popupType: Int? = jsonParams?.optInt("popupType")
            // The same key is read twice: it is parsed into a model here for card matching, and
            // kept as a JSONObject at 249 for recordAutofillEvent.
            val paymentInfo: AdPaymentModel? = JsonUtils.parse<AdPaymentModel>(
                jsonParams?.optString("paymentInfo"),
                AdPaymentModel::class.java
            )
            val paymentJson: JSONObject? = jsonParams?.optJSONObject("paymentInfo")
            val contactJson: JSONObject? = jsonParams?.optJSONObject("contactInfo")
            // This defaults to false when the key or the whole JSON object is missing.
            val setDefaultPayment: Boolean = jsonParams?.optBoolean("setDefaultPayment", false) ?: false
            if (jsonParams != null) {
                // The shared AutofillHelper.autofillFields is replaced only when the array is
                // present; otherwise the earlier value stays.
                val autofillFieldsArray: JSONArray? = jsonParams.optJSONArray("autofill_fields")
                if (autofillFieldsArray != null) {
                    val n: Int = autofillFieldsArray.length()
                    val v: ArrayList<String> = ArrayList<String>(n)

                    for (j in 0 until n) {
                        v.add(JSONArrayProtectorUtils.getString(autofillFieldsArray, j))
                    }

                    autofillFields = v
                    AutofillHelper.autofillFields = autofillFields
                }

                // optString never returns null, so sessionId is non-null whenever jsonParams
                // exists.
                sessionId = jsonParams.optString("autofillSessionId")
            }

            when (params.eventName) {
                "update" -> {
                    // The first argument is false for "update" and "notNow" and true for
                    // "autofill"; only "autofill" passes the field list and session id.
                    AutofillHelper.recordAutofillEvent(
                        false, infoType, paymentJson,
                        true, 0, null, null, null
                    )

                    val view2 = IBridgeSdkContext?.view
                    if (view2 != null && jsonParams != null) {
                        // op 0 or 1 runs the autofill action, and the last flag is true only for
                        // op 0. For example, refer 3 with op 0 passes true, true and true for the
                        // three trailing flags, while refer 2 passes false for the first one.
                        if (jsonParams.optInt("op") == 0 || jsonParams.optInt("op") == 1) {
                            AutofillHelper.handleAutofillAction(
                                view2,
                                AdSourceType.AD,
                                infoType,
                                popupType,
                                contactJson,
                                paymentInfo,
                                setDefaultPayment,
                                jsonParams.optInt("refer") != 2,
                                jsonParams.optInt("refer") == 3,
                                jsonParams.optInt("op") == 0
                            ) { secretKey: String, secretIv: String ->
                                val resultModel = AutofillResultModel().apply {
                                    this.code = 1
                                    this.secretKey = secretKey
                                    this.secretIv = secretIv
                                }
                                // For op 0 or 1, the callback is answered only from inside this
                                // lambda, using the key and IV that handleAutofillAction supplies.
                                callback.onSuccess(resultModel, "")
                            }
                        }
                        // op 2 makes the submitted card the default; all of its outcomes end in a
                        // code 1 reply.
                        if (jsonParams.optInt("op") == 2) {
                            if (paymentInfo != null) {
                                val paymentListModel: AdPaymentList? =
                                    AutofillHelper.getPaymentList()
                                if (paymentListModel != null) {
                                    val payments: List<AdPaymentModel>? = paymentListModel.getList()
                                    if (payments != null && payments.isNotEmpty()) {
                                        val elements: ArrayList<Any> = ArrayList<Any>()
                                        for (element in paymentListModel.getList()) {
                                            elements.add(element)
                                        }

                                        // Find the stored card that matches the submitted one
                                        var defaultItem: AdPaymentModel? = null
                                        // A stored card matches only when both card number and
                                        // expiry time equal the submitted ones, and the first
                                        // match wins.
                                        for (element in elements) {
                                            val obj = element as AdPaymentModel
                                            if (obj.getCardNumber() == paymentInfo.getCardNumber() &&
                                                obj.getExpiryTime() == paymentInfo.getExpiryTime()
                                            ) {
                                                defaultItem = obj
                                                break
                                            }
                                        }
                                        // When no saved card matches, it replies at once and
                                        // returns, so the list is neither saved nor logged.
                                        if (defaultItem == null) {
                                            val resultModel = BridgeModelFactory.create(
                                                AutofillResultModel::class.java,
                                                null
                                            ) as AutofillResultModel
                                            resultModel.code = 1
                                            callback.onSuccess(resultModel, "")
                                            return
                                        }

                                        // Move the matching card to the front of the list
                                        paymentListModel.getList().remove(defaultItem)
                                        // The match is removed and reinserted at index 0, then
                                        // persisted and logged as a set-default event; for
                                        // example, saved cards [A, B, C] with B matching become
                                        // [B, A, C].
                                        ListProtector.add(
                                            paymentListModel.getList(),
                                            0,
                                            defaultItem
                                        )
                                        AutofillHelper.savePaymentList(paymentListModel)
                                        val autofillAdLogger: BaseEventLogger =
                                            AdLoggerImpl()
                                        val eventName =
                                            AdAutofillLogger.setDefaultPaymentEvent
                                        autofillAdLogger.log(eventName)
                                    }
                                }
                            }

                            // This is reached when paymentInfo is null, no list or an empty list
                            // is stored, or after the reorder.
                            val resultModel = BridgeModelFactory.create(
                                AutofillResultModel::class.java,
                                null
                            ) as AutofillResultModel
                            resultModel.code = 1
                            callback.onSuccess(resultModel, "")
                        }
                    }
                }

                "autofill" -> {
                    AutofillHelper.recordAutofillEvent(
                        true, infoType, paymentJson,
                        true, 0, null, autofillFields, sessionId
                    )
                    val resultModel = BridgeModelFactory.create(
                        AutofillResultModel::class.java,
                        null
                    ) as AutofillResultModel
                    resultModel.code = 1
                    callback.onSuccess(resultModel, "")
                }

                "notNow" -> {
                    // When the flag is 1, it stores true under the current user's uid followed by
                    // "onceAutofillDialog" in the "autofill_info" repo, using "default" as the uid
                    // when no user is available.
                    if ((AutofillKevaSettings.enableSetKevaFlag.value as Number).toInt() == 1) {
                        val repo = KevaImpl.getRepo("autofill_info", 1)
                        val builder = StringBuilderUtils.newBuilder()
                        val uid = ServiceManager.get().getService(IUserService::class.java)
                            ?.getCurrentUser()?.uid ?: "default"
                        repo.storeBoolean(
                            StringBuilderUtils.release(
                                builder.append(uid).append("onceAutofillDialog")
                            ), true
                        )
                    }

                    AutofillHelper.recordAutofillEvent(
                        false, infoType, paymentJson,
                        true, 0, null, null, null
                    )
                    val requestId: String
                    // Without a JSON object, requestId is "" and refer is null, so the cache
                    // marking below is skipped; with one, a missing refer reads as 0.
                    val refer: Int?
                    if (jsonParams != null) {
                        requestId = jsonParams.optString("requestId", "")
                        refer = jsonParams.optInt("refer")
                    } else {
                        refer = null
                        requestId = ""
                    }

                    // The WebView comes from a weak reference and may be gone. If present,
                    // RejectAutofillJs is evaluated or queued, and a WebViewResetRunnable is
                    // posted on the main looper 1000 ms later.
                    if (AutofillConfig.isEnable.value as Boolean) {
                        val webView = AutofillHelper.webViewRef?.get() as WebView?
                        if (webView != null) {
                            JsInjectRegistry.evaluateOrQueue(
                                webView,
                                RejectAutofillJs()
                            )
                            val mainHandler = BPEAHandler(Looper.getMainLooper())
                            val resetTask: Runnable = WebViewResetRunnable(webView, 8)
                            ViewUtils5.postDelayed(1000L, mainHandler, resetTask)
                        }
                    }

                    // refer 0 marks ocrEnabledCache and sessionFlagCache, while refer 1 marks
                    // submittedFlagCache and fieldFilledCache, which AutofillAdLogHandler reads to
                    // log dialogResult 3. infoType 2 sets both caches of the pair. For example,
                    // refer 1 with infoType 0 sets only submittedFlagCache for that request, and
                    // an infoType outside 0 to 2 sets nothing.
                    if (requestId.isNotEmpty() && refer != null) {
                        if (refer.toInt() == 0) {
                            if (infoType != null) {
                                when (infoType) {
                                    0 -> AutofillHelper.ocrEnabledCache[requestId] = true
                                    1 -> AutofillHelper.sessionFlagCache[requestId] = true
                                    2 -> {
                                        AutofillHelper.ocrEnabledCache[requestId] = true
                                        AutofillHelper.sessionFlagCache[requestId] = true
                                    }
                                }
                            }
                        } else if (refer.toInt() == 1 && infoType != null) {
                            when (infoType) {
                                0 -> AutofillHelper.submittedFlagCache[requestId] = true
                                1 -> AutofillHelper.fieldFilledCache[requestId] = true
                                2 -> {
                                    AutofillHelper.submittedFlagCache[requestId] = true
                                    AutofillHelper.fieldFilledCache[requestId] = true
                                }
                            }
                        }
                    }

                    // In this branch, "notNow" replies with code 1 whether or not any cache was
                    // written.
                    val resultModel = BridgeModelFactory.create(
                        AutofillResultModel::class.java,
                        null
                    ) as AutofillResultModel
                    resultModel.code = 1
                    callback.onSuccess(resultModel, "")
                }
            }
        } else {
            // With the gate off, only "update" can answer the callback, and it does so from the
            // dialog's lambda; "autofill" and "notNow" only change AutofillManager2 state.
            when (params.eventName) {
                "update" -> {
                    AutofillManager2.setAutofillState(false)
                    val view = IBridgeSdkContext?.view
                    if (view != null) {
                        // The comparisons go through safe calls, so a null jsonParams gives true
                        // for refer != 2 and false for refer == 3 and op == 0.
                        AutofillManager2.showAutofillDialog(
                            view, infoJson,
                            jsonParams?.optInt("refer") != 2,
                            jsonParams?.optInt("refer") == 3, jsonParams?.optInt("op") == 0
                        ) { secretKey: String, secretIv: String ->
                            val resultModel = AutofillResultModel().apply {
                                this.code = 1
                                this.secretKey = secretKey
                                this.secretIv = secretIv
                            }
                            callback.onSuccess(resultModel, "")
                        }
                    }
                }

                "autofill" -> AutofillManager2.setAutofillState(true)
                "notNow" -> {
                    AutofillManager2.setAutofillState(false)
                    // Unlike the gated branch, a missing JSON object passes a null requestId
                    // rather than "", together with a null refer, to handleNotNow.
                    val requestId3: String?
                    val refer3: Int?
                    if (jsonParams != null) {
                        requestId3 = jsonParams.optString("requestId", "")
                        refer3 = jsonParams.optInt("refer")
                    } else {
                        refer3 = null
                        requestId3 = null
                    }

                    AutofillManager2.handleNotNow(refer3, requestId3)
                }
            }
        }
    }
}
