/*
 * Builds the product-page header model from a ProductPackStruct. First it works out the
 * waist-banner flags from the promotion scope and the selected SKU. Then it gathers an ordered
 * list of image wrappers: either one SKC's image set, or SPU images followed by SKU or
 * sale-property images. It appends an optional try-on generated image, rewrites image URLs, and
 * turns the wrappers into media items with an optional header video and top-right card. Before
 * returning the GlobalHeaderVO, it writes the cover index and image list into the view model's PDP
 * store, and it changes urls on the Image objects taken from the pack struct.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaFeature
import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.PromoSticker
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.global.listitem.header.ReviewPageControlColor
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CreatorVideoModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image

/**
 * Assembles a PDP header [GlobalHeaderVO] from a product pack struct.
 */
object PdpImageAssembler {

    /**
     * skuPropValueIds drives SKU matching, SKC selection and sale-property filtering, and null
     * disables all three; skuImagePriority is used both for choosing SKU images and for URL
     * adjustment.
     */
    fun assemble(
        productPackStruct: ProductPackStruct,
        pdpViewModel: PdpViewModel,
        firstImageGone: Boolean?,
        needRevertSkuImages: Boolean = false,
        skuPropValueIds: List<String>?,
        disableBuyButton: Boolean = false,
        skuImagePriority: Int? = null,
        isPreOrder: Boolean? = false,
        isFromEditTryOn: Boolean? = false,
        topRightImageUrl: String? = null,
        topRightUrlPosition: Int? = null,
        topRightPicUrl: String? = null,
        topRightImageRatio: ReviewPageControlColor? = null,
        applyCornerRadius: ECRichText? = null,
        extraCardBase: CreatorVideoModel? = null,
        enableCarouselSuspendMode: Boolean = false,
        extraShop: PromoSticker? = null,
        dynamicSellingPointsBasePlus: Boolean = false,
    ): GlobalHeaderVO {
        // Declared var because the SKC branch replaces the whole list instead of appending to it.
        var imageWrappers = mutableListOf<ImageWrapper>()
        val newImageUrls = mutableListOf<MediaItem>()

        val productBase = productPackStruct.baseInfo
        val flag1 = productBase?.descVideo?.daInfo != null
        // mapDa becomes the string "null" when there is no daInfo or no video_type entry, because
        // toString is called on a nullable value.
        val mapDa = productBase?.descVideo?.daInfo?.let { daInfo ->
            JsonMapUtils.parseMap(daInfo)
        }?.get("video_type").toString()

        // The product's own header video wins; otherwise a creator video is used when the
        // description video has daInfo whose video_type is not "promotional_video", else the
        // description video itself; with no baseInfo the result is null.
        val headerVideo: Video? = productBase?.headerVideo
            ?: if (flag1 && mapDa != "promotional_video") {
                productPackStruct.creatorVideos?.let { list ->
                    CollectionUtils.firstOrNull(list)
                }
            } else {
                productBase?.descVideo
            }

        // The banner starts visible only for waistBannerScope 2, and the SKU check below can only
        // keep it or turn it off.
        var showWaistBanner = productPackStruct.promotionWaist?.waistBannerScope == 2
        val isEnableGlobalWaistBanner = IntegerChecks.isNonZero(productPackStruct.promotionWaist?.waistBannerScope)

        if (skuPropValueIds != null) {
            val skuPropValues = SkuPropUtils.joinPropValueIds(skuPropValueIds.toTypedArray())
            val skuItem = productPackStruct.skus?.let { SkuFinder.findSku(skuPropValues, it) }
            val skuPropsHitCount = SkuFinder.countHits(productPackStruct.skus, skuPropValueIds.toTypedArray())
            // A matched SKU's own showWaistBanner flag replaces the scope-derived value, but
            // either way the banner stays only if at least one selected id hit a SKU; if no SKU
            // matches, the value is left as is.
            if (skuItem != null) {
                skuItem.showWaistBanner?.let { show ->
                    showWaistBanner = show && skuPropsHitCount > 0
                } ?: run {
                    showWaistBanner = showWaistBanner && skuPropsHitCount > 0
                }
            }
        }

        var globalHeaderVOImageCover: Int? = null
        var skuImageSize = 0
        var transitImageSetSkcId: String? = null
        // In SKC mode, the first selected id that names an SKC in skcList supplies the whole image
        // set and is remembered for the try-on lookup. With no match the list stays empty, and
        // skuImageSize and the cover both stay at their defaults.
        if (needRevertSkuImages && productPackStruct.isSkcImageMode()) {
            for (skcId in skuPropValueIds.orEmpty()) {
                val skc = productPackStruct.skcInfo?.skcList?.find { it.skcId == skcId }
                if (skc != null) {
                    transitImageSetSkcId = skc.skcId
                    imageWrappers = skc.skcImages?.mapTo(ArrayList()) {
                        ImageWrapper(it, "skc_set_image", null)
                    } ?: mutableListOf()
                    break
                }
            }
        } else {
            // Outside SKC mode, SPU images always come first, so SKU or sale-property images land
            // after them.
            productBase?.images?.let { images ->
                val imagesWrappers = images.mapTo(ArrayList()) {
                    ImageWrapper(it, "spu_image", null)
                }
                imageWrappers.addAll(CollectionUtils.toList(imagesWrappers))
            }
            if (productPackStruct.shouldShowSkuImage(skuImagePriority)) {
                globalHeaderVOImageCover = SkuImageCounter.countImages(productPackStruct, skuPropValueIds?.toTypedArray())
                // The fallback cover is considered only when the list is longer than the
                // threshold: 2 with a valid similar-items entrance, else 1. For example, 3 images
                // with a valid entrance gives 3 > 2, and a preview coverIndex of 1 lies in 0..2,
                // so the cover becomes 1.
                if (globalHeaderVOImageCover == null &&
                    imageWrappers.size > if (SimilarItemsNavigator.isValidEntrance(pdpViewModel.packStruct?.headerSlideEntrance)) 2 else 1
                ) {
                    val range = ListIndexUtils.indicesOf(imageWrappers)
                    if (pdpViewModel.previewInfo?.coverIndex in range) {
                        globalHeaderVOImageCover = pdpViewModel.previewInfo?.coverIndex ?: 0
                    }
                }
                // At most one SKU image is appended here, so skuImageSize ends as 0 or 1.
                skuImageSize = 0
                skuPropValueIds?.let {
                    val image = SkuUtils.findSkuImage(it, false, productPackStruct.saleProps, productPackStruct.skus)
                    image?.let { img ->
                        imageWrappers.add(ImageWrapper(img, "sku_image", null))
                        skuImageSize++
                    }
                }
            } else {
                // Only sale properties flagged hasImage contribute, and skuImageSize counts every
                // image added so the header knows how many trailing SKU images follow the SPU
                // images.
                productPackStruct.saleProps?.let { props ->
                    props.forEach { salePropsModel ->
                        if (salePropsModel.hasImage == true) {
                            salePropsModel.salePropValueList?.forEach { salePropValueModel ->
                                val checkCommonSkuImages = skuPropValueIds != null && CollectionUtils.contains(
                                    skuPropValueIds,
                                    salePropValueModel.propValueId
                                )
                                val hasExtendImages = salePropsModel.hasExtendImages == true
                                // Selected values add their image, plus all extended images only
                                // when skuImagePriority is exactly 0. Unselected values still add
                                // their image unless the property has extended images, so a
                                // three-value property without extended images adds all three
                                // images.
                                if (checkCommonSkuImages) {
                                    salePropValueModel.image?.let { image ->
                                        imageWrappers.add(ImageWrapper(image, "sales_prop_image", null))
                                        skuImageSize++
                                    }
                                    if (hasExtendImages && skuImagePriority != null && skuImagePriority == 0) {
                                        salePropValueModel.extendedImages?.let { extendedImages ->
                                            val imagesWrappers = extendedImages.mapTo(ArrayList()) {
                                                ImageWrapper(it, "sales_prop_image", null)
                                            }
                                            imageWrappers.addAll(CollectionUtils.toList(imagesWrappers))
                                            skuImageSize += extendedImages.size
                                        }
                                    }
                                } else if (!hasExtendImages) {
                                    salePropValueModel.image?.let { image ->
                                        imageWrappers.add(ImageWrapper(image, "sales_prop_image", null))
                                        skuImageSize++
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        var productGenImage: Image? = null
        var productGenImageSize = 0
        // The try-on image is looked up per SKC only when an SKC set was chosen above; otherwise
        // the product-level generated image is used.
        if (transitImageSetSkcId != null) {
            productPackStruct.tryOnData?.let { tryOnData ->
                tryOnData.skcGeneratedImageMap?.let { skcGeneratedImageMap ->
                    productGenImage = skcGeneratedImageMap[transitImageSetSkcId]
                }
            }
        } else {
            productPackStruct.tryOnData?.let { tryOnData ->
                productGenImage = tryOnData.productGeneratedImage
            }
        }
        // The non-null assertion is needed because productGenImage is a var written inside
        // lambdas, so it cannot be smart-cast; the try-on image always goes last in the list.
        if (productGenImage != null) {
            imageWrappers.add(
                ImageWrapper(
                    productGenImage!!,
                    null,
                    MediaFeature(false, false, false, false, 1, "pdp_head_try_on")
                )
            )
            productGenImageSize = 1
        }

        // URLs are rewritten in place on the shared Image objects for each wrapper whose
        // mediaFeature is null or does not return false from getNeedAdjustImageUrl. Any null
        // results from adjustUrl are dropped from the list.
        if (!disableBuyButton) {
            for (imageWrapper in imageWrappers) {
                if (imageWrapper.mediaFeature?.getNeedAdjustImageUrl() != false) {
                    imageWrapper.image.urls = imageWrapper.image.urls?.mapNotNullTo(ArrayList()) {
                        PdpImageCache.adjustUrl(skuImagePriority, it)
                    }
                }
            }
        }

        // The first image is swapped for the header video, with that image's first URL as cover or
        // "" if it has none, only when autoplay is enabled and not placed at the end; an empty
        // image list therefore shows no leading video.
        imageWrappers.forEachIndexed { index, imageAdapter ->
            val image: MediaItem =
                if (index == 0 && headerVideo != null && VideoAutoplayFlag.enabled && !VideoAutoplayFlag.placeAtEnd) {
                    val url = imageAdapter.image.toImageUrlModel().urlList?.let {
                        CollectionUtils.getOrNull(0, it)
                    } ?: ""
                    MediaItem(Video.withCoverUrl(headerVideo, url), null).apply { mediaFeature = imageAdapter.mediaFeature }
                } else {
                    MediaItem(imageAdapter.image, null, imageAdapter.category).apply { mediaFeature = imageAdapter.mediaFeature }
                }
            newImageUrls.add(image)
        }

        // Placing the video at the end appends it after all images whether or not
        // VideoAutoplayFlag.enabled is set.
        if (headerVideo != null && VideoAutoplayFlag.placeAtEnd) {
            newImageUrls.add(MediaItem(headerVideo, null))
        }

        if (topRightImageUrl != null && topRightUrlPosition != null && topRightPicUrl != null) {
            val topRightImageIndex = MediaItem(null, null, 4, null, null, null, null, topRightImageUrl, topRightPicUrl, topRightImageRatio)
            topRightImageIndex.mediaFeature = MediaFeature(false, false, false, true, 0, null)
            // The range 0..size includes size, so a position equal to the item count appends the
            // card. For example, with 4 items, position 4 appends and position 5 is skipped.
            if (IntRange(0, newImageUrls.size).contains(topRightUrlPosition)) {
                ListProtector.add(newImageUrls, topRightUrlPosition, topRightImageIndex)
            }
        }
        // The store receives only wrapper images, not the video or top-right items, so the cover
        // index refers to the order of imageWrappers; a null cover is stored as 0.
        pdpViewModel.getPdpStore().updateImages(globalHeaderVOImageCover ?: 0, ArrayList<Image>(imageWrappers.size).apply {
            imageWrappers.mapTo(this) { it.image }
        })

        // When isEnableGlobalWaistBanner is false, both the global banner and promotionWaist are
        // passed on. When it is true, the global banner is dropped and promotionWaist survives
        // only if showWaistBanner holds. A null isFromEditTryOn becomes false.
        return GlobalHeaderVO(
            images = ArrayList<Image>(imageWrappers.size).apply {
                imageWrappers.mapTo(this) { it.image }
            },
            mSkuImagePosition = skuImageSize,
            headerBanners = productPackStruct.productBannerLabel ?: emptyList(),
            isFavorite = firstImageGone,
            dynamicSellingPointsBase = productBase?.dynamicSellingPointsBase,
            bubbleSellingPoint = productPackStruct.bubbleSellingPoints?.headerSellingPoints,
            mGlobalWaistBanner = if (isEnableGlobalWaistBanner) null else productPackStruct.globalWaistBanner,
            waistBanner = if (showWaistBanner || !isEnableGlobalWaistBanner) productPackStruct.promotionWaist else null,
            mediaItems = newImageUrls,
            globalHeaderVOImageCover = globalHeaderVOImageCover,
            entranceBubble = productPackStruct.entranceBubble,
            isPreOrder = isPreOrder,
            tryOnData = productPackStruct.tryOnData,
            productGenImageSize = productGenImageSize,
            isFromEditTryOn = isFromEditTryOn == true,
            applyCornerRadius = applyCornerRadius,
            extraCardBase = extraCardBase,
            enableCarouselSuspendMode = enableCarouselSuspendMode,
            recyclerFakeMode = extraShop,
            dynamicSellingPointsBasePlus = dynamicSellingPointsBasePlus
        )
    }
}
