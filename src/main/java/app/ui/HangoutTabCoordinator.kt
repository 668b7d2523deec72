/*
 * Tracks how long the user stays on each of the two top tabs (positions 0 and 1) and picks which
 * tab to land on next time. onTabSwitched closes the running interval into a per-tab millisecond
 * total and restarts the clock. getTabStayTimeSeconds adds the still-open interval for the
 * selected tab, and storeLandingTabPosition turns those totals into a stored position that
 * getLandingTabPosition reads back as its last fallback. updateRoomList takes a snapshot of room
 * configs, the current room id and the enter config, and attachNeighborRooms later splits that
 * snapshot around the current room. Companion functions read tab data from the skylight cache,
 * restyle tab text and request the skylight entrance.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.feed.api.TopLiveSkylightEntranceEvent
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.livedecision.ILiveDecisionService
import com.bytedance.android.livesdk.feed.skylight.CommonSkylightDataManager
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutLandingBySkylightRoomSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestEnableLandingHangoutTabByStrategySetting
import com.bytedance.android.livesdk.livesetting.performance.LiveTopTabSwitch
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.keva.Keva
import com.ss.android.ugc.tiktok.lite.R
import webcast.api.feed.LiveTab

class HangoutTabCoordinator {

    /**
     * -1 means no tab has been recorded yet, so the first onTabSwitched call adds no duration to
     * either total.
     */
    var currentTabPosition: Int = -1
    /**
     * Wall-clock time of the last tab switch; it stays 0 until onTabSwitched first runs.
     */
    var lastSwitchTimeMillis: Long = 0
    /**
     * Accumulated milliseconds for tab 0 and, on the next line, tab 1; a total grows only when its
     * tab is left, and this class never resets it.
     */
    var discoverStayMillis: Long = 0
    var hangoutStayMillis: Long = 0
    var roomConfigs: MutableList<EnterRoomConfig> = mutableListOf()
    var currentRoomId: Long? = null
    var currentEnterConfig: EnterRoomConfig? = null
    /**
     * The storage repo is opened on first access and holds the "landing_tab_position" int.
     */
    val kevaHolder: Lazy<Keva> = lazy { Keva.getRepo("live_top_tab") }

    /**
     * Returns milliseconds since the last tab switch, or 0 when no switch has happened yet.
     */
    fun currentTabStayMillis(): Long {
        val last = lastSwitchTimeMillis
        if (last == 0L) {
            return 0
        }
        val now = System.currentTimeMillis()
        return now - last
    }

    /**
     * 获取某个 tab 的累积停留秒数
     * @param tabPosition tab 位置
     * @return 该 tab 累积停留秒数
     */
    fun getTabStayTimeSeconds(tabPosition: Int): Long {
        // Positions other than 0 and 1 start from 0.
        var stayMillis = when (tabPosition) {
            0 -> discoverStayMillis
            1 -> hangoutStayMillis
            else -> 0L
        }
        
        // 如果该 tab 当前正在被选中，需要累加当前停留时间
        if (tabPosition == currentTabPosition) {
            val currentStayMillis = System.currentTimeMillis() - lastSwitchTimeMillis
            stayMillis += currentStayMillis
        }
        
        // Integer division truncates, so 2,999 ms reports as 2 seconds.
        return stayMillis / 1000
    }

    /**
     * Sources are checked in a fixed priority: an explicit landingTab in the config, then a valid
     * skylight landing cache, then the server strategy, then the stored position. Each branch sets
     * TopLiveEventTracker.landingSource before it returns.
     */
    fun getLandingTabPosition(enterRoomConfig: EnterRoomConfig?): Int {

        // runCatching turns any exception thrown while reading into null, so the lookup falls
        // through to the later sources.
        var landingTab = Result.runCatching {
            enterRoomConfig?.mLogData?.landingTab
        }.getOrNull()
        if (landingTab != null) {
            TopLiveEventTracker.landingSource = "config"
            // Any value other than "hangout" maps to tab 0.
            val position = if (landingTab == "hangout") {
                1
            } else {
                0
            }
            Logger.logInfo(
                "LiveTopTabHelper",
                "getLandingTabPosition from enterRoomConfig: $position"
            )
            return position
        }

        // 检查 Message 是否有效（存在且未过期）
        val currentTime = System.currentTimeMillis()
        // The cache counts only when the setting is on, the cache asks for tab 1, and its expiry
        // time is now or later.
        val hasValidMessage = HangoutLandingBySkylightRoomSetting.getValue() &&
                HangoutLandingCache.landingTab == 1 &&
                HangoutLandingCache.expireTimeMillis >= currentTime

        if (hasValidMessage) {
            // 如果 Message 有效，直接跳到 hangout tab，不检查 keva
            TopLiveEventTracker.landingSource = "skylight_room"
            Logger.logInfo("LiveTopTabHelper", "getLandingTabPosition from hangout landing message")
            return 1
        }

        // 如果 hasValidMessage 为 false，检查 LiveFeatureKeys.MG_TOPLIVE_LAND_STRATEGY
        if (MultiGuestEnableLandingHangoutTabByStrategySetting.isEnable()) {
            val decisionService =
                ServiceLocator.getService(ILiveDecisionService::class.java)
            val strategy =
                decisionService.createDecisionResult(
                    FeatureScope.DEFAULT,
                    DecisionGroup.SERVER_FEATURE.groupName,
                    LiveFeatureKeys.MG_TOPLIVE_LAND_STRATEGY.key
                )
            // Only the string "1" selects tab 1; any other value or type falls through to the
            // stored position.
            if (strategy?.value is String && TextUtils.equals(strategy.value as String, "1")) {
                TopLiveEventTracker.landingSource = "strategy"
                Logger.logInfo("LiveTopTabHelper", "getLandingTabPosition from live feature MG_TOPLIVE_LAND_STRATEGY: 1")
                return 1
            }
        }

        // 如果 hasValidMessage 和 MG_TOPLIVE_LAND_STRATEGY 都不满足，从 keva 中读取，默认是推荐
        TopLiveEventTracker.landingSource = "stay_duration"
        // Returns 0 when no position has been stored yet.
        val savedPosition = kevaHolder.value.getInt("landing_tab_position", 0)
        Logger.logInfo("LiveTopTabHelper", "getLandingTabPosition from keva: $savedPosition")
        return savedPosition
    }

    /**
     * Returns currentEnterConfig with its neighbor lists filled in, or null when there is no
     * config or anything throws. For example, with rooms [A, B, C, D] and current room C,
     * frontRoomConfig becomes [A, B] and moreConfig becomes [D]. If the current id is not in the
     * list, the config is returned unchanged.
     */
    fun attachNeighborRooms(): EnterRoomConfig? {
        return Result.runCatching {
            val config = currentEnterConfig ?: return null
            val position = roomConfigs.indexOfFirst { it.mRoomsData.roomId == currentRoomId }
            if (position != -1) {
                // subList gives views into roomConfigs, so each slice is copied before it is
                // stored.
                val before = roomConfigs.subList(0, position).toMutableList()
                val after =
                    roomConfigs.subList(position + 1, roomConfigs.size).toMutableList()
                config.mLogData.moreConfig = ArrayList(after)
                config.mLogData.frontRoomConfig = ArrayList(before)
                // Clears the enter-room start timestamps on the returned config.
                config.mRoomsData.timeStamps?.let {
                    it.enterRoomStarTimeReal = 0
                    it.enterRoomStarTime = 0
                }
            }
            config
        }.getOrNull()
    }

    /**
     * Rebuilds roomConfigs from the controller's rooms; a null controller or null room list gives
     * an empty list. With enablePullStreamData set, a config that lacks pull stream data takes the
     * bean's, if the bean has any. attachNeighborRooms reads the three fields set here, so this
     * must run first.
     */
    fun updateRoomList(roomController: LiveRoomController?, enablePullStreamData: Boolean) {
        roomConfigs = roomController?.rooms?.map { bean ->
            EnterRoomConfigFiller.createConfig(true, bean).also { config ->
                if (enablePullStreamData && config.mStreamData.pullStreamData == null) {
                    bean.pullStreamData?.let { config.mStreamData.pullStreamData = it }
                }
            }
        }?.toMutableList() ?: mutableListOf()
        // The room id comes from the controller's fragment, while the enter config comes from
        // RoomConfigHolder. attachNeighborRooms matches this id against roomConfigs.
        currentRoomId = roomController?.currentFragment?.roomId
        currentEnterConfig = RoomConfigHolder.current()?.mEnterRoomConfig
    }

    /**
     * Adds the elapsed time to the tab being left, then starts timing newPosition. For example, on
     * tab 0 since t=10,000, a switch at t=25,000 adds 15,000 to discoverStayMillis. Positions
     * other than 0 and 1 can become current, but their time is not added to any total.
     */
    fun onTabSwitched(newPosition: Int) {
        Logger.logInfo("LiveTopTabHelper", "switchTabStatStayDuration: $newPosition")
        val currentTime = System.currentTimeMillis()
        if (currentTabPosition != -1) {
            val stayMillis = currentTime - lastSwitchTimeMillis
            when (currentTabPosition) {
                0 -> discoverStayMillis += stayMillis
                1 -> hangoutStayMillis += stayMillis
            }
        }
        currentTabPosition = newPosition
        lastSwitchTimeMillis = currentTime
    }

    /**
     * With threshold T: if both tabs are below T, nothing is stored; if only hangout reaches T, 1
     * is stored; if only discover reaches T, 0 is stored; if both reach T, the current tab
     * decides. For example, with T=30, discover 40 and hangout 10, 0 is stored.
     */
    fun storeLandingTabPosition() {
        // hangout 和 discover 的停留时间都未达到阈值时不更新 landing 位置
        val tabStayTimeSeconds = LiveTopTabSwitch.getTabStayTimeSecondsThreshold()
        val discoverTabStayTime = getTabStayTimeSeconds(0)
        val hangoutTabStayTime = getTabStayTimeSeconds(1)
        Logger.logInfo("LiveTopTabHelper", "discoverTabStayTime=$discoverTabStayTime, hangoutTabStayTime=$hangoutTabStayTime")
        if (hangoutTabStayTime < tabStayTimeSeconds && discoverTabStayTime < tabStayTimeSeconds) {
            return
        }
        if (hangoutTabStayTime >= tabStayTimeSeconds) {
            if (discoverTabStayTime >= tabStayTimeSeconds) {
                // The else branch covers any current position other than 0, including -1.
                if (currentTabPosition == 0) {
                    // 如果当前是推荐页，则更新landing
                    Logger.logInfo("LiveTopTabHelper", "store landing position 0")
                    kevaHolder.value.storeInt(
                        "landing_tab_position",
                        0
                    )
                } else {
                    Logger.logInfo("LiveTopTabHelper", "store landing position 1")
                    kevaHolder.value.storeInt(
                        "landing_tab_position",
                        1
                    )
                }
            } else {
                Logger.logInfo("LiveTopTabHelper", "store landing position 1")
                kevaHolder.value.storeInt("landing_tab_position", 1)
            }
        } else {
            Logger.logInfo("LiveTopTabHelper", "store landing position 0")
            kevaHolder.value.storeInt("landing_tab_position", 0)
        }
    }

    companion object {

        /**
         * True only for exactly two tabs whose types are 1 and then 2, in that order.
         */
        fun isValidTabData(tabs: List<LiveTab>): Boolean {
            if (tabs.size != 2) {
                return false
            }
            if (tabs[0].type != 1) {
                return false
            }
            if (tabs[1].type != 2) {
                return false
            }
            Logger.logDebug("LiveTopTabHelper", "isValidTabData true")
            return true
        }

        /**
         * Reads the TOP_LIVE feed response from the skylight data source and returns an empty list
         * when the source, the response or the tabs are absent.
         */
        fun getTabs(): List<LiveTab> {
            val dataDialect = CacheControllerFactory.getSkylightDataSource() ?: return emptyList()
            val dataSource: CommonSkylightDataManager = dataDialect as CommonSkylightDataManager
            val feed = dataSource.fetchFeedResponse(DataHost.TOP_LIVE, false) ?: return emptyList()
            return feed.extra?.tabs ?: emptyList()
        }

        /**
         * Works like getTabs but returns an empty list unless the feed has already loaded.
         */
        fun getTabsIfLoaded(): List<LiveTab> {
            val dataDialect = CacheControllerFactory.getSkylightDataSource() ?: return emptyList()
            val dataSource = dataDialect as CommonSkylightDataManager
            return if (dataSource.hasLoadedFeed()) {
                dataSource.fetchFeedResponse(DataHost.TOP_LIVE, false)?.extra?.tabs ?: emptyList()
            } else {
                emptyList()
            }
        }

        /**
         * For each tab, applies the selected or unselected text style, then reapplies the tab's
         * color list so the style does not override the tab colors. Tabs without a view are
         * skipped, and a tab not attached to a layout throws.
         */
        fun updateTabTextAppearance(tabLayout: TabLayout?) {
            if (tabLayout == null) return

            for (i in 0 until tabLayout.tabCount) {
                val tab = tabLayout.getTabAt(i)
                val tabView = tab?.tabView ?: continue
                val parentLayout = tab.parentLayout
                    ?: throw IllegalArgumentException("Tab not attached to a TabLayout")

                val isSelectedTab = parentLayout.selectedTabPosition == tab.position
                val textAppearance = if (isSelectedTab) R.style.q5 else R.style.q6

                tabView.textView.setTextAppearance(textAppearance)
                tabView.tabColors.textColorList?.let { colorList ->
                    tabView.textView.setTextColor(colorList)
                }
            }
        }

        /**
         * Posts the entrance event only when the visibility channel is not true; a missing value
         * counts as hidden.
         */
        fun showSkylight() {
            val isSkyLightShow = DataChannelGlobal.INSTANCE.get(TopLiveSkylightVisibilityChannel::class.java) ?: false
            Logger.logDebug("LiveTopTabHelper", "showSkylight isSkyLightShow=${isSkyLightShow}")
            if (isSkyLightShow) {
                return
            }
            Logger.logDebug("LiveTopTabHelper", "showSkylight")
            DataChannelGlobal.INSTANCE.put(
                TopLiveSkylightEntranceEvent::class.java,
                SkylightEntranceWrapper(true, "topTab", "topTab", true)
            )
        }

        /**
         * Zeroes both start timestamps; a null config does nothing, and any exception is
         * swallowed.
         */
        fun resetEnterRoomTimestamps(enterRoomConfig: EnterRoomConfig?) {
            Result.runCatching {
                enterRoomConfig?.let { config ->
                    config.mRoomsData?.timeStamps?.enterRoomStarTimeReal = 0
                    config.mRoomsData?.timeStamps?.enterRoomStarTime = 0
                }
            }
        }
    }
}
