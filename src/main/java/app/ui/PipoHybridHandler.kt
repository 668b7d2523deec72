/*
 * Configures a hybrid web container when it is readied or opened, and decides where in-page
 * navigations go. setupContainer reads query parameters from the container's current URL. From
 * them it installs holders, hooks, configurators and lifecycle callbacks on the SparkContext, and
 * for GET or POST requests it also rewrites the URL or stores a request body. handleUrlLoading
 * runs for each overridden URL: a per-container callback gets the first say, then aweme or sslocal
 * URLs go to the router and may close the current popup, http(s) URLs stay in the web view, and
 * anything else is launched as an Intent. Companion helpers serve both paths and close the
 * loadingDialog held on an instance.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.webkit.WebView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.forest.Forest
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.security.ThirdPartyBizCert
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.bytedance.tux.drawable.TuxIconDrawable
import com.ss.android.ugc.aweme.pipo.settings.PipoSecureFixConfig
import com.ss.android.ugc.aweme.pipo.settings.PipoStandaloneContainerLoadingConfigSettings
import com.ss.android.ugc.tiktok.lite.R
import org.json.JSONObject

class PipoHybridHandler : HybridHandlerBase() {

    /**
     * Evaluated once, on first access; it is null when Forest.bizThread is null.
     */
    val deferred by lazy {
        Forest.bizThread?.wrap { }
    }

    /**
     * dismissLoadingDialog sets this back to null after dismissing, so a second call finds nothing
     * to close.
     */
    var loadingDialog: LoadingDialog? = null

    override fun getBizName() = "pipo_hybrid"

    override fun onContainerReady(sparkContext: SparkContext, url: String) {
        super.onContainerReady(sparkContext, url)
        setupContainer(sparkContext, url)
    }

    override fun onContainerOpen(sparkContext: SparkContext, url: String) {
        super.onContainerOpen(sparkContext, url)
        setupContainer(sparkContext, url)
    }

    /**
     * Called from both [onContainerReady] and [onContainerOpen].
     */
    fun setupContainer(sparkContext: SparkContext, url: String) {
        // Read before the steps below may assign sparkContext.url, so the open event reports the
        // URL the container started with.
        val schema = sparkContext.currentUrl
        val containerId = sparkContext.containerId
        val uriParser = UriParser.getScope(sparkContext)
        // The open event is reported only when the report config enables it and the container has
        // an id; openPipoContainer runs inside the provider's load callback.
        if (PipoContainerEventReportHolder.getReportConfig().enableOpenEvent && containerId != null) {
            ContainerEventReporter.getOrCreateProvider(containerId).load(schema, null) {
                uriParser.openPipoContainer()
            }
        }

        // Because of `== true`, a null enable flag counts as off; when it is on, the Forest
        // instance and resource holder from GeckoOfflineUpdater are installed on this context.
        if (PipoGeckoConfigHolder.getConfig().enable == true) {
            sparkContext.putHolder(ForestProvider::class.java, ForestProvider(GeckoOfflineUpdater.forest.value))
            sparkContext.setConfig(GeckoOfflineUpdater.resourceHolder.value)
        }

        // Every query lookup below goes through this one parse; if it returns null, every derived
        // value is null and none of the request branches further down can match.
        val uri = UriParser.parse(sparkContext.currentUrl, "config hybrid runtime")
        val bizName = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_hybrid_biz") }
        val bottomModulePipoName = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "bdhm_bid") }
        val additionalTrackingParams = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_additional_tracking_params") }
        // takeIf turns an empty pipo_nav_bar_image into null, so an empty value neither installs
        // the nav bar nor suppresses the domain subtitle.
        val iconUrl = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_nav_bar_image") }?.takeIf { it.isNotEmpty() }
        // The subtitle needs a missing nav-bar icon, and then either show_domain_subtitle equal to
        // "1" or one of the two listed biz names; for example, show_domain_subtitle=1 together
        // with a nav-bar image gives false.
        val showDomainSubtitle = iconUrl.isNullOrEmpty() && (uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "show_domain_subtitle") } == "1" || bizName in listOf("ecom_pay_in_bind", "tts_payin"))

        // global props space handler
        val globalPropsSpace = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_global_props_space") }
        // The handler registered under the space named by pipo_global_props_space runs with this
        // context; a missing or unknown space does nothing, and a throwing handler is captured and
        // reported with code 207 so setup continues.
        runCatching {
            PipoContainerPreloader.schemeHandlers[globalPropsSpace]?.let {
                // message is built but not logged
                "invoke global prop space handler for space: $globalPropsSpace"
                it.invoke(sparkContext, url)
            }
        }.onFailure {
            captureException(it)
            PipoEventReporter.reportError("207", it.message.orEmpty(), bizName, bottomModulePipoName)
        }

        // runtime params
        sparkContext.addPriorityRegionInfo()

        // config nav bar
        iconUrl?.let { runCatching { sparkContext.putHolder(TitleBarView::class.java, SparkNavBarView(iconUrl, sparkContext)) } }

        // apply request method and body given by the schema
        val requestMethod = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_web_request_method") }
        val requestBody = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_web_request_body_string") }
        // Only the first matching branch runs, so a POST request never gets common params
        // appended; a malformed body makes buildQueryFromJson's caller throw in JSONObject, and
        // that failure is captured here.
        runCatching {
            when {
                // The custom GET rewrite needs the settings flag; with the flag off, a GET request
                // falls through to the common-param branch.
                requestMethod == "GET" && SettingsManager.getInstance().getBoolean("pipo_container_request_get_use_customed_logic", false) -> {
                    val query = buildQueryFromJson(requestBody?.let { JSONObject(it) })
                    if (query.isNotEmpty()) {
                        val baseUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
                        val separator = if (baseUrl != null && baseUrl.contains("?")) "&" else "?"
                        val targetUrl = "$baseUrl$separator$query"
                        // Both request parameters are removed from the outer schema, so the
                        // rewritten URL carries only the merged url value.
                        val newUri = UriParamEditor.setParam(uri!!, "url", targetUrl).removeParam("pipo_web_request_method").removeParam("pipo_web_request_body_string")
                        sparkContext.url = newUri.buildUpon().build().toString()
                    }
                }
                requestMethod == "POST" -> {
                    val postBody = buildQueryFromJson(requestBody?.let { JSONObject(it) })
                    // The body and the HookDispatcher are installed only when hasContent accepts
                    // postBody; otherwise the POST request changes nothing.
                    if (hasContent(postBody)) {
                        sparkContext.putHolder(PostBodyKey::class.java, StringBody(postBody))
                        sparkContext.addHook(HookDispatcher(sparkContext))
                    }
                }

                // append required common params to open url: __status_bar_height, __app_theme
                SettingsManager.getInstance().getBoolean("pipo_container_append_common_param", true) && uri != null &&
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "additional_pipo_params") == "1" -> {
                    // The theme params are appended to the inner url parameter, and the outer
                    // schema is rebuilt only when appendParams returns non-null.
                    val newUrl = UriParser.appendParams(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url"), buildThemeParams(sparkContext))
                    if (newUrl != null) sparkContext.url = UriParamEditor.setParam(uri, "url", newUrl).buildUpon().build().toString()
                }
            }
        }.onFailure { captureException(it) }

        // thirdParty config
        sparkContext.bizCert = ThirdPartyBizCert(402681856)

        // disable sec-link
        sparkContext.disableSeclinkExplicit = true

        // init web view
        val currentContainerId = sparkContext.containerId
        sparkContext.putHolder(PageOptionsKey::class.java, PageOptionsBuilder().apply {
            pageSetup = DefaultPageSetup()
            webViewClient = RetentionWebViewClient(this@PipoHybridHandler, bizName, currentContainerId, sparkContext, bottomModulePipoName)
        })

        // add request configurator
        sparkContext.addConfigurator(RequestConfigurator(this, bizName, currentContainerId, sparkContext, bottomModulePipoName, showDomainSubtitle, uri))

        // set up lifecycle hook
        sparkContext.addHook(PipoWebViewLifecycleHook(sparkContext, bizName, bottomModulePipoName, additionalTrackingParams))

        // set up lifecycle listener
        sparkContext.addLifecycle(PipoContainerCallback())
        // markPageFlag later looks up a PipoContainerCallback by type, and the close task in
        // handleUrlLoading looks up a PipoRetentionPopupListener; each lookup finds nothing if no
        // such object is registered.
        sparkContext.addListener(PipoRetentionPopupListener())

        // enable prefetch
        UriParser.parse(sparkContext.currentUrl, "check and config prefetch")
            ?.extractKey()
            ?.let { sparkContext.setParam(it, "pipo_prefetch_key") }
    }

    /**
     * Returns true when the navigation is handled here and false to leave it to the caller; a
     * failed external launch also returns false.
     */
    fun handleUrlLoading(
        webView: WebView?,
        sparkContext: SparkContext?,
        containerId: String?,
        overrideUrl: String?,
        url: String?,
        cardParams: String?,
    ): Boolean {
        AppContextHolder.getAppContext().isOffline()
        // A callback registered in PipoContainerPreloader for this container decides first;
        // without a containerId, no callback is looked up.
        val tempUrl = if (containerId != null) {
            PipoContainerPreloader.webViewCallbacks[containerId]
        } else {
            null
        }
        if (tempUrl?.shouldOverrideUrl(webView, overrideUrl, url) == true) {
            return true
        }

        // Only the scheme matters here: aweme and sslocal URLs are routed in-app, and an
        // unparseable URL counts as not matching.
        val isAwemeUrl = overrideUrl?.let { overrideUrl ->
            val uri = UriParser.parse(overrideUrl, "isAwemeUrl")
            uri?.scheme == "aweme" || uri?.scheme == "sslocal"
        } ?: false

        if (isAwemeUrl) {
            try {
                val uri = overrideUrl?.let { UriParser.parse(it, "handleUrlLoading") }
                // Animation stays on only when push_pipo_container_animation is exactly "1"; in
                // every other case, forbidden_anim=1 is appended to the routed URL.
                val animationDisabled = !TextUtils.equals(uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "push_pipo_container_animation") }, "1")
                val newTargetUri = if (animationDisabled) uri?.buildUpon()?.appendQueryParameter("forbidden_anim", "1").toString() else overrideUrl
                SmartRouter.buildRoute(webView?.context, newTargetUri).open()
                // Closing the previous container defaults to on through the setting and is skipped
                // only when close_pre_pipo_container is "0".
                if (SettingsManager.getInstance().getBoolean("pipo_standalone_container_close_prev", true) &&
                    !TextUtils.equals(uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "close_pre_pipo_container") }, "0")
                ) {
                    var autoCloseCurrentPopup = false
                    var closeSelfDelayTs: Long? = null
                    try {
                        // Auto-close is taken from the target URL, or failing that from the
                        // current container URL. If parsing the delay throws, code 211 is
                        // reported, closeSelfDelayTs stays null so the close runs at once, and the
                        // current-URL fallback is never read.
                        autoCloseCurrentPopup = TextUtils.equals(uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_auto_close_pre_popup") }, "1")
                        closeSelfDelayTs = uri?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_close_self_delayed_ts") }
                            ?.let { CastLongProtector.parseLong(it) }
                        if (!autoCloseCurrentPopup) {
                            autoCloseCurrentPopup = TextUtils.equals(
                                sparkContext?.currentUrl
                                    ?.let { UriParser.parse(it, "handleUrlLoading parse cur schema") }
                                    ?.let { UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(it, "pipo_auto_close_pre_popup") },
                                "1"
                            )
                        }
                    } catch (e: Throwable) {
                        captureException(e)
                        PipoEventReporter.reportError("211", e.message.orEmpty(), containerId.orEmpty(), cardParams)
                    }
                    // The popup is looked up by the url argument rather than overrideUrl; if no
                    // popup matches, nothing is closed.
                    val currentPopup = SparkContext.findPopup(url)
                    if (currentPopup != null) {
                        // Every run closes the retention popup unless the container is a priority
                        // keep-alive one; the current popup is dismissed only when
                        // autoCloseCurrentPopup is true.
                        val closeTask = labeledRun@{
                            // close retainer popup if exists
                            try {
                                val retentionListener = sparkContext?.getHolder(PageLifecycleOwnerKey::class.java)?.items
                                    ?.find { it is PipoRetentionPopupListener }
                                if (retentionListener is PipoRetentionPopupListener &&
                                    !RetentionPopupManager.isPriorityKeepAliveContainer(sparkContext)
                                ) {
                                    retentionListener.closeRetentionPopupAutomatically()
                                }
                            } catch (e: Throwable) {
                                captureException(e)
                            }

                            if (!autoCloseCurrentPopup) return@labeledRun
                            currentPopup.dismiss()
                        }

                        // close the current popup, delayed when the schema asks for it
                        if (closeSelfDelayTs != null && closeSelfDelayTs > 0L) {
                            // A positive delay posts the task to the main looper after that many
                            // milliseconds; a zero or missing delay runs it immediately on the
                            // calling thread.
                            BPEAHandler(Looper.getMainLooper()).postDelayed(Runnable { closeTask() }, closeSelfDelayTs)
                        } else {
                            closeTask.invoke()
                        }
                    }
                }
            } catch (e: Throwable) {
                captureException(e)
                PipoEventReporter.reportError("208", e.message.orEmpty(), containerId.orEmpty(), cardParams)
            }

            // aweme and sslocal URLs always return true, even when routing threw and code 208 was
            // reported.
            return true
        }

        // http and https URLs are left for the web view to load itself.
        if (overrideUrl?.startsWith("http") == true || overrideUrl?.startsWith("https") == true) {
            return false
        }

        try {
            if (overrideUrl?.startsWith("intent://") == true) {
                // The and-inv mask clears only the four grant flags and keeps every other flag set
                // by the intent URI; NEW_TASK is then added.
                val intent = Intent.parseUri(overrideUrl, Intent.URI_INTENT_SCHEME).apply {
                    // drop URI permission grants carried by the intent
                    flags = flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                // Without a web view context, the intent is neither checked nor started, yet the
                // method still returns true.
                val context = webView?.context ?: return true
                val defaultConfig = PipoSecureFixConfigHolder.defaultConfig
                val config = SettingsManager.getInstance().getObject("pipo_secure_fix_setting_new", PipoSecureFixConfig::class.java, defaultConfig)
                // The default config is used when the setting is absent; when intentSecure is on
                // and IntentChecker rejects the intent, the throw reaches the catch below, which
                // reports code 201 and returns false.
                if ((config ?: defaultConfig).intentSecure && !IntentChecker.isSecure(context, intent)) {
                    throw Exception("IntentRedirection: it's not a secure Intent: $overrideUrl")
                }

                AppContextHolder.getAccountService().run { prepareIntent(intent) }
                RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
                IntentLaunchHook.beforeStart(intent, context)
                BpeaActivityStarter.startActivity(context, intent, BpeaCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA1CsKa8ETjRjBlviaRr71vT5ul19Q7qjbFqiBKg==", null))

                // The page is flagged only after startActivity returns without throwing.
                sparkContext?.markPageFlag()
            } else {
                // Any other scheme is opened as ACTION_VIEW with NEW_TASK; without a web view
                // context nothing starts, but the page is still flagged and the method returns
                // true.
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = UriProtector.parse(overrideUrl)
                    this.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                AppContextHolder.getAccountService().run { prepareIntent(intent) }
                webView?.context?.let { context ->
                    RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
                    IntentLaunchHook.beforeStart(intent, context)
                    BpeaActivityStarter.startActivity(context, intent, BpeaCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPqhc5CA1CsKa8ETjRjBlviaRr71vT5ul19Q7qjbFqiBKg==", null))
                }

                sparkContext?.markPageFlag()
            }
        } catch (e: Throwable) {
            // message is built but not logged
            "fail to open intent: ${e.message}, url: $overrideUrl"
            PipoEventReporter.reportError("201", e.message.orEmpty(), containerId, cardParams)
            return false
        }

        return true
    }

    companion object {

        @JvmStatic
        fun SparkContext.markPageFlag() {
            getHolder(ResourceListHolder::class.java)?.items?.find { it is PipoContainerCallback }?.let { callback ->
                if (callback is PipoContainerCallback) {
                    callback.pendingInit = true
                }
            }
        }

        @JvmStatic
        fun buildQueryFromJson(json: JSONObject?): String {
            return runCatching {
                json?.let { obj ->
                    obj.keys().asSequence().joinToString("&") {
                        "$it=${obj.optString(it)}"
                    }
                }.orEmpty()
            }.getOrDefault("")
        }

        @JvmStatic
        fun SparkContext.addPriorityRegionInfo() {
            val extraRuntimeInfo = extraRuntimeInfo
            mutableMapOf("priority_region" to AppContextHolder.getRegionService().getCurrentRegionCode())
                .filterKeys { extraRuntimeInfo == null || !extraRuntimeInfo.containsKey(it) }
                .forEach { (k, v) -> setParam(v, k) }
            AppContextHolder.getAppContext().isOffline()
        }

        @JvmStatic
        fun buildThemeParams(sparkContext: SparkContext?): Map<String, String> {
            return mapOf(
                "__status_bar_height" to AppContextHolder.getAppContext().applicationContext.getStatusBarHeight().toString(),
                "__app_theme" to if (sparkContext?.getThemeMode(null) == ThemeMode.DARK) "dark" else "light"
            )
        }

        @JvmStatic
        fun buildLockedLabel(context: Context?, labelText: String): SpannableString {
            val text = SpannableString("  $labelText")
            if (context != null) {
                val drawable = TuxIconDrawable(context, R.raw.icon_lock_fill)
                val color = resolveColor(R.attr.a0u, context) ?: 0
                val size = dp2px(11f).toPixels()
                drawable.setBounds(0, 0, size, size)
                drawable.setTintColor(color)
                val alignment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ImageSpan.ALIGN_CENTER else ImageSpan.ALIGN_BOTTOM
                val span = ImageSpan(drawable, alignment)
                try {
                    text.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (e: Throwable) {
                }
            }
            return text
        }

        /**
         * Dismiss the loading dialog.
         *
         * @param byClose Dismiss regardless of the whitelist.
         * @param bizType Checked against the whitelist when [byClose] is false.
         */
        @JvmStatic
        fun dismissLoadingDialog(r: PipoHybridHandler, byClose: Boolean = false, bizType: String = "") {
            try {
                if (PipoStandaloneContainerLoadingConfigSettings.modelLazy.value.enableLoading != true) return
                if (r.loadingDialog?.isShowing == true && (byClose || PipoStandaloneContainerLoadingConfigSettings.isWhitelisted(bizType))) {
                    r.loadingDialog?.let {
                        it.dismiss()
                        it.releaseWeak()
                    }
                    r.loadingDialog = null
                }
            } catch (e: Throwable) {
                captureException(e)
            }
        }
    }
}
