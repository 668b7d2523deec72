/*
 * Drives the reactivation screen of a ReactiveAccountActivity. The activity's intent extras are
 * read once, and every later decision is taken from them: the error code picks the cancel request
 * and the event reason, and other extras set the age-consent and login-handling flags. onCancel
 * either calls a passport endpoint for error code 1430 or 1075 or finishes at once, and the
 * callback it creates receives this controller and the caller's Runnable. The result handlers show
 * toasts, set the activity result, and log reactivate events, all of which carry the same reason
 * label from failReason.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.account.reactive.ReactiveAccountActivity
import com.ss.android.ugc.aweme.compliance.api.model.LegalEntityChangeInfo
import com.ss.android.ugc.aweme.compliance.api.model.PolicyBodyLinkList
import com.ss.android.ugc.tiktok.lite.R
import java.net.URLDecoder
import org.json.JSONObject

/**
 * Controller for reactive account activation UI logic.
 */
class ReactiveAccountController(val activity: ReactiveAccountActivity) : ReactiveAccountContract {

    /**
     * Null when reading the intent or its extras throws, or when there are no extras; every
     * property derived from extras falls back through safe calls.
     */
    val extras = runCatching { activity.intent.extras }.getOrNull()
    
    /**
     * Null only when extras is null; a missing key reads as 0.
     */
    override val cancelType: Int? = extras?.getInt("cancel_type", 0)

    /**
     * Title, body and link list read this during construction, so the lazy value is created
     * together with the controller.
     */
    private val legalEntityChangeInfo: LegalEntityChangeInfo? by lazy {
        LegalEntityChangeInfo()
    }

    /**
     * True unless the extra is exactly 0. A missing key reads as 0 and gives false, while null
     * extras give true.
     */
    override val needsAgeConsent: Boolean
        get() = !(extras?.getInt("mixed_age_consent_action") == 0)

    /**
     * Each of these falls back to an empty value when the info or its field is null.
     */
    override val title: String = legalEntityChangeInfo?.title.orEmpty()
    override val body: String = legalEntityChangeInfo?.body.orEmpty()
    override val bodyLinkList: List<PolicyBodyLinkList> = legalEntityChangeInfo?.bodyLinkList.orEmpty()

    /**
     * Nothing opens when the config entry is null. Any exception while parsing, decoding or
     * routing is swallowed, so a config URL without a url parameter also opens nothing.
     */
    override fun openWebView(view: View) {
        val url = SettingsProvider().config["dyd_main"] as String?
        url?.let {
            runCatching {
                val parsedUri = Uri.parse(it)
                val embeddedUrl = parsedUri.getQueryParameter("url")
                // The decoded url parameter becomes the base of the page to open, and the raw
                // parameter is appended back onto it along with the account details.
                val decodedUrl = URLDecoder.decode(embeddedUrl, "UTF-8")
                val enhancedUri = Uri.parse(decodedUrl).buildUpon().apply {
                    appendQueryParameter("url", embeddedUrl)
                    appendQueryParameter("enter_from", "reactive_account")
                    // Empty when the extra is missing, and null only when extras itself is null.
                    appendQueryParameter("verify_ticket", extras?.getString("verify_ticket", ""))
                    appendQueryParameter("user_nick_name", extras?.getString("user_nick_name", ""))
                    appendQueryParameter("app_id", REACTIVE_ACCOUNT_WEBVIEW_APP_ID)
                }.build()
                
                SmartRouter.buildRoute(view.context, "//webview").apply {
                    withParam(enhancedUri)
                    open()
                }
            }
        }
    }

    // Maps the login error code to the reason reported in events.
    override val failReason: Int? = extras?.let {
        // Error code 1430 gives 2 and 1075 gives 1. Any other code, including a missing one read
        // as 0, gives null, and the events then log an empty reason.
        when (it.getInt("error_code")) {
            1430 -> 2
            1075 -> 1
            else -> null
        }
    }

    /**
     * The result is set before the callback runs, so it is already in place when finish closes the
     * activity.
     */
    override fun finishWithSuccess(onSuccess: Runnable) {
        activity.setResult(Activity.RESULT_FIRST_USER)
        onSuccess.run()
        activity.finish()
    }

    /**
     * Only error codes 1430 and 1075 send a passport request, and the callback decides what
     * follows. Every other code, and null extras, runs onSuccess and finishes right away.
     */
    override fun onCancel(onSuccess: Runnable) {
        when (extras?.getInt("error_code")) {
            1430 -> {
                // A missing token is sent as an empty string.
                val token = extras?.getString("token").orEmpty()
                val callback = ReactiveClickCallbackOne(this, onSuccess)
                val request = RequestBuilder().apply {
                    url = PassportUrl.build("/passport/deactivation/login/")
                    addParam("token", token)
                }.build()
                PassportApiTask(activity, request, callback).execute()
            }
            1075 -> {
                val token = extras?.getString("token").orEmpty()
                val callback = ReactiveClickCallbackTwo(this, onSuccess)
                val request = RequestBuilder().apply {
                    url = PassportUrl.build("/passport/cancel/login/")
                    addParam("token", token)
                }.build()
                PassportApiTask(activity, request, callback).execute()
            }
            else -> {
                onSuccess.run()
                activity.finish()
            }
        }
    }

    /**
     * The toast shows in both branches. When the handle_login_success extra is true, the result
     * and data strings are parsed as JSON, the login is completed here, and the activity result is
     * left unset. Otherwise the result bundle is returned with RESULT_CANCELED.
     */
    fun handleLoginResult(it: ReactiveAccountState) {
        val toast = ToastBuilder(activity)
        toast.setTextRes(R.string.klh)
        toast.setShowIcon(true)
        toast.show()
        
        val intent = Intent().putExtras(it.resultBundle)

        if (extras?.getBoolean("handle_login_success", false) == true) {
            // A parse or login failure is swallowed, and the success event is then skipped.
            runCatching {
                // A missing extra yields null instead of a parsed object.
                val result = runCatching { intent.getStringExtra("result") }.getOrNull()?.let { JSONObject(it) }
                val data = runCatching { intent.getStringExtra("data") }.getOrNull()?.let { JSONObject(it) }
                val parsedData = ResultParser.parse(result, data)
                LoginHelper.onLoginSuccess(
                    activity,
                    parsedData = parsedData,
                    from = null,
                    withSilent = false
                )
                val label = failReason?.toString() ?: ""
                EventLogger.trackEventAll("reactivate_login_success", mapOf("reason" to label))
            }
            return
        }
        activity.setResult(Activity.RESULT_CANCELED, intent)
    }

    fun handleError(it: ReactiveAccountState) {
        val errorMessage = ErrorMessageUtil.getErrorMessage(it)
        // No toast is shown when the message is null or empty.
        if (!errorMessage.isNullOrEmpty()) {
            val toast = ToastBuilder(activity)
            toast.setText(errorMessage)
            toast.show()
        }
    }

    fun logReactivateSuccess() {
        val label = failReason?.toString() ?: ""
        EventLogger.trackEventAll("reactivate_success", mapOf("reason" to label))
    }

    /**
     * The event and the performance monitor get the same reason and error code, and a monitor
     * failure is ignored.
     */
    fun logReactivateFail(errorCode: Int) {
        val reason = failReason?.toString() ?: ""
        EventLogger.trackEventAll(
            "reactivate_fail",
            mapOf("reason" to reason, "error_code" to errorCode.toString())
        )
        runCatching {
            PerformanceMonitor.monitorEvent(
                "reactivate_fail",
                JSONObject(),
                JSONObject(mapOf("reason" to (failReason?.toString() ?: ""), "error_code" to errorCode.toString())),
                null
            )
        }
    }

    private companion object {
        /**
         * Sent as the app_id parameter of the web view URI.
         */
        const val REACTIVE_ACCOUNT_WEBVIEW_APP_ID = "YOUR_APP_ID"
    }
}
