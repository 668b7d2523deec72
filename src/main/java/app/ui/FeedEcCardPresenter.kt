/*
 * Binds a feed item to an e-commerce card. bindAweme reuses cached card data or parses it, picks a
 * card listener by subtype and prepares optional background music through CardPlayerController.
 * Feed lifecycle callbacks then go through startPlay, resumeCard and pauseCard. These share
 * isResumed, so each pause or resume acts once per transition, while resumeOnShow records whether
 * coming back into view should resume. The lifecycle entry points return early unless both
 * currentAweme and currentCardData are set (isCardReady), and unBind clears both. Most other
 * interface members are empty or return fixed values.
 */
package app.ui

import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.tt.reliability.monitor.viewchecker.RemoveViewCausedNPEChecker
import com.ss.android.ugc.aweme.ecommerce.ug.feedeccard.bean.FeedEcCardData
import com.ss.android.ugc.aweme.feed.adapter.playerview.BaseFeedPlayerView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.setSubAweme
import com.ss.android.ugc.aweme.feedcard.IEcSearchFeedCardService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.tiktok.lite.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FeedEcCardPresenter(val holder: FeedCellParams) : 
    PageInfo4, 
    PlayerViewProvider {

    /**
     * If the gate filters an item, bindAweme stops before loading any card data.
     */
    val filterGate = AwemeFilterGate(holder)
    /**
     * This is null when rootView is not a CardContainer2. In that case view clearing is skipped
     * and notifyCardShow receives null.
     */
    val cardContainer = holder.rootView as? CardContainer2

    var currentAweme: Aweme? = null
    var currentCardData: FeedEcCardData? = null
    /**
     * The value -1 matches no subtype, so the first valid bind always runs listener selection.
     */
    var cardType: Int = -1
    var cardListener: FeedEcCardListener? = null
    
    /**
     * startPlay and forceResume set this flag, and pausePlay with reason 1, 4 or 5 clears it. Only
     * onResume and resumeIfNeeded read it.
     */
    var resumeOnShow: Boolean = false
    /**
     * This flag guards resumeCard and pauseCard so repeated calls do not dispatch RESUME or PAUSE
     * twice in a row.
     */
    var isResumed: Boolean = false

    /**
     * The controller is created on first use. A valid bind always touches it, because it sets
     * bgmSource either way.
     */
    val controllerLazy = lazy {
        CardPlayerController(this)
    }

    val controller: CardPlayerController
        get() = controllerLazy.value

    val isCardReady: Boolean
        get() = currentAweme != null && currentCardData != null

    override fun getCurrentAweme(): Aweme? = currentAweme

    override fun getBoundAweme(): Aweme? = getAweme()

    override fun onItemUpdated(position: Int, aweme: Aweme?) {
    }

    override fun onShareSending(event: ShareSendingEvent?) {
    }

    override fun onScrollEnd() {
        throw NullPointerException()
    }

    override fun onPanelShow() {
    }

    override fun onPlayCompleted() {
    }

    override fun onHolderCreated() {
    }

    override fun forceResume() {
        if (!isCardReady) return
        // Setting resumeOnShow before resuming means a later onResume or resumeIfNeeded will also
        // resume the card.
        resumeOnShow = true
        resumeCard()
    }

    override fun tryResume() {
        if (!isCardReady) return
        resumeCard()
    }

    override fun onAwemeUpdated(aweme: Aweme?) {
    }

    override fun onEvent(event: Any?) {
    }

    override fun getCoverImage(): ImageView? = null

    override fun onItemVisibilityChanged(position: Int, visible: Boolean) {
    }

    override fun onTagChanged(tag: String?) {
    }

    override fun setPreviousPage(page: String?) {
    }

    override fun attachOverlay(view: View?) {
    }

    override fun onPausePlay(fromUser: Boolean) {
        if (!isCardReady) return
        
        // The player is paused only when background music exists, but the listener is notified
        // either way.
        if (controller.bgmSource != null) {
            controller.dispatchAction(PlayerAction3.PAUSE)
        }
        cardListener?.onCardChanged(currentAweme, currentCardData, fromUser)
    }

    override fun isLive(): Boolean = false

    override fun onFullScreenChanged(fullScreen: Boolean) {
    }

    override fun onPlayerInfo(what: Int, arg1: Int, arg2: Int, source: String?, message: String?) {
    }

    override fun getVideoView(): View? = null

    override fun findViewByKey(key: String?): View? = null

    override fun findViewByTag(tag: String?, create: Boolean): View? = null

    override fun onLongPress() {
    }

    override fun onAdVisibilityChanged(event: AdVisibilityEvent?) {
    }

    override fun getChildPage(tag: String?): PageInfo4? = null

    override fun onVideoStop() {
    }

    override fun onRenderModeChanged(mode: Int) {
    }

    override fun setCellListener(listener: CellListener?) {
    }

    override fun onReplay() {
    }

    override fun attachExtension(extension: AssemblerExtension?) {
        throw NullPointerException()
    }

    override fun isAd(): Boolean = false

    override fun onProgressChanged(progress: Int, fromUser: Boolean) {
    }

    override fun shouldPauseOnLeave(): Boolean = true

    override fun pausePlay(reason: Int) {
        if (!isCardReady) return
        
        // Reasons 1, 4 and 5 also clear resumeOnShow, so onResume and resumeIfNeeded will not
        // restart the card. Any other reason pauses it but leaves a later resume possible.
        if (reason == 1 || reason == 4 || reason == 5) {
            resumeOnShow = false
        }
        pauseCard()
    }

    override fun releaseView() {
        throw NullPointerException()
    }

    override fun onUserVisibleHintChanged(visible: Boolean) {
    }

    override fun onAwemeChanged(aweme: Aweme?) {
    }

    override fun onResume() {
        // Unlike tryResume, this method needs resumeOnShow as well as a ready card.
        if (isCardReady && resumeOnShow) {
            resumeCard()
        }
    }

    override fun onPause() {
        if (!isCardReady) return
        pauseCard()
    }

    override fun onBufferEnd() {
    }

    override fun onPlayPrepared() {
    }

    override fun onShareUndo(event: ShareUndoEvent?) {
    }

    override fun onPanelHide() {
    }

    override fun getCardHolder(): FeedCardHolder2? = null

    override fun getPlayerView(): BaseFeedPlayerView? = null

    override fun onFeedRefresh() {
    }

    override fun startPlay(reason: Int) {
        if (!isCardReady) return
        
        // The last-show time is stored on every startPlay, even when the card has no subtype to
        // count.
        EcPrefs.getPrefs().storeLong("feed_ec_card_last_show_time", System.currentTimeMillis())
        // Per-subtype counters are updated only when the card has a subtype.
        currentCardData?.card?.cardSubtype?.let { subtype ->
            FeedEcCardStorage.editSubtypeInfo(subtype) {
                // shownTimes grows on every startPlay. firstShowTime is written only while it is
                // still zero or negative, so the first show is kept.
                shownTimes++
                if (firstShowTime <= 0L) {
                    firstShowTime = System.currentTimeMillis()
                }
                // monthlyShownTimes restarts at 1 whenever currentMonth differs from the current month. The month is
                // written as a four-digit year, a dash and a two-digit month, formatted with
                // Locale.US so the digits do not depend on the device locale.
                val month = SimpleDateFormat("yyyy-MM", Locale.US).format(Date())
                // Comparing formatted strings means any stored month other than the current one,
                // including an empty one, restarts the monthly count.
                if (currentMonth != month) {
                    currentMonth = month
                    monthlyShownTimes = 1
                } else {
                    monthlyShownTimes++
                }
            }
        }
        
        // A null subtype is passed through to ListParser unchanged.
        val subtypeText = ListParser.toSubtypeText(currentCardData?.card?.cardSubtype)
        FeedCardTracker.reportContainerAppear(currentAweme, "native", mapOf("card_subtype" to subtypeText))
        
        // Setting isResumed directly means a resumeCard that follows returns early until pauseCard
        // has run.
        resumeOnShow = true
        isResumed = true
        
        // The item is marked as a sub item before the event is posted, so subscribers see the flag
        // already set.
        currentAweme?.setSubAweme(true)
        EventBus2.post(SubAwemeEvent(currentAweme))
        
        // PLAY is dispatched only when bindAweme found a background music URL, and the card
        // listener is told about progress either way.
        if (controller.bgmSource != null) {
            controller.dispatchAction(PlayerAction3.PLAY)
        }
        cardListener?.onCardProgress(currentAweme, currentCardData, reason)
    }

    override fun onHolderVisibilityChanged(visible: Boolean, animated: Boolean) {
    }

    override fun getLifecycleState(): LifecycleState6 = LifecycleState6.INITIALIZED

    override fun resumeIfNeeded(reason: Int) {
        if (isCardReady && resumeOnShow) {
            resumeCard()
        }
    }

    override fun isCardItem(): Boolean = true

    override fun onFragmentVisible(visible: Boolean) {
        if (visible) {
            // On becoming visible this goes through resumeIfNeeded, which ignores the reason value
            // 2. On becoming hidden it pauses only a ready card.
            resumeIfNeeded(2)
        } else if (isCardReady) {
            pauseCard()
        }
    }

    override fun supportsAutoPlay(): Boolean = true

    override fun isSelfManagedPlay(): Boolean = true

    override fun setFeedStateListener(listener: FeedStateListener?) {
    }

    override fun isPlaying(): Boolean = false

    override fun getTouchListener(): View.OnTouchListener? = null

    override fun setTouchListener(listener: View.OnTouchListener?) {
    }

    override fun isLongPressEnabled(): Boolean = false

    override fun getVideoWidget(): CellVideoWidget? = null

    override fun playAnimation(animate: Boolean, callback: AnimationCallback3?) {
    }

    override fun onBufferStats(startTime: Long, endTime: Long, bufferTime: Long, playTime: Long, count: Int, totalTime: Long, type: Int) {
    }

    override fun isCompleted(): Boolean = false

    override fun onPanelVisibilityChanged(visible: Boolean) {
    }

    override fun onShareComplete(event: ShareCompleteEvent?) {
    }

    override fun onSelectedChanged(selected: Boolean) {
    }

    override fun onFirstFrameRendered() {
    }

    override fun onLongValueEvent(event: LongValueEvent2?) {
    }

    override fun setFlag(key: String?, enabled: Boolean) {
    }

    override fun onPlayerProgress(event: PlayerProgressEvent2?) {
    }

    override fun onDestroyView() {
    }

    override fun onUserLeave() {
    }

    override fun isPrepared(): Boolean = false

    override fun onPreRender() {
    }

    override fun bindAweme(aweme: Aweme?) {
        // currentAweme is set before any check and currentCardData is cleared. A null, filtered or
        // invalid item therefore leaves isCardReady false, and lifecycle calls do nothing.
        currentAweme = aweme
        currentCardData = null
        if (aweme == null) return
        
        if (filterGate.isFiltered(aweme)) {
            return
        }
        
        // A record is kept per item. Parsing happens only when the record has no card data, and a
        // successful parse is stored so the next bind of the same item skips it.
        val record = AwemeEcCardRecordCache.getRecordForAweme(aweme)
        var cardData = record.cardData
        if (cardData == null) {
            cardData = FeedEcCardParser.parseCardData(aweme)
            if (cardData != null) {
                record.cardData = cardData
            }
        }
        
        // The start event is reported even when parsing failed, and then the subtype text is built
        // from null.
        FeedCardTracker.reportCardEvent(aweme, "native", "start", mapOf("card_subtype" to ListParser.toSubtypeText(cardData?.card?.cardSubtype)))
        
        if (cardData == null) {
            try {
                // The cached record is removed on a background executor. A failure to submit that
                // task is ignored, and the end event is still reported with code -1.
                CardExecutors.backgroundExecutor.execute { AwemeEcCardRecordCache.removeRecord(aweme) }
            } catch (e: Throwable) {
            }
            FeedCardTracker.reportCardEvent(aweme, "native", "end", mapOf("code" to "-1", "card_subtype" to "", "msg" to "card_data_invalid"))
            return
        }
        
        val card = cardData.card
        val config = cardData.config
        // Data that lacks either card or config is handled the same as missing data: the record is
        // removed and -1 is reported.
        if (card == null || config == null) {
            try {
                CardExecutors.backgroundExecutor.execute { AwemeEcCardRecordCache.removeRecord(aweme) }
            } catch (e: Throwable) {
            }
            FeedCardTracker.reportCardEvent(aweme, "native", "end", mapOf("code" to "-1", "card_subtype" to "", "msg" to "card_data_invalid"))
            return
        }
        
        currentCardData = cardData
        
        // A missing subtype is treated as 1.
        val subtype = card.cardSubtype ?: 1
        // Views and listener are rebuilt only when the subtype changes or there is no listener.
        // For example, binding subtype 3 again while a listener exists keeps both.
        if (subtype != cardType || cardListener == null) {
            // Clear the previous card views, keeping only the play view container
            cardContainer?.let { container ->
                val childCount = container.childCount
                // Walking the children from last to first means a removal never shifts the indexes
                // still to visit.
                for (i in childCount - 1 downTo 0) {
                    val view = container.getChildAt(i)
                    // The child with id R.id.lq2, which getPlayViewContainer also looks up, is
                    // kept; every other child is removed.
                    if (view != null && view.id != R.id.lq2) {
                        RemoveViewCausedNPEChecker.recordViewRemovedPoint(container, view)
                        container.removeView(view)
                    }
                }
            }
            
            // For subtypes 1 and 2, an existing listener is kept only when the previous cardType
            // was also 1 or 2. For example, going from 1 to 2 keeps it, while going from 3 to 1
            // clears it.
            if (subtype == 1 || subtype == 2) {
                if (cardType != 1 && cardType != 2) {
                    cardListener = null
                }
            } else {
                // Only subtype 3 has a card implementation, supplied by the search card service
                cardListener = if (subtype == 3) {
                    ServiceManager.get().getService(IEcSearchFeedCardService::class.java).createCardListener()
                } else {
                    null
                }
            }
            
            // cardType is updated only inside this branch, so it always names the subtype the
            // current listener was chosen for.
            cardType = subtype
        }
        
        // The container passed here may be null when rootView is not a CardContainer2.
        cardListener?.notifyCardShow(holder.pageContext, aweme, cardData, cardContainer)
        
        val bgmUrl = currentCardData?.cardBgmUrl
        if (!bgmUrl.isNullOrBlank()) {
            val source = BgmMediaSource(bgmUrl)
            controller.bgmSource = source
            // The URL list is set before ATTACH, which registers this presenter as the player's
            // event listener. Actual playback waits for startPlay to dispatch PLAY.
            controller.player.setUrlList("feed_ec_card", java.util.Collections.singletonList(source))
            controller.dispatchAction(PlayerAction3.ATTACH)
        } else {
            // Clearing the source stops pause, play, stop and resume from reaching the player for
            // this item.
            controller.bgmSource = null
        }
    }

    override fun onMuteChanged(muted: Boolean) {
    }

    override fun setEventType(eventType: String?) {
    }

    override fun onMobEvent(key: String?, value: String?) {
    }

    override fun onSeekCompleted() {
    }

    override fun canScroll(): Boolean = true

    override fun bindAwemeAtPosition(position: Int, aweme: Aweme?) {
        // The position is ignored, so binding works the same as bindAweme.
        bindAweme(aweme)
    }

    override fun onFeedEvent(event: FeedEvent2?) {
    }

    override fun onPlayDuration(duration: Long) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun isMuted(): Boolean = false

    override fun onRenderStart() {
    }

    override fun onSeek(position: Int, timeMs: Long) {
    }

    override fun getCollectionCallback(): CollectionCallback? = null

    override fun isFullScreen(): Boolean = false

    override fun onScrollStateChanged(state: Int) {
    }

    override fun onScreenFocusChanged(focused: Boolean) {
    }

    override fun onPlayFailed(code: Int, message: String?, extra: String?) {
    }

    override fun getCustomSurfaceLifecycleListener(): SurfaceTextureCallback? = null

    override fun onHolderReset() {
    }

    override fun getOverlayView(): View? = null

    override fun onKeyboardChanged(shown: Boolean) {
    }

    override fun onHolderAttached() {
    }

    override fun onPlayStateChanged(state: Int) {
    }

    override fun onHolderDetached() {
    }

    override fun onViewRecycled() {
    }

    override fun onLoopChanged(loop: Boolean) {
    }

    override fun onDrawerChanged(open: Boolean) {
    }

    override fun onTabChanged(selected: Boolean, byUser: Boolean) {
    }

    override fun onPageScrollStateChanged(dragging: Boolean, settling: Boolean) {
    }

    override fun setStartTime(startTime: Long?) {
    }

    override fun onBufferStart() {
    }

    override fun onPreloadFailed(code: Int, message: String?, extra: String?) {
    }

    override fun getParentPage(): PageInfo4? = null

    override fun onPlayError(code: Int, message: String?) {
    }

    override fun onPlayStats(startTime: Long, endTime: Long, count: Int, playTime: Long, bufferTime: Long, totalTime: Long, type: Int) {
    }

    override fun onRenderError(code: Int, message: String?) {
    }

    override fun isImageMode(): Boolean = false

    override fun setExtraParams(params: Map<*, *>?) {
    }

    override fun isPaused(): Boolean = false

    override fun isVideoReady(): Boolean {
        throw NullPointerException()
    }

    override fun getPlayerSession(): PlayerSession? = null

    override fun setPlayerVisible(visible: Boolean) {
        throw NullPointerException()
    }

    override fun preloadNext() {
        throw NullPointerException()
    }

    override fun getAweme(): Aweme? = currentAweme

    override fun getAwemeType(): Int = 1040004

    override fun getParams(): HashMap<Any?, Any?> = HashMap()

    override fun getPlayViewContainer(): FrameLayout {
        // When the id is absent, a new FrameLayout that is not attached to any parent is returned,
        // so callers always get a non-null container.
        return holder.rootView.findViewById<FrameLayout>(R.id.lq2) ?: FrameLayout(holder.rootView.context)
    }

    override fun getSurface(): Surface? = null

    override fun unBind() {
        // When the item was never ready, unBind does nothing, and currentAweme keeps the filtered
        // or invalid item.
        if (!isCardReady) return
        
        // STOP is dispatched before the source is cleared, so the player stops the music that was
        // bound. isResumed is left as it is.
        if (controller.bgmSource != null) {
            controller.dispatchAction(PlayerAction3.STOP)
            controller.bgmSource = null
        }
        
        cardListener?.onCardUnbind(currentAweme, currentCardData)
        
        currentAweme = null
        currentCardData = null
    }

    fun resumeCard() {
        // If startPlay already set isResumed, this returns without dispatching RESUME.
        if (isResumed) return
        isResumed = true
        if (controller.bgmSource != null) {
            controller.dispatchAction(PlayerAction3.RESUME)
        }
        cardListener?.onCardHide(currentAweme, currentCardData)
    }

    fun pauseCard() {
        // Pausing only acts after a start or resume, so repeated pause callbacks dispatch PAUSE
        // once.
        if (!isResumed) return
        isResumed = false
        if (controller.bgmSource != null) {
            controller.dispatchAction(PlayerAction3.PAUSE)
        }
        cardListener?.onCardPause(currentAweme, currentCardData)
    }
}
