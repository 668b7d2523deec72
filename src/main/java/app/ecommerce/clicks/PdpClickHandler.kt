/*
 * Serves fourteen click targets on product detail screens from one listener throttled at 700 ms,
 * picking the branch by actionType. The four untyped slots target, holder, payload and info are
 * cast to whatever that branch needs, so whoever builds the listener must fill them with matching
 * types or the cast throws ClassCastException. Product-card branches first log the click through
 * the holder's tracker or track node, then open a product page from a btm-tagged schema plus track
 * params. Add-on branches read a checked state and pass it to an OrderTrackingCallback with a
 * source tag. Recommend cards with display type 2 or 3 open a shop showcase instead of a product
 * page.
 */
package app.ecommerce.clicks

import android.view.View
import app.ui.ActionSource
import app.ui.AddonCompactItemView
import app.ui.AddonDetailItemView
import app.ui.AddonItemView
import app.ui.AddonOptionalCheckItemView
import app.ui.AddonOrder2
import app.ui.AddonStatefulItemView
import app.ui.AddonSwitchItemView
import app.ui.BcmParamsFactory
import app.ui.BindPayload
import app.ui.BtmInfo
import app.ui.BuyTogetherCoordinator
import app.ui.EnterTypeResolver
import app.ui.ErrorReporter22
import app.ui.EventParams17
import app.ui.FloatParser
import app.ui.JsonMapUtils6
import app.ui.LaneParamsProvider
import app.ui.ListUtils17
import app.ui.MapHelper
import app.ui.OrderTrackingCallback
import app.ui.PdpCardType2
import app.ui.PdpFragmentHostB
import app.ui.PdpFragmentHostC
import app.ui.PdpPreviewCache
import app.ui.ProductSelectController
import app.ui.ProductSource
import app.ui.RouteHelper
import app.ui.SchemaRouter
import app.ui.SkuInfoVO
import app.ui.StringParser
import app.ui.ThrottledClickListener7
import app.ui.TrackNode
import app.ui.TrackNodeHelper
import app.ui.TrackParamsBuilder2
import app.ui.TrackingAction
import app.ui.ViewFragmentFinder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.bundledeal.PdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.BundleProduct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Price
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.bundle.SeaPdpBundleDealVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

/**
 * target, holder, payload and info are vars, so they can be reassigned after construction, but
 * actionType is a val, so a listener's branch is fixed for its lifetime. index is 0-based and is
 * shifted to 1-based when it becomes a track_id suffix.
 */
open class PdpClickHandler(
    @JvmField var target: Any?,
    @JvmField var holder: Any?,
    @JvmField var payload: Any?,
    @JvmField var info: Any?,
    @JvmField var index: Int,
    @JvmField val actionType: Int
) : ThrottledClickListener7(700L) {

    // actionType selects which click target this listener serves
    final override fun onThrottledClick(view: View?) {
        // Any actionType outside 0 to 13 falls through to the superclass's onThrottledClick, so no
        // branch here runs for it.
        when (actionType) {
            0 -> handleBundleProductClick(view)
            1 -> handleRecommendProductClick(view)
            2 -> handleTabButtonClick(view)
            3 -> handleFilterButtonClick(view)
            4 -> handleCheckedButtonClick(view)
            5 -> handleSelectButtonClick(view)
            6 -> handleSwitchClick(view)
            7 -> handleSeaBundleProductClick(view)
            8 -> handleViewMoreClick(view)
            9 -> handlePdpBundleProductClick(view)
            10 -> handleOtherTagClick(view)
            11 -> handlePicTagClick(view)
            12 -> handleTitleTagClick(view)
            13 -> handleBuyTogetherClick(view)
            else -> super.onThrottledClick(view)
        }
    }

    /**
     * Action 0 expects a BundleProduct target, a BundleInfo payload, a SeaPdpBundleDealVH holder
     * and a View in info. A product without a schema returns before any tracking, so such clicks
     * are neither logged nor opened.
     */
    private fun handleBundleProductClick(view: View?) {
        if (view == null) return
        val bundleProduct = target as BundleProduct
        val jumpSchema = bundleProduct.schema ?: return
        val bundleInfo = payload as BundleInfo
        val sh = holder as SeaPdpBundleDealVH
        val position = index
        // The card-level click is reported first. The product-level event below carries btm params
        // built from the same position.
        sh.tracker().reportCardClick(view, bundleInfo, "product_card")
        val tracker = sh.tracker()
        val btmParams = sh.viewModel().btmHelper.buildBtmParams(BtmInfo("c1720.d87776", position))
        val fragment = ViewFragmentFinder.findFragment(view)
        // The product click event is sent only when the enclosing fragment is a TrackNode, but the
        // page still opens when it is not.
        if (fragment is TrackNode) {
            TrackNodeHelper.trackEvent(fragment, TrackingAction()) { params ->
                tracker.appendProductClickParams(params, bundleInfo, bundleProduct, position, btmParams)
            }
        }
        // track_id joins the tracker's requestId with the 1-based position, so requestId "abc" and
        // index 2 give "abc_3".
        val trackParams = linkedMapOf("product_id" to bundleProduct.productId, "product_source" to bundleProduct.productSource, "track_id" to "${sh.tracker().requestId}_${index + 1}")
        // The page opens anchored on the View stored in info rather than on the clicked view.
        sh.viewModel().jumpHelper.openProductPage(info as View, PdpCardType2.BUNDLE, sh.viewModel().btmHelper.appendItemBtm(index, jumpSchema), trackParams)
    }

    /**
     * Action 1 expects a PdpFragmentHostC target, a Feed holder, a BindPayload payload and an
     * optional map of extra params in info.
     */
    private fun handleRecommendProductClick(view: View?) {
        if (view == null) return
        val host = target as PdpFragmentHostC
        val feed = holder as Feed
        val extraParams = info as Map<String, Any?>?
        val position = index
        // Tracking runs before the display-type check, so both the showcase path and the product
        // path log the click.
        TrackNodeHelper.trackViewEvent(host.itemView, TrackingAction()) { params ->
            host.appendRecommendClickParams(params, position, feed, extraParams)
        }
        val bp = payload as BindPayload
        // Display types 2 and 3 return here even when the schema is empty, in which case the click
        // opens nothing.
        if (bp.displayType == 2 || bp.displayType == 3) {
            val schema = feed.product?.schema
            val sellerInfo = host.viewModel.productPack?.sellerInfo
            if (StringParser.isNotEmpty(schema)) {
                SeaPdpViewModel.launchShowcase(host.viewModel, host.itemView.context, schema, sellerInfo?.sellerId, sellerInfo?.rating?.let { FloatParser.parseOrNull(it) }, "pdp_shop_view_more_product", sellerInfo?.storeLabel?.officialLabel?.labelTypeStr, host.viewModel.shopEntranceType(), null, null, "pdp_shop_view_more_product", host.viewModel.productPack?.sellerInfo?.sellerDetailInfos, "view_more_product", sellerInfo?.sellerSellingPoint?.sellingPoints, null, null, "c2857.d0", null, null, null, 975232)
            }
            return
        }
        val jumpHelper = host.viewModel.jumpHelper
        val itemView = host.itemView
        val trackId = "${host.requestId}_${index + 1}"
        val requestId = host.requestId
        val fragment = host.fragment
        val product = feed.product
        val schema = product?.schema
        val productId = product?.id
        val imageUrl = product?.images?.let { ListUtils17.getOrNull(0, it) }?.urls?.let { ListUtils17.firstOrNull(it) }
        val standardEvent = feed.product?.standardEvent
        // A missing schema is reported with product_id, or "unknown" when the id is null, and the
        // method stops. The click event above has already been sent.
        if (schema == null) {
            val errorParams = HashMap<String, String>()
            errorParams["product_id"] = productId ?: "unknown"
            ErrorReporter22.report("PdpViewModel_sameRecommend open pdp failed", errorParams)
            return
        }
        // When extraParams has no product_source, or is null, the source falls back to
        // ProductSource.INVALIDATE_PRODUCT.
        val productSource = extraParams?.get("product_source") ?: ProductSource.INVALIDATE_PRODUCT
        val trackProductId = productId ?: "unknown"
        val recommendInfo = feed.extra?.recommendInfo
        val trackNode = LaneParamsProvider.findTrackNode(itemView)
        // Lane params are read only when the item view has a track node. Otherwise null goes into
        // the track params.
        val laneParams = if (trackNode != null) LaneParamsProvider.getLaneParams(trackNode, "lib_track_builtin_lane_business") else null
        val viewModel = jumpHelper.viewModel
        val enterType = EnterTypeResolver.getEnterType(viewModel.enterParam)
        val recommendList = viewModel.jumpHelper.getRecommendList()
        val relatedList = viewModel.jumpHelper.getRecommendListFor(trackProductId)
        val trackParams = TrackParamsBuilder2.buildPdpTrackParams(
            viewModel.enterParam?.trackParams,
            enterType,
            "horizontal_goods_card",
            viewModel.enterParam?.trackParams?.get("follow_status"),
            productSource,
            trackProductId,
            trackId,
            requestId,
            recommendInfo,
            laneParams,
            recommendList,
            relatedList
        )
        // The route extras start with just the track params. A cache key is added below only when
        // the product id is known.
        val routeExtras = MapHelper.mutableMapOf(Pair<String, Any?>("trackParams", trackParams))
        if (productId != null) {
            // Stores preview info, holding the first image URL and the product id, in the preview
            // cache under that id. The same id is passed as pdp_cache_key, so both sides share one
            // key.
            PdpPreviewCache.getInstance(itemView.context).save(JsonMapUtils6.toJson(PdpPreviewInfo(null, null, imageUrl, productId, 0, false)), productId)
            routeExtras["pdp_cache_key"] = productId
        }
        // Chain params are merged in a fixed order: product pack first, then the feed's standard
        // event, then extraParams.
        val bcmParams = BcmParamsFactory.fromChainParam(viewModel.productPack?.bcmStandardTrack?.chainParam)
        bcmParams.merge(standardEvent?.chainParam)
        bcmParams.merge(extraParams)
        // The btm tag embeds the raw index, so index 4 yields "c2791.d8830_i4".
        val route = SchemaRouter.buildRoute(itemView.context, viewModel.btmHelper.appendBtm("c2791.d8830_i$index", schema, bcmParams), routeExtras, false)
        // The fragment is attached to the route before open() is called.
        RouteHelper.attachFragment(route, fragment)
        route.open()
    }

    /**
     * Action 10 forwards the detail item's checkbox state with source "other". Actions 11 and 12
     * below differ only in passing "pic" and "title".
     */
    private fun handleOtherTagClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonDetailItemView).checkBox.isChecked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            "other",
            index
        )
    }

    private fun handlePicTagClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonDetailItemView).checkBox.isChecked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            "pic",
            index
        )
    }

    private fun handleTitleTagClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonDetailItemView).checkBox.isChecked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            "title",
            index
        )
    }

    /**
     * Action 13 expects a Feed target, a ProductSelectController holder, an optional Price in info
     * and an optional extra-params map in payload. The jump needs a schema, but the tracking calls
     * after it run either way.
     */
    private fun handleBuyTogetherClick(view: View?) {
        if (view == null) return
        val feed = target as Feed
        val vh = holder as ProductSelectController
        val product = feed.product
        val getSchema = product?.schema
        if (getSchema != null) {
            // The preview passed with the jump holds the title, the minimum price, the first
            // image's first URL and feed.id. It uses feed.id rather than product id.
            val price = info as Price?
            vh.viewModel.jumpHelper.jumpToPdp(vh.itemView, PdpCardType2.BUY_TOGETHER, vh.viewModel.btmHelper.appendBtm("c5597.d2812_i$index", getSchema, null), linkedMapOf(
                "product_id" to feed.product?.id,
                "track_id" to "${vh.coordinator.requestId}_${index + 1}",
                "request_id" to vh.coordinator.requestId,
                "rec_params" to feed.extra?.recommendInfo,
                "product_source" to feed.product?.logExtra?.let(JsonMapUtils6::parseToMap)?.get("product_source")
            ), PdpPreviewInfo(feed.product?.title, price?.minPrice, feed.product?.images?.let { ListUtils17.firstOrNull(it) }?.urls?.let { ListUtils17.firstOrNull(it) }, feed.id, 0, false))
        }
        // Three events are sent in order: the card click, the product click with btm params, and
        // an EventParams17 event carrying payload's extra params.
        BuyTogetherCoordinator.reportCardClick(vh.trackNode, "product_card")
        val position = index
        val coordinator = vh.coordinator
        val btmParams = vh.viewModel.btmHelper.buildBtmParams(BtmInfo("c5597.d2812", position))
        TrackNodeHelper.trackEvent(vh.trackNode, TrackingAction()) { params ->
            coordinator.appendProductClickParams(params, feed, position, btmParams)
        }
        val extraCoordinator = vh.coordinator
        val extraParams = payload as Map<String, Any?>?
        TrackNodeHelper.trackEvent(vh.trackNode, EventParams17()) { params ->
            extraCoordinator.appendProductExtraParams(params, feed, position, extraParams)
        }
    }

    /**
     * Action 6 reads the switch item's checkbox and reports it as a button action.
     */
    private fun handleSwitchClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonSwitchItemView).checkBox.isChecked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            ActionSource.BUTTON,
            index
        )
    }

    /**
     * Action 7 mirrors action 0 for the modulesdui holder. It reports the card click and the
     * product click directly through the tracker, without a fragment check, and passes no preview
     * to jumpToPdp.
     */
    private fun handleSeaBundleProductClick(view: View?) {
        if (view == null) return
        val bundleProduct = target as BundleProduct
        val jumpSchema = bundleProduct.schema ?: return
        val bundleInfo = payload as BundleInfo
        val sh = holder as com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.bundle.SeaPdpBundleDealVH
        sh.tracker().reportProductCardClick(view, bundleInfo, "product_card")
        sh.tracker().reportProductClick(view, bundleInfo, bundleProduct, index, sh.viewModel().btmHelper.buildBtmParams(BtmInfo("c1720.d87776", index)))
        val trackParams = linkedMapOf("product_id" to bundleProduct.productId, "product_source" to bundleProduct.productSource, "track_id" to "${sh.tracker().requestId}_${index + 1}")
        sh.viewModel().jumpHelper.jumpToPdp(info as View, PdpCardType2.BUNDLE, sh.viewModel().btmHelper.appendItemBtm(index, jumpSchema), trackParams, null)
    }

    /**
     * Action 8 mirrors action 1 for PdpFragmentHostB and uses PdpViewModel's showcase launcher.
     */
    private fun handleViewMoreClick(view: View?) {
        if (view == null) return
        val host = target as PdpFragmentHostB
        val feed = holder as Feed
        val extraParams = info as Map<String, Any?>?
        val position = index
        TrackNodeHelper.trackViewEvent(host.itemView, TrackingAction()) { params ->
            host.appendRecommendClickParams(params, position, feed, extraParams)
        }
        val bp = payload as BindPayload
        // As in action 1, display types 2 and 3 always return after the optional showcase launch.
        if (bp.displayType == 2 || bp.displayType == 3) {
            val schema = feed.product?.schema
            val sellerInfo = host.viewModel.productPack?.sellerInfo
            if (StringParser.isNotEmpty(schema)) {
                PdpViewModel.launchShowcase(host.viewModel, host.itemView.context, schema, sellerInfo?.sellerId, sellerInfo?.rating?.let { FloatParser.parseOrNull(it) }, "pdp_shop_view_more_product", sellerInfo?.storeLabel?.officialLabel?.labelTypeStr, host.viewModel.shopEntranceType(), null, null, "pdp_shop_view_more_product", host.viewModel.productPack?.sellerInfo?.sellerDetailInfos, "view_more_product", sellerInfo?.sellerSellingPoint?.sellingPoints, null, null, null, "c2857.d0", null, null, null, 975232)
            }
            return
        }
        val product = feed.product
        val imageUrl = product?.images?.let { ListUtils17.getOrNull(0, it) }?.urls?.let { ListUtils17.firstOrNull(it) }
        // Instead of building the route here, the product path hands the schema, id, first image
        // URL and standard event to openRecommendProduct. It passes the same 1-based track_id and
        // the raw index.
        host.viewModel.jumpHelper.openRecommendProduct(host.itemView, feed, "${host.requestId}_${index + 1}", host.requestId, extraParams, host.fragment, index, null, product?.schema, product?.id, imageUrl, feed.product?.standardEvent, "horizontal_goods_card")
    }

    /**
     * Action 9 is action 7 again for PdpBundleDealVH holders. A missing schema skips both tracking
     * and the jump.
     */
    private fun handlePdpBundleProductClick(view: View?) {
        if (view == null) return
        val bundleProduct = target as BundleProduct
        val jumpSchema = bundleProduct.schema ?: return
        val bundleInfo = payload as BundleInfo
        val sh = holder as PdpBundleDealVH
        sh.tracker().reportProductCardClick(view, bundleInfo, "product_card")
        sh.tracker().reportProductClick(view, bundleInfo, bundleProduct, index, sh.viewModel().btmHelper.buildBtmParams(BtmInfo("c1720.d87776", index)))
        val trackParams = linkedMapOf("product_id" to bundleProduct.productId, "product_source" to bundleProduct.productSource, "track_id" to "${sh.tracker().requestId}_${index + 1}")
        sh.viewModel().jumpHelper.jumpToPdp(info as View, PdpCardType2.BUNDLE, sh.viewModel().btmHelper.appendItemBtm(index, jumpSchema), trackParams, null)
    }

    /**
     * Actions 2 and 3 forward the checkbox state of AddonItemView and AddonCompactItemView
     * respectively, each as a button action.
     */
    private fun handleTabButtonClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonItemView).checkBox.isChecked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            ActionSource.BUTTON,
            index
        )
    }

    private fun handleFilterButtonClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonCompactItemView).checkBox.isChecked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            ActionSource.BUTTON,
            index
        )
    }

    /**
     * Action 4 treats a null checkbox as unchecked and sends false instead of failing.
     */
    private fun handleCheckedButtonClick(view: View?) {
        if (view == null) return
        val callback = target as OrderTrackingCallback
        val button = (holder as AddonOptionalCheckItemView).checkBox
        callback.invoke(
            button?.isChecked ?: false,
            payload as AddonOrder2,
            info as SkuInfoVO,
            ActionSource.BUTTON,
            index
        )
    }

    /**
     * Action 5 reads the stateful view's own checked flag rather than a checkbox.
     */
    private fun handleSelectButtonClick(view: View?) {
        if (view == null) return
        (target as OrderTrackingCallback).invoke(
            (holder as AddonStatefulItemView).checked,
            payload as AddonOrder2,
            info as SkuInfoVO,
            ActionSource.BUTTON,
            index
        )
    }
}
