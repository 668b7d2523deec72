/*
 * Decides which notice items, if any, head the nearby feed. On the first page (cursor 0) before
 * the intro flag is stored, it returns an intro notice plus a placeholder, with a different title
 * when tab rename is enabled. Otherwise the given notice model is suppressed for several entry
 * states and permission cases, or returned with a placeholder; a null model yields null.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.nearby.container.model.NearbyNoticeModel
import com.ss.android.ugc.nearby.container.model.NearbyPlaceHolderModel
import com.ss.android.ugc.tiktok.lite.R

object NearbyContentBuilder {

    const val DEFAULT_FLAG = 0

    @JvmStatic
    fun buildItems(model: NearbyNoticeModel?, cursor: Long, keepGpsNotice: Boolean): List<FeedItem3?>? {
        val kevaBool: Keva = NearbyKevaStore.kevaBool
        val introKey = NearbyKevaStore.buildUserKey("nearby_intro_show")
        // The flag is read with false as default under the key built from nearby_intro_show, so a
        // store without that key and cursor 0 gives the intro.
        val introShown = kevaBool.getBoolean(introKey, false)
        var list: List<FeedItem3?>? = null
        // First page without the intro having been shown: show the intro notice
        if (!introShown && cursor == 0L) {
            if (NearbyTabRenameEnable.enabled) {
                val items = arrayOfNulls<FeedItem3>(2)
                val value = NearbyEntryState.FIRST_ENTER_INTRO.value
                val titleText = AppContextHolder20.appContext().getString(R.string.r5c)
                val bodyText = AppContextHolder20.appContext().getString(R.string.lfn)
                val buttonText = AppContextHolder20.appContext().getString(R.string.lfm)
                items[0] = NearbyNoticeModel(value, titleText, bodyText, buttonText)
                items[1] = NearbyPlaceHolderModel(0)
                return ListUtils16.asList(items)
            }
            val items = arrayOfNulls<FeedItem3>(2)
            val value = NearbyEntryState.FIRST_ENTER_INTRO.value
            val titleText = AppContextHolder20.appContext().getString(R.string.lfo)
            val bodyText = AppContextHolder20.appContext().getString(R.string.lfn)
            val buttonText = AppContextHolder20.appContext().getString(R.string.lfm)
            items[0] = NearbyNoticeModel(value, titleText, bodyText, buttonText)
            items[1] = NearbyPlaceHolderModel(0)
            return ListUtils16.asList(items)
        }
        val s = model?.type
        // With tab rename enabled, the insufficient-content and non-GPS-region states return an
        // empty list rather than null.
        if (NearbyEntryState.findByValue(s) == NearbyEntryState.CONTENT_INSUFFICIENT && NearbyTabRenameEnable.enabled) {
            return EmptyList2
        }
        if (NearbyEntryState.findByValue(model?.type) == NearbyEntryState.NON_GPS_SUPPORTED_REGIONS && NearbyTabRenameEnable.enabled) {
            return EmptyList2
        }
        if (!keepGpsNotice) {
            val i = NearbyLocationAuthorizationType.value
            // Unless keepGpsNotice is set, a GPS-supported-region notice is dropped when the
            // authorization type is 1 or 2.
            if ((i == 2 || i == 1) && model?.type == NearbyEntryState.GPS_SUPPORTED_REGIONS.value) {
                return EmptyList2
            }
        }
        // A GPS-supported-region notice is also dropped whenever the popup config has both an
        // experiment group and a card index.
        if (NearbyNoInterestGpsPopupConfig.getPopupData().expGroup != null
            && NearbyNoInterestGpsPopupConfig.getPopupData().cardIndex != null
            && model?.type == NearbyEntryState.GPS_SUPPORTED_REGIONS.value
        ) {
            return EmptyList2
        }
        if (model != null) {
            list = ListUtils16.asList(arrayOf<FeedItem3?>(model, NearbyPlaceHolderModel(0)))
        }
        // Null here only when model was null.
        return list
    }
}
