/*
 * Routes values from asynchronous streams to one of twenty-two handlers. The handler is chosen by
 * the index fixed at construction. Each handler casts the shared untyped target to the type it
 * needs and casts the incoming value to its payload type. A consumer therefore stays bound to one
 * handler, though target is a var and can be replaced. Most handlers bracket their work with
 * TraceLogger begin and end calls that share a label. The handlers cover public-screen height,
 * ranking entrance and prefetch state, ads preview state, web preview verification, message
 * errors, music tab lists, badge loading and a countdown.
 */
package Y

import android.util.Pair
import app.ui.AiMusicPresenter
import app.ui.AnimationEvent5
import app.ui.AwemeCardParams
import app.ui.AwemeCardWrapper
import common.BadgeLoadCallback
import app.ui.CollectMusicManager
import app.ui.CollectTabController
import app.ui.CollectionUtils2
import common.Consumer2
import app.ui.EmojiAnimController
import app.ui.EventTracker43
import app.ui.MediaKind2
import common.MessageCallback
import common.MessageResult
import app.ui.MusicListParams2
import app.ui.MusicTabBase
import app.ui.MusicTipModel
import common.NoWhenBranchException
import app.ui.PermissionOptionV
import app.ui.PermissionOptionW
import app.ui.PermissionOptionX
import app.ui.PermissionOptionY
import app.ui.PreviewCloseClickAction
import app.ui.PreviewPlaybackListener
import app.ui.PreviewToggleClickAction
import app.ui.RankConverter
import app.ui.RankEntranceReporter
import app.ui.RankLoadState
import app.ui.RecentTabController
import app.ui.RoomControlState
import common.RoomIdsCallback
import app.ui.StatelessHolderA
import app.ui.StatelessHolderB
import app.ui.ToastBuilder6
import app.ui.TraceLogger
import app.ui.VideoRequestBuilder
import app.ui.ViewUtils5
import common.ViewVisibility
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.linkmicmatch.fragment.MultiGuestLinkMicMatchFragmentAuto
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedPublicScreenWidget
import com.bytedance.android.live.rank.impl.entrance.widget.RankEntranceManager
import com.bytedance.android.livesdk.programmedlive.ui.XMultiTabContainerWidget
import com.bytedance.android.widget.WidgetManager
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.commercialize.preview.manager.AdsPreviewStateManager
import com.ss.android.ugc.aweme.commercialize.preview.model.AdsPreviewResponse
import com.ss.android.ugc.aweme.preview.WebPreviewActivity
import com.ss.android.ugc.aweme.preview.model.WebPreviewVerifyModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AwS561S0100000_34

/**
 * The target must be an instance of every type the chosen handler casts it to, or accept throws
 * ClassCastException on the first value delivered.
 */
class DispatchingConsumer8(var target: Any?, val index: Int) : Consumer2 {
    override fun accept(value: Any?) {
        // An index outside 0..21 matches no branch, so accept silently does nothing; each value
        // reaches exactly one handler.
        when (index) {
            0 -> onPublicScreenHeightChanged(this, value)
            1 -> resumeRankEntrance(this, value)
            2 -> onRankRefreshSucceeded(this, value)
            3 -> onRankRefreshFailed(this, value)
            4 -> onLeaveRoomLayout(this, value)
            5 -> onWidgetPair(this, value)
            6 -> onWidgetError(this, value)
            7 -> onAdsPreviewRequested(this, value)
            8 -> onAdsPreviewResponse(this, value)
            9 -> onAdsPreviewFailed(this, value)
            10 -> onWebPreviewVerified(this, value)
            11 -> onRankRoomIds(this, value)
            12 -> onAdsPermissionState(this, value)
            13 -> startEmojiAnimation(this, value)
            14 -> onMessageGetError(this, value)
            15 -> onMessagePostError(this, value)
            16 -> onRecentMusicListLoaded(this, value)
            17 -> onAiMusicParamsLoaded(this, value)
            18 -> onBadgeLoadFailed(this, value)
            19 -> onRankPrefetchSuccess(this, value)
            20 -> onRankPrefetchError(this, value)
            21 -> onCountdownFinished(this, value)
        }
    }

    /**
     * The height changes only while the widget's view is visible. When expanded, the new height is
     * lastCount minus the event offset minus headerHeight; for example lastCount 800, offset 200
     * and headerHeight 100 give 500. When collapsed, pendingCount is applied as is. A zero
     * lastCount or pendingCount leaves the height unchanged.
     */
    private fun onPublicScreenHeightChanged(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("ExtendedPublicScreenWidget@2754.initObserver\$5")
        val event = value as AnimationEvent5
        if (ViewVisibility.isVisible((self.target as ExtendedPublicScreenWidget).view)) {
            if (event.expanded) {
                val widget = self.target as ExtendedPublicScreenWidget
                if (widget.lastCount != 0) {
                    val updateHeight = widget.lastCount - event.offset
                    widget.setViewHeight(updateHeight - widget.headerHeight)
                }
            } else {
                val widget = self.target as ExtendedPublicScreenWidget
                if (widget.pendingCount != 0) {
                    widget.setViewHeight(widget.pendingCount)
                }
            }
        }
        TraceLogger.end("ExtendedPublicScreenWidget@2754.initObserver\$5")
    }

    /**
     * The emitted value is ignored; every emission only clears the paused flag on the manager.
     */
    private fun resumeRankEntrance(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RankEntranceManager@d691.disposable\$1")
        (self.target as RankEntranceManager).setPaused(false)
        TraceLogger.end("RankEntranceManager@d691.disposable\$1")
    }

    /**
     * Reports success with a null error; the emitted value is not used.
     */
    private fun onRankRefreshSucceeded(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RankEntranceManager@d691.triggerRankingEntranceRefresh\$1\$1")
        RankEntranceReporter.reportStatus((self.target as RankEntranceManager).dataChannel, "success", null)
        TraceLogger.end("RankEntranceManager@d691.triggerRankingEntranceRefresh\$1\$1")
    }

    /**
     * Reports to the same data channel as the success path, passing the throwable along with the
     * failure status.
     */
    private fun onRankRefreshFailed(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RankEntranceManager@d691.triggerRankingEntranceRefresh\$1\$2")
        val error = value as Throwable
        RankEntranceReporter.reportStatus((self.target as RankEntranceManager).dataChannel, "failure", error)
        TraceLogger.end("RankEntranceManager@d691.triggerRankingEntranceRefresh\$1\$2")
    }

    /**
     * Reports tab duration with the leave_room reason at most once per widget. The flag is set
     * right after the first report, so later layouts of type 6 or 8 are ignored. Other layout
     * types never report.
     */
    private fun onLeaveRoomLayout(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("XMultiTabContainerWidget@341d.onLoad\$6")
        val layoutType = (value as RoomControlState).layoutType
        if (layoutType == 6 || layoutType == 8) {
            val widget = self.target as XMultiTabContainerWidget
            if (!widget.leaveReported) {
                widget.reportTabDuration("leave_room")
                widget.leaveReported = true
            }
        }
        TraceLogger.end("XMultiTabContainerWidget@341d.onLoad\$6")
    }

    /**
     * The two widget handlers are not traced; each passes the cast target and payload to a static
     * WidgetManager method.
     */
    private fun onWidgetPair(self: DispatchingConsumer8, value: Any?) {
        WidgetManager.handleWidgetPair(self.target as WidgetManager, value as Pair<*, *>)
    }

    private fun onWidgetError(self: DispatchingConsumer8, value: Any?) {
        WidgetManager.handleWidgetError(self.target as WidgetManager, value as Throwable)
    }

    /**
     * The value is ignored; whenever this fires, the manager's state becomes PermissionOptionX.
     */
    private fun onAdsPreviewRequested(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("AdsPreviewStateManager@b2cb.sendPreviewRequest\$1")
        (self.target as AdsPreviewStateManager).setState(PermissionOptionX)
        TraceLogger.end("AdsPreviewStateManager@b2cb.sendPreviewRequest\$1")
    }

    /**
     * A response is accepted only when exactly one of adIds and creativeIds is non-empty. In that
     * case the state becomes PermissionOptionY and both lists are stored as received, so one of
     * them may be null or empty. Otherwise the state becomes PermissionOptionV, the ids are
     * cleared and the failure event is sent.
     */
    private fun onAdsPreviewResponse(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("AdsPreviewStateManager@b2cb.sendPreviewRequest\$2")
        val response = value as AdsPreviewResponse
        if ((!response.adIds.isNullOrEmpty()) || (!response.creativeIds.isNullOrEmpty())) {
            // Only one of the two id lists may be present; both together count as a failure.
            if ((!response.adIds.isNullOrEmpty()) && (!response.creativeIds.isNullOrEmpty())) {
                (self.target as AdsPreviewStateManager).setState(PermissionOptionV)
                (self.target as AdsPreviewStateManager).updateIds(null, null)
                EventTracker43.onEventV3("ads_interface_preview_ad_failed")
            } else {
                (self.target as AdsPreviewStateManager).setState(PermissionOptionY)
                (self.target as AdsPreviewStateManager).updateIds(response.adIds, response.creativeIds)
            }
        } else {
            (self.target as AdsPreviewStateManager).setState(PermissionOptionV)
            (self.target as AdsPreviewStateManager).updateIds(null, null)
            // Reached when both lists are null or empty, for example adIds empty and creativeIds
            // null.
            EventTracker43.onEventV3("ads_interface_preview_ad_failed")
        }
        TraceLogger.end("AdsPreviewStateManager@b2cb.sendPreviewRequest\$2")
    }

    /**
     * On the error path the value is ignored. The manager ends in the same state as for an
     * unusable response: PermissionOptionV, cleared ids and the same failure event.
     */
    private fun onAdsPreviewFailed(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("AdsPreviewStateManager@b2cb.sendPreviewRequest\$3")
        (self.target as AdsPreviewStateManager).setState(PermissionOptionV)
        (self.target as AdsPreviewStateManager).updateIds(null, null)
        EventTracker43.onEventV3("ads_interface_preview_ad_failed")
        TraceLogger.end("AdsPreviewStateManager@b2cb.sendPreviewRequest\$3")
    }

    /**
     * The verified appResult is stored on the activity before the check, so the activity keeps it
     * even on the failure path. Only isSameAuthor == true sets up the preview. Null data, a null
     * result, or a false or null flag shows a cancelable message and finishes the activity.
     */
    private fun onWebPreviewVerified(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("WebPreviewActivity@803a.verifyAccount\$1")
        val model = value as WebPreviewVerifyModel
        (self.target as WebPreviewActivity).previewResult = model.data?.appResult
        val previewResult = (self.target as WebPreviewActivity).previewResult
        if (previewResult != null && previewResult.isSameAuthor == true) {
            val activity = self.target as WebPreviewActivity
            ViewUtils5.setHeightDp(activity.backButton, 90.0f)
            activity.playerControl?.removePlayerCallback(PreviewPlaybackListener(activity))
            // The four click listeners share the activity and differ only in the id passed to
            // ActionClickListener.
            ViewUtils5.setImageClickListener(activity.closeIcon.value, ActionClickListener(activity, 190))
            ViewUtils5.setVisibility(0, activity.controlsOverlay.value)
            ViewUtils5.setIconClickListener(activity.controlsOverlay.value, ActionClickListener(activity, 191))
            ViewUtils5.setIconClickListener(activity.titleOverlay.value, ActionClickListener(activity, 192))
            ViewUtils5.setFrameClickListener(activity.frameContainer.value, ActionClickListener(activity, 193))
            activity.bindPlayerView()
            val playerControl = activity.playerControl
            // The card is built only when a player control exists. A null draftId becomes an empty
            // video id, and previewUrls is passed on even when null.
            if (playerControl != null) {
                val draftId = activity.draftId
                val previewUrls = activity.previewResult?.previewUrls
                val request = VideoRequestBuilder()
                request.videoId = draftId ?: ""
                val params = AwemeCardParams(request)
                params.previewUrls = previewUrls
                val card = params.newBuilder().build()
                card.setMediaKind(MediaKind2.VIDEO)
                // The built card is linked back into its own request before wrapping.
                val cardRequest = card.request
                cardRequest.card = card
                playerControl.bindCard(AwemeCardWrapper(cardRequest).build())
            }
            activity.reportActionEvent("show")
            // The portrait container work is handed to HandlerHook.viewPost instead of running
            // inline here.
            HandlerHook.viewPost(activity.portraitContainer, PostRunnable(activity, 140))
            // The music panel is bound to the current user first; its text and cover are then
            // overwritten with fixed resources, and it is made visible.
            activity.musicPanel.bindCurrentUser()
            val musicPanel = activity.musicPanel
            musicPanel.tvMusic.setText(activity.resources.getText(R.string.yr9))
            musicPanel.ivOriginMusicCover.setImageResource(R.drawable.c9n)
            activity.coverView.value.bind()
            activity.coverView.value.setBackClickListener(PreviewCloseClickAction(activity))
            ViewUtils5.setVisibility(0, activity.musicPanel)
            // The loading indicator is bound to the activity and its player state holder before
            // its entrance click action is set.
            activity.loadingIndicator.bind(activity, activity.playerStateHolder)
            activity.loadingIndicator.setOnEntranceClickListener(PreviewToggleClickAction(activity))
        } else {
            // The message dialog is shown and finish is called immediately afterwards, in the same
            // call.
            val dialog = ToastBuilder6(self.target as WebPreviewActivity)
            dialog.setCancelable(true)
            dialog.setMessage((self.target as WebPreviewActivity).resources.getText(R.string.yr8))
            dialog.show()
            (self.target as WebPreviewActivity).finish()
        }
        TraceLogger.end("WebPreviewActivity@803a.verifyAccount\$1")
    }

    /**
     * Parses the raw string and hands the callback the room id of each rank, in list order. If
     * parsing returns null, or rankView or ranks is null, the callback is never called. An empty
     * ranks list yields an empty id list. The casts run before the trace begins.
     */
    private fun onRankRoomIds(self: DispatchingConsumer8, value: Any?) {
        val callback = self.target as RoomIdsCallback
        val rawData = value as String
        TraceLogger.begin("RankService@216.getRankRoomIds\$1L")
        val data = RankConverter.parseRankListData(rawData)
        if (data != null) {
            val rankView = data.rankView
            if (rankView != null) {
                val ranks = rankView.ranks
                if (ranks != null) {
                    // Duplicates are kept, so two rank entries for the same room put its id in the
                    // list twice.
                    val roomIds = mutableListOf<Long>()
                    for (rankInfo in data.rankView.ranks) {
                        roomIds.add(rankInfo.roomId)
                    }
                    callback.onRoomIds(roomIds)
                }
            }
        }
        TraceLogger.end("RankService@216.getRankRoomIds\$1L")
    }

    /**
     * Each state object maps to exactly one permission callback; PermissionOptionW also passes the
     * manager's selectedId. Any other value, including null, throws NoWhenBranchException. A null
     * permissionCallbacks throws NullPointerException, so the callbacks must be set before states
     * arrive here.
     */
    private fun onAdsPermissionState(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("AdsPreviewStateManager@b2cb.listenToStateChange\$1")
        if (value is StatelessHolderB) {
            (self.target as AdsPreviewStateManager).permissionCallbacks!!.onHide()
        } else if (value is StatelessHolderA) {
            (self.target as AdsPreviewStateManager).permissionCallbacks!!.onShow()
        } else if (value is PermissionOptionX) {
            (self.target as AdsPreviewStateManager).permissionCallbacks!!.onCancel()
        } else if (value is PermissionOptionY) {
            (self.target as AdsPreviewStateManager).permissionCallbacks!!.onRetry()
        } else if (value is PermissionOptionV) {
            (self.target as AdsPreviewStateManager).permissionCallbacks!!.onConfirm()
        } else if (value is PermissionOptionW) {
            val manager = self.target as AdsPreviewStateManager
            manager.permissionCallbacks!!.onSelect(manager.selectedId)
        }
        else {
            throw NoWhenBranchException()
        }
        TraceLogger.end("AdsPreviewStateManager@b2cb.listenToStateChange\$1")
    }

    /**
     * The value is ignored. The animation action is built outside the lock but invoked while
     * holding emoji.lock, so it cannot run at the same time as other code synchronized on that
     * lock.
     */
    private fun startEmojiAnimation(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("EmojiAnimMgr@9819.startEmojiAnim\$1")
        val emoji = self.target as EmojiAnimController
        val startAnim = AwS561S0100000_34(emoji, 1364)
        synchronized(emoji.lock) {
            startAnim.invoke()
        }
        TraceLogger.end("EmojiAnimMgr@9819.startEmojiAnim\$1")
    }

    /**
     * The throwable is wrapped in a new Exception as its cause, so the callback always receives an
     * Exception even when an Error was emitted.
     */
    private fun onMessageGetError(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("AbsMessageClient@e08f.get\$2")
        val error = value as Throwable
        (self.target as MessageCallback).deliver(MessageResult(Exception(error)))
        TraceLogger.end("AbsMessageClient@e08f.get\$2")
    }

    /**
     * Same wrapping as the get path; only the trace label differs.
     */
    private fun onMessagePostError(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("AbsMessageClient@e08f.post\$2")
        val error = value as Throwable
        (self.target as MessageCallback).deliver(MessageResult(Exception(error)))
        TraceLogger.end("AbsMessageClient@e08f.post\$2")
    }

    /**
     * Updates the recent tab from the loaded tracks. It sets the status text visibility from
     * whether the list is empty and always hides the loading and empty-state views. It then marks
     * each track as collected or not, optionally regroups the list, hands it to the adapter and
     * resets scrolling.
     */
    private fun onRecentMusicListLoaded(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RecentMusicTabViewV2@fd88.getRecentMusicList\$1\$1")
        val tracks = value as List<MusicModel>
        if (tracks.isEmpty()) {
            ViewUtils5.applyVisibility((self.target as RecentTabController).statusText, 0)
        } else {
            ViewUtils5.applyVisibility((self.target as RecentTabController).statusText, 4)
        }
        (self.target as RecentTabController).setLoadingVisible(false)
        (self.target as RecentTabController).toggleEmptyState(false)
        // The list is copied into an Any? list because a MusicTipModel may be inserted among the
        // tracks. The input list is left as is, but its MusicModel objects are changed in place.
        var displayTracks: ArrayList<Any?> = ArrayList(tracks)
        // The target is cast a second time, so it must be both a RecentTabController and a
        // MusicTabBase.
        val musicTab = self.target as MusicTabBase

        if (displayTracks.isNotEmpty()) {
            val collectManager = CollectMusicManager.defaultInstance
            // Collection flags are left as they were when the list is empty or the collect manager
            // has not loaded.
            if (collectManager.loaded) {
                // Only the first CollectTabController found in battleTeamResult is consulted. If
                // none exists, or its soundPage is null, every track is marked NOT_COLLECTED.
                if (musicTab.params.getMainScore.enabled) {
                    var collectTab: CollectTabController? = null
                    for (tab in musicTab.params.battleTeamResult) {
                        if (tab is CollectTabController) {
                            collectTab = tab
                            break
                        }
                    }
                    for (item in displayTracks) {
                        val track = item as MusicModel
                        if (collectTab != null && collectTab.tabState.soundPage?.isCollected(track.musicId) == true) {
                            track.collectionType = MusicModel.CollectionType.COLLECTED
                        } else {
                            track.collectionType = MusicModel.CollectionType.NOT_COLLECTED
                        }
                    }
                } else {
                    val collected: CopyOnWriteArrayList<MusicModel> = collectManager.collectedMusic
                    // The collected ids are gathered into a list, and each track is checked with a
                    // linear contains. Checking n tracks against m collected ids can therefore
                    // take n times m comparisons; for example, 50 tracks and 200 ids make 10,000.
                    val collectedIds = ArrayList<String?>(CollectionUtils2.sizeOrDefault(collected, 10))
                    for (music in collected) {
                        collectedIds.add(music.musicId)
                    }
                    for (item in displayTracks) {
                        val track = item as MusicModel
                        if (collectedIds.contains(track.musicId)) {
                            track.collectionType = MusicModel.CollectionType.COLLECTED
                        } else {
                            track.collectionType = MusicModel.CollectionType.NOT_COLLECTED
                        }
                    }
                }
            }
        }
        // Splits the tracks into unlimited and other groups, keeping their relative order, then
        // rebuilds the list as the unlimited tracks, a tip and the others. For example, [A
        // unlimited, B, C unlimited] becomes [A, C, tip, B]. With only unlimited tracks, no tip is
        // added.
        if (musicTab.isUnlimitedOnly) {
            val unlimited = mutableListOf<MusicModel>()
            val paid = mutableListOf<MusicModel>()
            for (item in displayTracks) {
                val track = item as MusicModel
                if (track.isUnlimitedMusic()) {
                    unlimited.add(track)
                } else {
                    paid.add(track)
                }
            }
            displayTracks = ArrayList()
            displayTracks.addAll(unlimited)
            if (paid.isNotEmpty()) {
                // The tip's flag records whether any unlimited tracks come before it; its text
                // comes from the params' getCameraFacing string lookup.
                displayTracks.add(MusicTipModel(musicTab.params.getCameraFacing.getString(R.string.l7u), unlimited.isNotEmpty()))
                displayTracks.addAll(paid)
            }
        }
        (self.target as RecentTabController).pageAdapter?.setData(displayTracks)
        (self.target as RecentTabController).scrollHelper.reset()
        TraceLogger.end("RecentMusicTabViewV2@fd88.getRecentMusicList\$1\$1")
    }

    /**
     * The fetch result is stored first; refresh then takes no arguments, so it can only use what
     * was just stored.
     */
    private fun onAiMusicParamsLoaded(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RecommendMusicTabViewV2@7c1c.buildAIMusicList\$8")
        (self.target as AiMusicPresenter).setFetchResult(value as MusicListParams2)
        (self.target as AiMusicPresenter).refresh()
        TraceLogger.end("RecommendMusicTabViewV2@7c1c.buildAIMusicList\$8")
    }

    private fun onBadgeLoadFailed(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("LiveBadgeLoadUtil@e077.loadBitmap\$2")
        // The target may be null, in which case nothing is reported. The emitted value is ignored,
        // and onFail receives no error.
        val callback = self.target as BadgeLoadCallback?
        if (callback != null) {
            // The exception is created but never handed to the callback.
            IllegalStateException()
            callback.onFail()
        }
        TraceLogger.end("LiveBadgeLoadUtil@e077.loadBitmap\$2")
    }

    /**
     * The message is kept on the state even when no callback is attached, and the callback, if
     * present, is notified after that.
     */
    private fun onRankPrefetchSuccess(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RankListPrefetch@981e.prefetch\$disposable\$1")
        val message = value as String
        (self.target as RankLoadState).message = message
        (self.target as RankLoadState).callback?.onMessage(message)
        TraceLogger.end("RankListPrefetch@981e.prefetch\$disposable\$1")
    }

    /**
     * As on the success path, the error is stored on the state first and then passed to the
     * callback if one is set.
     */
    private fun onRankPrefetchError(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("RankListPrefetch@981e.prefetch\$disposable\$2")
        val error = value as Throwable
        (self.target as RankLoadState).error = error
        (self.target as RankLoadState).callback?.onError(error)
        TraceLogger.end("RankListPrefetch@981e.prefetch\$disposable\$2")
    }

    /**
     * The value is ignored; each emission only cancels the fragment's progress task.
     */
    private fun onCountdownFinished(self: DispatchingConsumer8, value: Any?) {
        TraceLogger.begin("MultiGuestLinkMicMatchFragmentAuto@9bfa.startCountdown\$2")
        (self.target as MultiGuestLinkMicMatchFragmentAuto).cancelProgressTask()
        TraceLogger.end("MultiGuestLinkMicMatchFragmentAuto@9bfa.startCountdown\$2")
    }
}
