/*
 * Keeps process-wide state for filling saved payment instruments into an ad landing page shown in
 * a WebView, and sends the signed requests that fetch them. autofill is the entry point: it checks
 * that payment, login and feature flags allow it, works out the uid, loads or requests a client
 * certificate, starts a domain query when no base URL is known, and then asks for the list of
 * valid instruments. queryValidPiList and fillCardNumber share one pattern: resolve the uid,
 * return from a per-uid cache if possible, and stop while baseUrl is null or the certificate is
 * empty. Otherwise they build an ECIES-signed form body with risk info and post it, and the
 * results go to callback objects on the main scheduler. The other methods log timings and
 * outcomes, report a failed fill to the user, and push payment info through the helper's event
 * bridge.
 */
package app.ui

import callback.ValidPiListCallback
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.webkit.WebView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.keva.Keva
import com.bytedance.pns.crypto.Ecies
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoFillInfo
import com.ss.android.ugc.aweme.autofill.api.MaskInstrumentInfo
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.probe.IProbeService
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

object AutofillPipoManager {
    /**
     * Set to true when queryValidPiList starts, and set back to false only when that method
     * actually sends its request, so it stays true after a cache hit or a missing prerequisite.
     */
    @JvmField
    var isLoading = false
    /**
     * Set to true when a stored certificate is found for the uid, and to false just before a
     * certificate fetch task is submitted.
     */
    @JvmField
    var certPending = false
    /**
     * autofill sets this to true after requesting the certificate and clears it only on the path
     * that starts the domain query.
     */
    @JvmField
    var queryPending = false
    /**
     * Reset to null whenever autofill sees a different uid; both query methods send nothing while
     * it is null and use it as the API base.
     */
    @JvmField
    var baseUrl: String? = null
    /**
     * Goes into biz_content, the signing string and the form body, and is cleared together with
     * baseUrl when the uid changes.
     */
    @JvmField
    var merchantId: String? = null
    @JvmField
    var enabled = false
    /**
     * The uid from the last autofill call. It starts as null, so the first call always runs the
     * reset branch.
     */
    @JvmField
    var currentUid: String? = null
    /**
     * One shared dialog. fillCardNumber creates a new one only when none is showing, and
     * autofillError dismisses it.
     */
    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Reloaded from the Keva repo on every requestCert; it is an empty string when nothing is
     * stored for the uid.
     */
    @JvmField
    var certificate: String? = null
    /**
     * One key pair for the whole process: every request sends its clientPk and is signed with it.
     */
    @JvmField
    val ecies: Ecies = Ecies.create()

    /**
     * Masked instruments keyed by uid. A present entry makes queryValidPiList skip the network,
     * and fillCardNumber must find the chosen instrument here.
     */
    @JvmField
    val instrumentCache = HashMap<String, List<MaskInstrumentInfo>>()

    /**
     * Keyed by uid, then by instrumentId. A hit lets fillCardNumber answer with code 1 and send no
     * request.
     */
    @JvmField
    val fillInfoCache = HashMap<String, HashMap<String, AdAutofillPipoFillInfo>>()

    /**
     * Read only by getCertState, which maps it to the value the caller sees.
     */
    @JvmField
    var certState = -1
    @JvmField
    val lazyConfig = Lazies.of(AutofillLambdas.get(17))

    /**
     * Turns the probe service's map into the risk_info JSON. It returns that string for the
     * caller's signing message and also stores it in obj.
     */
    @JvmStatic
    fun buildRiskInfo(obj: JSONObject, adWebModel: AdWebModel?): String {
        val service = pluggableSpi(IProbeService::class.java)
        val hashMapCollectProbeInfo = service?.collectProbeInfo()

        // Ad context is added only when both the model and the probe map exist; a missing URL or
        // ad field is stored as an empty string.
        if (adWebModel != null && hashMapCollectProbeInfo != null) {
            val url = adWebModel.url
            hashMapCollectProbeInfo["landing_page_url"] = url ?: ""

            val currentUrl = adWebModel.currentUrl
            hashMapCollectProbeInfo["pi_autofill_url"] = currentUrl ?: ""

            hashMapCollectProbeInfo["advid"] = adWebModel.awemeRawAd?.advId ?: ""

            hashMapCollectProbeInfo["creative_plan_id"] = adWebModel.awemeRawAd?.creativeIdStr ?: ""
        }

        // Falls back to "{}" when there is no probe service or when serialization returns null.
        val riskInfoJson = if (hashMapCollectProbeInfo != null) {
            JsonCodec.toJson(hashMapCollectProbeInfo) ?: "{}"
        } else "{}"
        hashMapCollectProbeInfo?.let { obj.put("risk_info", JsonCodec.toJson(it)) }

        return riskInfoJson
    }

    /**
     * Each gate returns quietly. The order is the payment gate, a logged-in uid, the account
     * logout flag plus the canAutofill and payment settings, and finally the feature flag.
     */
    @JvmStatic
    fun autofill(canAutofill: Boolean, webView: WebView?, stage: Int, adWebModel: AdWebModel?) {
        val ok = AdPaymentGate.isAllowed()
        if (!ok) return
        val userService = ServiceManager.get().getService(IUserService::class.java)
        val user = userService?.currentUser
        if (user == null || user.uid == null) return
        val isLoggedOut = ServiceManager.get().getService(IAccountService::class.java).battleTeamResult.isLoggedOut
        if (isLoggedOut || !canAutofill || !AutofillHelper.isPaymentEnabled()) return
        val featureEnabled = AdFeatureFlags.isEnabled()
        if (!featureEnabled) return
        val userService2 = ServiceManager.get().getService(IUserService::class.java)
        val user2 = userService2?.currentUser
        // A missing user service, user or uid falls back to "default", so signed-out states share
        // the "default" cache entries.
        val uid = if (userService2 == null || user2 == null || user2.uid == null) {
            "default"
        } else {
            user2.uid
        }

        // A new uid drops the previous user's endpoint and merchant, which forces a fresh domain
        // query below.
        if (!TextUtils.equals(uid, currentUid)) {
            baseUrl = null
            merchantId = null
            currentUid = uid
        }

        // The certificate step comes first, with no domain and no ready callback, so its fetch
        // task runs without async loading.
        requestCert(webView, uid, stage, null, null, adWebModel)
        queryPending = true

        // A domain lookup runs only when no base URL is known; its start time is passed to both
        // callbacks.
        val isBaseUrlEmpty = !StringParser.isNotEmpty(baseUrl)
        if (isBaseUrlEmpty) {
            val logger1 = AdLoggerImpl()
            val event = AdAutofillLogger.EVENT_DOMAIN_QUERY
            val payload = AutofillLogPayload(stage, 8)
            logger1.log(event, payload)
            val time = System.currentTimeMillis()
            queryPending = false
            AutofillApiFactory.createApi()
                .pipoDomainQuery
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.main())
                .subscribe(
                    DomainSuccessCallback(webView, stage, adWebModel, time),
                    DomainErrorCallback(time, stage),
                )
        }

        // Called on every pass; it does nothing until baseUrl and a non-empty certificate are both
        // present.
        queryValidPiList(webView, stage, adWebModel)
    }

    @JvmStatic
    fun requestCert(
        webView: WebView?,
        uid: String,
        stage: Int,
        domain: String?,
        onCertReady: Function2<*, *, *>?,
        adWebModel: AdWebModel?,
    ) {
        // Certificates are stored per uid in the "autofill_pipo_cert" repo.
        val keva = Keva.getRepo("autofill_pipo_cert")
        certificate = keva.getString(uid, "")
        // A stored certificate is reused; otherwise a new one is requested via CSR.
        val hasCert = StringParser.isNotEmpty(certificate)
        // A stored non-empty certificate ends the method with no network work.
        if (hasCert) {
            certPending = true
            return
        }
        val logger2 = AdLoggerImpl()
        val certEvent = AdAutofillLogger.EVENT_CERT_REQUEST
        val certPayload = AutofillLogPayload(stage, 5)
        logger2.log(certEvent, certPayload)
        val certTime = System.currentTimeMillis()
        // These headers request a certificate through a CSR whose subject joins the uid and the
        // server device id, for example uid 42 and device 7 give "CN=42+7".
        val certHeaders = LinkedHashMap<String, String>().also { headers ->
            headers["x-ttnet-protocol-handler"] = "1"
            headers["x-ttnet-action-cert-act"] = "csr"
            headers["x-ttnet-action-cert-csr-info"] = buildString {
                append("CN=")
                append(uid)
                append('+')
                append(AppLog.getServerDeviceId())
            }
        }

        // True only when a domain is given and stage is 3 or 4, so calls from autofill (domain
        // null) always get false.
        val asyncLoading = domain != null && (stage == 3 || stage == 4)
        certPending = false

        val task = PipoCertFetchTask(
            certHeaders,
            uid,
            BooleanHolder().also { it.element = asyncLoading },
            webView,
            stage,
            domain,
            adWebModel,
            onCertReady,
            certTime,
        )

        // The fetch runs on a background executor, so the certificate is not ready when this
        // method returns.
        ExecutorHolder.executor().submit(task)
    }

    @JvmStatic
    fun fillCardNumber(
        webView: WebView?,
        instrumentId: String?,
        stage: Int,
        adWebModel: AdWebModel?,
        callback: Function2<AdAutofillPipoFillInfo, Int, Unit>?,
    ) {
        // A null id returns without invoking the callback.
        if (instrumentId == null) return

        val userService = ServiceManager.get().getService(IUserService::class.java)
        val user = userService?.currentUser
        val uid = if (userService == null || user == null || user.uid == null) {
            "default"
        } else {
            user.uid
        }

        // A cache hit answers the callback with code 1 and skips the dialog and the network.
        val cachedFill = fillInfoCache[uid]?.get(instrumentId)
        if (cachedFill != null) {
            if (callback != null) {
                callback.invoke(cachedFill, 1)
            }
            return
        }

        // Each missing prerequisite from here on returns without invoking the callback.
        if (baseUrl == null) return

        val cert = certificate ?: return
        if (cert.isEmpty()) return

        val instruments = instrumentCache[uid] ?: return

        var selectedInstrument: MaskInstrumentInfo? = null
        // No break: if several instruments share the id, the last one wins.
        for (inst in instruments) {
            if (inst.instrumentId == instrumentId) {
                selectedInstrument = inst
            }
        }
        if (selectedInstrument == null) return

        val logger2 = AdLoggerImpl()
        val fillEvent = AdAutofillLogger.EVENT_CARD_NUMBER_REQUEST
        val fillPayload = AutofillLogPayload(stage, 6)
        logger2.log(fillEvent, fillPayload)
        val startTime = System.currentTimeMillis()
        // The dialog appears only when there is a callback and a WebView to anchor it, and only if
        // none is already showing.
        if (callback != null && webView != null) {
            val loading = loadingDialog
            val isShowing = loading != null && loading.isShowing
            if (!isShowing) {
                val ctx = webView.context
                loadingDialog = if (ctx != null) {
                    LoadingDialog(ctx).apply {
                        setProgressEnabled(false)
                        setMessage(R.string.kki)
                        setCancelable(false)
                        setShowProgress(false)
                    }
                } else null
                // With no context, loadingDialog becomes null and nothing is shown.
                loadingDialog?.let { ViewUtils.showDialog(it) }
                val timeoutHandler = BPEAHandler(Looper.getMainLooper())
                // After 8000 ms the dismiss runnable runs on the main looper, whether or not the
                // request has finished.
                val timeout = 8000L
                ViewUtils.postDelayed(timeout, timeoutHandler, DismissDialogRunnable.INSTANCE)
            }
        }

        val domainBaseUrl = baseUrl ?: return

        // The API variant for the base URL is chosen by ConstantHolder's lazy flag.
        val fillApi = if (ConstantHolder.lazyValue.value) {
            AutofillApiFactory.createApiWithBaseUrl(domainBaseUrl)
        } else {
            AutofillApiFactory.createLegacyApi(domainBaseUrl)
        }

        val clientDomain = buildString {
            append("https://uid.").append(uid).append(".com")
        }
        val pipoUserId = selectedInstrument.pipoUserId

        val fillPayloadObj = JSONObject()
        fillPayloadObj.put("merchant_id", merchantId)
        fillPayloadObj.put("merchant_user_id", uid)
        fillPayloadObj.put("pipo_user_id", pipoUserId)
        val riskInfo = buildRiskInfo(fillPayloadObj, adWebModel)
        val receivedPk = ecies.clientPk
        fillPayloadObj.put("client_pk", receivedPk)
        fillPayloadObj.put("instrument_id", instrumentId)

        // Key-value pairs joined by "&" in ascending key order; risk_info uses the same string
        // that buildRiskInfo placed in the payload.
        val signingMessage = buildString {
            append("client_pk=").append(receivedPk)
                .append("&instrument_id=").append(instrumentId)
                .append("&merchant_id=").append(merchantId)
                .append("&merchant_user_id=").append(uid)
                .append("&pipo_user_id=").append(pipoUserId)
                .append("&risk_info=").append(riskInfo)
        }
        val signature = ecies.sign(signingMessage)
        fillPayloadObj.put("sign", signature)

        val requestTime = System.currentTimeMillis()
        // A new formatter per call gives a UTC timestamp in yyyy-MM-dd'T'HH:mm:ss'Z' form.
        val timeFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val requestTimeStr = timeFormatter.format(Date(requestTime))
        // Only the JSON biz_content is URL-encoded; merchantId and the timestamp are appended as
        // they are.
        val encodedBizContent = URLEncoder.encode(ViewUtils.toJsonString(fillPayloadObj), "UTF-8")
        val formBody = buildString {
            append("biz_content=").append(encodedBizContent)
                .append("&merchant_id=").append(merchantId)
                .append("&request_time=").append(requestTimeStr)
        }

        // The certificate and the uid-based domain go with the request, and results are delivered
        // on the main scheduler to the success and error callbacks.
        fillApi.getCardNumber(
            clientDomain,
            cert,
            "application/x-www-form-urlencoded; charset=utf-8",
            MimeBodies.create(null, formBody)
        )
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.main())
            .subscribe(
                CardNumberCallback(uid, instrumentId, callback, webView, startTime, stage),
                CardNumberErrorCallback(
                    uid,
                    webView,
                    callback,
                    instrumentId,
                    adWebModel,
                    startTime,
                    stage,
                ),
            )
    }

    @JvmStatic
    fun autofillError(webView: WebView?, onResult: Function2<*, *, *>?) {
        // With no callback, nothing happens, including the dialog dismissal.
        if (onResult == null) return
        @Suppress("UNCHECKED_CAST")
        val resultCallback = onResult as Function2<Any?, Int, Any?>
        // A null result with code 0 tells the caller the fill failed.
        resultCallback.invoke(null, 0)

        val dialog = loadingDialog
        if (dialog != null) {
            dialog.dismiss()
            DialogRegistry.remove(dialog)
        }
        if (webView != null) {
            val toastMaker = ToastBuilder(webView)
            toastMaker.setText(R.string.n0a)
            toastMaker.setLongDuration(true)
            toastMaker.show()
        }
    }

    @JvmStatic
    fun getCertState(): Int {
        val enabled = AutofillHelper.isPaymentEnabled()
        // Payment disabled gives 1 whatever certState holds; otherwise -1 gives 3, 0 gives 2 and
        // any other value gives 0.
        return when {
            !enabled -> 1
            certState == -1 -> 3
            certState == 0 -> 2
            else -> 0
        }
    }

    @JvmStatic
    fun queryValidPiList(webView: WebView?, stage: Int, adWebModel: AdWebModel?) {
        isLoading = true

        val userService = ServiceManager.get().getService(IUserService::class.java)
        val user = userService?.currentUser
        val uid = if (userService == null || user == null || user.uid == null) {
            "default"
        } else {
            user.uid
        }

        // Once a uid's instruments are cached, this method never sends the list request again for
        // that uid.
        val cachedInstruments = instrumentCache[uid]
        if (cachedInstruments != null) return

        if (baseUrl == null) return

        val cert = certificate ?: return
        if (cert.isEmpty()) return

        isLoading = false
        val listEvent = AdAutofillLogger.EVENT_PI_LIST_REQUEST
        val listPayload = AutofillLogPayload(stage, 7)
        AdLoggerImpl().log(listEvent, listPayload)
        val requestTime = System.currentTimeMillis()
        val domainBaseUrl = baseUrl ?: return

        val fillApi = if (ConstantHolder.lazyValue.value) {
            AutofillApiFactory.createApiWithBaseUrl(domainBaseUrl)
        } else {
            AutofillApiFactory.createLegacyApi(domainBaseUrl)
        }

        val clientDomain = buildString {
            append("https://uid.").append(uid).append(".com")
        }

        // The signing string below holds client_pk, merchant_id, merchant_user_id and risk_info in
        // ascending key order.
        val sigPayload = JSONObject()
        sigPayload.put("merchant_id", merchantId)
        sigPayload.put("merchant_user_id", uid)
        val receivedPk = ecies.clientPk
        sigPayload.put("client_pk", receivedPk)

        val riskInfo = buildRiskInfo(sigPayload, adWebModel)
        val signingMessage = buildString {
            append("client_pk=").append(receivedPk)
                .append("&merchant_id=").append(merchantId)
                .append("&merchant_user_id=").append(uid)
                .append("&risk_info=").append(riskInfo)
        }

        val signature = ecies.sign(signingMessage)
        Ecies.verify(signingMessage, signature)
        sigPayload.put("sign", signature)

        val requestTimeValue = System.currentTimeMillis()
        val timeFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        val requestTimeString = timeFormatter.format(Date(requestTimeValue))
        val encodedBizContent = URLEncoder.encode(ViewUtils.toJsonString(sigPayload), "UTF-8")
        val formBody = buildString {
            append("biz_content=").append(encodedBizContent)
                .append("&merchant_id=").append(merchantId)
                .append("&request_time=").append(requestTimeString)
        }

        fillApi.getValidPiList(
            clientDomain,
            cert,
            "application/x-www-form-urlencoded; charset=utf-8",
            MimeBodies.create(null, formBody),
        )
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.main())
            .subscribe(
                ValidPiListCallback(stage, requestTime, webView, adWebModel, uid, 0),
                ValidPiListCallback(stage, requestTime, webView, adWebModel, uid, 1),
            )
    }

    @JvmStatic
    fun logDuration(
        stage: Int,
        result: Int,
        startTimeNanos: Long,
        requestTime: Long,
    ) {
        // startTimeNanos must come from elapsedRealtimeNanos; for example, 2,500,000 ns elapsed is
        // logged as 2500 µs.
        val elapsedNanos = SystemClock.elapsedRealtimeNanos() - startTimeNanos
        val durationMicros = elapsedNanos / 1000L
        AdLoggerImpl().log(AdAutofillLogger.EVENT_REQUEST_DURATION, DurationLogPayload(stage, durationMicros, result, requestTime))
    }

    @JvmStatic
    fun logEvent(
        startTime: Long,
        stage: Int,
        result: String?,
        errorMessage: String?,
        success: Boolean,
    ) {
        val userService = ServiceManager.get().getService(IUserService::class.java)
        val user = userService?.currentUser
        // The result event uses the same "default" uid fallback as the request methods.
        val uid = if (userService == null || user == null || user.uid == null) {
            "default"
        } else {
            user.uid
        }
        val evt = EventLogPayload(stage, result, startTime, errorMessage, uid, success)
        AdLoggerImpl().log(AdAutofillLogger.EVENT_AUTOFILL_RESULT, evt)
    }

    @JvmStatic
    fun logRequestResult(
        manager: AutofillPipoManager,
        event: AutofillEvent,
        startTime: Long,
        stage: Int,
        success: Boolean,
        errorCode: String?,
        errorMessage: String?,
    ) {
        // The final flag in the payload is always false.
        AdLoggerImpl().log(event, RequestResultPayload(errorMessage, startTime, success, errorCode, stage, false))
    }

    @JvmStatic
    fun updatePaymentInfo(paymentInfo: JSONArray?) {
        val obj = JSONObject()
        // A null array is replaced by the string "[]"; the event is sent only when an event bridge
        // exists.
        obj.put("payment_info", paymentInfo ?: "[]")
        val bridge = AutofillHelper.eventBridge
        if (bridge != null) {
            bridge.sendEvent(obj, "update_pipo_payment_info")
        }
    }
}
