/*
 * Drives a looping banner pager for location campaign banners. setBanners lazily builds the
 * adapter, pushes the list into it, toggles the indicator and restarts auto-play. The page-change
 * callbacks, registered in the constructor, report each slide. onPageScrollStateChanged records
 * whether the last settled scroll came from the auto player or from the user, and onPageSelected
 * reads that flag with lastPosition to choose which event to send. The adapter keeps the list as
 * passed, while banners holds a reversed copy in right-to-left layouts, and onPageSelected indexes
 * banners.
 */
package app.ui

import android.view.View
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.poi.activity.PoiActivityApi

class PoiBannerPageController(
    val indicatorPager: PoiIndicatorPager,
    val callback: PoiBannerCallback2,
    val poiDetail: Boolean = false,
    val loopEnabled: Boolean = false
) : LiveRoomPageListener {
    /**
     * Created on the first setBanners call only, and poiId and trackingId are read at that moment,
     * so they must be set before the first call to reach the adapter.
     */
    var adapter: PoiBannerAdapter? = null
    val autoPlayer = BannerAutoPlayer(indicatorPager.getViewPager())
    var banners: List<PoiActivityApi.PoiBannerInfo>? = emptyList()
    /**
     * Banner index of the last handled selection, compared by onPageSelected to tell forward moves
     * from backward ones.
     */
    var lastPosition: Int = 0
    /**
     * Set when the pager settles after a scroll that the auto player did not mark as its own, and
     * it picks the event branch in onPageSelected.
     */
    var manualSlide: Boolean = false
    var poiId: String? = null
    var trackingId: String? = null

    init {
        // Registering here means page callbacks can fire before setBanners, while banners is still
        // empty.
        indicatorPager.getViewPager().addOnPageChangeListener(this)
    }

    fun setBanners(list: List<PoiActivityApi.PoiBannerInfo>) {
        val context = indicatorPager.getViewPager().context
        if (this.adapter == null) {
            this.adapter = PoiBannerAdapter(this.callback, UIUtils.findActivity(context), this.poiDetail, this.poiId, this.trackingId, this.loopEnabled)
            // The wrapping adapter is why pager positions can exceed the banner count and
            // onPageSelected reduces them with a modulo.
            this.indicatorPager.getViewPager().adapter = InfinitePagerAdapter(this.adapter, 5000)
        }
        val isRtl = Compatibility.isRtl(context)
        val player = this.autoPlayer
        player.itemCount = NumberExtensions.orZero(list.size)
        val bannerAdapter = this.adapter
        // This is a reference comparison, so the adapter's list is replaced only when a different
        // list object is passed.
        if (bannerAdapter != null && bannerAdapter.bannerList !== list) {
            bannerAdapter.bannerList = list
            bannerAdapter.notifyDataSetChanged()
        }
        this.adapter?.notifyDataSetChanged()
        this.indicatorPager.getIndicator().setUpViewPager(this.indicatorPager.getViewPager())
        val indicator: View = this.indicatorPager.getIndicator()
        // 8 and 0 are View.GONE and View.VISIBLE, so an empty list or a single banner hides the
        // indicator.
        val visibility = if (NumberExtensions.orZero(list.size) < 2) 8 else 0
        val oldVisibility = indicator.visibility
        indicator.visibility = visibility
        VisibilityMonitor.onVisibilityChanged(oldVisibility, visibility, indicator)
        this.banners = if (isRtl) {
            Collections3.reversed(list)
        } else {
            list
        }
        // Every call starts over at item 0 and restarts auto-play, even when the list is
        // unchanged.
        this.indicatorPager.getViewPager().currentItem = 0
        setPlaying(true)
    }

    /**
     * A true value only calls start. A false value clears isPlaying, removes every pending
     * callback and message on the player's handler so no queued page turn runs, and detaches the
     * pager's touch listener.
     */
    fun setPlaying(z: Boolean) {
        if (z) {
            this.autoPlayer.start()
            return
        }
        val player = this.autoPlayer
        if (player.isPlaying) {
            player.isPlaying = false
            val handler = player.handler
            if (handler != null) {
                handler.removeCallbacksAndMessages(null)
            }
        }
        this.indicatorPager.getViewPager().setOnTouchListener(null)
    }

    override fun onPageScrolled(i: Int, f: Float, i2: Int) {
    }

    override fun onPageScrollStateChanged(i: Int) {
        // State 0 is ViewPager's idle state, so the flag is decided once a scroll settles, and a
        // null autoScrolled counts as manual.
        if (i == 0) {
            if (this.autoPlayer.autoScrolled == true) {
                this.manualSlide = false
            } else {
                this.manualSlide = true
            }
        }
    }

    override fun onPageSelected(i: Int) {
        val enterFrom = if (poiDetail) "poi_detail" else "add_location"
        // The pager loops, so map the position back onto the banner list.
        val realIndex = i % (this.banners?.size ?: 1).coerceAtLeast(1)
        // A manual move to a new banner sends one event with the 1-based index and returns,
        // skipping the direction log below. For example, with 3 banners pager position 7 gives
        // realIndex 1 and banner_index "2".
        if (realIndex != this.lastPosition && this.manualSlide) {
            // If banners is null or the lookup gives null, the challenge id falls back to an empty
            // string.
            val challengeId = this.banners?.let { ListProtector.get(it, realIndex) }?.activityId ?: ""
            val map = LinkedHashMap<String, String>()
            map["enter_from"] = enterFrom
            map["challenge_id"] = challengeId
            map["banner_index"] = (realIndex + 1).toString()
            this.poiId?.let { map["poi_id"] = it }
            TrackingParamsHelper.append(this.trackingId, map)
            PoiEventReporter.onEvent("campaign_banner_slide_auto", map, EventOptions(null))
            lastPosition = realIndex
            return
        }
        // For an empty list lastIndex is -1, so the wrap test below cannot match.
        val lastIndex = NumberExtensions.orZero(this.banners?.size) - 1
        // A forward move, or a wrap from the last banner to the first, is logged with false. For
        // example, with 3 banners, lastPosition 2 and realIndex 0 take this branch.
        if (realIndex > lastPosition || (realIndex == 0 && lastPosition == lastIndex)) {
            PoiCampaignBannerTracker.logBannerSlide(PoiCampaignBannerTracker.instance, false, enterFrom, this.banners?.let { ListProtector.get(it, realIndex) }?.activityId ?: "", realIndex + 1, this.poiId, this.trackingId)
            lastPosition = realIndex
        } else if (realIndex >= lastPosition && (lastPosition != 0 || realIndex != lastIndex)) {
            lastPosition = realIndex
        } else {
            // A backward move, or a wrap from the first banner to the last (lastPosition 0 and
            // realIndex 2 with 3 banners), is logged with true.
            PoiCampaignBannerTracker.logBannerSlide(PoiCampaignBannerTracker.instance, true, enterFrom, this.banners?.let { ListProtector.get(it, realIndex) }?.activityId ?: "", realIndex + 1, this.poiId, this.trackingId)
            lastPosition = realIndex
        }
    }
}
