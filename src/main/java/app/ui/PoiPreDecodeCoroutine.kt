/*
 * Preloads each preDecodeList entry of the cached pre-decode setting; a null model or list
 * preloads nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.claim.route.PoiClaimPreDecodeModel

suspend fun doPoiLynxPreDecodeInSingleThread() {
    val model = PoiClaimPreDecodeHolder.modelLazy.value as PoiClaimPreDecodeModel?
    model?.preDecodeList?.forEach {
        LynxPreloader.preload(
            it,
            reporter = PreloadEventReporter()
        ) { }
    }
}
