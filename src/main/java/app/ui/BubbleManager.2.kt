/*
 * Holds process-wide state for feed search bubbles: a dismiss callback, page visibility, the
 * current hot-word data, timing, and lazily obtained network and config services. isFeedPanelIdle
 * reads the activity's panel view model to tell whether any panel covers the feed. getHotWords
 * decides which hot word, if any, the middle page shows, replacing hotWordData with modified
 * copies as it goes. getNetworkTime supplies server time for the expiry check and falls back to
 * the device clock.
 */
package app.ui

import androidx.lifecycle.ViewModelProviders
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.share.viewmodel.FeedPanelStateViewModel
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.JobSupport

object BubbleManager {
    @JvmField
    var dismissCallback: Function0<Unit>? = null

    @JvmField
    var isMainPageVisible = false

    @JvmField
    var hotWordData = SearchHotTip()

    @JvmField
    var lastUpdateTime = -1L

    @JvmField
    var job: JobSupport = JobCanceller.create().apply { LIZ(null) }

    /**
     * Resolved from ServiceManager on first access; may hold null.
     */
    @JvmField
    val networkHolder: Lazy<INetwork?> = lazy {
        ServiceManager.get().getService(INetwork::class.java)
    }

    @JvmField
    val configHolder = lazy { HotSearchTipsConfigHolder.get() }

    /**
     * True only when GuideShownFlag allows bubbles and none of the feed, swipe-up, full-screen or
     * slide-left flags is true; a null value counts as not showing. bubbleAllowed is read before
     * GuideStateTracker.refresh, so the refresh affects only later calls.
     */
    @JvmStatic
    fun isFeedPanelIdle(activity: HostActivity): Boolean {
        val model = ViewModelProviders.of(activity).get(FeedPanelStateViewModel::class.java)
        val bubbleAllowed = GuideShownFlag.bubbleAllowed
        GuideStateTracker.refresh()
        val feedPanelShowing = model.feedPanelShowing.value
        return feedPanelShowing != true && bubbleAllowed
                && ViewModelProviders.of(activity).get(FeedPanelStateViewModel::class.java).swipeUpPanelShowing.value != true
                && ViewModelProviders.of(activity).get(FeedPanelStateViewModel::class.java).fullScreenPanelShowing.value != true
                && ViewModelProviders.of(activity).get(FeedPanelStateViewModel::class.java).slideLeftPanelShowing.value != true
    }

    /**
     * showCur clears the stored middle-page word first. Once displayForbidden is set, every later
     * call returns empty; showMiddlePageWorld sets that flag, yet the current call still returns a
     * word.
     */
    fun getHotWords(
        showCur: Boolean = false, showMiddlePageWorld: Boolean = false
    ): String {
        if (showCur) {
            hotWordData = hotWordData.copy(hotWordsMiddlePage = "")
        }

        val current = hotWordData
        if (current.displayForbidden) {
            return ""
        }

        if (showMiddlePageWorld) {
            hotWordData = current.copy(displayForbidden = true)
        }

        // A middle-page word that is already stored takes precedence over the expiry check.
        if (hotWordData.hotWordsMiddlePage.isNotEmpty()) {
            return hotWordData.hotWordsMiddlePage
        }
        // Within the expiry time the current hot word is carried over
        if ((getNetworkTime() - hotWordData.hotWordsShowTime) < (HotSearchTipsConfigHolder.get().carryingHotWordsExpiredTime * 1000L)) {
            val latest = hotWordData
            hotWordData = latest.copy(hotWordsMiddlePage = latest.currentHotWord)
        }
        // With an expiry setting of 30, a word shown 20 s earlier is carried over, since 20000 <
        // 30000 ms. At 40 s nothing is carried, and the empty value is returned.
        return hotWordData.hotWordsMiddlePage
    }

    @JvmStatic
    fun getNetworkTime(): Long = networkHolder.value?.getServerTime() ?: System.currentTimeMillis()
}
