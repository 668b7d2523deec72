/*
 * Drives a media-picking grid fragment. onCreateView inflates one of two layouts and captures the
 * recycler view, stubs and root view. onActivityCreated then builds a MvImageChooseAdapter,
 * attaches it with a grid layout manager and starts loading, and onMediaLoaded feeds the results
 * into that adapter. Permission state flows through updatePermissionView, which is called from
 * onCreateView, onResume and onVisibilityChanged and swaps content and permission layouts.
 * Multi-select state is kept in isMultiSelect and multiModeChecked and pushed to the adapter and
 * mediaChooseView, while taps go through onMediaPicked into selectOrPreview.
 */
package app.ui

import app.listener.ClickLambda
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaExtensionKt
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.aweme.shortvideo.util.performance.OpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.widgetcompat.WrapGridLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.functions.Function0
import kotlin.Unit
import kotlin.jvm.internal.AwS19S1201000_7
import kotlin.jvm.internal.AwS253S0300000_7
import kotlin.jvm.internal.AwS46S1300000_7
import kotlin.jvm.internal.AwS534S0100000_7
import kotlin.jvm.internal.AwS564S0100000_2
import kotlin.jvm.internal.AwS5S0101100_7
import org.json.JSONException
import org.json.JSONObject

class FragmentHost : ChooseAllFragment(), ChooseAiContentListener {

    /**
     * Set only by onCreateView, which inflates its stub when multi mode is not allowed and the
     * switch should be visible; onActivityCreated hides it by passing 8 when it turns multi mode
     * on automatically.
     */
    var multiSelectView: ExpandableCardView? = null
    /**
     * Set only for the main-thread layout; onMediaLoaded inflates it with a non-null assertion on
     * the first empty result, so the other layout relies on emptyView already being set.
     */
    var emptyStub: ViewStub? = null
    var emptyView: TextView? = null
    var mediaHeader: BooleanCallback3? = null
    /**
     * Copied into the adapter once in onActivityCreated; assigning it later does not reach an
     * adapter that already exists.
     */
    var chooseCallback: ChoosePhotoCallback? = null

    /**
     * While true, onMediaPicked ignores every tap and returns false; onMediaPicked sets it before
     * starting selectOrPreview.
     */
    var selectionInProgress: Boolean = false
    /**
     * Either this or skipMultiMode being true stops onActivityCreated from switching the adapter
     * into multi mode on its own.
     */
    var disableAutoMultiMode: Boolean = false
    /**
     * Defaults to true, so isMultiModeAllowed returns true whenever the scene helper reports multi
     * mode as the default; setMultiMode overwrites it.
     */
    var isMultiSelect: Boolean = true
    var skipMultiMode: Boolean = false
    /**
     * One-shot flag: the fallback no-permission branch of updatePermissionView sets the
     * placeholder image only while this is true, then clears it.
     */
    var showPlaceholder: Boolean = true

    /**
     * Attached to the allow button each time updatePermissionView shows a no-permission layout, so
     * it must be assigned before that call to take effect.
     */
    var allowAccessListener: ClickLambda? = null
    var settingsClickListener: ClickLambda? = null
    /**
     * Invoked from onResume only when permission is granted and the state reports it as newly
     * granted.
     */
    var initChooseAlbumFunction: InitChooseAlbumFunctionD? = null
    /**
     * Passed as the duration argument to handleMedia for "select" actions; previews pass 0
     * instead.
     */
    var startTime: Long = MinDurationConfig.getMinDuration()

    /**
     * Created lazily on the first getValue; setMultiMode only touches it once mActivity is
     * non-null.
     */
    val mediaChooseView: DeferredValue2<MediaChooseView> = LazyFactory2.create(AwS534S0100000_7(this, 226))

    val replaceArgs: DeferredValue2<BaseBundle> = LazyFactory2.create(AwS534S0100000_7(this, 225))

    /**
     * Marks the controller paused first, then posts ChooseErrorSentinel.INSTANCE as this
     * fragment's state.
     */
    override fun showErrorSentinel() {
        controllerPaused = true
        ChooseMediaExtensionKt.postState(this, ChooseErrorSentinel.INSTANCE)
    }

    /**
     * Does nothing once loadingView exists or when loadingStub is null, which is the case for the
     * non-main-thread layout, where onCreateView assigns loadingView directly.
     */
    override fun inflateLoadingView() {
        if (loadingView == null) {
            loadingStub?.let {
                it.inflate()
                loadingView = rootView.findViewById(R.id.k05)
            }
        }
    }

    /**
     * The forbid_init_multi_mode argument wins over everything else. Otherwise, for example with
     * isMultiSelect false, the answer comes from isMultiModeScene(chooseMode, false).
     */
    fun isMultiModeAllowed(): Boolean {
        if ((mArguments?.getBoolean("forbid_init_multi_mode", false) ?: false)) return false
        return if (isMultiSelect && ChooseSceneHelper.INSTANCE.isMultiModeDefault()) {
            true
        } else ChooseSceneHelper.INSTANCE.isMultiModeScene(chooseMode, false)
    }

    fun isEditorProReplace(): Boolean {
        // Both conditions are needed: chooseMode must be 14 and Key_replace_item must be true; a
        // missing bundle yields null, which compares unequal to true.
        return chooseMode == 14 && replaceArgs.getValue()?.getBoolean("Key_replace_item", false) == true
    }

    /**
     * Denied permission shows the no-permission view. When permission is granted, a fresh grant
     * initializes the album, and otherwise the placeholder may be refreshed with the same 1008
     * argument that onMediaLoaded uses.
     */
    override fun onResume() {
        super.onResume()
        if (!mediaChooseViewState().isGranted()) {
            updatePermissionView(false, false)
        } else {
            updatePermissionView(true, false)
            if (mediaChooseViewState().isNewlyGranted()) {
                initChooseAlbumFunction?.invoke()
            } else if (NoMediaPermissionUiStyle.shouldRefreshOnResume()) {
                showPlaceholderLater(1008)
            }
        }
    }

    /**
     * Refreshes only when becoming visible, passing fromResume as true so the sentinel sees it as
     * a return to the screen.
     */
    override fun onVisibilityChanged(z: Boolean) {
        super.onVisibilityChanged(z)
        if (z) {
            updatePermissionView(mediaChooseViewState().isGranted(), true)
        }
    }

    /**
     * isSwitch is ignored, so every disable request falls back to single mode.
     */
    override fun onMultiModeDisabled(isSwitch: Boolean) {
        setMultiMode(false)
    }

    /**
     * Keeps isMultiSelect, the adapter mode and multiModeChecked in step, and records the matching
     * enter-from tag on mediaChooseView.
     */
    fun setMultiMode(isMulti: Boolean) {
        isMultiSelect = isMulti
        adapter?.setMediaMode(isMulti)
        multiModeChecked = isMulti
        if (mActivity != null) {
            mediaChooseView.getValue().setEnterFrom(if (isMulti) "enter_from_multi" else "enter_from_single")
        }
    }

    /**
     * Relies on onCreateView having set recyclerView and rootView; the adapter built here is what
     * onMediaLoaded and onActivityCreated's later steps assume is non-null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val adapter = MvImageChooseAdapter(
            lifecycle.coroutineScope,
            ContextUtils2.getContext(this),
            spanCount,
            MediaConfigConverter.convert(mediaConfig),
            1,
            perfPending
        )
        this.adapter = adapter
        adapter.mediaFilter = mediaFilter
        adapter.visibilityObserver = visibilityObserver

        val presetIndex = presetIndex
        // -1 means no preset position, so the adapter is left without one.
        if (presetIndex != -1) {
            adapter.setPresetIndex(presetIndex, false)
        }

        adapter.chooseMode = chooseMode
        adapter.setMediaConfig(mediaConfig)
        adapter.maxDurationMs = maxDurationMs
        adapter.presetFilter = presetFilter
        // A closed scene forces single mode. Otherwise chooseMode 4 with
        // green_screen_single_select_fix on (the default is true) also forces single, and any
        // other case follows multiModeChecked.
        adapter.setMediaMode(
            if (!isSceneClosed()) {
                !(SettingsManager.getInstance().getBooleanValue("green_screen_single_select_fix", true) && chooseMode == 4) && multiModeChecked
            } else false
        )
        adapter.initialized = true
        adapter.chooseCallback = chooseCallback
        registry?.let { adapter.setRegistry(it) }
        adapter.clickHandler = EditorProMediaClickHandler(this)

        // The span-size lookup is bound to this fragment, and the view cache holds one row of
        // spanCount items.
        val layoutManager = WrapGridLayoutManager(null, spanCount)
        layoutManager.spanSizeLookup = WrapGridSpanSizeLookup(this, layoutManager, 1)
        recyclerView.setHasFixedSize(true)
        recyclerView.setItemViewCacheSize(spanCount)
        // With the item animator removed, data changes redraw items without animation.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(ColumnEdgeDecoration(spanCount, columnGap, true))
        // The adapter is given the recycler view before setAdapter so it can reach it during
        // binding.
        adapter.attachedRecyclerView = recyclerView
        recyclerView.setAdapter(adapter)
        adapter.maxSelectCount = maxSelectCount
        adapter.setHeaders(headers)
        adapter.fastScrollOn = isFastScrollOn()
        adapter.setPendingAction(pendingAction, mediaType)
        adapter.longPressEnabled = longPressEnabled
        selectedIdCollector?.let { adapter.setSelectedIdCollector(it) }
        // Starts the load whose results arrive in onMediaLoaded; earlier selections are restored
        // only when multi mode was already checked.
        startLoading(1008)

        if (multiModeChecked) {
            adapter.restoreSelection(restoredIds)
        }

        // All five conditions must hold; then chooseMode 34 or 44, or a closed scene, still blocks
        // the switch. Unlike setMultiMode, this branch changes only the adapter, the switch card
        // and the enter-from tag, leaving multiModeChecked and isMultiSelect unchanged.
        if (!disableAutoMultiMode && isMultiModeAllowed() && !UploadLayoutGate.isEnabled() && !skipMultiMode && !isEditorProReplace()) {
            val mode = chooseMode
            if (mode != 34 && mode != 44 && !isSceneClosed()) {
                adapter.setMediaMode(true)
                multiSelectView?.let { ViewUtils5.setCardVisibility(it, 8) }
                mediaChooseView.getValue().setEnterFrom("enter_from_multi")
            }
        }
    }

    override fun onMediaLoaded(result: List<TikTokMediaModel>?, isRefresh: Boolean) {
        // A null result skips everything, including the placeholder refresh.
        if (result == null) return
        showPlaceholderLater(1008)
        // An empty list lazily inflates the empty view and shows it with its message, while a
        // non-empty list hides any empty view already shown.
        if (result.isEmpty()) {
            var empty = emptyView
            if (empty == null) {
                emptyStub!!.inflate()
                empty = rootView.findViewById(R.id.oov)
                emptyView = empty
            }
            ViewUtils5.setTextVisibility(empty, 0)
            emptyView!!.setText(R.string.f2u)
            // Clearing perfPending makes the performance trace end at most once per fragment.
            if (perfPending) {
                PerfTracer2.INSTANCE.end(OpenAlbumPanelPerformanceMonitor.INSTANCE, "imageLoaded")
                perfPending = false
            }
        } else {
            emptyView?.let { ViewUtils5.setTextVisibility(it, 8) }
        }

        // A refresh replaces the adapter's data and any other load appends to it; the adapter must
        // already exist because onActivityCreated created it.
        if (isRefresh) {
            adapter!!.setData(result)
        } else {
            adapter!!.appendData(result)
        }

        // Only for chooseMode 3 or 4 with the green-screen gate on, the list scrolls to the index
        // held by SelectionIndexHolder.
        if (GreenScreenPickerGate.isEnabled() && (chooseMode == 3 || chooseMode == 4)) {
            RecyclerViewScrollHelper.scrollToSelection(result, SelectionIndexHolder.INSTANCE, recyclerView)
        }
    }

    fun updatePermissionView(hasPermission: Boolean, fromResume: Boolean) {
        // The stub is found only on the first call, because inflating replaces it; later calls
        // reuse the inflated layout. With optimization off the layout is bhd; with it on, style
        // one gives bhe, style two gives bhf and anything else gives bhd.
        val root = rootView ?: return
        // Pick the no-permission layout variant before inflating it.
        root.findViewById<ViewStub>(R.id.view_stub_no_media_permission)?.let { stub ->
            val layoutId = if (!PhotoSelectPermissionHelper.isOptimizeEnabled()) {
                R.layout.bhd
            } else when {
                NoMediaPermissionUiStyle.isStyleOne() -> R.layout.bhe
                NoMediaPermissionUiStyle.isStyleTwo() -> R.layout.bhf
                else -> R.layout.bhd
            }
            stub.setLayoutResource(layoutId)
            stub.inflate()
        }

        // Both groups are looked up on every call and may be null, so each visibility change is
        // guarded.
        val contentLayout = root.findViewById<ViewGroup>(R.id.oos)
        val permissionLayout = root.findViewById<ViewGroup>(R.id.j1l)

        // 0 and 8 are the values of View.VISIBLE and View.GONE: with permission, group oos is
        // hidden and group j1l is shown.
        if (hasPermission) {
            if (contentLayout != null) ViewUtils5.setGroupVisibility(8, contentLayout)
            if (permissionLayout != null) ViewUtils5.setGroupVisibility(0, permissionLayout)
            sentinel.onPermissionChanged(true, fromResume)
            sentinel?.setNoPermissionShown(false)
        } else {
            // Without permission and without limited access, oos is shown and j1l hidden; limited
            // access takes the same visibility as the granted case but still reports false to the
            // sentinel.
            if (!MediaPickerHelper.INSTANCE.hasLimitedAccess()) {
                if (contentLayout != null) ViewUtils5.setGroupVisibility(0, contentLayout)
                if (permissionLayout != null) ViewUtils5.setGroupVisibility(8, permissionLayout)
                if (PhotoSelectPermissionHelper.isOptimizeEnabled() && (NoMediaPermissionUiStyle.isStyleOne() || NoMediaPermissionUiStyle.isStyleTwo())) {
                    if (NoMediaPermissionUiStyle.isStyleTwo() || NoMediaPermissionUiStyle.isStyleOne()) {
                        // Style 1 gives button variant 0; style 2 gives variant 1 plus an extra
                        // click action; any other value leaves the button as inflated.
                        val optimizeStyle = NoMediaPermissionOptimizeHolder.getStyle()
                        root.findViewById<ActionButton2>(R.id.smj).let { btn ->
                            ViewUtils5.setButtonClickListener(btn, allowAccessListener)
                            when (optimizeStyle) {
                                1 -> btn.setButtonVariant(0)
                                2 -> {
                                    btn.setButtonVariant(1)
                                    btn.setClickAction(AwS564S0100000_2(this, 80))
                                }
                            }
                            if (needDarkMode()) {
                                contentLayout?.let {
                                    val builder = BackgroundBuilder()
                                    builder.colorAttr = R.attr.dr
                                    it.setBackground(builder.build(requireActivity()))
                                }
                                root.findViewById<TuxTextView>(R.id.yan).setTextColorRes(R.attr.e5)
                                if (NoMediaPermissionUiStyle.isStyleTwo()) {
                                    root.findViewById<TuxTextView>(R.id.smo).setTextColorRes(R.attr.e5)
                                    root.findViewById<TuxIconView>(R.id.smm).setTintColorRes(R.attr.e5)
                                }
                            }
                            // Style two reveals the settings view smn, and with optimizeLayout it
                            // raises the bottom margin to 74dp converted to pixels; style one
                            // instead shows the secondary button sml with the settings listener.
                            if (NoMediaPermissionUiStyle.isStyleTwo()) {
                                val view = root.findViewById<View>(R.id.smn)
                                ViewUtils5.setViewVisibility(0, view)
                                ViewUtils5.setViewClickListener(settingsClickListener, view)
                                if (optimizeLayout) {
                                    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
                                    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, DimenUtils3.toPx(DpConverter.dp(74)))
                                    ViewUtils5.setViewLayoutParams(view, lp)
                                }
                            } else {
                                val secondaryBtn = root.findViewById<ActionButton2>(R.id.sml)
                                secondaryBtn.setClickAction(AwS564S0100000_2(this, 81))
                                ViewUtils5.setButtonVisibility(secondaryBtn, 0)
                                ViewUtils5.setButtonClickListener(secondaryBtn, settingsClickListener)
                            }
                        }
                    }
                } else {
                    // Fallback branch, taken when optimization is off or neither style applies; a
                    // colour that fails to resolve becomes -1.
                    val primaryText = root.findViewById<TextView>(R.id.yan)
                    primaryText?.let {
                        if (needDarkMode()) {
                            val textColor = ThemeAttrResolver2.resolveColor(R.attr.bw, it.context)?.toInt() ?: -1
                            it.setTextColor(textColor)
                        }
                    }
                    val secondaryText = root.findViewById<TextView>(R.id.yao)
                    secondaryText?.let {
                        if (needDarkMode()) {
                            val textColor = ThemeAttrResolver2.resolveColor(R.attr.e6, it.context)?.toInt() ?: -1
                            it.setTextColor(textColor)
                        }
                    }

                    // Left null when no context is available, in which case the image view
                    // receives a null drawable.
                    val placeholder = ObjectRef<Drawable>()
                    ContextUtils2.getContext(this)?.let { ctx ->
                        val builder = DrawableBuilder()
                        builder.drawableRes = R.drawable.qf
                        placeholder.element = builder.build(if (needDarkMode()) ContextThemeWrapper(ctx, R.style.x2) else ctx)
                    }
                    val imageView = root.findViewById<ImageView>(R.id.puq)
                    root.findViewById<View>(R.id.smj)?.let { btn ->
                        ViewUtils5.setViewClickListener(allowAccessListener, btn)
                    }
                    // Selection state is reset every time this branch runs, not just the first
                    // time.
                    resetSelectionState()
                    if (showPlaceholder) {
                        showPlaceholder = false
                        imageView?.setImageDrawable(placeholder.element)
                    }
                }
                sentinel?.setNoPermissionShown(true)
            } else {
                if (contentLayout != null) ViewUtils5.setGroupVisibility(8, contentLayout)
                if (permissionLayout != null) ViewUtils5.setGroupVisibility(0, permissionLayout)
                sentinel?.setNoPermissionShown(false)
            }
            sentinel.onPermissionChanged(false, fromResume)
        }
        // Requested once at the end so that all visibility and margin changes are laid out
        // together.
        root.requestLayout()
    }

    /**
     * Returns true only when the tap is accepted; null arguments or a selection already in
     * progress return false. The call always previews with count -1, and singleClick is false only
     * for chooseMode 15.
     */
    fun onMediaPicked(v: View?, item: MediaModel?): Boolean {
        if (item != null && v != null) {
            if (selectionInProgress) return false
            selectionInProgress = true
            val singleClick = chooseMode != 15
            selectOrPreview(
                true, singleClick, item, -1,
                callback = AwS253S0300000_7(this, item as TikTokMediaModel, v, 15)
            )
            return true
        }
        return false
    }

    override fun onMultiModeChanged(count: Int, count2: Int, count3: Int) {
        // The timestamp is taken before any hand-off, and when the main thread is required this
        // call posts a task and returns without reporting.
        val currentTimeMillis = System.currentTimeMillis()
        if (isMainThreadRequired()) {
            MainThreadExecutor.execute(Task6.DEFAULT, AwS5S0101100_7(currentTimeMillis, this, count, 2))
            return
        }
        EventReporter3.report(
            "tool_performance_fetch_album_assets",
            EventParams7().apply {
                // The reported duration is the elapsed time since fetchStartTime, for example 1450
                // − 1000 = 450.
                putLong(currentTimeMillis - fetchStartTime, "duration")
                putInt(1, "type")
                putString("shoot_way", shootWay)
                putInt(count, "count")
            }.params
        )
    }

    /**
     * The layout is i4f when main-thread handling is required and i4e otherwise. The scene
     * inflater is used only when the experiment is on and the current scene is an
     * InflaterProvider.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val currentScene = ServiceLocator13.getInstance().getSceneService().getCurrentScene(requireActivity())
        val layoutResId = if (isMainThreadRequired()) R.layout.i4f else R.layout.i4e
        rootView = if ((ExperimentManager.getValue(SceneInflateSetting::class.java) as Boolean) && currentScene is InflaterProvider) {
            SceneViewInflater.inflate(currentScene as InflaterProvider, layoutResId, this) as ViewGroup
        } else {
            ViewUtils5.inflate(inflater, layoutResId, container, false) as ViewGroup
        }

        recyclerView = rootView.findViewById(R.id.iqi)
        recyclerView.setRecycledViewPool(MediaRecycledViewPoolProvider.get(this))

        // The main-thread layout keeps its empty and loading views behind stubs that are inflated
        // on demand, while the other layout contains them directly.
        if (isMainThreadRequired()) {
            loadingStub = rootView.findViewById(R.id.view_stub_loading)
            emptyStub = rootView.findViewById(R.id.view_stub_empty_content)
        } else {
            emptyView = rootView.findViewById(R.id.yxt)
            loadingView = rootView.findViewById(R.id.video_loading)
        }

        // The value is 0 only when isMultiSelect is true and multiModeChecked is false; for
        // example, if multi mode is already checked, the switch stub is never inflated.
        val multiSelectVisibility = if (isMultiSelect && !multiModeChecked) 0 else 8
        if (!isMultiModeAllowed() && multiSelectVisibility == 0) {
            rootView.findViewById<ViewStub>(R.id.view_stub_multi_select_view).inflate()
            multiSelectView = rootView.findViewById<ExpandableCardView>(R.id.o5e)
            ViewUtils5.setCardVisibility(multiSelectView, if (isMultiSelect && !multiModeChecked) 0 else 8)
            multiSelectView!!.setOnModeChangeListener(MultiModeSwitchListener(this))
        }

        (recyclerView as? FastScrollRecyclerView)?.let {
            it.setFastScrollEnabled(true)
            it.setFastScrollListener(fastScroller)
        }

        // Sets the initial permission view, with fromResume false because this is the first show.
        updatePermissionView(mediaChooseViewState().isGranted(), false)
        return rootView
    }

    fun selectOrPreview(
        isPreview: Boolean,
        singleClick: Boolean,
        item: MediaModel,
        count: Int,
        callback: Function0<Unit>
    ) {
        // A preview is sent as "preview" with duration 0, and a selection as "select" with
        // startTime. chooseMode != 0 is passed on as a flag.
        val type = if (isPreview) "preview" else "select"
        val duration = if (isPreview) 0L else startTime
        mediaChooseView.getValue().handleMedia(
            item, singleClick, duration, count, chooseMode != 0, false, false,
            AwS46S1300000_7(item, this, type, callback, 4),
            AwS19S1201000_7(item, this, type, count, 3)
        )
    }

    companion object {
        @JvmStatic
        fun reportImportDuration(
            media: MediaModel, fileType: String, code1: Int, code2: Int, duration: Long, sceneName: String
        ) {
            try {
                EventLogHelper.logEvent(
                    "aweme_video_import_duration",
                    JSONObject().put("duration", duration.toInt()),
                    ParamsBuilder2().apply {
                        params.put("status", code1.toString())
                        params.put("scene_name", sceneName)
                        params.put("errorCode", code2)
                        params.put("type", fileType)
                        params.put("width", media.width)
                        params.put("height", media.height)
                    }.build()
                )
            } catch (e: JSONException) {
                ViewUtils5.logException(e)
            }
        }
    }
}
