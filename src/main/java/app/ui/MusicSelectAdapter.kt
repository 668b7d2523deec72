/*
 * Backs a RecyclerView of music rows: getBasicItemViewType maps each list entry to a view type,
 * onCreateBasicViewHolder inflates a matching holder, and onBindBasicViewHolder fills it from the
 * entry's MusicModel and reports that the row was shown. One playing row is tracked at a time
 * through playingPosition and playingMusicId. playMusicItem starts playback, through the shared
 * MediaPlayer for local files or through cutMusicCallback otherwise, and stopPlaying clears that
 * state. The recyclerView field is only set between onAttachedToRecyclerView and
 * onDetachedFromRecyclerView, so the methods that dereference it with !! must run while the
 * adapter is attached. Payload rebinds only refresh the collect state or the fold chevron.
 */
package app.ui

import Y.ACListenerS152S0100000_34
import Y.ARunnableS119S0100000_34
import Y.ARunnableS46S0110000_34
import android.content.res.Resources
import android.media.AudioManager
import android.media.MediaPlayer
import android.provider.MediaStore
import android.text.SpannableString
import android.text.TextUtils
import android.util.Pair
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.choosemusic.fragment.ForYouMusicFragment
import com.ss.android.ugc.aweme.choosemusic.fragment.HotMusicListFragment
import com.ss.android.ugc.aweme.choosemusic.fragment.MusicClassDetailFragment
import com.ss.android.ugc.aweme.choosemusic.fragment.UnlimitedMusicFragment
import com.ss.android.ugc.aweme.choosemusic.view.ChooseMusicSelectView
import com.ss.android.ugc.aweme.commercialize.challenge.service.CommerceChallengeServiceImpl
import com.ss.android.ugc.aweme.commercialize.challenge.service.ICommerceChallengeService
import com.ss.android.ugc.aweme.commercialize.media.api.service.ICommerceMediaService
import com.ss.android.ugc.aweme.discover.model.Challenge
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.MatchedPGCSoundInfo
import com.ss.android.ugc.aweme.music.model.MatchedSoundInfo
import com.ss.android.ugc.aweme.music.model.MusicCollectionItem
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.performance.PerformanceMonitor
import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectCollectPageMonitor
import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectForYouPageMonitor
import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectLocalPageMonitor
import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectSecondPageMonitor
import com.ss.android.ugc.aweme.performance.SelectMusicFromSelectUnlimitedPageMonitor
import com.ss.android.ugc.aweme.services.ICreativeSAAService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.tiktok.lite.R
import java.io.IOException
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/** Adapter for the music select page (search results, collections, local music). */
class MusicSelectAdapter : BaseListAdapter3<MusicItem2> {
    /**
     * Host fragment. Its concrete type decides whether show reports are deferred and how notices
     * are tracked. onUseMusic dereferences it with !!, so it must be set before a row is used.
     */
    @JvmField var fragment: Fragment? = null
    /**
     * All non-local playback and every "use" goes through this callback. When it is null,
     * playMusicItem starts nothing at all, local files included, because the whole playback block
     * sits inside its let.
     */
    @JvmField var cutMusicCallback: CutMusicCallback? = null
    /**
     * Assigned only by onAttachedToRecyclerView and cleared on detach. stopPlaying and local
     * playback dereference it with !!.
     */
    @JvmField var recyclerView: RecyclerView? = null
    /**
     * Id of the music being played. updatePlayingPosition rebuilds playingPosition from it after
     * the list changes.
     */
    @JvmField var playingMusicId: String? = null
    @JvmField var baseLogParams: ClickEventParams3? = null
    /**
     * Forwarded to MusicItemStatus and used as showRank for search challenge rows.
     */
    @JvmField var showPlayButton = false
    /**
     * ExposureFlag is consulted only when this is true. Otherwise the exposure argument is always
     * false.
     */
    @JvmField var exposureEnabled = false
    @JvmField var allowSelect = false
    /**
     * View mode handed to every MusicItemViewHolder and to MixMusicAdapter.
     */
    @JvmField var musicViewMode = 0
    /**
     * When non-empty and attachedSongId is empty, buildLogParams derives attachedLogParams from it
     * with source "prop".
     */
    @JvmField var propId: String? = null
    @JvmField var attachedSongId: String? = null
    /**
     * Collects models whose show report was held back by reportShow while the host list was not
     * shown.
     */
    @JvmField var similarMusicRecorder: SimilarMusicRecorder? = null
    @JvmField var showCollectEntry = false
    /**
     * Guards onViewAttachedToWindow so notice tracking runs for the first NoticeViewHolder only.
     */
    @JvmField var hasReportShow = false
    /**
     * canReuse in onBindBasicViewHolder needs at least one non-zero value here. The default (0,
     * 0), or null, turns reuse off for every row.
     */
    @JvmField var pageInfo: Pair<Long, Long>? = Pair(0L, 0L)
    /**
     * Adapter position of the playing row, or -1 when nothing plays. Binding compares each
     * position to it to highlight that row.
     */
    @JvmField var playingPosition = -1
    /**
     * Passed unchanged to MusicSelectLogger.logMusicShow.
     */
    @JvmField var autoPlay = true
    /**
     * Toggled when the playing row is tapped again, set true after a new playback starts, and
     * cleared for unreadable music.
     */
    @JvmField var isPlayingLocked = false
    @JvmField var pageSize = 0
    /**
     * Built at most once by buildLogParams. Both branches there run only while it is still null,
     * so once set it is reused for all later calls.
     */
    @JvmField var attachedLogParams: ClickEventParams3? = null
    /**
     * Selects the performance monitor in onUseMusic, the offline item type on the collect page,
     * and several MusicItemStatus flags.
     */
    @JvmField var sourcePage: ListLoadState2 = ListLoadState2.UNSET
    /**
     * Copied onto the selected model in onUseMusic via setFromCollectionType.
     */
    @JvmField var collectionType = 0
    /**
     * Switches the section header between its edit and finish views, and passes 2 instead of 0
     * into MusicItemStatus.
     */
    @JvmField var showSimilarHeader = false
    /**
     * Adapter positions currently selected. On the DEVICE_SOUNDS page, 100 entries here set the
     * same status flag for every other unselected row.
     */
    @JvmField val selectedPositions: MutableSet<Int> = HashSet()
    /**
     * Local paths compared with musicModel.localPath to set that same MusicItemStatus flag.
     */
    @JvmField val downloadedPaths: MutableSet<String> = HashSet()
    /**
     * Only with the load-more hint enabled does this choose the dedicated footer layout.
     */
    @JvmField var isMultiSelect = false

    /**
     * Each listener is created once with this adapter and shared by every holder it is given to.
     */
    @JvmField val challengeClickListener = MixSelectListener(this)
    @JvmField val offlineItemListener = OfflineItemListener(this)
    @JvmField val itemActionListener = MusicItemActionListener(this)
    /**
     * Registered in onAttachedToRecyclerView and unregistered on detach, so it only observes while
     * attached.
     */
    @JvmField val dataObserver = MusicDataObserver(this)
    /**
     * May be null. The guide, empty-state, notice, title and section holders only get their click
     * listeners when it is non-null; otherwise they fall through to the generic bind steps.
     */
    @JvmField val musicPageStore: MusicPageStore<MusicPageItem>?

    constructor(musicPageStore: MusicPageStore<MusicPageItem>?, sourcePage: ListLoadState2) : super() {
        this.musicPageStore = musicPageStore
        this.sourcePage = sourcePage
    }

    constructor(musicPageStore: MusicPageStore<MusicPageItem>?, collectionType: Int, sourcePage: ListLoadState2) : super() {
        this.musicPageStore = musicPageStore
        this.collectionType = collectionType
        this.sourcePage = sourcePage
    }

    /**
     * Linear scan for the first entry whose musicId equals playingMusicId. For example, with data
     * [A, B, C] and B's id playing, the result is 1. If the id is no longer in the list the result
     * is -1, while playingMusicId itself is kept.
     */
    fun updatePlayingPosition() {
        if (TextUtils.isEmpty(playingMusicId) || ListUtils.isEmpty(data)) {
            this.playingPosition = -1
            return
        }

        data?.let { list ->
            list.forEachIndexed { index, item ->
                if (item != null && item.musicModel != null &&
                    TextUtils.equals(item.musicModel?.musicId, playingMusicId)
                ) {
                    this.playingPosition = index
                    // This return leaves updatePlayingPosition itself, since forEachIndexed is
                    // inline. The -1 below is therefore reached only when no entry matched.
                    return
                }
            }
        }
        this.playingPosition = -1
    }

    /**
     * Ends playback of the tracked row. With no row tracked it only forgets the id. Otherwise it
     * resets the visible holder, or requests a rebind for an off-screen one, pauses the shared
     * player if it is playing, and tells the callback that nothing plays.
     */
    fun stopPlaying() {
        if (this.playingPosition < 0) {
            this.playingMusicId = null
            return
        }

        val startCutMusic: MediaPlayer? = MusicPlayerManager.getPlayer()
        var viewHolder: RecyclerView.ViewHolder? = null
        if (this.playingPosition != -1) {
            // Needs an attached adapter, because recyclerView is dereferenced with !!.
            viewHolder = recyclerView!!.findViewHolderForAdapterPosition(this.playingPosition)
            if (viewHolder is MusicItemViewHolder) {
                viewHolder.setPlayState(false, false, false)
            }
            // The old index is saved before it is reset. The rebind below must target it, and by
            // then playingPosition is -1, so the rebound row no longer matches and is drawn as not
            // playing.
            val lastPlayingPosition = this.playingPosition
            this.playingPosition = -1
            this.playingMusicId = null
            // A visible holder was already updated directly. Only a row without a holder needs
            // notifyItemChanged.
            if (viewHolder == null) {
                notifyItemChanged(lastPlayingPosition)
            }
        }

        // The player is only paused, not reset, so it can be reused by the next local playback.
        if (startCutMusic != null && startCutMusic.isPlaying) {
            startCutMusic.pause()
        }
        cutMusicCallback?.setPlayingMusic(null)
    }

    /**
     * Does nothing when no row is tracked. Otherwise the work is handed to HandlerHook.viewPost
     * with the recycler view rather than run inline.
     */
    fun refreshPlayingState(newPlayingState: Boolean) {
        if (playingPosition < 0) return

        HandlerHook.viewPost(this@MusicSelectAdapter.recyclerView,
            ARunnableS46S0110000_34(this, newPlayingState, 5)
        )
    }

    /**
     * A null pair, or no playing row, drops the progress update without posting anything.
     */
    fun updatePlayProgress(pair: Pair<Int, Float>?) {
        if (pair == null) return
        val musicId = pair.first
        val progress = pair.second
        if (playingPosition >= 0) {
            HandlerHook.viewPost(this@MusicSelectAdapter.recyclerView,
                ARunnableS119S0100000_34(this, musicId, progress, 134)
            )
        }
    }

    /**
     * Type -1 maps to -100. Any other non-zero type is returned as is. Type 0 becomes 1102 for
     * offline models on the collect page, stays 0 for other models, and becomes -100 when the
     * model is null. For example, an offline item of type 0 in COLLECT_MUSIC yields 1102 and gets
     * an OfflineMusicItemViewHolder. -100 matches no explicit case in onCreateBasicViewHolder and
     * gets a SearchChallengeMusicViewHolder.
     */
    override fun getBasicItemViewType(position: Int): Int {
        val type = ListProtector.get(mmItems, position).type
        if (type != -1) {
            if (type != 0) {
                return type
            }
            val items = mmItems
            if (items != null) {
                val musicItem = ListProtector.get(items, position).musicModel
                if (musicItem != null) {
                    // offline entries of the collect list use their own item type
                    if (sourcePage == ListLoadState2.COLLECT_MUSIC && musicItem.isOffline) {
                        return 1102
                    }
                    return 0
                }
            }
        }
        return -100
    }

    /**
     * Keeps the base empty-footer behaviour and additionally reports a feedback-show event from
     * the shoot page.
     */
    override fun showLoadMoreEmpty() {
        super.showLoadMoreEmpty()
        val params = EventMapBuilder()
        params.appendParam("enter_from", "video_shoot_page")
        EventReporter.onEvent("music_search_feedback_show", params.map)
    }

    /**
     * Returns baseLogParams unless the model is a prop or challenge item and attached params
     * exist. attachedSongId wins over propId, because the prop branch runs only while
     * attachedLogParams is still null. With both ids set, the clone has source "attached_song".
     * baseLogParams must be non-null whenever either id is non-empty, because of the !!. A null
     * model always yields baseLogParams.
     */
    fun buildLogParams(musicModel: MusicModel?): ClickEventParams3? {
        val musicExtra = musicModel?.isPropOrChallenge ?: false
        var clickMusicLogPb = baseLogParams
        if (attachedLogParams == null && !attachedSongId.isNullOrEmpty()) {
            attachedLogParams = baseLogParams!!.clone().apply {
                attachedSongId = this@MusicSelectAdapter.attachedSongId
                source = "attached_song"
            }
        }
        if (attachedLogParams == null && !propId.isNullOrEmpty()) {
            attachedLogParams = baseLogParams!!.clone().apply {
                propId = this@MusicSelectAdapter.propId
                source = "prop"
            }
        }
        if (attachedLogParams != null && musicExtra) {
            clickMusicLogPb = attachedLogParams
        }
        return clickMusicLogPb
    }

    /**
     * Nothing is reported for a null model. While a For You or Unlimited fragment's list is hidden
     * and a recorder exists, the model and position are parked in pendingItems instead of being
     * logged. Consumption is recorded in both cases.
     */
    fun reportShow(musicItem: MusicModel?, position: Int) {
        val buildLogParams = buildLogParams(musicItem)
        if (musicItem != null) {
            var newLogPb = true
            val fragment = fragment
            if ((fragment is ForYouMusicFragment && !fragment.isListShown()) ||
                (fragment is UnlimitedMusicFragment && !fragment.isListShown())
            ) {
                similarMusicRecorder?.let { recorder: SimilarMusicRecorder ->
                    recorder.pendingItems.put(musicItem, position)
                    newLogPb = false
                }
            }

            if (newLogPb) {
                MusicSelectLogger.logMusicShow(MusicShowCallback(recyclerView, musicItem, position, false, buildLogParams), this.fragment, buildLogParams, musicItem, position, autoPlay, musicItem.matchedPGCSoundInfo != null, similarMusicRecorder)
            }
            if (musicItem.needRecordConsumption) {
                MusicConsumptionRecorder.record(musicItem)
            }
        }
    }

    /**
     * Tap handler for a row's play control. The select view is hidden first. Unreadable music
     * stops playback and unlocks. Tapping the row that is already playing stops it and flips the
     * lock. Any other row stops the previous one, records the new position and id, then plays
     * through MediaPlayer or the callback.
     */
    fun playMusicItem(nt: MusicItemViewHolder, musicModel: MusicModel) {
        val selectView: ChooseMusicSelectView? = ChooseMusicSelectHolder.current
        selectView?.hide()
        if (musicModel.isUnreadableMusic) {
            if (cutMusicCallback != null) stopPlaying()
            isPlayingLocked = false
            return
        }

        // nt.position is compared with playingPosition, so tapping the same row is detected by
        // position, not by music id.
        if (playingPosition == nt.position) {
            if (cutMusicCallback != null) stopPlaying()
            isPlayingLocked = !isPlayingLocked
            return
        }

        cutMusicCallback?.let { callback ->
            stopPlaying()
            // Position and id are recorded before playback starts. If setDataSource throws
            // IOException, the exception is only logged, and these values and the lock stay set.
            playingPosition = nt.position
            playingMusicId = musicModel.musicId
            if (musicModel.isLocalMusic) {
                val currentCutMusic = MusicPlayerManager.getPlayer()
                try {
                    val clickMusicLogPb = baseLogParams
                    // The selection flag is looked up by the holder's itemIndex, not by its
                    // adapter position.
                    MusicSelectLogger.logLocalMusicPlay(clickMusicLogPb, musicModel, selectedPositions.contains(nt.itemIndex))
                    currentCutMusic!!.apply {
                        // The shared player is reset before each new source, which also drops the
                        // previous track.
                        reset()
                        // Paths under the MediaStore external audio URI are opened as a content
                        // Uri with the recycler view's context. Any other path is passed as a file
                        // path.
                        val startsWith = musicModel.localPath.startsWith(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()
                        )
                        if (startsWith) {
                            setDataSource(this@MusicSelectAdapter.recyclerView!!.context, UriProtector.parse(musicModel.localPath))
                        } else {
                            setDataSource(musicModel.localPath)
                        }
                        setAudioStreamType(AudioManager.STREAM_MUSIC)
                        prepareAsync()
                        setOnPreparedListener(LocalMusicPreparedListener(this@MusicSelectAdapter, nt))
                        setOnCompletionListener(LocalMusicCompletionListener(this@MusicSelectAdapter))
                        setOnErrorListener(LocalMusicErrorListener())
                    }
                } catch (ex: IOException) {
                    AppUtils.logException(ex)
                }
            } else {
                // The progress listener is installed before playMusic starts the remote track. The
                // tapped position is also kept in MusicSelectLogger.
                callback.setPlayListener(PlayProgressListener(this))
                callback.playMusic(musicModel, buildLogParams(musicModel))
                MusicSelectLogger.lastPlayPosition = nt.position
            }
            isPlayingLocked = true
        }
    }

    /**
     * Confirms a track. It starts a performance monitor chosen by sourcePage, tells the scene or
     * activity tracker, then hands the selected model to the callback and logs the use. The !!
     * dereferences require a non-null musicModel and fragment.
     */
    fun onUseMusic(holder: MusicItemViewHolder, musicModel: MusicModel?) {
        val logParams = buildLogParams(musicModel)
        if (musicModel == null && fragment != null && logParams != null) {
            return
        }
        if (sourcePage != ListLoadState2.UNSET) {
            var musicId = musicModel!!.musicId
            // Each page gets its own monitor. LOCAL_MUSIC keys it as "0" instead of the real id.
            // For example, a local model with id "123" leaves monitorMap as {"0": local monitor}.
            val monitor: PerformanceMonitor? = when (sourcePage) {
                ListLoadState2.COLLECT_MUSIC -> SelectMusicFromSelectCollectPageMonitor
                ListLoadState2.LOCAL_MUSIC -> {
                    musicId = "0"
                    SelectMusicFromSelectLocalPageMonitor
                }
                ListLoadState2.SECOND_PAGE -> SelectMusicFromSelectSecondPageMonitor
                ListLoadState2.FOR_YOU_PAGE -> SelectMusicFromSelectForYouPageMonitor
                ListLoadState2.UNLIMITED_PAGE -> SelectMusicFromSelectUnlimitedPageMonitor
                else -> null
            }
            if (monitor != null) {
                ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance()
                    .start(monitor, "click music use")
                if (musicId != null) {
                    val monitors: HashMap<String, PerformanceMonitor> = MusicPerformanceMonitors.monitorMap
                    // The map is cleared first, so it holds at most one entry: the monitor of the
                    // latest use.
                    monitors.clear()
                    monitors[musicId] = monitor
                }
            }
        }
        val service = ServiceManager.get().getService(ICommerceMediaService::class.java)
        val fragment = fragment
        val fromSection = service.getFromSection(musicModel, fragment is HotMusicListFragment,
            fragment is MusicClassDetailFragment && "click_more" == fragment.enterMethod)
        // The section is resolved from the fragment type. Hot lists and class-detail pages entered
        // via "click_more" are flagged separately.
        musicModel!!.setFromSection(fromSection)
        val selectedModel = musicModel.clone()
        val activity = fragment!!.activity
        if (activity != null) {
            val currentScene: Scene? = pluggableSpi(ICreativeSAAService::class.java).getCurrentScene(activity)
            if (currentScene != null) {
                pluggableSpi(ICommerceMediaService::class.java)
                    .getSceneMusicTracker(SceneHelper.getSceneKey(currentScene), currentScene).onMusicSelected(playingPosition)
            } else {
                pluggableSpi(ICommerceMediaService::class.java).getActivityMusicTracker(activity).onMusicSelected(playingPosition)
            }
        }
        val callback = cutMusicCallback
        if (callback != null) {
            // These edits go to selectedModel. The logging call uses the holder's current
            // layoutPosition.
            selectedModel.setEditFrom("")
            selectedModel.setFromCollectionType(collectionType)
            callback.onMusicUse(selectedModel)
            MusicSelectLogger.logMusicUse(logParams, selectedModel, holder.layoutPosition, selectedModel.logPb)
        }
    }

    /**
     * The first time a notice row attaches, it is marked shown right away if the Unlimited list is
     * visible; otherwise the pending flag is set for later. hasReportShow makes this run once per
     * adapter.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is NoticeViewHolder && !hasReportShow) {
            val fragment = fragment
            if (fragment is UnlimitedMusicFragment && fragment.isListShown()) {
                NoticeShowTracker.markShown()
            } else {
                NoticeShowTracker.pendingShow.set(true)
            }
            hasReportShow = true
        }
    }

    /**
     * Stores the recycler view needed by playback and posting, and starts observing data changes.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
        registerAdapterDataObserver(dataObserver)
    }

    /**
     * With the hint enabled, the empty text is replaced on every footer creation. Multi-select
     * additionally gets its own footer layout. Every other case uses the base footer.
     */
    override fun onCreateFooterViewHolder(group: ViewGroup): RecyclerView.ViewHolder {
        if (ServiceManager.get().getService(ICommerceMediaService::class.java).isLoadMoreHintEnabled()) {
            mmLoadMoreState.emptyText = group.context.getText(R.string.f9w)
            if (isMultiSelect) {
                val view = AppUtils.inflate(AppUtils.getInflater(group.context), R.layout.d0e, group, false)
                return MusicFooterViewHolder(view)
            }
        }
        return super.onCreateFooterViewHolder(group)
    }

    /**
     * Reverses onAttachedToRecyclerView, so later playback calls must not reach the !!
     * dereferences.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        unregisterAdapterDataObserver(dataObserver)
        this@MusicSelectAdapter.recyclerView = null
    }

    /**
     * Full bind. Auxiliary holders get their click listeners and return early. Then come block
     * titles, the mix row, offline rows, and finally regular music rows. Positions beyond data
     * stop before any item lookup.
     */
    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LocalMusicGuideViewHolder && musicPageStore != null) {
            AppUtils.setClickListener(ACListenerS152S0100000_34(this, 126), holder.guideView)
            return
        }
        if (holder is LoadMoreViewHolder3) {
            holder.bind()
            return
        }
        if (holder is MusicEmptyStateViewHolder && musicPageStore != null) {
            AppUtils.setClickListener(ACListenerS152S0100000_34(this, 127), holder.primaryButton)
            AppUtils.setClickListener(ACListenerS152S0100000_34(this, 128), holder.secondaryButton)
            return
        }
        if (holder is NoticeViewHolder && musicPageStore != null) {
            AppUtils.setClickListener(ACListenerS152S0100000_34(this, 129), holder.closeView)
            return
        }
        if (holder is UnlimitedMusicTitleViewHolder && musicPageStore != null) {
            AppUtils.setVisibility(View.VISIBLE, holder.titleView)
            AppUtils.setClickListener(ACListenerS152S0100000_34(this, 130), holder.titleView)
            return
        }
        // The header counts the entries of type 0. For example, types [0, 0, 901, 0] give 3 and
        // the plural text for 3.
        if (holder is MusicSectionHolder && musicPageStore != null) {
            val items = data
            var i = 0
            if (items != null) {
                for (item in items) {
                    if (item.type == 0) {
                        i++
                    }
                }
            }
            val showSimilarHeader = showSimilarHeader
            var str: String
            try {
                str = holder.itemView.context.resources.getQuantityString(R.plurals.bl, i, Integer.valueOf(i))
            } catch (e: Resources.NotFoundException) {
                // Fallback text when the plural resource cannot be found.
                str = "${i} sounds"
            }
            holder.countText.text = str

            // Exactly one of the edit and finish views is shown, depending on showSimilarHeader.
            if (showSimilarHeader) {
                AppUtils.setVisibility(View.GONE, holder.editView)
                AppUtils.applyVisibility(holder.finishView, View.VISIBLE)
            } else {
                AppUtils.setVisibility(View.VISIBLE, holder.editView)
                AppUtils.applyVisibility(holder.finishView, View.GONE)
            }
            AppUtils.setClickListener(ACListenerS152S0100000_34(this, 131), holder.toggleView)
            return
        }

        // The mix listener is attached before the bounds check, so even an out-of-range mix holder
        // gets it.
        val isMixHolder = holder is ChooseSelectMusicMixViewHolder
        if (holder is ChooseSelectMusicMixViewHolder) {
            holder.mixListener = challengeClickListener
        }

        // Footer and other extra positions are not in data and end the bind here.
        if (position >= data.size) {
            return
        }

        // A block title with a challenge shows a hashtag title. Without one, it shows an optional
        // icon and a subtitle resource.
        val blockTitle = ListProtector.get(data, position).blockTitle
        if (holder is ImageCardViewHolder && blockTitle != null) {
            val challenge: Challenge? = blockTitle.challenge
            if (challenge != null) {
                val challengeName = challenge.challengeName
                holder.subtitleView?.text =
                    holder.itemView.context.getString(R.string.sry).replace("%s", "", false)
                if (LayoutDirectionUtils.isRtl(holder.itemView.context)) {
                    holder.titleView?.gravity = Gravity.RIGHT
                }
                val hashtag = "#$challengeName"
                val iconModel: UrlModel? = CommerceChallengeServiceImpl.getService().getHashtagIcon(hashtag, true, true)
                // A trailing space is added only when an icon model exists. In that case
                // bindHashtagIcon sets the title from the spannable, instead of the plain
                // assignment below.
                val hashtagText = if (iconModel != null) "$hashtag " else hashtag
                val spannable = SpannableString(hashtagText)
                if (iconModel != null) {
                    val titleView: TuxTextView? = holder.titleView
                    if (titleView != null) {
                        val service: ICommerceChallengeService = CommerceChallengeServiceImpl.getService()
                        service.bindHashtagIcon(challengeName, iconModel, spannable, titleView, "basedon_music_hashtag")
                    }
                } else {
                    holder.titleView?.text = spannable
                }
            } else {
                val iconView: SmartImageView? = holder.iconView
                // A null icon URL hides the icon view. Otherwise the view is shown and the image
                // request targets it.
                if (blockTitle.iconUrl == null) {
                    if (iconView != null) {
                        AppUtils.setImageVisibility(View.GONE, iconView)
                    }
                } else {
                    if (iconView != null) {
                        AppUtils.setImageVisibility(View.VISIBLE, iconView)
                    }
                    val request = ImageLoader.load(UrlModelConverter.convert(blockTitle.iconUrl))
                    request.callerId("MusicBlockTitleItemViewHolder")
                    request.targetView = holder.iconView
                    AppUtils.display(request)
                }
                val titleRes = blockTitle.titleRes
                if (titleRes != null) {
                    holder.subtitleView?.setText(titleRes)
                }
            }
        }

        val musicItem2 = ListProtector.get(data, position)
        // Type 901 rows show only with at least nine collection items. For example, 12 items pass
        // 4 as the last MixMusicAdapter argument, exactly nine pass 3, and eight hide the row.
        if (isMixHolder && musicItem2 != null && musicItem2.type == 901) {
            val chooseSelectMusicMixViewHolder = holder as ChooseSelectMusicMixViewHolder
            val viewModel = musicViewMode
            val collectionItems: List<MusicCollectionItem>? = musicItem2.collectionItems
            if (collectionItems != null && collectionItems.size >= 9) {
                AppUtils.setVisibility(View.VISIBLE, chooseSelectMusicMixViewHolder.itemView)
                val mixRecyclerView = chooseSelectMusicMixViewHolder.mixRecyclerView
                if (mixRecyclerView != null) {
                    mixRecyclerView.adapter = MixMusicAdapter(
                        viewModel,
                        chooseSelectMusicMixViewHolder,
                        collectionItems,
                        if (collectionItems.size > 9) 4 else 3
                    )
                }
            } else {
                AppUtils.setVisibility(View.GONE, chooseSelectMusicMixViewHolder.itemView)
                // Besides hiding the view, the width and height are set to 0 so the row takes no
                // space.
                val layoutParams = chooseSelectMusicMixViewHolder.itemView.getLayoutParams()
                layoutParams.height = 0
                layoutParams.width = 0
            }
            // The more and item listeners are set whether or not the row is visible.
            chooseSelectMusicMixViewHolder.moreClickListener = MixMoreClickListener(this)
            chooseSelectMusicMixViewHolder.itemClickListener = MixItemClickListener(this)
        }

        val musicModel = ListProtector.get(data, position).musicModel
        val itemCount = data.size
        // Offline rows are filled field by field, reported as shown, and returned from here, so
        // the regular-row code below never sees them.
        if (holder is OfflineMusicItemViewHolder) {
            val viewHolder = holder
            val offlineItemListener = offlineItemListener
            val musicPageStore = musicPageStore

            viewHolder.musicModel = musicModel
            viewHolder.itemListener = offlineItemListener
            viewHolder.pageStore = musicPageStore
            // A reused holder may carry an old playing state, so it is reset to 0 on every bind.
            viewHolder.playingState = 0
            viewHolder.itemIndex = position

            viewHolder.coverView?.let { AppUtils.setImageVisibility(View.VISIBLE, it) }
            viewHolder.coverView?.let { MusicCoverLoader.load(it, viewHolder.musicModel, "OfflineMusicItem", null) }

            val model = viewHolder.musicModel
            var musicName = model?.name

            // When the name service exists, its display name replaces the raw model name.
            val nameService: IMusicNameService? = pluggableSpi(IMusicNameService::class.java)
            if (nameService != null && viewHolder.itemView.context != null) {
                musicName = nameService.getDisplayName(viewHolder.itemView.context, viewHolder.musicModel)
            }
            // An empty name gets the a0r theme colour and empty text.
            if (musicName.isNullOrEmpty()) {
                val attachedColor = ThemeAttrResolver2.resolveColor(R.attr.a0r, viewHolder.itemView.context)
                if (attachedColor != null) {
                    viewHolder.nameView?.setTextColor(attachedColor)
                }
                viewHolder.nameView?.text = musicName ?: ""
            } else {
                viewHolder.nameView?.text = musicName
            }

            // musicType 3 hides the singer line. Otherwise the singer text is chosen in order: the
            // PGC mixed author, then the quoted matched song title for non-PGC music, then the
            // singer, then a fallback string.
            if (viewHolder.musicModel?.musicType == 3) {
                viewHolder.singerView?.let {
                    AppUtils.setTextVisibility(it, View.GONE)
                }
            } else {
                viewHolder.singerView?.let { AppUtils.setTextVisibility(it, View.VISIBLE) }

                val matchedPGCSoundInfo: MatchedPGCSoundInfo? = viewHolder.musicModel?.matchedPGCSoundInfo
                if (matchedPGCSoundInfo != null &&
                    matchedPGCSoundInfo.mixedAuthor != null
                ) {
                    viewHolder.singerView?.text = matchedPGCSoundInfo.mixedAuthor
                } else if (
                    viewHolder.musicModel?.isPgc == false
                    && viewHolder.musicModel?.matchedSongInfo?.title != null
                ) {
                    // If formatting the matched title fails, the failure is logged and the singer
                    // line is hidden.
                    try {
                        val songInfo: MatchedSoundInfo? = viewHolder.musicModel?.matchedSongInfo
                        viewHolder.singerView?.text = viewHolder.itemView.context.getString(R.string.xk, "\"${songInfo?.title}\"")
                    } catch (exception: Exception) {
                        AppUtils.logException(exception)
                        viewHolder.singerView?.let { view -> AppUtils.setTextVisibility(view, View.GONE) }
                    }
                } else {
                    val authorName = viewHolder.musicModel?.singer
                    viewHolder.singerView?.text =
                        if (authorName.isNullOrEmpty()) {
                            viewHolder.itemView.context.getString(R.string.ybn)
                        } else {
                            authorName
                        }
                }
            }

            viewHolder.musicModel?.presenterDuration?.let { duration ->
                viewHolder.durationView?.text = DurationFormatter5.format(duration)
            }

            val similarMusicList = viewHolder.musicModel?.similarMusicList
            // A null similar list counts as 0, and the count selects the plural form.
            val similarMusicCount =
                if (similarMusicList == null) 0 else similarMusicList.size

            val titleSimilarMusic =
                if (viewHolder.itemView.context != null && viewHolder.itemView.context.resources != null) {
                    viewHolder.itemView.context.resources.getQuantityString(
                        R.plurals.p3,
                        similarMusicCount,
                        similarMusicCount
                    )
                } else null
            viewHolder.similarCountView?.let { view: TextView ->
                view.text = titleSimilarMusic
            }

            viewHolder.unfoldIconView?.let { view: TuxIconView ->
                view.setTuxIcon(IconDrawableBuilder().apply {
                    width = DimenUtils3.roundToPx(DpConverter.dpToPx(12))
                    height = DimenUtils3.roundToPx(DpConverter.dpToPx(12))
                    // The chevron points down unless the model exists and is unfolded.
                    iconRes =
                        if (viewHolder.musicModel == null || !viewHolder.musicModel!!.isUnfold) {
                            R.raw.icon_chevron_down_fill
                        } else {
                            R.raw.icon_chevron_up_fill
                        }
                    tintColorAttr = R.attr.a0u
                })
            }

            // collected is only refreshed when collectionType is set. Otherwise a reused holder
            // keeps its previous value, and updateCollectView still runs.
            if (viewHolder.musicModel?.collectionType != null) {
                viewHolder.collected = viewHolder.musicModel?.isCollected ?: false
            }
            viewHolder.updateCollectView()

            reportShow(musicModel, position)
            return
        }

        // Only real music items bind regular rows and report a show.
        if (musicModel != null && musicModel.isRealMusicItem) {
            val clickEventParams3 = buildLogParams(musicModel)
            if (holder is MusicItemViewHolder) {
                val fragment = fragment
                // Rows in fragments tagged in excludedFragmentTags never allow reuse. Elsewhere
                // reuse needs music not flagged as non-reusable, readable music, and pageInfo with
                // a non-zero value. For example, (0, 0) gives false and (5, 0) gives true.
                val canReuse =
                    if (fragment != null && fragment.tag != null && excludedFragmentTags.contains(fragment.tag)) {
                        false
                    } else {
                        val pageInfo = pageInfo
                        (musicModel.music == null || !musicModel.music.isCanNotReuse) &&
                            !musicModel.isUnreadableMusic && pageInfo != null &&
                            (pageInfo.first != 0L || pageInfo.second != 0L)
                    }
                // Arguments are positional. Highlight is position == playingPosition.
                // DEVICE_SOUNDS passes 1. The downloaded flag is also set on that page for
                // unselected rows once 100 are selected; for example, the 101st unselected row
                // gets true while selected rows keep false. The last flag is set for a
                // collect-page row marked isLastSimilarMusic unless it is the final row.
                val musicItemStatus = MusicItemStatus(
                    musicModel, null, showPlayButton,
                    allowSelect,
                    sourcePage == ListLoadState2.FOR_YOU_PAGE && FilterFeatureGate.isEnabled(),
                    position == playingPosition,
                    canReuse,
                    if (sourcePage == ListLoadState2.DEVICE_SOUNDS) 1 else 0,
                    0,
                    position,
                    clickEventParams3,
                    0,
                    if (exposureEnabled) ExposureFlag.isOn() else false,
                    if (showSimilarHeader) 2 else 0,
                    selectedPositions.contains(position),
                    downloadedPaths.contains(musicModel.localPath) ||
                            (sourcePage == ListLoadState2.DEVICE_SOUNDS && selectedPositions.size >= 100 && !selectedPositions.contains(position)),
                    sourcePage == ListLoadState2.COLLECT_MUSIC && musicModel.isLastSimilarMusic && itemCount != position + 1
                )
                holder.bindStatus(musicItemStatus)
                holder.actionListener = itemActionListener
                holder.pageStore = musicPageStore
            } else if (holder is SearchChallengeMusicViewHolder) {
                // Search challenge rows take their rank from the adapter position, shown only when
                // showPlayButton is set.
                holder.showRank = showPlayButton
                holder.rank = position
                holder.musicModel = musicModel

                if (!TextUtils.isEmpty(musicModel.name)) {
                    holder.nameView.text = holder.musicModel!!.name
                } else {
                    holder.nameView.setTextColor(
                        ThemeUtils.getColor(R.attr.a0r, holder.viewContext)
                    )
                    holder.nameView.text =
                        if (!TextUtils.isEmpty(holder.musicModel!!.name)) {
                            holder.musicModel!!.name
                        } else ""
                }

                AppUtils.changeVisibility(View.GONE, holder.tagView)

                ThirdMusicHelper.bindPartnerIcon(holder.nameView, holder.musicModel!!.music)
                holder.singerView.text =
                    if (TextUtils.isEmpty(holder.musicModel!!.singer))
                        holder.viewContext.getString(R.string.ybn)
                    else
                        holder.musicModel!!.singer

                MusicCoverLoader.load(holder.coverView, holder.musicModel, "MusicItem", null)

                val duration = holder.musicModel!!.presenterDuration
                holder.durationView.text = DurationFormatter5.format(duration)

                // Ranks 0 to 11 each map to their own drawable. Ranks 0 to 2 get no margin and the
                // others get 2dp. For example, rank 5 uses cfn with 2dp margins. Rank 12 and
                // above, or a disabled rank, hides the view.
                if (holder.showRank && holder.rank < 12) {
                    AppUtils.changeVisibility(View.VISIBLE, holder.rankView)
                    val rankBgResId =
                        when (holder.rank) {
                            0 -> R.drawable.cff
                            1 -> R.drawable.cfj
                            2 -> R.drawable.cfk
                            3 -> R.drawable.cfl
                            4 -> R.drawable.cfm
                            5 -> R.drawable.cfn
                            6 -> R.drawable.cfo
                            7 -> R.drawable.cfp
                            8 -> R.drawable.cfq
                            9 -> R.drawable.cfg
                            10 -> R.drawable.cfh
                            11 -> R.drawable.cfi
                            else -> null
                        }

                    if (rankBgResId != null) {
                        // the first three ranks have no margin
                        val rankBackgroundMargin =
                            if (holder.rank < 3) {
                                ViewVisibility4.dip2Px(0f, holder.rankView.context)
                            } else {
                                ViewVisibility4.dip2Px(2f, holder.rankView.context)
                            }

                        val layoutParams = holder.rankView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.leftMargin = rankBackgroundMargin.toInt()
                        layoutParams.topMargin = rankBackgroundMargin.toInt()
                        holder.rankView.setImageResource(rankBgResId)
                    }
                } else {
                    AppUtils.changeVisibility(View.GONE, holder.rankView)
                }
            }

            // This writes into the object buildLogParams returned, which is baseLogParams or
            // attachedLogParams itself, so those shared params carry the logPb of the last bound
            // row. It needs baseLogParams to be set.
            clickEventParams3!!.logPb = musicModel.logPb
            reportShow(musicModel, position)
        }
    }

    /**
     * Types 0, 900, 903 and 905 all build a MusicItemViewHolder from the same layout. 900 adds 8dp
     * of top padding, and 903 and 905 add a themed background. Any type without a case, including
     * -100, becomes a SearchChallengeMusicViewHolder.
     */
    override fun onCreateBasicViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val exposureFlag = if (exposureEnabled) ExposureFlag.isOn() else false
        return when (i) {
            0 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d09, viewGroup, false)
                val nt = MusicItemViewHolder(musicViewMode, inflate, exposureFlag)
                nt.actionListener = itemActionListener
                nt.pageStore = musicPageStore
                nt.showCollectEntry = showCollectEntry
                nt
            }
            1001 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d21, viewGroup, false)
                NoticeViewHolder(inflate)
            }
            1101 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.cya, viewGroup, false)
                SimpleMusicViewHolder(inflate)
            }
            1102 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d0g, viewGroup, false)
                OfflineMusicItemViewHolder(inflate)
            }
            861 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.czy, viewGroup, false)
                SimpleMusicViewHolder(inflate)
            }
            862 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.czu, viewGroup, false)
                MusicSectionHolder(inflate)
            }
            863 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.czv, viewGroup, false)
                LocalMusicGuideViewHolder(inflate)
            }
            864 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d0p, viewGroup, false)
                UnlimitedMusicTitleViewHolder(inflate)
            }
            865 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.czx, viewGroup, false)
                val tipHolder = MusicTipViewHolder(inflate)
                // Type 865 swaps the tip text only when MusicTipConfig asks for the alternative
                // text.
                if (MusicTipConfig.useAlternativeText()) {
                    (tipHolder.itemView.findViewById<View>(R.id.n49) as TextView).setText(R.string.cbn)
                }
                tipHolder
            }
            866 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.czw, viewGroup, false)
                MusicEmptyStateViewHolder(inflate)
            }
            900 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d09, viewGroup, false)
                val nt = MusicItemViewHolder(musicViewMode, inflate, exposureFlag)
                nt.contentView.setPadding(0, DensityUtils9.dp2px(8.0), 0, 0)
                nt.actionListener = itemActionListener
                nt.pageStore = musicPageStore
                nt.showCollectEntry = showCollectEntry
                nt
            }
            901 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d0h, viewGroup, false)
                ChooseSelectMusicMixViewHolder(inflate)
            }
            902 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.cz8, viewGroup, false)
                ImageCardViewHolder(inflate).apply {
                    setupView()
                }
            }
            903, 905 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d09, viewGroup, false)
                val nt = MusicItemViewHolder(musicViewMode, inflate, exposureFlag)
                val context = nt.itemView.context
                if (context != null) {
                    nt.contentView.background = GradientDrawableBuilder().apply {
                        colorAttr = R.attr.br
                    }.build(context)
                }
                nt.actionListener = itemActionListener
                nt.pageStore = musicPageStore
                nt.showCollectEntry = showCollectEntry
                nt
            }
            904 -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.cy9, viewGroup, false)
                ImageCardViewHolder(inflate).apply {
                    setupView()
                }
            }
            else -> {
                val inflater = AppUtils.getInflater(viewGroup.context)
                val inflate = AppUtils.inflate(inflater, R.layout.d0f, viewGroup, false)
                SearchChallengeMusicViewHolder(inflate)
            }
        }
    }

    /**
     * Without payloads, the full bind runs. With payloads, only the first one is inspected, and
     * only for real music items. A collection-type payload refreshes the collect icon or view. A
     * similar-music status payload on offline rows flips the chevron. Any other combination
     * changes nothing.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindBasicViewHolder(holder, position)
            return
        }

        val musicModel = ListProtector.get(data, position).musicModel
        when {
            musicModel == null || !musicModel.isRealMusicItem ->
                return
            holder is MusicItemViewHolder
                && ListProtector.get(payloads, 0) is MusicModel.CollectionType -> {
                val collectionType = ListProtector.get(payloads, 0)
                if (collectionType != null) {
                    // The payload only triggers the refresh; the collected value is read back from
                    // the holder's model.
                    holder.collected = holder.musicModel.isCollected
                }
                holder.updateCollectIcon()
            }
            holder is OfflineMusicItemViewHolder
                && ListProtector.get(payloads, 0) is MusicModel.CollectionType -> {
                val collectionType = ListProtector.get(payloads, 0)
                if (collectionType != null) {
                    holder.collected = holder.musicModel?.isCollected ?: false
                }
                holder.updateCollectView()
            }
            holder is OfflineMusicItemViewHolder
                && ListProtector.get(payloads, 0) is MusicModel.SimilarMusicStatus -> {
                val status = ListProtector.get(payloads, 0) as MusicModel.SimilarMusicStatus
                holder.unfoldIconView?.let { view: TuxIconView ->
                    view.setTuxIcon(IconDrawableBuilder().apply {
                        width = DimenUtils3.roundToPx(DpConverter.dpToPx(12))
                        height = DimenUtils3.roundToPx(DpConverter.dpToPx(12))
                        iconRes =
                            if (status == MusicModel.SimilarMusicStatus.UNFOLD) {
                                R.raw.icon_chevron_up_fill
                            } else {
                                R.raw.icon_chevron_down_fill
                            }
                        tintColorAttr = R.attr.a0u
                    })
                }
            }
        }
    }

    companion object {
        /**
         * Fragments with these tags get canReuse false for every music row.
         */
        @JvmField
        val excludedFragmentTags: List<String> = Arrays.asList(
            "search_result_list_tag",
            "local_music_list",
            "local_music_list_edit",
            "local_music_list_shoot"
        )
    }
}
