/*
 * Drives a grid media picker screen: it inflates one of two layouts, wires optional
 * live-recordings and AI-content entries into MediaTabController, builds a MediaChooseAdapter on a
 * RecyclerView, and switches between the media grid and a no-permission panel as the permission
 * state changes. Order matters: onCreateView_2 must set mainView, recyclerView and the
 * controller's rootView before onActivityCreated builds the adapter and subscribes to
 * ChooseMediaViewModel through that rootView. Loaded pages arrive in onMediaListLoaded, which ends
 * the loading state, shows or hides the empty text and either replaces or appends adapter data.
 * Clicks go through onMediaClick, which may first import the media through MediaImportViewModel
 * before a preview opens.
 */
package app.ui

import Y.ACListenerS126S0100000_7
import android.content.Context
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleKt
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.jedi.arch.BaseJediViewModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.bytedance.scene.Scene
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mediaselector.liverecordingsprotocol.LiveRecordingsService
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaExtensionKt
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS19S1201000_7
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS46S1300000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS569S0100000_7
import org.json.JSONException
import org.json.JSONObject

class MediaChooseFragment : ChooseAllFragment(), ChooseAiContentListener {
    /**
     * Only found in onCreateView_2 for the isStyleOne layout; onMediaListLoaded inflates it the
     * first time an empty first page arrives.
     */
    lateinit var emptyStub: ViewStub
    /**
     * Found directly in the other layout, but in the isStyleOne layout it is only set once
     * emptyStub is inflated, so reads are guarded with ::emptyText.isInitialized.
     */
    lateinit var emptyText: TextView
    @JvmField
    var placeholderDrawable: Drawable? = null
    @JvmField
    var mediaClickHandler: MvChoosePhotoHandler? = null
    @JvmField
    var isMultiMode = true
    @JvmField
    var isClickBlocked = false
    @JvmField
    val minDuration = MinDurationConfig.getMinDuration()
    @JvmField
    var settingsClickListener: ACListenerS126S0100000_7? = null
    @JvmField
    var permissionClickListener: ACListenerS126S0100000_7? = null
    /**
     * Invoked from onResume only when the permission state reports it as newly granted.
     */
    @JvmField
    var pendingAction: InitChooseAlbumFunction? = null
    /**
     * Copied into the adapter in onActivityCreated, so it must be assigned before that callback to
     * take effect.
     */
    @JvmField
    var excludedPaths: ArrayList<String>? = null
    @JvmField
    var mediaFilter: MediaModelFactory? = null
    @JvmField
    var chooseHost: VideoDisplayState? = null
    @JvmField
    var mediaPresenter: MediaChooseItemPresenter? = null
    /**
     * Created lazily and always read as a MediaImportViewModel through .value.
     */
    @JvmField
    val mediaViewModel = LazyFactory2.create(AwS534S0100000_7(this, 216))
    @JvmField
    val lazyHelper = LazyFactory2.create(AwS534S0100000_7(this, 213))
    /**
     * Its view references and rootView are filled in onCreateView_2; the ChooseMediaViewModel
     * subscriptions in onActivityCreated look the view model up through controller.rootView.
     */
    @JvmField
    val tabController = MediaTabController(AwS534S0100000_7(this, 214))
    @JvmField
    var isOptimizeAllowed = true
    /**
     * Lets the legacy no-permission branch of updatePermissionState run its one-time image setup
     * only on the first bind.
     */
    @JvmField
    var isFirstBind = true
    /**
     * Registered in onCreateView_2 and unregistered in onDestroyView, both only while
     * AutoTestConfig is enabled.
     */
    @JvmField
    val autoTestReceiver = MediaChooseReceiver(this, 0)

    companion object {
        @JvmStatic
        fun logImportDuration(model: MediaModel, type: String, status: Int, errorCode: Int, duration: Long, sceneName: String) {
            // A JSONException while building either parameter set is logged and swallowed, so no
            // event is sent for that import.
            try {
                val params = JSONObject()
                // Only the duration goes into the first JSON object, narrowed from Long to Int;
                // the other values go into the builder's parameters.
                params.put("duration", duration.toInt())
                val builder = ParamsBuilder2()
                builder.params.put("status", status.toString())
                builder.params.put("scene_name", sceneName)
                builder.params.put("errorCode", errorCode)
                builder.params.put("type", type)
                builder.params.put("width", model.width)
                builder.params.put("height", model.height)
                EventLogger5.onEvent("aweme_video_import_duration", params, builder.build())
            } catch (e: JSONException) {
                ViewUtils2.logException(e)
            }
        }
    }

    override fun requestPreview() {
        // The flag is set before the event is dispatched so any handler of ChooseAllSentinel
        // already sees the preview as pending.
        isPreviewPending = true
        ChooseMediaExtensionKt.dispatchEvent(this, ChooseAllSentinel.INSTANCE)
    }

    override fun inflateLoadingView() {
        // Inflates the loading stub at most once: after the first call loadingView is non-null and
        // later calls do nothing. With no stub, as in the non-style-one layout, nothing is
        // inflated.
        if (loadingView == null) {
            val stub = loadingStub
            if (stub != null) {
                stub.inflate()
                loadingView = mainView.findViewById(R.id.k05)
            }
        }
    }

    fun removeHostEntry() {
        // The host entry is looked up in the main list first; if it is found there the secondary
        // list is never checked.
        val indexMain = mediaList.indexOf(chooseHost?.getEntryItem())
        if (indexMain != -1) {
            ListProtector.remove(mediaList, indexMain)
            mediaAdapter.setMediaList(mediaList)
            mediaAdapter.notifyItemRemoved(indexMain)
            return
        }
        val indexSecondary = mediaListSecondary.indexOf(chooseHost?.getEntryItem())
        if (indexSecondary != -1) {
            ListProtector.remove(mediaListSecondary, indexSecondary)
            mediaAdapter.setSecondaryMediaList(mediaListSecondary)
            // The mediaList sizes cancel, so the position is itemCount minus the secondary list
            // size plus the index. Example: itemCount 20, mediaList size 15, secondary size 4 and
            // indexSecondary 2 give 20 - 15 - 4 + 15 + 2 = 18.
            mediaAdapter.notifyItemRemoved(mediaAdapter.itemCount - mediaList.size - mediaListSecondary.size + mediaList.size + indexSecondary)
        }
    }

    fun clearSelection() {
        val adapter = mediaAdapter
        if (adapter != null) {
            // Selection is reset in the adapter itself; the click handler is then told about each
            // item so state outside the adapter follows.
            adapter.selectedItems.clear()
            val paths = adapter.excludedPaths
            if (paths != null && !paths.isEmpty()) {
                adapter.excludedPaths.clear()
            }
            for (model in adapter.mediaItems) {
                // Each item loses its scenario and, when a click handler exists, gets a deselect
                // event plus a selection update against the full item list, so n items produce 2n
                // handler calls.
                model.selectionScenario = null
                val handler = adapter.clickHandler
                if (handler != null) {
                    handler.onSelectChanged(false, model, SelectSource.ALBUM)
                    adapter.clickHandler.onSelectionUpdated(adapter.mediaItems, SelectArea.THUMBNAIL, model)
                }
            }
            adapter.notifySelectionChanged()
            // With SelectionKeepConfig enabled the selection order list is kept even though the
            // selected items are cleared.
            if (!SelectionKeepConfig.isEnabled()) {
                adapter.selectionOrder.clear()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same condition as the registration in onCreateView_2, so the receiver is only
        // unregistered when it could have been registered.
        if (AutoTestConfig.isEnabled()) {
            val context = ContextUtils2.getContext(this)
            if (context != null) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(autoTestReceiver)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When permission was newly granted the pending action runs; otherwise the loading state
        // is only hidden if SelectionCheck asks for it. Without permission the no-permission panel
        // is shown.
        if (getPermissionState().isGranted()) {
            updatePermissionState(true, false)
            if (getPermissionState().isNewlyGranted()) {
                pendingAction?.invoke()
            } else if (SelectionCheck.shouldHideLoadingOnResume()) {
                hideLoading(1007)
                return
            }
            return
        }
        updatePermissionState(false, false)
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        if (visible) {
            // Refreshing on becoming visible passes animate = true, unlike the refreshes from
            // onResume and onCreateView_2.
            updatePermissionState(getPermissionState().isGranted(), true)
        }
    }

    override fun setMultiSelectMode(multi: Boolean) {
        isMultiMode = multi
        // The adapter may not exist yet before onActivityCreated, hence the safe call;
        // onActivityCreated later applies isMultiMode itself.
        mediaAdapter?.setMultiSelect(multi)
        // Without an attached activity the view model's enter-from value is left unchanged.
        if (mActivity != null) {
            (mediaViewModel.value as MediaImportViewModel).setEnterFrom(if (multi) "enter_from_multi" else "enter_from_single")
        }
    }

    fun getPlaceholderDrawable(context: Context): Drawable? {
        var drawable = placeholderDrawable
        if (drawable == null) {
            // In dark mode the drawable is built against the fragment's context wrapped in the
            // R.style.x2 theme, and the context argument is not used.
            if (needDarkMode()) {
                val builder = DrawableBuilder()
                builder.resId = R.drawable.qf
                drawable = builder.build(ContextThemeWrapper(ContextUtils2.getContext(this), R.style.x2))
            } else {
                val builder = DrawableBuilder()
                builder.resId = R.drawable.qf
                drawable = builder.build(context)
            }
            placeholderDrawable = drawable
        }
        return drawable
    }

    fun setChooseHost(host: VideoDisplayState?) {
        chooseHost = host
    }

    fun onAiContentClick(item: TikTokMediaModel) {
        // Tab switches are ignored while startTimestamp is still 0 or the selection is locked.
        if (startTimestamp != 0L && !isSelectionLocked) {
            tabController.switchTab(item, "ai_content")
        }
    }

    fun onLiveRecordingsClick(item: TikTokMediaModel) {
        if (startTimestamp != 0L && !isSelectionLocked) {
            tabController.switchTab(item, "live_recordings")
        }
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // The adapter gets a coroutine scope tied to this fragment's lifecycle.
        val timeScope = LifecycleKt.androidx_lifecycle_LifecycleKt_com_ss_android_ugc_aweme_main_lancet_SAFTikTokLancet_getCoroutineScope(getLifecycle())
        mediaAdapter = MediaChooseAdapter(timeScope, ContextUtils2.getContext(this), spanCount, MediaModelCache.resolve(mediaType), 3, isFirstImageLoad)
        mediaAdapter.filterState = mediaFilterState
        mediaAdapter.livePhotoManager = livePhotoManager
        // -1 means no preselected index, so the adapter keeps its default.
        if (selectIndex != -1) {
            mediaAdapter.setSelectIndex(selectIndex, false)
        }
        mediaAdapter.mediaTypeValue = mediaTypeValue
        mediaAdapter.maxDuration = maxDurationValue
        mediaAdapter.itemSpacing = itemSpacing
        mediaAdapter.setMediaType(mediaType)
        // A forced single mode overrides isMultiMode, so setMultiSelectMode is the only other way
        // to turn multi-select on later.
        if (isSingleModeForced()) {
            mediaAdapter.setMultiSelect(false)
        } else {
            mediaAdapter.setMultiSelect(isMultiMode)
        }
        mediaAdapter.isClickEnabled = true
        // Lists, header, exclusions and filter are copied from fragment fields now; changes to
        // those fields after this point need separate adapter calls, as removeHostEntry makes.
        mediaAdapter.clickHandler = mediaClickHandler
        mediaAdapter.setMediaList(mediaList)
        mediaAdapter.setSecondaryMediaList(mediaListSecondary)
        mediaAdapter.headerItem = headerItem
        mediaAdapter.longPressValue = longPressValue
        livePhotoRegistry?.let {
            mediaAdapter.setLivePhotoRegistry(it)
        }
        mediaAdapter.excludedPaths = excludedPaths
        mediaAdapter.mediaFilter = mediaFilter
        mediaAdapter.addCallback(MediaClickCallback(this))
        selectedIdCollector?.let {
            mediaAdapter.addCallback(it)
        }
        mediaAdapter.sceneClickHandler = SceneMediaClickHandler(this)
        val gridLayoutManager: GridLayoutManager = WrapGridLayoutManager(ContextUtils2.getContext(this), spanCount)
        gridLayoutManager.LLILZIL = WrapGridSpanSizeLookup(this, gridLayoutManager, 5)
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(spanCount)
        // With the item animator removed, inserts and removals such as those in removeHostEntry
        // redraw without animation.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(gridLayoutManager)
        recyclerView.addItemDecoration(ColumnEdgeDecoration(spanCount, spacingValue, true))
        mediaAdapter.recyclerView = recyclerView
        recyclerView.setAdapter(mediaAdapter)
        mediaAdapter.mediaModelCache = mediaModelCache
        // The item size is computed only after the layout manager and decoration are set up.
        mediaAdapter.itemSize = computeItemSize()
        mediaAdapter.setLoadConfig(loadCount, loadMode)
        // Paired with hideLoading(1007) in onMediaListLoaded and onResume.
        showLoading(1007)
        if (fastScrollFlag) {
            mediaAdapter.setFastScrollValue(fastScrollValue)
        }
        // Clears any views left in the pool supplied by MediaRecycledViewPoolProvider in
        // onCreateView_2.
        recyclerView.getRecycledViewPool().clear()
        val controller = tabController
        // Live recordings and AI content tabs follow the shared choose-media view model state
        val service: LiveRecordingsService? = LiveRecordingsServiceHolder.getService()
        // Each subscription is added only when its feature is enabled, matching the checks that
        // bound the entry views in onCreateView_2.
        if (service != null && service.isEnable()) {
            BaseJediViewModel.selectSubscribe(
                ViewModelFinder.of(controller.rootView).get(ChooseMediaViewModel::class.java), this,
                LiveRecordingsStateProperty.INSTANCE, AwS569S0100000_7(controller, 29)
            )
        }
        if (AiContentConfig.isEnabled()) {
            BaseJediViewModel.selectSubscribe(
                ViewModelFinder.of(controller.rootView).get(ChooseMediaViewModel::class.java), this,
                AiContentStateProperty.INSTANCE, AwS569S0100000_7(controller, 32)
            )
        }
    }

    override fun onMediaListLoaded(media: List<out TikTokMediaModel>?, isFirstPage: Boolean) {
        // A null page returns before hideLoading, so the loading state stays on screen.
        if (media == null) {
            return
        }
        hideLoading(1007)
        // An empty page that is not the first page changes neither the empty text nor the host
        // entry; it is only appended.
        if (media.isEmpty() && isFirstPage) {
            // For the isStyleOne layout the empty stub is inflated on the first empty first page
            // only; the other layout already set emptyText in onCreateView_2.
            if (!::emptyText.isInitialized) {
                emptyStub.inflate()
                emptyText = mainView.findViewById<TextView>(R.id.oov)
            }
            // The empty text is shown only when neither the presenter nor the header item is
            // enabled, since either one still gives the grid something to show.
            if (!(mediaPresenter?.enable() ?: false) && !(headerItem?.enable() ?: false)) {
                // 0 and 8 are Android's View.VISIBLE and View.GONE values.
                ViewUtils2.setTextVisibility(emptyText, 0)
                emptyText.setText(R.string.f2t)
            }
            // The image-loaded trace ends here on an empty album, since no thumbnail load will end
            // it.
            if (isFirstImageLoad) {
                PerfTracer2.INSTANCE.end(OpenAlbumPanelPerformanceMonitor.INSTANCE, "imageLoaded")
                isFirstImageLoad = false
            }
            // With no media, the host entry item is taken out of whichever list holds it.
            removeHostEntry()
        } else if (media.isNotEmpty()) {
            if (::emptyText.isInitialized) {
                ViewUtils2.setTextVisibility(emptyText, 8)
            }
        }
        if (isFirstPage) {
            mediaAdapter.setData(media)
        } else {
            mediaAdapter.appendData(media)
        }
        // Thumbnail prefetch runs only for mediaTypeValue 3 or 4 and only when the gate is
        // enabled.
        if (GreenScreenPickerGate.isEnabled() && (mediaTypeValue == 3 || mediaTypeValue == 4)) {
            RecyclerViewScrollHelper.prefetch(media, ThumbnailType.INSTANCE, recyclerView)
        }
    }

    override fun onTopItemsLoaded(items: List<MediaItem>, isFirstPage: Boolean) {
        // Keeps the first item that is a MediaChooseItemPresenter, or null if none is, so
        // onMediaListLoaded can check whether it is enabled.
        mediaPresenter = items.firstOrNull { it is MediaChooseItemPresenter } as? MediaChooseItemPresenter
        if (TenMinPlusVideoChecker.isHostEntryEnabled(mArguments?.getString("shoot_way", "") ?: "", isFirstPage)) {
            // The parent receives a fresh copy of the list in this branch, and the host entry item
            // then gets its close action.
            super.onTopItemsLoaded(ArrayList(items), isFirstPage)
            val host = chooseHost
            if (host != null) {
                host.getEntryItem().setOnClose(AwS534S0100000_7(this, 215))
            }
        } else {
            super.onTopItemsLoaded(items, isFirstPage)
        }
    }

    fun updatePermissionState(hasPermission: Boolean, animate: Boolean) {
        // Nothing happens before onCreateView_2 has set mainView.
        val view: View = mainView ?: return
        // Android's ViewStub replaces itself when inflated, so after the first call the stub is no
        // longer found and the layout is not inflated again.
        val stub = view.findViewById<ViewStub>(R.id.view_stub_no_media_permission)
        var layout = R.layout.bhd
        if (stub != null) {
            // Layout bhd is used unless isOptimizeAllowed and the optimize flag are both on; then
            // bhe wins over bhf when both style flags are set.
            if (isOptimizeAllowed && PhotoSelectPermissionHelper.isOptimizeEnabled()) {
                if (SelectionCheck.isNewStyleEnabled()) {
                    layout = R.layout.bhe
                } else if (SelectionCheck.isNewStyleWithEntryEnabled()) {
                    layout = R.layout.bhf
                }
            }
            if (SceneInflaterConfig.isEnabled()) {
                stub.setLayoutInflater(SceneInflater(ContextUtils2.getContext(this)))
            }
            stub.setLayoutResource(layout)
            stub.inflate()
        }
        val permissionView = mainView?.findViewById<ViewGroup>(R.id.oos)
        val mediaListView = mainView?.findViewById<ViewGroup>(R.id.j1l)
        // With permission the panel is hidden and the grid shown.
        if (hasPermission) {
            if (permissionView != null) {
                ViewUtils2.setGroupVisibility(8, permissionView)
            }
            if (mediaListView != null) {
                ViewUtils2.setGroupVisibility(0, mediaListView)
            }
            mediaChooseCallback.onPermissionStateChanged(true, animate)
            mediaChooseCallback?.setNoPermissionShown(false)
        } else {
            // When the permission check is skipped, the grid stays visible even though the
            // callback is still told permission is false.
            if (!SelectionState.isPermissionCheckSkipped()) {
                if (permissionView != null) {
                    ViewUtils2.setGroupVisibility(0, permissionView)
                }
                if (mediaListView != null) {
                    ViewUtils2.setGroupVisibility(8, mediaListView)
                }
                if (PhotoSelectPermissionHelper.isOptimizeEnabled() && (SelectionCheck.isNewStyleEnabled() || SelectionCheck.isNewStyleWithEntryEnabled())) {
                    if (SelectionCheck.isNewStyleWithEntryEnabled() || SelectionCheck.isNewStyleEnabled()) {
                        val noMediaPermissionOptConfig = NoMediaPermissionOptimizeHolder.getVariant()
                        val noPermissionActionButton = mainView.findViewById<ActionButton2>(R.id.smj)
                        ViewUtils2.setButtonClickListener(noPermissionActionButton, settingsClickListener)
                        // Variant 1 sets button variant 0; variant 2 sets button variant 1 and
                        // adds a click action; any other value leaves the button as inflated.
                        if (noMediaPermissionOptConfig != 1) {
                            if (noMediaPermissionOptConfig == 2) {
                                noPermissionActionButton.setButtonVariant(1)
                                noPermissionActionButton.setOnClickAction(AwS564S0100000_2(this, 82))
                            }
                        } else {
                            noPermissionActionButton.setButtonVariant(0)
                        }
                        if (needDarkMode()) {
                            if (permissionView != null) {
                                val builder = BackgroundBuilder()
                                builder.colorAttr = R.attr.dr
                                permissionView.background = builder.build(requireActivity())
                            }
                            (mainView.findViewById<TuxTextView>(R.id.yan)).setTextColorRes(R.attr.e5)
                            if (SelectionCheck.isNewStyleWithEntryEnabled()) {
                                (mainView.findViewById<TuxTextView>(R.id.smo)).setTextColorRes(R.attr.e5)
                                (mainView.findViewById<TuxIconView>(R.id.smm)).setTintColorRes(R.attr.e5)
                            }
                        }
                        if (SelectionCheck.isNewStyleWithEntryEnabled()) {
                            val denyView = mainView.findViewById<View>(R.id.smn)
                            ViewUtils2.setViewVisibility(0, denyView)
                            ViewUtils2.setViewClickListener(permissionClickListener, denyView)
                            // When the bottom bar is visible the deny entry gets a 74dp bottom
                            // margin, keeping its other margins.
                            if (isBottomBarVisible) {
                                val marginView = mainView.findViewById<View>(R.id.smn)
                                val params = marginView.layoutParams as ViewGroup.MarginLayoutParams
                                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, DimenUtils3.toInt(DpConverter.dpToPx(74)))
                                ViewUtils2.setLayoutParams(marginView, params)
                            }
                        } else {
                            // The style without an entry shows a second button with the permission
                            // click listener instead of the deny entry.
                            val noPermissionEnterCamera = mainView.findViewById<ActionButton2>(R.id.sml)
                            noPermissionEnterCamera.setOnClickAction(AwS564S0100000_2(this, 83))
                            ViewUtils2.setButtonVisibility(noPermissionEnterCamera, 0)
                            ViewUtils2.setButtonClickListener(noPermissionEnterCamera, permissionClickListener)
                        }
                    }
                } else {
                    // Legacy layout: colors are resolved only in dark mode, and -1 is used when an
                    // attribute cannot be resolved.
                    val allowText = mainView.findViewById<TextView>(R.id.yan)
                    if (allowText != null && needDarkMode()) {
                        val color = ThemeAttrResolver2.resolveColor(R.attr.bw, allowText.getContext())
                        allowText.setTextColor(color ?: -1)
                    }
                    val openSetting = mainView.findViewById<TextView>(R.id.yao)
                    if (openSetting != null && needDarkMode()) {
                        val mmColor = ThemeAttrResolver2.resolveColor(R.attr.e6, openSetting.getContext())
                        openSetting.setTextColor(mmColor ?: -1)
                    }
                    val image = mainView.findViewById<ImageView>(R.id.puq)
                    if (image != null) {
                        image.setImageDrawable(getPlaceholderDrawable(image.getContext()))
                    }
                    val settingsEntry = mainView.findViewById<View>(R.id.smj)
                    if (settingsEntry != null) {
                        ViewUtils2.setViewClickListener(settingsClickListener, settingsEntry)
                    }
                    onNoPermissionViewShown()
                    // The image is set a second time only on the first bind; both calls return the
                    // same cached drawable after the first build.
                    if (isFirstBind) {
                        isFirstBind = false
                        if (image != null) {
                            image.setImageDrawable(getPlaceholderDrawable(image.getContext()))
                        }
                    }
                }
                mediaChooseCallback?.setNoPermissionShown(true)
            } else {
                if (permissionView != null) {
                    ViewUtils2.setGroupVisibility(8, permissionView)
                }
                if (mediaListView != null) {
                    ViewUtils2.setGroupVisibility(0, mediaListView)
                }
                mediaChooseCallback?.setNoPermissionShown(false)
            }
            mediaChooseCallback.onPermissionStateChanged(false, animate)
        }
        // A relayout is requested after every visibility change, including the early path with
        // permission granted.
        mainView?.requestLayout()
    }

    fun onMediaClick(view: View?, media: MediaModel?): Boolean {
        if (media != null && view != null) {
            // Media needing preprocessing is imported first and the preview is opened in the
            // passed callback, so the method returns true without opening it now.
            if (media.needsPreprocess()) {
                if (isClickBlocked) {
                    return false
                }
                isClickBlocked = true
                // Index -1 is passed because the import comes from a preview click, not a
                // selection.
                preprocessMedia(true, media, -1, AwS253S0300000_7(this, media as TikTokMediaModel, view, 17))
                return true
            }
            // Media that needs no preprocessing is marked selected first, then previewed when a
            // handler exists; it still returns true without a handler.
            ChooseMediaExtensionKt.markSelected(null, media)
            val handler = mediaClickHandler
            if (handler != null && media is TikTokMediaModel) {
                handler.openPreview(media, view)
                isClickBlocked = false
            }
            return true
        }
        // False is returned for a null view or media so the caller can treat the click as
        // unhandled.
        return false
    }

    override fun onFetchAssetsFinished(albumType: Int, filter: Int, orientation: Int) {
        // The elapsed time since startTimestamp is measured here, before posting to the main
        // thread, so the task's delay is not counted.
        MainThreadExecutor.execute(Task6.DEFAULT, MediaChooseFetchAssets(this, System.currentTimeMillis() - startTimestamp, albumType, filter))
    }

    override fun onCreateView_2(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // enter and exit are paired: exit runs only when enter returned true, and onCreateView
        // wraps this method in the same pair.
        val traced = MethodIDManager.enter(202412)
        val scene: Scene? = ServiceLocator13.getInstance().getSceneService().getCurrentScene(requireActivity())
        val layout = if (isStyleOne()) R.layout.i4f else R.layout.i4e
        val root: ViewGroup
        // The scene inflater is used only when the preload strategy is on and the current scene
        // provides an inflater; otherwise the normal inflater is used without attaching to the
        // container.
        if ((StrategyManager6.getValue(PreloadAlbumUserStrategy::class.java) as Boolean) && scene is InflaterProvider) {
            root = SceneViewInflater.inflate(scene, layout, this) as ViewGroup
        } else {
            root = ViewUtils2.inflate(inflater, layout, container, false) as ViewGroup
        }
        // mainView must be set here before updatePermissionState runs at the end, since that
        // method returns early when it is null.
        mainView = root
        recyclerView = root.findViewById(R.id.iqi)
        recyclerView.setRecycledViewPool(MediaRecycledViewPoolProvider.get(this))
        val controller = tabController
        val sceneContext = getSceneContext()
        val rootView: View = mainView
        val listView: RecyclerView = recyclerView
        val service: LiveRecordingsService? = LiveRecordingsServiceHolder.getService()
        // Entry views are bound only when the live-recordings service exists and is enabled, so
        // the controller's fields stay null otherwise.
        if (service != null && service.isEnable()) {
            controller.liveRecordingsEntry = rootView.findViewById(R.id.mkm)
            controller.liveRecordingsBackground = rootView.findViewById(R.id.mkr)
            controller.liveRecordingsLabel = rootView.findViewById(R.id.olt)
            val entry = controller.liveRecordingsEntry
            if (entry != null) {
                ViewUtils2.setViewClickListener(ACListenerS126S0100000_7(rootView, 17), entry)
            }
            val background = controller.liveRecordingsBackground
            if (background != null) {
                val drawable: Drawable?
                if (sceneContext != null) {
                    val builder = BackgroundBuilder()
                    builder.colorAttr = R.attr.a0n
                    builder.cornerRadius = DpConverter.dpToPx(20)
                    builder.borderWidth = DimenUtils3.toInt(DpConverter.dpToPx(0.5))
                    builder.borderColorAttr = R.attr.zc
                    drawable = builder.build(sceneContext)
                } else {
                    drawable = null
                }
                background.setBackground(drawable)
            }
        }
        // Same binding as the live-recordings entry, for the AI content views and click target.
        if (AiContentConfig.isEnabled()) {
            controller.aiContentEntry = rootView.findViewById(R.id.afb)
            controller.aiContentBackground = rootView.findViewById(R.id.white_bg_container)
            controller.aiContentLabel = rootView.findViewById(R.id.ok6)
            val entry = controller.aiContentEntry
            if (entry != null) {
                ViewUtils2.setViewClickListener(ACListenerS126S0100000_7(rootView, 18), entry)
            }
            val background = controller.aiContentBackground
            if (background != null) {
                val drawable: Drawable?
                if (sceneContext != null) {
                    val builder = BackgroundBuilder()
                    builder.colorAttr = R.attr.a0n
                    builder.cornerRadius = DpConverter.dpToPx(20)
                    builder.borderWidth = DimenUtils3.toInt(DpConverter.dpToPx(0.5))
                    builder.borderColorAttr = R.attr.zc
                    drawable = builder.build(sceneContext)
                } else {
                    drawable = null
                }
                background.setBackground(drawable)
            }
        }
        // rootView must be set before onActivityCreated, whose view model subscriptions find
        // ChooseMediaViewModel through it.
        controller.rootView = rootView
        controller.recyclerView = listView
        // The isStyleOne layout keeps loading and empty views in stubs inflated on demand; the
        // other layout has them directly.
        if (isStyleOne()) {
            loadingStub = mainView.findViewById(R.id.view_stub_loading)
            emptyStub = mainView.findViewById(R.id.view_stub_empty_content)
        } else {
            emptyText = mainView.findViewById<TextView>(R.id.yxt)
            loadingView = mainView.findViewById(R.id.video_loading)
        }
        (mediaViewModel.value as MediaImportViewModel).setEnterFrom("enter_from_multi")
        // Fast scroll is enabled only when the found list is the fast-scroll subclass.
        if (recyclerView is FastScrollRecyclerView) {
            (recyclerView as FastScrollRecyclerView).setFastScrollEnabled(true)
            (recyclerView as FastScrollRecyclerView).setFastScrollListener(fastScroller)
        }
        // Shows the grid or the permission panel at once, without animation, from the current
        // permission state.
        updatePermissionState(getPermissionState().isGranted(), false)
        if (AutoTestConfig.isEnabled()) {
            val context = ContextUtils2.getContext(this)
            if (context != null) {
                LocalBroadcastManager.getInstance(context).registerReceiver(autoTestReceiver, IntentFilter("action-auto-test-select-media"))
            }
        }
        val result = mainView
        if (traced) {
            MethodIDManager.exit()
        }
        return result
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        val traced = MethodIDManager.enter(202412)
        val root = onCreateView_2(inflater, container, savedInstanceState)
        if (traced) {
            MethodIDManager.exit()
        }
        return root
    }

    /**
     * Previews import with duration 0 and the label "preview"; selections require minDuration and
     * use "select". The flag after the index is true whenever mediaTypeValue is not 0, and
     * onSuccess is passed into the success callback along with the label.
     */
    fun preprocessMedia(isPreview: Boolean, media: MediaModel, index: Int, onSuccess: () -> Unit) {
        val previewTypeStr: String
        val duration: Long
        if (isPreview) {
            previewTypeStr = "preview"
            duration = 0L
        } else {
            previewTypeStr = "select"
            duration = minDuration
        }
        (mediaViewModel.value as MediaImportViewModel).importMedia(
            media, true, duration, index, mediaTypeValue != 0, false, false,
            AwS46S1300000_7(media, this, previewTypeStr, onSuccess, 2),
            AwS19S1201000_7(media, this, previewTypeStr, index, 1)
        )
    }

}
