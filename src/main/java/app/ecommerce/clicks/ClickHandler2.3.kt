/*
 * Routes throttled clicks on product-page, SKU-panel and cart views to the object each click acts
 * on. Each static handler receives the listener, returns early on a null view, casts `target` to
 * the object being acted on and `extra` to a fixed helper (a view holder, widget, Context,
 * SizeGuide or event map), then submits data, opens a route or showcase, or reports a tracking
 * event. The two fields are the only state a binding site shares with a handler, so they must be
 * set before the click arrives. A value of the wrong type in either field makes the cast throw
 * ClassCastException.
 */
package app.ecommerce.clicks

import app.ui.ActionButton2
import app.ui.AreaBoxLayout
import app.ui.BundleCardViewHolder
import app.ui.ButtonGroupLayout
import app.ui.CartEntryView
import app.ui.CartServiceHolder
import app.ui.ErrorReporter22
import app.ui.EventTracker25
import app.ui.FloatParser
import app.ui.JsonMapUtils6
import app.ui.NavButtonType
import app.ui.ShopMessage
import app.ui.ShopRecommendAdapter
import app.ui.ThrottledClickListener7
import android.content.Context
import android.view.View
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.ShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV2VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleV3VH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shop.USSESSellerModuleVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.PdpShopGridRecommendVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.waistbanner.WaistInfoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopPerformanceInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.powercells.salepropselection.SkuSpecSelectionBasePowerCell
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.service.cartservice.ICartService
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabelData
import java.util.HashMap
import kotlin.jvm.internal.AwS412S0200000_18
import kotlin.jvm.internal.AwS545S0100000_18
import kotlin.jvm.internal.AwS580S0100000_18

// Click listener whose static click-handler bodies act on the target and extra fields.
open class ClickHandler2 : ThrottledClickListener7 {

    /**
     * The object the handler acts on; each handler casts it to one fixed type, so whoever sets it
     * must match the handler that will run.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second argument for the handler, also cast to a fixed type per handler, so the same matching
     * rule applies as for target.
     */
    @JvmField
    var extra: Any? = null

    companion object {

        @JvmStatic
        fun submitShopMessage(handler: ClickHandler2, view: View?) {
            // Every handler stops here on a null view, so nothing is tracked, submitted or opened.
            if (view == null) return
            val fragment = handler.target as ShopMessageEditFragment
            // The save event is reported before sellerIds is checked, so it fires even when no
            // message ends up submitted.
            EventTracker25.reportEvent(
                "save",
                "confirm",
                fragment.viewModel.getSaveState(false),
                "message",
                eventBelong = "order_submit"
            )
            // When sellerIds is null the typed text is dropped, but the dialog is still dismissed
            // below.
            fragment.sellerIds?.let { ids ->
                val msg = (handler.extra as AreaBoxLayout).message.toString().trim()
                fragment.viewModel.submitMessage(ShopMessage(ids, msg))
            }
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state, where a plain dismiss would throw.
            fragment.dismissAllowingStateLoss()
        }

        @JvmStatic
        fun openAboutShop(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val vo = handler.target as USSESSellerModuleVO
            val aboutShopLink = vo.aboutShopLink
            // Only a non-null, non-blank about link opens the showcase with seller details; a null
            // link or one such as "   " falls back to the holder's openShop.
            if (aboutShopLink != null && !aboutShopLink.isBlank()) {
                val holder = handler.extra as USSESSellerModuleV3VH
                holder.pdpViewModel.launchShowcase(
                    context = holder.itemView.context,
                    shopSchema = aboutShopLink,
                    shopName = vo.sellerName,
                    rating = vo.rating?.let { FloatParser.parseFloat(it) },
                    resourcePage = "showcase_detail",
                    bodyContentType = holder.pdpViewModel.bodyContentType,
                    enterType = "showcase_detail",
                    shopDetailInfos = vo.shopDetailInfos,
                    preShowAutoTransType = "shop_name",
                    starShopLabelType = holder.getStarShopLabelType(vo.brandLabels),
                    shopPerformanceInfo = vo.shopPerformance,
                    entraceFromAbout = "c2857.d0"
                )
            } else {
                (handler.extra as USSESSellerModuleV3VH).openShop(
                    from = "shop_name",
                    entrance = "c2857.d0"
                )
            }
        }

        @JvmStatic
        fun openShopBadge(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val badge = handler.target as StoreIdentityLabelData
            val holder = handler.extra as USSESSellerModuleV3VH
            // The badge route opens first; the click event is skipped when eventTracker is null.
            SmartRouter.buildRoute(holder.itemView.context, badge.explanationSchema).open()
            holder.pdpViewModel.eventTracker?.sendClickEvent(
                "shop_badge", null, null, holder.buildBadgeParams(), null, null, null
            )
        }

        @JvmStatic
        fun onWaistInfoClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val vh = handler.target as WaistInfoViewHolder
            vh.handleClick()
            // extra must hold a HashMap of event fields; the generic cast is unchecked, so only
            // the HashMap type itself is verified here.
            vh.viewModel.eventTracker?.reportEvent(handler.extra as HashMap<String, Any>)
        }

        /**
         * Runs the same steps as onWaistInfoClick on the same holder type.
         */
        @JvmStatic
        fun onWaistInfoRetryClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val vh = handler.target as WaistInfoViewHolder
            vh.handleClick()
            vh.viewModel.eventTracker?.reportEvent(handler.extra as HashMap<String, Any>)
        }

        @JvmStatic
        fun onSeaWaistInfoClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            // This holder comes from the sea package despite sharing a simple name, and its map
            // goes to cartState rather than an eventTracker.
            val vh = handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.WaistInfoViewHolder
            vh.handleClick()
            vh.viewModel.cartState?.sendPageEvent(handler.extra as HashMap<String, Any>)
        }

        @JvmStatic
        fun onSeaWaistInfoRetryClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val vh = handler.target as com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.waistbanner.WaistInfoViewHolder
            vh.handleClick()
            vh.viewModel.cartState?.sendPageEvent(handler.extra as HashMap<String, Any>)
        }

        @JvmStatic
        fun showSizeGuide(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val layout = handler.target as SkuSpecSelectionBasePowerCell
            // extra supplies the SizeGuide handed to the power cell.
            layout.onSizeGuideClick(handler.extra as SizeGuide)
        }

        @JvmStatic
        fun onAddToCartClick2(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val button = handler.target as ActionButton2
            // A disabled button never reaches the stage switch below: it calls withState, tracks
            // an unable_to_cart click unless the stage excludes it, and returns.
            if (!button.isEnabled) {
                val widget = handler.extra as SkuPanelBottomWidgetNew
                widget.withState(widget.viewModel, AwS580S0100000_18(widget, 296))
                val stage = widget.actionStage
                // Example: with actionStage 3 or 10 only withState runs and no tracking event is
                // sent; stage 17 or any other value sends it.
                if (stage != 3 && stage != 10) {
                    widget.trackButtonClick(
                        buttonType = "add_to_cart",
                        status = "unable_to_cart",
                        params = widget.viewModel.forceRefresh.getTrackParams("c1771.d9394"),
                        skuParams = null
                    )
                }
                return
            }
            val widget = handler.extra as SkuPanelBottomWidgetNew
            // For an enabled button the stage picks the arguments to showToastAndRun: stages 3 and
            // 10 pass one object and null, stage 17 passes two objects that both wrap
            // pendingAction, and any other stage passes two objects built from the widget.
            when (widget.actionStage) {
                3 -> widget.showToastAndRun(AwS545S0100000_18(widget, 2458), null)
                10 -> widget.showToastAndRun(AwS545S0100000_18(widget, 2459), null)
                17 -> {
                    // pendingAction is created once and used in both wrappers below.
                    val pendingAction = AwS545S0100000_18(widget, 2463)
                    widget.showToastAndRun(
                        AwS412S0200000_18(widget, pendingAction, 101),
                        AwS545S0100000_18(pendingAction, 2460)
                    )
                }
                else -> widget.showToastAndRun(AwS545S0100000_18(widget, 2461), AwS545S0100000_18(widget, 2462))
            }
        }

        @JvmStatic
        fun openDetailPage(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val detailPageUrl = (handler.target as ShopPerformanceInfo).detailPageUrl
            // A null detailPageUrl makes the click do nothing, including no tracking.
            if (detailPageUrl != null) {
                val b = UriProtector.parse(detailPageUrl).buildUpon()
                val holder = handler.extra as USSESSellerModuleV2VH
                // getBoundItem must return a USSESSellerModuleVO or this cast throws.
                val vo = holder.getBoundItem() as USSESSellerModuleVO
                // linkedMapOf keeps insertion order, so the JSON keys come out in the order they
                // are put below.
                val map = linkedMapOf<String, Any?>()
                val enterParam = holder.pdpViewModel.enterParam
                // Example: with no enterParam or no source_page_type entry the value is "unknown";
                // missing entrance info and selling point become empty strings below.
                map["source_page_type"] = enterParam?.trackParams?.get("source_page_type") ?: "unknown"
                map["enter_from"] = holder.pdpViewModel.getEnterFromInfo()
                map["entrance_info"] = holder.pdpViewModel.getEntranceInfo() ?: ""
                map["product_id"] = holder.pdpViewModel.productId
                map["previous_page"] = "product_detail"
                map["entrance_selling_point"] = holder.getSellingPoint(vo.brandLabels) ?: ""
                val trackParams = JsonMapUtils6.toJson(map)
                // The map is serialized once and appended as a single trackParams query value on
                // the parsed detail URL before routing.
                val schema = b.appendQueryParameter("trackParams", trackParams).build().toString()
                SmartRouter.buildRoute(holder.itemView.context, schema).open()
                holder.pdpViewModel.eventTracker?.sendClickEvent(
                    "shop_badge_metrics", null, null, holder.getMetricsGroup(), null, null, null
                )
            }
        }

        @JvmStatic
        fun onBuyNowClick2(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val layout = handler.target as ButtonGroupLayout
            // A disabled layout tracks unable_to_buy with SKU params and returns; unlike
            // add-to-cart there is no withState call and no stage check.
            if (!layout.isEnabled) {
                val widget = handler.extra as SkuPanelBottomWidgetNew
                widget.trackButtonClick(
                    buttonType = "buy_now",
                    status = "unable_to_buy",
                    params = widget.viewModel.forceRefresh.getTrackParams("c1771.d3669"),
                    skuParams = widget.buildTrackParams(),
                    null
                )
                return
            }
            val widget = handler.extra as SkuPanelBottomWidgetNew
            // An enabled buy-now click always passes the same pair of arguments, whatever the
            // action stage.
            widget.showToastAndRun(AwS545S0100000_18(widget, 2464), AwS545S0100000_18(widget, 2465))
        }

        @JvmStatic
        fun onCartIconClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val cartEntryView = handler.target as CartEntryView
            // The delegate first gets the chance to consume the click; only when it declines is
            // the cart page opened through the cart service, with extra as the Context.
            if (cartEntryView.delegate != null) {
                val delegate = cartEntryView.delegate
                if (delegate == null || !delegate.consumeClick(cartEntryView.cevShoppingCartIconFromXml)) {
                    val service: ICartService = CartServiceHolder.getService()
                    val context = handler.extra as Context
                    // The source falls back to entryText when the delegate gives no schema URL.
                    val source = cartEntryView.delegate?.getSchemaUrl() ?: cartEntryView.entryText
                    val trackParams = cartEntryView.delegate?.getTrackParams()
                    service.openCartPage(
                        context = context,
                        source = source,
                        eventGroupId = cartEntryView.delegate?.source(),
                        vidInfo = trackParams,
                        bundle = null
                    )
                }
            }
            // The onClickListener runs whether or not a delegate exists or consumed the click, so
            // one tap can both open the cart page and call this listener.
            val onClickListener = cartEntryView.onClickListener
            if (onClickListener != null) {
                val isClickFromXml = cartEntryView.cevShoppingCartIconFromXml
                onClickListener.handleClick()
            }
        }

        @JvmStatic
        fun onShopRecommendViewMore(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val vo = handler.target as ShopRecommendVO
            val data = vo.shopRecommendData
            // Without recommendation data or a feed list the click is ignored silently; otherwise
            // the schema comes from the shop promotion first and vo.enterSchema second.
            if (data != null && data.feedList != null) {
                var schema = data.shopPromotion?.promotionSchema
                if (schema == null) schema = vo.enterSchema
                // When both sources are null an error is reported and nothing opens.
                if (schema == null) {
                    ErrorReporter22.reportError("PdpViewModel_sameRecommend schema is null")
                    return
                }
                val holder = handler.extra as PdpShopGridRecommendVH
                // The full item list and the list filtered with a null argument are both forwarded
                // to launchShowcase.
                val allComponents = holder.pdpViewModel.shopGrid.getAllItems()
                val filteredComponents = holder.pdpViewModel.shopGrid.getFilteredItems(null)
                holder.pdpViewModel.launchShowcase(
                    context = holder.itemView.context,
                    shopSchema = schema,
                    shopName = holder.pdpViewModel.productPack?.sellerInfo?.sellerId,
                    rating = holder.pdpViewModel.productPack?.sellerInfo?.rating?.let { FloatParser.parseFloat(it) },
                    resourcePage = "pdp_shop_view_more",
                    bodyContentType = holder.pdpViewModel.bodyContentType,
                    bundleComponents = allComponents,
                    filteredItems = filteredComponents,
                    enterType = "pdp_shop_view_more",
                    navButtonType = NavButtonType.SHOP_RECOMMEND,
                    entraceFromAbout = "c2791.d9360",
                    previousPageName = "product_detail",
                    daInfo = data.shopPromotion?.daInfo
                )
            }
        }

        @JvmStatic
        fun onShopViewMoreClick(handler: ClickHandler2, view: View?) {
            if (view == null) return
            val adapter = handler.target as ShopRecommendAdapter
            // A null recommendation, data or jumpSchema ends the click with nothing opened.
            val promo = adapter.viewModel.shopRecommend?.data?.jumpSchema ?: return
            val holder = handler.extra as BundleCardViewHolder
            // Unlike onShopRecommendViewMore, no grid components or daInfo are passed, and the
            // resource page and enter type use their own values.
            adapter.viewModel.launchShowcase(
                context = holder.itemView.context,
                shopSchema = promo,
                shopName = adapter.viewModel.productPack?.sellerInfo?.sellerId,
                rating = adapter.viewModel.productPack?.sellerInfo?.rating?.let { FloatParser.parseFloat(it) },
                resourcePage = "pdp_shop_view_more_click",
                bodyContentType = adapter.viewModel.bodyContentType,
                enterType = "pdp_shop_view_more_click",
                navButtonType = NavButtonType.SHOP_RECOMMEND,
                entraceFromAbout = "c2791.d9360",
                previousPageName = "product_detail"
            )
        }
    }

}
