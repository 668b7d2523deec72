/*
 * Shows a full-window captcha dialog. The verification page runs either in the layout's
 * VerifyWebView or, when both the use_spark and spark_view settings are on, in a Spark-built view
 * created during construction. The constructor picks the mode and prebuilds the Spark view.
 * onCreate inflates the layout, calls initViews to wire views, listeners and the JsBridgeModule,
 * then loads the URL. Touches feed a TouchHandler and may set closeReason, which dismiss reports.
 * dismiss tears down the web views, runs its close path once, fails the callback unless a close
 * was reported, and calls release to drop the context and bridge.
 */
package app.ui

import app.lambda.BridgeReleaseRunnable
import app.lambda.CaptchaClickListener
import app.lambda.CaptchaTouchListener
import app.lambda.ViewPostRunnable
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.InflateException
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.bytedance.bdturing.methods.JsBridgeModule
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.webkit.WebKitView
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.tiktok.lite.R
import java.lang.ref.WeakReference
import org.json.JSONException
import org.json.JSONObject

/**
 * Requires config.activity to be non-null; the !! throws before any setup otherwise.
 */
class CaptchaDialog(val config: CaptchaConfig, callback: CaptchaResultCallback):
    PopupDialog(config.activity!!, R.style.yg) {
    var jsBridge: JsBridgeModule? = null
    var loadingView: ImageView? = null
    var webView: VerifyWebView? = null
    var webKitView: WebKitView? = null
    var feedbackView: ViewGroup? = null
    var confirmButton: Button? = null
    var secondButton: Button? = null
    var backgroundLayout: FrameLayout? = null
    var sparkCard: CardView? = null
    var dismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Set only in init, and true only when both settings flags read true; it selects the Spark or
     * VerifyWebView path throughout the dialog.
     */
    var useSpark: Boolean = false
    /**
     * When true, dismiss neither calls onFail(3) nor logs the close event nor calls release.
     */
    var closeReported = false
    /**
     * When true, dismiss skips sending the bytedcert.goToClose message through the bridge.
     */
    var goToCloseSent = false
    /**
     * Guards dismiss so that everything after the web view teardown runs at most once.
     */
    var dismissCalled = false
    var dismissCalled_: Boolean = false
    var touchHandler: TouchHandler? = null
    /**
     * Used by dismiss as the goToClose style and the logged result; stays CLOSE_REASON_APP unless
     * onTouchEvent replaces it on a touch with maskCancel set.
     */
    var closeReason: CloseReason = CloseReason.CLOSE_REASON_APP
    val jsCallback = JsCallback(this)
    val verifyListener = VerifyListener(this)
    val activityCallback = ActivityCallback(this)
    val type = config.type
    val url = config.url
    /**
     * Nulled after onFail(3) in dismiss so that failure is delivered only once.
     */
    var resultCallback: CaptchaResultCallback? = callback
    /**
     * Cleared by release; onCreate dereferences it with !! for display metrics in fullscreen mode.
     */
    private var context: Context? = config.activity
    var sparkWrapper: SparkCaptchaWrapper? = null
    var sparkContainer: SparkView? = null
    var activityTracker: ActivityTracker? = null

    init {
        try {
            // Any exception while reading the settings leaves useSpark false, and each flag read
            // also falls back to false on its own failure.
            val configService = ConfigServiceHolder.service
            if (configService != null) {
                val config = configService.config
                useSpark = if (config != null) {
                    val a = try {
                        config.settings?.toJsonObject()?.optBoolean("use_spark", false) ?: false
                    } catch (e: Throwable) {
                        false
                    }
                    val b = try {
                        config.settings?.toJsonObject()?.optBoolean("spark_view", false) ?: false
                    } catch (e: Throwable) {
                        false
                    }
                    a && b
                } else {
                    false
                }
            }
        } catch (e: Throwable) {
            e.message
        }
        if (useSpark) {
            val wrapper = SparkCaptchaWrapper(url)
            sparkWrapper = wrapper
            var container: SparkView? = null
            context?.let { context ->
                val urlWithQuery = if (!URLUtil.isValidUrl(url)) {
                    null
                } else {
                    val param = if (this.url.contains("?")) "%26" else "?"
                    "${url}${param}${
                        "channel%3D" + Uri.encode("tiktok_bric_captcha")
                    }%26${
                        "bundle%3D" + Uri.encode("index.html")
                    }"
                }
                var uri = Uri.Builder().scheme("aweme")
                    .authority("roma_redirect").path("/")
                    .appendQueryParameter("spark_page", "bric_captcha")
                    .build().toString()
                uri = UriProtector.parse(uri).buildUpon()
                    .appendQueryParameter("captcha_url", urlWithQuery).build()
                    .toString()
                // The SparkContext receives the URI, a PageLoadClient over the wrapper and a
                // CaptchaKitListener registered under BaseLynxListener before the view is created
                // from it.
                val context1 = SparkContext()
                context1.LJJLIIIJL(uri)
                context1.LJJJJLL(PageLoadClient(wrapper))
                context1.LJIL(BaseLynxListener::class.java,
                    CaptchaKitListener(wrapper, context)
                )

                val ifac = LynxViewFactory(context, context1)

                val view = ifac.createView(false)
                container = view
                view.loadUrl()
                // A fixed 300 by 310 dp size scaled by display density; at density 3.0 that is 900
                // by 930 px.
                ViewUtils2.setViewLayoutParams(view, FrameLayout.LayoutParams(
                    DimenUtils3.round(UrlParamBuilder3.getDensity(context) * 300),
                    DimenUtils3.round(UrlParamBuilder3.getDensity(context) * 310)
                ))
                WeakReference(view)
                // webKitView stays null when the created view's kitView is not a WebKitView;
                // setupWebView runs either way.
                wrapper.webKitView = view.kitView as? WebKitView
                wrapper.setupWebView()
            }
            // Stays null when there is no context, and several checks below also require
            // sparkContainer to be non-null.
            sparkContainer = container
        }
        UrlParamBuilder3.attach(config.activity)
        activityTracker = ActivityTracker(config.activity)
        setOnKeyListener(CaptchaKeyListener(this))
    }

    /**
     * Posts the Spark and WebView teardown (ViewPostRunnable 6 and 7) to the decor view and nulls
     * those references before the once-only guard, so a repeat call finds them null. The rest runs
     * once: hide the window, unregister callbacks, notify the stored dismiss listener, post
     * message 1 with this dialog after 10 s, fail the callback with 3 unless a close was reported,
     * send goToClose unless already sent, log the close and release, then send message 3.
     */
    override fun dismiss() {
        if (useSpark && sparkContainer != null) {
            HandlerHook.viewPost(window!!.decorView,
                ViewPostRunnable(this, 6))
            sparkContainer = null
            sparkWrapper = null
            SparkCaptchaWrapper.counter
            WeakReference<Any?>(null)
        }
        if (webView != null) {
            HandlerHook.viewPost(window!!.decorView,
                ViewPostRunnable(this, 7))
            webView = null
        }

        if (dismissCalled == true) {
            return
        }
        dismissCalled = true
        // super.dismiss runs only while showing, and any exception from it is swallowed so the
        // remaining cleanup still happens.
        if (isShowing) {
            try {
                super.dismiss()
            } catch (e: Exception) {
            }
        }
        config.activity?.let {
            ViewUtils2.unregisterCallback(it, activityCallback)
        }
        val tracker = activityTracker
        if (tracker != null) {
            val currentActivity = tracker.activity
            if (currentActivity != null) {
                currentActivity.application
                    .unregisterActivityLifecycleCallbacks(tracker)
            }
            activityTracker = null
        }
        // The listener is kept here rather than in the platform dialog (see setOnDismissListener),
        // so this is the only place it is called.
        dismissListener?.onDismiss(this)
        val handler = VerifyTaskHolder.instance
        val messageHandler: Handler? = handler.LIZIZ
        if (messageHandler != null) {
            val message: Message = messageHandler.obtainMessage(1, this)
            messageHandler.sendMessageDelayed(message, 10000L)
        }
        resultCallback?.let {
            if (!closeReported) {
                resultCallback!!.onFail(3)
                resultCallback = null
            }
        }
        if (!goToCloseSent) {
            val now = closeReason.getName()
            // style carries the name of closeReason, as set by onTouchEvent or left at its
            // default.
            val jsonObjectOf = JSONObject().apply {
                try {
                    put("style", now)
                } catch (e: JSONException) {
                    e.message
                }
            }
            val message: String = ResponseCallback8.buildMessage(
                "bytedcert.goToClose",
                "bytedcert.goToClose", jsonObjectOf
            )
            jsBridge?.LIZ(message)
        }
        if (!closeReported) {
            val reason = closeReason
            JSONObject().apply {
                try {
                    // duration is milliseconds since JsLogger2.startTime; the event is logged
                    // under turing_verify_sdk with key close.
                    val durationMs = (System.currentTimeMillis() - JsLogger2.startTime)
                    put("duration", durationMs)
                    put("result", reason.getName())
                    put("key", "close")
                    JsLogger2.log("turing_verify_sdk", this)
                } catch (th: JSONException) {
                    DebugFlags28.logException(th)
                }
                // release runs here only when no close was reported, and still runs after a
                // JSONException in the logging above.
                release()
            }
        }
        val handler2 = VerifyTaskHolder.instance
        val messageHandler2: Handler? = handler2.LIZIZ
        if (messageHandler2 != null) {
            val message: Message = messageHandler2.obtainMessage(3, null)
            messageHandler2.sendMessage(message)
        }
    }

    /**
     * Any failure while inflating or initialising views reports onFail(2), then dismisses and
     * cleans up, returning before any URL is loaded.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        try {
            val view = ViewUtils2.getLayoutInflater(context)

            setContentView( ViewUtils2.inflate(R.layout.ddv,
                view, null))

            val attributes: WindowManager.LayoutParams = window!!.attributes
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            attributes.width = -1
            attributes.height = -1
            window!!.attributes = attributes
            initViews()

        } catch (inflateException: InflateException) {
            "InflateException during layout inflation: ${inflateException.message}"
            resultCallback?.onFail(2)
            try {
                dismiss()
                DialogHelper2.cleanUp(this)
            } catch (e: Exception) {
            }
            return
        } catch (exception: Exception) {
            "Unexpected exception during dialog creation: ${exception.message}"
            resultCallback?.onFail(2)
            try {
                dismiss()
                DialogHelper2.cleanUp(this)
            } catch (e: Exception) {
            }
            return
        }
        if (config.loading) {
            // Spins the loading image around its own center (type 1 is RELATIVE_TO_SELF, pivot
            // 0.5), one turn per second and without end (-1 is INFINITE), over a black background
            // with 0x88 alpha.
            val rotateAnimation: Animation = RotateAnimation(
                0f, 360f, 1, 0.5f,
                1, 0.5f
            ).apply {
                duration = 1000
                repeatCount = -1
                interpolator = LinearInterpolator()
            }
            loadingView!!.startAnimation(rotateAnimation)
            backgroundLayout!!.setBackgroundColor(0x88000000.toInt())
        } else {
            // 8 is the value of View.GONE, passed when no loading spinner is wanted.
            ViewUtils2.setImageVisibility(8, loadingView)
        }
        config.activity?.let {
            ViewUtils2.registerCallback(it, activityCallback)
        }
        // activityTracker is created in init and only nulled by dismiss.
        val tracker = activityTracker!!
        val currentActivity = tracker.activity
        if (currentActivity != null) {
            currentActivity.application
                .registerActivityLifecycleCallbacks(tracker)
        }
        // Outside touches cancel only when maskCancel is set, while setCancelable(true) keeps the
        // dialog cancelable.
        setCanceledOnTouchOutside(config.maskCancel)
        setCancelable(true)

        // With Spark active, the bridge prefers the kit's WebKitView found in initViews and falls
        // back to the layout's WebView.
        jsBridge = if (useSpark && sparkContainer != null) {
            if (webKitView != null) {
                JsBridgeModule(jsCallback, webKitView)
            } else {
                JsBridgeModule(jsCallback, webView)
            }
        } else {
            JsBridgeModule(jsCallback, webView)
        }
        "loadUrl = $url"
        // Only the VerifyWebView path loads here, because the Spark view already loaded in init.
        // When WebViewChecker rejects the view, LoadUrlInterceptor may substitute a URL, and an
        // empty result keeps the original.
        if (!useSpark) {
            val view: WebView? = webView
            if (WebViewChecker.check(view, "monitor")) {
                view!!.loadUrl(url)
            } else {
                val interceptedUrl = LoadUrlInterceptor.instance.onLoadUrl(view, url)
                view!!.loadUrl(if (!TextUtils.isEmpty(interceptedUrl)) interceptedUrl else url)
            }
        }

        // The Spark container is chosen when active, else the VerifyWebView. It is resized to the
        // display's pixel size and given visibility 0 (View.VISIBLE).
        if (config.fullscreen) {
            val displayMetrics: DisplayMetrics = context!!.resources.displayMetrics
            val container = if (useSpark && sparkContainer != null) {
                sparkContainer
            } else {
                null
            } ?: webView

            if (container != null) {
                container.layoutParams.apply {
                    this.width = displayMetrics.widthPixels
                    this.height = displayMetrics.heightPixels
                }
                ViewUtils2.setLayoutParams(container, container.layoutParams)
                ViewUtils2.setViewVisibility(0, container)
            }
        }
    }

    /**
     * Must run after setContentView, since every lookup searches the inflated layout. The Spark
     * container is attached to the card here and first set to 4 (View.INVISIBLE).
     */
    fun initViews() {
        feedbackView = findViewById(R.id.view_feedback)
        findViewById<View>(R.id.wxn)
        confirmButton = findViewById(R.id.ceh)
        secondButton = findViewById(R.id.cei)
        loadingView = findViewById(R.id.n1_)
        webView = findViewById(R.id.verify_webview)

        sparkCard = findViewById(R.id.d5p)
        backgroundLayout = findViewById(R.id.fgr)

        sparkContainer?.let {
            sparkCard!!.addView(it)
            ViewUtils2.setVisibility(it, 4)
            webKitView = it.kitView as? WebKitView
        }

        // Both buttons share one CaptchaClickListener built with code 3.
        val clickListener = CaptchaClickListener(this, 3)
        ViewUtils2.setOnClickListener(confirmButton, clickListener)
        ViewUtils2.setOnClickListener(secondButton, clickListener)

        // Setup WebView only if not using Spark
        if (!useSpark) {
            webView?.setup(verifyListener)
        }
        // The wrapper and its page state get the same verifyListener and context. hostContext is
        // set only when the context is an Activity, which CaptchaWebViewClient checks for a
        // TwiceVerifyWebActivity.
        if (useSpark) {
            sparkWrapper?.let { wrapper ->
                val listener = verifyListener
                val hostContext = context
                wrapper.verifyListener = listener
                wrapper.context = hostContext
                if (hostContext != null) {
                    val state = wrapper.pageState
                    if (state != null) {
                        state.verifyListener = listener
                        state.context = hostContext
                    }
                    if (hostContext is Activity && state != null) {
                        state.hostContext = hostContext
                    }
                }
            }
        }

        touchHandler = TouchHandler(config.eventLimits)

        // With a Spark view present, touches on the WebKitView go to CaptchaTouchListener. The
        // unused WebView is set GONE, and its old and new visibility are passed to
        // VisibilityAnimator. Otherwise the WebView feeds touchHandler and any Spark container is
        // set to 8 (GONE).
        if (useSpark && sparkContainer != null) {
            val view = webKitView
            view?.setOnTouchListener(CaptchaTouchListener(this, 0))
            // Hide the WebView while the Spark view is used
            webView?.let { wv ->
                val old = wv.visibility
                wv.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(old, View.GONE, wv)
            }
        }
        else {
            webView?.let { wv ->
                wv.setOnTouchListener(touchHandler)
                sparkContainer?.let { ViewUtils2.setVisibility(it, 8) }
            }
        }

    }

    /**
     * Synchronized and idempotent: once context and jsBridge are both null it returns at once. It
     * clears the context, and when the bridge's LIZ is set, it posts BridgeReleaseRunnable (code
     * 86) via LIZIZ and clears both fields before dropping the bridge.
     */
    @Synchronized
    fun release() {
        if (this.context == null && this.jsBridge == null) {
            return
        }
        this.context = null
        val module = jsBridge ?: return
        if (module.LIZ != null) {
            ViewUtils2.postRunnable(module.LIZIZ, BridgeReleaseRunnable(module, 86))
            module.LIZIZ = null
            module.LIZ = null
        }
        this.jsBridge = null
    }

    /**
     * Each touch is recorded in touchHandler before the platform handles it. With maskCancel set,
     * closeReason becomes CLOSE_FB_MASK when the feedback view is visible, else CLOSE_REASON_MASK,
     * so a following outside-touch cancel reports it.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchHandler?.record(event)
        if (config.maskCancel) {
            if (feedbackView!!.visibility == View.VISIBLE) {
                closeReason = CloseReason.CLOSE_FB_MASK
            } else {
                closeReason = CloseReason.CLOSE_REASON_MASK
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Stores the listener instead of passing it to the platform dialog; dismiss calls it.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.dismissListener = listener
    }

}
