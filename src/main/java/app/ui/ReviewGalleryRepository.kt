/*
 * Builds lists of review media gallery items for a product or a shop, either from a JSON snapshot
 * returned by EcomCacheManager or from a paged network request. Both load methods read that
 * snapshot at most once per repository instance, guarded by requested. Otherwise they fall back to
 * a RequestExecutor built over a loader combined with its paired store, and init binds those same
 * pairs. Every parsed or fetched review passes through appendGalleryItems, which turns each media
 * entry into one gallery item and uses the shared pendingCount and foundTarget fields to report
 * the target review's position to progressListener. Results come back as a DataStream of the items
 * paired with paging parameters.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductDetailReview
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.ReviewApi
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.GalleryLRUCacheInfo
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.PlatformLinkInfo
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewCardUI
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewMedia
import com.ss.android.ugc.aweme.ecommerce.base.review.viewobject.ReviewItem
import java.lang.reflect.Type
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ReviewGalleryRepository : CombinerBase() {
    /**
     * Product review source; loadProductReviewGallery combines it with productCacheStore for
     * network pages.
     */
    val reviewLoader = ReviewLoader()
    val reviewExtraLoader = ReviewExtraLoader()
    /**
     * Shop review source; loadShopReviewGallery combines it with shopCacheStore.
     */
    val shopReviewCache = ShopReviewLoader()
    val shopReviewCacheKey = ShopReviewPageLoader()

    val productCacheStore = ReviewDataCache()
    val shopCacheStore = ShopReviewDataCache()

    val translationCache = ResponseCache2()

    /**
     * Bound to reviewExtraLoader in init; neither load method in this class reads it.
     */
    val productCacheEntry = DiggUpdaterA()
    val shopCacheEntry = DiggUpdaterB()

    /**
     * Becomes true on the first load call with a non-blank id, whichever method makes it, so only
     * that first call can be answered from the cached JSON and every later call goes to the
     * network.
     */
    var requested: Boolean = false

    /**
     * Binds each loader to the store or updater it feeds; the two pairs used by the load methods
     * are reviewLoader with productCacheStore and shopReviewCache with shopCacheStore.
     */
    init {
        CacheBinder.connectSources(this, reviewLoader, productCacheStore)
        CacheBinder.connectSources(this, shopReviewCache, shopCacheStore)
        CacheBinder.connectSources(this, reviewExtraLoader, productCacheEntry)
        CacheBinder.connectSources(this, shopReviewCacheKey, shopCacheEntry)
    }

    /**
     * Appends one ReviewImageItem2 per media entry of the review to galleryList, in order, and
     * every item shares one ReviewInfo. A review with no media adds nothing but still leaves
     * pendingCount and foundTarget as they were.
     */
    fun appendGalleryItems(
        review: ReviewItemStruct,
        galleryList: MutableList<ReviewImageItem2>,
        reviewId: String?,
        stepNumber: Int?,
        reviewCardUI: ReviewCardUI?,
        platformInfo: PlatformLinkInfo?,
        translationState: TranslationState3?
    ) {
        // sellerName is kept only for a platform product whose bizType is null or not 0; with null
        // platformInfo, as in both shop paths, it is always null.
        ReviewInfo(
            reviewId = review.review?.reviewId,
            rating = review.review?.rating,
            specification = review.specification,
            diggCount = review.diggCount,
            isDigged = review.isDigged,
            user = review.user,
            text = review.review?.text,
            skuId = review.skuId,
            isOwner = review.isOwner ?: false,
            reviewTimeStamp = review.review?.reviewTimeStamp,
            isAnonymous = review.isAnonymous ?: false,
            hasOriginText = review.review?.hasOriginText,
            reviewTimestampFmt = review.review?.reviewTimestampFmt,
            reviewSourceName = review.reviewSourceName,
            reviewSourceType = review.reviewSourceType,
            reviewLink = review.reviewLink,
            aspectContent = review.review?.reviewAspectItems?.firstOrNull()?.answer?.optionText,
            aspectItem = review.review?.reviewAspectItems?.firstOrNull(),
            reviewTitle = review.review?.reviewTitle,
            isLocal = review.isLocal,
            country = review.review?.reviewCountry,
            reviewCardUI = reviewCardUI,
            translationState3 = translationState,
            showTranslationIcon = review.translation?.showIcon ?: false,
            translationLabel = review.translation?.translationLabel,
            incentiveName = review.reviewIncentiveName,
            reviewSourceInfo = review.reviewSourceInfo,
            sellerName = if (platformInfo != null && platformInfo.isPlatformProduct && (platformInfo.bizType == null || platformInfo.bizType != 0)) review.sellerName else null
        ).let { reviewInfo ->
            val allMedia = mutableListOf<ReviewMedia>()
            // The review's own media come first, followed by the media of its appended review.
            review.review?.media?.let(allMedia::addAll)
            review.review?.appendReview?.media?.let(allMedia::addAll)
            allMedia.forEach { media ->
                ReviewImageItem2(media, reviewInfo).apply {
                    // Counts the media items in front of the target review and reports the target's position once
                    if (foundTarget || reviewId == null || stepNumber == null) return@apply
                    // Example: stepNumber 5, and a review with 3 media precedes the target review,
                    // which has 2. The first 3 items raise pendingCount to 3. The target's first
                    // item sets foundTarget, and pendingCount becomes 8, so the listener receives
                    // 8 and the count resets to 0. The target's second item is skipped. Nothing in
                    // this class resets foundTarget, so a repository reports at most once. If the
                    // target is never found, the count keeps growing across calls.
                    if (review.review?.reviewId != reviewId) pendingCount++ else {
                        foundTarget = true
                        pendingCount += stepNumber
                        progressListener?.invoke(pendingCount)
                        pendingCount = 0
                    }
                }.also(galleryList::add)
            }
        }
    }

    /**
     * Receives the count of media items before the target plus stepNumber; when it is null, the
     * target is still marked found but nothing is told.
     */
    var progressListener: ((Int) -> Unit)? = null
    var pendingCount = 0

    var foundTarget = false

    /**
     * Needed for typeOf and javaType, which are used when GsonSettings asks for Kotlin-derived
     * types.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun loadProductReviewGallery(
        request: ReviewApi.ReviewRequest,
        reviewId: String?,
        stepNumber: Int?,
        productId: String,
        stepOffset: Int,
        stepFlag: Boolean,
        reviewGalleryType: Int?
    ): DataStream<Pair<List<ReviewImageItem2>, ListParams2>> {
        // A blank productId skips the cache entirely and goes straight to the network request.
        if (TextChecks.hasContent(productId) && !requested) {
            requested = true
            val galleryList: MutableList<ReviewImageItem2> = ArrayList()
            val productDetailReviewJson = EcomCacheManager.getCachedValue("product_review_gallery", productId)
            // The PDP gallery type stores a whole ProductDetailReview, whose top-level A/B card UI
            // and platform link apply to every review. Any other type stores an array of review
            // cells, each carrying its own.
            if (reviewGalleryType != null && reviewGalleryType == ReviewGalleryType.PDP_REVIEW_GALLERY.type) {
                val productDetailReview: ProductDetailReview? = try {
                    val gson = GsonProvider.get()
                    val settings = GsonSettings.current()
                    // Both branches describe the same target type; the setting only chooses how
                    // the Type object is built.
                    val type: Type = if (settings != null && settings.useKotlinTypes) {
                        typeOf<ProductDetailReview>().javaType
                    } else {
                        object : TypeToken<ProductDetailReview>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, productDetailReviewJson, type)
                    // A parse result of any other type becomes null through the safe cast, and
                    // then no items are added.
                    parsed as? ProductDetailReview
                } catch (e: s) {
                    null
                }
                if (productDetailReview != null) {
                    productDetailReview.reviewItems?.forEach { reviewItem ->
                        appendGalleryItems(
                            review = reviewItem,
                            galleryList = galleryList,
                            reviewId = reviewId,
                            stepNumber = stepNumber,
                            reviewCardUI = productDetailReview.reviewABTest,
                            platformInfo = productDetailReview.platformLinkInfo,
                            translationState = null
                        )
                    }
                }
            } else {
                // In this path each cell supplies its own translation state, derived from its
                // translationType.
                val reviewCellStructs: Array<ReviewItem.ReviewCellVO>? = try {
                    val gson = GsonProvider.get()
                    val settings = GsonSettings.current()
                    val type: Type = if (settings != null && settings.useKotlinTypes) {
                        typeOf<Array<ReviewItem.ReviewCellVO>>().javaType
                    } else {
                        object : TypeToken<Array<ReviewItem.ReviewCellVO>>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, productDetailReviewJson, type)
                    parsed as? Array<ReviewItem.ReviewCellVO>
                } catch (e: s) {
                    null
                }
                reviewCellStructs?.forEach { reviewStruct ->
                    val translationState = TranslationState3.fromType(reviewStruct.struct.translation?.translationType)
                    appendGalleryItems(
                        review = reviewStruct.struct,
                        galleryList = galleryList,
                        reviewId = reviewId,
                        stepNumber = stepNumber,
                        reviewCardUI = reviewStruct.reviewABTest,
                        platformInfo = reviewStruct.platformLinkInfo,
                        translationState = translationState
                    )
                }
            }
            // An empty result, from a missing, unparsable or media-free snapshot, falls through to
            // a network request with the same request object. The flag is already set, so that
            // cache is not tried again.
            if (galleryList.isNotEmpty()) {
                // Paging for cached data comes from the caller's stepFlag and stepOffset, not from
                // the snapshot.
                return DataStream.of(Pair<List<ReviewImageItem2>, ListParams2>(galleryList, ListParams2(stepFlag, stepOffset)))
            }
        }
        // Each response page is mapped to fresh items. pendingCount and foundTarget still carry
        // over from earlier pages and from any cache pass.
        return RequestExecutor({ it }, SourceCombiner.combine(reviewLoader, productCacheStore))
            .request(request)
            .map { response ->
                val pageItems: MutableList<ReviewImageItem2> = ArrayList()
                response.reviewItems?.forEach { reviewItem ->
                    appendGalleryItems(
                        review = reviewItem,
                        galleryList = pageItems,
                        reviewId = reviewId,
                        stepNumber = stepNumber,
                        reviewCardUI = response.reviewABTest,
                        platformInfo = response.platformLinkInfo,
                        translationState = TranslationState3.fromType(reviewItem.translation?.translationType)
                    )
                }
                // A null hasMore counts as no more pages, and a null cursor becomes 0.
                Pair<List<ReviewImageItem2>, ListParams2>(pageItems, ListParams2(response.hasMore == true, response.cursor ?: 0))
            }
    }


    @OptIn(ExperimentalStdlibApi::class)
    fun loadShopReviewGallery(
        request: ReviewApi.ListShopReviewRequest,
        reviewId: String?,
        stepNumber: Int?,
        shopId: String,
        stepOffset: Int,
        stepFlag: Boolean,
        reviewGalleryType: Int?
    ): DataStream<Pair<List<ReviewImageItem2>, ListParams2>> {
        // Unlike the product path, the snapshot is looked up before the shopId check, under the
        // same key name as product galleries, with shopId as the id.
        val shopReviewJson = EcomCacheManager.getCachedValue("product_review_gallery", shopId)
        if (TextChecks.hasContent(shopId) && !requested) {
            requested = true
            val galleryList: MutableList<ReviewImageItem2> = ArrayList()
            // The shop-tab gallery type stores a GalleryLRUCacheInfo; any other type stores an
            // array of review cells.
            if (reviewGalleryType != null && reviewGalleryType == ReviewGalleryType.SHOP_TAB_REVIEW_GALLERY.type) {
                val galleryLRUCacheInfo: GalleryLRUCacheInfo? = try {
                    val gson = GsonProvider.get()
                    val settings = GsonSettings.current()
                    val type: Type = if (settings != null && settings.useKotlinTypes) {
                        typeOf<GalleryLRUCacheInfo>().javaType
                    } else {
                        object : TypeToken<GalleryLRUCacheInfo>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, shopReviewJson, type)
                    parsed as? GalleryLRUCacheInfo
                } catch (e: s) {
                    null
                }
                // Entries without a reviewItemStruct are skipped. All others share the snapshot's
                // reviewCardUIAb and have no platform info or translation state.
                galleryLRUCacheInfo?.reviewItem?.forEach {
                    it.reviewItemStruct?.let { shopReviewItemStruct ->
                        appendGalleryItems(
                            review = shopReviewItemStruct,
                            galleryList = galleryList,
                            reviewId = reviewId,
                            stepNumber = stepNumber,
                            reviewCardUI = galleryLRUCacheInfo.reviewCardUIAb,
                            platformInfo = null,
                            translationState = null
                        )
                    }
                }
            } else {
                val reviewCellStructs: Array<ReviewItem.ReviewCellVO>? = try {
                    val gson = GsonProvider.get()
                    val settings = GsonSettings.current()
                    val type: Type = if (settings != null && settings.useKotlinTypes) {
                        typeOf<Array<ReviewItem.ReviewCellVO>>().javaType
                    } else {
                        object : TypeToken<Array<ReviewItem.ReviewCellVO>>() {}.type
                    }
                    val parsed: Any? = GsonProtectorUtils.fromJson(gson, shopReviewJson, type)
                    parsed as? Array<ReviewItem.ReviewCellVO>
                } catch (e: s) {
                    null
                }
                // Unlike the product path, cells here get no translation state.
                reviewCellStructs?.forEach {
                    appendGalleryItems(
                        review = it.struct,
                        galleryList = galleryList,
                        reviewId = reviewId,
                        stepNumber = stepNumber,
                        reviewCardUI = it.reviewABTest,
                        platformInfo = it.platformLinkInfo,
                        translationState = null
                    )
                }
            }
            // An empty list falls through to the network request below.
            if (galleryList.isNotEmpty()) {
                return DataStream.of(Pair<List<ReviewImageItem2>, ListParams2>(galleryList, ListParams2(stepFlag, stepOffset)))
            }
        }
        return RequestExecutor({ it }, SourceCombiner.combine(shopReviewCache, shopCacheStore))
            .request(request)
            .map { response ->
                val pageItems: MutableList<ReviewImageItem2> = ArrayList()
                // Shop responses also skip entries without a struct, and they carry no per-item
                // translation state.
                response.reviewItems?.forEach { item ->
                    item.reviewItemStruct?.let { shopReviewItemStruct ->
                        appendGalleryItems(
                            review = shopReviewItemStruct,
                            galleryList = pageItems,
                            reviewId = reviewId,
                            stepNumber = stepNumber,
                            reviewCardUI = response.reviewCardUIAb,
                            platformInfo = null,
                            translationState = null
                        )
                    }
                }
                // Paging is read from the response in the same way as for product pages.
                Pair<List<ReviewImageItem2>, ListParams2>(pageItems, ListParams2(response.hasMore == true, response.cursor ?: 0))
            }
    }

    companion object {
        /**
         * Exposed as a static field to Java. Entries keep their insertion order, and this class
         * only declares the map, never filling or clearing it.
         */
        @JvmField
        val instances: MutableMap<String, ReviewGalleryRepository> = LinkedHashMap()
    }
}
