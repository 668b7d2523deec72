/*
 * Shows a fixed-height, non-draggable bottom sheet for caption word filtering on top of an editor
 * scene, using the model that the base component supplies. onActivityCreated blocks touches on the
 * parent view, hides one of its children, registers the back-press handler with the navigation
 * scene and resolves the caption API; onDestroyView unregisters that handler. onCreateView sizes
 * the inflated view with calculatePanelHeight, records the selected node UUID and disables undo
 * and redo. When preview is shown, it also hides the preview view, raises the timeline and sends a
 * bounce event. closePanel reverses those preview steps, using the timeline state saved in
 * onCreateView.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.tiktok.lite.R

/**
 * 二级面板：词汇筛选
 */
class InlineCaptionPanelScene : BaseSheetPanelComponent<CaptionFillerWordScene, Unit>() {

    /**
     * Any dismissal goes through closePanel, so the preview view, timeline height and bounce state
     * are restored whichever way the panel closes.
     */
    override fun createDismissListener(): (AttachedComponent) -> Unit = {
        closePanel()
    }

    /**
     * getContainerViewId returns the same id, so these two must change together.
     */
    override fun createContainerConfigurer(): (ObjectContainerBuilder) -> Unit = {
        putContainer(it, R.id.g05)
    }

    override fun getContainerViewId(): Int? = R.id.g05


    var templateViewModel: CaptionApi? = null
    /**
     * Timeline state captured in onCreateView before it is raised; closePanel shrinks the timeline
     * back only when this was MIN.
     */
    var panelState: PanelHeightState? = null

    val editorContext: EditorContext? = model?.editorSession

    val lazyDelegate = LazyFactory2.createLazy(dependencyProvider = ::provideDependencies)

    /**
     * Stays empty when any link in the editor chain yields null.
     */
    var initialNodeUuid = ""

    private fun provideDependencies(): PanelDependencyProvider {
        return object : PanelDependencyProvider {

        }
    }

    /**
     * This instance is handed to the sheet in configureSheet.
     */
    val bottomSheetBehavior: CreativeBottomSheetBehavior<View> =
        CreativeBottomSheetBehavior<View>().apply {
            this.LJJ = false
            this.LJIIJ = false
        }

    /**
     * The same instance must be passed to the navigation scene on register in onActivityCreated
     * and on removal in onDestroyView.
     */
    val dismissListener = BackPressHandler4(this, 13)

    override fun configureSheet(config: SceneConfig7, activity: Activity) {
        config.sheet.apply {
            dimBackground = false
            themeResId = R.style.x2
            sheetBehavior = bottomSheetBehavior
        }

        config.setSheetSizeMode(SheetHeightMode.FIXED)
        config.sheet.apply {
            fitsSystemWindows = false
            skipCollapsed = false
            draggable = false

            onStateChange = {
            }
        }
    }

    /**
     * A configured height wins; otherwise 40% of screen height plus the control bar. Example: a
     * 2000 px screen gives 800 plus extraHeight. onCreateView and both bounce events call this, so
     * they report the same height while config and screen stay unchanged.
     */
    fun calculatePanelHeight(): Int {
        val panelConfig = (model)?.panelConfig
        if (panelConfig != null) {
            return panelConfig.panelHeight
        }

        val screenHeight = ScreenUtils5.getScreenHeight()
        val panelHeightRatio = 0.4f
        val baseHeight = (screenHeight * panelHeightRatio).toInt()

        // 添加控制条高度
        return baseHeight + ControlHeightCalculator.extraHeight
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With canvas style disabled, no touch blocking or back-press registration happens and
        // templateViewModel stays null.
        if (!CanvasStyleHelper.isCanvasStyleEnabled()) return
        mParentScene?.mView?.apply {
            setOnTouchListener(TouchBlocker.instance)
            findViewById<View>(R.id.xqz)?.let {
                ViewUtils5.setViewVisibility(View.GONE, it)
            }
        }
        findNavigationScene(this)?.let {
            it.LLLIIIL(
                this,
                dismissListener
            )
        }

        // The cast throws if the container is another type; a null container property leaves
        // templateViewModel null.
        val diContainer = (findLogicContainer(this) as FeatureAlsLogicContainer).LLJILLL ?: return
        this.templateViewModel = diContainer.resolve(apiKey = null, CaptionApi::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        this.setTheme(R.style.x2)
        val fragmentView = ViewUtils5.inflate(inflater, R.layout.c1q, container, false) as ViewGroup

        // The height is set on the inflated params and written back before the view is returned.
        val layoutParams = fragmentView.layoutParams.apply {
            height = calculatePanelHeight()
        }
        ViewUtils5.applyLayoutParams(fragmentView, layoutParams)

        // Records which node was selected when the panel opened.
        model?.editorSession?.getNleHolder()?.editor?.LJII()?.LIZ()?.getUUID()?.let {
            initialNodeUuid = it
        }

        this.model?.undoRedoApi?.let {
            model?.editorSession?.let { session ->
                val nodeUuid = session.getNleHolder().editor.LJII()?.LIZ()?.getUUID()
                if (session.getSettings().captionDraftEnabled) {
                    nodeUuid == initialNodeUuid
                }
                if (session.getSettings().wordFilterEnabled) {
                    nodeUuid == initialNodeUuid
                }
                // Undo and redo are turned off whenever both undoRedoApi and editorSession are
                // present.
                it.updateState(
                    arrayOf(ToolbarManagerGuard.UNDO, ToolbarManagerGuard.REDO),
                    enabled = false
                )
            }
        }
        (model)?.let {
            if (it.panelConfig?.showsPreview == true) {
                it.rootScene?.findViewById<View>(R.id.g02)?.let { previewView ->
                    ViewUtils5.setViewVisibility(View.INVISIBLE, previewView)
                }
                val timelineApi = it.timelineApi
                // Saved before changing it: a MIN timeline is raised to MAX here and set back to
                // MIN in closePanel, while any other state is left alone on both sides.
                panelState = timelineApi?.currentState
                if (panelState == PanelHeightState.MIN) {
                    timelineApi?.updateState(PanelHeightState.MAX)
                }

                // The panel id matches the one closePanel sends, pairing the show and hide events.
                it.panelConfig?.takeIf { config -> !config.skipBounce }?.let {
                    model?.editorSession?.eventCenter?.sendEvent(
                        PanelBounceEvent(
                            panelHeight = calculatePanelHeight(),
                            panelId = "INLINE_CAPTION_word_filter",
                            show = true,
                            showFullScreen = true
                        ), "panel_bounce_event", false
                    )
                }
            }
        }
        return fragmentView
    }


    override fun onDestroyView() {
        super.onDestroyView()
        findNavigationScene(this)?.let {
            it.LLLLLLZZ(dismissListener)
        }
    }

    fun closePanel(
    ) {
        // The close callback runs first, then preview is stopped and the player paused.
        model?.onPanelClose?.invoke()

        (model)?.nlePlayer?.stopPreview()
        (model)?.nlePlayer?.pause(false)

        (model)?.let {
            if (it.panelConfig?.showsPreview == true) {
                it.rootScene?.findViewById<View>(R.id.g02)?.let { previewView ->
                    ViewUtils5.setViewVisibility(View.VISIBLE, previewView)
                }

                // Only a timeline that was MIN on open is returned to MIN.
                if (panelState == PanelHeightState.MIN) {
                    val timelineApi = (model)?.timelineApi
                    timelineApi?.updateState(PanelHeightState.MIN)
                }

                (model)?.panelConfig?.takeIf { !it.skipBounce }?.let {
                    model?.editorSession?.eventCenter?.sendEvent(
                        PanelBounceEvent(
                            panelHeight = calculatePanelHeight(),
                            panelId = "INLINE_CAPTION_word_filter",
                            show = false,
                            showFullScreen = true
                        ), "panel_bounce_event", false
                    )
                }
            }
        }

    }

}
