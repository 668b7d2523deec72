/*
 * Collects render-performance timings for the product detail page in one process-wide object and
 * sends them out as a single event. register writes stage marks, startSection/endSection and
 * onViewHolderBound write section timings, and accumulate sums durations. When onPdpRendered is
 * called through IPdpPerfListener, it merges all of these into marks and logs them. It logs only
 * while pendingRender is true, and it clears that flag after every callback. Most writers
 * synchronize on the object, but accumulate takes no lock of its own.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.review.onereview.ReviewItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.shoprecommend.SeaShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RankInfo
import com.ss.android.ugc.aweme.ecommerce.event.monitor.IPdpPerfListener
import org.json.JSONObject

/**
 * PDP 渲染性能打点会话。
 *
 * - 阶段标记（[marks]）：通过 [register] 记录，已记录的 key 不会被覆盖。
 * - Section 耗时（[sections]）：由 [startSection] / [endSection] 以及 [onViewHolderBound] 写入，
 *   渲染完成时按「数据挂载前|数据挂载后」拼接后合入 [marks]。
 * - 累计耗时（[durations]）：由 [accumulate] 写入，仅在开关打开时合入上报。
 */
object PdpMonitorSession : IPdpPerfListener {

    // ---- 共享可变状态

    @JvmField
    var marks: MutableMap<String, Any?> = mutableMapOf()
    /**
     * Each key holds items in the order they were started, and endSection closes only the last
     * one.
     */
    @JvmField
    var sections: MutableMap<String, MutableList<PerformanceItem>> = mutableMapOf()
    /**
     * This gates the merge-and-log in onPdpRendered. Whether anything was logged or not, it is
     * reset to false at the end of each callback.
     */
    @JvmField
    @Volatile
    var pendingRender = false
    /**
     * Keys have the form "subTag:tag" and values are summed milliseconds.
     */
    @JvmField
    val durations: MutableMap<String, Long> = mutableMapOf()

    // ---- IPdpPerfListener output：PDP 渲染完成时把阶段标记与 section 耗时合入 rd_tiktokec_pdp_meaningful_rendered 事件

    override fun onPdpRendered(json: JSONObject) {
        // Holding the object's lock keeps the merge from interleaving with the synchronized
        // writers.
        synchronized(this) {
            // "render_end" is recorded before the flag check, so the first callback sets it even
            // when nothing is logged. Later callbacks never change it.
            register(null, "render_end")
            if (pendingRender) {
                // Each entry of the incoming json is written into marks and replaces any mark with
                // the same key.
                json.copyAll { key, value -> marks[key] = value }

                // Only items with a duration above -1 are kept, split by isBeforeDataMount.
                sections.forEach { (tag, items) ->
                    val beforeMount = items
                        .filter { it.duration > -1 }
                        .filter { it.isBeforeDataMount }
                        .joinToString(",") { it.duration.toString() }
                    val afterMount = items
                        .filter { it.duration > -1 }
                        .filterNot { it.isBeforeDataMount }
                        .joinToString(",") { it.duration.toString() }
                    // Example: durations 5 and 3 before mount and 12 after give "5,3|12". With
                    // nothing after mount the value is "5,3|".
                    marks[tag] = buildString {
                        append(beforeMount)
                        append('|')
                        append(afterMount)
                    }
                }

                // Accumulated durations such as "ViewHolder:Foo" are added only when this
                // preference is on.
                if (AppPrefs.get().other) {
                    marks.putAll(durations)
                }
                EventLogger.log("rd_tiktokec_pdp_meaningful_rendered", marks)
            }
            pendingRender = false
        }
    }

    // ---- Section start/end recording

    private const val KEY_PREFIX_VH_BIND = "vh_bind_"
    private const val KEY_STAGE_DATA_MOUNT_END = "data_mounted_end"

    /**
     * 标记一个 section 的开始。多次调用同一 key 会追加新的 [PerformanceItem]（支持多次测量）。
     */
    @Synchronized
    fun startSection(key: String) {
        // Repeated starts append new items, so one key can carry several measurements.
        if (key !in sections) sections[key] = mutableListOf()
        sections[key]?.add(PerformanceItem(SystemClock.elapsedRealtime()))
    }

    /**
     * 标记该 key 最近一次 section 的结束，记录耗时并判定"是否在数据挂载前"。
     */
    @Synchronized
    fun endSection(key: String) {
        // With no list, or an empty one, nothing happens. If a key is started twice and ended
        // once, the earlier item keeps its initial duration.
        val item = sections[key]?.lastOrNull() ?: return
        item.duration = SystemClock.elapsedRealtime() - item.start
        // A section counts as before data mount if the "data_mounted_end" mark has not been
        // registered yet.
        item.isBeforeDataMount = marks[KEY_STAGE_DATA_MOUNT_END] == null
    }

    // ---- Stage marking

    /**
     * 记录一个阶段标记（[time] 为空时取当前时间）。已记录的不会覆盖。
     */
    @Synchronized
    fun register(time: Long?, key: String) {
        // The first value wins: register(100,"a") then register(200,"a") keeps 100. Defaults use
        // wall-clock time, whereas sections use elapsedRealtime.
        if (!marks.containsKey(key)) marks[key] = time ?: System.currentTimeMillis()
    }

    // ---- Duration accumulation

    /**
     * 把自 [duration]（elapsedRealtime 起始时刻）以来的耗时累加到 durations 的 `{subTag}:{tag}` 下。
     */
    @JvmStatic
    fun accumulate(duration: Long, tag: String, subTag: String) {
        // The parameter is a start timestamp: a start of 1000 with now at 1250 adds 250 to the
        // key.
        val elapsed = SystemClock.elapsedRealtime() - duration
        val key = "$subTag:$tag"
        // This read-modify-write is not locked here. onViewHolderBound calls it while already
        // holding the object's lock.
        durations[key] = elapsed + (durations[key] ?: 0L)
    }

    // ---- VH bind

    /**
     * 记录一次 viewHolder bind：
     * - 本次 bind 耗时追加到 section `vh_bind_{moduleTag}`
     * - 自起始时刻以来的耗时累加到 `ViewHolder:{类名}`
     */
    @Synchronized
    fun onViewHolderBound(placeholder: Any?, viewHolder: Any?, duration: Long, perfMillis: Long) {
        // A null argument, or a viewHolder with no type tag, skips both the section entry and the
        // accumulation.
        placeholder ?: return
        viewHolder ?: return
        val moduleTag = typeTag(viewHolder) ?: return
        val key = "$KEY_PREFIX_VH_BIND$moduleTag"
        if (key !in sections) sections[key] = mutableListOf()
        // perfMillis is stored directly as the duration, unlike startSection, which stores a start
        // time.
        sections[key]?.add(
            PerformanceItem(
                duration = perfMillis,
                isBeforeDataMount = marks[KEY_STAGE_DATA_MOUNT_END] == null,
            )
        )
        // The accumulation key uses the placeholder's class name, not the viewHolder's, e.g.
        // "ViewHolder:Foo".
        accumulate(duration, placeholder::class.java.simpleName, "ViewHolder")
    }

    // ---- Mappers

    /**
     * 根据 viewData 类型返回模块标签（供性能打点与观测）。未知类型打日志并返回 null。
     */
    @JvmStatic
    fun typeTag(viewData: Any?): String? = when (viewData) {
        is SkuRenderData -> "topsku"
        is CardModel3 -> viewData.cardType

        is GlobalHeaderVO -> "globalheader"
        is ProductSkuData -> "ussku"
        is LoadingFooterItem -> "pdpglobalskeleton"
        is GlobalStaticSellingPointVO -> "globalstaticsellingpoint"
        is PdpCouponPromotionVO -> "pdpcouponpromotion"
        is GlobalShippingVO -> "globalshipping"
        is GlobalReturnPolicyVO -> "globalreturnpolicy"
        is UserRightsProtectionItem -> "userrightsprotection"
        is USSESSellerModuleVO -> "ussessellermodule"
        is ShopRecommendVO -> "shoprecommend"
        is ProductTextVO -> "producttext"
        is ImageCardItem -> "productimage"
        is ProductVideoVO -> "productvideo"
        is HeaderBannerVO -> "headerBanner"
        is PromotionWaist -> "promotionWaist"
        is PdpDataHolder -> "waistInfo"
        is SeaWaistInfo -> "seaWaistInfo"
        is ProductInfo5 -> "productInfo"
        is StaticSellingPointVO -> "staticSellingPoint"
        is RankInfo -> "rankInfo"
        is PdpUserRightDetailItem -> "productSelectUserRight"
        is SeaPdpSkuVO -> "seaPdpSku"
        is PdpSkuVo -> "pdpSku"
        is CouponsInfo -> "couponsInfo"
        is PromotionResourceBannerVO -> "promotionResourceBanner"
        is PromotionEntranceInfo -> "promotionEntrance"
        is ProductPromotionForUsVO -> "productPromotionForUS"

        is SeaBundleDealVO -> "seaBundleDeal"
        is CodViewData -> "cod"
        is PdpNoticeItem -> "preOrderShippingVO"
        is SeaShippingVO -> "seaShipping"
        is SeaProductSelectShippingVO -> "seaProductSelectShipping"
        is ShippingServiceItem -> "productShippingService"
        is ProductReturnPolicyVO -> "productReturnPolicy"
        is BnplHolderData -> "paymentModule"
        is PdpRecommend -> "pdpRecommendVO"
        is PdpReviewTitleVO -> "pdpReviewTitle"
        is ReviewItemVO -> "reviewItem"
        is PdpShopHeaderBlock -> "shopProfile"
        is SeaShopRecommendVO -> "seaShopRecommend"
        is CardModuleFactory -> "productDesc"
        is BuyTogetherVO -> "buyTogether"
        else -> PdpLogger.loge { "onVHModuleSelected[${viewData.toString()}]" }.let { null }
    }
}
