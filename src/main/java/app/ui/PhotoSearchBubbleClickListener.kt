/*
 * Handles a tap on the photo-search guide bubble by starting a photo search for an image uri and
 * closing the bubble. The click builds a grouped set of enter parameters from the bubble's anchor,
 * the model's stored uri and the given uri, and may add a cached bitmap. It then starts the
 * search, logs a click event, re-enables the bubble component and dismisses its popup.
 */
package app.ui

import android.view.View
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.model.ECSystemPhotoModel
import com.ss.android.ugc.aweme.ecommerce.search.vision.guide.view.ECPhotoSearchBubbleAssem
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.vision.IPhotoSearchService
import com.ss.android.ugc.aweme.vision.model.PhotoSearchBusinessEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchLogEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchPdpEnterParams
import com.ss.android.ugc.aweme.vision.model.PhotoSearchToolsEnterParams

/**
 * The uri string passed here feeds both the tools parameters and the cached-bitmap lookup.
 */
class PhotoSearchBubbleClickListener(
    @JvmField val bubbleAssem: ECPhotoSearchBubbleAssem,
    @JvmField val model: ECSystemPhotoModel,
    @JvmField val uri: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a context the click does nothing: no search starts, no event is logged and the
        // popup stays open.
        val ctx = bubbleAssem.context ?: return
        val bubbleAnchor = bubbleAssem.bubbleAnchor
        val photoSearchService = ServiceManager.get().getService(IPhotoSearchService::class.java)
        // Two separate clock reads stamp the request: one as a string in the business parameters
        // and one as a number in the tools parameters. The two values can differ by a few
        // milliseconds.
        val enterParams = PhotoSearchEnterParams(
            PhotoSearchBusinessEnterParams(
                SearchEntranceReporter.enterFrom(bubbleAnchor),
                "photo_search_bubble_guide",
                bubbleAnchor?.trafficSourceList,
                null,
                "",
                0,
                "",
                "",
                "",
                "search_middle_page",
                "photo_search",
                null,
                "",
                "",
                "",
                null,
                null,
                null,
                null,
                EcEntranceType.EC_PHOTO_SEARCH_BUBBLE_GUIDE.value,
                null,
                null,
                null,
                null,
                null,
                null,
                model.tosUri,
                System.currentTimeMillis().toString()
            ),
            PhotoSearchLogEnterParams(
                SearchEntranceReporter.entranceMethod(bubbleAnchor),
                "search_middle_page",
                null,
                null,
                SearchEntranceReporter.enterFrom(bubbleAnchor),
                SearchEntranceReporter.enterFrom(bubbleAnchor),
                "bubble_guide",
                null,
                null,
                null,
                null,
                null,
                null
            ),
            PhotoSearchToolsEnterParams(
                uri,
                System.currentTimeMillis(),
                "",
                null,
                null,
                null,
                null
            ),
            PhotoSearchPdpEnterParams(
                null,
                null,
                "bubble_pic",
                null,
                null,
                null,
                null
            ),
            null,
            null,
            null,
            null,
            null
        )
        // A failed settings read counts as enabled.
        val uriFirstEnabled = runCatching {
            SettingsManager.instance.getValue("ecom_photo_search_uri_first_enable", true)
        }.getOrNull()
        // When the setting reads false, no bitmap is passed. Otherwise the cached bitmap for the
        // parsed uri is handed over with the parameters.
        photoSearchService.startPhotoSearch(
            ctx,
            enterParams,
            if (uriFirstEnabled == null || uriFirstEnabled) ImageHelper.getCachedBitmap(UriProtector.parse(uri)) else null,
            null,
            null
        )
        // The click event is logged after the search starts, with the same enter_from value used
        // in the parameters.
        EventTracker.logEventWith("find_similar_tab_click") {
            it.putSanitized("enter_from", SearchEntranceReporter.enterFrom(bubbleAnchor))
        }
        // Re-enabling and closing happen only after a context was found. A null popupWindow is
        // skipped.
        bubbleAssem.isEnabled = true
        bubbleAssem.popupWindow?.dismiss()
    }
}
