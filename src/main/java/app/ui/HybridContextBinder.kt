/*
 * Attaches one target object, chosen by an integer type code, to a hybrid page's parameter holder.
 * configure sends each code from 0 to 11 to a private binder, and any other code goes to
 * KitAbsNode's own configure. Each binder first checks which kind of holder it got, a Lynx
 * template context or a web client holder. If the kind does not match, it does nothing. Otherwise
 * it casts target to the class that code expects and sets template data, an interceptor, a
 * delegate, a bridge module or a listener on the holder.
 */
package app.ui

import android.util.Base64
import com.bytedance.hybrid.spark.SparkContext
import com.zenlafen.tasm.TemplateData
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext
import com.ss.android.ugc.aweme.ecommerce.saas.EcomSaaSInterceptor
import com.ss.android.ugc.aweme.general.AnchorGeneralHybridActivity
import com.ss.android.ugc.aweme.serviceplugin.AddServicePluginAnchorActivity
import com.ss.android.ugc.aweme.wiki.AddWikiActivity
import org.json.JSONObject

open class HybridContextBinder(
    @JvmField var target: Any?,
    @JvmField val type: Int,
) : KitAbsNode() {

    /**
     * Final, so subclasses cannot change the mapping from codes to binders. For example, type 4
     * with a Lynx context loads preload data, but type 4 with a web holder changes nothing.
     */
    final override fun configure(context: HybridParamsHolder) {
        when (type) {
            0 -> bindTemplateData(context)
            1 -> bindLynxData(context)
            2 -> bindInterceptor(context)
            3 -> bindSparkContext(context)
            4 -> putPreloadData(context)
            5 -> bindServicePlugin(context)
            6 -> bindAdSparkContext(context)
            7 -> bindWikiContext(context)
            8 -> bindJsonData(context)
            9 -> bindDelegate(context)
            10 -> setClientDelegate(context)
            11 -> bindWebAndLynxContext(context)
            else -> super.configure(context)
        }
    }

    private fun bindTemplateData(context: HybridParamsHolder) {
        if (context !is LynxTemplateContext) {
            return
        }
        // A null target gives a null holder, so both steps below are skipped. A target of another
        // class throws ClassCastException here.
        val holder = this.target as CardConfig4?
        val tag = holder?.lynxCardConfig

        // 1. Handle lynxCardConfig (ssr config)
        val tagContext = tag?.taggedValue?.tag
        if (tagContext != null) {
            // Any failure while decoding or building the config is caught, so invalid Base64 still
            // installs a LynxSSRConfig built from null as the lifecycle listener.
            val config = try {
                val decoded = Base64.decode(tagContext, Base64.NO_WRAP)
                LynxSSRConfig(decoded)
            } catch (e: Throwable) {
                LynxSSRConfig(null)
            }
            context.lifecycleListener = config
        }

        // 2. Handle initialData
        val data = tag?.initialData
        if (data != null) {
            // The data is nested under one key, so data {"a":1} becomes {"initialData":{"a":1}}
            // before it is turned into template data.
            val jsonObj = JSONObject()
            jsonObj.put("initialData", data)
            val jsonStr = jsonObj.toJsonString()
            context.templateData = TemplateData.LJII(jsonStr)
        }
    }

    private fun bindLynxData(context: HybridParamsHolder) {
        // Unlike the other binders, this one tests the holder's reported type and then casts. A
        // holder that reports LYNX but is not a LynxTemplateContext throws here.
        if (context.getType() == EventType12.LYNX) {
            context as LynxTemplateContext
            val map = this.target as MutableMap<Any?, Any?>
            context.templateData = TemplateData.LJI(MapUtils.toMutableMap(map))
        }
    }

    private fun setClientDelegate(context: HybridParamsHolder) {
        if (context !is ShopTabWebClientHolder) return
        val config = this.target as SparkWebNavBar
        context.delegate = WebClientDelegate(config)
    }

    private fun bindWebAndLynxContext(context: HybridParamsHolder) {
        when (context.getType()) {
            EventType12.WEB -> {
                if (context !is ShopTabWebClientHolder) return
                // The bridge is registered through a factory lambda, not a ready instance.
                context.registerModule(WebBridgeModule::class.java, { MyJsBridgeSettingDelegate() })
            }
            EventType12.LYNX -> {
                if (context !is LynxTemplateContext) return
                // Only the Lynx branch reads target, so a web holder needs no activity.
                val activity = this.target as AnchorGeneralHybridActivity
                context.addViewClient(LynxLifecycleListener(activity))
            }
            else -> return
        }
    }

    private fun bindInterceptor(context: HybridParamsHolder) {
        if (context is ShopTabWebClientHolder) {
            context.settingsHolder = WebSettingsHolder()
            // The existing interceptor is read before it is replaced, so the wrapper keeps it,
            // even when it is null.
            val originalInterceptor = context.interceptor
            val target = this.target as EcomSaaSInterceptor
            context.interceptor = WebInterceptorWrapper(originalInterceptor, target)
        }
    }

    private fun bindSparkContext(context: HybridParamsHolder) {
        if (context is ShopTabWebClientHolder) {
            val sparkCtx = this.target as SparkContext
            context.registerModule(SparkBridgeModule2::class.java, { JSBHawkEyeProvider(sparkCtx) })
        }
    }

    private fun putPreloadData(context: HybridParamsHolder) {
        if (context !is LynxTemplateContext) return
        val map = HashMap<String, String>()
        val source = this.target as PreloadSource
        // A null preloadData becomes an empty string, so the "fe_preload_data" key is always
        // present.
        val data = source.preloadData ?: ""
        map.put("fe_preload_data", data)
        context.loadState(LynxParamsFactory.create(map))
    }

    private fun bindServicePlugin(context: HybridParamsHolder) {
        if (context is ShopTabWebClientHolder) {
            val activity = this.target as AddServicePluginAnchorActivity
            // The factory returns the same activity object every time it is called.
            context.registerModule(AnchorTask::class.java, { activity })
        }
    }

    private fun bindAdSparkContext(context: HybridParamsHolder) {
        if (context !is ShopTabWebClientHolder) return
        val sportsActivity = this.target as AdSparkHybridContext
        // This replaces any earlier interceptor outright, unlike type 2, which wraps it.
        context.interceptor = AdSparkSpecialInterceptor(sportsActivity)
        context.registerModule(AdBridgeModule::class.java, { MyJsBridgeSettingDelegate() })
        context.adMode = true
    }

    private fun bindWikiContext(context: HybridParamsHolder) {
        if (context is ShopTabWebClientHolder) {
            val activity = this.target as AddWikiActivity
            context.delegate = WikiDelegate(activity)
        }
    }

    private fun bindJsonData(context: HybridParamsHolder) {
        if (context is LynxTemplateContext) {
            val data = this.target as JSONObject
            val jsonStr = data.toJsonString()
            // The JSON object is serialized and passed on as it is, with no wrapper key, unlike
            // type 0.
            context.templateData = TemplateData.LJII(jsonStr)
        }
    }

    private fun bindDelegate(context: HybridParamsHolder) {
        if (context is ShopTabWebClientHolder) {
            // The cast fails with ClassCastException when target is not a JsonDataSource.
            val source = this.target as JsonDataSource
            context.delegate = JsonDelegate(source)
        }
    }
}
