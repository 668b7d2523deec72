/*
 * Performs one-time global setup of the JS-injection SDK and provides a response filter.
 * initialize installs the factory and resource loader, and registers WebViewHooker extensions that
 * share a single JsInjectRuntime. It then fills empty WebViewJsBinder handler slots, applies
 * bridge token settings and configures inline and iframe injection options. The initialized flag
 * is set only at the very end, so an exception partway through leaves it false and a later call
 * starts over. buildResult is used by InjectRequestInterceptor to keep redirects out of intercept
 * results.
 */
package app.ui

import android.webkit.WebResourceResponse
import com.bytedance.hybrid.spark.security.web_js.core.IFrameOptConfig
import com.bytedance.hybrid.spark.security.web_js.setting.InlineInjectOptSettings
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.bytedance.lynx.hybrid.webkit.WebViewHooker
import com.ss.android.ugc.aweme.hybridkit.experiment.BdxbridgeUrlSecurityTokenSettings
import com.ss.android.ugc.aweme.hybridkit.web.inject.WebViewJSInjectExtImpl
import com.ss.android.ugc.aweme.hybridkit.web.inject.WebViewProviderImpl
import java.util.concurrent.atomic.AtomicBoolean

object JsInjectManager {
    @JvmField
    val initialized = AtomicBoolean(false)

    @JvmField
    val injectEnabled: Lazy<Boolean> = lazy(InjectEnabledInitializer())

    @JvmField
    val tokenDomains: List<String> = listOf(".clipapp.example", ".clipappv.example", ".clipappcdn.example", ".clipappcdn-us.example")

    @JvmStatic
    fun initTokenSettings() {
        // Copies the bridge token options from the settings into the static fields of
        // BridgeContextWrapper. getSettings is called again for each field.
        BridgeContextWrapper.reportAllTokenState = BdxbridgeUrlSecurityTokenSettings.getSettings().reportAllTokenState
        BridgeContextWrapper.noTokenUseUrl = BdxbridgeUrlSecurityTokenSettings.getSettings().noTokenUseUrl
        val noAuthTokenPassUrlList: List<String>? = BdxbridgeUrlSecurityTokenSettings.getSettings().noAuthTokenPassUrlList
        if (noAuthTokenPassUrlList != null) {
            // This appends to the existing passUrlList rather than replacing it.
            BridgeContextWrapper.passUrlList.addAll(noAuthTokenPassUrlList)
        }
        BridgeContextWrapper.iframeCallCanBePass = BdxbridgeUrlSecurityTokenSettings.getSettings().iframeCallCanBePass
        WebViewHookerHolder.urlPassPolicy = UrlPassPolicy()
        WebViewJsBinder.register(TokenPolicy())
        MonitorReporter.report(true, "jsb_auth_inject_provider_init_finish")
    }

    @JvmStatic
    fun buildResult(webResourceResponse: WebResourceResponse, loadMode: LoadMode7, num: Int?): InterceptResult5? {
        // Redirect responses are not wrapped
        if (webResourceResponse.reasonPhrase != "redirect") {
            val statusCode = webResourceResponse.statusCode
            if (300 > statusCode || statusCode >= 400) {
                return InterceptResult5(webResourceResponse, loadMode, num)
            }
        }
        return null
    }

    @Synchronized
    fun initialize() {
        val atomicBoolean = initialized
        if (atomicBoolean.get()) {
            return
        }
        JsInjectFactoryHolder.factory = JsInjectFactory()
        MonitorReporter.report(true, "web_js_inject_sdk_init_start")
        MonitorReporter.report(System.currentTimeMillis(), "web_js_inject_sdk_init_start_tmp")
        val jsInjectRuntime = JsInjectRuntime()
        ResourceLoader.delegate = ResourceLoader2()
        WebViewHooker.registerJsInjectExt(WebViewJSInjectExtImpl(jsInjectRuntime))
        WebViewHooker.registerWebViewProvider(WebViewProviderImpl(jsInjectRuntime))
        val errorCallback = ErrorCallback3()
        // Each binder slot is filled only when it is empty, so handlers installed earlier are
        // kept. The new instances are constructed either way.
        if (WebViewJsBinder.callbackHandler == null) {
            WebViewJsBinder.callbackHandler = errorCallback
        }
        val webInjectInterceptor = WebInjectInterceptor()
        if (WebViewJsBinder.injectorFactory == null) {
            WebViewJsBinder.injectorFactory = webInjectInterceptor
        }
        val urlInterceptor = UrlInterceptor()
        if (WebViewJsBinder.recordingHandler == null) {
            WebViewJsBinder.recordingHandler = urlInterceptor
        }
        val injectRequestInterceptor = InjectRequestInterceptor()
        if (WebViewJsBinder.requestInterceptor == null) {
            WebViewJsBinder.requestInterceptor = injectRequestInterceptor
        }
        MonitorReporter.report(true, "web_js_inject_sdk_init_end")
        MonitorReporter.report(System.currentTimeMillis(), "web_js_inject_sdk_init_tmp")
        // Token settings are applied after the handler wiring and before WebViewJsBinder is marked
        // initialized.
        initTokenSettings()
        WebViewJsBinder.initialized.set(true)
        DefaultWebEvaluator.viewRegistry = ViewRegistryImpl()
        // The cast to Boolean throws if the flag holds any other type, and initialized then stays
        // false.
        DefaultWebEvaluator.enabled = FlagHolder.evaluatorEnabled.value as Boolean
        var inlineInjectSettings: InlineInjectOptSettings = InlineInjectSettings.INSTANCE
        // The INSTANCE defaults are passed as the fallback, and a null result keeps them.
        val fetchedSettings = SettingsRepository.getInstance().getSettings(
            InlineInjectOptSettings::class.java, inlineInjectSettings, "jsinjection_inline_nonce_opt", true
        ) as InlineInjectOptSettings?
        if (fetchedSettings != null) {
            inlineInjectSettings = fetchedSettings
        }
        val iFrameOptConfig = SettingsManager.getInstance().getValue("jsinject_iframe_opt", IFrameOptConfig::class.java, null) as IFrameOptConfig?
        if (iFrameOptConfig != null) {
            if (iFrameOptConfig.enableNonHtmlCache) {
                IframeOptState.config = iFrameOptConfig
                // The cache is seeded with URLs stored under non_html_urls in the spark_js_inject
                // Keva repo. It starts empty when nothing is stored.
                val stringSet = Keva.getRepo("spark_js_inject").getStringSet("non_html_urls", emptySet<String>())
                var nonHtmlCacheLimit = iFrameOptConfig.nonHtmlCacheLimit
                // A limit that is not positive falls back to 500, so 0 or -5 both become 500.
                if (nonHtmlCacheLimit <= 0) {
                    nonHtmlCacheLimit = 500
                }
                IframeOptState.cache = NonHtmlCache(stringSet, nonHtmlCacheLimit)
                IframeOptState.enabled.set(true)
            }
            // This can only switch enableIframe on. It stays true if the settings already had it;
            // otherwise it follows enableNonce. The chosen settings object is modified in place,
            // and that object may be INSTANCE itself.
            inlineInjectSettings.enableIframe = inlineInjectSettings.enableIframe || iFrameOptConfig.enableNonce
        }
        InjectSettingsHolder.settings = inlineInjectSettings
        atomicBoolean.set(true)
    }

}
