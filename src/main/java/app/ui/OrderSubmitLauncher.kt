package app.ui

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitEnterParams
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspPreviewExpand
import com.ss.android.ugc.aweme.ecommerce.dependency.application.ApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.compliance.ComplianceDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.compliance.IComplianceDependencyService
import kotlin.jvm.internal.AFwS247S0000000_18

object OrderSubmitLauncher {
    /**
     * 拉起下单页
     *
     * @param fromOcpFail ocp失败逻辑
     */
    @JvmStatic
    fun openOrderSubmit(
        context: Context,
        params: OrderSubmitEnterParams,
        trackId: String,
        schema: String?,
        fromPage: String,
        fromOcpFail: Int,
        combinedSkuOspType: Int?
    ) {
        val appService: IECommerceHostService?
        if (ServicePluginSwitch.isEnabled()) {
            ServiceLocator.ensureInit()
            val startTime = SystemClock.elapsedRealtime()
            appService = ApplicationDependencyService.createIApplicationDependencyServicebyMonsterPlugin(false)
            ServiceCreateMonitor.report(
                startTime,
                1,
                IApplicationDependencyService::class.java.name,
                appService?.javaClass?.name,
                appService != null
            )
        } else {
            ServiceLocator.ensureInit()
            appService = ServiceLocator.provider.getService(IApplicationDependencyService::class.java)
        }
        // 下单页追踪
        val orderSubmitTracker = OrderSubmitTracker(
            (appService as IApplicationDependencyService).currentActivity,
            trackId,
            params.bizType
        )
        // 预览结果走复用
        if (ECOspPreviewExpand.isEnabled()) {
            EcomCacheManager.getCachedValue(
                "order_submit_preview_params",
                "order_submit_preview_cache_params"
            )?.let { it ->
                SkuSelector.updatePreviewParam(
                    trackId,
                    it,
                    params.requestParams?.orderShopDigest
                )
                LaneParamUtils.markReuse(trackId, AFwS247S0000000_18.`get$arr$`(508))
            } ?: LaneParamUtils.markReuse(trackId, AFwS247S0000000_18.`get$arr$`(509))
        }

        // 透传下单页参数
        val osTracks = mutableMapOf<String, Any>().apply {
            put("from_osp_starter", true)
            put("buy_type", params.buyType)
            params.btmToken?.let {
                put("source_btm_token", it)
            }
            params.chainKey?.let {
                put("chain_key", it)
            }
            params.trackParams?.get("start_click_time")?.let {
                put("start_click_time", it)
            }
            // 透传pdp_from
            params.pdpFrom?.let {
                put("pdp_from", it)
            }
            params.combinedSkuOspType?.let {
                put("combined_sku_osp_type", it)
            }
            params.voucherTypeId?.let {
                put("voucher_type_id", it)
            }
            params.requestParams?.billInfoParams?.let {
                put("bill_info_server_params", it)
            }
            params.bizType?.let {
                put("biz_type", it)
            }
            params.pipoBnplSelectedTenure?.let { put("pipo_bnpl_selected_tenure", it) }
            params.freeShipping?.let {
                put("free_shipping", it)
            }
            params.platformLinkBasedItem?.let {
                put("platform_link_based_item", it.toJson())
            }
            // 透传半高面板高度
            params.skuPanelHeightPercent?.let {
                put("half_express_height_percent", it)
            }
        }
        val url = SchemaRouter.appendQueryParams(
            if (schema.isNullOrEmpty()) "aweme://ec/order_submit_v2" else schema,
            osTracks
        ).toString()
        // 下单页埋点
        orderSubmitTracker.reportEnter(params, fromPage, fromOcpFail)
        val sourcePageType = params.trackParams?.get("source_page_type").let { it as? String }
        SmartRouter.buildRoute(context, url).apply {
            withParam("lib_track_rtn_id", trackId)
            val complianceService: IECommerceHostService?
            if (ServicePluginSwitch.isEnabled()) {
                ServiceLocator.ensureInit()
                val startTime = SystemClock.elapsedRealtime()
                complianceService = ComplianceDependencyService.createIComplianceDependencyServicebyMonsterPlugin(false)
                ServiceCreateMonitor.report(
                    startTime,
                    1,
                    IComplianceDependencyService::class.java.name,
                    complianceService?.javaClass?.name,
                    complianceService != null
                )
            } else {
                ServiceLocator.ensureInit()
                complianceService = ServiceLocator.provider.getService(IComplianceDependencyService::class.java)
            }
            if (complianceService != null) withParam(
                (complianceService as IComplianceDependencyService).appendDataFlowId(
                    Bundle(),
                    "402685955"
                )
            )
            withParam("source_page_type", sourcePageType)
            withParam("from_ocp_fail", fromOcpFail.toString())
            combinedSkuOspType?.let { withParam("combined_sku_osp_type", it.toString()) }
        }.open()
    }
}
