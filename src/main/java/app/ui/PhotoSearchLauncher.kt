/*
 * Builds the parameter bundle for a screenshot photo search started from a product detail page and
 * hands it, with an optional bitmap, to a search dependency service. One call to
 * openScreenshotSearch reads tracking values, product id, seller id and title from the SKU panel
 * view model. It packs them into business, log, tools and PDP enter params and wraps these in one
 * PhotoSearchEnterParams. It then gets the service either by plugin creation or from the registry.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.sku.vm.SkuPanelAssemVM
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams
import com.ss.android.ugc.aweme.vision.model.Sku

/**
 * 从 PDP 触发「截图找相似」，打开拍照搜索结果页
 */
class PhotoSearchLauncher(
    @JvmField val skuPanelVm: SkuPanelAssemVM
) {
    fun openScreenshotSearch(
        context: Context,
        imageUri: String,
        imageBitmap: Bitmap?,
        enterFrom: String?
    ) {
        // Taken before any other work and passed to PhotoSearchToolsEnterParams as the launch
        // time.
        val startTime = System.currentTimeMillis()
        // Runs on the product pack before its title is read into enterScene further down.
        skuPanelVm.productPack?.let { SkuUtils.updatePackStruct(it, null) }

        // 从 VM 当前状态取值，作为 enterFrom 为空时的兜底
        var enterFromInfo: String? = ""
        // enterFromInfo starts as an empty string, so when enterFrom is null and the observer has
        // assigned nothing, the tools params get "".
        skuPanelVm.observe { enterFromInfo = it }

        val searchEntrance = SearchEntrance.PDP_SCREENSHOT_FIND_SIMILAR.value

        // Positional arguments hold the page and action labels, the traffic source list passed
        // through TrafficSourceHelper.append with listOf(6), the image URI in two slots, the
        // search entrance, and finally the construction time as a string.
        val traceRecord = PhotoSearchBusinessEnterParams(
            "product_detail",
            "screenshot_find_similar_without_click",
            TrafficSourceHelper.append(
                skuPanelVm.enterParams?.trackParams?.get("traffic_source_list").toString(),
                listOf(6)
            ),
            null,
            "",
            0,
            "",
            "",
            "",
            imageUri,
            null,
            null,
            "",
            "",
            "",
            null,
            null,
            null,
            null,
            searchEntrance,
            null,
            imageUri,
            null,
            null,
            null,
            null,
            null,
            System.currentTimeMillis().toString()
        )

        val imageSearchResultParams = PhotoSearchLogEnterParams(
            skuPanelVm.enterParams?.trackParams?.let { trackParams ->
                val searchEntranceVal = trackParams["search_entrance"]?.toString().orEmpty()
                // A non-empty search_entrance wins; if it is missing or empty, enter_from_info is
                // used instead. If trackParams itself is null, orEmpty yields "".
                searchEntranceVal.ifEmpty { trackParams["enter_from_info"].toString() }
            }.orEmpty(),
            imageUri,
            "photo_search",
            null,
            "product_detail",
            null,
            "screen_shots_search",
            null,
            null,
            null,
            null,
            null,
            null
        )

        // The boolean records whether a bitmap was supplied, for example false when only imageUri
        // is given.
        val skuResultParams = PhotoSearchToolsEnterParams(
            enterFrom ?: enterFromInfo ?: "",
            startTime,
            "",
            null,
            null,
            imageBitmap != null,
            null
        )

        val skuEntranceReportParams = PhotoSearchPdpEnterParams(
            skuPanelVm.enterParams?.trackParams?.let { trackParams ->
                val searchEntranceVal = trackParams["search_entrance"]?.toString().orEmpty()
                // Applies the same search_entrance then enter_from_info rule as the log params.
                searchEntranceVal.ifEmpty { trackParams["enter_from_info"].toString() }
            }.orEmpty(),
            "sku_panel",
            "screen_shots",
            skuPanelVm.productId,
            skuPanelVm.enterParams?.trackParams?.get("track_id").toString(),
            null,
            null
        )

        // product_id is added only when enterParams is non-null, and seller_id only when the visit
        // report params contain it. product_title is added only when the pack has a title, while
        // sku is always an empty Sku.
        val enterScene = HashMap<String, Any?>()
        skuPanelVm.enterParams?.let { params ->
            enterScene["product_id"] = skuPanelVm.productId
            params.visitReportParams?.get("seller_id")?.let { sellerId -> enterScene["seller_id"] = sellerId }
        }
        skuPanelVm.productPack?.baseInfo?.title?.let { title -> enterScene["product_title"] = title }
        enterScene["sku"] = Sku(null, null)

        val imageAdsParams = PhotoSearchEnterParams(
            traceRecord,
            imageSearchResultParams,
            skuResultParams,
            skuEntranceReportParams,
            enterScene,
            null,
            null,
            null,
            null
        )

        // 按配置直接由插件创建搜索依赖服务（并上报创建结果），否则从服务注册表获取
        val service: IECommerceHostService?
        if (ServiceLoadConfig.isPluginCreateEnabled()) {
            // The registry is initialized on both branches before a service is obtained.
            ServiceRegistry.instance.ensureInitialized()
            val createStart = SystemClock.elapsedRealtime()
            service = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false)
            val created = service != null
            // The report gets the elapsedRealtime start, the interface name, the concrete class
            // name or null, and whether creation returned a service.
            ServiceCreateMonitor.report(
                createStart,
                1,
                IEcomSearchDependencyService::class.java.name,
                service?.javaClass?.name,
                created
            )
        } else {
            ServiceRegistry.instance.ensureInitialized()
            // Looks up the implementation registered for IEcomSearchDependencyService.
            service = ServiceRegistry.loader.getService(IEcomSearchDependencyService::class.java)
        }

        (service as? IEcomSearchDependencyService)?.openPhotoSearchResult(
            context,
            imageAdsParams,
            null,
            imageBitmap
        )
    }
}
