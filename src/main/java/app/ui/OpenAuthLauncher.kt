/*
 * Launches an open-platform authorization from a web page and hands one OpenAuthResponse back
 * through the callback given to start. start stores the request in fields, packs it into a Bundle
 * and takes one of three paths. With forceAuth it authorizes directly. With loginRequired it logs
 * auth_init, rejects child mode with error 102, and logs in first if needed before authorizing.
 * Otherwise it registers on EventBus and starts the auth activity, and onEvent later turns the
 * OpenPlatformAuthEvent into a logged report and a response. All later steps read fields set by
 * start, so start must run first.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.openauthorize.entity.OAuthPage
import com.ss.android.ugc.aweme.opensdkservice.IOpenPlatformService
import org.greenrobot.eventbus.EventBus

class OpenAuthLauncher : OpenAuthService {
  private var scopes: String? = null

  private var clientKey: String? = null

  /**
   * Supplied to start; deliverResult is the only place that invokes it.
   */
  private var resultCallback: ((OpenAuthResponse) -> Unit)? = null

  /**
   * Holds the response built by finishWithError or onEvent until deliverResult forwards it.
   */
  private val resultHolder = AuthResultHolder()

  private var activity: Activity? = null

  private var initiateUrl: String? = null

  private var extraParams: Map<String, String>? = null

  private var enterMethod: String? = null

  /**
   * Long.MIN_VALUE means no start time was recorded; addDuration then omits the duration.
   */
  private var startTime = Long.MIN_VALUE

  private var progressDialog: LoadingDialog? = null

  override fun start(
    activity: Activity,
    requestParams: AuthRequestParams,
    initiateUrl: String?,
    extraParams: Map<String, String>?,
    isMinis: Boolean,
    callback: (OpenAuthResponse) -> Unit
  ) {
    // Stored before any branch because the login, authorize and event callbacks read these fields
    // later.
    this.resultCallback = callback
    this.initiateUrl = initiateUrl
    this.activity = activity
    this.extraParams = extraParams
    clientKey = requestParams.clientKey
    scopes = requestParams.scopes
    val appId = requestParams.appId
    val enterSource = requestParams.enterSource
    val callerPackage = requestParams.callerPackage
    // A null flag from the request counts as false.
    val loginRequired = requestParams.loginRequired ?: false
    val autoAuthDisabled = requestParams.autoAuthDisabled ?: false
    val forceAuth = requestParams.forceAuth ?: false
    enterMethod = requestParams.sourceApp ?: "iab_android"
    val authRequest =
      AuthRequest().apply {
        this.appId = appId
        mode = "wap_to_native"
        this.scopes = this@OpenAuthLauncher.scopes
        type = enterSource
      }
    // Without an explicit caller package, the host activity's own package is reported.
    val callingPackage = callerPackage ?: activity.packageName
    val startBundle = Bundle()
    // The request is written into the bundle first, and the extra keys are added on top of it.
    authRequest.toBundle(startBundle)
    BundleHelper.putBundleString("_bytedance_params_client_key", clientKey, startBundle)
    BundleHelper.putBundleString("__bytedance_base_caller_version", "1", startBundle)
    BundleHelper.putBundleString("_bytedance_params_type_caller_package", callingPackage, startBundle)
    BundleHelper.putBundleString("_aweme_params_enter_from_flag", "ENTER_FROM_INNER_WEB", startBundle)
    // Written only when true; authorize reads it with getBoolean, which yields false for an absent
    // key.
    if (autoAuthDisabled) {
      startBundle.putBoolean("_bytedance_params_auto_auth_disabled", autoAuthDisabled)
    }
    BundleHelper.putBundleString("_bytedance_params_initiate_url", initiateUrl, startBundle)
    BundleHelper.putBundleString("_bytedance_params_source", "jsb", startBundle)
    startBundle.putBoolean("is_minis", isMinis)
    // Any exception while reading the launching intent leaves ttoclid null, and it is still passed
    // to putBundleString.
    val ttoclid =
      try {
        activity.intent.getStringExtra("ttoclid")
      } catch (e: Exception) {
        null
      }
    BundleHelper.putBundleString("ttoclid", ttoclid, startBundle)
    val openService = ServiceManager.get().getService(IOpenPlatformService::class.java)
    // forced authorization skips the login check and auth_init logging, and authorize then sends
    // autoAuthDisabled as false.
    if (forceAuth) {
      authorize(
        openService,
        authRequest,
        startBundle,
        true,
        { deliverResult() }
      )
    } else {
      if (loginRequired) {
        BundleHelper.putBundleString("_bytedance_params_enter_source", "authorization_sdk", startBundle)
        BundleHelper.putBundleString("_bytedance_params_enter_method", enterMethod, startBundle)
        BundleHelper.putBundleString("_bytedance_params_enter_from", "authorization_sdk", startBundle)
        // The pair holds whether the user is logged in (first) and whether child mode is on
        // (second).
        val loggedInResult = openService.checkLogin()
        val isLoggedIn = loggedInResult.first
        val isChildModeEnabled = loggedInResult.second
        val params = HashMap<String, Any?>()
        // extraParams are added last, so they replace any same-named keys set above, such as
        // channel.
        params.putAll(ParamsBuilder().params)
        val ttoclidParam = startBundle.getString("ttoclid")
        params["channel"] = clientKey
        enterMethod?.let { params["enter_method"] = it }
        params["is_login"] = if (isLoggedIn) 1 else 0
        params["enter_source"] = "authorization_sdk"
        ttoclidParam?.let { params["ttoclid"] = it }
        extraParams?.let { params.putAll(it) }
        AuthEventLogger.logEvent("auth_init", params, null)
        // Set only on this path, so duration appears in onEvent reports only after a
        // login-required start.
        startTime = System.currentTimeMillis()
        // Child mode ends the flow with code 102 and never reaches login or authorization.
        if (isChildModeEnabled) {
          val finalClientKey = clientKey
          AuthReporter.reportError(
            finalClientKey,
            "auth_js_child_exit",
            "20003",
            AuthReporter.resolveAuthType(finalClientKey, true, activity is MinisActivity),
            AdPlatform.TTOP,
            AdNetworkType.MOBILE
          )
          finishWithError(102, "child_mode")
        } else {
          // When logged out, authorization continues from the login callback; otherwise it starts
          // at once.
          if (!isLoggedIn) {
            val loginStartBundle = Bundle()
            BundleHelper.putBundleString("enter_method", enterMethod, loginStartBundle)
            BundleHelper.putBundleString("enter_from", "authorization_sdk", loginStartBundle)
            openService.login(
              activity,
              clientKey.orEmpty(),
              loginStartBundle,
              { startLoginThenAuthorize(openService, authRequest, startBundle) }
            )
          } else {
            startLoginThenAuthorize(openService, authRequest, startBundle)
          }
        }
      } else {
        // Registered before the activity starts so that onEvent can receive the result event; the
        // also block registers again only if the first registration did not take.
        EventBus.getDefault().register(this)
        val intent =
          openService
            .buildIntent(activity)
            ?.apply {
              addFlags(67108864)
              putExtras(startBundle)
            }
            ?.also { if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this) }
        if (intent != null) {
          RouterPageMonitor.INSTANCE.dispatcher
            .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
          IntentLauncher.launch(intent, activity)
          ActivityStartHelper.startActivity(
            activity,
            intent,
            EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOu9d5fBzjv//UXmkV50mXDia6/y+Q/r7KtxHsBaopvXOg==", null)
          )
        }
      }
    }
  }

  /**
   * Unregisters first, so only the first auth event after launch is handled. A null or empty
   * authCode is treated as failure.
   */
  @EventSubscribe
  internal fun onEvent(event: OpenPlatformAuthEvent) {
    EventBus.getDefault().unregister(this)
    val reportParams = HashMap<String, Any>()
    reportParams.putAll(ParamsBuilder().params)
    val reportExtras = HashMap<String, Any>()
    clientKey?.let { reportParams["channel"] = it }
    scopes?.let { reportParams["scopes"] = it }
    enterMethod?.let { reportParams["enter_method"] = it }
    event.autoAuth?.let { reportParams["auto_auth"] = it }
    event.ttoclid?.let { reportParams["ttoclid"] = it }
    val authCode = event.authCode
    if (authCode.isNullOrEmpty()) {
      val errorMsg = event.error
      (errorMsg ?: event.errorMessage)?.let { reportParams["msg"] = it }
      // A network error replaces msg with a combined exception, status and code string and reports
      // code -7; otherwise the event's errorCode is used, defaulting to 12345.
      if (event.netErrorCode == null) {
        reportParams["code"] = event.errorCode ?: 12345
      } else {
        reportParams["msg"] =
          StringBuilderUtils.build(
            StringBuilderUtils.newBuilder()
              .append("exception:")
              .append(event.netErrorMessage)
              .append(", statusCode:")
              .append(event.netErrorStatusCode)
              .append(", errorCode:")
              .append(event.netErrorCode)
          )
        reportParams["code"] = -7
      }
      addDuration(reportExtras)
      extraParams?.let { reportParams.putAll(it) }
      AuthEventLogger.logEvent("jump_open_auth_page", reportParams, reportExtras)
      // The response uses errorMessage, not error or the network text, and the same 12345 default.
      finishWithError(event.errorCode ?: 12345, event.errorMessage.orEmpty())
    } else {
      reportParams["code"] = 0
      addDuration(reportExtras)
      extraParams?.let { reportParams.putAll(it) }
      AuthEventLogger.logEvent("jump_open_auth_page", reportParams, reportExtras)
      resultHolder.response = OpenAuthResponse(event.authCode, event.scopes, 0)
      deliverResult()
    }
  }

  /**
   * The loading dialog is created once per launcher and only if an activity is present; it is then
   * passed to DialogHelper.dismissDialog before authorization starts.
   */
  private fun startLoginThenAuthorize(
    openService: IOpenPlatformService,
    authRequest: AuthRequest,
    startBundle: Bundle
  ) {
    if (progressDialog == null) {
      activity?.let { progressDialog = LoadingDialog(it) }
    }
    progressDialog?.let { DialogHelper.dismissDialog(it) }
    authorize(
      openService,
      authRequest,
      startBundle,
      false,
      { deliverResult() }
    )
  }

  /**
   * Caller package and the auto-auth flag are read back from the bundle built in start, and the
   * minis flag comes from the activity's type. forceAuth overrides the auto-auth flag to false.
   */
  private fun authorize(
    openService: IOpenPlatformService,
    authRequest: AuthRequest,
    startBundle: Bundle,
    forceAuth: Boolean,
    result: (OAuthPage) -> Unit
  ) {
    val initiateUrl = initiateUrl
    val callerPackage = startBundle.getString("_bytedance_params_type_caller_package")
    val autoAuthDisabled = startBundle.getBoolean("_bytedance_params_auto_auth_disabled")
    openService.authorize(
      clientKey.orEmpty(),
      scopes.orEmpty(),
      authRequest.type,
      callerPackage,
      if (forceAuth) false else autoAuthDisabled,
      initiateUrl,
      authRequest.appId,
      activity is MinisActivity,
      { page -> result(page) }
    )
  }

  private fun finishWithError(errorCode: Int, errorMessage: String) {
    // Failed responses carry no auth code but echo the requested scopes.
    resultHolder.response = OpenAuthResponse(null, scopes, errorCode, errorMessage)
    deliverResult()
  }

  private fun deliverResult() {
    // The callback fires only while delivered is false and a response has been stored; otherwise
    // nothing is sent.
    if (!resultHolder.delivered) {
      val response = resultHolder.response
      if (response != null) {
        resultCallback?.invoke(response)
      }
    }
  }

  private fun addDuration(map: HashMap<String, Any>) {
    // Long.MIN_VALUE is not greater than this bound, so the check passes only once startTime holds
    // a clock reading. A negative elapsed time is recorded as 0.
    if (startTime > -9223372036854775807L) {
      val duration = System.currentTimeMillis() - startTime
      map["duration"] = if (duration > 0) duration else 0L
    }
  }
}
