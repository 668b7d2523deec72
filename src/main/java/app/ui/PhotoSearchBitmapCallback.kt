/*
 * Receives the captured or album bitmap for a photo search, closes out the activity's page stay
 * timer, and passes the image and its logging context to the search service. Nothing happens when
 * the activity is null or already destroyed, so stay time is reported and search started only for
 * a live page.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService
import com.ss.android.ugc.aweme.shortvideo.model.PageType
import kotlin.jvm.functions.Function1

class PhotoSearchBitmapCallback(
    private val activity: EcTakePhotoActivity?,
    private val pageType: PageType?,
    private val albumId: String?,
    private val searchId: String?,
    private val sourcePage: String?,
    private val sourceModule: String?,
    private val sourceId: String?
) : Function1<Bitmap, Unit> {

    override fun invoke(rawBitmap: Bitmap) {
        val act = activity ?: return
        if (act.isDestroyed) return

        // When the preload fix flag is true, search receives a mutable ARGB_8888 copy instead of
        // the incoming bitmap.
        val resolvedBitmap = if (photoSearchPagerPreloadFix.value.value as Boolean) {
            rawBitmap.copy(Bitmap.Config.ARGB_8888, true)
        } else {
            rawBitmap
        }

        act.pageDuration?.let { duration ->
            val totalDuration =
                duration.totalDuration + (System.currentTimeMillis() - duration.startTime)
            val finishedDuration = duration.copy(totalDuration = totalDuration)
            act.reportStayDuration(finishedDuration)
        }
        // Cleared even when it was already null, so a second invocation reports no further stay
        // time.
        act.pageDuration = null

        val compressScene = when (pageType) {
            PageType.TAKE_PHOTO -> BitmapCompressScene.TAKE_PHOTO
            PageType.ALBUM -> BitmapCompressScene.CHOOSE_FROM_ALBUM
            else -> BitmapCompressScene.DEFAULT
        }

        val searchService = pluggableSpi(
            ISearchService::class.java
        )
        searchService?.I(
            activity = act,
            host = act,
            bitmap = resolvedBitmap,
            albumId = albumId.takeIf {
                // The album id is sent only for album pages while the preload region value is
                // positive; otherwise it is null.
                pageType == PageType.ALBUM &&
                        (PhotoSearchPreloadRegion.getIntValue() > 0)
            },
            scene = compressScene,
            searchId = searchId,
            source = act.enterParams?.logParams?.searchEntrance ?: "",
            sourcePage = act.enterParams?.logParams?.enterFromSecond ?: "",
            previousPage = sourcePage,
            sourceModule = sourceModule,
            sourceId = sourceId,
            enterSearchSource = EntranceSource.GENERAL_VISUAL_SEARCH.value,
            pageModule = act.enterParams?.logParams?.photoSearchModule,
            middlePageId = act.enterParams?.logParams?.middlePageId,
            middlePageBannerParams = act.enterParams?.logParams?.middlePageBannerParams
        )
    }
}
