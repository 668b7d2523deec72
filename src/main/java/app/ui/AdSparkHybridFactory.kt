/*
 * Builds and configures AdSparkHybridContext objects for hybrid pages. buildContext is the common
 * step: it stores the url, the access key, the bundle, kit handlers and optional UI pieces, and
 * sets use_forest from AdSparkForestConfig according to the channel. buildSparkContext and
 * createMixture both start from buildContext. buildSparkContext adds a popup listener and the
 * bundle extras, then opens the page at once. createMixture adds one more handler and pairs the
 * context with a view that it creates. bindHybridContext runs later on a KitView's context: it
 * wires an AdRecordSource, a HybridJsBridgeImpl and the provider's bridge methods into the
 * services that the context already holds.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView

import com.bytedance.ies.web.jsbridge.IESJsBridge
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext

object AdSparkHybridFactory {

    /**
     * Returns a new context on every call. A blank access key only shows a debug message and does
     * not stop the build.
     */
    fun buildContext(
        context: Context,
        url: String?,
        accessKey: String?,
        bundle: Bundle?,
        provider: app.ui.AdSparkProvider?,
        channel: String?,
        parentCallback: app.ui.SparkActivityCallback? = null,
        titleBarView: app.ui.TitleBarView? = null,
        statusViewProvider: app.ui.StatusViewProvider? = null,
        dismissAnim: Boolean = false,
        additionalConfig: app.ui.HybridOptions? = null
    ): AdSparkHybridContext {
        val hybridContext = AdSparkHybridContext()

        // This check differs from the null check further down. An empty accessKey "" still shows
        // the message here, and because it is not null it is still stored as access_key below.
        if (accessKey.isNullOrBlank()) {
            app.ui.DebugLogger.show(context, "no ak, please confirm")
        }

        // Forest loading is switched on per scene unless enabled for all of them
        if (channel != null) {
            // enableAll overrides every per-channel flag.
            if (app.ui.AdSparkForestConfig.config.enableAll) {
                hybridContext.putBoolean("use_forest", true)
            } else {
                // Channel "promote" uses enablePromote, and any unknown channel falls back to
                // enableOtherScene. Three ad-format channels share enableAdFormat. When the chosen
                // flag is false, no value is written, so use_forest stays absent instead of false.
                // A null channel never sets it at all.
                val enable = when (channel) {
                    "feed_fyp_super_like" -> app.ui.AdSparkForestConfig.config.enableAdFormat
                    "profile_business_page" -> app.ui.AdSparkForestConfig.config.enableBA
                    "promote" -> app.ui.AdSparkForestConfig.config.enablePromote
                    "landing_page_1p" -> app.ui.AdSparkForestConfig.config.enable1pLandingPage
                    "feed_follow_up_ace_survey" -> app.ui.AdSparkForestConfig.config.enableAdFormat
                    "feed_fyp_carousel_tag" -> app.ui.AdSparkForestConfig.config.enableAdFormat
                    else -> app.ui.AdSparkForestConfig.config.enableOtherScene
                }
                if (enable) {
                    hybridContext.putBoolean("use_forest", true)
                }
            }
        }
        if (accessKey != null) {
            hybridContext.putString("access_key", accessKey)
            // The access key is also exposed as an AccessKeyService, backed by a KitChannelTagger.
            hybridContext.putService(app.ui.AccessKeyService::class.java, app.ui.KitChannelTagger(accessKey))
        }
        if (url != null) {
            hybridContext.setUrl(url)
        }
        // extraConfig is applied only when both the options and their extraConfig are non-null.
        additionalConfig?.extraConfig?.apply {
            hybridContext.setExtraConfig(this)
        }

        // The bundle opener is added before the provider's own handler, and createMixture appends
        // its handler after both.
        hybridContext.addKitHandler(app.ui.AdSparkBundleOpener(context, bundle, provider))
        provider?.getKitHandler()?.apply {
            hybridContext.addKitHandler(this)
        }
        if (parentCallback != null) {
            hybridContext.setActivityCallback(parentCallback)
        }
        // The animation provider is installed unless the caller passes dismissAnim.
        if (!dismissAnim) {
            hybridContext.setAnimationProvider(app.ui.SparkAnimationProvider())
        }
        if (statusViewProvider != null) {
            hybridContext.putService(app.ui.StatusViewProvider::class.java, statusViewProvider)
        }
        // The Bundle service is put unconditionally, even when bundle is null.
        hybridContext.putService(Bundle::class.java, bundle)
        if (titleBarView != null) {
            hybridContext.setTitleBar(titleBarView)
        }
        return hybridContext
    }

    /**
     * The page opens before this method returns. additionalConfig is never passed on here.
     */
    fun buildSparkContext(
        context: Context,
        url: String?,
        accessKey: String?,
        bundle: Bundle?,
        provider: app.ui.AdSparkProvider?,
        channel: String?,
        listener: app.ui.SparkActivityCallback?,
        titleBarView: app.ui.TitleBarView?,
        statusViewProvider: app.ui.StatusViewProvider? = null,
        lifecycleListener: app.ui.SparkLifecycleListener? = null,
        dismissAnim: Boolean = false
    ): AdSparkHybridContext {
        val hybridContext = buildContext(
            context, url, accessKey, bundle,
            provider, channel, listener, titleBarView, statusViewProvider, dismissAnim
        )
        val popupListener = provider?.createListener(hybridContext, context, url, bundle)
        if (popupListener != null) {
            hybridContext.putService(app.ui.ListenerRegistrable::class.java, popupListener)
        }
        // Bundle extras other than the url are forwarded as typed params
        bundle?.apply {
            // For example, the extras {url, title="T", count=3, on=true, id=5L} copy title, count
            // and on. url is skipped, and the Long does not match any branch, so it is dropped.
            for (key in this.keySet()) {
                if ("url" == key) {
                    continue
                }
                // Reading a value can throw. Any failure, an out-of-memory error included, becomes
                // null, and the else branch then skips that key.
                val value = try {
                    this.get(key)
                } catch (e: Exception) {
                    null
                } catch (e: OutOfMemoryError) {
                    null
                }

                when (value) {
                    is Boolean -> hybridContext.putBoolean(key, value)
                    is Double -> hybridContext.putDouble(value, key)
                    is Int -> hybridContext.putInt(value, key)
                    is String -> hybridContext.putString(key, value)
                    else -> Unit
                }
            }
        }
        lifecycleListener?.apply {
            hybridContext.addLifecycleListener(AdSparkPopupDispatcher(this, 0))
        }
        // The open call comes last, so every service and parameter above is already in the context
        // when the page launches.
        app.ui.SparkLauncher(context, hybridContext).open()
        return hybridContext
    }

    /**
     * An existing AdRecordSource is reused if one is present. It is put back into the context
     * before the early returns, so it stays stored even when no BridgeCallbacks service or view
     * exists and nothing else gets wired.
     */
    fun bindHybridContext(kitView: KitView, bundle: Bundle?, provider: app.ui.AdSparkProvider?) {
        var recordSource = kitView.hybridContext.getService(app.ui.AdRecordSource::class.java)
        if (recordSource == null) {
            recordSource = app.ui.AdRecordSource()
        }
        kitView.hybridContext.putService(app.ui.AdRecordSource::class.java, recordSource)

        val bridgeCallbacks = kitView.hybridContext.getService(app.ui.BridgeCallbacks::class.java) ?: return
        val hybridView = kitView.getView() ?: return
        recordSource.hybridContext = kitView.hybridContext
        recordSource.register(Context::class.java, hybridView.context)
        recordSource.register(View::class.java, hybridView)
        // SparkView is registered only while the weak reference still holds its loader.
        kitView.hybridContext.getService(app.ui.LoaderWeakHolder::class.java)?.loaderRef?.get()?.apply {
            recordSource.register(app.ui.SparkView::class.java, this)
        }
        // An IESJsBridge is created only when the hybrid view is a WebView.
        if (hybridView is WebView) {
            recordSource.register(IESJsBridge::class.java, IESJsBridge(hybridView))
        }
        recordSource.provide(Bundle::class.java, bundle)
        // The same jsBridge is published twice, to the record source and to the context, under
        // AdSpecialInfoHolder.
        val jsBridge = HybridJsBridgeImpl(kitView, hybridView, recordSource, bridgeCallbacks)
        recordSource.provide(app.ui.AdSpecialInfoHolder::class.java, jsBridge)
        kitView.hybridContext.putService(app.ui.AdSpecialInfoHolder::class.java, jsBridge)
        // Each provider method becomes one registered handler. An access value outside the three
        // listed ones is mapped to PUBLIC.
        provider?.getBridgeMethods(recordSource)?.forEach {
            val jsCallbackHandler = app.ui.SearchConfigBuilder()
            jsCallbackHandler.name = it.name
            jsCallbackHandler.access = when (it.access) {
                app.ui.AccessModifier.PRIVATE -> app.ui.MethodAccess.PRIVATE
                app.ui.AccessModifier.PUBLIC -> app.ui.MethodAccess.PUBLIC
                app.ui.AccessModifier.PROTECT -> app.ui.MethodAccess.PROTECT
                else -> app.ui.MethodAccess.PUBLIC
            }
            val callback = if (it.needCallback == true) {
                app.ui.PrimaryJsonMethod(it)
            } else {
                app.ui.PrimaryJsonMethod(it)
            }
            jsCallbackHandler.callback = callback
            bridgeCallbacks.registerMethod(jsCallbackHandler)
        }

        // Bridge classes are registered through BridgeRegistry rather than on this context.
        provider?.getBridgeClasses()?.forEach {
            app.ui.BridgeRegistry.register(it, null, 6)
        }
    }

    /**
     * No activity callback, title bar or status view is passed, and the animation provider stays
     * enabled.
     */
    fun createMixture(
        context: Context,
        url: String?,
        bundle: Bundle?,
        accessKey: String?,
        handler: app.ui.AbsKitHandler,
        provider: app.ui.AdSparkProvider,
        channel: String?,
        additionalConfig: app.ui.HybridOptions?
    ): app.ui.AdSparkMixture {
        val hybridContext = buildContext(
            context, url, accessKey, bundle, provider,
            channel, additionalConfig = additionalConfig
        )
        hybridContext.addKitHandler(handler)
        return app.ui.AdSparkMixture(
            hybridContext, app.ui.SparkLauncher(
                context,
                hybridContext
            ).createView(false)
        )
    }
}
