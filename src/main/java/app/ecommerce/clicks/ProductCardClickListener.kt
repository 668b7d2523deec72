/*
 * Sends each click to one of eleven actions, chosen by clickType. The actions are: opening or
 * playing media for a promo state or header pager, tracking a goods-card click and opening a shop
 * recommendation, passing an order and SKU choice to a five-argument callback, or routing a
 * buy-together item to its SKU page. p1 is the one Int field: the media and goods-card handlers
 * use it as a media index or item position, and the rest pass it through. p0, p2 and p3 are
 * untyped, and each handler casts them to what it needs, so the caller must supply types that
 * match clickType.
 */
package app.ecommerce.clicks

import app.ui.ActionMarker3
import app.ui.ActionSource
import app.ui.AddonOrder2
import app.ui.BaseClickListener
import app.ui.BuyTogetherFeedState
import app.ui.FiveArgCallback
import app.ui.HeaderPagerAdapter2
import app.ui.JsonMapUtils6
import app.ui.ListUtils17
import app.ui.PdpPlaceholderViewHolder
import app.ui.PlayerState2
import app.ui.ProductSelectController
import app.ui.PromoState
import app.ui.SchemaRouter
import app.ui.SkuInfoVO
import app.ui.StringBuilderUtils
import app.ui.TrackingAction
import app.ui.ValueBox
import app.ui.ViewEventBinder3
import app.ui.ViewIdResolver
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.tiktok.lite.R
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.OrderTrackingLambda
import kotlin.jvm.internal.SkuSelectLambda

open class ProductCardClickListener(
    @JvmField var p0: Any?,
    @JvmField var p1: Int,
    @JvmField var p2: Any?,
    @JvmField var p3: Any?,
    @JvmField val clickType: Int) : BaseClickListener(700L) {
    private fun openMediaGallery(view: View?) {
        if (view == null) return
        val dispatcher = p0 as PromoState
        val media = ListUtils17.getOrNull(p1, dispatcher.mediaItems) as MediaItem?
        val media2 = media?.getMediaFeatureOrDefault()
        // Only an item whose feature says it cannot show in the gallery stops the click; a null
        // item or feature still opens the gallery.
        if (media2 != null && !media2.canShowInGallery) return
        dispatcher.togglePictureInPicture()
        // the context is read but not passed on
        (p2 as ValueBox<View>).element.context
        (p0 as PromoState).showGalleryDialog(p1, p3 as ViewGroup)
    }
    private fun toggleVideoPlayback(view: View?) {
        if (view == null) return
        val dispatcher = p0 as PromoState
        dispatcher.togglePictureInPicture()
        // A player that is not playing, with preloading on, is started or resumed instead of
        // opening the gallery; a playing player, or preloading off, opens the gallery.
        if (!dispatcher.player.isPlaying() && dispatcher.preloadEnabled) {
            (dispatcher.viewerCallback as ((Int, String) -> Any?)?)?.invoke(p1, "video_play")
            val player = (p0 as PromoState).player
            // An idle player needs startPlayback; any other state is resumed.
            if (player.playerState == PlayerState2.PLAYER_IDLE) {
                player.startPlayback()
                return
            }
            player.resume()
            return
        }
        // the context is read but not passed on
        (p2 as View).context
        (p0 as PromoState).showGalleryDialog(p1, p3 as ViewGroup)
    }
    private fun trackGoodsCardClick(view: View?) {
        if (view == null) return
        val parentSection = p0 as PdpPlaceholderViewHolder
        val couponCtrl = parentSection.parentSection.couponController
        val feedEvents = p2 as Feed
        ViewEventBinder3.dispatchForView(
            parentSection.itemView,
            TrackingAction(),
            OrderTrackingLambda(p1, parentSection, feedEvents, p3 as Map<String, Any?>?, 11))
        // The title is read at click time from the R.id.ra6 text view inside the item view.
        val feedTitle = parentSection.itemView.findViewById<AppCompatTextView>(R.id.ra6).text.toString()
        val sameRecommend = parentSection.parentSection.sameRecommend
        // enterFrom joins pageSource and the one-based position: pageSource "pdp" with p1 = 2
        // gives "pdp_3". imageUrl joins the first image's urls, and is null when there is no
        // product, no images or no urls.
        sameRecommend.openShopRecommend(
            view = parentSection.itemView,
            feed = feedEvents,
            enterFrom = StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append(parentSection.pageSource).append('_').append(p1 + 1)),
            enterMethod = parentSection.pageSource,
            bcmParams = p3 as Map<String, Any?>?,
            fragment = parentSection.fragment,
            position = p1,
            title = feedTitle,
            schema = feedEvents.product?.schema,
            productId = feedEvents.product?.id,
            imageUrl = (feedEvents.product?.images?.let { ListUtils17.getOrNull(0, it) } as Image?)?.urls?.let(ListUtils17::joinUrls),
            standardBcmParam = feedEvents.product?.standardEvent,
            type = "horizontal_goods_card")
    }
    /**
     * Handlers 3 to 7 are identical. Each calls p0 with false, the p2 order, the p3 SKU info,
     * ActionSource.OTHER and p1.
     */
    private fun dispatchOtherAction3(view: View?) {
        if (view == null) return
        (p0 as FiveArgCallback).invoke(false, p2 as AddonOrder2?, p3 as SkuInfoVO?, ActionSource.OTHER, p1)
    }
    private fun dispatchOtherAction4(view: View?) {
        if (view == null) return
        (p0 as FiveArgCallback).invoke(false, p2 as AddonOrder2?, p3 as SkuInfoVO?, ActionSource.OTHER, p1)
    }
    private fun dispatchOtherAction5(view: View?) {
        if (view == null) return
        (p0 as FiveArgCallback).invoke(false, p2 as AddonOrder2?, p3 as SkuInfoVO?, ActionSource.OTHER, p1)
    }
    private fun dispatchOtherAction6(view: View?) {
        if (view == null) return
        (p0 as FiveArgCallback).invoke(false, p2 as AddonOrder2?, p3 as SkuInfoVO?, ActionSource.OTHER, p1)
    }
    private fun dispatchOtherAction7(view: View?) {
        if (view == null) return
        (p0 as FiveArgCallback).invoke(false, p2 as AddonOrder2?, p3 as SkuInfoVO?, ActionSource.OTHER, p1)
    }
    private fun openMediaItemWithTrack(view: View?) {
        if (view == null) return
        val listAdapter = p0 as HeaderPagerAdapter2
        // The category picks a tracking key: size_guide and spu_image map to fixed keys, and any
        // other category or a missing item passes null to resolveTrackParams.
        val clickedItem = ListUtils17.getOrNull(p1, listAdapter.mediaItems) as MediaItem?
        val betterSku = when (clickedItem?.category) {
            "size_guide" -> "c54417.d8413_i"
            "spu_image" -> "c54417.d11256_i"
            else -> null
        }
        (p0 as HeaderPagerAdapter2).bindItem(
            p1,
            (p2 as ValueBox<View>).element.context,
            p3 as ViewGroup,
            (p0 as HeaderPagerAdapter2).resolveTrackParams(p1, betterSku))
    }
    private fun toggleMediaPlayback(view: View?) {
        if (view == null) return
        val listAdapter = p0 as HeaderPagerAdapter2
        // Same play-or-resume rule as toggleVideoPlayback. Otherwise, the item is bound with one
        // fixed tracking key rather than a key derived from category.
        if (!listAdapter.player.isPlaying() && listAdapter.preloadEnabled) {
            listAdapter.viewerCallback?.invoke(p1, "video_play")
            val player = (p0 as HeaderPagerAdapter2).player
            if (player.playerState == PlayerState2.PLAYER_IDLE) {
                player.startPlayback()
                return
            }
            player.resume()
            return
        }
        (p0 as HeaderPagerAdapter2).bindItem(
            p1,
            (p2 as View).context,
            p3 as ViewGroup,
            (p0 as HeaderPagerAdapter2).resolveTrackParams(p1, "c54417.d93546_i"))
    }
    private fun openBuyTogetherSku(view: View?) {
        if (view == null) return
        val dispatcher = p0 as Feed
        val product = dispatcher.product
        val controller = p2 as ProductSelectController
        if (product != null) {
            val vm = controller.pdpViewModel
            val skuSchema = p3 as BuyTogetherFeedState?
            val selectedIds = skuSchema?.skuIds
            // With no feed state, no SKU ids are sent and the quantity defaults to 1.
            val qty = skuSchema?.quantity ?: 1
            val schemaString = product.skuSchema
            if (schemaString != null) {
                // The track params are copied, so product_id and source_page_type go only into
                // this route, not into the view model's map.
                var trackParamsCopy: HashMap<String, Any?>? = null
                vm.enterParam?.trackParams?.let { source ->
                    trackParamsCopy = HashMap<String, Any?>(source)
                    trackParamsCopy!!["product_id"] = product.id
                    trackParamsCopy!!["source_page_type"] = "buy_together"
                }
                val context = controller.itemView.context
                // The insertion order is trackParams (if any), need_request "true",
                // checked_spec_ids as the JSON of the ids, then quantity as text. For example, qty
                // 2 becomes "2".
                val routeParams = run {
                    val it = LinkedHashMap<String, Any?>()
                    trackParamsCopy?.let { params -> it["trackParams"] = params }
                    it["need_request"] = "true"
                    selectedIds?.let { ids ->
                        val jsonIds = JsonMapUtils6.toJson(ids)
                        // If conversion yields null, checked_spec_ids is left out.
                        if (jsonIds != null) {
                            it["checked_spec_ids"] = jsonIds
                        }
                    }
                    it["quantity"] = qty.toString()
                    it
                }
                // The route is bound to the controller's fragment before open is called.
                val route = SchemaRouter.buildRoute(context, schemaString, routeParams, false)
                ViewIdResolver.bindRoute(route, controller.fragment)
                route.open()
            }
            // The event is tracked whenever a product exists, even if it has no skuSchema and no
            // route opens.
            controller.buyTogetherCoordinator.trackEvent(controller.fragment, "together_sku_select")
        }
        // This dispatch runs even when the feed has no product. It passes the state's selected
        // flag (false with no state) and p1.
        ViewEventBinder3.dispatch(
            controller.fragment,
            ActionMarker3(),
            SkuSelectLambda(
                "together_sku_select",
                (p3 as BuyTogetherFeedState?)?.selected ?: false,
                p1,
                0
            )
        )
    }

    final override fun onThrottledClick(view: View?) = when (clickType) {
        0 -> openMediaGallery(view)
        1 -> toggleVideoPlayback(view)
        2 -> trackGoodsCardClick(view)
        3 -> dispatchOtherAction3(view)
        4 -> dispatchOtherAction4(view)
        5 -> dispatchOtherAction5(view)
        6 -> dispatchOtherAction6(view)
        7 -> dispatchOtherAction7(view)
        8 -> openMediaItemWithTrack(view)
        9 -> toggleMediaPlayback(view)
        10 -> openBuyTogetherSku(view)
        else -> super.onThrottledClick(view)
    }
}
