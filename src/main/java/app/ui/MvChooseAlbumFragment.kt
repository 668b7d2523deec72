/*
 * Fragment that shows a media album list and starts paged media loads for it. onCreateView
 * inflates the layout and reads the arguments. It then builds the adapter, or wires the existing
 * albumHolder when the tag menu is flattened, and makes sure the shared MediaManager exists before
 * calling loadData. loadData picks which page loads to start from bits of the support flag. When
 * lazy loading is on, an album-list query also runs on the IO scheduler and is observed on the
 * main thread. Every load subscription is kept in disposables and released in onDestroy, and page
 * results arrive at mediaPageHandler.
 */
package app.ui

import Y.DispatchingConsumer4
import Y.ViewModelCapture
import Y.ViewPostRunnable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.widgetcompat.WrapLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS569S0100000_7

class MvChooseAlbumFragment : BaseAlbumFragment(), AlbumRefresher,
    SelectionChangeListener {

    lateinit var rootView: ViewGroup
    lateinit var albumRecyclerView: RecyclerView
    var mediaManager: MediaManager? = null
    var albumListener: AlbumPageListener? = null
    lateinit var chooseMediaViewModel: ChooseMediaViewModel
    var albumAdapter: MvImageAlbumAdapter? = null
    var albumHolder: AlbumListAdapter2? = null
    var mediaSelectorViewModel: MediaSelectorViewModel? = null

    /**
     * Holds every subscription this fragment starts, so onDestroy can dispose them all at once.
     */
    val disposables = DisposableBag()

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * loadData sets these flags when the matching bit group is present, and resets the counters to
     * zero for each new request.
     */
    var mainLoadRequested = false
    var extraLoadRequested = false
    var mainLoadCount = 0
    var extraLoadCount = 0

    /**
     * 展示gif
     */
    var showGif = false

    /**
     * 从ugc模版页面打开
     */
    var fromUgcTemplate = false

    var flattenedTagMenu = false

    var fromStory = false

    var cacheRequestEnabled = false
    val mediaPageHandler: MediaPageLoadedHandler = MediaPageLoadedHandler(this)

    var albumDelegate: AlbumDelegate? = null
    val mediaLoader: MediaLoader = MediaLoader(this)
    /**
     * Read only in onSelectionChanged, where it decides whether a selection change triggers an
     * adapter diff refresh.
     */
    var pendingAlbumLoad: Boolean = false
    var supportFlagDefault: Int = 3
    var supportFlag: Int = 0
    var albumExportRecord = AlbumExportRecord()

    init {
        ToolsLog.debugTagged(AutoPickLogTag.tag, "MvChooseAlbumFragment", "init")
    }

    override fun onActivityCreated(
        savedInstanceState: Bundle?,
    ) {
        super.onActivityCreated(savedInstanceState)
        // Subscribes to ChooseMediaViewModel CHANGED events for as long as this fragment is the
        // owner, with the capture wrapped in the handler object.
        val capture = ViewModelCapture(this, 3)
        BaseJediViewModel.EG2(
            ViewModelProviderHelper.of(this).get(ChooseMediaViewModel::class.java),
            this,
            ViewModelEvent.CHANGED,
            AwS569S0100000_7(capture, 73),
        )
    }

    override fun onSelectionChanged(
        event: MediaSelection,
        anim: Boolean,
    ) {
        // albumDelegate must be assigned before any selection event arrives, or the non-null
        // assertion throws.
        albumDelegate!!.onSelectionChanged(event, anim)
        // The adapter is refreshed only when an album load is pending, the adapter exists and MV
        // image lazy loading is enabled.
        val shouldRefresh = pendingAlbumLoad && albumAdapter != null && enableMvImagesLazyLoading()
        if (shouldRefresh) {
            albumAdapter?.refreshDiff()
        }
    }

    fun loadData(
        supportFlag: Int,
        req: MediaCallback,
    ) {
        // This result only decides whether MethodIDManager.LJ() runs after the loads are issued.
        val isLowDevice =
            MethodIDManager.LJI(200897)
        val args = arguments
        // Only a DefaultAlbumLoadRequest reads "extra_enable_cache_request" from the arguments,
        // with true as its default; any other request type always enables it.
        var enableCacheRequest =
            if (args != null && req is DefaultAlbumLoadRequest) {
                args.getBoolean("extra_enable_cache_request", true)
            } else {
                true
            }
        // With ConfigFlagD on and a request other than the DEFAULT instance, pageSize becomes
        // defaultPageSize; with the DEFAULT request it stays 30. Either way the flag forces the
        // cache request on.
        var pageSize = 30
        if (ConfigFlagD.isEnabled()) {
            if (req !== DefaultAlbumLoadRequest.DEFAULT) {
                pageSize = defaultPageSize
            }
            enableCacheRequest = true
        }
        mediaManager?.let { mg ->
            PerfTracer2.helper.step(OpenAlbumPanelPerformanceMonitor.INSTANCE, "loadMediaModels")
            ToolsLog.debugTagged(
                AlbumCategory.category,
                "MvChooseAlbumFragment",
                "loadData, supportFlag=${supportFlag},enableRequest=$enableCacheRequest",
            )
            // 1.确定要加载的数据源
            if (supportFlag and 1 != 0 || supportFlag and 2 != 0) {
                {
                    // Bits 1 and 2 both select the main load. For example, supportFlag 5 starts
                    // the main load and the bit-4 extra load, and -1 has every bit set, so both
                    // run. If enableCacheRequest is false, the flags are still set but no page is
                    // requested.
                    mainLoadRequested = true
                    mainLoadCount = 0
                    // 2.加载任务
                    if (enableCacheRequest) {
                        this.disposables.add(
                            if (showGif) {
                                MediaManager.loadPage(
                                    1,
                                    pageSize,
                                    0,
                                    false,
                                    mediaPageHandler,
                                    req,
                                )
                            } else {
                                MediaManager.loadPage(
                                    3,
                                    pageSize,
                                    0,
                                    false,
                                    mediaPageHandler,
                                    req,
                                )
                            },
                        )
                    }
                }.invoke()
            }
            if (supportFlag and 4 != 0) {
                {
                    // Bit 4 requests its own page from model source 4, using the same size and
                    // handler as the main load.
                    extraLoadRequested = true
                    extraLoadCount = 0
                    if (enableCacheRequest) {
                        this.disposables.add(
                            MediaManager.loadPage(
                                4,
                                pageSize,
                                0,
                                false,
                                mediaPageHandler,
                                req,
                            ),
                        )
                    }
                }.invoke()
            }
        } ?: {
            // Without a MediaManager no flags are set and nothing loads. onCreateView assigns
            // mediaManager before its own loadData call.
            ToolsLog.debugTagged(AlbumCategory.category, "MvChooseAlbumFragment", "loadData, mMediaManager is null")
        }.invoke()
        if (isLowDevice) {
            MethodIDManager.LJ()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The view is inflated through the current scene only when the preload strategy is enabled
        // and the scene implements InflaterProvider; otherwise the plain inflater is used.
        val scene = ServiceLocator30.get().sceneService().getCurrentScene(requireActivity())
        rootView = if (
            ServiceLocator30.get().getAlbumService()
                .executeCreativeRefinePreloadAlbumUserStrategy()
            && scene is InflaterProvider
        ) {
            SceneViewInflater.inflateSceneView(
                scene,
                R.layout.dab,
                this,
            ) as ViewGroup
        } else {
            ViewUtils2.inflate(
                inflater,
                R.layout.dab,
                container,
                false,
            ) as ViewGroup
        }
        // Stays -1 when there are no arguments or the key is missing, and -1 makes every bit test
        // below pass.
        var argSupportFlag = -1
        arguments?.run {
            argSupportFlag = getInt("key_support_flag", -1)
            showGif = getBoolean("extra_show_gif", false)
            // 是否从ugc模版进入到当前页面
            fromUgcTemplate = getBoolean("extra_from_ugc_template", false)
            flattenedTagMenu = getBoolean("key_set_flattened_tag_album_menu_config", false)
            // 读取但未使用
            getBoolean("from_story_album", false)
        }

        chooseMediaViewModel = ViewModelProviderHelper.of(this)
            .get(ChooseMediaViewModel::class.java)

        albumRecyclerView = rootView.findViewById(R.id.jyb)
        albumRecyclerView.layoutManager = WrapLinearLayoutManager(mActivity)

        // In flattened mode no MvImageAlbumAdapter is built, so albumAdapter stays null and that
        // null is what the RecyclerView receives below. albumHolder must already be assigned here.
        if (flattenedTagMenu) {
            albumHolder!!.let { h ->
                h.loader = this.mediaLoader
                h.callback = this
            }
        } else {
            // The fourth argument is true when the page was opened from a UGC template, or when
            // the supportFlag field (not argSupportFlag) is 63 or 65.
            this.albumAdapter = MvImageAlbumAdapter(
                this.mActivity,
                this,
                this,
                fromUgcTemplate || supportFlag == 63
                    || supportFlag == 65,
                fromStory,
                chooseMediaViewModel.aiContentMediaList.copyList(),
            ).also { mA ->
                mA.selectionCallback = mediaLoader
            }
        }
        // Creates the shared MediaManager on first use, so the loadData call below finds a
        // non-null manager.
        if (MediaManager.getSharedInstance() == null) {
            MediaManager.initialize(ServiceLocator30.instance)
        }
        this.mediaManager = MediaManager.getSharedInstance()
        this.albumRecyclerView.adapter = this.albumAdapter
        // Posts a runnable to the root view, so it runs on the view's message queue after this
        // method returns.
        HandlerHook.viewPost(rootView, ViewPostRunnable(this, 3))
        ToolsLog.info(AutoPickLogTag.tag, "MvChooseAlbumFragment", "[*]loadMedia after createView")
        this.loadData(
            argSupportFlag,
            DefaultAlbumLoadRequest.DEFAULT,
        )
        // The album list is fetched with the same bit groups as loadData. beginT passes the start
        // time to the callback. In the subscribe call, the first consumer receives results and the
        // second receives errors, and both are built around the same callback.
        if (enableMvImagesLazyLoading()) {
            /** 请求相册数据源 */
            val hasMainFlag =
                argSupportFlag and 1 != 0 || argSupportFlag and 2 != 0
            val hasExtraFlag = argSupportFlag and 4 != 0
            if ((hasMainFlag || hasExtraFlag) && mediaManager != null) {
                val beginT = System.currentTimeMillis()
                disposables.add(
                    AlbumListCallback(
                        this,
                        beginT,
                    ).let { call ->
                        ApiCall2.create(
                            MediaAlbumLoader(
                                mediaManager!!,
                                hasExtraFlag,
                                hasMainFlag,
                                HeicChooseUtils.isHeicEnabled(),
                            ),
                        ).subscribeOn(IoScheduler2.io())
                            .observeOn(MainScheduler.main())
                            .subscribe(DispatchingConsumer4(call, 66), DispatchingConsumer4(call, 67))
                    },
                )
            }
        }
        // Pairs a ZeroOutlineProvider with a 17dp elevation, converted to pixels for the current
        // display.
        rootView.outlineProvider = ZeroOutlineProvider(0)
        rootView.elevation =
            DisplayUtils.dpToPx(
                17f,
                requireActivity(),
            ).toFloat()
        return rootView
    }

    /**
     * Starts one page load with a caller-chosen source, count, clearing value, handler and
     * ClearMode. The subscription is tracked so onDestroy disposes it.
     */
    fun loadDataWithRequest(
        modelSource: Int,
        numberToGet: Int,
        listClearing: Int,
        handler: MediaPageLoadedHandler,
        clearMode: ClearMode,
    ) {
        this.disposables.add(
            MediaManager.loadPage(
                modelSource,
                numberToGet,
                listClearing,
                false,
                handler,
                clearMode,
            ),
        )
    }

    /**
     * Forwards the page state to albumListener; nothing happens when no listener is set.
     */
    override fun refreshAlbum(
        event: MediaSelection,
        anim: Boolean,
        supportFlag: Int,
        load2: Boolean,
        canTakePhoto: Boolean,
        canScroll: Boolean,
        isAllowClear: Boolean,
    ) {
        albumListener?.apply {
            onPageStateChanged(
                event,
                anim,
                supportFlag,
                load2,
                canTakePhoto,
                canScroll,
                isAllowClear,
            )
        }
    }

    companion object {
        /**
         * defaultPageSize and maxPageSize both read the same PageSizeConfig default. Each is
         * computed once when the companion is initialized, and the cast throws if that value is
         * not a Number.
         */
        @JvmField
        val defaultPageSize = (PageSizeConfig.defaultValue.value as Number).toInt()

        @JvmField
        val maxPageSize = (PageSizeConfig.defaultValue.value as Number).toInt()
    }
}
