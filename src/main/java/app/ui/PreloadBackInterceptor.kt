/*
 * Redirects a hybrid page's back action to a URL taken from its schema or from event-center
 * events, for pages hosted in a fragment or an activity. bindContainer, reached from
 * onFragmentCreated or onActivityCreate, keeps weak references to the container and its web view,
 * reads back_open_url and subscribes this object to two events, which the destroy callbacks
 * unsubscribe. onEvent may replace backOpenUrl or set intercepted, and handleBack then opens
 * backOpenUrl through SmartRouter. setupBlankDetect registers the page view with the web view
 * monitor when a setting is on.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.bytedance.android.monitorV2.webview.WebViewMonitorHelper
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.hybrid.spark.page.SparkFragment
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.lang.ref.WeakReference
import org.json.JSONObject

class PreloadBackInterceptor : SparkActivityCallback, SparkContainerCallback, HybridEventListener {

    /**
     * Held weakly so this callback does not keep the container alive; onEvent and handleBack do
     * nothing once it is cleared.
     */
    var containerRef: WeakReference<ViewApi>? = null
    /**
     * Target opened by handleBack, first taken from the schema URL's back_open_url parameter and
     * later overwritten by a matching intercept-back event; null or empty means no redirect.
     */
    var backOpenUrl: String? = null
    var originalUrl: String? = null
    var pageHost: String? = null
    var webViewRef: WeakReference<WebKitView?>? = null
    var blankView: View? = null
    /**
     * Set by an ec_hybrid_intercept_open_url event and reset only by bindContainer; while true,
     * handleBack does nothing.
     */
    var intercepted = false

    /**
     * Runs on every fragment or activity creation, resetting intercepted and rereading the URL
     * fields; when schemaUrl is null, the URL fields from an earlier binding are left as they
     * were.
     */
    fun bindContainer(vw: ViewApi) {
        containerRef = WeakReference(vw)
        webViewRef = WeakReference(vw.sparkContext?.kitView as? WebKitView)
        intercepted = false
        vw.sparkContext?.schemaUrl?.let { url ->
            originalUrl = url
            pageHost = UriProtector.parse(url).host
            backOpenUrl = UriProtector.parse(url).getQueryParameter("back_open_url")
        }
        vw.sparkContext?.addCallback(HybridPageCallback(this, 7))
        // pluggableSpi may yield null, in which case nothing is subscribed and onEvent never
        // receives these events.
        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_hybrid_container_intercept_back", this)
        pluggableSpi(IEventCenter::class.java)?.subscribe("ec_hybrid_intercept_open_url", this)
    }

    fun unregisterEvents() {
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_hybrid_container_intercept_back", this)
        pluggableSpi(IEventCenter::class.java)?.unsubscribe("ec_hybrid_intercept_open_url", this)
    }

    /**
     * Runs only when the payment blank-detect setting is true (false by default); it registers a
     * monitor config whose only key is the kit view's hashCode as a string, tagged ecom_payment,
     * with a TimedClickListenerD bound to this object as the blank callback.
     */
    fun setupBlankDetect(fragment: SparkFragment) {
        if (SettingsManager.getBooleanValue("tiktokec_payment_blank_detect", false)) {
            val kitView = fragment.sparkView?.kitView
            val view = kitView?.asView()
            blankView = view
            if (view != null) {
                val instance = WebViewMonitorHelper.getInstance()
                val payConfig = instance.buildConfig().apply {
                    monitoredViewKeys = arrayOf(view.hashCode().toString())

                    blankCallback = TimedClickListenerD(this@PreloadBackInterceptor)

                    bizTag = "ecom_payment"
                }
                instance.addConfig(payConfig)
            }
        }
    }

    /**
     * Exceptions, such as a JSON parse error on a malformed payload, are passed to
     * ExceptionReporter rather than thrown.
     */
    override fun onEvent(eventName: String, json: String) {
        runCatching {
            containerRef?.get() ?: return@runCatching
            when (eventName) {
                "ec_hybrid_container_intercept_back" -> {
                    if (json.isNotEmpty()) {
                        val eventReactId = JSONObject(json).optString("react_id")
                        // Applies when react_id equals the current context's containerId, or,
                        // while ecom_preload_fix is on (true by default), the containerId of the
                        // fragment view's original spark context; e.g. react_id a, current b,
                        // original a is handled only under that setting.
                        val shouldHandle = if (containerRef?.get()?.sparkContext?.containerId == eventReactId) {
                            true
                        } else {
                            SettingsManager.getBooleanValue("ecom_preload_fix", true)
                                && containerRef?.get()?.sparkFragment?.sparkView?.originalSparkContext?.containerId == eventReactId
                        }
                        if (shouldHandle) {
                            // optString yields an empty string when back_open_url is absent, and
                            // handleBack skips an empty value, so such an event clears the
                            // redirect.
                            backOpenUrl = JSONObject(json).optString("back_open_url")
                        }
                    }
                }
                "ec_hybrid_intercept_open_url" -> {
                    intercepted = true
                }
            }
        }.onFailure { ExceptionReporter.report(it) }
    }

    override fun handleBack(x: Boolean) {
        if (intercepted) return
        backOpenUrl?.takeIf { it.isNotEmpty() }?.let { openUrl ->
            containerRef?.get() ?: return

                // runCatching is inline, so the return inside leaves handleBack itself; an
                // exception while reading or parsing the URL is swallowed and routing continues.
                if (SettingsManager.getBooleanValue("ecom_preload_fix", true)) {
                    // A page loaded with not_open_back_url=1 suppresses the back redirect
                    kotlin.runCatching {
                        val notOpenBackUrl = webViewRef?.get()?.url?.let {
                            UriProtector.parse(it)?.getQueryParameter("not_open_back_url")
                        }
                        if (notOpenBackUrl == "1") {
                            return
                        }
                    }
                }
                // The fragment or its context may be missing, so a null context can reach
                // SmartRouter.
                val context = containerRef?.get()?.sparkFragment?.context
                if (openUrl != "aweme://ec/pay_result") {
                    SmartRouter.buildRoute(context, openUrl).open()
                } else if (x) {
                    SmartRouter.buildRoute(context, openUrl).open()
                }
            }
        }

    /**
     * In the fragment path, binding happens at creation, blank detection once the view exists, and
     * unsubscription at destroy.
     */
    override fun onFragmentCreated(vw: ViewApi) {
        bindContainer(vw)
    }

    override fun onFragmentAttach(vw: ViewApi) {
    }

    override fun onFragmentViewCreated(vw: ViewApi) {
        val fragment = vw.sparkFragment ?: return
        setupBlankDetect(fragment)
    }

    override fun onFragmentDestroyed(vw: ViewApi) {
        unregisterEvents()
    }

    override fun attachBaseContext(context: Context): Context {
        return context
    }

    override fun onActivityCreate(activity: SparkActivity, savedInstanceState: Bundle?) {
        bindContainer(activity)
    }

    override fun onActivityStarted(activity: SparkActivity) {
        val fragment = activity.fragment ?: return
        setupBlankDetect(fragment)
    }

    override fun onActivityDestroyed(activity: SparkActivity) {
        unregisterEvents()
    }

    override fun onFragmentStart() {}

    override fun onFragmentResume() {}

    override fun onFragmentPause() {}

    override fun onFragmentStop() {}

    override fun onFragmentDestroyView() {}

    override fun onFragmentDetach() {}

    override fun onLoadStart() {}

    override fun onLoadFinish() {}

    override fun onLoadFailed() {}

    override fun onPageVisible() {}

    override fun onPageInvisible() {}

    override fun onAttachBaseContext(activity: Activity, context: Context) {}

    override fun onLowMemory() {}

    override fun onActivityResumed(activity: SparkActivity) {}

    override fun onActivityWindowFocusChanged(activity: SparkActivity, hasFocus: Boolean) {}

    override fun onActivityPaused(activity: SparkActivity) {}

    override fun onContainerShow() {}

    override fun onActivityPostCreate(activity: SparkActivity, savedInstanceState: Bundle?) {}

    override fun onActivityRequestPermissionsResult(
        activity: SparkActivity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {}

    override fun onActivityStopped(activity: SparkActivity) {}

    override fun onActivityRestart(activity: SparkActivity) {}

    override fun onActivityConfigurationChanged(activity: SparkActivity, configuration: Configuration) {}

    override fun onActivityPostResume(activity: SparkActivity) {}

    override fun onActivityUserLeaveHint(activity: SparkActivity) {}

    override fun onContainerHide() {}

    override fun onFragmentConfigurationChanged(vw: ViewApi, configuration: Configuration) {}

    override fun onActivityContentChanged(activity: SparkActivity) {}

    override fun onActivitySaveInstanceState(activity: SparkActivity, outState: Bundle?) {}

    /**
     * Always returns false; the back redirect is done in handleBack, not here.
     */
    override fun onActivityBackPressed(activity: SparkActivity): Boolean {
        return false
    }

    override fun onActivityRestoreInstanceState(activity: SparkActivity, savedInstanceState: Bundle?) {}

    override fun onActivityAttachedToWindow(activity: SparkActivity) {}

    override fun onActivityDetachedFromWindow(activity: SparkActivity) {}

    override fun finish() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {}

    override fun release() {}
}
