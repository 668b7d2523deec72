package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.aweme.widgetcompat.WrapLinearLayoutManager
import com.ss.android.ugc.tiktok.lite.R
import com.ss.android.vesdk.VEEditor

import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AFwS276S0000000_35
import kotlin.jvm.internal.AwS12S0501000_32
import kotlin.jvm.internal.AwS548S0100000_21
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS567S0100000_5
import kotlin.jvm.internal.AwS583S0100000_21
import kotlin.jvm.internal.AwS592S0100000_30
import kotlin.jvm.internal.AwS594S0100000_32
import kotlin.jvm.internal.AwS628S0100000_32

import accessibility.ViewTouchHelper

class EffectUiHost(
    val editModel: VideoPublishEditModel,
    val coverConfig: EditEffectPanelConfig,
    val eventHandler: EffectEventHandler,
    val layoutConfig: HandleParams,
    val stateCallbacks: SlotCallback3,
    val videoInfo: EditorState3?,
    val musicHelper: DialogHost4,
) : BaseFragment2<EditEffectStates, EditEffectActions>() {

    var topBar: RelativeLayout? = null
    var topContainer: View? = null
    lateinit var videoLayout: View
    var previewRow: LinearLayout? = null
    lateinit var videoContainer: FrameLayout
    lateinit var coverList: VideoEditView
    lateinit var coverListContainer: LinearLayout
    lateinit var cursorView: ImageView
    lateinit var playIcon: TuxIconView
    lateinit var resetIcon: TuxIconView
    lateinit var backIcon: TuxIconView
    var undoIcon: TuxIconView? = null
    var redoIcon: TuxIconView? = null
    lateinit var dividerView: View
    lateinit var progressContainer: LinearLayout
    lateinit var statusText: TuxTextView
    lateinit var progressView: DraweeImageView
    var bottomBar: RelativeLayout? = null
    lateinit var effectPanel: EffectPanelView3
    lateinit var cursorWidget: CursorWidget
    var editPanel: EditPanelPresenter? = null
    var coverFrameProvider: CoverFrameProvider? = null
    var job: TaskHandle? = null
    val effectInfos = HashMap<String, UserInfo7>()
    var isReady = true

    val aiMusicSubtitle: LazyValue = LazyValues.create(AwS559S0100000_32(this, 248))
    val aiMusicTitleDefault: LazyValue = LazyValues.create(AwS559S0100000_32(this, 247))
    val aiMusicTitle: LazyValue = LazyValues.create(AwS559S0100000_32(this, 249))

    fun resetEffectPanel() {
        setIconEnabledTint(resetIcon, false)
        if (ArrayConstants.enabled) {
            ViewUtils5.setViewVisibility(backIcon, 8)
            ViewUtils5.setVisibilityIntFirst(8, this.dividerView)
            setIconEnabledTint(backIcon, false)
        }
        this.cursorWidget.clearSelection()
        this.effectPanel.selectEffect(null)
        this.eventHandler.onReset()
        val panel = this.editPanel
        if (panel != null) {
            panel.clearEffect()
        }
    }

    fun hideCoverViews() {
        ViewUtils5.applyVisibility(8, this.progressContainer)
        ViewUtils5.updateVisibility(this.progressView, 8)
        ViewUtils5.changeVisibility(this.statusText, 8)
    }

    fun updateHint(text: String, source: String?) {
        if (text.isEmpty()) {
            resetEffectPanel()
        } else {
            this.effectPanel.applyEffect(text, source)
            val panel = this.editPanel
            if (panel != null) {
                panel.onEffectChanged(text)
            }
        }
    }

    fun showCoverPreview(model: UrlModel, text: String) {
        ViewUtils5.applyVisibility(0, this.progressContainer)
        this.statusText.setText(text)
        ViewUtils5.updateVisibility(this.progressView, 0)
        ViewUtils5.changeVisibility(this.statusText, 0)
        ImageLoader7.loadImage(this.progressView, model)
    }

    fun updateCoverLabel(enabled: Boolean) {
        if (!this::videoLayout.isInitialized) return
        val aiTitle = if (!enabled) {
            this.aiMusicTitleDefault.getValue() as String
        } else {
            this.aiMusicTitle.getValue() as String
        }
        val subtitle = if (enabled) {
            this.aiMusicSubtitle.getValue() as String
        } else {
            null
        }
        ViewTouchHelper.setAccessibilityHint(this.videoLayout, subtitle)
        ViewTouchHelper.setAccessibilityLabel(this.videoLayout, AccessibilityRole.BUTTON, aiTitle, null)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        val listener = EditorClickListener(this, 1)
        this.topBar = requireViewById<RelativeLayout>(R.id.t3_)
        this.previewRow = requireViewById<LinearLayout>(R.id.c3w)
        this.statusText = requireViewById<TuxTextView>(R.id.yqg)
        this.progressView = requireViewById<DraweeImageView>(R.id.yqf)
        this.progressContainer = requireViewById<LinearLayout>(R.id.lx8)
        val screenHeight = ViewVisibility4.getScreenHeight(this.requireSceneContext()).toFloat()
        val panelHeight = (this.coverConfig.panelHeightRate * screenHeight).toInt()

        val container = requireViewById<View>(R.id.r2u)
        ViewUtils5.bindClickListener(listener, container)
        val containerParams = container.layoutParams as RelativeLayout.LayoutParams
        containerParams.bottomMargin = this.layoutConfig.videoHeight + panelHeight
        this.topContainer = container

        val videoLayout = requireViewById<View>(R.id.video_layout)
        ViewUtils5.bindClickListener(listener, videoLayout)
        this.videoLayout = videoLayout

        val videoFrame = requireViewById<FrameLayout>(R.id.xrs)
        this.videoContainer = videoFrame
        val videoParams = this.videoContainer.layoutParams as LinearLayout.LayoutParams
        videoParams.height = this.layoutConfig.videoHeight

        val panelContainer = requireViewById<LinearLayout>(R.id.pfb)
        this.coverListContainer = panelContainer
        val coverContainerParams = this.coverListContainer.layoutParams as LinearLayout.LayoutParams
        coverContainerParams.height = panelHeight

        val cancelText = requireViewById<TuxTextView>(R.id.ykb)
        ViewUtils5.setClickListener(cancelText, listener)
        StickerClickHelper.applyClickListener(cancelText)
        val confirmText = requireViewById<TuxTextView>(R.id.zfq)
        ViewUtils5.setClickListener(confirmText, listener)
        StickerClickHelper.applyClickListener(confirmText)
        val backBtn = requireViewById<TuxIconView>(R.id.l5t)
        AlphaAnimator.applyAlpha(backBtn, 0.5f)
        ViewUtils5.attachClickListener(backBtn, listener)
        this.backIcon = backBtn
        this.dividerView = requireViewById<View>(R.id.k9a)
        val playBtn = requireViewById<TuxIconView>(R.id.la3)
        ViewUtils5.attachClickListener(playBtn, listener)
        this.playIcon = playBtn
        val resetBtn = requireViewById<TuxIconView>(R.id.kyv)
        AlphaAnimator.applyAlpha(resetBtn, 0.5f)
        ViewUtils5.attachClickListener(resetBtn, listener)
        this.resetIcon = resetBtn
        val undoBtn = requireViewById<TuxIconView>(R.id.lh_)
        AlphaAnimator.applyAlpha(undoBtn, 0.5f)
        ViewUtils5.attachClickListener(undoBtn, listener)
        this.undoIcon = undoBtn
        val redoBtn = requireViewById<TuxIconView>(R.id.lby)
        AlphaAnimator.applyAlpha(redoBtn, 0.5f)
        ViewUtils5.attachClickListener(redoBtn, listener)
        this.redoIcon = redoBtn

        this.bottomBar = requireViewById<RelativeLayout>(R.id.xbt)
        this.coverList = requireViewById<VideoEditView>(R.id.dh9)
        val coverListParams = this.coverList.layoutParams as ViewGroup.MarginLayoutParams
        coverListParams.setMargins(this.layoutConfig.horizontalMargin, 0, this.layoutConfig.horizontalMargin, 0)

        val activity = this.requireActivity()
        val editorState = this.videoInfo
        if (editorState != null) {
            this.coverList.reset()
            this.coverList.setLayoutManager(WrapLinearLayoutManager(activity, 0))
            val frameHeight = this.coverList.getFrameHeight()
            val frameWidth = this.coverList.getFrameWidth()
            val side = this.layoutConfig.horizontalMargin
            val screenWidth = ViewVisibility4.getScreenWidth(activity)
            // Number of cover frames needed to fill the width between both side margins.
            val count = Math.ceil((screenWidth - (side + side)).toDouble() / frameWidth).toInt()
            this.coverList.setCoverSize(count)
            val adapter: RecyclerAdapter = if (this.editModel.isMvThemeVideoType()) {
                val frameAdapter = FrameAdapter(frameWidth, frameHeight)
                val bitmapCreator = MvChooseCoverBitmapCreator()
                bitmapCreator.setMvThemeVideoCoverErrorListener(_14R9.LIZ)
                bitmapCreator.setImgSize(frameWidth, frameHeight)
                val fm = FragmentManagerProvider.fromView(this.coverList)
                if (fm != null) {
                    val task = AwS12S0501000_32(bitmapCreator, fm, activity, this, count, frameAdapter, 3)
                    fm.runTask("getIntent", task)
                } else {
                    bitmapCreator.getBitmapList(activity, editorState, count, CoverBitmapListener8(frameAdapter))
                }
                frameAdapter
            } else {
                val coverSize = this.coverList.getCoverSize()
                val flags = if (CoverEffectSwitch.isCoverEffectEnabled()) {
                    VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL
                } else {
                    VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT
                }
                val editor = VEVideoCoverGeneratorImpl(editorState, this, coverSize, flags, "ai_music")
                val provider = CoverFrameProvider(editor, frameWidth, frameHeight, count)
                this.coverFrameProvider = provider
                RefreshableAdapter(provider, frameWidth, frameHeight)
            }
            this.coverList.setAdapter(adapter)
        }

        val cursor = requireViewById<ImageView>(R.id.kyo)
        cursor.setOnTouchListener(_14Qd.LL)
        val cursorParams = cursor.layoutParams as ViewGroup.MarginLayoutParams
        // Centers the cursor on the left edge of the cover list.
        cursorParams.setMarginStart(this.layoutConfig.horizontalMargin - cursor.getLayoutParams().width / 2)
        this.cursorView = cursor
        val cw = CursorWidget(this.layoutConfig, this.stateCallbacks, this.requireSceneContext(), this.musicHelper)
        val lp = FrameLayout.LayoutParams(-1, -1)
        lp.gravity = 16
        ViewAttachTracker.track(cw)
        cw.setLayoutParams(lp)
        cw.setCursor(this.cursorView)
        cw.setOnTouchListener(EffectSlotTouchListener(cw, this.cursorView))
        this.cursorWidget = cw
        this.videoContainer.addView(cw, 1)

        val effectPanel = EffectPanelView3(
            this.editModel,
            SceneNavigationUtils.sceneOf(this),
            this.requireSceneContext(),
            this.coverConfig,
            this.eventHandler,
            this.videoInfo,
            ServiceLocator30.locate().getAccountService()
        )
        this.effectPanel = effectPanel
        this.coverListContainer.addView(effectPanel)
        updateCoverLabel(this.playIcon.visibility == View.VISIBLE)
        with(this) { this.registerObserver(AFwS276S0000000_35.`get$arr$`(29)) }
        with(this) { this.configureObjectContainer("EditEffectSceneV2", false, AFwS270S0000000_32.`get$arr$`(88), 2) }
        this.attachToScene("EditEffectSceneV2", AwS583S0100000_21(this, 99))
        val fn = actions().registerBackPressListener
        fn?.invoke(AwS548S0100000_21(this, 240))
        val panel = this.editPanel
        if (panel != null) {
            panel.setListener(EffectSearchListener(this))
        }

        with(this) {
            this.bindFlow(this.stateFlow(), EditEffectStatesUpdater.LL, Lifecycle.State.CREATED, AwS594S0100000_32(this, 198))
            this.bindFlow(this.stateFlow(), _14Qc.LL, Lifecycle.State.STARTED, AwS567S0100000_5(this, 275))
            this.bindFlow(this.stateFlow(), _14QI.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 202))
            this.bindFlow(this.stateFlow(), _14QJ.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 160))
            this.bindFlow(this.stateFlow(), _14QF.LL, Lifecycle.State.STARTED, AwS592S0100000_30(this, 133))
            this.bindFlow(this.stateFlow(), _14QG.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 166))
            this.bindFlow(this.stateFlow(), _14QX.LL, Lifecycle.State.STARTED, _14QU(this))
            this.bindFlow(this.stateFlow(), _14QH.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 169))
            this.bindState(this.stateFlow(), _14QO.LL, _14QT(this))
            this.bindFlow(this.stateFlow(), _14QR.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 175))
            this.bindState(this.stateFlow(), _14QZ.LL, AwS592S0100000_30(this, 134))
            this.bindFlow(this.stateFlow(), _14Qa.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 197))
            this.bindState(this.stateFlow(), _14Qb.LL, AwS594S0100000_32(this, 201))
            this.bindState(this.stateFlow(), _14MZ.LL, AwS594S0100000_32(this, 156))
            this.bindState(this.stateFlow(), _14QK.LL, AwS594S0100000_32(this, 158))
            this.bindFlow(this.stateFlow(), _14QE.LL, Lifecycle.State.STARTED, AwS592S0100000_30(this, 132))
            this.bindFlow(this.stateFlow(), _14QW.LL, Lifecycle.State.STARTED, AwS594S0100000_32(this, 163))
            this.bindState(this.stateFlow(), _14QL.LL, AwS594S0100000_32(this, 167))
            this.bindState(this.stateFlow(), _14QM.LL, AwS594S0100000_32(this, 170))
            this.bindState(this.stateFlow(), _14QP.LL, AwS594S0100000_32(this, 173))
            this.bindState(this.stateFlow(), _14QQ.LL, AwS583S0100000_21(this, 100))
            this.bindState(this.stateFlow(), _14QY.LL, AwS583S0100000_21(this, 101))
        }

        val editPanel = this.editPanel
        if (editPanel != null) {
            editPanel.addVisibilityListener(AwS628S0100000_32(this, 19))
        }
        val editPanel2 = this.editPanel
        if (editPanel2 != null) {
            editPanel2.addDestroyListener(AwS559S0100000_32(this, 266))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): ViewGroup? {
        return ViewUtils5.inflate(inflater, R.layout.bzm, viewGroup, false) as ViewGroup
    }

    companion object {
        @JvmStatic
        fun setIconEnabledTint(iconView: TuxIconView, enabled: Boolean) {
            iconView.setEnabled(enabled)
            val color = if (enabled) R.attr.e5 else R.attr.e9
            iconView.setTintColorRes(color)
        }
    }
}
