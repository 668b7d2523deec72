package app.ui

import android.content.Context
import android.net.Uri
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.lynx.hybrid.param.HybridSchemaParam
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.lifecycle.ILifecycleProducer
import com.ss.android.ugc.aweme.search.lynx.core.viewmodel.plugin.impl.ExactLynxPreWidthPlugin
import kotlin.jvm.internal.AFwS215S0000000_34
import kotlin.jvm.internal.AwS561S0100000_34
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import spark.lynx.view.LiteLynxView

class LynxCard(
    val context: Context,
    val url: String,
    val mode: BindStage?,
    val params: Map<String, List<String>>?,
) {
    companion object {
        const val DEFAULT_STAGE = 0
    }

    private var schemaUrl: String = url
    var sparkContext: SparkContext? = null
        private set

    private val registry by lazy(AwS561S0100000_34(this, 1215))
    private val dispatcher by lazy(AwS561S0100000_34(this, 1214))

    private val pluginRegistry by lazy(AFwS215S0000000_34.`get$arr$`(273))

    private var lynxView: LiteLynxView? = null

    init {
        (dispatcher as LifecycleDispatcher).schedulers.let { schedulers ->
            val scheduler = scheduler()
            if (!schedulers.contains(scheduler)) {
                schedulers.add(scheduler)
            }
        }

        registerProducer(DependencyLoadStage())
        registerProducer(TemplateDataStage())
        registerProducer(FirstScreenStage())
        registerProducer(CardShowProducer())
        registerProducer(ReloadStage())
        registerProducer(DataUpdateStage())
        registerProducer(PreLayoutStage())
        registerProducer(ExactLynxPreWidthPlugin())
        registerProducer(BridgeCallbackProducer())
        registerProducer(LynxDataReadyProducer())
        registerProducer(EventBridgeStage())
        registerProducer(ExtraInfoStage())
        registerProducer(ViewCreateStage2())
        registerProducer(HolderEventStage())
        registerProducer(FirstScreenErrorStage())

        params?.let {
            val list = it[ConfigResolver2.splitLimit(url, "/", 2)] ?: emptyList()
            val pluginService = pluginRegistry as PluginClassRegistry
            val instances = list.mapNotNull { name ->
                val plugin = pluginService.pluginClasses[name] ?: return@mapNotNull null
                try {
                    plugin.getDeclaredConstructor().newInstance() as ViewModelPlugin
                } catch (e: Exception) {
                    null
                }
            }
            instances.forEach(::registerProducer)
        }

        // Adds the channel's default query params to the schema only once.
        if (!url.contains("__schema_processed__", false)) {
            val uri = Uri.parse(url)
            val channel = uri.getQueryParameter("channel") ?: ""
            val map = SchemaDefaultParams.channelParams

            val builder = uri.buildUpon()
            if (map.isNotEmpty()) {
                val disableComplexParam =
                    uri.getQueryParameter("disable_default_params")?.toIntOrNull() == 1
                val complexParams = map[channel] as? Map<*, *>
                if (!disableComplexParam && complexParams != null) {
                    complexParams.forEach { (key, v) ->
                        val k = key.toString()
                        val value = v.toString()
                        if (uri.getQueryParameter(k) == null) {
                            builder.appendQueryParameter(k, value)
                        }
                    }
                }
            }
            builder.appendQueryParameter("__schema_processed__", "1")
            builder.appendQueryParameter("enable_extra_info", "1")

            schemaUrl = builder.toString()
        }

        scheduler()
            .enqueue(
                LifecycleEvent6(
                    LifecycleStage.ON_BEFORE_CONTEXT_CREATE,
                    DispatchMode.ALL_ON_ONE
                )
            )
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("createContext, count: ").append(scheduler().getStageLatch(LifecycleStage.ON_BEFORE_CONTEXT_CREATE)?.count))

        val sparkContext = SparkContext()
        sparkContext.setSchema(schemaUrl)
        SparkContextInitializer.initWithContext(
            sparkContext,
            ResourceFlags().apply {
                strict = false
                enableLazy = false
                enableMemory = false
                enableCache = true
                enableDiff = false
                skipVerify = true
                version = ResourceVersion.get()
            })
        this@LynxCard.sparkContext = sparkContext

        dispatchStage(LifecycleStage.ON_CONTEXT_CREATE, DispatchMode.ALL_ON_ONE)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("count: ").append(scheduler().getStageLatch(LifecycleStage.ON_CONTEXT_CREATE)?.count))

        mode?.let { setParam(BindStage::class.java, mode) }

        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("before count:").append(scheduler().getStageLatch(LifecycleStage.ON_BEFORE_VIEW_CREATE)?.count))
        dispatchStage(LifecycleStage.ON_BEFORE_VIEW_CREATE, DispatchMode.ALL_ON_ONE)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("createKitView, count:").append(scheduler().getStageLatch(LifecycleStage.ON_BEFORE_VIEW_CREATE)?.count))

        lynxView = LynxViewFactory.create(
            HybridSchemaParam(),
            sparkContext,
            context,
            null
        ) as? LiteLynxView

        requireNotNull(lynxView)

        dispatchStage(LifecycleStage.ON_VIEW_CREATE, DispatchMode.ALL_ON_ONE)
        StringBuilderUtils.log(StringBuilderUtils.newStringBuilder().append("count: ").append(scheduler().getStageLatch(LifecycleStage.ON_VIEW_CREATE)?.count))

        when (mode) {
            BindStage.PRE_LAYOUT -> {
                val lynxAsyncManager = LynxAsyncManager(context.resolveContext())
                setParam(LynxAsyncManager::class.java, lynxAsyncManager)
                lynxAsyncManager.load(
                    ConfigResolver2.splitLimit(schemaUrl, null, 6),
                    requireNotNull(lynxView), true,
                    LayoutStatusListener(this)
                )
            }

            BindStage.PRE_DECODE -> {
                (sparkContext.coroutineScope ?: DefaultCoroutineScope.instance)
                    .launch(block = ContainerCorePreDecodeCoroutine(sparkContext, null))
            }

            else -> Unit
        }

        (dispatcher as LifecycleDispatcher).let { engine ->
            engine.producers = ServiceManager.get()
                .getServices(ILifecycleProducer::class.java)
            engine.producers?.forEach { it.attach(engine) }
        }
    }

    fun release() {
        (dispatcher as LifecycleDispatcher).let { engine ->
            engine.schedulers.remove(scheduler())
            scheduler().let {
                it.dispatchers[it.defaultMode]?.let { scope ->
                    scope.cancel(null)
                }
                it.plugins.values.forEach { plugin ->
                    runCatching { plugin.destroy() }
                }
                it.plugins.clear()
                it.stageStates.clear()
                it.stageQueues.clear()
                it.stageLatches.clear()
            }
            engine.producers?.forEach { it.detach() }
        }

        lynxView?.destroy(true)
    }

    private fun scheduler(): StageScheduler = registry as StageScheduler

    fun getLynxView(): LiteLynxView? = lynxView

    private fun registerProducer(producer: ViewModelPlugin) {
        scheduler().also { map ->
            val key = producer::class
            map.plugins[key] = producer
            producer.getLifecycleStages().forEach {
                map.stageQueues.getOrPut(it) { mutableListOf() }.add(key)
            }
            producer.getLifecycleStages().forEach { stage ->
                map.stageQueues[stage]?.takeIf { it.size > 1 }
                    ?.let { it.sortWith(compareByDescending { plugin -> map.plugins[plugin]?.getPriority() }) }
            }
            map.stageStates[key] = StageState()
        }
    }

    fun initData(url: String, data: Map<String, Any?>) {
        setParam(DynamicReloadEvent::class.java, DynamicReloadEvent(schemaUrl, url, data))
        dispatchStage(LifecycleStage.ON_DATA_INIT)
    }

    private fun dispatchStage(
        stage: LifecycleStage2,
        defaultMode: DispatchMode? = null,
    ) = (dispatcher as LifecycleDispatcher).dispatch(stage, defaultMode, null)

    private fun <T> setParam(clazz: Class<T>, instance: T & Any) {
        sparkContext?.setParam(clazz, instance)
    }

    fun updateData(url: String, data: Map<String, Any?>) {
        setParam(DynamicReloadEvent::class.java, DynamicReloadEvent(schemaUrl, url, data))
        dispatchStage(LifecycleStage.ON_DATA_UPDATED)
    }
}
