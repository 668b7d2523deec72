/*
 * Handles clicks for two screens, chosen by kind: 0 closes a discount-reminder promotion banner,
 * and 1 adds the selected products of a buy-together bundle to the cart. target and extra are
 * untyped and cast per kind, so a handler built with one kind and the wrong objects throws
 * ClassCastException when clicked. Each branch reports tracking first and then changes UI or cart
 * state. Any other kind falls back to the base listener, and both branches share the 700L passed
 * to BaseClickListener.
 */
package app.ecommerce.clicks

import app.ui.AddToCartEvent
import app.ui.BaseClickListener
import app.ui.BundleItemAction
import app.ui.BundleUpdateEvent
import app.ui.BuyTogetherVO
import app.ui.EntranceInfoBuilder
import app.ui.EventTracker25
import app.ui.JsonMapUtils6
import app.ui.KevaHolder
import app.ui.PageSourceProvider
import app.ui.PdpEnterParamHelper
import app.ui.PromotionBannerView2
import app.ui.SelectionItem2
import app.ui.StateFactory
import app.ui.ViewCollapseAnimation
import app.ui.ViewEventBinder3

import android.view.View
import android.view.animation.Animation

import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.AddItemToCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.cart.repository.dto.BundleAddItemsToCartRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.buytogether.BuyTogetherVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FeedProduct
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommercebase.pagesource.PageSourceInfo

import kotlin.jvm.internal.AwS462S0200000_2
import kotlin.jvm.internal.AwS580S0100000_18

class ClickDebounceHandler(@JvmField var target: Any?, @JvmField var animate: Boolean, @JvmField var extra: Any?, @JvmField val kind: Int) : BaseClickListener(700L) {
  /**
   * The view is only checked for null here; kind 1 also passes it into the cart callback.
   */
  override fun onThrottledClick(view: View?) {
    when (this.kind) {
      0 -> {
        // A null view makes the click do nothing, before any tracking is sent.
        if (view == null) return
        val viewModel = target as OrderSubmitAssemViewModel
        val params = viewModel.getBaseTrackParams(false)
        // Marks the close button as the clicked area in the base track params before the event is
        // reported.
        params["click_area"] = "close"
        EventTracker25.trackEvent("discount_reminder", params, btmParams = viewModel.btmParser.resolveEventMap("c7497.d67977"))
        // Without animation the banner is dismissed at once: the state is set and the dismiss time
        // is stored in milliseconds. With animation only the 300 ms collapse starts here, and
        // neither the state change nor the timestamp is written on that path.
        if (!this.animate) {
          viewModel.setState(StateFactory.getState(283))
          KevaHolder.getKeva().storeLong("promotion_banner_dismiss_timestamp", System.currentTimeMillis())
          return
        }
        // extra must be the banner view that is collapsed.
        val animation: Animation = ViewCollapseAnimation(extra as PromotionBannerView2)
        animation.setDuration(300L)
        (extra as PromotionBannerView2).startAnimation(animation)
      }
      1 -> {
        if (view == null) return
        val viewHolder = target as BuyTogetherVH
        // The cart submission and the per-item reporting run only when animate is false. When
        // animate is true, the click only binds the bundle update event at the end.
        if (!this.animate) {
          viewHolder.coordinator.trackClick(viewHolder, "add_to_cart_button")
          val type: Int = PdpEnterParamHelper.resolveType(viewHolder.pdpViewModel.boardsAbility)
          val chainKey: String? = viewHolder.pdpViewModel.boardsAbility?.chainKey
          val enterFrom: String? = EntranceInfoBuilder.build(null, viewHolder.itemView, viewHolder.pdpViewModel.boardsAbility?.trackParams)
          val authorId: String? = viewHolder.pdpViewModel.boardsAbility?.trackParams?.get("author_id")?.toString()
          // One cart request per selected product of the bundle
          val requests: ArrayList<AddItemToCartRequest> = ArrayList()
          // bundleData supplies the products and their selection state. If feeds or selection is
          // null, the request list stays empty.
          val bundle = viewHolder.bundleData as BuyTogetherVO
          val feeds: List<Feed>? = bundle.feeds
          if (feeds != null) {
            for (feed in feeds) {
              val product: FeedProduct? = feed.product
              val productId: String? = product?.id
              val selectionItem: SelectionItem2? = bundle.selection?.feedStates?.get(productId)
              // A product with no entry in feedStates counts as unselected.
              val selected: Boolean = selectionItem?.selected ?: false
              // The SKU is the product's first SKU whose skuId equals the selected one. If none
              // matches, warehouseId is sent as null.
              val sku: SkuItem? = product?.skus?.firstOrNull { it.skuId == selectionItem?.skuId }
              if (selected && product != null) {
                val sellerId: String? = product.seller?.sellerId
                val warehouseId: String? = sku?.warehouseId
                val sourceInfo: String? = viewHolder.pdpViewModel.boardsAbility?.sourceInfo
                val pageSource: PageSourceInfo? = PageSourceProvider.getPageSource()
                // The page source is serialised to JSON again for each selected product, and is
                // null when no page source is available.
                val pageSourceJson: String? = if (pageSource != null) JsonMapUtils6.toJson(pageSource) else null
                val btm: String? = viewHolder.pdpViewModel.btmParser.btmHelper.buildBtmString("c5597.d2180", null)
                requests.add(
                  AddItemToCartRequest(
                    sellerId, warehouseId, productId, selectionItem?.skuId, selectionItem?.quantity, chainKey, enterFrom, type, authorId, null,
                    sourceInfo, null, null, null, pageSourceJson, 12, false, btm, null, null, null, null, null, null, null,
                    null, null
                  )
                )
              }
            }
          }
          // All per-product requests go into one bundle request, which is sent even when the list
          // is empty. For example, three feeds with two selected give two entries.
          val request = BundleAddItemsToCartRequest(requests, null, 1, 12)
          // The callback is built from the view holder and the clicked view.
          viewHolder.pdpViewModel.cartHelper.bundleAddToCart(viewHolder.itemView, request, AwS462S0200000_2(viewHolder, view, 7))
          // Report the click for every selected product with its position in the feed list
          val coordinator = viewHolder.coordinator
          val eventMap = viewHolder.pdpViewModel.btmParser.resolveEventMap("c5597.d2180")
          val feedStates = bundle.selection?.feedStates
          if (feedStates != null) {
            // Walks the selection keys rather than the feeds, so events follow the map's iteration
            // order.
            for (key in feedStates.keys) {
              val selectionItem: SelectionItem2? = feedStates[key]
              if (selectionItem != null && selectionItem.selected) {
                // Keys are matched against Feed.id. A key with no matching feed gives a null feed
                // and index -1, and the event is still bound.
                val feed: Feed? = bundle.feeds?.firstOrNull { it.id == key }
                val index: Int = bundle.feeds?.indexOfFirst { it.id == key } ?: -1
                ViewEventBinder3.bind(viewHolder, AddToCartEvent(), BundleItemAction(coordinator, feed, index, key, selectionItem, eventMap))
              }
            }
          }
        }
        // Runs on both animate paths. extra must be a BuyTogetherVO, and it is separate from the
        // viewHolder.bundleData read above.
        ViewEventBinder3.bind(viewHolder, BundleUpdateEvent(), AwS580S0100000_18(extra as BuyTogetherVO, 3))
      }
      else -> {
        // Unknown kinds defer to BaseClickListener.
        super.onThrottledClick(view)
      }
    }
  }
}
