/*
 * Drives a cashier payment from request to result. startPay checks the request, reports it, and
 * starts the network flow on an IO coroutine. handlePayInfo parses the server's pay response and
 * branches on its cashier action: finish, poll, collect more info, redirect to an app, web page,
 * browser or Custom Tabs, or run verification. handleQueryResult is the return path from a
 * redirect: it reads identifiers from the incoming Uri and polls for the final status. The
 * instance's key, ids and paymentReference are shared by both paths, and CashierEventReporter's
 * shared key sets and maps decide whether a response is a duplicate and where outcomes are
 * reported.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.api.IAppContextManagerService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.pipo.IPipoService
import com.ss.android.ugc.aweme.pipo.cashier.cashier.CashierKey
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ab.PipoTTLSParamsCheckV2Settings
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CommuteType
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.PIPOIABTransitionActivity
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.api.PayRequest
import com.ss.android.ugc.aweme.pipo.cashier.common.pay.utils.QueryStatusManager
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

/**
 * Holds one payment's identity and its callbacks; cashierKey is the identity that results are
 * matched against in handleQueryResult and reported under in CashierEventReporter.
 */
internal class CashierPayHandler(
  val cashierKey: CashierKey,
  val appId: String,
  val signType: String,
  val outTradeNo: String,
  val bizId: String,
  val orderDetailUrl: String? = null,
  val themeType: CashierTheme,
  val sourceBtmToken: String? = null,
  val payListener: PayService? = null,
  val statusCallback: PayListener? = null,
  val routeTarget: CashierConfiguration,
  val paymentInfo: ActionTarget? = null
) {

  companion object {
    /**
     * Entry point for callers that have no handler instance; it reports failures only through the
     * wrapped callback and returns nothing.
     */
    @JvmStatic
    fun startPay(
      request: PayRequestParams,
      paymentInfo: ActionTarget?,
      callback: PayCallback?
    ) {
      // Every outcome from here on, including the synchronous parameter error, goes through this
      // wrapper rather than the raw callback.
      val trackedCallback = CashierCallbackWrapper(callback)
      val tracer = TracerFactory.createTracer("Cashier")
      tracer.mark("pay_api", "start")
      tracer.attach(request)

      // Flattens the caller's request and its paymentDetails into the API model; sourceBtmToken
      // comes from paymentInfo and is null when paymentInfo is null.
      val payRequest = PayRequest(
        outTradeNo = request.outTradeNo,
        bizId = request.bizId,
        productCode = request.productCode,
        sellerId = request.sellerId,
        totalAmount = request.totalAmount,
        paymentDetailItems = request.paymentDetails.paymentDetailItems,
        storePm = request.paymentDetails.storePM,
        returnLink = request.paymentDetails.returnLink,
        sourceBtmToken = paymentInfo?.getBizToken(),
        commuteType = request.paymentDetails.commuteType,
        configuration = request.paymentDetails.configuration,
        marketingInfoList = request.paymentDetails.marketingInfoList,
        source = CashierStrings.resolve("cashier", "payment")
      )

      // The TTLS report is wrapped in runCatching so a settings, JSON or service failure cannot
      // stop the payment; its result is discarded.
      Result.runCatching {
        // The report runs only when the "pay" settings give parameters that pass hasValidLength.
        val ttls = PipoTTLSParamsCheckV2Settings.getParams("pay")
        if (ttls != null && ttls.hasValidLength()) {
          val param = JSONObject()
          // Each of the two payloads is added only when it serialises; either key may be missing
          // from param.
          paymentInfo?.basicInfo?.let { JsonUtils.toJson(it) }?.let { param.put("cbi_pay_info", JSONObject(it)) }

          JsonUtils.toJson(payRequest)?.let { param.put("pay_request", JSONObject(it)) }

          // The report runs before validation, so a request that fails the checks below is still
          // reported.
          ServiceManager.get().getService(IPipoService::class.java)
            .sendTtlsEvent(
              "pipo_ttls_cashier",
              ttls,
              "",
              param,
              paymentInfo?.targetIds?.asList(),
              null
            )
        }
      }

      // Fails fast if any of the eight required strings is empty; merchantId, appId and signType
      // are checked even though they do not go into payRequest.
      if (!request.merchantId.isNotEmpty() ||
        !request.appId.isNotEmpty() ||
        !request.signType.isNotEmpty() ||
        !request.outTradeNo.isNotEmpty() ||
        !request.bizId.isNotEmpty() ||
        !request.sellerId.isNotEmpty() ||
        !request.totalAmount.isNotEmpty() ||
        !request.productCode.isNotEmpty()
      ) {
        // The parameter error reaches the callback on the caller's thread, before any coroutine is
        // started.
        val resultError = PayResultError.PAY_RESULT_CLIENT_ERROR_PARAM_ERROR
        trackedCallback.onFailure(
          resultError.errorCode.toString(),
          resultError.errorMessage,
          null
        )
        return
      }

      // The flow runs on GlobalScope, so it is not cancelled with any screen; both the raw request
      // and the built payRequest are handed over.
      GlobalScope.launch(Dispatchers.IO) {
        PayApiFlow.start(request, payRequest, trackedCallback)
      }
    }
  }

  /**
   * 处理支付结果查询回调
   */
  fun handleQueryResult(
    data: Uri,
    key: CashierKey
  ) {
    // A result whose key differs from this handler's key is dropped, and the incoming key, not
    // this handler's own, is removed from the active keys.
    if (key != cashierKey) {
      CashierLogger.getLogger("Cashier").log(Log.ERROR, "cashier_key not match, return")
      // 移除
      CashierEventReporter.activeKeys.remove(key)
      return
    }

    // PayResultQuery receives the polling outcome and holds this handler.
    val callback = PayResultQuery(this)
    // Marks the query_result step on the trace session keyed by payRequestId; a null id maps to
    // the empty-string session.
    TraceSessionRegistry.sessionFor(
      TraceSessionRegistry.PayRequestFlow(
        cashierKey.payRequestId.orEmpty()
      )
    ).consume("query_result", null)
    // 关闭会话
    if (routeTarget.traceEnabled) {
      // The schema session is looked up by the key's string form, the same string used when the
      // handler is registered in handlePayInfo.
      SchemaOpener.closeSession(cashierKey.toString())
    }
    // 开始查询
    val queryStatusFlow = QueryStatusManager(
      type = QueryType.QUERY_PAYMENT_RESULT,
      queryResult = callback,
      payRequestId = cashierKey.payRequestId
    ).also {
      it.appId = appId
      it.signType = signType
      it.outTradeNo = outTradeNo
      it.bizId = bizId
      // paymentReference is whatever handlePayInfo stored earlier; if no response has been handled
      // yet it is still null.
      it.paymentReference = paymentReference
      // out_pay_id and biz_id come from the return Uri; a missing parameter is passed through as
      // whatever the lookup returns.
      it.outPayId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "out_pay_id")
      it.queryBizId = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(data, "biz_id")
      // The start time is taken before the coroutine launches.
      it.startTime = System.currentTimeMillis()
    }

    // Without a payRequestId no poll is started and nothing is reported; the built manager is
    // simply dropped.
    if (queryStatusFlow.payRequestId != null) {
      GlobalScope.launch(Dispatchers.IO) {
        queryStatusFlow.doQuery()
      }
    }
  }

  /**
   * 处理支付返回结果
   */
  fun handlePayInfo(
    context: Context?,
    payResponse: String,
    payRequest: PayRequestInfo,
    paymentInfo: ActionTarget? = null,
    initiative: Boolean = true
  ): Boolean {
    // Returns false only for this duplicate case; every other path returns true, even on error.
    // forceHandle skips the pending or finished check, so a repeat response can be processed
    // again.
    if (!payRequest.forceHandle &&
      (CashierEventReporter.isPending(cashierKey) || CashierEventReporter.isFinished(cashierKey))
    ) {
      CashierLogger.getLogger("Cashier").log(Log.WARN, "handle_pay_info, duplicate handle, return")
      val resultError = PayResultError.PAY_RESULT_CLIENT_ERROR_PARAM_ERROR
      CashierEventReporter.notifyPayError(
        key = cashierKey,
        errorCode = resultError.errorCode,
        errorMsg = resultError.errorMessage,
        errorCase = "handlePayInfo",
        extra = "duplicate handle, ${payRequest.forceHandle}, ${CashierEventReporter.isPending(
          cashierKey
        )}, ${CashierEventReporter.isFinished(cashierKey)}"
      )
      return false
    }


    // add PayRequestKey，用于接收查询结果
    cashierKey.takeIf {
      // The key is registered for query results only when it carries a payRequestId or
      // notificationId; the contains check keeps queryingKeys free of duplicates.
      !it.payRequestId.isNullOrEmpty() || !it.notificationId.isNullOrEmpty()
    }?.let {
      if (!CashierEventReporter.queryingKeys.contains(it)) {
        CashierEventReporter.queryingKeys.add(it)
      }
      // Only initiative calls register this handler for lookup by key string, and it is held
      // through a WeakReference, so the registry does not keep the handler alive.
      if (initiative) {
        val keyString = it.toString()
        CashierLogger.getLogger("Cashier")
          .log(Log.INFO, "requestPayQuery register $keyString")
        PayHandlerRegistry.handlers.put(keyString, WeakReference(this))
      }
    }

    // 0.1 参数非空
    if (!appId.isNotEmpty() ||
      !signType.isNotEmpty() ||
      !payResponse.isNotEmpty()
    ) {
      // Registration above has already happened, so a key whose parameters are rejected here stays
      // in queryingKeys.
      CashierLogger.getLogger("Cashier").log(Log.WARN, "handle_pay_info, params illegal, return")
      statusCallback?.onFinished()

      val resultError = PayResultError.PAY_RESULT_CLIENT_ERROR_PARAM_ERROR
      CashierEventReporter.notifyPayError(
        key = cashierKey,
        errorCode = resultError.errorCode,
        errorMsg = resultError.errorMessage,
        errorCase = "handlePayInfo",
        extra = "params illegal: $appId, $signType, $cashierKey, $payResponse"
      )
      // Finish and error are reported, yet the return is true because the response was consumed,
      // not ignored as a duplicate.
      return true
    }

    // save pay_request_info
    CashierEventReporter.pendingRequests[cashierKey] = payRequest


    // 1. 解析 pay_response
    val payInfo = Result.runCatching {
      // Parses the raw response; the return inside onFailure leaves handlePayInfo at once, and a
      // parse that yields null leaves through the elvis with no callback or report.
      JsonUtils.fromJson(payResponse, PayInfoResponse::class.java)
    }.onFailure {
      CashierLogger.getLogger("Cashier").log(Log.WARN, "handle_pay_info, payString illegal, return")
      statusCallback?.onFinished()

      val resultError = PayResultError.PAY_RESULT_CLIENT_ERROR_API_RESPONSE_FORMAT_ERROR
      CashierEventReporter.notifyPayError(
        key = cashierKey,
        errorCode = resultError.errorCode,
        errorMsg = resultError.errorMessage,
        errorCase = "handlePayInfo",
        extra = "parse pay_response exception: ${it.message}"
      )
      return true
    }.getOrNull() ?: return true

    // 2. 判断结果码
    if (TextUtils.equals("error", payInfo.resultCode)) {
      CashierLogger.getLogger("Cashier").log(Log.WARN, "handle_pay_info, result is error, return")
      statusCallback?.onFinished()

      val resultError = PayResultError.PAY_RESULT_SERVER_ERROR_API_ERROR
      CashierEventReporter.notifyPayError(
        key = cashierKey,
        errorCode = resultError.errorCode,
        errorMsg = payInfo.errorContent,
        errorCase = "handlePayInfo",
        extra = "payData result_code error"
      )
      return true
    }

    // 3. 解析并处理
    if (!paymentReference.hasValidLength()) {
      // The first non-empty reference is kept: if a first response gives R1 and a retry gives R2,
      // R1 stays, and handleQueryResult later sends R1.
      paymentReference = payInfo.data?.paymentReference.orEmpty()
    }

    val finishedCallback = statusCallback
    // Built ahead of the branch; only the NEED_MORE_INFO path uses it, as the step to run after
    // the extra info is collected.
    val flowParams =
      PayFlowParams(
        context = context,
        handler = this,
        payData = payInfo,
        paymentInfo = paymentInfo,
        statusCallback = finishedCallback,
        payRequest = payRequest
      )
    // 使用新的 pay_response 重新处理
    val retryHandler = { newPayResponse: String ->
      handlePayInfo(context, newPayResponse, payRequest, paymentInfo, initiative)
    }

    CashierLogger.getLogger("Cashier").log(Log.WARN, "handle_pay_info, first verify pass, action: ${payInfo.data?.cashierAction}")
    // The action string is compared with each CashierAction value; null data or an unknown action
    // falls to the else branch.
    return when (payInfo.data?.cashierAction) {

      // The status callback finishes before success is reported under the key.
      CashierAction.SUCCESS.value -> {
        val notifyCashierKey = cashierKey
        // callback
        statusCallback?.onFinished()
        // notify result
        CashierEventReporter.notifyPaySuccess(notifyCashierKey)
        true
      }

      // No onFinished here; the polling flow gets statusCallback and owns the rest.
      CashierAction.PROCESSING.value -> {
        // start query
        PayQueryStatusFlow(
          handler = this,
          statusCallback = statusCallback
        ).startQuery()
        true
      }

      // The message prefers errorContent and falls back to errorMessage when it is null.
      CashierAction.ERROR.value -> {
        val notifyCashierKey = cashierKey
        // callback
        statusCallback?.onFinished()
        // notify result
        CashierEventReporter.notifyPayError(
          key = notifyCashierKey,
          errorCode = PayResultError.PAY_RESULT_SERVER_ERROR_API_ERROR.errorCode,
          errorMsg = payInfo.errorContent ?: payInfo.errorMessage,
          errorCase = "error_pay_flow",
          extra = "unexpected flow"
        )
        true
      }

      // Marks the need_more_info step before checking that paymentInfo exists.
      CashierAction.NEED_MORE_INFO.value -> {
        TraceSessionRegistry.sessionFor(
          TraceSessionRegistry.PayRequestFlow(
            cashierKey.payRequestId.orEmpty()
          )
        ).consume("need_more_info", null)

        val notifyCashierKey = cashierKey
        // Without paymentInfo no extra info can be asked for, so a param error is reported;
        // statusCallback is not finished on this path.
        if (paymentInfo == null) {
          val resultError = PayResultError.PAY_RESULT_CLIENT_ERROR_PARAM_ERROR
          CashierEventReporter.notifyPayError(
            key = notifyCashierKey,
            errorCode = resultError.errorCode,
            errorMsg = resultError.errorMessage,
            errorCase = "need_more_info_pay_flow"
          )
          return true
        }
        // Uses cached info and adds a password step if needed; once it completes, flowParams.start
        // continues the payment.
        paymentInfo.continueWithInfo(
          context = context,
          payRequestKey = notifyCashierKey,
          useCache = true,
          errorCase = "needMoreInfoPayFlow",
          addPwdIfNeeded = true
        ) {
          flowParams.start()
        }
        true
      }

      CashierAction.REDIRECT.value -> {
        // redirect callback
        statusCallback?.onFinished()

        // A null context ends the flow quietly: true is returned and no error is reported.
        if (context == null) return true

        // One query flow and one WebRedirectPay are built here and shared by the redirect kinds
        // below.
        val queryStatusFlow = PayQueryStatusFlow(
          handler = this,
          statusCallback = statusCallback
        )
        val webRedirectPay = WebRedirectPay(
          context = context,
          handler = this,
          payData = payInfo,
          sourceBtmToken = sourceBtmToken,
          payRequest = payRequest,
          routeTarget = routeTarget,
          paymentInfo = paymentInfo,
          queryStatusFlow = queryStatusFlow
        )
        val notifyCashierKey = cashierKey
        val redirectDetails = payInfo.data?.redirectDetails
        // A redirect needs details, a commute type and a URL that passes hasValidLength; the extra
        // text logs whether the details were usable.
        if (redirectDetails == null || redirectDetails.commuteType == null || !redirectDetails.url.hasValidLength()) {
          val resultError = PayResultError.PAY_RESULT_SERVER_ERROR_REDIRECT_DETAIL_INVALID
          CashierEventReporter.notifyPayError(
            key = notifyCashierKey,
            errorCode = resultError.errorCode,
            errorMsg = resultError.errorMessage,
            errorCase = "redirect_pay_flow",
            extra = "redirect_detail illegal: $redirectDetails, ${redirectDetails?.let { it.commuteType != null && it.url.hasValidLength() }}"
          )
          return true
        }

        when (redirectDetails.commuteType) {
          // NONE is rejected as unsupported, with its own extra text so it can be told apart from
          // unknown types.
          CommuteType.NONE -> {
            val resultError = PayResultError.PAY_RESULT_SERVER_ERROR_UNSUPPORTED_COMMUTE_TYPE
            CashierEventReporter.notifyPayError(
              key = notifyCashierKey,
              errorCode = resultError.errorCode,
              errorMsg = resultError.errorMessage,
              errorCase = "redirect_pay_flow",
              extra = "commute_type is none"
            )
          }

          CommuteType.REDIRECT_2_APP -> {
            // 三方App Deeplink
            val packageName = paymentInfo?.let {
              // The app's package comes from the payment method picked by selectedMethodId, else
              // defaultMethodId, else an empty id.
              it.methodSource.findMethod(it.selectedMethodId ?: it.defaultMethodId ?: "")
            }?.paymentFlow?.packageName
            val schema = redirectDetails.url
            if (!packageName.isNullOrEmpty() && !schema.isNullOrEmpty()) {

              TraceSessionRegistry.sessionFor(
                TraceSessionRegistry.PayRequestFlow(
                  cashierKey.payRequestId.orEmpty()
                )
              ).consume("open_third_app", null)

              ServiceManager.get().getService(IAppContextManagerService::class.java).applicationContext

              TraceSessionRegistry.sessionFor(
                TraceSessionRegistry.PayRequestFlow(
                  cashierKey.payRequestId.orEmpty()
                )
              ).fail("open_third_app", null, null, 0)
              CashierEventReporter.notifyPayError(
                key = cashierKey,
                errorCode = PayResultError.PAY_RESULT_CLIENT_ERROR_LAUNCH_APP_FAIL.errorCode,
                errorMsg = PayResultError.PAY_RESULT_CLIENT_ERROR_LAUNCH_APP_FAIL.errorMessage,
                errorCase = "redirect_pay_flow_app",
                extra = "open third app fail"
              )
              return true
            } else {
              // Reports a launch failure with the values used when the package name or scheme is
              // null or empty.
              CashierEventReporter.notifyPayError(
                key = cashierKey,
                errorCode = PayResultError.PAY_RESULT_CLIENT_ERROR_LAUNCH_APP_FAIL.errorCode,
                errorMsg = PayResultError.PAY_RESULT_CLIENT_ERROR_LAUNCH_APP_FAIL.errorMessage,
                errorCase = "redirect_pay_flow_app",
                extra = "params illegal: $packageName, $schema"
              )
            }
          }

          CommuteType.REDIRECT_2_SELF_APP -> {
            // Redirects into this app are handled entirely by WebRedirectPay.
            webRedirectPay.handleRedirect(redirectDetails)
          }

          CommuteType.REDIRECT_2_WEB -> {
            // Web重定向
            val showCloseButton = BooleanRef()

            TraceSessionRegistry.sessionFor(
              TraceSessionRegistry.PayRequestFlow(
                cashierKey.payRequestId.orEmpty()
              )
            ).consume("open_web_2_app", null)
            val webUrl = redirectDetails.url.orEmpty()
            val closeCallback = WebRedirectCallback(
              isCloseButtonShown = showCloseButton,
              webRedirectPay = webRedirectPay
            )
            // The opened page gets pay_request_id, empty if absent, as an extra parameter.
            val params = LinkedHashMap<String, String>()
            params["pay_request_id"] = cashierKey.payRequestId.orEmpty()
            SchemaOpener.openSchema(
              context,
              webUrl,
              closeCallback,
              true,
              params,
              routeTarget
            )
          }

          CommuteType.REDIRECT_2_WEB_APP -> {
            // 外部浏览器打开网页
            TraceSessionRegistry.sessionFor(
              TraceSessionRegistry.PayRequestFlow(
                cashierKey.payRequestId.orEmpty()
              )
            ).consume("browser_2_web", null)

            // A false result from openBrowser marks the trace step failed and reports a launch
            // failure; on success nothing else happens here.
            val successOpen = SchemaOpener.openBrowser(redirectDetails.url.orEmpty())
            if (!successOpen) {
              TraceSessionRegistry.sessionFor(
                TraceSessionRegistry.PayRequestFlow(
                  cashierKey.payRequestId.orEmpty()
                )
              ).fail("browser_2_web", null, null, 0)
              CashierEventReporter.notifyPayError(
                key = cashierKey,
                errorCode = PayResultError.PAY_RESULT_CLIENT_ERROR_LAUNCH_APP_FAIL.errorCode,
                errorMsg = PayResultError.PAY_RESULT_CLIENT_ERROR_LAUNCH_APP_FAIL.errorMessage,
                errorCase = "redirect_pay_flow_browser_2_app",
                extra = "open browser fail"
              )
            }
          }

          CommuteType.PAYMENT_CODE_REDIRECT -> {

            val theme = themeType
            val link = redirectDetails.url
            // A null link ends the flow with no report.
            if (link == null) {
              return true
            }

            val innerLinkBuilder = UriProtector.parse(link).run {
              val innerLink = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this, "url")
              UriProtector.parse(innerLink).buildUpon().also {
                if (orderDetailUrl != null) {
                  it.appendQueryParameter("order_detail_url", orderDetailUrl)
                }
                it.appendQueryParameter(
                  "theme",
                  if (theme == CashierTheme.TOKO) {
                    "1"
                  } else {
                    "0"
                  }
                )
              }
            }
            val innerLink = innerLinkBuilder.toString()

            val pipoLinkBuilder = UriProtector.parse(link).run {
              // The outer link drops its query, puts the rewritten url first, then appends every
              // original parameter again (first value per name, url included) and adds
              // pipo_jump_schema_when_close when an order detail URL exists.
              UriProtector.parse(link).buildUpon().clearQuery().also { uriBuilder ->

                uriBuilder.appendQueryParameter("url", innerLink)

                UriProtector.getQueryParameterNames(this)?.forEach { key ->
                  uriBuilder.appendQueryParameter(
                    key,
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(this, key)
                  )
                }

                webRedirectPay.handler.orderDetailUrl?.let {
                  uriBuilder.appendQueryParameter(
                    "pipo_jump_schema_when_close",
                    it
                  )
                }
              }
            }
            val pipoLink = pipoLinkBuilder.toString()

            TraceSessionRegistry.sessionFor(
              TraceSessionRegistry.PayRequestFlow(
                webRedirectPay.handler.cashierKey.payRequestId.orEmpty()
              )
            ).consume("open_payment_code", null)

            SchemaOpener.openSchema(
              webRedirectPay.context,
              pipoLink,
              PayPageCallback(webRedirectPay),
              true,
              LinkedHashMap<String, String>().apply {
                if (sourceBtmToken != null) {
                  put("source_btm_token", sourceBtmToken)
                }
                put(
                  "pay_request_id",
                  webRedirectPay.handler.cashierKey.payRequestId.orEmpty()
                )
                // org.json's put with a null value removes the key, so a null payRequestId leaves
                // it out; method id, hybrid id and bank code are added only when present.
                val jsonObj = JSONObject().apply {
                  put(
                    "pay_request_id",
                    webRedirectPay.handler.cashierKey.payRequestId
                  )

                  webRedirectPay.handler.paymentInfo?.getPrimaryMethod()?.id?.let {
                    put(
                      "payment_method_id",
                      it
                    )
                  }

                  webRedirectPay.handler.paymentInfo?.getHybridMethod()?.id?.let {
                    put(
                      "hybrid_payment_method_id",
                      it
                    )
                  }

                  webRedirectPay.handler.paymentInfo?.getPrimaryMethod()?.bankCode?.let {
                    put(
                      "bank_code",
                      it
                    )
                  }
                }
                // The tracking object is sent as a single JSON string parameter.
                put(
                  "pipo_additional_tracking_params",
                  jsonObj.toJsonNoEx()
                )
              },
              webRedirectPay.routeTarget
            )
          }

          CommuteType.CUSTOMER_TABS_REDIRECT -> {
            // 打开 CustomerTabs
            val inChromeTabs = try {
              CustomTabsSupport.findPackage(context, CustomTabsFilter).hasValidLength()
            } catch (e: Throwable) {
              ExceptionReporter.report(e, "PIPO-ThirdAppUtils.supportCustomTabs")
              false
            }
            // Without Custom Tabs support the transition activity gets a null url.
            val redirectUrl = if (inChromeTabs) redirectDetails.url else null
            val activity = ContextUtils.findActivity(webRedirectPay.context)
            // If the context does not resolve to an activity, nothing is launched and no error is
            // reported.
            if (activity != null) {
              PIPOIABTransitionActivity._pnsPageId
              // The transition activity reads its callback from this static field, which holds the
              // callback through a WeakReference.
              PIPOIABTransitionActivity.callbackRef =
                WeakReference(InAppBrowserCallback(inChromeTabs, webRedirectPay, redirectDetails))
              val intent = Intent(activity, PIPOIABTransitionActivity::class.java)
              intent.putExtra("url", redirectUrl)
              RouterPageMonitor.INSTANCE.dispatcher
                .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
              // The intent is checked, then started through ActivityLauncher with a fixed caller
              // token.
              IntentChecker.check(intent, activity)
              ActivityLauncher.startActivity(
                activity,
                intent,
                CallerToken(
                  "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA3zMRkEGe2F3/GwL5CnAyJnIiQJUShKpdZoDnevnd9KUNcyq78QWTQ0sNcM0=",
                  null
                )
              )
              // Zero animation ids suppress the transition animation.
              activity.overrideTransition(0, 0)
            }
          }

          else -> {
            // Any commute type without its own branch is reported as unsupported; the branch still
            // returns true.
            val resultError = PayResultError.PAY_RESULT_SERVER_ERROR_UNSUPPORTED_COMMUTE_TYPE
            CashierEventReporter.notifyPayError(
              key = notifyCashierKey,
              errorCode = resultError.errorCode,
              errorMsg = resultError.errorMessage,
              errorCase = "redirect_pay_flow",
              extra = "unexpected commute type"
            )
          }
        }

        true
      }

      CashierAction.VERIFY.value -> {
        val notifyCashierKey = cashierKey
        // PayMethodTask gets retryHandler, so a new pay response from verification runs through
        // handlePayInfo again.
        val payMethodTask = PayMethodTask(
          handler = this,
          payId = payInfo.data?.payId,
          onRetry = retryHandler,
          paymentInfo = paymentInfo,
          statusCallback = finishedCallback
        )
        // PayUploadFlow is wrapped in PayUploadAction as the verify center's result handler.
        val noticeCenter =
          PayUploadFlow(
            context = context,
            cashierKey = notifyCashierKey,
            payResponse = payInfo,
            payMethodTask = payMethodTask,
            statusCallback = finishedCallback
          )

        CashierLogger.getLogger("Cashier").log(Log.INFO, "begin verify pay flow")
        TraceSessionRegistry.sessionFor(
          TraceSessionRegistry.PayRequestFlow(
            notifyCashierKey.payRequestId.orEmpty()
          )
        ).consume("verify", null)

        // Verification needs SDK data from the channel; without it a server error is reported and
        // the callback finished.
        val sdkData = payInfo.data?.channelSdkInfo?.sdkData
        if (sdkData != null) {
          val activity = context
          // The verify center needs a HostActivity; any other context, or null, gives a param
          // error and a finished callback.
          if (activity is HostActivity && activity != null) {
            // The source is tagged with source_id ttls, and the page is shown as a half page.
            val sourceId = SourceInfo(JsonObject().apply {
              addProperty("source_id", "ttls")
            })
            val verifyData = VerifyData(sourceId, null, sdkData)
            val pageConfig = PageConfig(PageStyle.HALF_PAGE)
            val verifyRequest = PipoVerifyRequest(
              verifyData = verifyData,
              pageConfig = pageConfig
            )

            CashierLogger.getLogger("Cashier").log(Log.INFO, "verify pay flow, invoke verify_center")
            ServiceManager.get().getService(IPipoVerifyCenterService::class.java)
              .startVerify(activity, verifyRequest, PayUploadAction(noticeCenter))

            true
          } else {
            val resultError = PayResultError.PAY_RESULT_CLIENT_ERROR_PARAM_ERROR
            CashierEventReporter.notifyPayError(
              key = notifyCashierKey,
              errorCode = resultError.errorCode,
              errorMsg = resultError.errorMessage,
              errorCase = "verify_pay_flow",
              extra = "ctx is null"
            )

            CashierLogger.getLogger("Cashier").log(Log.INFO, "quit verify pay flow, fail to get activity")
            finishedCallback?.onFinished()
            true
          }
        } else {
          val resultError = PayResultError.PAY_RESULT_SERVER_ERROR_API_ERROR
          CashierEventReporter.notifyPayError(
            key = notifyCashierKey,
            errorCode = resultError.errorCode,
            errorMsg = resultError.errorMessage,
            errorCase = "verify_pay_flow",
            extra = "verifyInfo is null"
          )

          CashierLogger.getLogger("Cashier").log(Log.INFO, "quit verify pay flow, verify_info is null")
          finishedCallback?.onFinished()
          true
        }
      }

      else -> {
        // Also reached when data is null; the callback is finished and an unsupported-action error
        // reported.
        CashierLogger.getLogger("Cashier").log(Log.WARN, "handle_pay_info, fallback to default")

        val notifyCashierKey = cashierKey
        // callback
        statusCallback?.onFinished()
        // notify result
        val resultError = PayResultError.PAY_RESULT_SERVER_ERROR_UNSUPPORTED_PAY_CASHIER_ACTION
        CashierEventReporter.notifyPayError(
          key = notifyCashierKey,
          errorCode = resultError.errorCode,
          errorMsg = resultError.errorMessage,
          errorCase = "default_pay_flow",
          extra = "unexpected flow"
        )

        true
      }
    }
  }

  /**
   * Set from the first pay response that carries one and later read by handleQueryResult; null
   * until then.
   */
  var paymentReference: String? = null
}
