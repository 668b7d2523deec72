/*
 * Builds the review section of a product page as a flat list of view items, and binds item lists
 * into a flow layout. buildReviewItems appends items in this order: an optional header
 * placeholder, a title, filters or spacing, gallery and review rows arranged by
 * ReviewGalleryConfig, then a shop review title. The branch taken sets the spacer heights.
 * bindViews reuses, creates and hides child views to match a list. The last helpers resolve the
 * review page template and move track params into a cache.
 */
package app.ui

import android.view.View

import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.review.onereview.ReviewItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShopReviewEntry

object ReviewListBuilder {


    /**
     * Appends to listData in place and keeps its existing entries. The gallery flags are read
     * again at each check rather than once.
     */
    fun buildReviewItems(
        listData: MutableList<Any>,
        servicePlaceHolder: SpanItem,
        productDetailReview: ProductDetailReview?,
        shopReviewEntry: ShopReviewEntry?,
        withHeaderPlaceHolder: Boolean
    ) {
        val reviewCount = productDetailReview?.reviewCount
        // No review object, or a null or non-positive count, still adds a title built from
        // whatever fields exist, followed by a 20 spacer.
        if (productDetailReview == null || reviewCount == null || reviewCount <= 0) {
            if (withHeaderPlaceHolder) listData.add(servicePlaceHolder)
            listData.add(
                PdpReviewTitleVO(
                    productDetailReview?.rating,
                    productDetailReview?.reviewCount,
                    productDetailReview?.reviewFilters,
                    productDetailReview?.reviewCountStr,
                    reviewAspectPercentageCards = productDetailReview?.reviewAspectPercentageCards,
                    reviewAspectScores = productDetailReview,
                    ratingPolicyPageSchema = productDetailReview?.ratingPolicyPageSchema
                )
            )
            listData.add(SpanItem(20f))
        } else {
            if (withHeaderPlaceHolder) listData.add(servicePlaceHolder)
            listData.add(
                PdpReviewTitleVO(
                    productDetailReview.rating,
                    productDetailReview.reviewCount,
                    productDetailReview.reviewFilters,
                    productDetailReview.reviewCountStr,
                    reviewAspectPercentageCards = productDetailReview.reviewAspectPercentageCards,
                    reviewAspectScores = productDetailReview,
                    ratingPolicyPageSchema = productDetailReview.ratingPolicyPageSchema

                )
            )
            // With filters, a 16 spacer and the filter brick follow the title. Without them, a 14
            // spacer is added only when UI optimize is off.
            if (!productDetailReview.reviewFilters.isNullOrEmpty() && productDetailReview.reviewFilters!!.size > 0) {
                listData.add(SpanItem(16f))
                listData.add(
                    ReviewFilterBrick(filters = productDetailReview.reviewFilters)
                )
            } else {
                if (!ReviewGalleryConfig.isUiOptimizeEnabled()) {
                    listData.add(SpanItem(14f))
                }
            }
            // 布局交换
            // position = 0 图评放在评论列表上方
            if (ReviewGalleryConfig.isUiOptimizeEnabled()
                && ReviewGalleryConfig.getConfigModel()?.galleryPosition == 0
                && (productDetailReview.galleryReview != null)
                && (productDetailReview.galleryReview?.mediaReviewItems?.size ?: 0) > 0
            ) {
                // Reached only when UI optimize is on, the position is 0 and at least one media
                // item exists. The gallery then gets a 12 spacer above it.
                listData.add(SpanItem(12f))
                listData.add(
                    GalleryReviewBrick(
                        galleryReview = productDetailReview.galleryReview
                    )
                )
            }
            // True only when UI optimize is on, the position is 1 and the gallery is non-empty. It
            // moves the gallery after the review rows and forces the thumbnail height to 6.
            val isUIExchange = ReviewGalleryConfig.isUiOptimizeEnabled()
                    && ReviewGalleryConfig.getConfigModel()?.galleryPosition == 1
                    && (productDetailReview.galleryReview?.mediaReviewItems?.size ?: 0) > 0
            // position = 1 图评放在评论列表下方
            productDetailReview.reviewItems?.let {
                if (ReviewGalleryConfig.isUiOptimizeEnabled() && it.isNotEmpty()) {
                    listData.add(SpanItem(height = 10f))
                }
                // Thumbnail height is 6 when exchanged or when reviewMediaThumbnailOptimize is 1,
                // and 8 otherwise. For example, position 0 with the thumbnail flag at 0 gives 8.
                val normalImgHeight = if (isUIExchange) {
                    6
                } else {
                    val config = ReviewGalleryConfig.getConfigModel()
                    if (config?.reviewMediaThumbnailOptimize == 1) {
                        6
                    } else {
                        8
                    }
                }
                val dimensionNormal = normalImgHeight.dimension()

                // Each row gets its index, the total count from sizeOf() and the single converted
                // height computed above.
                it.forEachIndexed { index, item ->
                    listData.add(
                            ReviewItemVO(
                                    item = item,
                                    isServiceRightSummary = false,
                            index = index,
                            totalSize = productDetailReview.reviewItems.sizeOf(),
                            reviewImgHeight = dimensionNormal
                        )
                    )
                }
            }
            if (isUIExchange) {
                listData.add(SpanItem(height = 16f))
                listData.add(
                    GalleryReviewBrick(
                        galleryReview = productDetailReview.galleryReview
                    )
                )
            }
            if (ReviewGalleryConfig.isUiOptimizeEnabled()) {
                listData.add(SpanItem(height = 16f))
            }
        }
        // Runs after either branch and adds the shop title only for a positive count. A null or 0
        // count adds nothing.
        if (shopReviewEntry != null && shopReviewEntry.reviewCount != null && shopReviewEntry.reviewCount > 0) {
            listData.add(
                PdpShopReviewTitleVO(
                    true,
                    shopReviewEntry.reviewCount,
                    shopReviewEntry.reviewCountStr,
                    shopReviewEntry.reviewFilters
                )
            )
        }
    }

    /**
     * Visibility is set first from whether the list is empty. Binding then runs only when listData
     * is non-null and differs from the container's tag.
     */
    fun bindViews(
        container: TagFlowLayout,
        listData: List<Any>?,
        createView: (data: Any?) -> View,
        onBindView: ItemViewBinder
    ) {
        container.setVisibility(
            if (listData.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
        if (container.tag != listData && listData != null) {
            listData.forEachIndexed { index, data ->
                val view = container.getChildAt(index)
                // Indexes are visited in ascending order, so a view added at the end for a missing
                // child lands at this same index.
                if (view == null) {
                    createView(data).apply {
                        container.addView(this)
                        onBindView.invoke(this, data, index)
                    }
                } else {
                    view.setVisibility(View.VISIBLE)
                    onBindView.invoke(view, data, index)
                }
            }
            if (container.childCount > listData.size) {
                for (index in listData.size until container.childCount) {
                    container.getChildAt(index).setVisibility(View.GONE)
                }
            }
            return
        }
        container.tag = listData
    }

    /**
     * 获取评价模版
     */
    fun productReviewTemplate() = PageTemplateResolver.resolveTemplate(
        BizConfigId.TTS,
        "product_review"
    )

    /**
     * 将 track_params 存入缓存，参数中只保留缓存的 key
     */
    fun reportTrackParams(extra: HashMap<String, Any?>) {
        // Returns early, leaving extra untouched, unless the settings provider returns 1 for this
        // lookup.
        if (SettingsManager2.getPrimaryProvider().getIntValue(
                31744, 1, "ec_report_track_params", true
            ) != 1
        ) return
        var property = extra.remove("track_params")
        property?.let {
            // Numbers, strings and chars are stored via toString, and anything else is serialized
            // to JSON.
            val value = if (it is Number || it is String || it is Char) {
                it.toString()
            } else {
                JsonMapUtils.toJson(it)
            }
            // The key is the prefix plus the current epoch milliseconds, for example
            // track_params_1000 at 1000 ms. It is stored under the product_review_gallery group
            // and replaces the raw params in extra.
            val key = "track_params_${System.currentTimeMillis()}"
            EcomCacheManager.setCachedValue("product_review_gallery", key, value)
            extra["track_params_key"] = key
        }
    }
}
