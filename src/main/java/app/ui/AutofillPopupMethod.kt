/*
 * Answers a bridge call from an ad page that asks for an autofill popup or a save popup, and
 * reports the outcome through the completion block. It first reads the request id, ad info and
 * autofill model from the AdWebModel component of the page's Spark container, but only when the
 * view is a WebKitView. When AdPaymentGate is off, a simpler path checks popupType and per-request
 * shown flags in AutofillManager2 and shows the popup directly. Otherwise it chooses a showType
 * and triggerReason from popupType, infoType and AdAutofillTracker state, builds a JSON payload
 * and opens the popup schema set in AdAutofillConfigSettings. Each exit inside the non-null bridge
 * context both completes the block and logs the result with a shown flag and a reason code.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService
import com.ss.android.ugc.aweme.autofill.setting.AdAutofillConfigSettings
import com.ss.android.ugc.aweme.feed.model.AutofillModel
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.spark.AdSparkUtils
import com.ss.android.ugc.aweme.spark.IAdSparkUtils
import kotlin.text.a0
import org.json.JSONArray
import org.json.JSONObject

class AutofillPopupMethod : BaseBridgeMethod4() {

    override fun handle(model: XBaseParamModel, block: CompletionBlock, bridgeContext: BridgeContext2) {
        val params = model as AutofillParamModel

        // The page's start time falls back to now when missing, which makes gap1 close to 0. All
        // times are epoch milliseconds: a start of 1000 received at 1040 gives a gap1 of 40.
        val jsbStartTime = params.popupJsbStartTime?.toLong() ?: System.currentTimeMillis()
        val jsbReceivedTime = System.currentTimeMillis()
        val gap1 = jsbReceivedTime - jsbStartTime
        // Defaults to an empty string so that showPopup always gets a non-null extra info.
        val extraInfo = params.extraInfo ?: ""

        val bridgeContext = IBridgeSdkContext
        // These three stay null unless an AdWebModel is found, and a null requestId is then used
        // as the key in the per-request shown maps.
        var requestId: String? = null
        var adInfo: JSONObject? = null
        var autofillModel: AutofillModel? = null

        val view = bridgeContext?.view
        if (view is WebKitView) {
            val containerId = bridgeContext?.containerID
            // The container id selects the SparkContext, whose AdWebModel component holds the ad
            // state for this page.
            val sparkContext = SparkContext.LIZIZ(containerId)
            val adWebModel = sparkContext?.getComponent(AdWebModel::class.java)
            if (adWebModel != null) {
                requestId = adWebModel.requestId
                adInfo = adWebModel.adInfoMethodObj
                autofillModel = adWebModel.autofillModel()
            }
        }

        if (bridgeContext != null) {
            val type = params.popupType as? Int
            val infoType = params.infoType is Int

            // The gate-off path answers the page with "0" when the guards refuse, "1" when the
            // popup was already shown or the type is unknown, and "2" when the save info is
            // unusable.
            if (!AdPaymentGate.isEnabled()) {
                // Parse errors are swallowed here, so a malformed autofillInfo acts like a missing
                // one and becomes null.
                val autofillInfoObj = params.autofillInfo?.let { info ->
                    try {
                        JSONObject(info)
                    } catch (_: Exception) {
                        null
                    }
                }
                // The 0 fallback is used only for logging. The when below still branches on the
                // nullable type, so a null type goes to the else branch.
                val popupType = type ?: 0
                // failReason stays -1 and shown becomes 1 only when showPopup is actually called.
                var failReason = -1
                var shown = 0
                val isBlocked: Boolean
                when (type) {
                    0 -> {
                        // The requested fields are stored on the manager before the check. An
                        // autofill popup is blocked once it has been shown for the same request
                        // id.
                        AutofillManager2.autofillFields = params.autofillFields
                        isBlocked = AutofillManager2.autofillPopupShown[requestId] == true
                    }
                    1 -> {
                        val info = autofillInfoObj?.let { ViewUtils2.toJsonString(it) }
                        // A save popup needs info that parseSaveInfo accepts. The object is
                        // serialized and parsed again before the check; otherwise the call
                        // completes with "2" and logs reason 2.
                        if (info == null || AutofillManager2.parseSaveInfo(JSONObject(info)) == null) {
                            AutofillManager2.logPopupResult(1, 0, 2, autofillInfoObj)
                            BridgeCallbacks.complete(block, 0, "2")
                            return
                        }
                        isBlocked = AutofillManager2.savePopupShown[requestId] == true
                    }
                    else -> {
                        // Any other popupType, null included, is rejected with "1" and logged as
                        // reason 1.
                        BridgeCallbacks.complete(block, 0, "1")
                        AutofillManager2.logPopupResult(popupType, 0, 1, autofillInfoObj)
                        return
                    }
                }
                if (!isBlocked) {
                    // The popup is refused only when both canShowPopup and AutofillGuard.isAllowed
                    // are false; either one passing is enough to show it.
                    if (!AutofillManager2.canShowPopup() && !AutofillGuard.isAllowed()) {
                        BridgeCallbacks.complete(block, 0, "0")
                        failReason = 0
                    } else {
                        val contextOrNull = bridgeContext.context
                        AutofillManager2.showPopup(
                            contextOrNull,
                            false,
                            type,
                            requestId,
                            adInfo,
                            autofillInfoObj,
                            extraInfo,
                            autofillModel,
                            ""
                        )
                        val jsbCompletionTime = System.currentTimeMillis()
                        val resultInfo = HashMap<String, Any>()
                        resultInfo["popupJsbStartTime"] = jsbStartTime
                        resultInfo["clientStartTime"] = jsbReceivedTime
                        resultInfo["clientReturnTime"] = jsbCompletionTime
                        resultInfo["gap1"] = gap1
                        // popupStartTime is read after showPopup returns, so gap2 is the delay
                        // until the manager's recorded start. For example, 1055 against a receive
                        // time of 1040 gives 15.
                        resultInfo["gap2"] = AutofillManager2.popupStartTime - jsbReceivedTime
                        resultInfo["gap4"] = jsbCompletionTime - jsbReceivedTime
                        shown = 1
                        // The timing map is sent to the page as its toString text, not as JSON.
                        BridgeCallbacks.complete(block, 1, resultInfo.toString())
                    }
                } else {
                    BridgeCallbacks.complete(block, 0, "1")
                    failReason = 1
                }
                // Logged once for every outcome that reaches this point, with failReason -1
                // meaning the popup was shown.
                AutofillManager2.logPopupResult(popupType, shown, failReason, autofillInfoObj)
                return
            }

            val activity = bridgeContext.context
            // sparkCtx is used only to reset the MenuController state just before a popup is
            // opened.
            val sparkCtx = SparkContext.LIZIZ(bridgeContext.containerID)?.takeIf { it is SparkContext }
            val popupExtraInfo = params.extraInfo ?: ""
            val popupTypeBasic = params.popupType as? Int
            val infoTypeBasic = params.infoType as? Int
            val autofillFields = params.autofillField
            val firstPage = params.firstPage as? Int
            val contactInfoObj = params.contactInfo?.let { JSONObject(it) }
            val paymentInfoObj = params.paymentInfo?.let { JSONObject(it) }
            // Popup style sent to the save popup (1 or 2)
            var triggerReason = 1
            // -1 means no style has been chosen. For popupType 0 with an infoType other than 0 or
            // 1, canShow stays false and the call ends with "1".
            var showType = -1
            var canShow = false
            when (popupTypeBasic) {
                0 -> {
                    when (infoTypeBasic) {
                        0 -> {
                            // Contact and payment autofill popups are each allowed once per
                            // request id, tracked in their own shown maps.
                            AdAutofillTracker.contactInfoFields = params.contactInfoFields
                            if (AdAutofillTracker.contactAutofillShown[requestId] != true) {
                                showType = 0
                                canShow = true
                            }
                        }
                        1 -> {
                            if (AdAutofillTracker.paymentAutofillShown[requestId] != true) {
                                showType = 1
                                canShow = true
                            }
                        }
                    }
                }
                1 -> {
                    // Save popups need changed or new data (hasNewInfo) and also a request whose
                    // cached switch is not yet set. triggerReason is 1 when contact info is
                    // already filled or a conflicting payment exists, and 2 otherwise.
                    val hasNewInfo: Boolean
                    when (infoTypeBasic) {
                        0 -> {
                            hasNewInfo = AdAutofillTracker.hasContactChanges(contactInfoObj?.let { ViewUtils2.toJsonString(it) })
                            canShow = AdAutofillTracker.cachedContactSwitch[requestId] != true
                            if (canShow) {
                                triggerReason = if (AdAutofillTracker.isContactInfoFilled(contactInfoObj)) 1 else 2
                                showType = 0
                            }
                        }
                        1 -> {
                            hasNewInfo = AdAutofillTracker.isNewPaymentCard(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })
                            canShow = AdAutofillTracker.cachedPaymentSwitch[requestId] != true
                            if (canShow) {
                                triggerReason = if (AdAutofillTracker.hasConflictingPayment(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })) 1 else 2
                                showType = 1
                            }
                        }
                        // For combined info, the popup is blocked only when both switches are
                        // cached. showType is 2 when both parts changed, and otherwise takes the
                        // type of whichever part changed. For example, changed contact info with
                        // no new card gives showType 0, with triggerReason taken from
                        // isContactInfoFilled.
                        2 -> {
                            hasNewInfo = AdAutofillTracker.hasContactChanges(contactInfoObj?.let { ViewUtils2.toJsonString(it) }) ||
                                    AdAutofillTracker.isNewPaymentCard(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })
                            canShow = !(AdAutofillTracker.cachedContactSwitch[requestId] == true &&
                                    AdAutofillTracker.cachedPaymentSwitch[requestId] == true)
                            if (AdAutofillTracker.hasContactChanges(contactInfoObj?.let { ViewUtils2.toJsonString(it) }) &&
                                AdAutofillTracker.isNewPaymentCard(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })) {
                                triggerReason = if (AdAutofillTracker.isContactInfoFilled(contactInfoObj) &&
                                    AdAutofillTracker.hasConflictingPayment(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })) 1 else 2
                                showType = 2
                            } else if (AdAutofillTracker.hasContactChanges(contactInfoObj?.let { ViewUtils2.toJsonString(it) })) {
                                triggerReason = if (AdAutofillTracker.isContactInfoFilled(contactInfoObj)) 1 else 2
                                showType = 0
                            } else if (AdAutofillTracker.isNewPaymentCard(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })) {
                                triggerReason = if (AdAutofillTracker.hasConflictingPayment(paymentInfoObj?.let { ViewUtils2.toJsonString(it) })) 1 else 2
                                showType = 1
                            }
                        }
                        else -> {
                            // An unknown infoType counts as having nothing new, so it ends below
                            // with "2".
                            hasNewInfo = false
                        }
                    }
                    if (!hasNewInfo) {
                        // Logged as popup type 1, not shown, reason 2, before the page is
                        // answered.
                        AdAutofillTracker.logAutofillEvent(1, contactInfoObj, 0, 2, infoTypeBasic, showType, autofillFields, triggerReason, firstPage)
                        BridgeCallbacks.complete(block, 0, "2")
                        return
                    }
                }
            }

            // resultCode follows the gate-off reasons: 1 for blocked, 0 for refused by the guard,
            // and -1 for shown.
            val resultCode: Int
            var shown = 0
            if (!canShow) {
                BridgeCallbacks.complete(block, 0, "1")
                resultCode = 1
            } else if (!AutofillPopupGuard.canShow()) {
                BridgeCallbacks.complete(block, 0, "0")
                resultCode = 0
            } else {
                // The block is completed with 1 and shown set to 1 even when no activity, popup
                // type or schema is available and nothing is opened.
                if (activity != null && popupTypeBasic != null) {
                    // popupType 0 opens the autofill schema and 1 opens the save schema. Any other
                    // value gives null, so nothing is opened.
                    val schemaUri: String? = when (popupTypeBasic) {
                        0 -> AdAutofillConfigSettings.getConfig().autofillPopupSchema
                        1 -> AdAutofillConfigSettings.getConfig().savePopupSchema
                        else -> null
                    }
                    if (schemaUri != null) {
                        val info = JSONObject()
                        // url, adInfo and requestId are added only when the AdWebModel supplied ad
                        // info.
                        if (adInfo != null) {
                            info.put("url", AdAutofillTracker.pageUrl)
                            info.put("adInfo", adInfo)
                            info.put("requestId", requestId)
                        }
                        info.put("showType", showType)
                        info.put("infoType", infoTypeBasic)
                        // The autofill popup carries stored data: either the contact info (an
                        // empty object when none is stored) or the payment list plus the masked
                        // instruments of the current user.
                        if (popupTypeBasic == 0 && infoTypeBasic != null) {
                            when (infoTypeBasic) {
                                0 -> {
                                    info.put(
                                        "contactInfo",
                                        if (AdAutofillTracker.getContactInfoString() == null) JSONObject()
                                        else JSONObject(AdAutofillTracker.getContactInfoString() ?: "")
                                    )
                                }
                                1 -> {
                                    val adPaymentList = AdAutofillTracker.getPaymentList()
                                    val paymentList = adPaymentList?.list
                                    val paymentArray = if (paymentList != null && paymentList.isNotEmpty()) JSONArray(JsonUtils.toJson(AdAutofillTracker.getPaymentList()?.list)) else JSONArray()
                                    info.put("paymentInfo", paymentArray)
                                    // With no user service or no current user, the key "default"
                                    // is used, so only instruments stored under "default" are
                                    // sent.
                                    val uid = ServiceManager.get().getService(IUserService::class.java)?.currentUser?.uid ?: "default"
                                    val maskInstruments = AutofillPipoManager.maskInstrumentsByUser
                                    val userInstruments = maskInstruments[uid]
                                    val pipoPaymentInfo = if (userInstruments != null && userInstruments.isNotEmpty()) JSONArray(JsonUtils.toJson(maskInstruments[uid])) else JSONArray()
                                    info.put("PIPOPaymentInfo", pipoPaymentInfo)
                                    info.put("enablePaymentInfoSupplement", AdFeatureFlags2.isEnabled())
                                }
                            }
                        }
                        if (popupTypeBasic == 1) {
                            // The save popup receives triggerReason under the key "popupType",
                            // together with the changed contact info and the submitted payment
                            // info.
                            info.put("popupType", triggerReason)
                            when (infoTypeBasic) {
                                0 -> {
                                    info.put("contactInfo", AdAutofillTracker.getChangedContactInfo(contactInfoObj))
                                }
                                1 -> {
                                    // showDefault is true only when a stored payment list exists,
                                    // is not empty, and its first card number differs from the
                                    // submitted cardNumber. The same number gives false, and so
                                    // does a null or empty list.
                                    val paymentDefault = if (AdAutofillTracker.getPaymentList()?.list != null) {
                                        val paymentList = AdAutofillTracker.getPaymentList()?.list
                                        if (paymentList != null && paymentList.isEmpty()) {
                                            false
                                        } else {
                                            val cardNumber = AdAutofillTracker.getPaymentList()?.list?.let { ListProtector.get(it, 0) }?.cardNumber
                                            !TextUtils.equals(cardNumber, paymentInfoObj?.let { JSONObjectProtectorUtils.getString(it, "cardNumber") })
                                        }
                                    } else {
                                        false
                                    }
                                    info.put("showDefault", paymentDefault)
                                    info.put("paymentInfo", paymentInfoObj)
                                }
                                // Combined info sends both the contact part and the payment part,
                                // using the same showDefault rule as infoType 1.
                                2 -> {
                                    info.put("contactInfo", AdAutofillTracker.getChangedContactInfo(contactInfoObj))
                                    val paymentDefault2 = if (AdAutofillTracker.getPaymentList()?.list != null) {
                                        val paymentList = AdAutofillTracker.getPaymentList()?.list
                                        if (paymentList != null && paymentList.isEmpty()) {
                                            false
                                        } else {
                                            val cardNumber = AdAutofillTracker.getPaymentList()?.list?.let { ListProtector.get(it, 0) }?.cardNumber
                                            !TextUtils.equals(cardNumber, paymentInfoObj?.let { JSONObjectProtectorUtils.getString(it, "cardNumber") })
                                        }
                                    } else {
                                        false
                                    }
                                    info.put("showDefault", paymentDefault2)
                                    info.put("paymentInfo", paymentInfoObj)
                                }
                            }
                            // extraInfo is added only for save popups, and only when it is not
                            // empty.
                            if (StringUtils.isNotEmpty(popupExtraInfo)) {
                                info.put("extraInfo", popupExtraInfo)
                            }
                        }
                        info.put("learnMoreLink", AdAutofillConfigSettings.getConfig().learnMoreLink)
                        val schemeUri = UriProtector.parse(schemaUri)
                        // When the component is present, the container's menu state is set to -1
                        // before the popup opens.
                        sparkCtx?.getComponent(MenuController::class.java)?.setState(-1)
                        val startLoadTime = System.currentTimeMillis()
                        // This shared start time is what the gate-off path reads as gap2.
                        AutofillManager2.popupStartTime = startLoadTime
                        // When the check on schemaUri with "lynxview_popup" passes and
                        // TrackFlagGate is off, the popup opens through AdSparkUtils with the
                        // global cached preload URL. Otherwise the route is registered and opened
                        // through SmartRouter. Both URIs carry initialData (the info JSON) and
                        // target_handler=ad_autofill.
                        if (a0.LJJIIJZLJL(schemaUri, "lynxview_popup", false) && !TrackFlagGate.isEnabled()) {
                            val sparkUtils: IAdSparkUtils? = AdSparkUtils.getInstance()
                            sparkUtils?.open(activity, schemeUri.buildUpon().appendQueryParameter("initialData", ViewUtils2.toJsonString(info)).appendQueryParameter("target_handler", "ad_autofill").build().toString(), null, ServiceManager.get().getService(IAdLandPagePreloadService::class.java).getCachedUrl("global"), InteractionConfig2.getConfig(), true, null, null, null)
                        } else {
                            LynxViewFactory.register(AutofillRoute())
                            SmartRouter.buildRoute(activity, schemeUri.buildUpon().appendQueryParameter("initialData", ViewUtils2.toJsonString(info)).appendQueryParameter("target_handler", "ad_autofill").build().toString()).open()
                        }
                    }
                }
                BridgeCallbacks.complete(block, 1, "")
                resultCode = -1
                shown = 1
            }
            // A null popup type is logged as 0, and triggerReason is logged even when it kept its
            // default of 1.
            AdAutofillTracker.logAutofillEvent(popupTypeBasic ?: 0, contactInfoObj, shown, resultCode, infoTypeBasic, showType, autofillFields, triggerReason, firstPage)
        }
    }
}
