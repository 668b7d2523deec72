/*
 * Fills a view-stub container with a nearby-avatar module, a banner module, both, or neither,
 * chosen from the loaded response and settings, and then binds response data into them.
 * onDataLoaded builds the child views once per cycle, guarded by dataBound, and rebinds text and
 * images when the response changes. onRefresh drops the modules and clears dataBound, so the next
 * load rebuilds them. A layout listener added in onAttach and removed in onReset clears the cached
 * height and triggers the redraw callback, so getEntranceHeight measures again.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.bytedance.android.live.base.model.feed.FeedExtra
import com.bytedance.android.live.network.response.BaseListResponse
import com.bytedance.android.livesdk.livesetting.watchlive.LiveSkylightNearByEntranceSetting
import com.bytedance.android.livesdk.model.FeedItem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.math.roundToInt

internal class NearbyEntranceHolder(
    viewHolder: BaseViewHolder3,
    val moduleType: String,
    positionProvider: ModulePositionProvider
) : BaseViewStubHolder(viewHolder) {
    /**
     * Kept as a plain () -> Int and handed to the avatar modules built in onDataLoaded.
     */
    val positionProvider: () -> Int = positionProvider

    /**
     * A value of 0 means not measured yet. getEntranceHeight fills it lazily, and each layout
     * change resets it.
     */
    var cachedEntranceHeight: Float = 0.0f
    var avatarView: NearbyAvatarModule? = null
    var bannerView: NearbyBannerModule? = null

    var layoutListener: View.OnLayoutChangeListener? = null
    /**
     * Sum of eight dp conversions, 2+24+8+12+20+4+32+8 = 110 dp in total, added to the container's
     * measured height.
     */
    val heightPadding by lazy {
        DpConverter.dp(2) +
            DpConverter.dp(24) +
            DpConverter.dp(8) +
            DpConverter.dp(12) +
            DpConverter.dp(20) +
            DpConverter.dp(4) +
            DpConverter.dp(32) +
            DpConverter.dp(8)
    }

    /**
     * Set when the child views are built. Only onRefresh clears it, so later loads only rebind
     * data into the existing modules.
     */
    var dataBound: Boolean = false
    /**
     * Compared against each incoming response so an equal non-null response is not processed
     * twice.
     */
    var lastResponse: BaseListResponse<FeedItem, FeedExtra>? = null

    override fun getViewStubId(): Int {
        return R.id.view_stub_nearby_entrance_container_v2
    }

    override fun onAttach(subDraw: () -> Unit) {
        // The listener is stored so onReset can remove this same instance.
        container?.addOnLayoutChangeListener(
            View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                cachedEntranceHeight = 0.0f
                subDraw()
            }.also { layoutListener = it }
        )
    }

    /**
     * Example: a container 300 px high caches 300 + heightPadding. A height of 0 stores 0, so the
     * next call measures again. A missing container returns 0 without caching anything.
     */
    override fun getEntranceHeight(): Float {
        if (cachedEntranceHeight == 0.0f) {
            cachedEntranceHeight = (container?.height ?: return 0.0f)
                .takeUnless { it == 0 }
                ?.plus(heightPadding.toFloat())
                ?: 0.0f
        }
        return cachedEntranceHeight
    }

    override fun onReset() {
        container?.removeOnLayoutChangeListener(layoutListener)
        layoutListener = null
    }

    /**
     * The position argument is ignored. The module position comes from the avatar module's own
     * provider, and nothing is reported when no avatar module exists.
     */
    override fun setPosition(position: Int?) {
        avatarView?.let {
            val eventName = if (it.moduleType == "live_merge") {
                "livesdk_toplive_module_click"
            } else {
                "livesdk_livetab_module_click"
            }
            val anchorIds = ArrayList<String>()
            it.feedResponse?.data?.forEach { item ->
                val ownerId = item.room?.ownerUserId ?: item.room?.owner?.id ?: return@forEach
                anchorIds.add(ownerId.toString())
            }
            // Event params are passed as (value, key).
            LiveEventReporter.event(eventName).apply {
                param("nearby_module", "module_name")
                param(it.positionProvider(), "module_position")
                // Only the first two ids are sent: ids 11, 22 and 33 give "11,22".
                param(anchorIds.take(2).joinToString(","), "anchor_id")
                send()
            }
        }
    }

    override fun onDataLoaded(response: BaseListResponse<FeedItem, FeedExtra>?) {
        // Only a repeat of a non-null response is skipped. When lastResponse is null, any
        // response, including null, is processed.
        if (lastResponse != null && lastResponse == response) return
        lastResponse = response

        if (!dataBound) {
            dataBound = true

            container?.apply {
                val ctx = context
                // Clears any earlier children before the chosen modules are added.
                removeAllChildren()

                // The location prompt needs the permission to be missing, the setting on, a cache
                // present, and a stored request count below the reject threshold.
                val showLocationRequest = !context.isLocationGranted
                    && LiveSkylightNearByEntranceSetting.enableRequestLocation()
                    && CacheControllerFactory.getCache() != null
                    && LiveSkylightSettings.LOCATION_REQUEST_COUNT.value < NearbyRejectCounter.rejectThreshold
                // The avatar entrance needs feed items or a possible location prompt, plus the
                // nearby setting.
                val showNearbyEntrance = (lastResponse?.data.isNotEmptyCollection || showLocationRequest)
                    && LiveSkylightNearByEntranceSetting.enableNearby()
                val showBannerEntrance = !lastResponse?.extra?.bannerContainer?.bannerList.isNullOrEmpty() &&
                    LiveSkylightNearByEntranceSetting.enableBanner()

                // If both are shown, a small banner and a small avatar sit side by side. If only
                // the banner is shown, a large banner fills the container; if only nearby, the
                // full avatar fills it. With neither, the container stays empty.
                if (showBannerEntrance) {
                    if (showNearbyEntrance) {
                        bannerView = SkylightTextStyleSmall(ctx)

                        avatarView = NearbyAvatarSmallView(ctx, moduleType, positionProvider) {
                            reportEvent(
                                "livesdk_toplive_user_credit_guide_alert_click",
                                "request_page" to "live_detail"
                            )
                        }

                        val avatarId = View.generateViewId()
                        val bannerId = View.generateViewId()
                        fun dp73() = 73.dp.roundToInt()
                        fun dp8() = 8.dp.roundToInt()

                        bannerView?.createView()?.let {
                            it.id = bannerId
                            // Width -1 is MATCH_PARENT. Weight 1 on both children splits the row
                            // evenly at a fixed 73 dp height.
                            LinearLayout.LayoutParams(-1, dp73()).apply {
                                weight = 1.0f
                                it.layoutParams = this
                            }
                            addView(it)
                        }
                        avatarView?.createView()?.let {
                            it.id = avatarId
                            LinearLayout.LayoutParams(-1, dp73()).apply {
                                weight = 1.0f
                                // The 8 dp start margin separates the avatar from the banner
                                // placed before it.
                                marginStart = dp8()
                                it.layoutParams = this
                            }
                            addView(it)
                        }
                    } else {
                        bannerView = SkylightTextStyleLarge(ctx).also {
                            val view = it.createView()
                            view.layoutParams = LinearLayout.LayoutParams(-1, -1)
                            addView(view)
                        }
                    }
                } else if (showNearbyEntrance) {
                    avatarView = NearbyAvatarView(ctx, moduleType, positionProvider) {
                        reportEvent(
                            "livesdk_toplive_user_credit_guide_alert_click",
                            "request_page" to "live_detail"
                        )
                    }.apply {
                        val view = createView()
                        view.layoutParams = LinearLayout.LayoutParams(-1, -1)
                        addView(view)
                    }
                }

                // Requests a layout pass after the children change, which also fires the layout
                // listener that clears the cached height.
                requestLayout()
            }
        }

        avatarView?.also {
            // A missing or empty feed with location granted shows the xty/xtx strings, the current
            // user's avatar and no feed avatars.
            if ((response == null || response.data.isNullOrEmpty()) && it.context.isLocationGranted) {
                it.liveBadgeView.value?.text =
                    DisplayUtils3.getStringResource(R.string.xty)

                it.liveCardView.value?.text =
                    DisplayUtils3.getStringResource(R.string.xtx)

                it.ownerAvatarView.value?.let { view -> applyVisibility(View.VISIBLE, view) }
                it.firstAvatarView.value?.let { view -> applyVisibility(View.VISIBLE, view) }
                it.secondAvatarView.value?.let { view -> applyVisibility(View.VISIBLE, view) }
                it.bindCurrentUserAvatar()
                it.bindAvatars(null)
                it.avatarsVisible = true
                it.feedResponse = response
            } else if (!it.avatarsVisible || it.feedResponse != response) {
                it.liveBadgeView.value?.text =
                    DisplayUtils3.getStringResource(R.string.wn3)

                it.liveCardView.value?.text =
                    DisplayUtils3.getStringResource(R.string.wn2)

                it.ownerAvatarView.value?.let { view -> applyVisibility(View.VISIBLE, view) }
                it.firstAvatarView.value?.let { view -> applyVisibility(View.VISIBLE, view) }
                it.secondAvatarView.value?.let { view -> applyVisibility(View.VISIBLE, view) }
                it.bindCurrentUserAvatar()
                it.bindAvatars(response?.data)
                it.avatarsVisible = true
                it.feedResponse = response
            }
        }

        bannerView?.also {
            // The response is recorded before the banner is read, so a response without banners is
            // not retried on a later equal delivery.
            if (it.response == null || it.response != response) {
                it.response = response

                // Only the first banner in the list is used; with none, banner binding stops here.
                val feedBanner = response
                    ?.extra
                    ?.bannerContainer
                    ?.bannerList
                    ?.getOrNull(0)
                    ?: return@also

                // Text
                val title = feedBanner.title ?: ""
                val subtitle = feedBanner.subtitle ?: ""
                val imageUrls = feedBanner.urlList

                it.stringCache = feedBanner.schemaUrl

                it.bannerTitleView.value?.text = title
                // An empty or null subtitle hides the content view instead of showing blank text.
                if (TextUtils.isEmpty(subtitle)) {
                    it.bannerContentView.value?.visibilityOf(View.GONE)
                } else {
                    it.bannerContentView.value?.text = subtitle
                    it.bannerContentView.value?.visibilityOf(View.VISIBLE)
                }

                // Load
                ImageLoader.instance()
                    .load(imageUrls)
                    .into(it.bannerImageView.value)
            }
        }
    }

    /**
     * Both modules report a show event when loading starts, if they exist.
     */
    override fun onLoadStart() {
        avatarView?.reportShow()
        bannerView?.reportShow()
    }

    override fun prepareContent() {
        container?.removeAllChildren()
    }

    /**
     * The modules are dropped and dataBound is cleared so the next onDataLoaded rebuilds the
     * views. lastResponse is kept, so a response equal to the last one is still skipped.
     */
    override fun onRefresh() {
        super.onRefresh()
        avatarView?.onDetach()
        avatarView = null
        bannerView = null
        dataBound = false
    }
}
