/*
 * A Callable that runs one of seven routines chosen by an integer index, and each routine casts
 * the stored payload to the type it expects. The routines report skylight performance metrics,
 * wrap an explore list in a stream, check launcher shortcuts once a day, serve a feed list from
 * cache, report inbox cold-launch durations, invoke a lambda, and post a homepage-enter event. The
 * caller builds the object with an index and a payload, then call() dispatches through the
 * companion functions. A payload of the wrong type makes the cast throw, and an unknown index
 * returns null.
 */
package Y

import X.AppContextProvider
import X.BooleanHolder
import X.EventParamsBuilder
import X.EventTracker
import X.EventTypeProvider
import X.FeedFetchModel
import X.FeedLaunchFlags
import X.HomepageEnterEvent
import X.LandInboxStatics
import X.LaunchTimeRecorder
import X.PayloadDefaults
import X.ShortcutConfig
import X.ShortcutStorage
import X.ShortcutSupport
import X.SkylightItem
import X.SkylightPerfTracker
import X.SkylightStoryItem
import X.StreamFactory
import X.TaskPoster
import X.TimeChecks
import X.Tracer
import androidx.fragment.app.Fragment
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getSubAweme
import com.ss.android.ugc.aweme.feed.model.FeedItemList
import com.ss.android.ugc.aweme.feed.panel.BaseListFragmentPanel
import com.ss.android.ugc.aweme.feed.ui.FeedRecommendFragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcershortcut.LauncherShortcutService
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService
import java.util.concurrent.Callable
import org.json.JSONObject

/**
 * Holds only the routine selector and its argument, so every piece of behaviour lives in the
 * companion functions.
 */
class ACallableS415S0100000_25 : Callable<Any?> {
    /**
     * Chooses the routine in call(): 0 through 6 map to the seven companion functions, and any
     * other value returns null.
     */
    @JvmField
    val `$index`: Int

    /**
     * Declared as Any? because each routine casts it to a different type, so the index and the
     * payload type must agree.
     */
    @JvmField
    var `$payload`: Any?

    @Throws(InterruptedException::class)
    override fun call(): Any? =
        when (`$index`) {
            0 -> reportSkylightPerf(this)
            1 -> queryExploreAwemeList(this)
            2 -> lazyInit(this)
            3 -> fetchListFromCache(this)
            4 -> reportInboxColdLaunch(this)
            5 -> runOnUiThread(this)
            6 -> refreshHomepage(this)
            else -> null
        }


    /**
     * Without a payload argument, the payload starts as PayloadDefaults.fallback rather than null.
     */
    constructor(`$index`: Int) : super() {
        this.`$index` = `$index`
        `$payload` = PayloadDefaults.fallback
    }

    constructor(`$payload`: Any?, `$index`: Int) : super() {
        this.`$index` = `$index`
        this.`$payload` = `$payload`
    }

    companion object {
        // Flags a metric outside [0, 600000] ms as invalid
        @JvmStatic
        fun markInvalid(
            duration: Long,
            invalid: BooleanHolder,
        ) {
            // Bounds are inclusive, so 0 and 600000 pass, while -5 or 600001 set the flag; the
            // flag is never reset to false here, so one bad metric marks the whole report.
            if (duration >= 0 && (duration <= 600000)) return
            invalid.element = true
        }


        @JvmStatic
        fun reportSkylightPerf(callable: ACallableS415S0100000_25): Any? {
            Tracer.begin("SkylightPerfTracker@b46b.reportAsync\$1")
            // Shared across all five markInvalid calls and turned into invalid_metrics at the end.
            val `value` = BooleanHolder()
            val jsonObject = JSONObject()
            val data = (callable.`$payload` as SkylightPerfTracker)
            // Any exception inside is swallowed, so the event is still sent with whichever fields
            // were put before the failure.
            runCatching {
                // The first report measures from initialStart and later ones from requestStart,
                // which makes request_trigger_time 0 after the first. For example, initialStart
                // 1000 and requestStart 1200 give 200.
                val start = if (data.isInitial) data.initialStart else data.requestStart
                jsonObject.put("is_initial", data.isInitial)
                val requestTriggerTime: Long = (data.requestStart - start)
                markInvalid(requestTriggerTime, `value`)
                jsonObject.put("request_trigger_time", requestTriggerTime)
                val skylightNetworkTime: Long = (data.skylightEnd - data.requestStart)
                markInvalid(skylightNetworkTime, `value`)
                jsonObject.put("skylight_network_time", skylightNetworkTime)
                val storyNetworkTime: Long = (data.storyEnd - data.requestStart)
                markInvalid(storyNetworkTime, `value`)
                jsonObject.put("story_network_time", storyNetworkTime)
                // Handling time counts from the later of the two network ends: skylightEnd 1500,
                // storyEnd 1700 and responseEnd 1800 give 100.
                val responseHandleTime: Long = (data.responseEnd - Math.max(data.skylightEnd, data.storyEnd))
                markInvalid(responseHandleTime, `value`)
                jsonObject.put("response_handle_time", responseHandleTime)
                val totalDataTime: Long = (data.responseEnd - start)
                markInvalid(totalDataTime, `value`)
                jsonObject.put("total_data_time", totalDataTime)
                jsonObject.put(
                    "total_data_count",
                    data.itemList
                        ?.filter {
                            val item: SkylightItem = it as SkylightItem
                            // Keeps every non-story item and only those story items whose hidden
                            // is true; a null itemList counts as 0.
                            if (item is SkylightStoryItem) (item.hidden) else true
                        }
                        ?.size ?: 0,
                )
                jsonObject.put("request_highlights", data.highlights)
                jsonObject.put("invalid_metrics", if (`value`.element) 1 else 0)
            }
            (callable.`$payload` as SkylightPerfTracker).isInitial = false
            EventTracker.trackEventJson("inbox_skylight_perf", jsonObject)
            (callable.`$payload` as SkylightPerfTracker).counter.set(0)
            Tracer.end("SkylightPerfTracker@b46b.reportAsync\$1")
            return Unit
        }


        @JvmStatic
        fun queryExploreAwemeList(callable: ACallableS415S0100000_25): Any? {
            Tracer.begin("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeList\$1\$1")
            // Returns the stream itself, not the list, so the caller receives the payload wrapped
            // by StreamFactory.just.
            val result = StreamFactory.just(callable.`$payload` as ExploreAwemeList)
            Tracer.end("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryForExploreAwemeList\$1\$1")
            return result
        }


        @JvmStatic
        fun lazyInit(callable: ACallableS415S0100000_25): Any? {
            Tracer.begin("LauncherShortcutService@f16f.lazyInit\$1")
            // A null shortcutSupported means not yet checked, and the result is cached; a throwing
            // check is stored as false.
            if (((callable.`$payload` as LauncherShortcutService).shortcutSupported == null)) {
                val obj = runCatching { ShortcutSupport.isSupported(AppContextProvider.getContext()) }.getOrDefault(false)
                (callable.`$payload` as LauncherShortcutService).shortcutSupported = obj
            }
            if (((callable.`$payload` as LauncherShortcutService).shortcutSupported == true)) {
                val configs = ((callable.`$payload` as LauncherShortcutService).shortcutConfigs.value) as Map<*, *>
                val lastTime = ShortcutStorage.prefs().getLong("last_check_timestamp", 0)
                // The check runs at most once per calendar day: the new timestamp is stored before
                // the loop, so an exception inside the loop still skips the rest of the day.
                if (!TimeChecks.isToday(lastTime)) {
                    ShortcutStorage.prefs().storeLong("last_check_timestamp", System.currentTimeMillis())
                    for (entry in configs.entries) {
                        val `shortcutType` = entry.value as ShortcutConfig
                        val `executor` = ServiceManager.get().getService(ILauncherShortcutService::class.java).getExecutor(`shortcutType`.getType())
                        // A type with no executor counts as not created.
                        val `created` = `executor`?.isCreated() ?: false
                        // Each shortcut type gets its own pair of keys, for example
                        // create_X_timestamp and create_X_from for type X.
                        val `timestampKey` = String.format("create_%s_timestamp", *arrayOf<Any?>(`shortcutType`.getType()))
                        val `createdFromKey` = String.format("create_%s_from", *arrayOf<Any?>(`shortcutType`.getType()))
                        val `timestamp` = ShortcutStorage.prefs().getLong(`timestampKey`, 0)
                        val `previouslyCreated` = `timestamp` > 0
                        // If a shortcut exists but has no stored timestamp, it is recorded now
                        // with source "old", so a later deletion can be timed.
                        if (`created`) {
                            if (!`previouslyCreated`) {
                                ShortcutStorage.prefs().storeLong(`timestampKey`, System.currentTimeMillis())
                                ShortcutStorage.prefs().storeString(`createdFromKey`, "old")
                            }
                        } else if (`previouslyCreated`) {
                            val enterFrom = ShortcutStorage.prefs().getString(`createdFromKey`, "init")
                            ShortcutStorage.prefs().storeLong(`timestampKey`, 0)
                            ShortcutStorage.prefs().storeString(`createdFromKey`, "init")
                            val `duration` = System.currentTimeMillis() - `timestamp`
                            val `id` = `shortcutType`.getShortcutId()
                            val params = EventParamsBuilder()
                            params.putSanitized("shortcut_id", `id`)
                            params.putSanitized("enter_from", enterFrom)
                            params.putLong(`duration`, "duration")
                            EventTracker.trackEventAll(
                                "rd_feed_launcher_shortcut_delete",
                                params.params,
                            )
                        }
                    }
                }
            }
            Tracer.end("LauncherShortcutService@f16f.lazyInit\$1")
            return Unit
        }


        @JvmStatic
        fun fetchListFromCache(callable: ACallableS415S0100000_25): Any? {
            val model = callable.`$payload` as FeedFetchModel
            Tracer.begin("FeedFetchModel@3835.fetchListFromCache\$1L")
            // Clears the flag, then waits 400 ms; if another thread sets skipCacheOnce during the
            // wait, mData is returned without touching the cache. An interrupt during the sleep
            // throws InterruptedException, which call() declares.
            model.skipCacheOnce.set(false)
            Thread.sleep(400L)
            if (model.skipCacheOnce.get()) {
                val feedItemList = model.mData
                Tracer.end("FeedFetchModel@3835.fetchListFromCache\$1L")
                return feedItemList
            }
            val cachedItems = model.items
            val endIndex = model.cursor.index + 1
            // Trims only when items exist past the cursor. With 10 items and cursor 3, endIndex is
            // 4 and indices 0 through 3 are removed, or 0 through 4 if the item at the cursor has
            // a sub-aweme, leaving 6 or 5.
            if (cachedItems != null && endIndex < cachedItems.size) {
                val aweme: Aweme? = ListProtector.get(model.items, model.cursor.index)
                // Drop the items already consumed
                cachedItems.subList(0, if (aweme?.getSubAweme() != null) endIndex + 1 else endIndex).clear()
                // Reset the cursor
                model.cursor.index = 0
            }
            // The result is built from mData.clone() with items replaced by the trimmed list, or
            // by null when there were none, and is marked as coming from the local cache.
            val list: FeedItemList = model.mData.clone().apply {
                items = cachedItems
                isFromLocalCache = true
            }
            Tracer.end("FeedFetchModel@3835.fetchListFromCache\$1L")
            return list
        }




        @JvmStatic
        fun reportInboxColdLaunch(callable: ACallableS415S0100000_25): Any? {
            Tracer.begin("LandInboxStatics@c112.reportAsync\$1")
            val jsonObject = JSONObject()
            val stats = callable.`$payload` as LandInboxStatics
            kotlin.runCatching {
                // Each gap is measured from process start and clamped to 0; with a process start
                // of 5000 and a tab time of 4000, the result is 0, not -1000.
                val tabAppearGap = stats.tabAppearTime - LaunchTimeRecorder.processStartTime
                jsonObject.put("tab_appear_duration", if (tabAppearGap <= 0L) 0L else tabAppearGap)
                val ttiGap = stats.ttiTime - LaunchTimeRecorder.processStartTime
                jsonObject.put("tti_duration", if (ttiGap <= 0L) 0L else ttiGap)
                val totalGap = stats.totalTime - LaunchTimeRecorder.processStartTime
                jsonObject.put("total_duration", if (totalGap > 0L) totalGap else 0L)
            }
            EventTracker.trackEventJson("inbox_cold_launch_perf", jsonObject)
            Tracer.end("LandInboxStatics@c112.reportAsync\$1")
            return Unit
        }


        @JvmStatic
        fun runOnUiThread(callable: ACallableS415S0100000_25): Any? {
            Tracer.begin("ThreadExtKt@e20.runOnUIThread\$1")
            ((callable.`$payload` as () -> Unit).invoke())
            Tracer.end("ThreadExtKt@e20.runOnUIThread\$1")
            return Unit
        }


        @JvmStatic
        fun refreshHomepage(callable: ACallableS415S0100000_25): Any? {
            val fragment = callable.`$payload` as FeedRecommendFragment
            // The flag is set before the event is built, so it is true even if posting throws.
            fragment.enterHomepageSent = true
            val event = HomepageEnterEvent("enter_homepage_hot")
            event.enterFrom = "open_app"
            event.enterMethod = "open_app"
            val hostFragment: Fragment? = fragment.hostTabFragment
            // The event type is set only when the host tab fragment implements EventTypeProvider;
            // otherwise HomepageEnterEvent keeps its own value.
            if (hostFragment is EventTypeProvider) {
                event.eventType = hostFragment.getEventType()
            }
            val panel: BaseListFragmentPanel? = fragment.listPanel
            // The current aweme is attached only when the list panel exists and has one.
            if (panel != null && panel.getCurrentAweme() != null) {
                event.setAweme(fragment.listPanel.getCurrentAweme())
            }
            event.post()
            // The follow-up task is posted only when FeedLaunchFlags.enabled is set.
            if (FeedLaunchFlags.enabled) {
                TaskPoster.post(AObjectS66S0000000_20(4), true)
            }
            // Returns null, while the other routines return Unit.
            return null
        }

    }
}
