/*
 * Shows a fixed-height bottom sheet that cannot be dragged or fully expanded. Its layout height
 * comes from the model's sticker info. While the sheet is open it clears three console bar actions
 * and sets the session flag "is_bottom_panel_showing". In adjust-canvas mode, onCreateView hides
 * one scene view, remembers the canvas panel height state in panelState and raises MIN to MAX.
 * dismissPanel reads panelState to undo both of those changes. onActivityCreated registers
 * sheetCallback with the navigation scene, and onDestroyView removes it.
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
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class BottomPanelScene : BaseSheetPanelComponent<CaptionFormatContextData, Unit>() {
    public override val containerId: Int?
        get() = R.id.g05

    val lazyConfig = LazyFactory2.create(AwS535S0100000_8(this, 547))
    var presenter: StickerEditCallbacks? = null
    /**
     * Single behavior instance, handed to the sheet through params.behavior in configureSheet.
     */
    val bottomSheetBehavior: CreativeBottomSheetBehavior<View> = CreativeBottomSheetBehavior<View>().apply {
        LJJ = true
        LJIIJ = false
    }
    /**
     * The same object is passed to the navigation scene on register and on removal, so it must not
     * be replaced between the two.
     */
    val sheetCallback = LifecycleObserver2(this, 14)
    /**
     * Canvas panel height state read in onCreateView before it is changed; it stays null when
     * adjust-canvas mode is off.
     */
    var panelState: PanelHeightState? = null

    /**
     * Turns off background dimming, fits-system-windows, dragging and full expansion, and attaches
     * the cancel and hide listeners.
     */
    override fun configureSheet(config: SceneConfig7, activity: Activity) {
        val params = config.params
        params.dimBackground = false
        params.style = R.style.x2
        params.behavior = bottomSheetBehavior
        config.setSheetHeightMode(SheetHeightMode.FIXED)
        val params2 = config.params
        params2.fitsSystemWindows = false
        params2.draggable = false
        params2.fullyExpandable = false
        config.params.onCancelListener = AwS535S0100000_8(this, 548)
        config.params.onHideListener = AwS535S0100000_8(this, 549)
    }

    override fun createDismissListener(): (AttachedComponent) -> Unit = AwS570S0100000_8(this, 540)

    override fun createContainerListener(): (ObjectContainerBuilder) -> Unit = AwS570S0100000_8(this, 541)

    /**
     * Order: run the model's dismiss callback, clear the showing flag, pause the player, then undo
     * the adjust-canvas changes made in onCreateView.
     */
    fun dismissPanel() {
        model?.dismissCallback?.invoke()
        model?.session?.let { it.getDataManager().setFlag(java.lang.Boolean.FALSE, "is_bottom_panel_showing", false) }
        model?.session?.getPlayer()?.pause(false)
        val kt1 = model
        if (kt1 != null) {
            val info = kt1.stickerInfo
            if (info != null && info.adjustCanvas) {
                val scene = kt1.scene
                var view: View? = null
                if (scene != null) {
                    view = scene.findViewById(R.id.g02)
                }
                if (view != null) {
                    // 0 is View.VISIBLE, which undoes the INVISIBLE set in onCreateView.
                    ViewUtils5.setVisibility(0, view)
                }
                // Example: the canvas panel was MIN when the sheet opened, so onCreateView raised
                // it to MAX; it is lowered back to MIN here. If it was MAX at open, it is left
                // alone.
                if (this.panelState == PanelHeightState.MIN) {
                    val kt2 = model
                    if (kt2 != null) {
                        val property = CaptionFormatContextData.delegateProperties[7]
                        (kt2.adjustCanvasApiDelegate.getValue(kt2, property) as AdjustCanvasApi?)?.setPanelHeightState(PanelHeightState.MIN)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        val group = ViewUtils5.inflate(inflater, R.layout.c1d, container, false) as ViewGroup
        // Throws if the inflated group has no layout params.
        val layoutParams = group.getLayoutParams() as? android.view.ViewGroup.LayoutParams ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        val kt2 = model
        val g = kt2?.stickerInfo
        // Uses stickerInfo.panelHeight when present, otherwise 319 dp converted to whole pixels.
        val panelHeight = if (kt2 != null && g != null) {
            g.panelHeight
        } else {
            DimensionUtils2.toPixelInt(DpConverter2.dpToPx(319))
        }
        layoutParams.height = panelHeight
        ViewUtils5.setLayoutParams(group, layoutParams)
        val kt4 = model
        if (kt4 != null) {
            val property = CaptionFormatContextData.delegateProperties[4]
            val api2 = kt4.consoleBarApiDelegate.getValue(kt4, property) as ConsoleBarApi?
            if (api2 != null) {
                // Calls updateActions once each for full screen, undo and redo, with identical
                // remaining arguments.
                val bs = arrayOf(ToolbarAction4.FULL_SCREEN)
                TrackGenerateHelper.updateActions(api2, bs, null, false, null, null, 26)
                TrackGenerateHelper.updateActions(api2, arrayOf(ToolbarAction4.UNDO), null, false, null, null, 26)
                TrackGenerateHelper.updateActions(api2, arrayOf(ToolbarAction4.REDO), null, false, null, null, 26)
            }
        }
        val kt81 = model
        if (kt81 != null) {
            val info = kt81.stickerInfo
            if (info != null && info.adjustCanvas) {
                var state: PanelHeightState? = null
                val scene = kt81.scene
                var view: View? = null
                if (scene != null) {
                    view = scene.findViewById(R.id.g02)
                }
                if (view != null) {
                    // 4 is View.INVISIBLE, so the view keeps its layout space while the panel is
                    // open.
                    ViewUtils5.setVisibility(4, view)
                }
                val kt = model
                val api3: AdjustCanvasApi?
                if (kt != null) {
                    val property = CaptionFormatContextData.delegateProperties[7]
                    api3 = kt.adjustCanvasApiDelegate.getValue(kt, property) as AdjustCanvasApi?
                    if (api3 != null) {
                        // Read before any change, so panelState holds the state from before the
                        // sheet opened.
                        state = api3.getPanelHeightState()
                    }
                } else {
                    api3 = null
                }
                this.panelState = state
                // Only MIN is raised to MAX; dismissPanel lowers it back using panelState.
                if (state == PanelHeightState.MIN && api3 != null) {
                    api3.setPanelHeightState(PanelHeightState.MAX)
                }
            }
        }
        // Set only after the view is built; dismissPanel sets it back to false.
        model?.session?.let { it.getDataManager().setFlag(java.lang.Boolean.TRUE, "is_bottom_panel_showing", false) }
        return group
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        // When canvas style is disabled, no touch pass-through is installed, sheetCallback is not
        // registered and presenter stays null.
        if (!CanvasStyleHelper.isCanvasStyleEnabled()) {
            return
        }
        val parentScene = mParentScene
        var view: View? = null
        if (parentScene != null) {
            view = parentScene.mView
        }
        if (view != null) {
            // Lets touches fall through the parent view; 8 is View.GONE for the xqz child.
            view.setOnTouchListener(PassThroughTouchListener2.PASS_THROUGH)
            val view2 = view.findViewById<View>(R.id.xqz)
            if (view2 != null) {
                ViewUtils5.setVisibility(8, view2)
            }
        }
        val navigationScene = NavigationUtils2.findNavigationScene(this)
        if (navigationScene != null) {
            navigationScene.LLLIIIL(this, this.sheetCallback)
        }
        // The cast throws if the logic container is not a FeatureAlsLogicContainer; presenter is
        // null when that container has no DI container.
        val diContainer = (AlsLogicContainers.findLogicContainer(this) as FeatureAlsLogicContainer).LLJILLL
        this.presenter = if (diContainer != null) diContainer.getService(null, StickerEditCallbacks::class.java) else null
    }

    /**
     * Runs even when onActivityCreated returned early, so removal is attempted without a prior
     * registration.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val scene = NavigationUtils2.findNavigationScene(this)
        if (scene != null) {
            scene.LLLLLLZZ(this.sheetCallback)
        }
    }
}
