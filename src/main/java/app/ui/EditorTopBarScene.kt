package app.ui

import Y.ALAdapterS17S0100000_21
import Y.ALAdapterS17S0200000_21
import Y.AObjectS230S0100000_21
import Y.AObserverS207S0100000_21
import Y.AUListenerS248S0100000_13
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import kotlin.jvm.internal.AFwS199S0000000_21
import kotlin.jvm.internal.AFwS252S0000000_21
import kotlin.jvm.internal.AwS548S0100000_21
import ui.slot.UISlotComponent

/**
 * 剪辑Tab 顶部ToolBar 模块
 *
 */
class EditorTopBarScene(
    val parentScene: SceneHost6,
    override val diContainer: DiContainer,
    private val sceneContext: ShortVideoContext,
    private val smartImageView: SmartImageView
) : UISlotComponent<EditorTopBarContract, EditorTopBarView, EditorTopBarParams, EditorTabTopBarAction>(parentScene),
    EditorTopBarContract, ApiComponentOwner {

    var view: EditorTopBarView? = null

    override val viewHeight: Int
        get() = currentParams().height

    private var topBarHidden = false

    private val editTabStateApi: EditorTabStateApi by DiService.inject(diContainer, EditorTabStateApi::class.java, null)
    private val newEditBtnApi: INewEditApi by DiService.inject(diContainer, INewEditApi::class.java, null)
    val templateHelpApi: TemplateHelpApi by DiService.inject(diContainer, TemplateHelpApi::class.java, null)
    private val isFeatureEnabled: Boolean by lazy(AFwS199S0000000_21.`get$arr$`(138))

    private var actionTriggered = false
    private var currentAnimator: Animator? = null
    private var isCollapsed = false
    private var pendingCollapsed = false

    override fun getSceneFactory(): () -> EditorTopBarView = AwS548S0100000_21(this, 71)
    override fun getActionFactory(): () -> EditorTabTopBarAction = AwS548S0100000_21(this, 70)
    override fun getParamsFactory() = ::EditorTopBarParams

    override fun onCreate() {
        super.onCreate()
        addInitActions(AFwS252S0000000_21.`get$arr$`(67))

        editTabStateApi.tabState().observe(
            this,
            AObserverS207S0100000_21(this, 5)
        )

        newEditBtnApi.entryStateEvent().observe(
            this,
            AObjectS230S0100000_21(this, 46)
        )

        newEditBtnApi.entryUpdateEvent().observe(
            this,
            AObjectS230S0100000_21(this, 47)
        )

        templateHelpApi.templateEntryEvent().observe(this, AObjectS230S0100000_21(this, 48))

        if (isFeatureEnabled) {
            templateHelpApi.scrollProgressEvent()?.let {
                it.observe(
                    this,
                    AObjectS230S0100000_21(this, 49)
                )
            }
        }
    }

    fun collapseTopBar() {
        templateHelpApi.setExpanded(false)
    }

    fun expandTopBar() {
        templateHelpApi.setExpanded(true)
    }

    private fun applyProgress(progress: Float) {
        if (topBarHidden) {
            view?.editButton?.visibility = View.VISIBLE
            view?.closeButton?.visibility = View.GONE
            topBarHidden = false
        }
        view?.editButton?.alpha = progress
        if (progress == 0f) {
            actionTriggered = false
            view?.editButton?.visibility = View.INVISIBLE
        } else {
            view?.editButton?.visibility = View.VISIBLE
        }
        if (progress == 1f && !actionTriggered) {
            EditTabTracker.trackTopBarCollapsed(true, sceneContext)
            actionTriggered = true
        }
    }

    private fun animateHide(pill: View, titleText: View) {
        val startW = pill.width
        val endW = DimensionUtils2.toPixels(DpConverter2.dpToPx(148f))
        val startA = pill.alpha
        val editButton = view?.editButton

        val animatorSet = AnimatorSet()

        // 宽度变化至148dp
        val animatorW = ValueAnimator.ofInt(startW, endW).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(pill, 54)
            )
        }

        // 渐隐
        val animatorAlpha = ValueAnimator.ofFloat(startA, 0f).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(pill, 51)
            )
        }

        // 渐显
        val animatorText = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(titleText, 53)
            )
        }

        // 编辑按钮渐显
        val animatorEditAlpha = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(editButton, 52)
            )
        }

        animatorSet.playTogether(animatorW, animatorAlpha, animatorText, animatorEditAlpha)
        animatorSet.addListener(
            ALAdapterS17S0200000_21(pill, this, 0)
        )
        animatorSet.start()
        currentAnimator = animatorSet
    }

    private fun animateShow(pill: View, titleText: View, icon: View) {
        pill.visibility = View.VISIBLE
        val parent = when (val p = pill.parent) {
            is View -> p
            else -> null
        } ?: return
        val paddingEnd = DimensionUtils2.toPixels(DpConverter2.dpToPx(12))
        val endW = parent.width - titleText.right - paddingEnd
        val startW = DimensionUtils2.toPixels(DpConverter2.dpToPx(148f))
        val editButton = view?.editButton
        val startA = editButton?.alpha ?: 1f

        val animatorSet = AnimatorSet()

        // 宽度由148dp变化至父布局剩余宽度
        val animatorW = ValueAnimator.ofInt(startW, endW).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(pill, 58)
            )
        }

        // 渐显
        val animatorAlpha = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 400
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(pill, 55)
            )
        }

        // 渐隐
        val animatorText = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(icon, 57)
            )
        }

        // 编辑按钮渐隐
        val animatorEditAlpha = ValueAnimator.ofFloat(startA, 0f).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                AUListenerS248S0100000_13(editButton, 56)
            )
        }

        animatorSet.playTogether(animatorW, animatorAlpha, animatorText, animatorEditAlpha)
        animatorSet.addListener(
            ALAdapterS17S0100000_21(this, 0)
        )
        animatorSet.start()
        currentAnimator = animatorSet
    }

    fun onSearchBarClick() {
        newEditBtnApi.onEntryClick()
        EditTabTracker.trackSearchBarClick(true, sceneContext)
    }

    fun onCreateTemplateClick() {
        MvTemplateNavigator.openMediaChooser(parentScene.requireActivity(), sceneContext, parentScene)
        MvEventReporter.reportCreateTemplateClick(sceneContext)
    }

    fun onCrossClick() {
        editTabStateApi.closeTab("click_cross")
    }

    fun onScrollProgress(value: Float?) {
        val pill = view?.templateSearchIcon ?: return
        val titleText = view?.createTemplateButton ?: return
        val icon = view?.backgroundImage ?: return
        if (!isFeatureEnabled || value == null) {
            resetAndEnable(pill, this)
            return
        }
        val nextCollapse = value <= 0.05f
        if (nextCollapse == isCollapsed) return

        pendingCollapsed = nextCollapse
        isCollapsed = nextCollapse
        currentAnimator?.cancel()

        if (nextCollapse) {
            animateShow(pill, titleText, icon)
        } else {
            animateHide(pill, icon)
        }
    }

    fun onProgressChanged(progress: Float?) {
        if (progress == null) return
        applyProgress(1 - progress)
    }

    fun onProgressNoop(@Suppress("UNUSED_PARAMETER") progress: Float?) {}

    companion object {

        fun resetAndEnable(target: View, fragment: EditorTopBarScene) {
            target.visibility = View.GONE
            target.alpha = 0f
            fragment.view?.editButton?.isClickable = true
            fragment.view?.closeButton?.isClickable = true
        }
    }
}
