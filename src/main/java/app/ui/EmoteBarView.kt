/*
 * Inflates the emote bar layout, finds its pager of per-tab page holders and sends analytics when
 * the bar is shown, hidden or resized. Construction observes the global emote base information
 * channel with this view as owner and initialises a lazily created performance tracker. The
 * observer is removed again on detach. Show events read the emote lists from the shared send
 * handler and the tab from the tab controller, falling back to tab type 2 when no controller is
 * set.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.live.base.model.emoji.EmoteModel
import com.bytedance.android.livesdk.dataChannel.EmoteBaseInformationListChannel
import com.bytedance.android.livesdk.performance.emote.EmotePerformanceTrackerViewModel
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS544S0100000_17
import kotlin.jvm.internal.AwS579S0100000_17
import org.json.JSONObject

class EmoteBarView(
    context: Context,
    private val dataChannel: DataChannel,
    private val fanClubTabEnabled: Boolean,
    panelListener: EmotePanelListenerWrapper,
    private val emoteAnchorListener: EmotePanelCallback
) : ConstraintLayout(context), PanelHeightListener {

    private val viewPager: EmotePager
    private var tabController: FansTabController? = null
    private val sendHandler =
        EmoteSendHandler(dataChannel, panelListener, emoteAnchorListener)
    private val pageHolders = ArrayList<EmotePageHolder>()
    private var lastEmote: EmoteModel? = null

    /** Enter source for analytics. */
    var enterFrom: String? = ""
        set(value) {
            // A null source reaches the send handler as an empty string, while the field itself
            // keeps null.
            sendHandler?.enterLabel = value ?: ""
            field = value
        }

    /**
     * The tracker is built on the first call to getEmotePerformanceTracker; its result may be
     * null, so every caller goes through safe calls.
     */
    private val performanceTrackerLazy = LazyFactory2.createLazy(
        AwS544S0100000_17(
            context, 355
        )
    )
    private val allEmotes = ArrayList<EmoteModel>()
    var sendShowEventFirst = false
    private var heightChangedFlag: Boolean = false

    init {
        ViewUtils5.inflate(R.layout.hpw, ViewUtils5.layoutInflater(context), this)
        viewPager = findViewById<EmotePager>(R.id.view_pager)

        // This view is the observer's owner, and the registration is undone in
        // onDetachedFromWindow.
        DataChannelGlobal.instance.observe(
            EmoteBaseInformationListChannel::class.java,
            this,
            AwS579S0100000_17(this, 559)
        )
        getEmotePerformanceTracker()?.init()
        SystemClock.elapsedRealtime()
    }

    private fun getEmotePerformanceTracker(): EmotePerformanceTrackerViewModel? {
        return performanceTrackerLazy.getValue() as EmotePerformanceTrackerViewModel?
    }

    fun getAllEmotesList(): List<EmoteModel> {
        return allEmotes
    }

    /**
     * When shown, the panel-show event reports a fixed limit of 1 and the current emote count, so
     * 12 loaded emotes give total_emotes_size 12.
     */
    fun onVisibilityChanged(visible: Boolean, sendShowEvent: Boolean) {
        if (visible) {
            val showSubEvent =
                ServiceLocator26.getService(IFansClubService::class.java)!!
                    .isAvailable()
            EmoteEventTracker.trackEmotesShown(allEmotes)
            sendShowEventFirst = false
            sendShowEvent(tabController?.selectedTab ?: 2, sendShowEvent)
            val allEmoteNum = allEmotes.size
            val params = JSONObject()
            JsonUtils9.putInt(1, "limit_emotes_size", params)
            JsonUtils9.putInt(allEmoteNum, "total_emotes_size", params)
            RequestBuilder4.send(
                "subscription_emote_panel_show",
                params
            )
            // The generic emote_bar event is sent only when the fans club service reports
            // unavailable and the user is not the anchor.
            if (!showSubEvent && !CommonUtils.isAnchor(dataChannel)) {
                EmoteEventTracker.trackEvent("emote_bar", null)
            }
        } else {
            // When hidden, the tracker gets the current time as its start time before it is told
            // the panel hid.
            getEmotePerformanceTracker()?.startTime = System.currentTimeMillis()
            getEmotePerformanceTracker()?.onPanelHide()
        }
    }

    /**
     * The tab controller is updated first, then the pager moves without animation to the first
     * holder whose item type matches.
     */
    fun selectPage(pageType: Int) {
        tabController?.selectTab(pageType)
        var targetIndex = -1
        for (index in pageHolders.indices) {
            if (pageHolders[index].getItemType() == pageType) {
                targetIndex = index
                break
            }
        }
        viewPager.setCurrentItem(targetIndex, false)
    }

    /**
     * Page type 2 maps to fan_club and 3 to super_fan; any other type sends an empty source tab,
     * and both emote lists are passed as fresh ArrayList copies.
     */
    fun sendShowEvent(pageType: Int, sendShowEvent: Boolean) {
        var sourceTab = ""
        when (pageType) {
            2 -> sourceTab = "fan_club"
            3 -> sourceTab = "super_fan"
        }

        EmoteEventTracker.trackChannelEmotes(
            dataChannel,
            true,
            if (enterFrom == null) "" else enterFrom!!,
            ArrayList<EmoteModel>(sendHandler.emoteList),
            ArrayList<EmoteModel>(sendHandler.selectedEmotes),
            sourceTab
        )
    }

    /**
     * Each height change re-sends the show event for the currently selected tab.
     */
    override fun onHeightChanged(height: Int) {
        heightChangedFlag = true
        sendShowEvent(tabController?.selectedTab ?: 2, false)
    }

    /**
     * Removes the global channel observer that was registered in init.
     */
    override fun onDetachedFromWindow() {
        heightChangedFlag = false
        super.onDetachedFromWindow()
        DataChannelGlobal.instance.removeObserver(this)
    }
}
