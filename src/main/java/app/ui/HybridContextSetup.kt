/*
 * Installs fixed defaults on a hybrid parameter holder, with no target object, chosen by an
 * integer type code from 0 to 4. Any other code falls back to KitAbsNode's configure. Each branch
 * first checks the holder's kind and does nothing when it does not match.
 */
package app.ui

import org.json.JSONObject

open class HybridContextSetup(@JvmField val type: Int) : KitAbsNode() {

    final override fun configure(context: HybridParamsHolder) {
        when (type) {
            0 -> addLynxListener(context)
            1 -> wrapWebInterceptor(context)
            2 -> putInitialData(context)
            3 -> registerWebBridge(context)
            4 -> configureWebSettings(context)
            else -> super.configure(context)
        }
    }

    private fun addLynxListener(context: HybridParamsHolder) {
        if (context !is LynxTemplateContext) {
            return
        }
        context.addViewClient(LynxEventListener4(0))
    }

    private fun wrapWebInterceptor(context: HybridParamsHolder) {
        if (context !is ShopTabWebClientHolder) {
            return
        }
        val interceptor = context.interceptor
        // With no interceptor, a default one is installed. Otherwise the existing one is wrapped
        // in a chain, so running this twice wraps the chain again.
        if (interceptor == null) {
            context.interceptor = DefaultWebInterceptor()
        } else {
            val chain = WebInterceptorChain(interceptor)
            context.interceptor = chain
        }
    }

    private fun putInitialData(context: HybridParamsHolder) {
        if (context.getType() === EventType12.LYNX) {
            val lruMap = CacheRecord()
            // The shared cache's initialData is cast to a map. A value that is not a map throws
            // here.
            val data = JSONObject(AudienceRankCache.initialData as MutableMap<Any?, *>)
            lruMap.put("initial_data", data)
            (context as LynxTemplateContext).loadState(lruMap)
        }
    }

    private fun registerWebBridge(context: HybridParamsHolder) {
        if (context !is ShopTabWebClientHolder) {
            return
        }
        WebBridgeModuleImpl()
        context.registerModule(WebBridgeModuleImpl::class.java, { WebBridgeModuleImpl() })
    }

    private fun configureWebSettings(context: HybridParamsHolder) {
        if (context !is ShopTabWebClientHolder) {
            return
        }
        val settings = WebSettings2()
        // The web settings object is fully configured before it is assigned, and then the delegate
        // is replaced with a new WebClientSettings.
        settings.mode = 0
        settings.enabled = true
        context.webSettings = settings
        val delegate = WebClientSettings()
        context.delegate = delegate
    }
}
