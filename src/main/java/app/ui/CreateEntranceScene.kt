/*
 * Sets up the create tab scene and links it to the bottom bar, preview host and theme controller
 * across its lifecycle. onCreateView inflates the layout under the current ThemeManager theme.
 * onViewCreated finds the scroll list and images, computes one top inset for several views, and
 * arms pendingFirstDraw so the next onResume defers the bottom bar's first-draw callback until the
 * view has drawn. show and hide work as a pair: show marks the scene visible, reports an entry
 * event, attaches sceneListener and switches theme mode, while hide detaches it, stops the monitor
 * that onResume starts and forces theme mode with true.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bytedance.als.StateHolder
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.utils.CreativePerformanceMonitor
import com.ss.android.ugc.tiktok.lite.R
import ifh.AppInfo2
import ro7.AnalyticsHolder

class CreateEntranceScene(override val diContainer: DiContainer) :
    AbstractScene(),
    JediSubscriber,
    DiContainerOwner {

    /**
     * Resolved from diContainer on first access and may be null, so every use is a safe call.
     */
    val bottomBarPresenter by lazy {
        diContainer.getOrNull(null, BottomBarPresenter::class.java)
    }

    /**
     * Kept as a Lazy rather than a delegate; editorTabModel reads its value, so the
     * ViewModelProvider lookup against this scene happens on first read.
     */
    val editorTabViewModel = lazy {
        ViewModelProvider(this).get(EditorTabViewModel::class.java)
    }

    val editorTabModel: EditorTabViewModel
        get() = editorTabViewModel.value

    // 亮暗主题控制
    val darkThemeController by lazy {
        diContainer.getOrNull(null, DarkLightThemeSwitcher::class.java)
    }

    val eoyEnabled = lazy { EoyCelebrationHelper.isCelebrationReady() }

    /**
     * Starts false and is set to true by show; nothing in this class sets it back.
     */
    val visibilityState = StateHolder(false)
    var contentList: NestedScrollLayout? = null
    /**
     * Stamped with wall-clock milliseconds by the lifecycle observer registered in onViewCreated.
     */
    var lastShownTime = 0L
    /**
     * Assigned in onViewCreated; show and hide attach and detach sceneListener through it and skip
     * the call while it is null.
     */
    var previewHost: ChooseMediaListener? = null
    val sceneListener = SceneEventListener(this)

    override fun hide() {
        CreativePerformanceMonitor.stopMonitor("tool_editor_tab")
        bottomBarPresenter?.onHide()
        previewHost?.onPreviewDetached(sceneListener)
        // Passing true here contrasts with show, which passes
        // StatusBarStyleController.useSecondaryStyle; applyTheme likewise gets true here and null
        // in show.
        darkThemeController?.switchDarkLightThemeMode(true)
        ThemeManager.instance.applyTheme(this, true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup {
        // The theme is set before inflation so the inflated views pick up the current ThemeManager
        // theme.
        setTheme(ThemeManager.instance.theme)
        return ViewHelper.inflate(inflater, R.layout.eua, container, false) as ViewGroup
    }
    override fun isInteractive(): Boolean = true

    /**
     * Set true in onViewCreated and cleared by the next onResume, so the first-draw hook is
     * registered once per created view.
     */
    var pendingFirstDraw = false

    override fun onResume() {
        super.onResume()

        // 延迟到第一次 draw 后执行
        if (pendingFirstDraw) {
            // If mView is null the hook is skipped but the flag is still cleared, so no later
            // resume retries it.
            mView?.let { view ->
                ViewDrawHelperAlt.runOnFirstDraw(view) {
                    bottomBarPresenter?.onFirstDraw()
                }
            }
            pendingFirstDraw = false
        }
        // requireNotNull throws if no enclosing short-video scene is found. When
        // is_from_publish_after_draft_saved is true, a fresh CreativeInfo with a new UUID replaces
        // the one on both the context and its creative model, keeping the two in step; getBoolean
        // gives false when the key is missing, which leaves them untouched.
        requireNotNull(SceneUtils.findShortVideoScene(this))
            .mArguments?.getBoolean("is_from_publish_after_draft_saved")?.let {
                if (it) {
                    val creativeInfo = CreativeInfo(
                        CreativeIds.generateUuid(),
                        0,
                        null,
                    )
                    editorTabModel.shortVideoContext?.run {
                        this.creativeInfo = creativeInfo
                        creativeModel.creativeInfo = creativeInfo
                    }
                }
            }

        // Started on every resume under the key that hide stops, tagged with the app version name
        // and channel.
        CreativePerformanceMonitor.startMonitor(
            "tool_editor_tab",
            AppInfo2.getVersionName(),
            AppInfo2.getChannel(),
            null,
            null,
        )
    }
    var eoyBackgroundImage: SmartImageView? = null
    var placeholderImage: SmartImageView? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingFirstDraw = true
        contentList = mView.findViewById<NestedScrollLayout>(R.id.gfm)
        val scrollManager = mView.findViewById<InterceptRefreshLayout>(R.id.gfn)

        // Links the nested list to the enclosing refresh layout found just above.
        contentList?.setParentRefreshLayout(scrollManager)
        previewHost = DefaultPreviewHost.forScene(mParentScene)
        placeholderImage = mView.findViewById(R.id.gdj)
        eoyBackgroundImage = mView.findViewById(R.id.gdf)
        // The background is shown only when the celebration check passes and the draft's
        // isEoyCreateTabOn is true; the image URI is set only if the local file is found, but the
        // view is made visible either way.
        if (EoyCelebrationHelper.isCelebrationReady() &&
            editorTabModel.shortVideoContext?.creativeModel?.editorProDraftModel?.isEoyCreateTabOn == true
        ) {
            if (EoyCelebrationHelper.isCelebrationReady()) {
                // 使用本地文件路径
                EoyLottieResources.getLocalFile("create_tab_eoy_background.png")
                    ?.let { localFile ->
                        Uri.fromFile(localFile)
                    }?.let { uri ->
                        eoyBackgroundImage?.setImageURI(uri.toString())
                    }
            }
            eoyBackgroundImage?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
        }
        // Hidden whichever branch ran above.
        placeholderImage?.let { ViewHelper.setVisibility(View.GONE, it) }
        bindSceneTheme {}
        observeDiEvents {}
        observeSceneLifecycle(null) {
            // The observer callback stamps lastShownTime with the current time.
            lastShownTime = System.currentTimeMillis()
        }

        // With the new layout switch on, height is the bottom tab height plus the planner's top
        // bar height (for example 56 + 44 = 100), or stays 0 when no planner exists; otherwise it
        // is the screen's top inset.
        var height = 0
        if (GlobalFeatureSwitch.RequirementNewSurface.newLayoutEnabled) {
            val surfacePlanner = AnalyticsHolder.surfacePlanner
            if (surfacePlanner != null) {
                height = SurfaceAdaptPlanner.getBottomTabHeight() + surfacePlanner.getTopBarHeight()
            }
        } else {
            height = ScreenMetrics5.getTopInset()
        }
        // The same height pads one container, sizes a spacer and goes to the bottom bar presenter,
        // so all three stay aligned.
        view.findViewById<View>(R.id.gdg).applyPadding(top = height)
        view.findViewById<View>(R.id.ew9)?.let { heightView ->
            val layoutParams = heightView.layoutParams?.apply {
                this.height = height
            }
            ViewHelper.setLayoutParams(heightView, layoutParams)
        }
        bottomBarPresenter?.setTopInset(height)
        // The listener is added only when both tab views and contentList exist; listeners is cast
        // to ArrayList so it can be appended, and the listener is tied to this scene as lifecycle
        // owner.
        findViewById<View>(R.id.gft)?.let { bottomTabView ->
            findViewById<View>(R.id.gfw)?.let { pipTabView ->
                val tracker = ViewVisibilityTracker(bottomTabView, pipTabView)
                contentList?.let { contentList ->
                    (contentList.listeners as ArrayList<Any>).add(
                        ViewVisibilityListener(
                            tracker = tracker,
                            lifecycleOwner = this,
                            pipTabView = pipTabView,
                            bottomTabView = bottomTabView,
                        ),
                    )
                }
            }
        }
    }

    override fun show() {
        // Writes only when the state is false, so a repeated show does not set true again.
        if (visibilityState.value == false) {
            visibilityState.value = true
        }
        editorTabModel?.shortVideoContext?.creativeModel?.isFromEditTab = true

        bottomBarPresenter?.onShow()
        val shortVideoContext = editorTabModel.shortVideoContext
        // The enter_edit_tab_page event is sent only when a context exists, carrying creation id,
        // shoot way, a fixed enter_from and the creative model's parameters.
        if (shortVideoContext != null) {
            val eventParams = EventMapBuilder()
            eventParams.appendParam("creation_id", shortVideoContext.creationId)
            eventParams.appendParam("shoot_way", shortVideoContext.shootWay)
            eventParams.appendParam("enter_from", "video_shoot_page")
            CreativeEventParams.appendCreativeParams(shortVideoContext.creativeModel, eventParams)
            EventReporter.report("enter_edit_tab_page", eventParams.params)
        }
        previewHost?.onPreviewOpened(sceneListener)
        darkThemeController?.switchDarkLightThemeMode(StatusBarStyleController.useSecondaryStyle)
        ThemeManager.instance.applyTheme(this, null)
    }

    override fun getTag(): String = "CreateEntranceScene"

    override fun getSceneType(): CameraScene = CameraScene.CREATE_SCENE

    companion object {
        const val STATE_NONE = 0
    }
}
