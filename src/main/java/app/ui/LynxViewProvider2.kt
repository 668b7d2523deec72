/*
 * Supplies one Lynx view per provider and reports how its rendering went. obtainView returns the
 * cached kitView if there is one. Otherwise it may take a pre-created view, or else build a new
 * KitView from a fresh SparkContext. It then attaches the load tracker, the caller's client and a
 * timing listener, sets the theme, and starts loading only a newly built view. reportRender turns
 * loader info, timing maps and an optional error into one tracked event with derived durations.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.UriProtector
import com.zenlafen.tasm.LynxError
import com.zenlafen.tasm.LynxView
import com.zenlafen.tasm.LynxViewClient
import com.zenlafen.tasm.TemplateBundle
import com.zenlafen.tasm.TemplateData
import kit.PreCreatedKit
import kotlin.jvm.internal.AwS400S0200000_6
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.Ref

class LynxViewProvider2(
    val container: ViewGroup,
    val onCreated: (KitView) -> Unit
) {
    /**
     * Once set, every later obtainView call returns this view instead of creating another; nothing
     * in this class clears it.
     */
    var kitView: KitView? = null
    /**
     * Replaced by a new callback on every obtainView call that does not return through the reuse
     * path.
     */
    var loadCallback: PdpLynxLoadCallback? = null

    // 上报 Lynx 渲染结果及各阶段耗时
    fun reportRender(
        loadInfo: TemplateLoadInfo?,
        schema: String,
        geckoFrom: String,
        timing: Map<String, Any?>? = null,
        error: LynxError? = null,
    ) {
        // result is written as 1 even when an error is passed; the error only adds error_code and
        // error_msg.
        val params = mutableMapOf<String, Any?>("result" to 1, "schema" to schema)
        val preDecoded = if (loadInfo != null && loadInfo.isPreDecode) 1 else 0
        params["is_pre_decode"] = preDecoded
        // The loader's own source wins; geckoFrom is used only when loadInfo or its source is
        // null.
        params["gecko_from"] = loadInfo?.source ?: geckoFrom
        if (error != null) {
            params["error_code"] = error.LIZIZ()
            params["error_msg"] = error.LIZJ()
        }
        if (timing != null) {
            val extraTiming = timing["extra_timing"] as? Map<*, *>
            if (extraTiming != null) {
                // Missing or non-Long values become 0, which the checks below treat as an invalid
                // start.
                val containerInitStart = extraTiming["container_init_start"] as? Long ?: 0L
                val containerInitEnd = extraTiming["container_init_end"] as? Long ?: 0L
                val prepareStart = extraTiming["prepare_template_start"] as? Long ?: 0L
                val prepareEnd = extraTiming["prepare_template_end"] as? Long ?: 0L
                // For example, start 100 and end 160 give 60; a start of 0 or an end before the
                // start gives -1.
                params["container_init"] =
                    if (containerInitStart >= 1L && containerInitStart <= containerInitEnd) containerInitEnd - containerInitStart else -1L
                // 预解码时模板准备耗时记为 0
                params["prepare_template"] =
                    if (preDecoded != 0) 0L else if (prepareStart >= 1L && prepareStart <= prepareEnd) prepareEnd - prepareStart else -1L
                // Logs the raw differences without the -1 guard, so a missing or reversed value
                // can print a negative number.
                PdpLogger.d("onTimingSetup, containerInit =${containerInitEnd - containerInitStart}, prepareTemplate=${prepareEnd - prepareStart}")
            }
            val setupTiming = timing["setup_timing"] as? Map<*, *>
            if (setupTiming != null) {
                val loadStart = setupTiming["load_template_start"] as? Long ?: 0L
                val loadEnd = setupTiming["load_template_end"] as? Long ?: 0L
                val drawEnd = setupTiming["draw_end"] as? Long ?: 0L
                // Unlike container_init, a start of 0 is accepted here; for example, start 1000
                // and end 1250 give 250, and an equal or earlier end gives -1.
                params["load_template"] = if (loadEnd > loadStart) loadEnd - loadStart else -1L
                // First paint is measured from the template load start, so start 1000 and draw end
                // 1400 give 400.
                params["lynx_fcp"] = if (drawEnd > loadStart) drawEnd - loadStart else -1L
            }
            // The raw maps are stored as text, with null for whichever map is absent.
            params["render_detail"] = mapOf(
                "extra_timing" to timing["extra_timing"],
                "setup_timing" to timing["setup_timing"]
            ).toString()
        }
        EventTracker.report("rd_tiktokec_product_detail_lynx_render", params)
    }

    fun obtainView(context: Context, schema: String, client: LynxViewClient, parent: ViewGroup, data: TemplateData?, opts: LynxOptions?): LynxView? {
        val existing = kitView
        if (existing != null) {
            // 复用已创建的视图
            val lv = existing.realView() as? LynxView
            if (data != null && lv != null) lv.updateData(data)
            return lv
        }
        // 为 true 时不主动 load（预创建的视图已加载）
        val isLoading = Ref.BooleanRef().apply { element = true }
        // Shared by the tracker and the timing listener so both see the same error text.
        val loadError = Ref.ObjectRef<String>().apply { element = "" }
        val bdhmPid = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
            UriProtector.parse(schema),
            "bdhm_pid"
        )
        val startTime = SystemClock.elapsedRealtime()
        val tracker = ViewLoadTracker(schema, loadError, this, startTime, bdhmPid, isLoading)
        val callback = PdpLynxLoadCallback(bdhmPid, AwS545S0100000_18(this, 2861), onCreated, false).also { loadCallback = it }

        // 1) 尝试复用预创建的视图
        if (opts != null && opts.usePreCreate) {
            val preCreateInfo = PreCreateInfo()
            // 消耗一次预创建计数
            val counts = PdpAnalytics.preCreateCounts
            val count = counts[schema]
            if (count != null && count > 0) {
                counts[schema] = count - 1
            } else {
                counts[schema] = 0
            }
            val preCreated = SparkManagerInstance.instance.obtainPreCreated(context, schema, "pdp_integrate_lynx_air", preCreateInfo, null)
            val success = Ref.BooleanRef()
            // The reason falls back to the key that obtainPreCreated wrote into preCreateInfo, or
            // to an empty string.
            var reason = preCreateInfo.keyInfo?.key ?: ""
            if (preCreated is PreCreatedKit) {
                success.element = preCreated.isLoadSuccess()
                if (success.element) {
                    // onCreated runs before the new data is pushed and before the view is cached.
                    onCreated(preCreated as KitView)
                    preCreated.updateData(data)
                    kitView = preCreated as KitView
                } else {
                    reason = "loadFailed"
                }
            }
            PdpAnalytics.reportPreCreate(PdpAnalytics, "get_pre_create", if (success.element) 1 else 0, 11, schema, reason, 232)
            PdpTaskRunner.run(AwS400S0200000_6(success, preCreated, 35))
        }

        // 2) 未复用 → 新建 KitView
        if (kitView == null) {
            isLoading.element = false
            val ctx: SparkContext = SparkContextFactory.create(schema, parent)

            val containerId = ctx.containerId
            TraceManager.sInstance.addContextProperty(containerId, ContextPair("schema", schema))

            // 预解码模板（若有）
            val pre = PdpConfigHolder.preDecodeCache.value[schema] as SparkContext?
            if (pre != null) {
                val bundle = pre.findService(TemplateBundle::class.java)
                if (bundle != null) {
                    ctx.setService(TemplateBundle::class.java, bundle)
                }
                PdpLogger.d("$schema use predecode template")
            }

            // 注入初次数据、应用 settings
            (ctx.hybridParams as? LynxEventCarrier)?.let {
                it.templateData = data
                PdpAnalytics.configureLynxSettings(schema, it, isFirstLoad = true)
            }

            val schemaParam = ctx.hybridParams?.schemaParam
            // Without a schema parameter no view is built, kitView stays null, and the method
            // returns null.
            if (schemaParam != null) {
                kitView = LynxViewFactory.createView(schemaParam, ctx, context, callback)
            }
        }

        // 3) 注册监听
        val current = kitView
        if (current != null) {
            (current.hybridContext.hybridParams as? LynxEventCarrier)?.apply {
                // The tracker is added before the caller's client, and both are added only when
                // the view's hybrid params are a LynxEventCarrier.
                addViewClient(tracker)
                addViewClient(client)
                bridgeHolder.listeners.add(TimingListener(loadError))
            }
        }

        kitView?.let {
            val theme = if (ThemeUtils.isDarkMode(context, null)) "dark" else "light"
            it.updateGlobalProps(mapOf("theme" to theme))
        }

        // 4) 新建的视图需主动发起 load
        if (!isLoading.element) kitView?.load()

        return kitView?.realView() as? LynxView
    }

}
