/*
 * Bundles ten deferred UI and tracking actions into one Runnable. The integer kind picks the
 * action in run, and target and arg supply that action's receiver and string argument. Each action
 * casts target to the type it expects, so a runnable must be built with a kind that matches its
 * target, or the cast throws. Every kind except the device-id request wraps its work between
 * TraceLogger.begin and end with a fixed label and passes throwables through ExceptionFilter. The
 * two highlight kinds search the feed list state for the item whose aid equals arg and highlight
 * the cell at that position.
 */
package Y

import android.text.TextUtils
import app.ui.ActivityProvider2
import app.ui.AppContextHolder20
import app.ui.DynamicCardCache
import app.ui.EventTracker43
import app.ui.ExceptionFilter
import app.ui.ExploreFeedItem
import app.ui.ExploreFeedState
import app.ui.ExploreTopicFeedState
import app.ui.FeedRecommendHolder
import app.ui.FeedSkylightViewModelHelper
import app.ui.JsonUtils6
import app.ui.LiveParamsBuilder
import app.ui.TraceLogger
import app.ui.postAction
import com.bytedance.tiktok.homepage.mainpagefragment.assem.MainPageBusinessAssem
import com.ss.android.ugc.aweme.business.live.cell.FollowingLiveEventSkylightCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedCell
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.profile.business.avatar.OtherProfileAvatarAssem
import kotlin.jvm.internal.AwS167S1100000_25

/**
 * target and arg are var and can be reassigned after construction, while kind is fixed.
 */
class DispatchingRunnable(
    var target: Any?,
    var arg: String?,
    val kind: Int,
) : Runnable {

    // kind selects which deferred action this runnable performs
    override fun run() {
        // A kind outside 0 to 9, such as 10 or -1, matches no branch and does nothing.
        when (kind) {
            0 -> coverDisplayDelay(this)
            1 -> addAvatarOnClick(this)
            2 -> reportSdkMonitor(this)
            3 -> triggerDirectHighlight(this)
            4 -> triggerCellHighlightDirectly(this)
            5 -> triggerNoOpHighlightIfNeeded(this)
            6 -> performToTab(this)
            7 -> doEnhancedPreload(this)
            8 -> logLiveEventSkyLightTrack(this)
            9 -> sendFeedRequestWithDid(this)
        }
    }

    fun coverDisplayDelay(runnable: DispatchingRunnable) {
        TraceLogger.begin("ExploreFeedCell@544c.coverDisplayListener\$2\$2\$delayRunnable\$1")
        try {
            // The cell may be bound to a different item by the time this runs, so onCoverDisplay
            // fires only if the current aid still equals arg. A null item or aweme compares as
            // null and so matches only when arg is also null.
            if (((runnable.target as ExploreFeedCell).item as ExploreFeedItem?)?.aweme?.aid == runnable.arg) {
                (runnable.target as ExploreFeedCell).onCoverDisplay()
            }
        } catch (t: Throwable) {
            // A throwable that ExceptionFilter.isRecoverable accepts is swallowed, and the end
            // trace below still runs. Any other throwable is rethrown before TraceLogger.end is
            // reached.
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("ExploreFeedCell@544c.coverDisplayListener\$2\$2\$delayRunnable\$1")
    }

    /**
     * Replaces the assem's liveParams with a set freshly built from arg, so any previous value is
     * overwritten rather than merged.
     */
    fun addAvatarOnClick(runnable: DispatchingRunnable) {
        TraceLogger.begin("OtherProfileAvatarAssem@a27e.addAvatarOnClickListener\$2\$1")
        try {
            (runnable.target as OtherProfileAvatarAssem).liveParams =
                LiveParamsBuilder.buildParams(runnable.arg)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("OtherProfileAvatarAssem@a27e.addAvatarOnClickListener\$2\$1")
    }

    fun reportSdkMonitor(runnable: DispatchingRunnable) {
        TraceLogger.begin("PipoVerifyCenterService@3617.reportSdkMonitor\$1\$1")
        try {
            // target must be a map of strings to nullable strings. The generic cast checks only
            // that it is a Map, not the types of its entries. The wrapper gets the constant 4 and
            // is handed to postAction.
            postAction(AwS167S1100000_25(runnable.target as Map<String, String?>, runnable.arg, 4))
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("PipoVerifyCenterService@3617.reportSdkMonitor\$1\$1")
    }

    fun triggerDirectHighlight(runnable: DispatchingRunnable) {
        TraceLogger.begin("ExploreFeedCell@544c.triggerDirectHighlight\$delayRunnable\$1")
        try {
            if (((runnable.target as ExploreFeedCell).item as ExploreFeedItem?)?.aweme?.aid == runnable.arg) {
                (runnable.target as ExploreFeedCell).onCoverDisplay()
            }
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("ExploreFeedCell@544c.triggerDirectHighlight\$delayRunnable\$1")
    }

    fun triggerCellHighlightDirectly(runnable: DispatchingRunnable) {
        TraceLogger.begin("ExploreFeedComponent@39dc.triggerCellHighlightDirectly\$1")
        try {
            runnable.highlightCell()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("ExploreFeedComponent@39dc.triggerCellHighlightDirectly\$1")
    }

    /**
     * Finds arg's position in the explore feed list and highlights the view holder there. For
     * example, with items whose aids are a, b and c and with arg b, index becomes 1, and the
     * holder at adapter position 1 is asked to highlight b.
     */
    fun highlightCell(): Unit {
        var index = -1

        val list = ((target as ExploreFeedComponent).viewModel.state as ExploreFeedState).listState.items

        // If the list is null, nothing is searched or highlighted.
        list?.let {
            for ((i, value) in it.withIndex()) {
                // Items that are not an ExploreFeedItem compare as null, so they match only a null
                // arg.
                if ((value as? ExploreFeedItem)?.aweme?.aid == arg) {
                    index = i
                    break
                }
            }

            // Because let is inline, this return exits highlightCell itself. It happens when no
            // item matched and index is still -1.
            if (index < 0) return

            // findViewHolderForAdapterPosition gives null for a position that is not currently
            // laid out, and the type check below rejects that.
            val cell =
                (target as ExploreFeedComponent).listView.findViewHolderForAdapterPosition(index)

            if (cell is ExploreFeedCell) cell.highlightAweme(arg)
        }
    }

    fun triggerNoOpHighlightIfNeeded(runnable: DispatchingRunnable) {
        TraceLogger.begin("ExploreTopicGeneralFeedListComponent@bc19.triggerNoOpHighlightIfNeeded\$1")
        try {
            runnable.highlightNoOpCell()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("ExploreTopicGeneralFeedListComponent@bc19.triggerNoOpHighlightIfNeeded\$1")
    }

    /**
     * Runs the same search as highlightCell over the topic feed state, but reads each item's aweme
     * directly, with no safe cast.
     */
    fun highlightNoOpCell() {
        var index = -1

        val list = ((target as ExploreTopicGeneralFeedListComponent).viewModel.state as ExploreTopicFeedState).listState.items

        list?.let {
            for ((i, value) in it.withIndex()) {
                if (value.aweme.aid == arg) {
                    index = i
                    break
                }
            }

            if (index < 0) return

            val cell = (target as ExploreTopicGeneralFeedListComponent).listView.findViewHolderForAdapterPosition(index)

            if (cell is ExploreFeedCell) cell.highlightAweme(arg)
        }
    }

    /**
     * tabViewModel may be null, in which case no tab switch happens and nothing is thrown.
     */
    fun performToTab(runnable: DispatchingRunnable) {
        TraceLogger.begin("MainPageBusinessAssem@2e4b.performToTab\$1")
        try {
            (runnable.target as MainPageBusinessAssem).tabViewModel?.switchToTab(runnable.arg)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("MainPageBusinessAssem@2e4b.performToTab\$1")
    }

    fun doEnhancedPreload(runnable: DispatchingRunnable) {
        TraceLogger.begin("SparkLoader@2f3.doEnhancedPreload\$1\$1\$1")
        try {
            // Uses the current activity context if there is one, otherwise the application
            // context.
            val context = ActivityProvider2.currentContext() ?: AppContextHolder20.getAppContext()
            val aweme = runnable.target as Aweme
            val eventSceneType = runnable.arg

            // The scene key is fixed as "homepage_hot", arg is passed as the event scene type, and
            // the last argument is null.
            DynamicCardCache.tryPreloadCard(context, "homepage_hot", aweme, eventSceneType, null)
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("SparkLoader@2f3.doEnhancedPreload\$1\$1\$1")
    }

    fun logLiveEventSkyLightTrack(runnable: DispatchingRunnable) {
        TraceLogger.begin("FollowingLiveEventSkylightCell@acbe.logLiveEventSkyLightTrack\$1")
        try {
            runnable.logSkylightTrack()
        } catch (t: Throwable) {
            if (!ExceptionFilter.isRecoverable(t)) throw t
        }
        TraceLogger.end("FollowingLiveEventSkylightCell@acbe.logLiveEventSkyLightTrack\$1")
    }

    /**
     * Builds the parameter map for the event whose name is arg: the anchor id, the event page
     * derived from the cell's entry position, and then any fields from the event's JSON info.
     */
    fun logSkylightTrack() {
        val eventName = arg
        val hashMap = HashMap<String, String>()
        val cell = target as FollowingLiveEventSkylightCell
        // A missing user or uid gives an empty anchor_id instead of leaving the key out.
        val anchorId = cell.liveEventUser?.user?.uid ?: ""
        hashMap["anchor_id"] = anchorId

        hashMap["event_page"] =
            FeedSkylightViewModelHelper.eventPageKey(cell.getEnterPosition())


        val params = cell.liveEventUser?.ecLiveEvent?.daInfo

        if (params != null) {
            // A parse failure is caught by runCatching, so the event is still sent with only the
            // base fields.
            runCatching {
                val paramsMap =
                    JsonUtils6.fromJson(params, HashMap::class.java) as HashMap<String, String>?
                if (paramsMap != null) {
                    // putAll runs after the base fields are set, so an anchor_id or event_page key
                    // in the JSON replaces the value set above.
                    hashMap.putAll(paramsMap)
                }
            }
        }

        EventTracker43.trackEventAll(eventName, hashMap)
    }

    /**
     * Unlike the other kinds, this has no try/catch, so any throwable propagates and the end trace
     * is skipped.
     */
    fun sendFeedRequestWithDid(runnable: DispatchingRunnable) {
        val holder = runnable.target as FeedRecommendHolder
        val deviceId = runnable.arg
        TraceLogger.begin("FeedRecommendFragment@f7d4.sendFeedRequestWithDid\$1\$onDeviceRegistrationInfoChanged\$1L")
        // configRequestSent limits the replace request to one send. A first call with a non-empty
        // id such as "123" sends it and sets the flag. Later calls, and any call with a null or ""
        // id, do nothing.
        if (!TextUtils.isEmpty(deviceId) && !holder.fragment.configRequestSent) {
            holder.fragment.sendRequestByReplace(false)
            holder.fragment.configRequestSent = true
        }
        TraceLogger.end("FeedRecommendFragment@f7d4.sendFeedRequestWithDid\$1\$onDeviceRegistrationInfoChanged\$1L")
    }

    /**
     * Prefixes the kind, so kind 6 gives a string beginning with "6_".
     */
    override fun toString(): String {
        return "${kind}_${super.toString()}"
    }
}
