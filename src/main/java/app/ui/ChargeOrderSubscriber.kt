/*
 * Handles the server's reply to a diamond purchase order. When a billing-choice dialog is present,
 * it closes the dialog and then does one of three things: stops there, reports a failed order, or
 * opens a hosted cashier page built for the new order. Unless resultCode is 1, it then builds a
 * PayRequest3 from the order's pipo buy details, fills the shared event map and points the billing
 * client at the chosen host. A post-pay hook gets the first chance to take the request. Without
 * one, or when it returns false, the code resets the shared MonitorState2 fields, may write Google
 * Play, VPN and proxy diagnostics into PayStatusReport.report, caches a callback adapter by order
 * id and starts the billing flow.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageItemInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.model.DiamondBuyResult
import com.bytedance.android.live.wallet.model.PipoBuyDetails
import com.bytedance.android.livesdk.livesetting.wallet.LiveGoogleABSCashierURLSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.wallet.Diamond
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.ss.android.deviceregister.DeviceRegisterManager

import java.net.URLDecoder
import java.util.HashMap

import org.json.JSONObject

import alrelin.api.wallet.tiktok.DiamondBuyRequestParams
import alrelin.api.wallet.tiktok.GetABSStatusResponse

/**
 * Every constructor value is read only inside accept. reuseFlag and parentOrderId are mutable
 * holders, so accept sees whatever they hold when the response arrives, not when the subscriber
 * was built.
 */
class ChargeOrderSubscriber<T>(
    val requestParams: DiamondBuyRequestParams,
    val billingDialog: BillingChoiceDialog?,
    val urlMode: Int,
    val chargeReason: String,
    val firstRechargeFlag: Boolean,
    val resultCode: Int,
    val chargeParams: ChargeParams?,
    val diamond: Diamond,
    val eventParams: HashMap<String, Any?>,
    val startMillis: Long,
    val payParams: ChargeParams?,
    val orderMode: Int,
    val reuseFlag: BooleanHolder,
    val parentOrderId: ValueBox<String?>,
    val postPayHook: ThreeArgCallback<DiamondBuyResult?, PayRequest3?, Boolean, Boolean?>?,
    val postPayEnabled: Boolean,
    val bizSource: String?,
    val checkFlag: Boolean?,
    val activity: Activity?
) : Consumer2 {

    /**
     * Casts the incoming object to BaseResponse<DiamondBuyResult>, so any other type fails here.
     * MethodTrace.begin and MethodTrace.end use the same label and wrap the whole body.
     */
    override fun accept(obj: Any?) {
        MethodTrace.begin("PayManager@437b.chargePayCommon\$3\$subscribe\$4")
        val response = obj as BaseResponse<DiamondBuyResult>


        // The response is recorded together with its request before any branch runs, so failed and
        // successful orders both reach the tracker.
        ExperimentTracker.getInstance().recordResponse(
            requestParams,
            response
        )
        val absData: GetABSStatusResponse.ABSData? = AbsDataHolder.absData
        val dialog = billingDialog
        val mode = urlMode
        val reason = chargeReason
        // The flag becomes 1 or 0 here because addIntParam further down takes a number for
        // is_first_recharge.
        val isFirst = if (firstRechargeFlag) 1 else 0
        val result = resultCode
        val params = chargeParams
        val iapId = diamond.iapId
        val data = response.data
        // The dialog branch runs only when a billing-choice dialog was passed in. A result of 0
        // just closes it, and the code continues to the native payment step below.
        if (dialog != null) {
            if (result == 0) {
                dialog.dismiss()
                DialogUtils4.afterDismiss(dialog)
            } else {
                val orderId = data?.orderId
                // An order counts as failed when the data, its pipo buy details or the order id is
                // missing, or the id is empty. The failure goes to chargeParams as a FAIL
                // PayResult3 with the create-order error details, and a null order id is reported
                // as an empty string.
                if (data == null || data.pipoBuyDetails == null || orderId == null || orderId.isEmpty()) {
                    dialog.dismiss()
                    DialogUtils4.afterDismiss(dialog)
                    if (params != null) {
                        params.onPayResult(
                            PayResult3(
                                result, PayStatus.FAIL,
                                null,
                                PanelPage2(
                                    2, -205,
                                    1,
                                    "1-20-51-00",
                                    "create wallet order api error",
                                    "ttlive_wallet_create_order",
                                    Exception("Google ABS Data get Null! Error on Server"),
                                    orderId = orderId ?: "",
                                )
                            )
                        )
                    }


                } else {
                    // The iap id and charge params are stored in the shared AbsDataHolder maps
                    // under the new order id, and a repeated order id replaces the earlier
                    // entries.
                    AbsDataHolder.orderIapIdMap[data.orderId] = iapId
                    AbsDataHolder.orderParamsMap[data.orderId] = params
                    dialog.dismiss()
                    DialogUtils4.afterDismiss(dialog)
                    // A urlMode of 0 picks the live-room cashier URL, and any other value picks
                    // the balance-page URL.
                    val defaultUrl = if (mode == 0) {
                        LiveGoogleABSCashierURLSetting.INSTANCE.getValue().liveRoomCashierUrl
                    } else {
                        LiveGoogleABSCashierURLSetting.INSTANCE.getValue().balancePageCashierUrl
                    }
                    // The configured cashier URL carries the inner page in its "url" query
                    // parameter. If that parameter is absent, the configured URL is used
                    // unchanged.
                    var uri: Uri = UriProtector.parse(defaultUrl)
                    val redirectUrl =
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            uri,
                            "url"
                        )
                    uri = if (redirectUrl == null) {
                        UriProtector.parse(defaultUrl)
                    } else {
                        // The inner page URL is decoded and then extended with abs_pipo_info when
                        // the order has ABS info, plus charge_reason and is_first_recharge, before
                        // it is re-embedded.
                        val decoded = URLDecoder.decode(redirectUrl, "UTF-8")
                        val builder = UrlBuilder8(decoded)
                        val absInfo = data.absPipoInfo
                        if (absInfo != null) {
                            builder.addParam(
                                "abs_pipo_info",
                                AbsInfoSerializer.serialize(absInfo)
                            )
                        }
                        builder.addParam("charge_reason", reason)
                        builder.addIntParam(isFirst, "is_first_recharge")
                        // The outer query is cleared and rebuilt with url first, followed by every
                        // other original parameter in its original order. For example, a query of
                        // url=A then theme=d comes out as url=A' then theme=d, where A' is A plus
                        // the added parameters.
                        val uriBuilder = uri.buildUpon().clearQuery()
                            .appendQueryParameter("url", builder.build())
                        for (key in UriProtector.getQueryParameterNames(uri)) {
                            if ("url" != key) {
                                uriBuilder.appendQueryParameter(
                                    key,
                                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                                        uri,
                                        key
                                    )
                                )
                            }
                        }
                        uriBuilder.build()
                    }
                    // The cashier page opens in the hybrid container on the dialog's host context.
                    // A CashierCallback carries the order id and result code.
                    ServiceLocator26.getService(
                        IHybridContainerService::class.java
                    ).createSparkContext(
                        dialog.hostContext,
                        uri.toString(),
                        CashierCallback(orderId, result)
                    )
                }
            }
        }
        // Every resultCode except 1 continues to native billing, including after the cashier page
        // has opened. This part needs non-null data, because the cast fails otherwise.
        if (resultCode != 1) {
            data as DiamondBuyResult
            val orderId = data.orderId
            val buyDetails: PipoBuyDetails = data.pipoBuyDetails
            val pipoUrl: String? = buyDetails.moneyPlatformUrl
            // The money-platform URL is used only when needChangePipoUrl is set and the URL has
            // text. Otherwise platformUrl is empty, which selects the webcast host further down.
            val platformUrl =
                if (buyDetails.needChangePipoUrl && TextChecks.hasText(pipoUrl)) pipoUrl else ""
            // eventParams is the caller's own map and is changed in place. For duration, a start
            // of 10000 with an uptime of 12500 gives 2500 ms.
            eventParams["bizContent"] = buyDetails.bizContent ?: ""
            eventParams["iapBizContent"] = buyDetails.iapBizContent ?: ""
            eventParams["duration"] = SystemClock.uptimeMillis() - startMillis
            eventParams["product"] = JsonUtils12.toJson(diamond)
            eventParams["productId"] = diamond.iapId
            eventParams["orderId"] = orderId
            // request_page, pay_method and charge_reason come from the shared PayLogConstants
            // values, not from this subscriber's chargeReason.
            eventParams["request_page"] = PayLogConstants.requestPage
            eventParams["pay_method"] = PayLogConstants.payMethod
            eventParams["charge_reason"] = PayLogConstants.chargeReason

            val payRequest = PayRequest3(startMillis)
            payRequest.sign = buyDetails.sign
            val repository = DiamondRepository.instance
            // A missing payParams, or a missing payload, becomes an empty payload string.
            payRequest.payload = payParams?.payload ?: ""
            payRequest.merchantId = buyDetails.merchantId
            payRequest.timeStamp = buyDetails.timeStamp
            payRequest.userId =
                UserService.getInstance().user().currentUserId.toString()
            payRequest.deviceId =
                DeviceRegisterManager.com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
            // iapBizContent wins whenever it has text, and bizContent is used otherwise.
            payRequest.bizContent =
                if (TextChecks.hasText(buyDetails.iapBizContent)) buyDetails.iapBizContent else buyDetails.bizContent
            payRequest.attachParams(
                eventParams
            )
            // Both branches update the billing client's host so that it always matches the
            // platformUrl stored on the request.
            if (TextChecks.hasText(platformUrl)) {
                payRequest.useMoneyPlatform = true
                payRequest.platformUrl = platformUrl
                IapBillingClient.instance().updateHost(buyDetails.moneyPlatformUrl)
            } else {
                payRequest.useMoneyPlatform = false
                payRequest.platformUrl = MusicalWebcastHostGetter.getWebcastBaseUrl()
                IapBillingClient.instance().updateHost(payRequest.platformUrl)
            }
            // parent_order_id is added only for orderMode 2 with the reuse flag set. A null parent
            // id is stored as an empty string.
            if (orderMode == 2 && reuseFlag.element) {
                eventParams["parent_order_id"] = parentOrderId.element ?: ""
            }
            // With the reuse flag set, 1 maps to reuse_order, 2 to recreate_order and any other
            // value to fresh_order. Without the flag it is always fresh_order, so orderMode 2 with
            // the flag cleared gives fresh_order and no parent id.
            if (reuseFlag.element) {
                payRequest.orderMode = if (orderMode == 1) "reuse_order" else if (orderMode == 2) "recreate_order" else "fresh_order"
            } else {
                payRequest.orderMode = "fresh_order"
            }
            // The order is recorded under its id together with the event map as it stands at this
            // point.
            IapMonitor.monitor.recordOrder(orderId, eventParams)
            // The hook may take over the payment; otherwise it is started here.
            if (postPayHook == null || !postPayHook.invoke(
                    response.data,
                    payRequest,
                    postPayEnabled
                )!!
            ) {
                // monitorParams is a separate new map for chargeParams' result callback. Its
                // pay_method holds the current network type, not the payment method stored in
                // eventParams.
                val count = diamond.count
                val monitorOrderId = orderId
                val monitorParams = HashMap<String, Any?>()
                monitorParams["recharge_package"] = count.toString()
                monitorParams["pay_method"] = NetworkChecker9.networkType()
                monitorParams["order_id"] = monitorOrderId
                monitorParams["is_first_recharge"] = ExchangeTracker.isFirstRecharge()
                monitorParams["timestamp"] = TimeUtils5.now().toString()
                chargeParams?.resultCallback()?.onResult(monitorParams)
                val monitorBizSource = bizSource
                val monitorCheckFlag = checkFlag ?: false
                val monitorTraceId = chargeReason
                // The shared state is reset before each field is assigned. The trace id is the
                // charge reason, elapsedTime is set to the current time, and all pay and launch
                // timings start at zero for this order.
                MonitorState2.reset()
                MonitorState2.currentOrderId = monitorOrderId
                MonitorState2.isActive = true
                MonitorState2.currentTraceId = monitorTraceId
                MonitorState2.bizSource = monitorBizSource
                MonitorState2.networkType = NetworkChecker9.networkType()
                MonitorState2.isTracking = false
                MonitorState2.elapsedTime = TimeUtils5.now()
                MonitorState2.isPendingReport = false
                MonitorState2.payStartTime = 0L
                MonitorState2.failReason = ""
                MonitorState2.payEndTime = 0L
                MonitorState2.launchStartTime = 0L
                MonitorState2.launchEndTime = 0L
                // The diagnostics run only when an activity was supplied. Without one,
                // PayStatusReport.report keeps whatever it held before.
                val monitorContext: Context? = activity?.baseContext
                // Collects Google Play, VPN and proxy diagnostics for the payment report.
                if (monitorContext != null) {
                    // A new JSONObject replaces the previous report, so the keys written below
                    // describe only this payment.
                    PayStatusReport.report = JSONObject()
                    val googleINSTANCE = GoogleApiAvailability.getInstance()
                    val ifGoogleService =
                        SystemCallProxy.isGooglePlayServicesAvailable(googleINSTANCE, monitorContext)
                    var result4IfGPLayServiceAvailable = ""
                    // A status of 0 is ConnectionResult.SUCCESS and leaves the message empty. Any
                    // other code maps to one of the listed messages, with "Other Reasons" as the
                    // fallback.
                    if (ifGoogleService != 0) {
                        result4IfGPLayServiceAvailable = when (ifGoogleService) {
                            ConnectionResult.SERVICE_MISSING -> "Google Play Service Missing"
                            ConnectionResult.SERVICE_DISABLED -> "Google Play Service Disable"
                            ConnectionResult.SERVICE_INVALID -> "Google Play Service Invalid"
                            else -> "Other Reasons"
                        }
                    }
                    PayStatusReport.report?.put(
                        "googlePlayService_status",
                        ifGoogleService == 0
                    )
                    PayStatusReport.report?.put(
                        "googlePlayService_message",
                        result4IfGPLayServiceAvailable
                    )

                    var getChargeResult = ""
                    var getChargeResult3 = false
                    val pm = monitorContext.packageManager
                    try {
                        // Flag 1 is PackageManager.GET_ACTIVITIES. The store counts as present
                        // only if its label contains "Google Play" with exact case. A missing
                        // package sets the message and false.
                        val applicationInfo: PackageItemInfo? =
                            SystemCallProxy.getPackageInfo(pm, "com.android.vending", 1).applicationInfo
                        val appName = applicationInfo?.loadLabel(pm).toString()
                        getChargeResult = appName
                        getChargeResult3 = (appName.isNotEmpty() && appName.contains(
                            "Google Play",
                            ignoreCase = false
                        ))
                    } catch (e: PackageManager.NameNotFoundException) {
                        getChargeResult = "Cannot Find Google Play Installed"
                        getChargeResult3 = false
                    }
                    PayStatusReport.report?.put(
                        "googlePlayStore_status",
                        getChargeResult3
                    )
                    PayStatusReport.report?.put(
                        "googlePlayStore_message",
                        getChargeResult
                    )

                    var getChargeResult4 = ""
                    var getChargeResult4IfGPSNewest = false
                    val versionPm = monitorContext.packageManager
                    try {
                        // Flag 128 is PackageManager.GET_META_DATA. The status is true whenever
                        // the package is found, whatever its version, and "0" is reported as the
                        // version when it is not found.
                        val versionName =
                            SystemCallProxy.getPackageInfo(versionPm, "com.android.vending", 128).versionName
                        if (versionName != null) {
                            getChargeResult4 = versionName
                        }
                        getChargeResult4IfGPSNewest = true
                    } catch (e: PackageManager.NameNotFoundException) {
                        getChargeResult4 = "0"
                    }
                    PayStatusReport.report?.put(
                        "googlePlayStoreVersion_status",
                        getChargeResult4IfGPSNewest
                    )
                    val getChargeResult4IfGPSNewest2 = PayStatusReport.report
                    getChargeResult4IfGPSNewest2?.put(
                        "googlePlayStoreVersion_message",
                        getChargeResult4
                    )

                    JSONObject().put("event", "vpn")
                    val cmAlias = SystemCallProxy.getSystemService(
                        monitorContext,
                        "connectivity"
                    ) as ConnectivityManager

                    val getVpnType: Boolean
                    val vpnMessage: String
                    // The capabilities of the active network are fetched through the TextUtils6
                    // helper and may come back null.
                    val getChargeResult6 = TextUtils6.getNetworkCapabilities(
                        cmAlias, cmAlias.activeNetwork,
                        EncodedText(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yeeYC5pn5y+ba6cHH5u+s1A5FiRdprhzvLL35PxzXj4=",
                            null
                        )
                    )
                    // Null capabilities count as "vpn close". vpn_status stores the inverse, so
                    // true means no VPN transport was seen.
                    if (getChargeResult6 != null && getChargeResult6.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        getVpnType = true
                        vpnMessage = "vpn open"
                    } else {
                        getVpnType = false
                        vpnMessage = "vpn close"
                    }
                    PayStatusReport.report?.put(
                        "vpn_status",
                        !getVpnType
                    )
                    PayStatusReport.report?.put(
                        "vpn_message",
                        vpnMessage
                    )
                    // A missing port defaults to "-1". A proxy counts as open only when the host
                    // is non-empty and the parsed port differs from -1, so a host with no port
                    // gives "proxy close".
                    val getChargeResult7 =
                        System.getProperty("http.proxyHost")
                    val chargeProxyPort = System.getProperty("http.proxyPort")
                    val getChargeResult9 =
                        CastIntegerProtector.parseInt(if (chargeProxyPort != null) chargeProxyPort else "-1")
                    val getChargeResult10: Boolean
                    val getChargeResult11: String
                    if (getChargeResult7 != null && !TextUtils.isEmpty(getChargeResult7) && getChargeResult9 != -1) {
                        getChargeResult11 = "proxy open"
                        getChargeResult10 = false
                    } else {
                        getChargeResult10 = true
                        getChargeResult11 = "proxy close"
                    }

                    // As with vpn_status, proxy_status is true when no proxy was detected.
                    PayStatusReport.report?.put("proxy_status", getChargeResult10)
                    PayStatusReport.report?.put("proxy_message", getChargeResult11)
                }
                // One adapter wraps chargeParams and is cached with the iap id under the order id
                // before newPay starts, so both entries exist before billing begins. The activity
                // passed to newPay may be null.
                val getChargeResult13 =
                    PayCallbackAdapter(chargeParams)
                RechargeCache.callbackMap.put(monitorOrderId, getChargeResult13)
                RechargeCache.iapIdMap.put(monitorOrderId, diamond.iapId)
                IapBillingClient.instance().newPay(activity, payRequest, getChargeResult13)
            }
        }
        // The trace is closed with the same label that was used when it began.
        MethodTrace.end("PayManager@437b.chargePayCommon\$3\$subscribe\$4")
    }

}
