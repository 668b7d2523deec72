/*
 * Holds one rendering session: a fixed random session id, the first non-empty render parameters,
 * and the container built from bound input. bindInput fills MynaParams from the input, registers
 * them in the global config map under their key, and builds a container whose status and template
 * provider come from those parameters. renderTemplate then passes the parameters, the session id
 * and the event reporter to cardHost. Both cardHost and callback must be assigned before
 * rendering, or access fails with an uninitialized property error.
 */
package app.ui

import android.content.Context
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.myna.render.base.IMynaGlobalService
import java.util.UUID

class MynaRuntimeSession(private val context: Context) {
    /**
     * Generated once per session and sent with every render call, so all renders of this session
     * share it.
     */
    private val sessionId = UUID.randomUUID().toString()
    private var params: Map<String, Any?> = emptyMap()

    var runtimeConfig: NoOpMynaProvider? = null
    private val myParams = MynaParams()

    var container: MynaContainer? = null
        private set
    lateinit var cardHost: CardHost2
    lateinit var callback: RenderEventReporter

    fun renderTemplate(params: Map<String, Any?>) {
        // Empty params reuse the stored ones. For example, a first call with {a=1} stores it, and
        // a later call with an empty map renders {a=1} again. Later non-empty maps are rendered
        // but never replace the stored map.
        val currentParams = if (params.isEmpty()) {
            this@MynaRuntimeSession.params
        } else {
            params
        }
        if (this@MynaRuntimeSession.params.isEmpty() && params.isNotEmpty()) {
            this@MynaRuntimeSession.params = params
        }
        cardHost.render(
            renderParams = currentParams,
            runtimeContext = null,
            sessionId = sessionId,
            eventHandler = callback
        )
    }

    fun bindInput(config: Any?) {
        // Schema input adds its params to extras. A render request sets biz, url and status only
        // when it has a provider. Any other input leaves the parameters untouched.
        when (config) {
            is MynaSchemaInfo -> myParams.extras.putAll(config.params)
            is PipoRenderRequest -> config.provider?.let {
                myParams.fields["biz"] = config.source
                myParams.fields["url"] = config.requestParams.url
                myParams.containerStatus = it.designSpec
            }
        }
        if (CountLimitConfig.getSetting() as Boolean && MynaCore.host == null) {
            val startTime = System.nanoTime()
            pluggableSpi(IMynaGlobalService::class.java)?.let { service ->
                service.LIZ(startTime, "lazy", myParams.key())
            }
        }
        if (SettingsManager.LIZLLL().LIZ("myna_forest_x_init", false) &&
            ContainerForestConfig.config.channel != "ContainerForest"
        ) {
            val startTime = System.nanoTime()
            pluggableSpi(IMynaGlobalService::class.java)?.LIZIZ()
            // Elapsed nanoseconds become milliseconds, e.g. 2,500,000 ns gives 2.5.
            val initTime = (System.nanoTime() - startTime) / 1000000.0
            MynaCore.scheduler.execute(LazyInitTask(this, initTime))
        }
        val bizKey = myParams.key()
        // A blank key is logged and not registered, but the container below is still built with
        // it.
        if (bizKey.isBlank()) {
            Logger.error { "upsert runtime env" }
        } else {
            MynaCore.getConfigMap()[bizKey] = myParams
        }

        runtimeConfig?.let {
            MynaCore.loadSoLibrary(it, myParams.key())
        }

        val lock = ExpressionEngine()
        val holder: MynaConfigHolder = MynaPreloadUtil.getOrCreateChannelInfo(
            context = context,
            biz = bizKey
        )
        // Each call replaces the previous container.
        container = MynaContainer(
            context = context,
            bizName = bizKey,
            lock = lock
        ).also {
            // An explicit status wins; otherwise it is derived from the three scale extras
            val status = myParams.containerStatus ?: (
                        (myParams.extras["base_on_width_dp"] as? String)
                            ?.let { FloatParser.parse(it) }
                            ?.let { dpi ->
                                (myParams.extras["view_scale"] as? String)
                                    ?.let { FloatParser.parse(it) }
                                    ?.let { vs ->
                                        (myParams.extras["font_scale"] as? String)
                                            ?.let { FloatParser.parse(it) }
                                            ?.let { fs ->
                                                ContainerStatus.from(dpi, vs, fs)
                                                    ?: ContainerStatus.DEFAULT
                                            }
                                    }
                            }
                            ?: ContainerStatus.DEFAULT
                        )

            it.setStatus(status)
            it.setTemplateProvider(MynaConfigHolderWrapper(holder))
            it.setLoader(null)
        }
    }
}
