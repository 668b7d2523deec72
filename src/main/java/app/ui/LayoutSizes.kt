package app.ui

import Y.ObserverCallback
import Y.OffsetUpdateListener
import Y.TouchListener
import Y.ViewClickListener
import android.os.Bundle
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.als.FeatureAlsLogicContainer
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AFwS182S0000000_8
import kotlin.jvm.internal.AFwS230S0000000_8
import kotlin.jvm.internal.AwS367S0200000_8
import kotlin.jvm.internal.AwS402S0200000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8
import unnamed.FeatureGate

class LayoutSizes constructor(

) : BaseFragment2<EditPanelStates, TextStickerCallbacks>() {
    var panelHolder: TextPanelLayoutHelper? = null
    var textViewModel: ItemListView2? = null
    var stickerViewModel: TextStickerView6? = null
    var textEditor: TextStylePanelView? = null
    var fontEditor: TextColorPanelView? = null
    var colorEditor: TextStickerPanelView? = null
    var keyboardController: TextFontPanelView? = null
    var alignmentEditor: TextAnimationView? = null
    var animationEditor: TemplateSelectionContract? = null
    var isLayoutPending: Boolean = false

    var currentHeight = 0
    val measurePaint = TextPaint()
    var pendingText: String? = null
    val playerLazy = LazyFactory2.create(AwS535S0100000_8(this, 273))
    val viewModelLazy =
        LazyFactory2.create(AFwS182S0000000_8.`get$arr$`(142))

    val viewModel: TextStickerEventListener
        get() = viewModelLazy.value as TextStickerEventListener

    fun updateContainerHeights() {
        val effectList = mView?.findViewById<View>(R.id.c4e)
        effectList?.layoutParams?.height = this.panelHolder?.getTopOffset() ?: 0

        val root = mView
        if (root != null) {
            val bottomMaskHeight = root.measuredHeight
            val bottomMask = root.findViewById<View>(R.id.r39)
            bottomMask?.layoutParams?.height = bottomMaskHeight - (this.panelHolder?.getTopOffset() ?: 0)
        }
    }

    fun notifyHeightChanged() {
        val resizeCallback = this.panelHolder
        if (resizeCallback != null) {
            val middleView = resizeCallback.getSelectedIndex()
            textEditor?.setStyleIndex(middleView)
            fontEditor?.setColorIndex(middleView)
            colorEditor?.setSelectedIndex(middleView)
        }
    }

    fun applyClickAction(clickAction: ClickAction6?) {
        this.pendingText = clickAction?.toString() ?: this.pendingText

        if (clickAction != null) {
            val newText = clickAction.toString()
            this.pendingText = newText
        }

        val template = this.pendingText ?: ClickAction6.CLICK_ICON.toString()
        viewModel.onTemplateNameChanged(template)
        this.pendingText = null
    }

    fun setPanelVisible(visible: Boolean) {
        val effectList = mView?.findViewById<View>(R.id.gdk) ?: return
        val newHeight = if (visible) PANEL_HEIGHT else -2

        if (effectList.layoutParams?.height != newHeight) {
            effectList.layoutParams?.height = newHeight
            effectList.requestLayout()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val provider: EditModelProvider? = EditModelProviders.current()
        val editModel = provider?.editModel ?: VideoPublishEditModel()

        ResourcePreloader2.preload()
        CoverRenderer.warmUp()
        CoverRenderer.warmUpResources()

        AlsVmConfigurator.register(this, AFwS230S0000000_8.`get$arr$`(179))
        AlsSceneConfig.configureSceneData(this, "EPTextEditPanelScene", false, AwS570S0100000_8(this, 282), 2)
        AlsSceneLogic.attachToScene(this, "EPTextEditPanelScene", AwS367S0200000_8(editModel, this, 33))
        val logicContainer = AlsSceneLogic.findLogicContainer(this) as FeatureAlsLogicContainer

        val diContainer = requireNotNull(logicContainer.diContainer)
        this.textViewModel = diContainer.resolve(null, ItemListView2::class.java)
        this.stickerViewModel = diContainer.resolve(null, TextStickerView6::class.java)
        this.textEditor = diContainer.resolve(null, TextStylePanelView::class.java)
        this.fontEditor = diContainer.resolve(null, TextColorPanelView::class.java)
        this.colorEditor = diContainer.resolve(null, TextStickerPanelView::class.java)
        this.keyboardController = diContainer.resolve(null, TextFontPanelView::class.java)
        this.alignmentEditor = diContainer.resolve(null, TextAnimationView::class.java)
        this.animationEditor = diContainer.resolve(null, TemplateSelectionContract::class.java)
        onStateChanged(stateHolder(), EditPanelUiStateRef, Lifecycle.State.STARTED,
            AwS570S0100000_8(this, 272))
        val contentView = mView?.findViewById<FrameLayout>(R.id.c4e)
        contentView?.let {
            ViewUtils5.setOnClickListener(contentView, ViewClickListener(this,48))
        }
        val bottomMask = mView?.findViewById<View>(R.id.r39)
        bottomMask?.let {
            it.setOnTouchListener(TouchListener(
                    this,3
                ))
        }
        onStateChanged(stateHolder(), EditPanelStateRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,281))
        textViewModel?.observeItems()?.observe(this, ObserverCallback(
            this,55
        ))
        stickerViewModel?.getStateFlow()?.observe(this, ObserverCallback(this,52))
        stickerViewModel?.getTextState()?.observe(this, ObserverCallback(this,53))
        stickerViewModel?.addTextWatcher(TextEditWatcher(this))
        stickerViewModel?.setHint(requireSceneContext().getString(R.string.a1h))
        onStateChanged(stateHolder(), TextStickerModelRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,276))
        BaseFragment2.bindState(this, stateHolder(), OpenKeyboardEventRef, AwS570S0100000_8(this, 277))
        BaseFragment2.bindState(this, stateHolder(), CloseKeyboardEventRef, AwS570S0100000_8(this, 279))
        onStateChanged(stateHolder(), FontCategoryPagerStateRef, Lifecycle.State.STARTED,AwS570S0100000_8(
            this,275
        ))
        colorEditor?.setFontListener(TextFontApplier(this))
        onStateChanged(stateHolder(), StickerPanelModelRef, Lifecycle.State.STARTED,AwS570S0100000_8(
            this,278
        ))
        BaseFragment2.bindState(this, stateHolder(), ApplyDefaultTextFontRef, AwS570S0100000_8(this, 280))
        onStateChanged(stateHolder(), MotionCategoryPagerStateRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,284))
        textEditor?.setStyleListener(TextStickerPresenter4(this))
        onStateChanged(stateHolder(), StylePanelModelRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,285))
        onStateChanged(stateHolder(), StyleCategoryPagerStateRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,264))
        fontEditor?.setColorListener(AlignmentChangeListener(this))
        onStateChanged(stateHolder(), ColorPanelModelRef, Lifecycle.State.STARTED,AwS570S0100000_8(this,271))
        keyboardController?.setPositionListener(KeyboardListener3(this))
        onStateChanged(stateHolder(), ColorListUiStateProperty, Lifecycle.State.STARTED, AwS570S0100000_8(this,263))
        keyboardController?.getFontPagerState()?.observe(this, ObserverCallback(
            this,51
        ))
        onStateChanged(stateHolder(), FontPanelModelRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,270))
        animationEditor?.getSelectedState()?.observe(this, ObserverCallback(this,54))
        onStateChanged(stateHolder(), GestureGuideStateRef, Lifecycle.State.STARTED, AwS570S0100000_8(this,283))
    }

    fun showPanel(targetHeight: Int, onAnimationEnd: () -> Unit) {
        this.isLayoutPending = false
        updateContainerHeights()
        val contentView = mView?.findViewById<FrameLayout>(R.id.c4e)
        contentView?.let {
            ViewUtils5.setAlpha(contentView, 1.0f)
        }

        mView?.findViewById<View>(R.id.d7z)?.let { container ->
            container.layoutParams?.height = targetHeight
            container.requestLayout()
        }

        panelHolder?.let { playerView ->
            val editor = playerLazy.value as EditorContext2?
            val finishAction = AwS402S0200000_8(this, onAnimationEnd, 35)
            val stickerView = editor?.player
            val levels = stickerView?.getLevels()

            if (stickerView != null && levels != null) {
                val captionScene = playerView.scene as? EditorProScene

                captionScene?.editorViewHolder?.navBarInfo?.let { navBarLayout ->
                    val navBarHeight = navBarLayout.navBarHeight
                    playerView.topView?.let { navBarContent ->
                        ViewUtils5.setTranslationY(navBarContent, 0.0f)
                        ViewUtils5.setTranslationX(navBarContent, 0f)
                        ViewUtils5.setVisibility(View.VISIBLE, navBarContent)

                        navBarContent.animate()?.setListener(null)?.cancel()
                        navBarContent.animate()?.alpha(1.0f)?.setDuration(200L)?.start()
                    }

                    playerView.bottomView?.let { navBarHandWidget ->
                        ViewUtils5.setTranslationX(navBarHandWidget, 0f)
                            ViewUtils5.setVisibility(View.VISIBLE, navBarHandWidget)

                        navBarHandWidget.animate()?.setListener(null)?.cancel()
                        navBarHandWidget.animate()?.alpha(1.0f)?.setDuration(200L)?.start()
                    }

                    MainHandlerUtils.postDelayed(300L, AwS535S0100000_8(finishAction, 1011))

                    if (!TextStickerConverter.hasCaptionScene(playerView.scene as? SceneHost6)) {
                        (playerView.scene)
                            ?.findViewById<View>(R.id.g02)
                            ?.let { view ->
                                ViewUtils5.setVisibility(View.INVISIBLE, view)
                            }
                    }

                    // The nav bar slides up while the content panel slides back from below it
                    if (navBarHeight > 0) {
                        navBarLayout.animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
                        ViewAnimationTracker.trackView(navBarLayout)
                        navBarLayout.translationY = 0f

                        navBarLayout.animate()
                            ?.translationY(-navBarHeight.toFloat())
                            ?.setDuration(200L)
                            ?.setUpdateListener(OffsetUpdateListener(levels, stickerView, navBarHeight, 2))
                            ?.start()

                        (playerView.scene)?.findViewById<View>(R.id.c4e)?.let { contentPanel ->
                            ViewUtils5.setTranslationY(contentPanel, navBarHeight.toFloat())
                            contentPanel.animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
                            contentPanel.animate()?.translationY(0f)?.setDuration(200L)?.start()
                        }
                    }
                }
            }
        }
    }

    fun measureTextWidth(text: String, fontModel: TextFontModel): String {
        measurePaint.apply {
            textSize = DpConverter2.dpToPx(fontModel.fontSize)
            typeface = TextFontStyleManager.getTypefaceByName(fontModel.fileName)
        }
        return with(StickerTextUtils) {
            text.wrapText(mView?.context, measurePaint)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        setTheme(R.style.x2)
        val root = ViewUtils5.inflate(inflater, R.layout.c46, container, false)
        ViewUtils5.setVisibility(View.GONE, root)
        this.panelHolder = TextPanelLayoutHelper(
            root.findViewById(R.id.efv), root.findViewById(R.id.xa5), mParentScene
        )
        return root as ViewGroup
    }

    companion object {
        @JvmField
        val PANEL_HEIGHT: Int = DimensionUtils2.dpToPx(DpConverter2.dpToPx(if (FeatureGate.isEnabled()) 40 else 37))
    }
}
