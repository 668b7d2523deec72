/*
 * Turns bill info preload callbacks into view inflation work for checkout item layouts. preload
 * sets this object as the payload's callback and stores the scene type. The layout list, success
 * and failure callbacks then pass the OspPreloadGate scene checks and a strategy number before
 * they inflate on the main thread. buildLayoutItems walks the bill data to count how many of each
 * layout the page will show, and submitSceneLayouts inflates a template's default set. Both hand
 * their list to the shared inflater, and buildLayoutItems first runs it through diffPreloadLayouts
 * against the template's default layouts.
 */
package app.ui

import android.os.Looper
import android.os.SystemClock
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.payment.GooglePayProcess
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkcInfo
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.tiktok.lite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.min

/**
 * Preloads the checkout item layouts on the main thread, gated by [OspPreloadGate].
 */
class CheckoutPreloader : BillInfoCallback {

    var enabled = false

    /**
     * Written by preload and read by the success and failure paths, which pass it to
     * buildLayoutItems as the biz type rather than the scene type of that callback; it stays null
     * until preload has run on the main thread.
     */
    var lastSceneType: Int? = null

    /**
     * Both writes go through runOnMain, so off the main thread they take effect only when the
     * posted block runs, and a callback arriving before that still reads the old lastSceneType.
     */
    override fun preload(billInfoArgs: BillInfoPreloadArgs, sceneType: Int?) {
        runOnMain {
            billInfoArgs.payload.callback = this
            lastSceneType = sceneType
        }
    }

    override fun onLayoutsReady(
        innerSceneType: Int?,
        sceneType: Int?,
        layoutIds: List<Int?>?,
    ) {
        // The scene gate runs first and already covers isEnabled and isVersionOne, so the two
        // later checks repeat them before the strategy test.
        val sceneName = getSceneName(sceneType)
        if (!OspPreloadGate.isSceneEnabled(sceneName)) return

        val strategy =
            OspPreloadGate.currentConfig().dynamicPreloadXmlConfig?.preloadDynamicStrategy ?: 0
        if (!OspPreloadGate.isEnabled()) return
        if (!OspPreloadGate.isVersionOne()) return
        // Strategy 4 opens all three callback paths, while 1 opens only this layout list path, 3
        // only onSuccess and 2 only onFailure; a missing dynamic config gives 0, which opens none.
        if (strategy != 1 && strategy != 4) return

        runOnMain {
            // A null layout list from the callback becomes empty, so the diff then works on an
            // empty needed list.
            val toPreload = ItemViewInflater.diffPreloadLayouts(
                needLoadLayout = layoutIds.orEmpty(),
                layoutIds = ItemViewInflater.getPreloadLayouts(innerSceneType, sceneName)
            )
            ItemViewInflater.inflaterLazy.value.applyLayouts(ItemViewInflater.currentInflaterId(), toPreload)
        }
    }

    /**
     * The scene name comes from this callback's sceneType, while the layouts are built with
     * lastSceneType from preload as the biz type.
     */
    override fun onSuccess(billInfoData: BillInfoData?, sceneType: Int?) {
        val sceneName = getSceneName(sceneType)
        if (!OspPreloadGate.isSceneEnabled(sceneName)) return

        val strategy =
            OspPreloadGate.currentConfig().dynamicPreloadXmlConfig?.preloadDynamicStrategy ?: 0
        if (!OspPreloadGate.isEnabled()) return
        if (!OspPreloadGate.isVersionOne()) return
        if (strategy != 3 && strategy != 4) return

        runOnMain {
            buildLayoutItems(billInfoData, lastSceneType, sceneName)
        }
    }

    override fun onFailure(billInfoData: BillInfoData?, sceneType: Int?) {
        val sceneName = getSceneName(sceneType)
        if (!OspPreloadGate.isSceneEnabled(sceneName)) return

        val strategy =
            OspPreloadGate.currentConfig().dynamicPreloadXmlConfig?.preloadDynamicStrategy ?: 0
        if (!OspPreloadGate.isEnabled()) return
        if (!OspPreloadGate.isVersionOne()) return
        if (strategy != 2 && strategy != 4) return

        // Failure builds the same layout list as success, so the page layouts still get preloaded
        // when the bill info request fails.
        runOnMain {
            buildLayoutItems(billInfoData, lastSceneType, sceneName)
        }
    }

    /**
     * Passes the status as submitSceneLayouts' scene type and the progress as its biz type; there
     * is no strategy or scene check here, only the isEnabled check inside submitSceneLayouts.
     */
    override fun onProgress(billInfoStatus: Int?, progress: Int?) {
        runOnMain {
            submitSceneLayouts(billInfoStatus, progress)
        }
    }

    /**
     * Cancel does nothing, so work already posted by runOnMain still runs.
     */
    override fun onCancel() {}

    companion object {

        // Runs the block directly on the main thread, otherwise posts it to the main dispatcher.
        fun runOnMain(block: () -> Unit) {
            // On the main thread the block runs at once, before the caller returns; elsewhere it
            // is launched on GlobalScope with Dispatchers.Main, runs later and is tied to no
            // lifecycle or cancellation.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                block()
            } else {
                GlobalScope.launch(Dispatchers.Main) { block() }
            }
        }

        /**
         * Maps a flow type to the scene name used by the preload config.
         */
        fun getSceneName(sceneType: Int?): String =
            when (sceneType) {
                // For example, the combined SKU flow's value gives "scene_combine_sku_page"; null
                // and any value not listed fall through to "scene_full_page".
                FlowType.COMBINED_SKU_FLOW.value -> "scene_combine_sku_page"
                FlowType.EXPRESS_FLOW_V2.value -> "scene_half_page"
                else -> "scene_full_page"
            }

        // Preloads the default layouts of the template and scene.
        fun submitSceneLayouts(sceneType: Int?, bizType: Int?) {
            // The template is resolved before the gate, so the mapper and resolver run even when
            // preloading is off.
            val bizConfig = BizTypeMapper.toBizConfig(bizType)
            val templateId = PageTemplateResolver.resolveTemplate(bizConfig, "order_submit")
            val sceneName = getSceneName(sceneType)

            // Only the global gate is checked here, not the version or per-scene switches that the
            // callbacks use.
            if (!OspPreloadGate.isEnabled()) {
                return
            }

            val t0 = SystemClock.elapsedRealtime()

            val inflater = ItemViewInflater.inflaterLazy.value
            val layoutIds = ItemViewInflater.getPreloadLayouts(templateId, sceneName)
            // The template's full default list is inflated as is, with no diff against layouts
            // already needed.
            inflater.applyLayouts(ItemViewInflater.currentInflaterId(), layoutIds)
        }

        /**
         * Builds the layout list (layout id and count) needed to show [data] in the given scene
         * and preloads the ones not yet covered by the default layouts of the template.
         */
        fun buildLayoutItems(data: BillInfoData?, bizType: Int?, sceneName: String?) {
            // The template id picks the full page layout set below; buildLayoutItems gets the biz
            // type from lastSceneType.
            val bizConfig = BizTypeMapper.toBizConfig(bizType)
            val templateId = PageTemplateResolver.resolveTemplate(bizConfig, "order_submit")

            data ?: return
            // Only the full page and combined SKU scenes build a list; "scene_half_page" returns
            // here with nothing inflated.
            if (sceneName != "scene_full_page" && sceneName != "scene_combine_sku_page") return

            // Each entry comes from createResourceTag with a layout id and a count; a count of
            // zero still adds an entry unless a branch checks it first.
            val items = mutableListOf<Any>()
            val shopOrders = data.filterAvailableShopOrders()

            if (sceneName == "scene_full_page") {
                // The US_OSP_V1 template uses one set of layouts, and every other template on the
                // full page uses the set in the else branch.
                if (templateId == TemplateType.US_OSP_V1.template) {
                    if (data.hasSplitNotice()) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b1s, 1))
                    }
                    if (shopOrders.isNotEmpty()) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b2q, 1))
                    }
                    val orderedPaymentMethods = GooglePayProcess.filterPayments(
                        data.paymentMethods?.recommendMethodList?.let { ArrayList(it) }
                    )
                    val pmCount = ItemViewInflater.countPaymentMethodsToShow(data, orderedPaymentMethods)
                    // A count of zero adds no payment method entry.
                    if (pmCount > 0) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b2r, pmCount))
                    }
                    val orderGroup = data.orderGroup
                    if (orderGroup != null) {
                        // A null display type adds nothing, 1 and any value other than 2 add one
                        // layout each, and 2 splits the order. For example, a split into 3 groups
                        // adds two entries with a count of 3 each.
                        when (data.fullfillmentGroupDisplayType) {
                            null -> {}
                            1 -> items.add(ResourceTagFactory.createResourceTag(R.layout.b23, 1))
                            2 -> {
                                val splitOrder = splitOrder(data,
                                    hasSplitTip = data.hasSplitNotice(),
                                    shops = shopOrders,
                                    orderGroup = orderGroup,
                                    showId = GenType.GEN_TYPE_DEFAULT)
                                val groupCount = splitOrder.items.size
                                items.add(ResourceTagFactory.createResourceTag(R.layout.b1z, groupCount))
                                items.add(ResourceTagFactory.createResourceTag(R.layout.b28, groupCount))
                            }
                            else -> {
                                items.add(ResourceTagFactory.createResourceTag(R.layout.b2y, 1))
                            }
                        }
                    }
                } else {
                    if (data.hasSplitNotice()) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b4_, 1))
                    }
                    val displayType = data.fullfillmentGroupDisplayType
                    // The null check is implied by the equality test; display type 2 counts split
                    // groups, and anything else counts shop orders. For example, two available
                    // shop orders add one entry with count 2, and none adds it with count 0.
                    if (data.orderGroup != null && displayType != null && displayType == 2) {
                        val group = splitOrder(data, data.hasSplitNotice(), shopOrders, data.orderGroup, GenType.GEN_TYPE_DEFAULT)
                        items.add(ResourceTagFactory.createResourceTag(R.layout.am0, group.items.size))
                    } else {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b4q, shopOrders.size))
                    }

                    if (shopOrders.isNotEmpty() && data.platformPromotion != null) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.amh, 1))
                    }
                    // summary, its bill items and their sub items
                    if (shopOrders.isNotEmpty()) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b4u, 1))
                        val billItems = data.summary?.billItems
                        val billItemCount = billItems?.size ?: 0
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b4f, billItemCount))
                        // Sub items are summed over all bill items. For example, bill items with 3
                        // and null sub items give a bill item count of 2 and a sub item count of
                        // 3.
                        val subItemsCount = billItems?.sumOf { it.subItems?.size ?: 0 } ?: 0
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b4v, subItemsCount))
                    }
                    // payment methods
                    if (shopOrders.isNotEmpty()) {
                        // An unsupported version shows a single fixed payment layout instead of
                        // the per-method list.
                        if (!data.isSupportedVersion()) {
                            items.add(ResourceTagFactory.createResourceTag(R.layout.b4i, 1))
                        } else {
                            val orderedPayments = GooglePayProcess.filterPayments(
                                data.paymentMethods?.recommendMethodList?.let { ArrayList(it) }
                            )
                            // Methods that isRecommendPmVisible reports as visible are dropped
                            // before counting.
                            val independentPayments = orderedPayments.filterNot {
                                IndependentPricingHelper.isRecommendPmVisible(it)
                            }
                            val mergedPayments = independentPayments.mergeBindPaySubItems()
                            // A null merge result counts as zero methods, but the entry and the
                            // following fixed layout are still added.
                            val paymentItemCount = (mergedPayments ?: emptyList()).size
                            items.add(ResourceTagFactory.createResourceTag(R.layout.ame, paymentItemCount))
                            items.add(ResourceTagFactory.createResourceTag(R.layout.b4j, 1))
                        }
                    }
                }
            } else if (sceneName == "scene_combine_sku_page") {
                // Without an SKU selection no property layouts are added, but the order, payment
                // and trust blocks below still are.
                val th = data.skuSelection
                if (th != null) {
                    items.add(ResourceTagFactory.createResourceTag(R.layout.b30, 1))
                    // Each sale property adds the property group layout and two more entries whose
                    // count is 1 with several values and 0 otherwise.
                    th.saleProps?.forEachIndexed { prop_pos, prop ->
                        val hasMultiple = prop.salePropValueList?.size?.let { it > 1 } ?: false
                        val bm2ClkcStatus = if (hasMultiple) {
                            val selectTh: SkcInfo? = th.skcInfo
                            val item: List<SkuItem?>? = th.skus
                            val salePropVal = prop.salePropValueList
                            var imgSktValCount = 0
                            var imgEmptyCount = 0
                            var colorBlockCount = 0
                            // Values of the SKC property count as color blocks when the skcList
                            // entry at the same index has a color block image, otherwise as empty.
                            // Other values count as images when they have an image and either the
                            // property is first and the first SKU has an original image, or the
                            // property has hasImage set; all the rest count as empty.
                            salePropVal?.forEachIndexed { prop_val_pos, salePropValue ->
                                if (prop.propId == selectTh?.skcPropertyId) {
                                    val skcItem = selectTh?.skcList?.getOrNull(prop_val_pos)
                                    if (skcItem?.colorBlockImage != null) colorBlockCount++
                                    else imgEmptyCount++
                                } else if ((item != null && item.isNotEmpty()
                                        && item[0]?.originalImage != null && prop_pos == 0 || (prop.hasImage ?: false))
                                    && salePropValue.image != null) imgSktValCount++
                                else imgEmptyCount++
                            }
                            items.add(ResourceTagFactory.createResourceTag(R.layout.an8, colorBlockCount))
                            // Image values are capped at 4. For example, 6 values with images give
                            // a count of 4, while 2 give 2.
                            items.add(ResourceTagFactory.createResourceTag(R.layout.an4, min(imgSktValCount, 4)))
                            items.add(ResourceTagFactory.createResourceTag(R.layout.an6, imgEmptyCount))
                            // This 1 becomes the count for the two layouts added after the
                            // property group, and 0 (a single value or none) still adds them with
                            // count 0.
                            1
                        } else {
                            0
                        }
                        // property group
                        items.add(ResourceTagFactory.createResourceTag(R.layout.ana, 1))
                        items.add(ResourceTagFactory.createResourceTag(R.layout.an9, bm2ClkcStatus))
                        items.add(ResourceTagFactory.createResourceTag(R.layout.anc, bm2ClkcStatus))
                    }
                }
                // Each order with main order infos adds its own entry with count 1 rather than
                // raising one shared count, so three such orders add three entries.
                data.newShopOrders?.forEach { order ->
                    if (order.mainOrderInfos?.size?:0 > 0) items.add(
                        ResourceTagFactory.createResourceTag(R.layout.b0z, 1)
                    )
                }
                if (data.hasSplitNotice()) {
                    items.add(ResourceTagFactory.createResourceTag(R.layout.b0w, 1))
                }
                if (shopOrders.isNotEmpty()) {
                    items.add(ResourceTagFactory.createResourceTag(R.layout.b17, 1))
                }
                // user right card
                val userRightModuleInfo = data.userRightModuleInfo
                if (userRightModuleInfo != null) {
                    // Styles 6, 7 and 10 add two fixed layouts plus one entry counting the exposed
                    // rights (0 when null), a null style adds nothing, and any other style adds
                    // one layout.
                    when (userRightModuleInfo.style) {
                        null -> {}
                        6, 7, 10 -> {
                            items.add(ResourceTagFactory.createResourceTag(R.layout.ane, 1))
                            items.add(ResourceTagFactory.createResourceTag(R.layout.ak4, 1))
                            val exposeUserRights = userRightModuleInfo.exposeUserRights
                            items.add(ResourceTagFactory.createResourceTag(R.layout.anf, exposeUserRights?.size?:0))
                        }
                        else -> {
                            items.add(ResourceTagFactory.createResourceTag(R.layout.ang, 1))
                        }
                    }
                }
                // select payment method block
                val gpc = GooglePayProcess.filterPayments(
                    data.paymentMethods
                        ?.recommendMethodList?.let { ArrayList(it) }
                )
                val hasCreditCard = (data.paymentMethods?.creditPaymentMethod) != null
                val recommendMethodShowCount = data.paymentMethods?.recommendMethodShowCount ?: 0
                // Any of these cases shows the single payment block. For example, 3 filtered
                // methods, a show count of 2 and no credit method skip it and move on to the multi
                // method check.
                if (hasCreditCard || gpc == null || gpc.size < 2 || recommendMethodShowCount <= 1) {
                    items.add(ResourceTagFactory.createResourceTag(R.layout.ajw, 1))
                    items.add(ResourceTagFactory.createResourceTag(R.layout.ajv, 1))
                } else if (SettingsManager.LIZLLL().LIZ("pipo_ec_express_checkout_enable_multi_pm", true)) {
                    if (shopOrders.isNotEmpty()) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b2q, 1))
                    }
                    val pmCount = ItemViewInflater.countPaymentMethodsToShow(data, gpc)
                    if (pmCount > 0) {
                        items.add(ResourceTagFactory.createResourceTag(R.layout.b2r, pmCount))
                    }
                } else {
                    items.add(ResourceTagFactory.createResourceTag(R.layout.ajw, 1))
                    items.add(ResourceTagFactory.createResourceTag(R.layout.ajv, 1))
                }
                // user trust card
                val userTrustModule = data.userTrustModule

                if (userTrustModule != null) {
                    val userTrustItems = userTrustModule.userTrustItems
                    if (userTrustItems != null) {
                        // The count is the trust item list's size, so an empty list still adds an
                        // entry with count 0.
                        items.add(ResourceTagFactory.createResourceTag(R.layout.ak7, userTrustItems.size))
                    }
                }
            }

            // Both scenes reach this point, even with an empty items list, and the needed entries
            // are checked against the template's default layouts for this scene.
            val toPreload = ItemViewInflater.diffPreloadLayouts(
                needLoadLayout = items,
                layoutIds = ItemViewInflater.getPreloadLayouts(templateId, sceneName)
            )
            ItemViewInflater.inflaterLazy.value.applyLayouts(ItemViewInflater.currentInflaterId(), toPreload)
        }
    }

}
