/*
 * Keeps each user's autofill data (contact info JSON, saved payment cards and two on/off switches)
 * and connects it to ad landing pages shown in web views. Contact info is cached in
 * contactInfoCache and stored encoded in the "autofill_info" Keva repo. Payment lists are
 * encrypted by PaymentCipher and cached in paymentListCache, and switches are stored under the uid
 * plus a suffix. injectAutofillScript records the web view, ad JSON and url in shared fields and
 * pushes the state built by fillAutofillState into the page. handlePopupResult, sendAutofillChange
 * and the logging methods reuse those fields, so they reach a page only after an injection. Saves
 * go through handleAutofillAction to a server call and local storage, then show toasts and log
 * events.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.KevaImpl
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ad.experiment.AdAutofillJsConfigExp
import com.ss.android.ugc.aweme.autofill.AdAutofillV2Model
import com.ss.android.ugc.aweme.autofill.AdPaymentList
import com.ss.android.ugc.aweme.autofill.AdPaymentModel
import com.ss.android.ugc.aweme.autofill.AutofillDetailInfo
import com.ss.android.ugc.aweme.autofill.api.AdAutofillGetResponse
import com.ss.android.ugc.aweme.autofill.api.AdAutofillPipoFillInfo
import com.ss.android.ugc.aweme.autofill.model.AdAutofillModel
import com.ss.android.ugc.aweme.autofill.setting.AdAutofillConfigSettings
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.web.experiment.AutofillPrefillConfigExp
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

object AdAutofillTracker {

    @JvmField val ocrEnabledCache = HashMap<String, Boolean>()
    @JvmField val sessionFlagCache = HashMap<String, Boolean>()
    @JvmField val submittedFlagCache = HashMap<String, Boolean>()
    @JvmField val fieldFilledCache = HashMap<String, Boolean>()

    /**
     * A single mutable parameter object shared by every logging path. Each method overwrites only
     * some of its fields before handing it to a logger, so values set earlier, such as url and
     * firstPage from injection, carry into later events unless a call replaces them.
     */
    @JvmField val logParams = AdDetailInfo2()

    /**
     * In-memory contact JSON keyed by uid. saveContactInfo fills it, and so does
     * getContactInfoString after a storage read. A null or empty entry counts as missing, so the
     * getter falls back to Keva.
     */
    @JvmField val contactInfoCache = HashMap<String, String?>()
    /**
     * Decrypted payment lists keyed by uid. getPaymentList trusts an entry only when its list is
     * non-empty; an empty cached list makes it read storage again.
     */
    @JvmField val paymentListCache = HashMap<String, AdPaymentList>()
    /**
     * When the entry for the current uid is true, reportAutofillEvent returns before fetching any
     * data.
     */
    @JvmField val popupShownByUid = HashMap<String, Boolean>()
    /**
     * Holds the value last written by setContactSwitch. isContactEnabled honours it only while
     * cachedContactSwitchUid matches the current uid, so switching accounts falls back to stored
     * values.
     */
    @JvmField var cachedContactSwitch: Boolean? = null
    /**
     * Written by setPaymentSwitch and by the first stored read in isPaymentEnabled, and paired
     * with cachedPaymentSwitchUid in the same way as the contact switch.
     */
    @JvmField var cachedPaymentSwitch: Boolean? = null
    private var cachedContactSwitchUid: String? = null
    private var cachedPaymentSwitchUid: String? = null
    /**
     * Weak, so this process-wide object does not keep a page alive. Every reader null-checks it,
     * and once the view is collected the page-facing calls simply do nothing.
     */
    @JvmField var webViewRef: WeakReference<WebView>? = null
    /**
     * Ad JSON from the latest injection. Its "cid" and "log_extra" values tag later log events;
     * when it is null those become empty strings.
     */
    @JvmField var adInfo: JSONObject? = null
    /**
     * Contact field names wanted by the page. getContactInfoFields locks on the list while
     * iterating it. Null or empty makes both contact outputs empty.
     */
    @JvmField var autofillFields: List<String>? = ArrayList()
    /**
     * Replaced on every injection, with null when no context is passed. handlePopupResult hides
     * the banner through it.
     */
    @JvmField var sparkContext: SparkContext? = null
    @JvmField var lynxSparkContext: SparkContext? = null
    @JvmField var paymentOrContactEnabled = true
    @JvmField var currentUrl: String? = ""
    @JvmField var autofillActive: Boolean = false

    @JvmStatic
    fun injectAdAutofill(kitView: KitView, webModel: AdWebModel) {
        // Only WebView instances get the script. registerOnly is true, so the script is registered
        // rather than run and no inject event is logged; the web model supplies both the ad JSON
        // and the creative info.
        if (kitView is WebView) {
            injectAutofillScript(
                kitView, webModel.adInfoMethodObj, webModel.requestId, webModel.url, webModel, true
            )
        }
    }

    @JvmStatic
    fun hasContactChanges(contactJson: String?): Boolean {
        // A null string means no changes. Malformed JSON makes the JSONObject constructor throw
        // JSONException, which is not caught here.
        if (contactJson == null) return false
        return getChangedFields(JSONObject(contactJson)) != null
    }

    /**
     * Compares every key of json with the stored contact info using optString, so a key missing
     * from storage counts as "". Example: stored {"email":"a"} and input {"email":"a","city":"x"}
     * give {"city":"x"}. Returns null when nothing differs or the input has no keys.
     */
    @JvmStatic
    fun getChangedFields(json: JSONObject): JSONObject? {
        val cached = getContactInfoString()
        // With no stored contact, the comparison runs against an empty object, so every non-empty
        // input field counts as changed.
        val cachedObj = if (!cached.isNullOrEmpty()) JSONObject(getContactInfoString() ?: "") else JSONObject()
        val keys = json.names() ?: return null
        val changed = JSONObject()
        for (i in 0 until keys.length()) {
            val field = keys.optString(i)
            if (!TextUtils.equals(cachedObj.optString(field), json.optString(field))) {
                changed.put(field, json.optString(field))
            }
        }
        return if (changed.length() != 0) changed else null
    }

    /**
     * Merges json into a fresh copy of the stored contact info: differing keys are overwritten and
     * keys only in storage are kept. Example: stored {"a":"1","b":"2"} plus input {"b":"3"} give
     * {"a":"1","b":"3"}. Nothing is persisted here.
     */
    @JvmStatic
    fun getChangedContactInfo(json: JSONObject?): JSONObject? {
        val cached = getContactInfoString()
        val cachedObj = if (!cached.isNullOrEmpty()) JSONObject(getContactInfoString() ?: "") else JSONObject()
        // A null or keyless input returns the stored copy as is, which can be an empty object.
        // Only the merged path turns an empty result into null.
        if (json == null) return cachedObj
        val keys = json.names() ?: return cachedObj
        if (keys.length() == 0) return cachedObj
        for (i in 0 until keys.length()) {
            val field = keys.optString(i)
            if (!TextUtils.equals(cachedObj.optString(field), json.optString(field))) {
                cachedObj.put(keys.optString(i), json.optString(keys.optString(i)))
            }
        }
        return if (cachedObj.length() == 0) null else cachedObj
    }

    /**
     * Decides whether the ad page may autofill, logs that decision, and then either runs the
     * stored script with the placeholders filled in or hands a JS provider to JsInjectRegistry.
     * With registerOnly true the provider is only registered; with false the inject event is
     * logged and the script is run.
     */
    @JvmStatic
    fun injectAutofillScript(
        view: WebView,
        json: JSONObject?,
        requestId: String?,
        url: String? = "",
        creativeInfo: CreativeInfo2?,
        registerOnly: Boolean? = false,
        context: SparkContext? = null,
        eventSource: String? = null
    ) {
        // Missing ad JSON, request id or creative info ends silently before any shared state
        // changes. Preview mode and about:blank pages are skipped too.
        if (json == null || requestId == null || creativeInfo == null) return
        if (creativeInfo.isPreviewMode()) return
        if (url != null && url.startsWith("about:blank", false)) return
        // These assignments run before the canFill check, so a page that cannot autofill still
        // replaces the shared context, url and adInfo.
        sparkContext = context
        paymentOrContactEnabled = isPaymentEnabled() || isContactEnabled()
        currentUrl = url
        adInfo = json
        // The script template is stored in Keva under "autofill_v2_js". When none is stored it is
        // "", and both canAutofill and the evaluate branch below depend on that.
        val script = KevaImpl.getRepo("autofill_info", 1).getString("autofill_v2_js", "")
        val fields = getFilledFieldNames() ?: "[]"
        val enable = creativeInfo.autofillEnable()
        var failReason = getAutofillFailReason(enable)
        val canFill = canAutofill(script, creativeInfo.autofillEnable())
        // failReason is -1 when the user is eligible. Otherwise it is the code from
        // getAutofillFailReason, except that an empty script with the "opt_autofill_js_inject"
        // setting off forces 6. Example: gate on, logged in, unrestricted, creative enabled and
        // both switches off gives 4, or 6 if the script is also empty and the setting is false.
        if (getAutofillFailReason(creativeInfo.autofillEnable()) == -1) {
            failReason = -1
        } else if (script.isEmpty() && !BaseSettings.getPrimaryProvider().getBoolean(31744, "opt_autofill_js_inject", true, false)) {
            failReason = 6
        }
        logParams.url = url
        // canFill can be true even when failReason is not -1, because canAutofill also accepts the
        // all-inject flag.
        logParams.autofillResult = if (canFill) 1 else 0
        logParams.fieldsJson = fields.toString()
        logParams.failReason = failReason.toString()
        if (canFill) {
            // contactSwitch is logged as 1 when the contact switch is off. paymentSwitch is the 0,
            // 1 or 2 status from getPaymentInfoStatus.
            logParams.contactSwitch = (if (!isContactEnabled()) 1 else 0).toString()
            logParams.paymentSwitch = getPaymentInfoStatus().toString()
        } else {
            logParams.contactSwitch = null
            logParams.paymentSwitch = null
        }
        logParams.firstPage = creativeInfo.getIsFirstPage()
        // Logs only when registerOnly is exactly false. A null value skips this event yet still
        // takes the evaluate branch below, because it is not true either.
        if (registerOnly == false) {
            val adLogger = InternalLogicSet(logParams)
            val logKey = AutofillInjectEvent.EVENT
            // optString returns "" for a missing key.
            val adUri = json.optString("cid") ?: ""
            val logExtra = json.optString("log_extra") ?: ""
            adLogger.logAd(logKey, adUri, logExtra, null) { params ->
                params.put("is_first_page", creativeInfo.getIsFirstPage()).put("autofill_id", eventSource)
            }
        }
        if (!canFill) return
        // json is the same object stored in adInfo and passed in by the caller, so the added "url"
        // is visible through both.
        json.put("url", url)
        val autoFillInfo = JSONObject()
        fillAutofillState(autoFillInfo, creativeInfo.autofillEnable())
        // The flag is sent only in style mode 2 and only when the creative reports a value,
        // converted with toInt.
        if (AutofillStyleConfig.MODE.value == 2) {
            val activeAd = creativeInfo.isAutofillNoneffective()
            if (activeAd != null) {
                autoFillInfo.put("isAutofillNoneffective", activeAd.toInt())
            }
        }
        val extraData = JSONObject()
        extraData.put("first_page", creativeInfo.getIsFirstPage())
        extraData.put("iabContainerId", creativeInfo.getIABMessageSessionId())
        val loginModel = creativeInfo.getIABLoginModel()
        // Login fields are added only when a login model with a non-null id exists. A missing type
        // or method becomes "".
        if (loginModel != null && loginModel.getLoginId() != null) {
            extraData.put("login_id", creativeInfo.getIABLoginModel()?.getLoginId() ?: "")
            extraData.put("login_type", creativeInfo.getIABLoginModel()?.getLoginType() ?: "")
            extraData.put("login_method", creativeInfo.getIABLoginModel()?.getLoginMethod() ?: "")
        }
        val paymentModel = creativeInfo.getIABPaymentModel()
        // Payment fields are added only when the payment model has a non-null node status; other
        // missing values become "".
        if (paymentModel != null && paymentModel.getNodeStatus() != null) {
            extraData.put("payment_id", creativeInfo.getIABPaymentModel()?.getPaymentId() ?: "")
            extraData.put("payment_type", creativeInfo.getIABPaymentModel()?.getPaymentType() ?: "")
            extraData.put("payment_method", creativeInfo.getIABPaymentModel()?.getPaymentMethod() ?: "")
            extraData.put("trigger_source", creativeInfo.getIABPaymentModel()?.getTriggerSource() ?: "")
            extraData.put("node_status", creativeInfo.getIABPaymentModel()?.getNodeStatus() ?: "")
        }
        // The view is remembered only after canFill passes, so a page that cannot autofill leaves
        // the earlier reference in place.
        webViewRef = WeakReference(view)
        val payload = JSONObject()
        // Each of the three values is itself a JSON string, not a nested object, so the page must
        // parse each one separately.
        payload.put("adInfo", json.toString())
        payload.put("autoFillInfo", autoFillInfo.toJsonString())
        payload.put("extraData", extraData.toJsonString())
        val jsonString = payload.toJsonString()
        // The first enabled flag wins, in this order: JS platform, all-inject flag, prefill
        // experiment, "ad_autofill_ai_info_enable" setting, AiInfoConfig, AutofillConfig, then
        // JsInjectProviderC as the fallback. Every provider gets the same payload string.
        val provider: JsInjectProvider2 = if (AdAutofillJsConfigExp.CONFIG.value.useJsPlatform) {
            FixedUrlHandler(jsonString)
        } else {
            if (AutofillInjectJsFlag.isAutofillAllInjectJsEnabled()) {
                ConstantUriResponse(jsonString)
            } else {
                if (AutofillPrefillConfigExp.isEnabled()) {
                    ConstantUriResponseC(jsonString)
                } else {
                    if (SettingsManager.LIZ("ad_autofill_ai_info_enable", false)) {
                        ConstantUriResponseB(jsonString)
                    } else {
                        if ((AiInfoConfig.ENABLED.value as Boolean)) {
                            JsInjectProviderA(jsonString)
                        } else {
                            if (AutofillConfig.isAutofillEnabled()) {
                                JsInjectProviderB(jsonString)
                            } else {
                                JsInjectProviderC(jsonString)
                            }
                        }
                    }
                }
            }
        }
        // The factory provider is used only on the register path. The provider chosen above is
        // used only when evaluating through the registry.
        val factoryProvider = AutofillJsFactory.createProvider(creativeInfo, jsonString)
        if (registerOnly == true) {
            JsInjectRegistry.register(factoryProvider)
        } else {
            if (!AdAutofillJsConfigExp.CONFIG.value.useJsPlatform && StringParser.isNotEmpty(script)) {
                view.evaluateJavascript(script.replace("\"/** adInfo **/\"", json.toString(), true).replace("\"/** autoFillInfo **/\"", autoFillInfo.toJsonString(), true).replace("\"/** extraData **/\"", extraData.toJsonString(), true), AutofillScriptCallback)
            } else {
                JsInjectRegistry.evaluateOrQueue(view, provider)
            }
        }
    }

    /**
     * Runs after the page's autofill popup closes. When fill is set it logs the fill and either
     * hands a payment fill to the Pipo check or sends the data back to the page. It then closes
     * the popup for scene 0, and for any type other than 1 it hides the banner.
     */
    @JvmStatic
    fun handlePopupResult(
        fill: Boolean, type: Int?, json: JSONObject?, fillAll: Boolean, scene: Int, currentKey: String?,
        fields: List<String>?, sessionId: String?
    ) {
        val view = webViewRef?.get()
        // Without a live view nothing reaches the page, but the banner hide at the end still runs.
        if (view != null) {
            if (fill) {
                logParams.actionType = type
                val adLogger = InternalLogicSet(logParams)
                val logKey = AutofillEventKey.FILL
                val adUri = adInfo?.optString("cid") ?: ""
                val logExtra = adInfo?.optString("log_extra") ?: ""
                adLogger.logAd(logKey, adUri, logExtra, null) { params ->
                    params.put("scene", scene).put("autofill_session_id", sessionId)
                }
                // The web model comes from the hybrid context only when the view is a WebKitView
                // backed by a SparkContext; otherwise it is null.
                val adWebModel = if (view is WebKitView) {
                    val hybridContext = view.getHybridContext()
                    if (hybridContext is SparkContext) hybridContext.LJ(AdWebModel::class.java) else null
                } else {
                    null
                }
                val instrumentId = json?.optString("instrumentId")
                var handledByPipo = false
                if (type != null) {
                    // Every payment fill (type 1) logs the instrument id and uid, whether or not
                    // an id is present.
                    if (type == 1) {
                        val userService = ServiceManager.get().getService(IUserService::class.java)
                        val uid = userService?.getCurrentUser()?.getUid()
                        val paymentLogger = InternalLogicSet(logParams)
                        paymentLogger.logAd(PaymentInfoEvent.EVENT, adInfo?.optString("cid") ?: "", adInfo?.optString("log_extra")
                            ?: "", null) { params ->
                            params.put("instrument_id", instrumentId).put("uid", uid)
                        }
                    }
                    // A payment fill with an instrument id is finished by AutofillPipoManager
                    // through PipoPaymentCallback, so the direct callback below is skipped for it.
                    if (type == 1 && StringParser.isNotEmpty(instrumentId)) {
                        AutofillPipoManager.checkPipoPayment(view, instrumentId, 5, adWebModel, PipoPaymentCallback(json, view, type, fillAll, currentKey, fields, sessionId))
                        handledByPipo = true
                    }
                }
                if (!handledByPipo) {
                    // For payment fills, when the cardholder-name setting is on, names from the
                    // stored contact info are attached as "fillInfo". A null json receives
                    // nothing.
                    if (BaseSettings.getPrimaryProvider().getBoolean(31744, "iab_support_cardholder_name", true, false) && type != null && type == 1) {
                        val fillInfo = AdAutofillPipoFillInfo(null, null, null, null)
                        fillCardholderName(fillInfo)
                        json?.put("fillInfo", JSONObject(JsonParser2.toJson(fillInfo)))
                    }
                    sendAutofillCallback(view, type, json, if (fillAll) 1 else 0, scene, currentKey, fields, sessionId)
                }
            }
            // Scene 0 closes the page popup whether or not a fill happened. When the bridge switch
            // is off the global close function is called directly; otherwise the call is queued
            // through the registry.
            if (scene == 0) {
                if (!JsBridgeSwitch.isEnabled()) {
                    view.evaluateJavascript("window.__AutoFillPopupClose__()", PopupCloseCallback)
                } else {
                    JsInjectRegistry.evaluateOrQueue(view, CloseAutofillPopupJs())
                }
            }
        }
        // Null or any type except 1 hides the banner, even when the view is gone.
        if (type != 1) {
            sparkContext?.LJ(AutofillBannerHost::class.java)?.hide()
        }
    }

    @JvmStatic
    fun reportAdAutofill(triggerType: String?) {
        // Does nothing without a logged-in user, and fetches with no request key and no web model.
        val uid = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()?.getUid()
        if (uid != null) {
            fetchAutofillData(null, triggerType, AdSourceType.AD, uid, null)
        }
    }

    /**
     * Returns the first check that fails: 0 when the payment gate is off, 1 with no user uid, 2
     * for a restricted account, 3 when the creative disables autofill, and 4 when both switches
     * are off. -1 means eligible. Order matters: a restricted user with autofill disabled gets 2.
     */
    @JvmStatic
    fun getAutofillFailReason(autofillEnable: Boolean): Int {
        if (!AdPaymentGate.isEnabled()) return 0
        val uid = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()?.getUid() ?: return 1
        return if (ServiceManager.get().getService(IAccountService::class.java).getAccountRestriction().isRestricted()) {
            2
        } else if (!autofillEnable) {
            3
        } else if (isPaymentEnabled() || isContactEnabled()) {
            -1
        } else {
            4
        }
    }

    @JvmStatic
    fun sendAutofillChange(changeFrom: String?) {
        // Does nothing unless autofill config is on. The state is rebuilt with autofillEnable
        // true, so a per-creative disable is not reflected in it.
        if (!AutofillConfig.isAutofillEnabled()) return
        val autoFillInfo = JSONObject()
        fillAutofillState(autoFillInfo, true)
        val payload = JSONObject()
        payload.put("autoFillInfo", autoFillInfo.toJsonString())
        if (StringParser.isNotEmpty(changeFrom)) {
            // changeFrom is sent only when it is non-empty.
            payload.put("changeFrom", changeFrom)
        }
        val jsonString = payload.toJsonString()
        // The state is built before the view check, so a collected view discards the work without
        // error.
        val view = webViewRef?.get() ?: return
        JsInjectRegistry.evaluateOrQueue(view, SendChangeJsProvider(jsonString))
    }

    @JvmStatic
    fun reportAutofillEvent(
        autofillEnable: Boolean, requestKey: String?, isUpdate: Boolean, sourceType: AdSourceType, view: WebView, webModel: AdWebModel?
    ) {
        // For ad sources, stops when canAutofill fails; with a null script that means neither
        // eligible nor all-inject enabled. Other sources skip both this check and the Pipo
        // refresh.
        if (!canAutofill(null, autofillEnable) && sourceType == AdSourceType.AD) return
        if (sourceType == AdSourceType.AD) {
            AutofillPipoManager.refreshPipo(autofillEnable, view, if (isUpdate) 1 else 0, webModel)
        }
        val uid = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()?.getUid() ?: return
        if (popupShownByUid[uid] == true) return
        // Trigger type "2" marks an update and "1" a first load.
        fetchAutofillData(requestKey, if (isUpdate) "2" else "1", sourceType, uid, webModel)
    }

    @JvmStatic
    fun fetchAutofillData(requestKey: String?, triggerType: String?, sourceType: AdSourceType, uid: String?, webModel: AdWebModel?) {
        // A setting picks between the v2 and the older get endpoint; both receive the same source
        // "3", request key, switch flag (1 or 0) and parsed trigger type.
        val data = if (BaseSettings.getPrimaryProvider().getBoolean(31744, "should_autofill_data_api_update_android", true, false)) {
            AutofillApiFactory.createApi().getV2(
                "3", requestKey, if (AutofillSwitch.enabled) 1 else 0, CastIntegerProtector.parseInt(triggerType)
            )
        } else {
            AutofillApiFactory.createApi()
                .get("3", requestKey, if (AutofillSwitch.enabled) 1 else 0, CastIntegerProtector.parseInt(triggerType))
        }
        // The request runs on the IO scheduler, and the response is handled on the main thread by
        // AutofillResponseHandler, which receives the uid, trigger, model and source.
        data.subscribeOn(IoScheduler2.ioThread())
            .observeOn(MainScheduler2.mainThread())
            .subscribe(AutofillResponseHandler<AdAutofillGetResponse>(uid, triggerType, webModel, sourceType), AutofillErrorHandler)
    }

    @JvmStatic
    fun hasConflictingPayment(paymentJson: String?): Boolean {
        // Unparseable input falls back to an empty model instead of failing.
        val payment = try { JsonParser2.parse(paymentJson, AdPaymentModel::class.java) ?: AdPaymentModel() } catch (e: Exception) { AdPaymentModel() }
        val paymentList = getPaymentList()
        if (paymentList != null && paymentList.getList() != null) {
            for (existing in paymentList.getList()!!) {
                // Returns false as soon as a stored card has the same number but a different
                // expiry. Example: stored number N expiring X against input N expiring Y gives
                // false. No stored list, or no such card, gives true.
                if (existing.getCardNumber() == payment.getCardNumber() && existing.getExpiryTime() != payment.getExpiryTime()) {
                    return false
                }
            }
        }
        return true
    }

    // False when a stored non-empty field holds a different value.
    @JvmStatic
    fun isContactInfoCompatible(json: JSONObject?): Boolean {
        // Null input or input without keys is incompatible. A stored field that is empty accepts
        // any value, so stored {"email":""} and input {"email":"x"} give true.
        if (json == null) return false
        val cached = getContactInfoString()
        val cachedObj = if (!cached.isNullOrEmpty()) JSONObject(getContactInfoString() ?: "") else JSONObject()
        val keys = json.names() ?: return false
        for (i in 0 until keys.length()) {
            val field = keys.optString(i)
            if (!TextUtils.isEmpty(cachedObj.optString(field)) && !TextUtils.equals(cachedObj.optString(field), json.optString(field))) {
                return false
            }
        }
        return true
    }

    @JvmStatic
    fun canAutofill(script: String?, autofillEnable: Boolean): Boolean {
        // An eligible user can always autofill. Otherwise the all-inject flag is required, and
        // when a script is stored it must also contain the "allScenariosCanUse" marker.
        return if (getAutofillFailReason(autofillEnable) == -1) {
            true
        } else if (StringParser.isNotEmpty(script)) {
            script!!.contains("\"/** allScenariosCanUse **/\"") && AutofillInjectJsFlag.isAutofillAllInjectJsEnabled()
        } else {
            AutofillInjectJsFlag.isAutofillAllInjectJsEnabled()
        }
    }

    @JvmStatic
    fun isNewPaymentCard(paymentJson: String?): Boolean {
        // A null string is not treated as new. Unparseable input becomes an empty model and is
        // compared as one.
        if (paymentJson == null) return false
        val card = try { JsonParser2.parse(paymentJson, AdPaymentModel::class.java) ?: AdPaymentModel() } catch (e: Exception) { AdPaymentModel() }
        val paymentList = getPaymentList()
        if (paymentList != null && paymentList.getList() != null) {
            for (existing in paymentList.getList()!!) {
                // A stored card with the same number and the same expiry makes it not new. A
                // matching number with a different expiry still counts as new.
                if (existing.getCardNumber() == card.getCardNumber() && existing.getExpiryTime() == card.getExpiryTime()) {
                    return false
                }
            }
        }
        return true
    }

    @JvmStatic
    fun fillCardholderName(info: AdAutofillPipoFillInfo) {
        // Both names become "" when there is no stored contact info, when it has no keys, or when
        // both names are empty.
        val contactInfoString = getContactInfoString()
        if (contactInfoString == null || contactInfoString.isEmpty()) {
            info.setFirstName("")
            info.setLastName("")
            return
        }
        val json = JSONObject(getContactInfoString() ?: "")
        val keys = json.names()
        if (keys == null) {
            info.setFirstName("")
            info.setLastName("")
            return
        }
        val firstName = json.optString("first_name")
        val lastName = json.optString("last_name")
        if ((firstName.isNullOrEmpty()) && (lastName.isNullOrEmpty())) {
            info.setFirstName("")
            info.setLastName("")
        } else {
            // When only one name is present, only that one is set and the other keeps whatever
            // value the caller's object held.
            if (StringParser.isNotEmpty(firstName)) info.setFirstName(firstName)
            if (StringParser.isNotEmpty(lastName)) info.setLastName(lastName)
        }
    }

    @JvmStatic
    fun sendAutofillCallback(
        view: WebView, type: Int?, json: JSONObject?, fillAll: Int, scene: Int, currentKey: String?, fields: List<*>?, sessionId: String?
    ) {
        if (!JsBridgeSwitch.isEnabled()) {
            // With the bridge switch off, the page's global callback is called directly with the
            // info JSON and true. The pooled builder is released and returns the built string.
            view.evaluateJavascript(StringBuilderPool.release(StringBuilderPool.obtain().append("window.__autoFillCallback__(").append(buildAutofillInfoJson(type, json, fillAll, scene, currentKey, fields, sessionId)).append(",true)")), AutofillCallbackScript)
        } else {
            JsInjectRegistry.evaluateOrQueue(view, CallbackJsProvider(type, json, fillAll, scene, currentKey, fields, sessionId))
        }
    }

    /**
     * Type 0 adds contact data, 1 adds the payment json, and 2 adds both; null or any other type
     * adds neither. org.json's put with a null value removes the key, so a null contact
     * projection, json or session id leaves that key out.
     */
    @JvmStatic
    fun buildAutofillInfoJson(
        type: Int?, json: JSONObject?, fillAll: Int, scene: Int, currentKey: String?, fields: List<*>?, sessionId: String?
    ): String {
        val info = JSONObject()
        if (type != null && type == 0) {
            info.put("contactInfo", getContactInfoFields())
            info.put("contactInfoExtraData", getContactExtraData())
        } else if (type != null) {
            if (type == 1) {
                info.put("paymentInfo", json)
            } else if (type == 2) {
                info.put("contactInfo", getContactInfoFields())
                info.put("contactInfoExtraData", getContactExtraData())
                info.put("paymentInfo", json)
            }
        }
        // These keys are written on every call, so the page can tell fill-all and scene even when
        // no data is attached.
        info.put("isAutofillAll", fillAll)
        info.put("scene", scene)
        if (StringParser.isNotEmpty(currentKey)) {
            info.put("currentKey", currentKey)
        }
        if (fields != null) {
            info.put("autofill_fields", fields)
        }
        info.put("infoType", type)
        info.put("autofillSessionId", sessionId)
        return info.toJsonString()
    }

    @JvmStatic
    fun appendField(value: String?, builder: StringBuilder) {
        // Joins non-empty values with ", ". Appending "a" and then "b" to an empty builder gives
        // "a, b"; null or empty values are skipped.
        if (StringParser.isNotEmpty(value)) {
            if (builder.length != 0) {
                builder.append(", ")
            }
            builder.append(value)
        }
    }

    @JvmStatic
    fun getAdAutofillModel(): AdAutofillModel {
        // Missing stored contact info or a parse failure yields a default model rather than null.
        val contactInfoString = getContactInfoString() ?: return AdAutofillModel()
        return try { JsonParser2.parse(contactInfoString, AdAutofillModel::class.java) ?: AdAutofillModel() } catch (e: Exception) { AdAutofillModel() }
    }

    @JvmStatic
    fun saveContactInfo(contactJson: String?, changeFrom: String?, notify: Boolean) {
        // getCurrentUid is null for restricted accounts, so nothing is saved for them.
        val uid = getCurrentUid()
        if (uid.isNullOrEmpty()) return
        // Both in-memory caches take the value, null included. A null value stops here before
        // storage and notification.
        contactInfoCache[uid] = contactJson
        AnoleJsonUtil.cacheMap[uid] = contactJson
        if (contactJson == null) return
        val encoded = AnoleJsonUtil.encodeString(contactJson)
        // The encoded bytes are stored under the bare uid, unlike the switches and payments, which
        // add a suffix to the key.
        KevaImpl.getRepo("autofill_info", 1).storeBytes(uid, encoded)
        if (notify) {
            sendAutofillChange(changeFrom)
        }
    }

    @JvmStatic
    fun getContactInfoString(): String? {
        // Looks in memory first, then reads the Keva bytes, decodes them with AnoleJsonUtil and
        // reads them as UTF-8, caching the result. It returns null with no uid, no or empty bytes,
        // or a failed decode.
        val uid = getCurrentUid()
        if (uid.isNullOrEmpty()) {
            return null
        } else if (!contactInfoCache[uid].isNullOrEmpty()) {
            return contactInfoCache[uid]
        } else {
            val encoded = KevaImpl.getRepo("autofill_info", 1).getBytes(uid, null) ?: return null
            if (encoded.isEmpty()) return null
            AnoleJsonUtil.decodeBytes(encoded)?.let {
                val decoded = String(it, Charsets.UTF_8)
                contactInfoCache[uid] = decoded
            } ?: return null
            return contactInfoCache[uid]
        }
    }

    /**
     * cachedContactSwitch is a single value, tied to the uid that last set it, and is used only
     * for that uid.
     */
    @JvmStatic
    fun setContactSwitch(changeFrom: String?, enabled: Boolean, notify: Boolean) {
        // Restricted or logged-out users change nothing. The value is stored under the uid
        // followed by "contactSwitch".
        val uid = getCurrentUid() ?: return
        cachedContactSwitch = enabled
        cachedContactSwitchUid = uid
        KevaImpl.getRepo("autofill_info", 1).storeBoolean(StringBuilderPool.release(StringBuilderPool.obtain().append(uid).append("contactSwitch")), enabled)
        if (notify) {
            sendAutofillChange(changeFrom)
        }
    }

    @JvmStatic
    fun isContactEnabled(): Boolean {
        // With no uid the result is false. Stored reads default to true and, unlike
        // isPaymentEnabled, are not cached here.
        val uid = getCurrentUid()
        if (uid.isNullOrEmpty()) return false
        if (cachedContactSwitchUid == uid) cachedContactSwitch?.let { return it }
        return KevaImpl.getRepo("autofill_info", 1).getBoolean(StringBuilderPool.release(StringBuilderPool.obtain().append(uid).append("contactSwitch")), true)
    }

    @JvmStatic
    fun savePaymentList(list: AdPaymentList) {
        val uid = getCurrentUid()
        if (uid.isNullOrEmpty()) return
        // Makes sure the cipher holder exists, using a double-checked lock so concurrent callers
        // create only one PaymentCipher.
        PaymentCryptoLoader.load()
        if (PaymentCipherHolder.cipher == null) {
            synchronized(PaymentCipherHolder) {
                if (PaymentCipherHolder.cipher == null) {
                    PaymentCipherHolder.cipher = PaymentCipher()
                }
            }
        }
        // The list is serialized with Gson and encrypted. Storage under the uid plus "payment",
        // and the cache, are updated only when encryption returns a value.
        val encrypted = PaymentCipher.encrypt(JsonParser2.toJson(list))
        if (encrypted != null) {
            KevaImpl.getRepo("autofill_info", 1).storeString(StringBuilderPool.release(StringBuilderPool.obtain().append(uid).append("payment")), encrypted)
            paymentListCache[uid] = list
        }
        // The page is notified even when encryption failed and nothing was stored.
        sendAutofillChange("other")
    }

    @JvmStatic
    fun getPaymentList(): AdPaymentList? {
        val uid = getCurrentUid()
        if (uid.isNullOrEmpty()) return null
        // Only a cached non-empty list is returned directly; an empty one makes the method read
        // storage again.
        paymentListCache[uid]?.let { if (!it.getList().isNullOrEmpty()) return paymentListCache[uid] }
        val encrypted = KevaImpl.getRepo("autofill_info", 1).getString(StringBuilderPool.release(StringBuilderPool.obtain().append(uid).append("payment")), null)
        if (encrypted.isNullOrEmpty()) return null
        PaymentCryptoLoader.load()
        if (PaymentCipherHolder.cipher == null) {
            synchronized(PaymentCipherHolder) {
                if (PaymentCipherHolder.cipher == null) {
                    PaymentCipherHolder.cipher = PaymentCipher()
                }
            }
        }
        // A failed decrypt returns null. A parse failure caches and returns an empty list object
        // instead.
        val decrypted = PaymentCipher.decrypt(encrypted) ?: return null
        val payment = try { JsonParser2.parse(decrypted, AdPaymentList::class.java) ?: AdPaymentList() } catch (e: Exception) { AdPaymentList() }
        paymentListCache[uid] = payment
        return paymentListCache[uid]
    }

    @JvmStatic
    fun setPaymentSwitch(webModel: AdWebModel?, changeFrom: String?, enabled: Boolean) {
        // Writes the switch to the cache, its uid and storage under the uid plus "paymentSwitch",
        // and then always notifies the page.
        val uid = getCurrentUid() ?: return
        cachedPaymentSwitch = enabled
        cachedPaymentSwitchUid = uid
        KevaImpl.getRepo("autofill_info", 1).storeBoolean(StringBuilderPool.release(StringBuilderPool.obtain().append(uid).append("paymentSwitch")), enabled)
        sendAutofillChange(changeFrom)
        // Turning payments on with autofill config enabled refreshes Pipo for the tracked view,
        // which may already be gone and so be null.
        if (enabled && AutofillConfig.isAutofillEnabled()) {
            AutofillPipoManager.refreshPipo(true, webViewRef?.get(), 6, webModel)
        }
    }

    /**
     * Defaults to true. The first stored read is cached in cachedPaymentSwitch, which is used
     * only for the uid it was cached for.
     */
    @JvmStatic
    fun isPaymentEnabled(): Boolean {
        // With no uid the result is false, which also covers restricted accounts.
        val uid = getCurrentUid()
        if (uid.isNullOrEmpty()) return false
        if (cachedPaymentSwitchUid == uid) cachedPaymentSwitch?.let { return it }
        val enabled = KevaImpl.getRepo("autofill_info", 1).getBoolean(StringBuilderPool.release(StringBuilderPool.obtain().append(uid).append("paymentSwitch")), true)
        cachedPaymentSwitch = enabled
        cachedPaymentSwitchUid = uid
        return enabled
    }

    /**
     * A restricted account gets null even when a user is logged in. That hides every uid-keyed
     * value from such accounts and makes getAutofillFailReason-based checks fail.
     */
    @JvmStatic
    fun getCurrentUid(): String? {
        val user = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()
        val uid = user?.getUid()
        return if (ServiceManager.get().getService(IAccountService::class.java).getAccountRestriction().isRestricted()) {
            null
        } else {
            uid
        }
    }

    /**
     * Writes the full state the page reads. Switch statuses are inverted: contactInfoStatus is 1
     * when the contact switch is off, and paymentInfoStatus follows getPaymentInfoStatus.
     */
    @JvmStatic
    fun fillAutofillState(json: JSONObject, autofillEnable: Boolean) {
        val fields = getFilledFieldNames() ?: "[]"
        val contactSwitch = if (!isContactEnabled()) 1 else 0
        val paymentCount = getPaymentInfoStatus()
        json.put("isNeedShowContactAll", !AutofillConfig.isAutofillEnabled())
        // With autofill config off the popup is always needed. Mode 0 never needs it, and mode 1
        // needs it until the uid plus "onceAutofillDialog" flag is stored. These lookups use the
        // raw user uid, or "default", and ignore account restriction.
        val isPopup = if (AutofillConfig.isAutofillEnabled()) {
            when (AutofillFailConfig.MODE.value) {
                0 -> false
                1 -> {
                    val repo = KevaImpl.getRepo("autofill_info", 1)
                    val builder = StringBuilderPool.obtain()
                    val uid = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()?.getUid() ?: "default"
                    !repo.getBoolean(StringBuilderPool.release(builder.append(uid).append("onceAutofillDialog")), false)
                }
                2 -> true
                else -> true
            }
        } else {
            true
        }
        json.put("isNeedPopup", isPopup)
        json.put("canAutoFill", if (getAutofillFailReason(autofillEnable) == -1) 1 else 0)
        json.put("autofillFailReason", getAutofillFailReason(autofillEnable))
        // This "failReason" is separate from "autofillFailReason". Config off gives 0, mode 0
        // gives 1, and mode 1 gives 2 once the dialog flag is stored, else 0. Example: mode 1
        // before the flag gives isNeedPopup true and failReason 0; after it, false and 2.
        val failReason = if (AutofillConfig.isAutofillEnabled()) {
            when (AutofillFailConfig.MODE.value) {
                0 -> 1
                1 -> {
                    val repo = KevaImpl.getRepo("autofill_info", 1)
                    val builder = StringBuilderPool.obtain()
                    val uid = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()?.getUid() ?: "default"
                    if (repo.getBoolean(StringBuilderPool.release(builder.append(uid).append("onceAutofillDialog")), false)) 2 else 0
                }
                else -> 0
            }
        } else {
            0
        }
        json.put("failReason", failReason)
        json.put("contactInfoFields", fields)
        json.put("contactInfoStatus", contactSwitch)
        json.put("paymentInfoStatus", paymentCount)
        // Counts the stored cards, 0 when there is no list.
        val cardCount = getPaymentList()?.getList()?.size ?: 0
        json.put("paymentCount", cardCount)
        if (AdFeatureFlags2.isEnabled()) {
            json.put("pipoPaymentInfoStatus", AutofillPipoManager.getCertState())
            json.put("pipoPaymentCount", AutofillPipoManager.pipoPaymentCount)
        }
        if (AutofillPrefillConfigExp.isEnabled()) {
            val repo = KevaImpl.getRepo("autofill_info", 1)
            // This key puts the prefix before the uid, unlike the uid-first keys used elsewhere.
            val builder = StringBuilderPool.obtain().append("prefillAutofillContact")
            val uid = pluggableSpi(IUserService::class.java)?.getCurrentUser()?.getUid() ?: "default"
            val enabled = repo.getBoolean(StringBuilderPool.release(builder.append(uid)), false)
            json.put("prefillStatus", if (enabled) 1 else 0)
        }
    }

    @JvmStatic
    fun getContactInfoFields(): JSONObject? {
        // Projects the stored contact info onto autofillFields. A field missing from storage
        // becomes "", and malformed stored JSON makes every value "".
        if (autofillFields.isNullOrEmpty()) return null
        val contactInfo = getContactInfoString() ?: return null
        val contactObj = try { JSONObject(contactInfo) } catch (e: Exception) { JSONObject() }
        val result = JSONObject()
        // The list is copied to a local first so the lock and the loop use the same object even if
        // autofillFields is reassigned meanwhile.
        val fields = autofillFields
        if (fields != null) {
            synchronized(fields) {
                for (field in fields) {
                    result.put(field, contactObj.optString(field))
                }
            }
        }
        return result
    }

    @JvmStatic
    fun getContactExtraData(): JSONObject {
        val result = JSONObject()
        if (autofillFields.isNullOrEmpty()) return result
        val contactInfo = getContactInfoString() ?: return result
        val contactObj = try { JSONObject(contactInfo) } catch (e: Exception) { JSONObject() }
        // The extras are filled only when the page asked for "mobile". format_method defaults to 0
        // through optInt.
        if (autofillFields?.contains("mobile") == true) {
            result.put("formatted_mobile", contactObj.optString("formatted_mobile"))
            result.put("format_method", contactObj.optInt("format_method"))
            result.put("mobile_for_lead", contactObj.optString("mobile_for_lead"))
        }
        return result
    }

    /**
     * Lists stored field names that have non-empty values, skipping "is_default". Example:
     * {"email":"a","city":"","is_default":"1"} gives ["email"]. Returns null when none qualify.
     * Malformed stored JSON throws from the JSONObject constructor.
     */
    @JvmStatic
    fun getFilledFieldNames(): JSONArray? {
        val contactInfo = getContactInfoString()
        if (contactInfo.isNullOrEmpty()) return null
        val contactObj = JSONObject(contactInfo)
        val keys = contactObj.names() ?: return null
        if (keys.length() == 0) return null
        val fields = JSONArray()
        for (i in 0 until keys.length()) {
            val field = keys.optString(i)
            if (field == "is_default") continue
            val value = contactObj.optString(field)
            if (value != null && !value.isEmpty()) {
                fields.put(keys.optString(i))
            }
        }
        return if (fields.length() == 0) null else fields
    }

    @JvmStatic
    fun getPaymentInfoStatus(): Int {
        // Returns 1 when the payment switch is off, 2 when no cards are stored, and 0 when at
        // least one card is stored.
        if (!isPaymentEnabled()) return 1
        val paymentList = getPaymentList()
        return if (paymentList == null || paymentList.getList() == null || paymentList.getList().isNullOrEmpty()) 2 else 0
    }

    @JvmStatic
    fun logAutofillEvent(
        sceneType: Int, json: JSONObject?, sceneIndex: Int, failReason: Int, type: Int?, count: Int?,
        changeKey: String?, paymentSceneType: Int, firstPage: Int?
    ) {
        var fieldsJson: String? = null
        // Scene type 1 is replaced by paymentSceneType before logging; other scene types are
        // logged as given.
        logParams.sceneType = if (sceneType == 1) paymentSceneType else sceneType
        logParams.actionType = type
        // Scene 0 logs the requested field list, where a null list becomes the text "null"; other
        // scenes log the key names of json.
        fieldsJson = if (sceneType == 0) {
            autofillFields.toString()
        } else {
            json?.names()?.toString()
        }
        logParams.fieldsJson = fieldsJson
        logParams.sceneIndex = sceneIndex
        logParams.failReason = failReason.toString()
        // A null count is logged as the string "null", and a null firstPage as -1.
        logParams.payloadCount = count.toString()
        logParams.changeKey = changeKey
        logParams.firstPage = firstPage ?: -1
        val adLogger = InternalLogicSet(logParams)
        val logKey = AutofillEventKey.RESULT
        val adUri = adInfo?.optString("cid") ?: ""
        val logExtra = adInfo?.optString("log_extra") ?: ""
        adLogger.logAd(logKey, adUri, logExtra, null)
    }

    /**
     * For web-page flows: payment saves outside a batch, and contact saves, get toasts; ad sources
     * then log a SAVE event through logParams. For other flows: contact results and payment saves
     * get toasts, and ad sources log through AdLoggerImpl. Any other type shows nothing.
     */
    @JvmStatic
    fun showAutofillToast(
        view: View, success: Boolean, fieldsJson: String?, type: Int?, isAdd: Boolean, fromWebPage: Boolean,
        count: Int?, index: Int?, cardType: String?, isBatch: Boolean, state: Int?, sourceType: AdSourceType
    ) {
        var toast: ToastBuilder6
        if (fromWebPage) {
            val messageRes = R.string.dku
            if (type != null) {
                if (type != 0) {
                    if (type == 1 && !isBatch) {
                        // For ad pages the toast is anchored on the tracked web view's root view,
                        // and it is skipped when that view is gone.
                        val host = webViewRef?.get()?.getRootView()
                        if (host != null) {
                            toast = ToastBuilder6(host)
                            val iconRes = R.raw.icon_tick_circle_fill
                            toast.setIcon(iconRes)
                            val colorAttr = R.attr.e5
                            toast.setIconTint(colorAttr)
                            val msgRes = if (state == 2) messageRes else R.string.dkt
                            toast.setText(msgRes)
                            toast.show()
                        }
                    }
                } else {
                    if (success) {
                        val msgRes = if (state == 2) R.string.dku else R.string.dkt
                        if (sourceType == AdSourceType.AD) {
                            val host = webViewRef?.get()?.getRootView()
                            if (host != null) {
                                toast = ToastBuilder6(host)
                                val iconRes = R.raw.icon_tick_circle_fill
                                toast.setIcon(iconRes)
                                val colorAttr = R.attr.e5
                                toast.setIconTint(colorAttr)
                                toast.setText(msgRes)
                                toast.show()
                            }
                        } else {
                            toast = ToastBuilder6(view)
                            val iconRes = R.raw.icon_tick_circle_fill
                            toast.setIcon(iconRes)
                            val colorAttr = R.attr.e5
                            toast.setIconTint(colorAttr)
                            toast.setText(msgRes)
                            toast.setLongDuration(true)
                            toast.show()
                        }
                    } else {
                        // Failure toasts carry no icon and choose their text by state 2 like the
                        // success path.
                        val errorMsg = if (state == 2) R.string.dkz else R.string.dky
                        if (sourceType == AdSourceType.AD) {
                            val host = webViewRef?.get()?.getRootView()
                            if (host != null) {
                                toast = ToastBuilder6(host)
                                toast.setText(errorMsg)
                                toast.show()
                            }
                        } else {
                            toast = ToastBuilder6(view)
                            toast.setText(errorMsg)
                            toast.setLongDuration(true)
                            toast.show()
                        }
                    }
                }
            }
            if (sourceType == AdSourceType.AD) {
                logParams.contactFlag = if (success) 1 else 0
                logParams.fieldsJson = fieldsJson
                logParams.actionType = type
                logParams.paymentCount = count?.toString()
                logParams.paymentIndex = index
                logParams.autofillId = cardType
                val adLogger = InternalLogicSet(logParams)
                val logKey = AutofillEventKey.SAVE
                val adUri = adInfo?.optString("cid") ?: ""
                val logExtra = adInfo?.optString("log_extra") ?: ""
                adLogger.logAd(logKey, adUri, logExtra, null)
            }
        } else {
            // A local helper for the success toasts in the non-web-page branch, all of which use
            // the tick icon.
            fun showToast(msgRes2: Int, long: Boolean) {
                val toast2 = ToastBuilder6(view)
                toast2.setIcon(R.raw.icon_tick_circle_fill)
                toast2.setIconTint(R.attr.e5)
                toast2.setText(msgRes2)
                toast2.setLongDuration(long)
                toast2.show()
            }
            if (type != null) {
                if (type == 0) {
                    if (success) {
                        showToast(if (isAdd) R.string.rhg else R.string.g6g, true)
                    } else {
                        toast = ToastBuilder6(view)
                        toast.setText(R.string.rii)
                        toast.setLongDuration(true)
                        toast.show()
                    }
                } else if (type == 1) {
                    showToast(R.string.dkr, true)
                }
            }
            if (sourceType == AdSourceType.AD) {
                // This branch logs through AdLoggerImpl with its own parameter object and does not
                // touch logParams.
                val adLogger = AdLoggerImpl()
                val logKey = AdAutofillLogger.SAVE_RESULT
                adLogger.log(logKey, AutofillLogParams(type, count, index, fieldsJson, cardType, isAdd, success))
            }
        }
    }

    @JvmStatic
    fun openAutofillLynxPage(context: Context?, enterFrom: String?, infoType: String?, addNewCard: Boolean?) {
        // Opening the page to add a new card skips the settings-enter event.
        if (addNewCard != true) {
            AdLoggerImpl().log(AdAutofillLogger.SETTING_ENTER) { params ->
                params.put("enter_from", enterFrom).put("info_type", infoType)
            }
        }
        var url = AdAutofillConfigSettings.getConfig().settingLynxSchema
        val initialData = JSONObject()
        // An infoType other than "contact_info" or "payment_info" opens the base schema with empty
        // initial data.
        when (infoType) {
            "contact_info" -> {
                // Stored contact info is sent as an object, or {} when there is none. Malformed
                // stored text throws from the JSONObject constructor.
                initialData.put("contactInfo", if (getContactInfoString() == null) JSONObject() else JSONObject(getContactInfoString() ?: ""))
                url = AdAutofillConfigSettings.getConfig().settingLynxSchema
            }
            "payment_info" -> {
                val payments = getPaymentList()
                val paymentsList = payments?.getList()
                initialData.put("paymentInfo", if (payments == null || paymentsList.isNullOrEmpty()) JSONArray() else JSONArray(JsonParser2.toJson(getPaymentList()?.getList())))
                if (AdFeatureFlags2.isEnabled()) {
                    initialData.put("enablePaymentInfoSupplement", AdFeatureFlags2.isEnabled())
                    val userId = ServiceManager.get().getService(IUserService::class.java)?.getCurrentUser()?.getUid() ?: "default"
                    // Pipo entries are sent only while all three AutofillPipoManager flags are
                    // true, and an empty array is sent when the user has none.
                    if (AutofillPipoManager.isLoading && AutofillPipoManager.queryPending && AutofillPipoManager.certPending) {
                        val pipoList = AutofillPipoManager.pipoPaymentInfos[userId]
                        initialData.put("PIPOPaymentInfo", if (pipoList.isNullOrEmpty()) JSONArray() else JSONArray(JsonParser2.toJson(AutofillPipoManager.pipoPaymentInfos[userId])))
                    }
                }
                url = if (addNewCard == true) {
                    AdAutofillConfigSettings.getConfig().settingAddNewCardLynxSchema
                } else {
                    AdAutofillConfigSettings.getConfig().settingPaymentLynxSchema
                }
            }
        }
        // The initial data travels as a JSON query parameter next to enter_from.
        val fullUrl = UriProtector.parse(url).buildUpon()
            .appendQueryParameter("enter_from", enterFrom)
            .appendQueryParameter("initialData", initialData.toJsonString())
            .build().toString()
        val pageContext = SparkContext()
        pageContext.LJJLIIIJL(fullUrl)
        // The context is remembered before the launch, so it is kept even when no Android context
        // is given and nothing is launched.
        lynxSparkContext = pageContext
        if (context != null) {
            SparkLauncher2(context, pageContext).launch()
        }
    }

    @JvmStatic
    fun handleAutofillAction(
        view: View, sourceType: AdSourceType, type: Int?, count: Int?, json: JSONObject?,
        model: AdPaymentModel?, setDefault: Boolean, fromWebPage: Boolean, skipToast: Boolean, isSave: Boolean,
        function: (Int) -> Unit
    ) {
        // Type 0 saves contact info and 1 saves a card. Type 2 saves the card and then the contact
        // info, both as a batch, which suppresses the per-item callback. Other types do nothing.
        if (type == 0) {
            submitContactInfo(view, json, fromWebPage, skipToast, isSave, function, false, count, sourceType)
        } else if (type == 1) {
            submitPaymentCard(view, model, setDefault, fromWebPage, skipToast, isSave, function, false, count, sourceType)
        } else {
            if (type == 2) {
                submitPaymentCard(view, model, setDefault, fromWebPage, skipToast, isSave, function, true, count, sourceType)
                submitContactInfo(view, json, fromWebPage, skipToast, isSave, function, true, count, sourceType)
            }
        }
    }

    @JvmStatic
    fun submitContactInfo(
        view: View, json: JSONObject?, fromWebPage: Boolean, skipToast: Boolean, isSave: Boolean, function: (Int) -> Unit,
        isBatch: Boolean, type: Int?, sourceType: AdSourceType
    ) {
        // prettyJson lists the names of fields that differ from stored contact info; it stays "[]"
        // for null input, keyless input or no changes.
        var prettyJson = "[]"
        if (json != null && json.names() != null) {
            val keys = json.names()
            if (keys == null || keys.length() != 0) {
                prettyJson = getChangedFields(json)?.names()?.toString() ?: "[]"
            }
        }
        // Gson serializes the JSONObject reflectively, and its nameValuePairs member is taken as
        // the single contact entry sent to the server.
        val fieldDataJson = GsonProtectorUtils.toJsonTree(JsonParser2.gson(), json) as JsonObject
        val body = HashMap<String, Any?>()
        val field = JsonObject()
        val model = AdAutofillV2Model()
        val autofillDetailInfo = AutofillDetailInfo()
        autofillDetailInfo.setSource(3)
        // The request holds one field object with source 3, the contact entry and both current
        // switch states.
        field.addProperty("source", 3)
        val contactArray = JsonArray()
        contactArray.add(fieldDataJson.get("nameValuePairs"))
        field.add("contact_infos", contactArray)
        field.addProperty("is_contact_info_enabled", isContactEnabled())
        field.addProperty("is_payment_info_enabled", isPaymentEnabled())
        val contactInfoList = ArrayList<JSONObject>()
        json?.let { contactInfoList.add(it) }
        autofillDetailInfo.setContactInfos(contactInfoList.toString())
        autofillDetailInfo.setContactInfoEnabled(isContactEnabled())
        autofillDetailInfo.setPaymentInfoEnabled(isPaymentEnabled())
        val fields = ArrayList<AutofillDetailInfo>()
        fields.add(autofillDetailInfo)
        model.setFields(fields)
        body["fields"] = JsonParser2.toJson(model.getFields())
        val setRequest = JsonObject()
        val setFields = JsonArray()
        setFields.add(field)
        setRequest.add("fields", setFields)
        val handler = SetAutofillCallback(fromWebPage, skipToast, view, prettyJson, isSave, isBatch, type, sourceType, json, function)
        // The set call runs on IO, and both its result and its error reach SetAutofillCallback on
        // the main thread through ResultConsumer2.
        AutofillApiFactory.createApi().set(setRequest).subscribeOn(IoScheduler2.ioThread()).observeOn(MainScheduler2.mainThread()).subscribe(ResultConsumer2(handler, 0), ResultConsumer2(handler, 1))
    }

    @JvmStatic
    fun submitPaymentCard(
        view: View, model: AdPaymentModel?, setDefault: Boolean, fromWebPage: Boolean, skipToast: Boolean,
        isSave: Boolean, function: (Int) -> Unit, isBatch: Boolean, count: Int?, sourceType: AdSourceType
    ) {
        // Without a card model nothing happens. A missing stored list starts from a new empty
        // AdPaymentList.
        if (model == null) return
        val paymentList = getPaymentList() ?: AdPaymentList()
        // Without isSave, this deletes the first stored card whose number matches. An empty list
        // or no match returns with no toast, callback or save.
        if (!isSave) {
            if (paymentList.getList() != null && !paymentList.getList().isEmpty()) {
                val snapshot = ArrayList<AdPaymentModel>()
                for (item in paymentList.getList()) {
                    snapshot.add(item)
                }
                var removed: AdPaymentModel? = null
                for (item in snapshot) {
                    if (item.getCardNumber() == model.getCardNumber()) {
                        removed = item
                        break
                    }
                }
                if (removed == null) return
                // Removes the found card from the live list; the search ran over a copy.
                paymentList.getList().remove(removed)
                if (!skipToast) {
                    showAutofillToast(view, true, null, 1, false, fromWebPage, if (setDefault) 1 else 0, paymentList.getList().size, model.getCardType(), isBatch, count, sourceType)
                }
                if (!isBatch) {
                    function(1)
                }
                // Persisting also notifies the page through sendAutofillChange.
                savePaymentList(paymentList)
            }
            return
        }
        val snapshot = ArrayList<AdPaymentModel>()
        for (item in paymentList.getList()) {
            snapshot.add(item)
        }
        // Position of the last stored card with the same number, or -1.
        var index = -1
        var position = -1
        for (item in snapshot) {
            position++
            if (item.getCardNumber() == model.getCardNumber()) {
                index = position
            }
        }
        // A default card is inserted at the front, and any earlier entry with the same number
        // stays. Otherwise a match is replaced in place, and a new card goes to position 1 so the
        // first card stays first. Example: [A,B] plus new non-default C gives [A,C,B].
        if (setDefault) {
            ListProtector.add(paymentList.getList(), 0, model)
        } else if (index > -1) {
            ListProtector.set(paymentList.getList(), index, model)
        } else {
            ListProtector.add(paymentList.getList(), if (paymentList.getList().size >= 1) 1 else 0, model)
        }
        if (!skipToast) {
            showAutofillToast(view, true, null, 1, true, fromWebPage, if (setDefault) 1 else 0, paymentList.getList().size, model.getCardType(), isBatch, count, sourceType)
        }
        if (!isBatch) {
            // Outside a batch the caller's function receives 1 before the list is saved.
            function(1)
        }
        savePaymentList(paymentList)
    }
}
