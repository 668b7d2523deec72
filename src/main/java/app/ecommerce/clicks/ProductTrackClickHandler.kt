/*
 * Opens the product detail page for a tapped recommendation card and reports the click, for two
 * adapters chosen by kind: 0 for SeaPdpRecommendAdapter with compact view holders, and 1 for
 * PdpRecommendAdapter with full ones. Both branches build the same ordered parameter map from the
 * feed, product id and position, navigate with the product's schema, and then bind a click event
 * and a preview event to the adapter's track node. feed, sourceHolder and viewHolder are cast per
 * kind and must match it. The branches differ in the navigator used, whether preview info reaches
 * it, and the trailing ints given to the tracking callbacks.
 */
package app.ecommerce.clicks

import app.ui.BaseClickListener
import app.ui.BtmInfo
import app.ui.JsonMapUtils6
import app.ui.ListUtils17
import app.ui.PdpCardType2
import app.ui.PdpRecommendAdapter
import app.ui.ProductClickEvent
import app.ui.ProductPreviewEvent
import app.ui.RecommendProductCompactViewHolder
import app.ui.RecommendProductViewHolder
import app.ui.SeaPdpRecommendAdapter
import app.ui.StringBuilderUtils
import app.ui.ViewEventBinder3

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Feed
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.FeedProduct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PdpPreviewInfo

import kotlin.jvm.internal.AwS107S0201000_18
import kotlin.jvm.internal.AwS42S0301000_18

class ProductTrackClickHandler(@JvmField var feed: Any?, @JvmField var sourceHolder: Any?, @JvmField var viewHolder: Any?, @JvmField var productId: String?, @JvmField var position: Int, @JvmField val kind: Int) : BaseClickListener(700L) {
  override fun onThrottledClick(view: View?) {
    when (this.kind) {
      0 -> {
        if (view == null) return
        val feedItem = feed as Feed
        // A missing product or schema ends the click silently, with no navigation and no tracking.
        val product: FeedProduct = feedItem.product ?: return
        val schema: String = product.schema ?: return
        val adapter = sourceHolder as SeaPdpRecommendAdapter
        val itemView: View = (viewHolder as RecommendProductCompactViewHolder).itemView
        // LinkedHashMap keeps the keys in insertion order.
        val params: HashMap<String, Any?> = LinkedHashMap()
        params["product_id"] = productId
        // track_id joins the request id and the 1-based position, so request id r9 at position 2
        // gives r9_3. The builder is obtained and released through StringBuilderUtils.
        params["track_id"] = StringBuilderUtils.release(
          StringBuilderUtils.obtain().append(adapter.trackHelper.requestId).append('_').append(position + 1)
        )
        params["request_id"] = adapter.trackHelper.requestId
        params["rec_params"] = feedItem.extra?.recommendInfo
        val logExtra: String? = product.logExtra
        // product_source is read from the JSON in logExtra. It stays null when logExtra is null or
        // when toMap returns null.
        params["product_source"] = if (logExtra != null) JsonMapUtils6.toMap(logExtra)?.get("product_source") else null
        // imageUrl is the first URL of the first image, or null if either list is missing or
        // yields no first element.
        var imageUrl: String? = null
        val images = product.images
        if (images != null) {
          val image = ListUtils17.firstOrNull(images)
          if (image != null) {
            val urls = image.urls
            if (urls != null) {
              imageUrl = ListUtils17.firstOrNull(urls)
            }
          }
        }
        PdpPreviewInfo(product.title, product.price?.minPrice, imageUrl, productId, 0, false)
        // In this branch the navigator gets only the view, card type, schema and params, without
        // preview info.
        adapter.viewModel.recommendMgr.jumpToPdp(itemView, PdpCardType2.LOWER_PRICE, schema, params)
        // The position goes into the BTM info 0-based, unlike the 1-based position in track_id.
        val eventMap = adapter.viewModel.bcmTracker.buildEventMap(BtmInfo("c6734.d24100", position))
        // The click and preview events are bound after navigation, on the adapter's track node.
        ViewEventBinder3.bind(adapter.trackNode, ProductClickEvent(), AwS42S0301000_18(adapter.trackHelper, feedItem, position, eventMap, 16))
        ViewEventBinder3.bind(adapter.trackNode, ProductPreviewEvent(), AwS107S0201000_18(adapter.trackHelper, feedItem, position, 10))
      }
      1 -> {
        if (view == null) return
        val feedItem = feed as Feed
        val product: FeedProduct = feedItem.product ?: return
        val schema: String = product.schema ?: return
        // Same steps as kind 0, but with PdpRecommendAdapter and RecommendProductViewHolder.
        val adapter = sourceHolder as PdpRecommendAdapter
        val itemView: View = (viewHolder as RecommendProductViewHolder).itemView
        val params: HashMap<String, Any?> = LinkedHashMap()
        params["product_id"] = productId
        params["track_id"] = StringBuilderUtils.release(
          StringBuilderUtils.obtain().append(adapter.trackHelper.requestId).append('_').append(position + 1)
        )
        params["request_id"] = adapter.trackHelper.requestId
        params["rec_params"] = feedItem.extra?.recommendInfo
        val logExtra: String? = product.logExtra
        params["product_source"] = if (logExtra != null) JsonMapUtils6.toMap(logExtra)?.get("product_source") else null
        var imageUrl: String? = null
        val images = product.images
        if (images != null) {
          val image = ListUtils17.firstOrNull(images)
          if (image != null) {
            val urls = image.urls
            if (urls != null) {
              imageUrl = ListUtils17.firstOrNull(urls)
            }
          }
        }
        // Here the navigator also gets preview info built from the title, minimum price, image URL
        // and product id.
        adapter.viewModel.sameRecommend.jumpToPdp(
          itemView, PdpCardType2.LOWER_PRICE, schema, params,
          PdpPreviewInfo(product.title, product.price?.minPrice, imageUrl, productId, 0, false)
        )
        val eventMap = adapter.viewModel.bcmTracker.buildEventMap(BtmInfo("c6734.d24100", position))
        ViewEventBinder3.bind(adapter.trackNode, ProductClickEvent(), AwS42S0301000_18(adapter.trackHelper, feedItem, position, eventMap, 23))
        ViewEventBinder3.bind(adapter.trackNode, ProductPreviewEvent(), AwS107S0201000_18(adapter.trackHelper, feedItem, position, 17))
      }
      else -> {
        // Unknown kinds defer to BaseClickListener.
        super.onThrottledClick(view)
      }
    }
  }
}
