/*
 * Decides which POI activity banners may still be shown, using show, click and close records kept
 * in a Keva repository that is opened lazily and shared by every call. filterBanners reads each
 * banner's counters at two levels: for the user, keyed by activity id alone, and for a scene,
 * keyed by id plus scene suffix. It keeps only banners that are below every limit from
 * TiktokPoiActivityFrequencySettings and not closed in that scene. markClick and markShowNoClick
 * increment the same counters, so they must build keys exactly as the filter reads them.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi
import com.ss.android.ugc.aweme.poi.activity.TiktokPoiActivityFrequencySettings

object PoiActivityBannerCache {
    /**
     * Opened on the first getKeva call, not when the object is initialised.
     */
    private val kevaLazy: DeferredValue2<Keva> = LazyFactory2.createValue { Keva.getRepo("poi_activity") }
    /**
     * Ids already counted by markShowNoClick; held only in memory, so it empties on process
     * restart while the stored counters persist.
     */
    private val markedIds = ArrayList<String>()

    private fun getKeva(): Keva = kevaLazy.getValue()

    /**
     * For id "42" this gives "poi_activity_click_42".
     */
    private fun buildClickKey(
        id: String
    ): String {
        return StringBuilderUtils.newBuilder().append("poi_activity_click_").append(id).toText()
    }

    private fun buildShowKey(
        id: String
    ): String {
        return StringBuilderUtils.newBuilder().append("poi_activity_show_").append(id).toText()
    }

    /**
     * For id "42" and scene "feed" this gives "poi_activity_click_42_feed", kept apart from the
     * user-wide key.
     */
    private fun buildClickKeyByScene(id: String, scene: String): String {
        return StringBuilderUtils.newBuilder().append("poi_activity_click_").append(id).append('_').append(scene)
            .toText()
    }

    private fun buildShowKeyByScene(id: String, scene: String): String {
        return StringBuilderUtils.newBuilder().append("poi_activity_show_").append(id).append('_').append(scene)
            .toText()
    }

    /**
     * A null infos yields an empty list. A null entry is looked up under an empty id and, if it
     * passes, is added to the result as null.
     */
    fun filterBanners(
        scene: String, infos: MutableList<PoiActivityApi.PoiBannerInfo?>?
    ): MutableList<in PoiActivityApi.PoiBannerInfo> {
        val result = ArrayList<PoiActivityApi.PoiBannerInfo?>()
        if (infos != null) {
            val iterator = infos.iterator()
            while (iterator.hasNext()) {
                val bannerInfo = iterator.next()
                val id: String = bannerInfo?.getActivityId() ?: ""
                // Missing keys read as 0, so an activity never shown or clicked passes any
                // positive limit.
                val showCount = getKeva().getInt(buildShowKey(id), 0)
                val showCountOfScene = getKeva().getInt(buildShowKeyByScene(bannerInfo?.getActivityId() ?: "", scene), 0)
                val clickCountOfScene = getKeva().getInt(buildClickKeyByScene(bannerInfo?.getActivityId() ?: "", scene), 0)
                val clickCount = getKeva().getInt(buildClickKey(bannerInfo?.getActivityId() ?: ""), 0)
                // The close flag is per scene: "poi_activity_click_close_<id>_<scene>".
                val closeKey = StringBuilderUtils.newBuilder().append("poi_activity_click_close_")
                        .append(bannerInfo?.getActivityId() ?: "")
                val isClosed = getKeva().getBoolean(closeKey.append('_').append(scene).toText(), false)
                "filter each activity, data: showBannerButNoClickTimesByUser: " + showCount + ", showBannerButNoClickTimesByScene " + showCountOfScene + " clickBannerTimesByScene: " + clickCountOfScene + " clickBannerTimesByUser: " + clickCount + "  closeBanner: " + isClosed + "  id: " + bannerInfo?.getActivityId()
                // All five conditions must hold and each uses strict less-than: with
                // freqByUserMaxSeeTimes 3, a banner whose showCount is 3 is dropped.
                if (!isClosed && showCountOfScene < TiktokPoiActivityFrequencySettings.getSettings().freqByPositionMaxSeeTimes && showCount < TiktokPoiActivityFrequencySettings.getSettings().freqByUserMaxSeeTimes && clickCount < TiktokPoiActivityFrequencySettings.getSettings().freqByUserMaxClickTimes && clickCountOfScene < TiktokPoiActivityFrequencySettings.getSettings().freqByPositionMaxClickTimes) {
                    result.add(bannerInfo)
                }
            }
        }
        return result
    }

    /**
     * Both the scene counter and the user-wide counter rise by one, so a click in one scene also
     * counts toward the user click limit in every scene.
     */
    fun markClick(id: String, scene: String) {
        val clickCountOfScene = getKeva().getInt(buildClickKeyByScene(id, scene), 0)
        getKeva().storeInt(buildClickKeyByScene(id, scene), clickCountOfScene + 1)
        val clickCount = getKeva().getInt(buildClickKey(id), 0)
        getKeva().storeInt(buildClickKey(id), clickCount + 1)
        "mark click, scene: " + scene + ", id: " + id
    }

    // Counted at most once per id for the lifetime of the process
    fun markShowNoClick(id: String, scene: String) {
        // The check ignores scene, so a later call for an already-marked id with a different scene
        // increments nothing.
        if (!markedIds.contains(id)) {
            markedIds.add(id)
            val showCountOfScene = getKeva().getInt(buildShowKeyByScene(id, scene), 0)
            getKeva().storeInt(buildShowKeyByScene(id, scene), showCountOfScene + 1)
            val showCount = getKeva().getInt(buildShowKey(id), 0)
            getKeva().storeInt(buildShowKey(id), showCount + 1)
            "mark show but no click, scene: " + scene + ", id: " + id
        }
    }
}
