/*
 * Preloads images for at most the first four product tiles and records on the component whether
 * all of them are ready. A cached URL counts as a success at once. Any other URL starts
 * productTileImageLoad in a child async that shares the IntRef counter. After every deferred is
 * awaited, success needs the counter to equal the tile count and didShowFail to be false. Only
 * then does ProductPreloadCoroutine run on IoDispatcher.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.component.nativeproducttilescomponent.ProductTile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.productTilesPreload(anoleNativeProductTilesComponent: ProductTilesComponent) {
    TraceSection.begin("AnoleNativeProductTilesComponent@3712.preloadImage\$1")
    val productTiles = anoleNativeProductTilesComponent.productTilesModel?.productTiles
    // A missing model or tile list sets data_load_fail and returns before any load starts.
    if (productTiles == null) {
        anoleNativeProductTilesComponent.isLoadSuccess = false
        anoleNativeProductTilesComponent.failReason = "data_load_fail"
        TraceSection.end("AnoleNativeProductTilesComponent@3712.preloadImage\$1")
        return
    }
    val successCallCount = IntRef()
    // At most the first four tiles are preloaded.
    var size = productTiles.size
    if (size > 4) {
        size = 4
    }
    val arrayList2 = ArrayList<Deferred<Unit>>()
    var i = 0
    while (i < size) {
        val tile: ProductTile = ListProtector.get(productTiles, i)
        val urlList = tile.urlList
        // The first urlList entry is preferred. With no list or an empty one, uri is used, and a
        // null uri becomes an empty string, which the next check rejects.
        val url = if (urlList == null || urlList.isEmpty()) tile.uri ?: "" else ListProtector.get(urlList, 0)
        // A single empty URL ends the preload with data_load_fail.
        if (TextUtils.isEmpty(url)) {
            anoleNativeProductTilesComponent.failReason = "data_load_fail"
            anoleNativeProductTilesComponent.isLoadSuccess = false
            TraceSection.end("AnoleNativeProductTilesComponent@3712.preloadImage\$1")
            return
        }
        // Example: with three tiles and two of them cached, the counter reaches 2 and only one
        // async starts.
        if (ImageLoader.isCached(url)) {
            successCallCount.element++
        } else {
            arrayList2.add(async { productTileImageLoad(url, anoleNativeProductTilesComponent, successCallCount) }
            )
        }
        i++
    }
    val iterator = arrayList2.iterator()
    while (iterator.hasNext()) {
        // Deferreds are awaited in list order, and all of them finish before the counter is read.
        iterator.next().await()
    }
    var z = false
    // Example: four tiles with three successes gives 3 != 4, so isLoadSuccess is false and
    // failReason is image_load_failed.
    if (!anoleNativeProductTilesComponent.didShowFail && successCallCount.element == size) {
        z = true
    }
    anoleNativeProductTilesComponent.isLoadSuccess = z
    if (z) {
        withContext(IoDispatcher.instance) {
            ProductPreloadCoroutine(anoleNativeProductTilesComponent)
        }
    } else {
        anoleNativeProductTilesComponent.failReason = "image_load_failed"
    }
    StringBuilderUtils.finish(
        StringBuilderUtils.newStringBuilder()
                .append("preloadImage success count:")
                .append(successCallCount.element)
                .append(" isLoadSuccess:")
                .append(anoleNativeProductTilesComponent.isLoadSuccess)
                .append(" hasDidShowFail:")
                .append(anoleNativeProductTilesComponent.didShowFail)
    )
    TraceSection.end("AnoleNativeProductTilesComponent@3712.preloadImage\$1")
}
