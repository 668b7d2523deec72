/*
 * Picks the component strategy and template number a page uses: it resolves a template integer for
 * a business line, page name and region, then matches it against registered
 * IComponentStrategyService implementations whose BridgeMethodName annotation names the page.
 * Template resolution walks an ordered chain: debug mock, last-visit cache, priority settings map,
 * order-submit cache, and finally cloud page config or stored server values. Reaching the end of
 * that chain also launches a background sync task. State lives in five lazily opened Keva
 * repositories: region values keyed "biz.REGION.page", a visit cache keyed "biz.page", mock
 * overrides, an order-submit cache and the once key, which refreshOnceKey uses to decide when to
 * wipe the visit cache.
 */
package app.ui

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcAddressEditFixConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.TemplateChangeConfig
import com.ss.android.ugc.aweme.ecommerce.core.engine.BizParserInfo
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Locale
import java.util.concurrent.CancellationException

object PdpRouteBuilder {
    val regionKeva by lazy { Keva.getRepo(ConfigKeyProvider.getArr(543.toShort())) }
    val visitKeva by lazy { Keva.getRepo(ConfigKeyProvider.getArr(546.toShort())) }
    val mockKeva by lazy { Keva.getRepo(ConfigKeyProvider.getArr(547.toShort())) }
    val ospKeva by lazy { Keva.getRepo(ConfigKeyProvider.getArr(545.toShort())) }
    val onceKeva by lazy { Keva.getRepo(ConfigKeyProvider.getArr(544.toShort())) }
    /**
     * reportTemplate sends this as "1" or "0"; nothing in this object sets it.
     */
    var isLoadTemplate = false

    /**
     * The defaultStrategy lambda runs only when no registered strategy matches, and whichever
     * strategy wins is bound to the given lifecycle.
     */
    fun Exposable.bindStrategy(lifecycle: LifecycleOwner, bizConfig: BizConfig, region: String? = null, defaultStrategy: () -> IComponentStrategyService) = (findStrategy(bizConfig, getPageName(), region) ?: defaultStrategy()).bindLifecycle(lifecycle)

    /**
     * Same lookup as bindStrategy, but the result is returned without being bound to a lifecycle.
     */
    fun Exposable.getOrDeFault(bizConfig: BizConfig, region: String? = null, defaultStrategy: () -> IComponentStrategyService) = findStrategy(bizConfig, getPageName(), region) ?: defaultStrategy()

    /**
     * Clears the whole visit cache once per new once_key from the template-change config, so stale
     * last-visit templates stop overriding the new setting.
     */
    fun refreshOnceKey() {
        try {
            val c = SettingsValueProvider.getInstance().getValue(
                TemplateChangeConfig::class.java,
                TemplateChangeSettings.defaultConfig,
                "pdp_template_change_opt",
                false
            ) ?: TemplateChangeSettings.defaultConfig
            // An empty config means nothing is configured, so the caches are left untouched.
            if (c == TemplateChangeSettings.emptyConfig) return

            val savedKey = onceKeva.getString("once_key", "")
            val key = c.onceKey
            val template = c.realTemplate

            // A template of -1 returns before the key is stored, so later calls evaluate the same
            // config again.
            if (key == savedKey || (template != null && template == -1)) {
                return
            }

            val visitKey = joinKey(c.biz, "product_detail")
            val cacheTemplate = visitKeva.getInt(visitKey, -1)
            // The cache survives only when the cached product_detail template equals the
            // configured one. For example, cached 2 with realTemplate 3 clears it, while cached 3
            // keeps it. A null template always clears.
            if (template == null || cacheTemplate != template) {
                visitKeva.clear()
            }
            onceKeva.storeString("once_key", key ?: "")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // 刷新失败时忽略
        }
    }

    fun findStrategy(bizConfig: BizConfig, pageName: String, region: String? = null, type: Int? = null): IComponentStrategyService? {
        // Without a caller region, the device region is read from the location service, through
        // the timed plugin factory when the switch is on, and uppercased with Locale.ROOT so
        // matching does not depend on the device locale.
        val finalRegion = region ?: run {
            val locationService = if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.init()
                val start = SystemClock.elapsedRealtime()
                val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(start, 1, ILocationDependencyService::class.java.name, created?.javaClass?.name, created != null)
                created
            } else {
                ServiceRegistry.init()
                ServiceRegistry.loader.getService(ILocationDependencyService::class.java)
            }
            (locationService as ILocationDependencyService).currentRegionCode.uppercase(Locale.ROOT)
        }
        // Only strategies annotated with this exact page name take part in template matching.
        val strategies = ServiceManager.get().getServices(IComponentStrategyService::class.java).filter {
            it::class.java.annotations.filterIsInstance<BridgeMethodName>().firstOrNull()?.name == pageName
        }
        // When a region is passed, the resolved template is used and type is ignored; otherwise an
        // explicit type wins. If nothing matches, the DEFAULT-template strategy is the fallback,
        // and the result is null when that is absent too.
        return strategies.find { strategy ->
            val finalType = region?.let { resolveTemplate(bizConfig, pageName, finalRegion) } ?: type ?: resolveTemplate(bizConfig, pageName, finalRegion)
            strategy.type.template == finalType
        } ?: strategies.find { strategy ->
            strategy.type.template == TemplateType.DEFAULT.template
        }
    }

    /**
     * Returns the first template found along the chain and records the region and the winning
     * source on the tracker when one is given.
     */
    private fun resolveTemplate(bizConfig: BizConfig, pageName: String, region: String? = null, tracker: TemplateTracker? = null): Int {
        val finalRegion = region ?: run {
            val locationService = if (MonsterPluginSwitch.isEnabled()) {
                ServiceRegistry.init()
                val start = SystemClock.elapsedRealtime()
                val created = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(start, 1, ILocationDependencyService::class.java.name, created?.javaClass?.name, created != null)
                created
            } else {
                ServiceRegistry.init()
                ServiceRegistry.loader.getService(ILocationDependencyService::class.java)
            }
            (locationService as ILocationDependencyService).currentRegionCode.uppercase(Locale.ROOT)
        }
        tracker?.recordRegion(finalRegion)
        // The mock applies only when the flag is on and the stored string parses as an integer; a
        // non-numeric value falls through.
        if (mockKeva.getBoolean("enable_page_template_mock", false)) {
            mockKeva.getString(pageName, "")?.toIntOrNull()?.let {
                tracker?.recordSource("from_debug_mock")
                return@resolveTemplate it
            }
        }

        val visitKey = joinKey(bizConfig.bizName, pageName)

        // The visit cache counts only for product_detail and sku, and only with the dynamic
        // template setting on; a stored -1 is treated as absent.
        if (SettingsManager.getInstance()
                .getValueSafely("ec_pdp_dynamic_template_settings",false)
            && visitKeva.contains(visitKey)
            && (pageName == "product_detail" || pageName == "sku")) {
            val template = visitKeva.getInt(visitKey, -1)
            if (template != -1) {
                tracker?.recordSource("last_visit_cache")
                return template
            }
        }

        // The map value is cast to Double and truncated, so 3.0 becomes 3; a missing key or a
        // failed cast yields null and falls through.
        val postPriority = runCatching {
            (SettingsValueProvider.getInstance().getValue(
                Map::class.java,
                PriorityConfigSource.INSTANCE,
                "ec_priority_template_config",
                false
            ) as Map<*, *>?)?.get(pageName)?.let { (it as Double).toInt() }
        }.getOrNull()
        if(postPriority != null){
            tracker?.recordSource("ec_priority_template_config")
            return postPriority
        }

        // The order_submit page has its own cache, checked after the priority config.
        if (pageName == "order_submit" && ospKeva.contains(pageName)) {
            val template = ospKeva.getInt(pageName, -1)
            if(template != -1) {
                tracker?.recordSource("last_visit_osp_cache")
                return template
            }
        }

        // For example, "mall.US.product_detail". Cloud page config is used when no server value is
        // stored, the first config entry's region is "mx", or the page is an address page. It
        // tries an exact region match ignoring case, then a "*" entry, then the stored value with
        // DEFAULT as fallback.
        val regionKey = buildRegionKey(bizConfig.bizName, finalRegion, pageName)
        //地址页与mx区域不取服务端api下发的模板
        val defaultTemplate = if (!regionKeva.contains(regionKey) || (PageTemplateConfigProvider.getPageTemplateConfig().page_biz_list?.firstOrNull()?.region == "mx") || isAddressPage(pageName)) {
            PageTemplateConfigProvider.getPageTemplateConfig().page_biz_list?.find {
                it.biz_line == bizConfig.bizName && it.page_name == pageName && it.region.equals(finalRegion, ignoreCase = true)
            }?.template?.also {
                tracker?.recordSource("settings_cloud")
            }?: PageTemplateConfigProvider.getPageTemplateConfig().page_biz_list?.find {
                it.biz_line == bizConfig.bizName && it.page_name == pageName && it.region.equals("*", ignoreCase = false)
            }?.template?.also {
                tracker?.recordSource("settings_ignore_region")
            } ?: regionKeva.getInt(regionKey, TemplateType.DEFAULT.template).also {
                tracker?.recordSource("default")
            }
        } else {
            // The stored server value is used as is; -1 maps to DEFAULT.
            regionKeva.getInt(regionKey,-1).let {
                if (it == -1) {
                    TemplateType.DEFAULT.template.also {
                        tracker?.recordSource("server_api_by_default")
                    }
                } else {
                    it.also {
                        tracker?.recordSource("server_api")
                    }
                }
            }
        }

        // The sync task is launched on the IO dispatcher without waiting, and only when the chain
        // reaches this point; earlier returns skip it.
        CoroutineLauncher.launch(
            EmptyCoroutineScope.INSTANCE,
            CoroutineDispatchers.ioDispatcher,
            task = PageTemplateSyncTask(bizConfig, pageName, finalRegion, defaultTemplate)
        )
        return defaultTemplate
    }

    /**
     * Three extra pages count as address pages only while euNewCountryLaunch is enabled.
     */
    private fun isAddressPage(pageName: String): Boolean {
        return if (pageName == "pickup_person" || pageName == "shipping_address") {
            true
        } else {
            if (EcAddressEditFixConfig.getConfig().euNewCountryLaunch) {
                pageName == "shipping_info" ||
                        pageName == "logistics_address" ||
                        pageName == "logistics"
            } else {
                false
            }
        }
    }

    /**
     * Resolves with the device region, so it can also launch the sync task as a side effect.
     */
    fun matchesTemplate(bizConfig: BizConfig, pageName: String, tv: Int): Boolean {
        return resolveTemplate(bizConfig = bizConfig, pageName = pageName) == tv
    }

    /**
     * Entries without a template are skipped; the others overwrite the visit cache under
     * "biz.page".
     */
    fun saveTemplates(list: List<BizParserInfo>) {
        list.forEach {
            val template = it.template
            if (template != null) {
                visitKeva.storeInt(joinKey(it.biz_line, it.page_name), template)
            }
        }
    }

    /**
     * The template is sent as a string, and isLoadTemplate is sent as "1" or "0".
     */
    fun reportTemplate(bizConfig: BizConfig, pageName: String, region: String, template: Int) {
        EcMonitor.report(
            "rd_tiktokec_template_monitor",
            mapOf(
                "page_name" to pageName,
                "region" to region,
                "biz" to bizConfig.bizName,
                "template" to template.toString(),
                "is_load_template" to (if (isLoadTemplate) 1 else 0).toString()
            )
        )
    }

    /**
     * A null region leaves an empty middle segment, as in "mall..sku".
     */
    fun buildRegionKey(bizName: String, region: String?, pageName: String) = "$bizName.${region?.uppercase(Locale.ROOT) ?: ""}.$pageName"

    /**
     * Kotlin string templates turn a null part into the text "null", as in "null.product_detail".
     */
    private fun joinKey(first: String?, second: String?) = "$first.$second"

    /**
     * Returns the first product_detail entry with a concrete region right away. Null-region or "*"
     * entries are only remembered, with the last one winning, and are reported as "none". A null
     * template becomes -1, and the result is null when no entry matches.
     */
    fun findPageBizTemplate(): Pair<String?, Int>? {
        var defRegion: String? = null
        var defTemplate: Int? = null
        PageTemplateConfigProvider.getPageTemplateConfig().page_biz_list?.forEach {
            if (it.page_name == "product_detail") {
                if (it.region == null || it.region == "*") {
                    defRegion = "none"
                    defTemplate = it.template ?: -1
                } else {
                    return it.region to (it.template ?: -1)
                }
            }
        }
        return if (defRegion != null || defTemplate != null) defRegion to (defTemplate ?: -1) else null
    }

    /**
     * Same search over stored server keys: the region is the second dot-separated segment, as
     * built by buildRegionKey, and any key containing "product_detail" as a substring qualifies.
     * Non-Int values become -1.
     */
    fun findProductDetailBiz(): Pair<String?, Int>? {
        var defRegion: String? = null
        var defTemplate: Int? = null
        regionKeva.all.forEach {
            if (it.key.contains("product_detail")) {
                val split = it.key.split(".")
                if (split.size < 2 || split[1] == "*") {
                    defRegion = "none"
                    defTemplate = it.value as? Int ?: -1
                } else {
                    return split[1] to (it.value as? Int ?: -1)
                }
            }
        }
        return if (defRegion != null || defTemplate != null) defRegion to (defTemplate ?: -1) else null
    }

    /**
     * Returns the first visit-cache key containing "product_detail" with its value, or -1 if that
     * value is not an Int.
     */
    fun findProductDetailEntry(): Pair<String, Int>? {
        visitKeva.all.forEach {
            if (it.key.contains("product_detail")) {
                return it.key to (it.value as? Int ?: -1)
            }
        }
        return null
    }
}
