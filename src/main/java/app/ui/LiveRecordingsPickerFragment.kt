/*
 * Shows a grid of live recordings to pick media from, fed either by the list cached on the shared
 * ChooseMediaViewModel or by LiveRecordingsDataManager. onCreateView_2 finds the grid and the
 * stubs, and onActivityCreated then builds the adapter and layout manager around them and may
 * switch to multi-select, so it must run after the view exists. New lists go through
 * refreshDataList, which sets pendingRefresh instead of showing them while the fragment is hidden;
 * refreshIfChanged replays that when visibility changes. Picks go through processMediaSelection to
 * the lazily created MediaChooseView, and logImportDuration reports import timing.
 */
package app.ui

import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.`ChooseLiveRecordingsFragment$selectMediaList$1`
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.liverecordings.LiveRecordingsDataManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS19S1201000_7
import kotlin.jvm.internal.AwS46S1300000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS5S0101100_7
import org.json.JSONException
import org.json.JSONObject

class LiveRecordingsPickerFragment : ChooseAllFragment(), ChooseAiContentListener {

    var expandableCard: ExpandableCardView? = null
    var selectionHelper: MediaSelectionHelper? = null
    var stateFlag = false

    val logTag = "ChooseLiveRecordingsFragment"
    var multiMode = true

    /**
     * Read once at construction; processMediaSelection passes it as the source value for
     * selections, while previews pass 0.
     */
    val startTime = MinDurationConfig.get()
    var ready = true
    /**
     * Fixed at construction from the gate's lazy value, which must be a Number or the cast throws;
     * it is handed to LiveRecordingsDataManager.load.
     */
    val maxCount = (GateFlag.lazyValue.value as Number).toInt()
    var sceneTag = ""
    var scene = ""
    var subScene = ""
    var sourceTag = ""
    /**
     * Both lazies build their value only on first access, so the MediaChooseView is not resolved
     * until a selection or a mode change needs it.
     */
    val mediaChooseView: LazyValue = Lazies.create(AwS534S0100000_7(this, 219))
    val sceneContextValue: LazyValue = Lazies.create(AwS534S0100000_7(this, 218))

    var loadingRequested = false
    var emptyStub: ViewStub? = null
    var emptyView: View? = null
    var dataManager: LiveRecordingsDataManager? = null
    var pendingInit = false
    /**
     * Set when a list arrives while the fragment is hidden and cleared once one is shown;
     * refreshIfChanged acts only while it is set.
     */
    var pendingRefresh = false
    var importInProgress = false

    /**
     * Inflates the loading stub at most once; later calls see loadingView set and return, and
     * nothing happens if the layout had no such stub.
     */
    override fun inflateLoadingView() {
        if (loadingView == null) {
            val stub = loadingStub
            if (stub != null) {
                stub.inflate()
                loadingView = rootView.findViewById(R.id.k05)
            }
        }
    }

    /**
     * A list already cached on the view model is shown at once with synchronous setData; only when
     * that list is empty does the data manager load, with MediaImportFunction receiving the
     * result. The lifecycle observer is added whichever branch ran.
     */
    override fun loadSelectMediaList() {
        selectListLoaded = true
        val viewModel = ViewModelProviderHelper.ofFragment(this).get(ChooseMediaViewModel::class.java)
        if (viewModel != null) {
            val tiktokList = ListUtils.toList(viewModel.liveRecordingsList)
            if (tiktokList.isNotEmpty()) {
                refreshDataList(tiktokList, showLoading = true, forceRefresh = true)
            } else {
                loadingRequested = true
                // With no data manager set, loadingRequested stays true but no load starts.
                dataManager?.load(
                    LiveRecordingTexts(subScene, sourceTag, sceneTag, scene),
                    maxCount,
                    true,
                    MediaImportFunction(this, viewModel)
                )
            }
        }
        val handler = SelectMediaHandler
        lifecycle.addObserver(`ChooseLiveRecordingsFragment$selectMediaList$1`(this, handler))
    }

    override fun onExitMultiMode(exit: Boolean) {
        setMultiMode(false)
    }

    /**
     * A visibility change is the point at which a refresh deferred by refreshDataList can run.
     */
    override fun onVisibleHintChanged(isVisible: Boolean) {
        super.onVisibleHintChanged(isVisible)
        refreshIfChanged()
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        rootView = inflater.inflateLayout(R.layout.dl3, container, false) as ViewGroup
        recyclerView = rootView.findViewById(R.id.iqi)
        recyclerView.setRecycledViewPool(MediaRecycledViewPoolProvider.getPool(this))
        loadingStub = rootView.findViewById(R.id.view_stub_loading)
        emptyStub = rootView.findViewById(R.id.view_stub_empty_content)
        // Example: multiMode true with forceMultiMode false gives VISIBLE; either multiMode false
        // or forceMultiMode true gives GONE.
        val visibility = if (multiMode && !forceMultiMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The multi-select card is inflated only when canInitMultiMode is false and the toggle
        // should show; otherwise expandableCard stays null and its later safe calls do nothing.
        if (!canInitMultiMode() && visibility == View.VISIBLE) {
            rootView.findViewById<ViewStub?>(R.id.view_stub_multi_select_view)?.inflate()
            expandableCard = rootView.findViewById(R.id.o5e)
            expandableCard?.applyVisibility(
                if (!multiMode || forceMultiMode) View.GONE else View.VISIBLE
            )
            expandableCard?.setOnModeChangeListener(MultiModeChangeListener(this))
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dataManager?.fragmentStarted = true
    }

    /**
     * The argument flag wins over everything, then a default-multi scene counts while multiMode is
     * still true, and otherwise the entrance type decides. Example: forbid_init_multi_mode true
     * returns false even when the scene defaults to multi.
     */
    fun canInitMultiMode(): Boolean {
        val bundle = arguments
        if (bundle != null && bundle.getBoolean("forbid_init_multi_mode", false)) {
            return false
        }
        if (multiMode && ChooseSceneHelper.isDefaultMultiMode()) {
            return true
        }
        return ChooseSceneHelper.isMultiModeEntrance(entranceType, false)
    }

    /**
     * Relies on recyclerView and the stubs found in onCreateView_2.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        adapter = MvImageChooseAdapter(
            lifecycle.coroutineScope,
            SceneContextKt.contextOf(this),
            spanCount,
            AspectRatioResolver.resolve(headers),
            6,
            mediaTypeCode
        )
        adapter.mediaFilter = mediaFilter
        adapter.thumbnailBinder = ThumbnailImageBinder()
        adapter.adapterCallback = adapterCallback
        val mediaMode = initialMediaMode
        if (mediaMode != -1) {
            adapter.setMediaMode(mediaMode, false)
        }
        adapter.mediaType = entranceType
        adapter.setHeaders(headers)
        adapter.maxDurationMs = maxDurationMs
        adapter.carouselEnabled = carouselEnabled
        adapter.setSelectMode(if (isMultiModeAllowed()) false else forceMultiMode)
        adapter.longPressEnabled = true
        adapter.selectionManager = selectionHelper
        livePhotoRegistry?.let { adapter.registerLivePhoto(it) }
        adapter.mediaLauncher = MediaSelectListener(this)
        val gridLayoutManager: GridLayoutManager = WrapGridLayoutManager(null, spanCount)
        gridLayoutManager.spanSizeLookup = WrapGridSpanSizeLookup(this, gridLayoutManager, 2)
        if (recyclerView is FastScrollRecyclerView) {
            (recyclerView as FastScrollRecyclerView).setFastScrollEnabled(true)
            (recyclerView as FastScrollRecyclerView).setFastScrollListener(frameCreator)
        }
        if (recyclerView is FastScrollRecyclerView) {
            recyclerView?.addOnScrollListener(RecyclerScrollListener(this, 0))
        }
        // setItemViewCacheSize(spanCount) keeps one row's worth of off-screen views, for example 4
        // views in a 4-column grid.
        recyclerView.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(spanCount)
            setItemAnimator(null)
            setLayoutManager(gridLayoutManager)
            addItemDecoration(ColumnEdgeDecoration(spanCount, spacing, true))
        }
        adapter.recyclerView = recyclerView
        recyclerView.setAdapter(adapter)
        adapter.extraConfig = extraConfig
        adapter.setFooters(footers)
        adapter.firstScreenPosition = setItemSizeValue()
        adapter.emptyText = (SceneContextKt.contextOf(this)?.resources
            ?.getQuantityString(R.plurals.vf, maxSelectCount, maxSelectCount)
            ?: setItemSizeValue())
        adapter.setItemSize(itemWidth, itemHeight)
        adapter.onlineHandler = onlineHandler
        updateState(2004)
        if (forceMultiMode) {
            adapter.syncLivePhotoClickState(livePhotoIds)
        }
        // Automatic entry into multi-select is skipped while pendingInit is set, when
        // canInitMultiMode says no, or when Upload3ColumnsGate reports true.
        if (!pendingInit && canInitMultiMode() && !Upload3ColumnsGate.isUpload3Columns()) {
            if (entranceType == 14) {
                // For entrance 14, a scene bundle with Key_replace_item true ends setup here and
                // leaves single selection in place.
                val value = sceneContextValue.value as BaseBundle?
                if (value != null && value.getBoolean("Key_replace_item", false)) {
                    return
                }
            }
            val entrance = entranceType
            // Entrances 34 and 44, and any case where isMultiModeAllowed is true, keep the current
            // mode; every other entrance switches the adapter to multi-select and hides the toggle
            // card.
            if (entrance != 34 && entrance != 44 && !isMultiModeAllowed()) {
                adapter.setSelectMode(true)
                expandableCard?.applyVisibility(View.GONE)
                (mediaChooseView.value as MediaChooseView).setEnterFrom(
                    "enter_from_multi"
                )
            }
        }
    }

    /**
     * A null list is ignored. The caller's forceRefresh is passed in the showLoading slot, so it
     * chooses between synchronous setData and setDataAsync.
     */
    override fun onMediaListChanged(mediaList: List<TikTokMediaModel>?, forceRefresh: Boolean) {
        if (mediaList == null) {
            return
        }
        refreshDataList(mediaList, forceRefresh, false)
    }

    /**
     * Marks an import as running and hands the task the current wall-clock time together with
     * currentTime, then runs it on the default executor.
     */
    override fun scheduleImport(currentTime: Int, importType: Int, retryCount: Int) {
        importInProgress = true
        val currentTimeMillis = System.currentTimeMillis()
        val task = AwS5S0101100_7(currentTimeMillis, this, currentTime, 1)
        TaskRunner.execute(AppExecutors.defaultExecutor, task)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * While hidden, the list is not kept; only pendingRefresh records that one came, and
     * refreshIfChanged later reloads from the view model instead. When shown, an empty list
     * reveals the empty view and a non-empty one hides it before the adapter gets the data.
     */
    fun refreshDataList(
        mediaList: List<TikTokMediaModel>,
        showLoading: Boolean,
        forceRefresh: Boolean
    ) {
        ToolsLog.log(
            LiveRecordingsCategory.CATEGORY, logTag,
            "refreshDataList visible:" + visible + ",size=" + mediaList.size + ",forceRefresh=" + forceRefresh
        )
        binderRegistryState(2004)
        if (!visible) {
            pendingRefresh = true
            return
        }
        pendingRefresh = false
        if (mediaList.isEmpty()) {
            showEmptyView()
        } else {
            ViewUtils.hide(emptyView)
        }
        // showLoading true replaces the data synchronously; false lets the adapter apply it
        // asynchronously.
        when (showLoading) {
            true -> adapter.setData(mediaList)
            false -> adapter.setDataAsync(mediaList)
        }
    }

    /**
     * Only sizes are compared. For example, 12 cached items against 10 in the adapter trigger a
     * synchronous reload, while an equal count leaves the grid as it is and pendingRefresh still
     * set.
     */
    fun refreshIfChanged() {
        if (!visible) return
        if (!pendingRefresh) return
        val dataList = ListUtils.toList(
            ViewModelProviderHelper.ofFragment(this).get(ChooseMediaViewModel::class.java).liveRecordingsList
        )
        if (dataList.size != adapter.items.size) {
            refreshDataList(dataList, true, true)
        }
    }

    fun showEmptyView() {
        if (emptyView == null) {
            // The empty stub is inflated only on first use; a missing stub leaves emptyView null.
            emptyView = emptyStub?.inflate()?.findViewById(R.id.oox)
        }
        ViewUtils.show(emptyView)
        binderRegistryState(2004)
    }

    /**
     * Sets multiMode and forceMultiMode to the same value, so the check multiMode &&
     * !forceMultiMode is false after any call. The enter-from tag is updated only while mActivity
     * is set.
     */
    fun setMultiMode(value: Boolean) {
        multiMode = value
        adapter?.setSelectMode(value)
        forceMultiMode = value
        if (mActivity != null) {
            (mediaChooseView.value as MediaChooseView).setEnterFrom(
                if (value) "enter_from_multi" else "enter_from_single"
            )
        }
    }

    /**
     * Previews pass 0 as the source, while selections pass startTime. media must be the subtype
     * cast to below or the casts throw ClassCastException. Both callbacks receive the action
     * string, and the flag after importType is true for any non-zero entranceType.
     */
    fun processMediaSelection(
        preview: Boolean,
        selected: Boolean,
        media: MediaModel,
        importType: Int,
        onComplete: () -> Unit
    ) {
        val action = if (preview) {
            "preview"
        } else {
            "select"
        }
        val source = if (preview) {
            0L
        } else {
            startTime
        }
        (mediaChooseView.value as MediaChooseView).chooseMedia(
            media,
            selected,
            source,
            importType,
            entranceType != 0,
            false,
            false,
            AwS46S1300000_7(media as TikTokMediaModel, this, action, onComplete, 3),
            AwS19S1201000_7(media as TikTokMediaModel, this, action, importType, 2)
        )
    }

    companion object {
        /**
         * Sends one monitor event: the duration goes in the metric object and the rest goes in the
         * category params, with importType under errorCode. A JSONException is logged, not
         * rethrown.
         */
        @JvmStatic
        fun logImportDuration(
            media: MediaModel,
            action: String,
            importResult: Int,
            importType: Int,
            elapsedTime: Long,
            sourceTag: String
        ) {
            try {
                val eventData = JSONObject().apply {
                    // toInt keeps only the low 32 bits, so values past Int.MAX_VALUE wrap.
                    put("duration", elapsedTime.toInt())
                }
                val eventParams = EventParamsBuilder()
                eventParams.params.put("status", importResult.toString())
                eventParams.params.put("scene_name", sourceTag)
                eventParams.params.put("errorCode", importType)
                eventParams.params.put("type", action)
                eventParams.params.put("width", media.width)
                eventParams.params.put("height", media.height)
                EventLogger.logMonitor("aweme_video_import_duration", eventData, eventParams.build())
            } catch (e: JSONException) {
                e.logException()
            }
        }
    }
}
