/*
 * Chooses which product images to preload for a detail-page event and passes them to
 * PdpImagePreloadServiceImpl.preloadImageList. preloadImages branches on the event type. SKU
 * data-ready and touch events take a window around the selected or touched index, and the window
 * becomes the whole list once CPU usage reaches a config threshold. SKU scroll events take a span
 * of visibleItemCount items on the side of the scroll direction, while description events take a
 * configured number of images. Every branch first checks its own config switch and sourceAllowed
 * for the page name, and all early exits use return@run so Tracer.end still runs.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.utils.PdpImagePreloadServiceImpl
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomProductDescriptionImagePreloadConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomSkuItemImagePreloadConfig
import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import kotlin.math.max
import kotlin.math.min

/**
 * SKU page names need the SKU switch and the product detail page needs the PDP switch, each
 * exactly true; a null or any other page name passes whatever the switches hold.
 */
private fun sourceAllowed(pageName: String?, onSku: Boolean?, onPdp: Boolean?): Boolean =
    when (pageName) {
        "sku", "sku_enriched", "sku_exchange" -> onSku == true
        "product_detail" -> onPdp == true
        else -> true
    }

/**
 * Keeps item order and skips items whose image is null, so the result can be shorter than the
 * range, or empty even when the range is not.
 */
private fun List<SkuItem3>.imagesOf(): ArrayList<Image> {
    val images = ArrayList<Image>()
    for (item in this) item.image?.let { images.add(it) }
    return images
}

internal fun preloadImages(source: DetailEvent, impl: PdpImagePreloadServiceImpl) {
    Tracer.begin("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
    run {
        when (source) {
            is SkuDataReady -> {
                val cfg = EcomSkuItemImagePreloadConfig.get()
                if (cfg.preloadWhenDataReady != true) return@run
                if (!sourceAllowed(source.pageName, cfg.preloadImageOnSku, cfg.preloadImageOnPdp)) return@run
                if (source.items.isEmpty()) return@run

                // Falls back to index 0 when no item is selected.
                val selectedIndex = source.items.indexOfFirst(SkuItem3::isSelected)
                    .takeIf { it != -1 } ?: 0

                // A missing CPU reading counts as 0, so the windowed path is taken unless the
                // threshold is at most 0.
                val cpuUsage = DispatchStats.cpuStats?.usage ?: 0

                // use range (index +/- offset) to fetch image list.
                val start: Int
                val end: Int
                if (cpuUsage >= cfg.preloadAllNetworkThreshold) {
                    // load all
                    start = 0
                    end = source.items.size
                } else {
                    // With selectedIndex 5, offset 2 and 10 items, start is 3 and end is min(8,
                    // 10) = 8, so items 3 to 7 are taken. With index 0, start clamps to 0 and
                    // items 0 to 2 are taken.
                    start = max(0, selectedIndex - source.offset)
                    end = min(selectedIndex + source.offset + 1, source.items.size)
                }
                val images = source.items.subList(start, end).imagesOf()

                // Returns without preloading or reporting when the range holds no non-null images.
                if (images.isEmpty()) return@run

                if (start < end) {
                    // SKU branches pass incrementInport = true and description branches pass
                    // false; disk preloading needs the config flag to be exactly true.
                    impl.preloadImageList(
                        source.pageName,
                        images,
                        incrementInport = true,
                        preloadIntoDisk = cfg.preloadImageIntoDisk == true
                    )
                } else {
                    ErrorReporter.report(
                        "Invalid preload range: start=${start}, end=${end}, imagesSize=${images.size}"
                    )
                }
            }
            is SkuScroll -> {
                val cfg = EcomSkuItemImagePreloadConfig.get()
                if (cfg.preloadWhenScrollEnd != true) return@run
                if (!sourceAllowed(source.pageName, cfg.preloadImageOnSku, cfg.preloadImageOnPdp)) return@run

                val start: Int
                val end: Int

                // LEFT takes the visibleItemCount items just before index, not including it; RIGHT
                // starts at index. For example, index 6, count 3 and 10 items give 3 until 6 for
                // LEFT and 6 until 9 for RIGHT.
                when (source.direction) {
                    ScrollDirection3.LEFT -> {
                        start = max(0, source.index - source.visibleItemCount)
                        end = min(source.items.size, source.index)
                    }
                    ScrollDirection3.RIGHT -> {
                        start = max(0, source.index)
                        end = min(source.items.size, source.index + source.visibleItemCount)
                    }
                    else -> {
                        // Any other direction is reported with fixed bounds of -1 and preloads
                        // nothing.
                        ErrorReporter.report(
                            "Invalid preload range: start=-1, end=-1, imagesSize=${source.items.size}"
                        )
                        return@run
                    }
                }

                // The range is checked before slicing here. An empty list, or an index at or past
                // the end when scrolling right, ends up with start >= end and is reported. A valid
                // range whose images are all null still calls preloadImageList with an empty list.
                if (start < end) {
                    val images = source.items.subList(start, end).imagesOf()
                    impl.preloadImageList(
                        source.pageName,
                        images,
                        incrementInport = true,
                        preloadIntoDisk = cfg.preloadImageIntoDisk == true
                    )
                } else {
                    ErrorReporter.report(
                        "Invalid preload range: start=${start}, end=${end}, imagesSize=${source.items.size}"
                    )
                }
            }

            is SkuTouch -> {
                val cfg = EcomSkuItemImagePreloadConfig.get()
                if (cfg.preloadWhenSkuTouch != true) return@run
                if (!sourceAllowed(source.pageName, cfg.preloadImageOnSku, cfg.preloadImageOnPdp)) return@run
                if (source.items.isEmpty()) return@run

                // The same windowing as in the data-ready branch, centred on the touched index
                // instead of the selected item.
                val focusIndex = source.index
                val cpuUsage = DispatchStats.cpuStats?.usage ?: 0

                // use range (index +/- offset) to fetch image list.
                val start: Int
                val end: Int
                if (cpuUsage >= cfg.preloadAllNetworkThreshold) {
                    // load all
                    start = 0
                    end = source.items.size
                } else {
                    start = max(0, focusIndex - source.offset)
                    end = min(focusIndex + source.offset + 1, source.items.size)
                }
                val images = source.items.subList(start, end).imagesOf()

                if (images.isEmpty()) return@run

                if (start < end) {
                    impl.preloadImageList(
                        source.pageName,
                        images,
                        incrementInport = true,
                        preloadIntoDisk = cfg.preloadImageIntoDisk == true
                    )
                } else {
                    ErrorReporter.report(
                        "Invalid preload range: start=${start}, end=${end}, imagesSize=${images.size}"
                    )
                }
            }
            is DescriptionDataReady -> {
                val cfg = EcomProductDescriptionImagePreloadConfig.get()
                if (cfg.preloadWhenDataReady != true) return@run
                if (!sourceAllowed(source.pageName, cfg.preloadImageOnSku, cfg.preloadImageOnPdp)) return@run
                if (source.items.isEmpty()) return@run

                // A missing preloadImageNumber counts as 0, which gives an empty sublist but still
                // calls preloadImageList. With 10 items and a number of 4, the first 4 items are
                // passed.
                val number = cfg.preloadImageNumber ?: 0
                val images =
                    source.items.subList(0, minOf(source.items.size, number))
                // The list passed on is a view of source.items from subList, not a copy.
                impl.preloadImageList(
                    source.pageName,
                    images,
                    incrementInport = false,
                    preloadIntoDisk = cfg.preloadImageIntoDisk == true
                )
            }
            is DescriptionScroll -> {
                val cfg = EcomProductDescriptionImagePreloadConfig.get()
                if (cfg.preloadWhenScrollEnd != true) return@run
                if (!sourceAllowed(source.pageName, cfg.preloadImageOnSku, cfg.preloadImageOnPdp)) return@run

                // collect up to `limit` image items after index, stopping when the provider runs out

                val start = source.index + 1
                val limit = cfg.preloadImageNumber ?: 0

                val images = arrayListOf<Image>()
                var position = start
                var count = 0
                // Items that are not image cards advance position without raising count. For
                // example, with index 2, limit 2 and provider items text, image, text, image at
                // positions 3 to 6, the images at 4 and 6 are taken. A limit of 0 makes no
                // provider calls.
                while (count < limit) {
                    val item = source.itemProvider.invoke(position) ?: break
                    if (item is ImageCardItem) {
                        images.add(item.image)
                        count++
                    }
                    position++
                }

                // Unlike the description data-ready branch, the call is skipped when nothing was
                // collected.
                if (images.isNotEmpty()) {
                    impl.preloadImageList(
                        source.pageName,
                        images,
                        incrementInport = false,
                        preloadIntoDisk = cfg.preloadImageIntoDisk == true
                    )
                }
            }
        }
    }
    // Reached after every return@run exit, so it pairs with the begin call at the top.
    Tracer.end("PdpImagePreloadServiceImpl@30ef.preloadImages\$1")
}
