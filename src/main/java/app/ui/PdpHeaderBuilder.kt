/*
 * Builds the header banner for a product detail page from a ProductPackStruct: an ordered image
 * list, a matching list of media items, an optional video, SKU-image and size-guide flags and a
 * cover index. Both builders run the same steps in the same order. They collect image wrappers by
 * mode (SKC images, SPU images plus one SKU image, or sale-property images), append the size
 * guide, map the wrappers to media items and images, then insert the video. Each writes its
 * selected index and final image list into its view model's store before returning the same list
 * in the banner.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.common.model.MediaItem
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Video
import com.ss.android.ugc.aweme.ecommerce.base.pdp.modulesdui.sea.listitem.header.HeaderImageWrapper
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel

object PdpHeaderBuilder {

    /**
     * Builds the banner for a PdpViewModel. Unlike buildSeaHeader, it shows the size guide only
     * when SizeGuideGate is on, and it writes to pdpStore.
     */
    @JvmStatic
    fun buildPdpHeader(struct: ProductPackStruct, model: PdpViewModel, skuIds: List<String>?, coverIndex: Int?): HeaderBannerVO {
        val imageWrappers = arrayListOf<HeaderImageWrapper>()
        val mediaItems = arrayListOf<MediaItem>()
        val headerVideo = resolveHeaderVideo(struct)
        // Starts at 1 because the one path that leaves it there appends exactly one sku_image
        // wrapper. Every other path resets it to 0 or recounts it.
        var skuImageCount = 1
        var selectedIndex: Int? = null
        // SKC mode shows only the chosen SKC's images, with no SPU images. selectedIndex stays
        // null, so the store receives 0.
        if (struct.isSkcMode()) {
            // Use the images of the first selected SKC that has any.
            job@ for (realSkuId in skuIds.orEmpty()) {
                // Each id is matched against skcId. An id with no matching SKC, or with an empty
                // image list, is skipped. If skuIds is null or none match, no images are added
                // here.
                val list = struct.skcInfo?.skcList?.firstOrNull { it.skcId == realSkuId }
                    ?.skcImages?.map { HeaderImageWrapper(it, null, "skc_set_image") }
                if (!list.isNullOrEmpty()) {
                    imageWrappers.addAll(list)
                    break@job
                }
            }
            skuImageCount = 0
        } else {
            struct.baseInfo?.images?.map { HeaderImageWrapper(it, null, "spu_image") }?.nullIfEmpty()
                ?.let { imageWrappers.addAll(it) }
            if (struct.isNeedSkuImage(coverIndex)) {
                // A non-null result from countImages becomes the selected index. Null falls
                // through to the preview cover index.
                selectedIndex = SkuImageCounter.countImages(struct, skuIds?.toTypedArray())
                // This check runs before the SKU image is appended, so it counts SPU images only.
                // The threshold is more than 2 with a valid slide entrance, otherwise more than 1.
                // Example: with a valid entrance, 3 SPU images and a preview coverIndex of 1, the
                // result is 1. With only 2 images it stays null.
                if (selectedIndex == null && imageWrappers.size > if (SimilarItemsNavigator.isValidEntrance(model.productPack?.headerSlideEntrance)) 2 else 1) {
                    val validRanges = imageWrappers.indices
                    val previewCoverIndex = model.previewInfo?.coverIndex
                    if (previewCoverIndex != null && previewCoverIndex in validRanges) {
                        selectedIndex = model.previewInfo?.coverIndex ?: 0
                    }
                }
                if (skuIds != null) {
                    // On success the SKU image goes after all SPU images, and skuImageCount stays
                    // 1. A null result, or null skuIds, leaves no SKU image and the count at 0.
                    val skuImage = PagakaUtils.getSkuImage(skuIds, false, struct.saleProps, struct.skus)
                    if (skuImage != null) {
                        imageWrappers.add(HeaderImageWrapper(skuImage, null, "sku_image"))
                    } else {
                        skuImageCount = 0
                    }
                } else {
                    skuImageCount = 0
                }
            } else {
                skuImageCount = 0
                // Sale-property images are added only for template one, or when skuStyle equals 2.
                // Otherwise only SPU images remain.
                if (ProductPackTemplateChecker.isTemplateOne(struct) || struct.skuStyle == 2) {
                    // One header image per sale property value that has an image.
                    struct.saleProps?.forEach { prop ->
                        prop.salePropValueList?.forEach { value ->
                            value.image?.let { image ->
                                imageWrappers.add(HeaderImageWrapper(image, value.propValue, "sales_prop_image"))
                                // The count equals the number of sale-property images appended.
                                // Example: two properties with 3 and 2 imaged values give 5.
                                skuImageCount++
                            }
                        }
                    }
                }
                // This branch never carries a selection, so the store receives 0.
                selectedIndex = null
            }
        }
        var hasSizeGuideImage = false
        // When the gate is off, size is null and the whole size-guide block is skipped.
        val size = if (SizeGuideGate.isEnabled()) struct.baseInfo?.sizeGuide else null
        val sizeGuideImg = size?.sizeGuideImage
        // A null isOutstanding counts as false. The size guide is always appended last among the
        // images, after any SKU image.
        if (size != null && size.isOutstanding == true && sizeGuideImg != null) {
            imageWrappers.add(HeaderImageWrapper(sizeGuideImg, null, "size_guide"))
            hasSizeGuideImage = true
        }
        // Categories are read by index, so each media item keeps its wrapper's order. Before the
        // video step, mediaItems and imageList line up one to one.
        val categoryList = imageWrappers.map { it.category }
        imageWrappers.forEachIndexed { index, headerImageWrapper ->
            mediaItems.add(MediaItem(headerImageWrapper.image, headerImageWrapper.extra, categoryList[index], struct.dataType))
        }
        val imageList = imageWrappers.map { it.image }.toMutableList()
        // The video is added only when resolveHeaderVideo found one and video is enabled.
        if (headerVideo != null && SeaVideoConfigHelper.isVideoEnabled()) {
            val coverImage = imageWrappers.getOrNull(0)?.image
            // The cover is the first URL of the first image. A blank or missing URL leaves the
            // video without a cover override.
            val coverUrl = imageWrappers.getOrNull(0)?.image?.toImageUrlModel()?.urlList?.getOrNull(0).orEmpty()
            val addVideo = if (coverUrl.isNotBlank()) Video.withCoverUrl(headerVideo, coverUrl) else headerVideo
            val mediaItem = if (ExperimentGate13.isEnabled()) {
                MediaItem(coverImage, addVideo, 2, null, null, null, null, null, null, null)
            } else {
                MediaItem(addVideo, null)
            }
            // mediaItems always gains the video entry, but imageList gains the first image again
            // only when one exists. Example: 3 images with video first give 4 media items with the
            // video at 0, and 4 images with the first one repeated at 0. With no images, there is
            // 1 media item and 0 images.
            if (SeaVideoConfigHelper.isVideoFirst()) {
                mediaItems.add(0, mediaItem)
                if (coverImage != null) {
                    imageList.add(0, coverImage)
                }
            } else {
                val videoPos = SeaVideoConfigHelper.videoConfig().videoPos
                // Only a videoPos of 2 appends the video at the end. Any other value drops it when
                // video-first is off.
                if (videoPos == 2) {
                    mediaItems.add(mediaItem)
                    if (coverImage != null) {
                        imageList.add(coverImage)
                    }
                }
            }
        }
        // A null selection is stored as 0. The index refers to wrapper positions computed before
        // any video entry was inserted.
        model.pdpStore.update(selectedIndex ?: 0, imageList)
        return HeaderBannerVO(
            imageList,
            skuImageCount,
            hasSizeGuideImage,
            struct.productBannerLabel.orEmpty(),
            struct.baseInfo?.dynamicSellingPointsBase,
            mediaItems,
            resolveCoverIndex(struct, headerVideo != null, imageWrappers, model.previewInfo?.coverIndex),
            struct.entranceBubble,
            if (ExperimentGate13.isEnabled()) model.productPack?.dataType == 0 else null,
            struct.productSellingPoints?.sellingPointsHeaderBubble,
        )
    }

    /**
     * Builds the banner for a SeaPdpViewModel with the same steps as buildPdpHeader. The
     * differences are that the size guide is not gated and the result goes to cacheStore.
     */
    @JvmStatic
    fun buildSeaHeader(struct: ProductPackStruct, model: SeaPdpViewModel, skuIds: List<String>?, coverIndex: Int?): HeaderBannerVO {
        val imageWrappers = arrayListOf<HeaderImageWrapper>()
        val mediaItems = arrayListOf<MediaItem>()
        val headerVideo = resolveHeaderVideo(struct)
        var skuImageCount = 1
        var selectedIndex: Int? = null
        if (struct.isSkcMode()) {
            // Use the images of the first selected SKC that has any.
            job@ for (realSkuId in skuIds.orEmpty()) {
                val list = struct.skcInfo?.skcList?.firstOrNull { it.skcId == realSkuId }
                    ?.skcImages?.map { HeaderImageWrapper(it, null, "skc_set_image") }
                if (!list.isNullOrEmpty()) {
                    imageWrappers.addAll(list)
                    break@job
                }
            }
            skuImageCount = 0
        } else {
            struct.baseInfo?.images?.let { images ->
                images.map { HeaderImageWrapper(it, null, "spu_image") }.nullIfEmpty()?.let { list ->
                    imageWrappers.addAll(list)
                }
            }
            if (struct.isNeedSkuImage(coverIndex)) {
                selectedIndex = SkuImageCounter.countImages(struct, skuIds?.toTypedArray())
                if (selectedIndex == null) {
                    val headerEntrance = if (SimilarItemsNavigator.isValidEntrance(model.productPack?.headerSlideEntrance)) 2 else 1
                    if (imageWrappers.size > headerEntrance) {
                        val validRanges = imageWrappers.indices
                        val previewCoverIndex = model.previewInfo?.coverIndex
                        if (previewCoverIndex != null && previewCoverIndex in validRanges) {
                            selectedIndex = model.previewInfo?.coverIndex ?: 0
                        }
                    }
                }
                if (skuIds != null) {
                    val skuImage = PagakaUtils.getSkuImage(skuIds, false, struct.saleProps, struct.skus)
                    if (skuImage != null) {
                        imageWrappers.add(HeaderImageWrapper(skuImage, null, "sku_image"))
                    } else {
                        skuImageCount = 0
                    }
                } else {
                    skuImageCount = 0
                }
            } else {
                skuImageCount = 0
                if (ProductPackTemplateChecker.isTemplateOne(struct) || struct.skuStyle == 2) {
                    // One header image per sale property value that has an image.
                    struct.saleProps?.forEach { prop ->
                        prop.salePropValueList?.forEach { value ->
                            value.image?.let { image ->
                                imageWrappers.add(HeaderImageWrapper(image, value.propValue, "sales_prop_image"))
                                skuImageCount++
                            }
                        }
                    }
                }
                selectedIndex = null
            }
        }
        var hasSizeGuideImage = false
        // No gate applies here, so any outstanding size guide image is always shown.
        val sizeGuide = struct.baseInfo?.sizeGuide
        val sizeGuideImg = sizeGuide?.sizeGuideImage
        if (sizeGuide != null && sizeGuide.isOutstanding == true && sizeGuideImg != null) {
            imageWrappers.add(HeaderImageWrapper(sizeGuideImg, null, "size_guide"))
            hasSizeGuideImage = true
        }
        val categoryList = imageWrappers.map { it.category }
        imageWrappers.forEachIndexed { index, headerImageWrapper ->
            mediaItems.add(MediaItem(headerImageWrapper.image, headerImageWrapper.extra, categoryList[index], struct.dataType))
        }
        val imageList = imageWrappers.map { it.image }.toMutableList()
        if (headerVideo != null && SeaVideoConfigHelper.isVideoEnabled()) {
            val coverImage = imageWrappers.getOrNull(0)?.image
            val coverUrl = imageWrappers.getOrNull(0)?.image?.toImageUrlModel()?.urlList?.getOrNull(0).orEmpty()
            val addVideo = if (coverUrl.isNotBlank()) Video.withCoverUrl(headerVideo, coverUrl) else headerVideo
            val mediaItem = if (ExperimentGate13.isEnabled()) {
                MediaItem(coverImage, addVideo, 2, null, null, null, null, null, null, null)
            } else {
                MediaItem(addVideo, null)
            }
            if (SeaVideoConfigHelper.isVideoFirst()) {
                mediaItems.add(0, mediaItem)
                if (coverImage != null) {
                    imageList.add(0, coverImage)
                }
            } else {
                val videoPos = SeaVideoConfigHelper.videoConfig().videoPos
                if (videoPos == 2) {
                    mediaItems.add(mediaItem)
                    if (coverImage != null) {
                        imageList.add(coverImage)
                    }
                }
            }
        }
        // Stores the same selection and image list the returned banner carries, so the two stay
        // consistent.
        model.cacheStore.update(selectedIndex ?: 0, imageList)
        return HeaderBannerVO(
            imageList,
            skuImageCount,
            hasSizeGuideImage,
            struct.productBannerLabel.orEmpty(),
            struct.baseInfo?.dynamicSellingPointsBase,
            mediaItems,
            resolveCoverIndex(struct, headerVideo != null, imageWrappers, model.previewInfo?.coverIndex),
            struct.entranceBubble,
            if (ExperimentGate13.isEnabled()) model.productPack?.dataType == 0 else null,
            struct.productSellingPoints?.sellingPointsHeaderBubble,
        )
    }

    /**
     * Returns 0 when a video shown first takes the cover. Otherwise it returns coverIndex only
     * when there are enough images and the index is in range. Example: video off, 3 wrappers, no
     * valid entrance; coverIndex 2 gives 2, coverIndex 5 gives null, and a single wrapper gives
     * null.
     */
    @JvmStatic
    fun resolveCoverIndex(struct: ProductPackStruct, hasVideo: Boolean, imageWrappers: List<HeaderImageWrapper>, coverIndex: Int?): Int? {
        // A video shown first always takes the cover position.
        if (hasVideo && SeaVideoConfigHelper.isVideoEnabled() && SeaVideoConfigHelper.isVideoFirst()) {
            return 0
        }
        // This uses the same image-count threshold as the builders, with the entrance read from
        // struct. imageWrappers never includes the video entry.
        val imageStart = if (imageWrappers.size > if (SimilarItemsNavigator.isValidEntrance(struct.headerSlideEntrance)) 2 else 1)
            coverIndex
        else {
            null
        }
        return if (imageStart != null && imageStart in imageWrappers.indices) imageStart else null
    }

    /**
     * Picks the header video in priority order: baseInfo.headerVideo first, then either descVideo
     * or the first creator video, depending on daInfo.
     */
    @JvmStatic
    fun resolveHeaderVideo(struct: ProductPackStruct): Video? {
        val baseInfo = struct.baseInfo
        val daInfo = baseInfo?.descVideo?.daInfo
        // Kotlin's toString on a missing key gives the text "null". That does not equal
        // promotional_video, so the creator video is used.
        val videoType = daInfo?.let { JsonUtils.toHashMap(it) }?.let { it["video_type"].toString() }
        return baseInfo?.headerVideo
            ?: if (daInfo == null || videoType == "promotional_video") {
                baseInfo?.descVideo
            } else {
                struct.creatorVideos?.firstOrNull()
            }
    }
}
