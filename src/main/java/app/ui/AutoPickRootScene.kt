package app.ui

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.PathInterpolator
import androidx.lifecycle.Lifecycle
import com.bytedance.als.FeatureAlsLogicContainer
import com.bytedance.scene.navigation.NavigationScene
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS228S0000000_7
import kotlin.jvm.internal.AwS569S0100000_7

// ---------------------------------------------------------------------------
// Scene 层：AutoPickRootScene
// 职责：通过 ALS 挂载 3 个 UI 子组件，并按渲染模式切换其显示与背景。
// ---------------------------------------------------------------------------

class AutoPickRootScene(
    val onMediaPicked: ThreeArgCallback<TikTokMediaModel, List<TikTokMediaModel>, String, Unit>,
    val onMediaClick: (TikTokMediaModel) -> Unit,
    val onMediaListChanged: (List<TikTokMediaModel>) -> Unit,
) : BaseFragment2<AutoPickRootStates, AutoPickRootActions>() {
    var panelSlotApi: AutoPickSceneView? = null
    var alphaVideoApi: AutoPickPanelView2? = null
    var orchestrationApi: ClipListView? = null

    /** 背景 View。 */
    var backgroundView: View? = null

    /** 当前渲染模式，驱动背景色过渡。 */
    var renderMode: MediaEvent2? = null
    var backgroundAnimator: android.animation.ValueAnimator? = null

    val lifecycleListener = NavigationCallback(this, 0)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backgroundView = view.findViewById(R.id.b8_)
        backgroundView?.apply {
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
            setOnTouchListener(NoOpTouchListener.INSTANCE)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewUtils5.inflate(inflater, R.layout.p1, container, false) as ViewGroup

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ToolsLog.log(LogTag3.DEFAULT, "AutoPickRootScene", "onActivityCreated")

        FragmentVmConfigurator.configure(
            this,
            AFwS228S0000000_7.`get$arr$`(16)
        )
        SceneDataConfigurator.configureWithDefaults(
            this,
            "AutoPick",
            false,
            AFwS228S0000000_7.`get$arr$`(17),
            2
        )
        FragmentUiComponentContainer2.attach(
            this,
            "AutoPick",
            AwS569S0100000_7(
                this,
                20
            )
        )
        val container = requireNotNull(
            (FragmentUiComponentContainer2.getLogicContainer(this) as FeatureAlsLogicContainer).LLJILLL
        )

        panelSlotApi = container.resolve(null, AutoPickSceneView::class.java) as AutoPickSceneView?
        alphaVideoApi =
            container.resolve(null, AutoPickPanelView2::class.java) as AutoPickPanelView2?
        orchestrationApi =
            container.resolve(null, ClipListView::class.java) as ClipListView?
        ToolsLog.log(LogTag3.DEFAULT, "AutoPickRootScene", "ALS child components attached")

        observeState(
            stateFlow(),
            PanelModeProperty.INSTANCE,
            Lifecycle.State.STARTED,
            AwS569S0100000_7(
                this,
                21
            )
        )

        BaseFragment2.bindState(
            this,
            stateFlow(),
            PlayAlphaVideoEventProperty.INSTANCE,
            AwS569S0100000_7(
                this,
                22
            )
        )

        val scene: NavigationScene? = NavigationUtils2.findScene(this)
        if (scene != null) {
            scene.LLLIIIL(this, lifecycleListener)
        }

        // 手动同步一次初始渲染模式。
        switchRenderMode(
            stateFlow().state.panelMode
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val scene: NavigationScene? = NavigationUtils2.findScene(this)
        if (scene != null) {
            scene.LLLLLLZZ(lifecycleListener)
        }
    }

    fun switchRenderMode(mode: MediaEvent2) {
        val prevMode = renderMode
        if (prevMode == mode) {
            return
        }
        ToolsLog.log(
            LogTag3.DEFAULT, "AutoPickRootScene",
            "[AutoPickTrace][CloseAnim] render mode: $prevMode -> $mode"
        )
        renderMode = mode
        if (mode != MediaEvent2.HIDDEN) {
            pendingHide = false
        }
        when (mode) {
            MediaEvent2.HIDDEN -> {
                applyBackground(mode)
                orchestrationApi?.onDataChanged()
                if (prevMode == MediaEvent2.PANEL) {
                    alphaVideoApi?.hide()
                    pendingHide = true
                    val panelSlot = panelSlotApi
                    if (panelSlot != null) {
                        panelSlot.dismissAnimated(PanelDismissAnimCompleteRef(this))
                    } else {
                        hideAllPanels()
                    }
                } else {
                    pendingHide = false
                    hideAllPanels()
                }
            }

            MediaEvent2.PANEL -> {
                mView?.let { ViewUtils5.setVisibility(0, it) }
                // ALPHA→PANEL：背景色渐变过渡
                if (prevMode == MediaEvent2.ALPHA) {
                    val bgView = backgroundView
                    if (bgView == null) {
                        applyBackground(mode)
                    } else {
                        backgroundAnimator?.cancel()
                        backgroundAnimator = null
                        val from = colorForMode(MediaEvent2.ALPHA)
                        val to = colorForMode(mode)
                        if (from == to) {
                            bgView.setBackgroundColor(to)
                        } else {
                            ToolsLog.log(
                                LogTag3.DEFAULT, "AutoPickRootScene",
                                "[AutoPickTrace][BgAnim] animate background ${MediaEvent2.ALPHA} -> $mode"
                            )
                            val animator =
                                android.animation.ValueAnimator.ofArgb(from, to)
                            animator.duration = 500L
                            animator.interpolator =
                                PathInterpolator(0.5f, 0.0f, 0.5f, 1.0f)
                            animator.addUpdateListener { anim ->
                                bgView.setBackgroundColor(anim.animatedValue as Int)
                            }
                            animator.start()
                            backgroundAnimator = animator
                        }
                    }
                } else {
                    // 检查 autopick 是否正在运行——若已在运行则跳过 cancel+restart。
                    applyBackground(mode)
                    val orc = orchestrationApi
                    val sheetStates = orc?.getSheetStates()
                    val autoPick =
                        sheetStates?.getValue()
                    if (orc != null && sheetStates != null && autoPick != null && autoPick !is SheetStateIdle) {
                        ToolsLog.log(
                            LogTag3.DEFAULT,
                            "AutoPickRootScene", "[AutoPickTrace][CloseAnim] render HIDDEN->PANEL: autopick already running, skip cancel+restart"
                        )
                    } else {
                        orchestrationApi?.onDataChanged()
                        panelSlotApi?.reset()
                        orchestrationApi?.clearSelection()
                    }
                }
                alphaVideoApi?.hide()
                panelSlotApi?.show()
            }

            MediaEvent2.ALPHA -> {
                mView?.let { ViewUtils5.setVisibility(0, it) }
                applyBackground(mode)
                panelSlotApi?.hide()
                panelSlotApi?.reset()
                alphaVideoApi?.show()
                orchestrationApi?.onDataChanged()
                orchestrationApi?.clearSelection()
            }
        }
    }

    var pendingHide: Boolean = false

    /** 所有面板即时 GONE。 */
    fun hideAllPanels() {
        panelSlotApi?.hide()
        alphaVideoApi?.hide()
        applyBackground(MediaEvent2.HIDDEN)
        mView?.let { ViewUtils5.setVisibility(8, it) }
    }

    /**
     * 取消背景动画并立即应用对应模式的背景色。
     * ALPHA 模式：主题色叠加 230 透明度；PANEL 模式：主题背景色；HIDDEN 模式：透明。
     */
    fun applyBackground(mode: MediaEvent2) {
        backgroundAnimator?.cancel()
        backgroundAnimator = null
        backgroundView?.setBackgroundColor(colorForMode(mode))
    }

    fun colorForMode(mode: MediaEvent2): Int {
        val bgView = backgroundView ?: return Color.TRANSPARENT
        return when (mode) {
            MediaEvent2.ALPHA -> {
                val blackColor = ThemeAttrResolver2.resolveColor(
                    R.attr.yj, bgView.context
                )
                ColorUtils8.withAlpha(
                    blackColor ?: Color.BLACK, 230
                )
            }

            MediaEvent2.PANEL -> ThemeAttrResolver2.resolveColor(
                R.attr.af3, bgView.context
            ) ?: Color.TRANSPARENT

            MediaEvent2.HIDDEN -> Color.TRANSPARENT
        }
    }
}
