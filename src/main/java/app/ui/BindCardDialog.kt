/*
 * Builds and sends card-binding requests for a payment cashier, then turns each response into a
 * BindCardStatus callback. bindCard loads the cashier into CashierSessionManager and builds a
 * wrapped store-payment-method request with buildBindCardRequest. It posts that request, then does
 * one of three things: starts status polling, reports an error, or returns 3DS redirect details
 * that openThreeDsRedirect can open in a hybrid page. preBindVerify runs a separate pre-bind check
 * and maps its decision to a status. Both flows share buildSceneTags, currentUtcTimestamp and the
 * parseJson helpers, and PaymentTracker records each step and timestamp.
 */
package app.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.widget.Toast
import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.EnterParams
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentBindingPollingManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.api.PaymentApi
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.Amount
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyData
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoPreBindVerifyResp
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PipoRequestWrapper
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PreBindVerifyRequestFormBizContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.RedirectDetails
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StorePaymentMethodBizContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.StorePaymentMethodRespContent
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.Cashier
import com.ss.android.ugc.aweme.ecommerce.base.payment.dto.ChangeBindCardResult
import com.ss.android.ugc.aweme.ecommerce.dependency.appsetting.AppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.appsetting.IAppSettingDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoContainerService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlin.reflect.typeOf
import kotlin.reflect.jvm.javaType
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Stateless singleton; the only shared state it touches is CashierSessionManager.currentCashier
 * and the PaymentTracker timestamps.
 */
object BindCardDialog {

    /**
     * 构建完整的绑卡DTO
     */
    @Throws(JSONException::class)
    fun buildBindCardRequest(
        env: Cashier?,
        config: EnterParams?,
        jr: BindRequestParams?,
        token: String?,
        options: PaymentInfo?,
        needHierarchicalSettings: Boolean
    ): PipoRequestWrapper {
        // Generated once and used both as the biz-content requestId and as pipoRequestVirtualId,
        // so tracking and polling can tie back to this request. The ext_info request_id below is a
        // separate UUID.
        val requestId = UUID.randomUUID().toString()

        // 确定客户端语言
        val useCashierLocale = SettingsManager.LIZLLL().LIZ("ecom_checkout_store_method_locale_switch", true)
        // The result is the app-setting service's appLanguage when a service was obtained, is an
        // IAppSettingDependencyService, and has a non-null language. Otherwise it is the cashier's
        // locale, which may also be null.
        val clientLocale = if (useCashierLocale) {
            // Both branches call ServiceLocator.start() before obtaining the service. Only the
            // gated branch creates it through the plugin factory and reports how long the load
            // took.
            val appSettingService: IECommerceHostService? = if (EcomSaasSwitchGate.isEnabled()) {
                ServiceLocator.start()
                val startTime = SystemClock.elapsedRealtime()
                AppSettingDependencyService.createIAppSettingDependencyServicebyMonsterPlugin(false).also {
                    // The load is reported as successful exactly when the factory returned a
                    // non-null instance. implementationName is then that instance's class name.
                    EcomSaasReporter.reportServiceLoad(
                        startTime = startTime,
                        monitorLaunchType = 1,
                        serviceName = IAppSettingDependencyService::class.java.name,
                        implementationName = it?.javaClass?.name,
                        success = it != null
                    )
                }
            } else {
                // Started before the lookup so that the locator can resolve the service.
                ServiceLocator.start()
                ServiceLocator.locator.get(IAppSettingDependencyService::class.java)
            }
            (appSettingService as? IAppSettingDependencyService)?.appLanguage ?: env?.locale
        } else {
            env?.locale
        }

        // Client environment for the request; the platform is fixed to android and the locale
        // comes from the choice above.
        val clientInfo = ClientInfo().apply {
            this.env = env?.env
            this.platform = "android"
            this.appVersion = ""
            this.locale = clientLocale
        }

        val uid = jr?.uid
        val paySource = env?.merchantId
        // 统一透传 nonce（若为 null 保持为 null，不做空字符串兜底）
        val cashierNonce = env?.nonce

        // 构建 ext_info
        val inputExtInfo = jr?.extraParams
        val inputExtInfoParams = jr?.paymentElements
        val inputScene = jr?.scene
        // Starts from the caller's scene, extra params and payment elements. The keys added below
        // are written on top of whatever that builder produced.
        val extInfo = PaymentJsonBuilder.build(inputScene, inputExtInfo, inputExtInfoParams)
        // Formatting failures are swallowed, so user_create_time is simply left out instead of
        // aborting the request.
        runCatching {
            // Unlike currentUtcTimestamp, this uses the device default locale and includes
            // milliseconds. The time zone is still forced to UTC so that the literal Z suffix is
            // accurate.
            val outputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
            extInfo.put("user_create_time", outputFormat.format(Date()))
        }
        extInfo.put("user_id", jr?.uid)
        extInfo.put("request_id", UUID.randomUUID().toString())
        extInfo.put("verify_request_id", token)
        extInfo.put("uid", jr?.uid)
        // The set_scenario value depends only on needHierarchicalSettings.
        extInfo.put(
            "set_scenario",
            if (needHierarchicalSettings) {
                "independent_set"
            } else {
                "bind"
            }
        )
        // buildSceneTags is called here with needHierarchicalSettings fixed to false, so the tag
        // never becomes NORMAL_ONETIME on this path. The same list is computed again for sceneTags
        // below.
        extInfo.put(
            "scene_tag",
            buildSceneTags(
                jr?.sourceId,
                false,
                config
            )
        )
        // Coupon-purchase entries override any scene value set by PaymentJsonBuilder.
        if (config?.isCouponPurchase == true) {
            extInfo.put("scene", "coupon_purchase")
        }
        extInfo.put("first_checkout_consultation_id", jr?.firstCheckoutConsultationId)
        // ext_info is sent as a serialized string inside the biz content, not as a nested object.
        val extInfoParamsJson = JsonStringUtils.stringify(extInfo)

        // 构建金额
        val amountWrapper = Amount(jr?.amount, jr?.currency, null)

        // 构建 payment_info（从 options 中提取）
        val paymentInfo = PaymentInfoUtils.builder(PaymentInfoUtils.toMap(options, true)).build()

        // 判断是否支持N-MIT二挑鉴伪
        val isSupportNextMit = when {
            // The first matching branch wins. An explicit skipMitFallback forces support
            // regardless of the setting.
            config?.skipMitFallback == true -> true
            // The setting defaults to true. When it is on, support requires config and paymentData
            // to be present, the order-type bit-1 flag or bidding, and a combinePaymentType other
            // than SECOND_PAY. For example, a bidding order paid with SECOND_PAY gets false. When
            // the setting is off, the result is true.
            SettingsManager.LIZLLL().LIZ("pipo_ecom_checkout_next_mit_fallback", true) -> {
                val paymentData = config?.paymentData
                config != null && paymentData != null &&
                        (paymentData.hasOrderTypeBit1() || config.isBidding()) &&
                        config.combinePaymentType != CombinePaymentType.SECOND_PAY
            }
            else -> true
        }
        val sceneTag = buildSceneTags(
            jr?.sourceId,
            false,
            config
        )
        // merchantId and nonce here come from CashierSessionManager.currentCashier, not from the
        // env parameter. Callers must therefore store the cashier in the session first, as
        // bindCard does, or these fields come out null.
        return PipoRequestWrapper(
            merchantId = CashierSessionManager.currentCashier?.merchantId,
            requestTime = currentUtcTimestamp(),
            sign = null,
            bizContent = StorePaymentMethodBizContent(
                env = clientInfo,
                merchantId1 = paySource,
                merchantUserId = uid,
                requestId = requestId,
                paymentInfo = paymentInfo,
                returnUrl = "aweme://ec/payment_bind_card_3ds_result",
                extInfo = extInfoParamsJson,
                cardBinToken = null,
                mobile = null,
                onlyVerify = false,
                paymentSubType = jr?.paymentSubType,
                nonceStr = cashierNonce, // 透传 Cashier 的 nonce，可能为 null
                transAmount = amountWrapper,
                smsId = null,
                logLoggerId = null,
                scenarioTag = jr?.agreementId,
                isSupportNextMit = isSupportNextMit,
                sceneTags = sceneTag,
                errorMessageMapping = ErrorCodeHandler.getErrorMapping("ccdc_card_info", "binding")
            ).toJson(),
            nonce = CashierSessionManager.currentCashier?.nonce,
            pipoRequestVirtualId = requestId

        )
    }

    /**
     * 构建预绑卡验证页面的请求
     */
    fun buildVerifyRequest(jr: BindRequestParams?, token: String?): PipoVerifyRequest {
        // source_params always has a source_id key, even when it is null. from_info gets only the
        // fields that are non-null.
        val sourceInfo = SourceInfo(
                sourceParams = JsonObject().apply {
                    addProperty("source_id", jr?.sourceId)
                },
                fromInfo = PaymentMapType(HashMap<String, String>().apply {
                    jr?.bizType?.let {
                        put("biz_type", it)
                    }
                    jr?.cashierOriginalTrackId?.let {
                        put("cashier_original_track_id", it)
                    }
                    jr?.renderingNum?.let {
                        // rendering_num is numeric in the params but stored as a string, because
                        // the map is String to String.
                        put("rendering_num", it.toString())
                    }
                    jr?.bindSource?.let {
                        put("bind_source", it)
                    }
                    jr?.checkoutType?.let {
                        put("checkout_type", it)
                    }
                }),
        )
        // A null token becomes an empty string here, because VerifyData takes a non-null token.
        val request = VerifyData(sourceInfo, null, token.orEmpty())
        // 页面配置
        val pageConfig = PageConfig(
            style = PageStyle.HALF_PAGE
        )

        // The verify page is always requested in half-page style.
        return PipoVerifyRequest(request, pageConfig)
    }

    /**
     * 当前 UTC 时间
     */
    fun currentUtcTimestamp(): String {
        // Second-precision UTC timestamp using Locale.ROOT, so the digits do not depend on the
        // device locale.
        val zoneId = "UTC"
        // Any formatting failure yields an empty string instead of throwing, so request building
        // continues.
        return runCatching {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply {
                timeZone = TimeZone.getTimeZone(zoneId)
            }
            formatter.format(Date())
        }.getOrElse { "" }
    }

    // 打开 3DS 跳转页
    fun openThreeDsRedirect(
        context: Context,
        url: String?,
        params: MutableMap<String, Any?>,
        from: String?,
        redirectDetails: RedirectDetails
    ) {
        // Starts as the caller's URL and is replaced or extended only when the header asks for the
        // mid page to be skipped.
        var reUrl = url
        // The URL callback is registered under the same key passed to openPage below, and must be
        // in place before the page opens so the result can be delivered. PaymentMethodIdBridge is
        // built from the from value.
        ServiceManager.get()
            .getService(IPipoContainerService::class.java)
            .registerUrlCallback(
                "ecom_independent_bind",
                PaymentMethodIdBridge(from),
                true
            )
        val header = redirectDetails.header
        var postData: ByteArray? = null
        if (header != null) {
            try {
                // The header is parsed as JSON. Only the exact string "true" in
                // three_ds_del_mid_page triggers the direct redirect. Any other value, or a
                // missing key, keeps the original URL and sends no POST data.
                if (JSONObject(header).optString("three_ds_del_mid_page") == "true") {
                    // The redirect URL replaces the caller's URL only when it is non-empty.
                    if (ErrorCodeUtils.isNotEmpty(redirectDetails.url)) {
                        reUrl = redirectDetails.url
                    }
                    if (redirectDetails.method == "GET") {
                        // GET 方式：参数拼接到链接上
                        val body = redirectDetails.body
                        // The body is parsed as a JSON object and turned into a query string; a
                        // null body is passed on as null.
                        val query = PayNavigator.buildQuery(if (body != null) JSONObject(body) else null)
                        // The separator depends on whether the URL already has a query. For
                        // example, pay?a=1 with query b=2 becomes pay?a=1&b=2, while pay becomes
                        // pay?b=2.
                        if (query.length > 0) {
                            reUrl =
                                "${reUrl}${if (reUrl!!.contains("?")) "&" else "?"}${query}"
                        }
                    } else if (redirectDetails.method == "POST") {
                        // POST 方式：参数作为请求体
                        val body = redirectDetails.body
                        // For POST, the same query-string form is sent as a UTF-8 request body
                        // instead of being appended to the URL.
                        postData = PayNavigator.buildQuery(if (body != null) JSONObject(body) else null)
                            .toByteArray(Charsets.UTF_8)
                    }
                }
            } catch (e: Throwable) {
                // Any parse or build error is logged. reUrl and postData then keep whatever values
                // they had reached, and the page still opens.
                ErrorLogger.log(e)
            }
        }

        // Copies the map so that the caller's params are not modified. The final redirect URL is
        // passed on as the url entry of the hybrid page link.
        val finalParams = params.toMutableMap().apply {
            put("url", reUrl)
        }

        val builder: Uri.Builder = UrlBuilder.buildUri("aweme://echybrid", finalParams)
        // postData is non-null only on the POST path above.
        ServiceManager.get().getService(IPipoContainerService::class.java)
            .openPage(
                context,
                builder.toString(),
                "ecom_independent_bind",
                false,
                -1,
                postData,
                null,
                null
            )
    }

    /**
     * True only for the exact bind_not_pay pay source; a null config gives false.
     */
    fun isBindNotPay(config: EnterParams?): Boolean {
        return config?.paySource == "bind_not_pay"
    }

    // 把入口类型拼在第一项，绑卡类型紧随其后
    fun buildSceneTags(
        from: String?,
        needHierarchicalSettings: Boolean?,
        config: EnterParams?
    ): List<String> {

        // For bind-not-pay entries, the entrance is always reported as CHANGE_CARD, whatever the
        // caller passed as from.
        val fromP = if (isBindNotPay(config)) {
            EntranceType.CHANGE_CARD.value
        } else {
            from
        }

        // Checks run in order, so order-type bit 1 beats bidding, which beats
        // needHierarchicalSettings. A null or false needHierarchicalSettings with no other flag
        // falls through to NORMAL_BIND.
        val bindTagCode = when {
            config?.paymentData?.hasOrderTypeBit1() == true -> BindType.SNS_BIND.value
            config?.isBidding() == true -> BindType.BIDDING_BIND.value
            needHierarchicalSettings == true -> BindType.NORMAL_ONETIME.value
            else -> BindType.NORMAL_BIND.value
        }

        // Always two tags: the entrance first, then the bind type. A null from is rendered by the
        // string template as the text null.
        return listOf(
            "TTS_Entrance_${fromP}",
            "TTS_${bindTagCode}",
        )
    }

    fun reportBindCardResult(
        jr: BindRequestParams?,
        bindResult: BindCardResult,
        pipoId: String?
    ) {
        // 发送绑卡结果事件
        val result = ChangeBindCardResult(
            jr?.agreementId,
            bindResult.status.value
        )

        // The event carries the agreement id and status value as JSON. If serialization returns
        // null, an empty string is sent.
        ServiceManager.get().getService(IEventCenter::class.java)
            .send("payment_open_bind_card_result", GsonUtils.toJson(result) ?: "")
        // Sent to the event center first, then to tracking.
        PaymentTracker.reportBindCardResult(jr, bindResult, pipoId)

    }

    /**
     * The toast is shown on PaymentScopes.mainScope. onShown runs in the same coroutine right
     * after show() returns.
     */
    fun showToast(context: Context, message: String?, onShown: () -> Unit) {
        // This catch covers only failures while launching the coroutine; the launched block runs
        // later.
        try {
            PaymentScopes.mainScope.launch {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                onShown()
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }

    /**
     * 执行绑卡操作
     * @param callback 回调结果
     */
    suspend fun bindCard(
        element: EnterParams?,
        options: PaymentInfo?,
        token: String?,
        jr: BindRequestParams?,
        result: PaymentMethodsData?,
        needHierarchicalSettings: Boolean,
        callback: (BindCardStatus, RedirectDetails?, String?, String?) -> Unit
    ) {
        // Every failure path ends in a single callback call with SYSTEM_ERROR. On success, the
        // callback arrives later from the polling manager, not before this function returns.
        try {
            // The cashier is fetched again for the source id, and the session value is overwritten
            // even when parsing gives null. buildBindCardRequest relies on this session value for
            // merchantId and nonce.
            val paymentData = CashierSessionManager.fetchCashier(jr?.sourceId, false)
            CashierSessionManager.currentCashier = paymentData?.cashier?.let { parseJson<Cashier>(it) }
            val currentCashier = CashierSessionManager.currentCashier
            val hostUrl: String = currentCashier?.pipoHost.orEmpty()

            // Without a cashier or a pipoHost there is nowhere to send the request, so binding
            // stops with SYSTEM_ERROR.
            if (hostUrl.isEmpty()) {
                callback(BindCardStatus.SYSTEM_ERROR, null, null, null)
                return
            }

            // 构建绑卡请求DTO
            val bindCardRequest =
                buildBindCardRequest(currentCashier, element, jr, token, options, needHierarchicalSettings)

            // First tracking point, logged before the network call, using the request's virtual
            // id.
            PaymentTracker.trackBindStep(
                jr,
                bindCardRequest.pipoRequestVirtualId,
                "",
                paymentMethodId = options?.paymentMethod?.id
            )
            // The request is sent to the cashier's pipoHost. Exceptions from this call are handled
            // by the outer catch.
            val storePaymentMethodResponse =
                PaymentApi.requestPaymentAppeal(baseUrl = hostUrl, requestWrapper = bindCardRequest)

            val data = storePaymentMethodResponse.response?.let { parseJson<StorePaymentMethodRespContent>(it) }

            // Recorded whether or not the response could be parsed.
            PaymentTracker.lastBindRequestTime = System.currentTimeMillis()
            PaymentTracker.trackBindStep(
                jr,
                bindCardRequest.pipoRequestVirtualId,
                response = data,
                paymentMethodId = options?.paymentMethod?.id
            )
            // An unparseable or empty response is reported as SYSTEM_ERROR and tracked as
            // bind_error1.
            if (data == null) {
                callback(BindCardStatus.SYSTEM_ERROR, null, null, null)
                PaymentTracker.trackBindStep(jr, null, "bind_error1", paymentMethodId = options?.paymentMethod?.id)
                return
            }

            // resultCode is lowercased before comparison, so an enum value matches only if it
            // equals the lowercased code. A null code falls through to the else branch.
            val status = data.resultCode?.lowercase()
            // PENDING is treated like SUCCESS, because the final outcome is settled by polling.
            val isSuccess = status?.equals(PayResultStatus.SUCCESS.value) == true ||
                    status?.equals(PayResultStatus.PENDING.value) == true
            when {
                isSuccess -> {
                    val requestId = bindCardRequest.pipoRequestVirtualId ?: UUID.randomUUID().toString()
                    // The polling manager is keyed by the request id sent in this bind request and
                    // is scoped to ccdc_card_info.
                    PaymentBindingPollingManager(
                        requestId = requestId,
                        paymentSubType = jr?.paymentSubType,
                        entryCard = true,
                        scope = "ccdc_card_info",
                        callback = object : PaymentBindingPollingManager.PollingCallback {
                            // Reporting runs in the background while tracking and the callback run
                            // straight away. On failure, failureReason is passed to the caller as
                            // the message argument.
                            override fun onResult(success: Boolean, failureReason: String) {
                                if (success) {
                                    CoroutineUtils.doInBackground {
                                        reportBindCardResult(jr, BindCardResult.SUCCESS, "requestId $requestId --> $failureReason")
                                    }
                                    PaymentTracker.trackPolling(jr, requestId, "poll_success", options?.paymentMethod?.id)
                                    callback(BindCardStatus.BIND_SUCCESS, null, null, null)
                                } else {
                                    CoroutineUtils.doInBackground {
                                        reportBindCardResult(jr, BindCardResult.ERROR, "requestId $requestId --> $failureReason")
                                    }
                                    PaymentTracker.trackPolling(jr, requestId, "poll_failed", options?.paymentMethod?.id)
                                    callback(BindCardStatus.BIND_ERROR, null, "$failureReason", null)
                                }
                            }

                        }
                    ).startPolling()
                    // Logged right after polling starts, with a null step, before any result
                    // arrives.
                    PaymentTracker.trackPolling(jr, requestId, null, options?.paymentMethod?.id)
                }

                status?.equals(PayResultStatus.ERROR.value) == true -> {
                    // Bind-not-pay entries skip error-code mapping and report SYSTEM_ERROR. Other
                    // entries report BIND_ERROR.
                    if (!isBindNotPay(element)) {
                        // 错误码有映射时回传错误码，否则回传错误文案
                        if (ErrorCodeUtils.isNotEmpty(data.errorCode) &&
                            ErrorCodeMapping.getMapping().containsKey(data.errorCode)
                        ) {
                            // An error code is returned only when it is non-empty and has an entry
                            // in ErrorCodeMapping. Otherwise errorContent is returned.
                            // pipoErrorAction is passed along in either case.
                            callback(
                                BindCardStatus.BIND_ERROR,
                                null,
                                data.errorCode,
                                data.pipoErrorAction
                            )
                        } else {
                            callback(
                                BindCardStatus.BIND_ERROR,
                                null,
                                data.errorContent,
                                data.pipoErrorAction
                            )
                        }
                    } else {
                        // 绑卡不支付走系统异常
                        callback(
                            BindCardStatus.SYSTEM_ERROR,
                            null,
                            data.errorContent,
                            data.pipoErrorAction
                        )
                    }
                    // Tracked after the callback, for every ERROR outcome.
                    PaymentTracker.trackBindStep(jr, null, "bind_error2", paymentMethodId = options?.paymentMethod?.id)
                }

                status?.equals(PayResultStatus.REDIRECT.value) == true -> {
                    // 需要3DS验证，返回前端使用WebView + H5链接处理
                    val dataInfo = data.redirectDetails
                    // The redirect body is re-serialized to a JSON string, because
                    // openThreeDsRedirect parses the body with JSONObject.
                    val redirectDetails = RedirectDetails(
                        url = dataInfo?.url,
                        method = dataInfo?.method,
                        header = dataInfo?.header,
                        body = GsonUtils.toJson(dataInfo?.body),
                    )

                    // The redirect time is stored before the caller is asked to run 3DS.
                    PaymentTracker.lastRedirectTime = System.currentTimeMillis()
                    PaymentTracker.trackRedirect(jr, options?.paymentMethod?.id, redirectDetails)
                    callback(
                        BindCardStatus.NEED_3DS,
                        redirectDetails,
                        null,
                        null
                    )
                }
                // other unexpected status
                else -> {
                    // Any other result code, including null, is reported as SYSTEM_ERROR and
                    // tracked as bind_error3.
                    callback(BindCardStatus.SYSTEM_ERROR, null, null, null)
                    PaymentTracker.trackBindStep(jr, null, "bind_error3", paymentMethodId = options?.paymentMethod?.id)
                }
            }

        } catch (e: Exception) {
            // Exceptions from fetching, building, the network call or parsing all land here. They
            // are logged and tracked, then reported once as SYSTEM_ERROR.
            PayLog.logException(e)
            PaymentTracker.trackBindStep(jr, null, "exception", paymentMethodId = options?.paymentMethod?.id)
            callback(BindCardStatus.SYSTEM_ERROR, null, null, null)
        }
    }

    suspend fun preBindVerify(
        cashier: Cashier?,
        enterParams: EnterParams?,
        jr: BindRequestParams?,
        paymentMethod: PaymentMethodInfo?,
        token: String?, // 为本次绑卡token
        isUpdatedCardBin: Boolean?,
        callback: (BindCardStatus, PipoPreBindVerifyData?) -> Unit
    ) {
        try {
            // jr is required, because sourceId, scene and the other request fields all come from
            // it.
            if (jr == null) {
                callback(BindCardStatus.SYSTEM_ERROR, null)
                return
            }
            // A cashier passed in is used as is. Only a null one triggers a fetch, which also
            // overwrites the session cashier.
            var currentCashier = cashier
            if (currentCashier == null) {
                val paymentData = CashierSessionManager.fetchCashier(jr.sourceId, false)
                CashierSessionManager.currentCashier = paymentData?.cashier?.let { parseJson<Cashier>(it) }
                currentCashier = CashierSessionManager.currentCashier
            }

            val merchantUserId = currentCashier?.merchantUserId
            val paySource = currentCashier?.merchantId
            val paymentElement = paymentMethod?.getPaymentElements()

            // paymentSubType falls back to the cashier's country or region when the request does
            // not specify one.
            val paymentSubType = jr.paymentSubType ?: currentCashier?.countryOrRegion
            val accountType = "PAYIN_PAYOUT"
            val extInfo = PaymentJsonBuilder.build(jr.scene, jr.extraParams, jr.paymentElements)
            // uid falls back to the cashier's merchantUserId.
            extInfo.put("uid", jr.uid ?: currentCashier?.merchantUserId)
            extInfo.put("agreement_id", jr.agreementId)
            if (enterParams?.isCouponPurchase == true) {
                extInfo.put("scene", "coupon_purchase")
            }
            // isUpdatedCardBin is passed as needHierarchicalSettings. If it is true and neither
            // order-type bit 1 nor bidding applies, the bind tag becomes NORMAL_ONETIME.
            extInfo.put(
                "scene_tag",
                buildSceneTags(
                    jr.sourceId,
                    isUpdatedCardBin,
                    enterParams
                )
            )
            extInfo.put("first_checkout_consultation_id", jr.firstCheckoutConsultationId)
            val sceneTag = buildSceneTags(
                jr.sourceId,
                isUpdatedCardBin,
                enterParams
            )
            // Arguments are positional up to sceneTags, so their order must match the constructor.
            // ext_info is serialized with toString here, not JsonStringUtils.
            val reqData = PreBindVerifyRequestFormBizContent(
                merchantUserId,
                paySource,
                currentCashier?.merchantId,
                token,
                "",
                extInfo.toString(),
                paymentSubType,
                accountType,
                "cit",
                "",
                "",
                paymentElement,
                null,
                sceneTags = sceneTag,
                errorMessageMapping = ErrorCodeHandler.getErrorMapping("ccdc_card_info", "binding")
            )

            val jsonBizContent = GsonUtils.toJson(reqData)

            // The wrapper is built only to collect these fields. Its values are then passed one by
            // one to paymentPreBindVerify, and pipoRequestVirtualId is not sent.
            val wrapper = PipoRequestWrapper(
                merchantId = currentCashier?.merchantId,
                requestTime = currentUtcTimestamp(),
                sign = null,
                bizContent = jsonBizContent,
                nonce = currentCashier?.nonce,
                pipoRequestVirtualId = null,
            )

            PaymentTracker.trackPreBindRequest("request_pre_bind", jr, "", null)
            // The API client is created for this cashier's pipoHost, which falls back to an empty
            // base. Errors while creating it or calling it go to the catch below.
            val response =
                PaymentApi.apiClientFactory.createBuilder(currentCashier?.pipoHost ?: "")
                    .build().create(PaymentApi::class.java)
                    .paymentPreBindVerify(
                        wrapper.merchantId,
                        wrapper.requestTime,
                        wrapper.sign,
                        wrapper.bizContent,
                        wrapper.nonce
                    )

            // A missing or unparseable response leaves result null.
            val resp = response.response?.let { parseJson<PipoPreBindVerifyResp>(it) }
            val result = resp?.data

            PaymentTracker.lastPreBindTime = System.currentTimeMillis()
            PaymentTracker.trackPreBindVerify(jr, data = result, token = token)
            if (result != null) {
                // The decision is lowercased before matching, so an enum value matches only if it
                // equals the lowercased decision. Unknown or null decisions become SYSTEM_ERROR.
                when (result.decision?.lowercase()) {
                    PreBindVerifyDecision.PASS.value -> {
                        callback(BindCardStatus.VERIFY_PASS, result)
                    }

                    PreBindVerifyDecision.REVIEW.value -> {
                        callback(BindCardStatus.VERIFY_REVIEW, result)
                    }

                    PreBindVerifyDecision.SLIDER_REVIEW.value -> {
                        callback(BindCardStatus.SLIDER_REVIEW, result)
                    }

                    else -> {
                        // pipoErrorAction is copied from the outer response onto the data, so the
                        // caller can act on it.
                        result.pipoErrorAction = resp?.pipoErrorAction
                        callback(BindCardStatus.SYSTEM_ERROR, result)
                    }
                }
                return
            }
            // With no data at all, an empty PipoPreBindVerifyData is still sent, carrying the
            // response's pipoErrorAction (possibly null).
            callback(BindCardStatus.SYSTEM_ERROR, PipoPreBindVerifyData(null, null, null, null, null).apply {
                this.pipoErrorAction = resp?.pipoErrorAction
            })
        } catch (e: Exception) {
            // Any exception is tracked as exception and reported as SYSTEM_ERROR with no data.
            PaymentTracker.trackPreBindVerify(jr, "exception", token = token)
            callback(BindCardStatus.SYSTEM_ERROR, null)
        }
    }

    // 解析 JSON，解析失败或类型不符时返回 null
    private inline fun <reified T> parseJson(json: JsonElement): T? {
        // Inline and reified, so T is known when the call runs. config.useTypeOf decides whether
        // the Type comes from typeOf<T>() or from an anonymous TypeToken subclass.
        return try {
            val gson = GsonHolder.get()
            val config = ServiceLocator.getConfig()
            gson.fromJson<Any?>(
                json,
                if (config != null && config.useTypeOf) typeOf<T>().javaType else object : TypeToken<T>() {}.type
            ) as? T
        } catch (e: s) {
            // Only exceptions of type s are turned into null; any other exception reaches the
            // caller, where bindCard and preBindVerify catch it.
            null
        }
    }

    // 解析 JSON，解析失败或类型不符时返回 null
    private inline fun <reified T> parseJson(json: String): T? {
        // Same as the JsonElement overload, but reads raw JSON text. It is used for the cashier
        // string fetched from the session.
        return try {
            val gson = GsonHolder.get()
            val config = ServiceLocator.getConfig()
            gson.fromJson<Any?>(
                json,
                if (config != null && config.useTypeOf) typeOf<T>().javaType else object : TypeToken<T>() {}.type
            ) as? T
        } catch (e: s) {
            // As above, only s is caught here; other exceptions propagate.
            null
        }
    }

}
